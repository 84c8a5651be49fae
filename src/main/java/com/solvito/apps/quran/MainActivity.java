/*
 * Launcher screen with no layout. It seeds default settings on the first run, counts the start,
 * then starts the next screen and finishes itself.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	
	private SharedPreferences file;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
	}
	
	/**
	 * Stores the first-run settings every screen reads, counts this start, then opens the
	 * onboarding until it has ended ("splash" is "no"), else HomeActivity.
	 */
	private void initializeLogic() {
		// No themeName stored yet marks the first run. Seeding every colour here lets later
		// screens parse them without a check.
		if (file.getString("themeName", "").equals("")) {
			// The first entry of ThemelistActivity's list, "Default Light".
			file.edit().putString("themeName", "Default Light").putString("colorTool", "#2C9BAB").putString("colorImageTool", "#FFFFFF").putString("colorTextTool", "#FFFFFF").putString("colorBg", "#FFFFFF").putString("colorCard", "#FFFFFF").putString("colorImage", "#2C9BAB").putString("colorText", "#2C9BAB").putString("colorTextP", "#606060").putString("colorNav", "#FFFFFF").putString("colorTab", "#FFFFFF").putString("colorImageTab", "#2C9BAB").putString("language", "en").putString("rateShow", "yes").commit();
		}
		// The count is stored as a string and parsed as a double, so a value like "3.0" also
		// works; for example, "4" gives 5.0, which (long) turns into "5". commit writes
		// synchronously, so the next screen sees the new value.
		file.edit().putString("appOpenCount", String.valueOf((long)(Double.parseDouble(file.getString("appOpenCount", "0")) + 1))).commit();
		if (file.getString("splash", "").equals("no")) {
			intent.setClass(getApplicationContext(), HomeActivity.class);
		}
		else {
			intent.setClass(getApplicationContext(), SplashActivity.class);
		}
		startActivity(intent);
		finish();
	}
}
