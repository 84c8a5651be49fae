/*
 * Static helpers for short toasts, dp-to-pixel conversion, the display size in pixels and a random
 * integer.
 */
package com.solvito.apps.quran;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.Random;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static float getDip(Context _context, int _input) {
		// Scales by the display density; for example, 10 dp at density 3.0 gives 30.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
	
	public static int getDisplayWidthPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getDisplayHeightPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * For example, (1, 6) calls nextInt(6) and adds 1, which gives 1 to 6. A new Random is made on
	 * each call.
	 */
	public static int getRandom(int _min, int _max) {
		// Inclusive on both ends; _max must be at least _min.
		return new Random().nextInt(_max - _min + 1) + _min;
	}
}
