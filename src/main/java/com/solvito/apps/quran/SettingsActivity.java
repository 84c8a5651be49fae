/*
 * Has three tappable rows, and each one sets changed. The language rows commit their choice at
 * once, while the theme row opens ThemelistActivity. _design redraws the toolbar, colours and
 * fonts from the preferences; it runs in onResume, including the first time after onCreate, and
 * again after each language tap. The changed flag lives only in this instance and decides in
 * onBackPressed whether HomeActivity is restarted.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Changes what the onboarding set: the language, stored under "language" as SplashActivity stores
 * it, and the theme, through ThemelistActivity. After a change, going back rebuilds HomeActivity.
 */
public class SettingsActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView text_english;
	private TextView text_bangla;
	private TextView text_theme_name;
	/**
	 * Set by any of the three rows, even when the chosen language equals the stored one.
	 */
	private boolean changed = false;
	
	private SharedPreferences file;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		text_english = (TextView) findViewById(R.id.text_english);
		text_bangla = (TextView) findViewById(R.id.text_bangla);
		text_theme_name = (TextView) findViewById(R.id.text_theme_name);
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		
		text_english.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				file.edit().putString("language", "en").commit();
				changed = true;
				_design();
			}
		});
		
		text_bangla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				file.edit().putString("language", "bn").commit();
				changed = true;
				_design();
			}
		});
		
		text_theme_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The flag is set before any theme is picked, so just opening the list makes back
				// restart HomeActivity.
				changed = true;
				intent.setClass(getApplicationContext(), ThemelistActivity.class);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// ThemelistActivity may have stored new colours.
		_design();
	}
	
	@Override
	public void onBackPressed() {
		if (changed) {
			// CLEAR_TOP finishes the HomeActivity below and starts it again with the new settings.
			intent = new Intent(getApplicationContext(), HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		// finish runs in both cases; without a change, the screen below is kept as it was.
		finish();
	}
	
	private void _design() {
		// Only "bn" selects the bn texts and font; any other stored value, or none, gives English.
		final boolean bangla = file.getString("language", "").equals("bn");
		WebsiteActivity._toolbar(this, file, bangla ? "\u09b8\u09c7\u099f\u09bf\u0982\u09b8" : "Settings");
		text_theme_name.setText((bangla ? "\u09a5\u09bf\u09ae: " : "Theme: ").concat(file.getString("themeName", "")));
		linear1.setBackgroundColor(Color.parseColor(file.getString("colorBg", "")));
		// The selected language row uses colorText and the other uses colorTextP; for example,
		// with bn stored, text_bangla gets colorText and text_english gets colorTextP.
		text_english.setTextColor(Color.parseColor(file.getString(bangla ? "colorTextP" : "colorText", "")));
		text_bangla.setTextColor(Color.parseColor(file.getString(bangla ? "colorText" : "colorTextP", "")));
		text_theme_name.setTextColor(Color.parseColor(file.getString("colorText", "")));
		// Only the theme row's font follows the language; each language row keeps its own font
		// below.
		text_theme_name.setTypeface(Typeface.createFromAsset(getAssets(), bangla ? "fonts/kalpurush.ttf" : "fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_english.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/googlesansregular.ttf"), Typeface.BOLD);
		text_bangla.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kalpurush.ttf"), Typeface.BOLD);
	}
}
