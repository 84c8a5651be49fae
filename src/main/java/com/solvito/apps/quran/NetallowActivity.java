/*
 * Runs one permission check during onCreate and then leaves through _openHome, either at once or
 * from the permission callback. While the system dialog is up, only the themed background shows.
 */
package com.solvito.apps.quran;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the location permission that the onboarding's last page announces; whatever the answer,
 * or at once when it is already granted, HomeActivity opens.
 */
public class NetallowActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private SharedPreferences file;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.netallow);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		file = getSharedPreferences("file", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// The background is set before the check, so it shows even though this screen only stays
		// up for the dialog.
		linear1.setBackgroundColor(Color.parseColor(file.getString("colorBg", "")));
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			_openHome();
		}
		else {
			// Fine and coarse location are asked for together. The callback ignores the request
			// code and the results, so a denial also leads home.
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		_openHome();
	}
	
	/**
	 * finish keeps this screen off the back stack, so pressing back in HomeActivity does not
	 * return to the permission step.
	 */
	private void _openHome() {
		intent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		// Placed after startActivity so the fade replaces the default transition of that start.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
}
