package com.solvito.apps.quran;

import android.os.Bundle;
import android.view.View;

/**
 * Plays the video whose YouTube id is the "link" extra from its embed address, with its title and
 * description.
 */
public class WebvideoActivity extends WebsiteActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// super.onCreate has already inflated the layout and loaded _link(), so text_des exists
		// here.
		super.onCreate(_savedInstanceState);
		text_des.setText(getIntent().getStringExtra("des"));
		text_des.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected String _link() {
		// The id is appended to the embed address: an id "abc" loads .../embed/abc.
		return "https://www.youtube.com/embed/".concat(getIntent().getStringExtra("link"));
	}
}
