package com.solvito.apps.quran;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web screen: a themed top bar and a WebView that loads the "link" extra. WebhomeActivity,
 * WebmushafActivity, WebtvActivity and WebvideoActivity are this screen under their callers' names.
 */
public class WebsiteActivity extends AppCompatActivity {
	
	protected TextView text_des;
	private WebView webview1;
	
	private SharedPreferences file;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.website);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		text_des = (TextView) findViewById(R.id.text_des);
		webview1 = (WebView) findViewById(R.id.webview1);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.setWebViewClient(new WebViewClient());
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// A missing "title" extra gives null, which leaves the layout's own toolbar text.
		_toolbar(this, file, getIntent().getStringExtra("title"));
		webview1.loadUrl(_link());
	}
	
	/**
	 * Themes the top bar that the new screens include (layout toolbar) with the stored colours and
	 * the language's font, shows _title where one is given, and makes its back icon go back.
	 */
	static void _toolbar(final Activity _activity, final SharedPreferences _file, final String _title) {
		final TextView text_activity_title = (TextView) _activity.findViewById(R.id.text_activity_title);
		final ImageView img_back = (ImageView) _activity.findViewById(R.id.img_back);
		if (_title != null) {
			text_activity_title.setText(_title);
		}
		// The status bar and the top bar share "colorTool". setStatusBarColor needs API 21.
		_activity.getWindow().setStatusBarColor(Color.parseColor(_file.getString("colorTool", "")));
		_activity.findViewById(R.id.linear_toolbar).setBackgroundColor(Color.parseColor(_file.getString("colorTool", "")));
		// MULTIPLY blends the stored colour into the icon's pixels.
		img_back.setColorFilter(Color.parseColor(_file.getString("colorImageTool", "")), PorterDuff.Mode.MULTIPLY);
		text_activity_title.setTextColor(Color.parseColor(_file.getString("colorTextTool", "")));
		text_activity_title.setTypeface(Typeface.createFromAsset(_activity.getAssets(), _file.getString("language", "").equals("bn") ? "fonts/kalpurush.ttf" : "fonts/googlesansregular.ttf"), Typeface.BOLD);
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The back icon calls onBackPressed, so an override such as SettingsActivity's
				// applies to it too.
				_activity.onBackPressed();
			}
		});
	}
	
	/**
	 * Subclasses override this to build the address from the extras; WebvideoActivity does.
	 */
	protected String _link() {
		return getIntent().getStringExtra("link");
	}
}
