package com.solvito.apps.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host as a user would: builds the launcher activity, then each activity it
 * starts with the intent it was given, and prints the texts visible on the screen it reaches (a
 * phone-sized screen).
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each activity started is built from the intent that started it, so its extras arrive.
		// The loop stops at the first screen that starts nothing.
		for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, next).setup().get();
		}
		// Lets the app's timers and the database's callbacks run for a few seconds.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			// Each step runs the tasks posted to the main looper up to now.
			ShadowLooper.idleMainLooper();
		}
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A text is printed only if it is shown, lies at least partly on screen and is not empty.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
