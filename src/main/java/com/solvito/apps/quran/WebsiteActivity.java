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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web screen: a themed top bar and a WebView that loads the "link" extra. WebhomeActivity,
 * WebmushafActivity, WebtvActivity and WebvideoActivity are this screen under their callers' names.
 */
public class WebsiteActivity extends AppCompatActivity {
	
	private LinearLayout linear_toolbar;
	private ImageView img_back;
	private TextView text_activity_title;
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
		linear_toolbar = (LinearLayout) findViewById(R.id.linear_toolbar);
		img_back = (ImageView) findViewById(R.id.img_back);
		text_activity_title = (TextView) findViewById(R.id.text_activity_title);
		text_des = (TextView) findViewById(R.id.text_des);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.setWebViewClient(new WebViewClient());
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		if (getIntent().hasExtra("title")) {
			text_activity_title.setText(getIntent().getStringExtra("title"));
		}
		getWindow().setStatusBarColor(Color.parseColor(file.getString("colorTool", "")));
		linear_toolbar.setBackgroundColor(Color.parseColor(file.getString("colorTool", "")));
		img_back.setColorFilter(Color.parseColor(file.getString("colorImageTool", "")), PorterDuff.Mode.MULTIPLY);
		text_activity_title.setTextColor(Color.parseColor(file.getString("colorTextTool", "")));
		text_activity_title.setTypeface(Typeface.createFromAsset(getAssets(), file.getString("language", "").equals("bn") ? "fonts/kalpurush.ttf" : "fonts/googlesansregular.ttf"), 1);
		webview1.loadUrl(_link());
	}
	
	protected String _link() {
		return getIntent().getStringExtra("link");
	}
}
