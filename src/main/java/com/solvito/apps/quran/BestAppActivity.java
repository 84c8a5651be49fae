/*
 * Reuses DonateMosqueActivity's list screen for the "BestApp" node, changing only the title, how a
 * row is bound and what a tap does.
 */
package com.solvito.apps.quran;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Lists the apps of the database node "BestApp"; a tap opens the app's link.
 */
public class BestAppActivity extends DonateMosqueActivity {
	
	@Override
	protected String _node() {
		return "BestApp";
	}
	
	@Override
	protected String _title() {
		return file.getString("language", "").equals("bn") ? "\u09b8\u09c7\u09b0\u09be \u0987\u09b8\u09b2\u09be\u09ae\u09bf \u0985\u09cd\u09af\u09be\u09aa\u09b8" : "Best Islamic Apps";
	}
	
	@Override
	protected void _bindRow(final HashMap<String, Object> _item, final ImageView _image, final TextView _subtitle) {
		// Only the "img" image is bound and the subtitle view is left as inflated, so each item
		// needs an "img" value.
		Glide.with(getApplicationContext()).load(Uri.parse(_item.get("img").toString())).into(_image);
	}
	
	@Override
	protected void _openItem(final HashMap<String, Object> _item) {
		// The intent field is shared, so its action and data are set again on every tap.
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(_item.get("url").toString()));
		startActivity(intent);
	}
}
