package com.solvito.apps.quran;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the contact address; a tap opens an e-mail to it.
 */
public class ContactusActivity extends AppCompatActivity {
	
	private LinearLayout linear_toolbar;
	private ImageView img_back;
	private TextView text_activity_title;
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
		linear_toolbar = (LinearLayout) findViewById(R.id.linear_toolbar);
		img_back = (ImageView) findViewById(R.id.img_back);
		text_activity_title = (TextView) findViewById(R.id.text_activity_title);
		text_email = (TextView) findViewById(R.id.text_email);
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
		
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		text_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:".concat(text_email.getText().toString())));
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
		text_activity_title.setText("Contact us");
		getWindow().setStatusBarColor(Color.parseColor(file.getString("colorTool", "")));
		linear_toolbar.setBackgroundColor(Color.parseColor(file.getString("colorTool", "")));
		img_back.setColorFilter(Color.parseColor(file.getString("colorImageTool", "")), PorterDuff.Mode.MULTIPLY);
		text_activity_title.setTextColor(Color.parseColor(file.getString("colorTextTool", "")));
		text_email.setTextColor(Color.parseColor(file.getString("colorText", "")));
	}
}
