/*
 * Shows a themed screen with one address line. A tap sends ACTION_SENDTO with a mailto: URI built
 * from the view's current text, which this code never sets.
 */
package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the contact address; a tap opens an e-mail to it.
 */
public class ContactusActivity extends AppCompatActivity {
	
	private TextView text_email;
	
	private SharedPreferences file;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.contactus);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		text_email = (TextView) findViewById(R.id.text_email);
		// These are the same "file" preferences that every screen reads for language and colours.
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		
		text_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setAction(Intent.ACTION_SENDTO);
				// The mailto: URI is built at tap time, so it always uses the text the view shows
				// at that moment.
				intent.setData(Uri.parse("mailto:".concat(text_email.getText().toString())));
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
		WebsiteActivity._toolbar(this, file, file.getString("language", "").equals("bn") ? "\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8" : "Contact us");
		// colorText must hold a colour string such as "#2C9BAB" before this screen opens;
		// MainActivity stores one on the first run.
		text_email.setTextColor(Color.parseColor(file.getString("colorText", "")));
	}
}
