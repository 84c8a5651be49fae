/*
 * Fetches a URL away from the main thread. Each call starts a new thread, reads the whole response
 * body into memory and reports back through RequestListener on the activity's UI thread. The
 * caller's tag is passed back, so one listener can tell several requests apart.
 */
package com.solvito.apps.quran;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestNetwork {
	
	public interface RequestListener {
		void onResponse(String _tag, String _response);
		
		void onErrorResponse(String _tag, String _message);
	}
	
	/**
	 * Used only to post results back to its UI thread.
	 */
	private final Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	/**
	 * Sends the request on a background thread; the listener is called back on the activity's UI
	 * thread with the body, or with the error's message when the request fails.
	 */
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
					connection.setRequestMethod(_method);
					// Connecting and each read give up after 15 seconds; a timeout ends in
					// onErrorResponse.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// getInputStream throws for HTTP error statuses, so those responses go to
					// onErrorResponse instead of onResponse.
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1; ) {
							body.write(buffer, 0, n);
						}
					}
					// The body is decoded as UTF-8, whatever charset the server declares.
					final String response = body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, response);
						}
					});
				} catch (final Exception _e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// String.valueOf turns a null message into the text "null", so the
							// listener never receives null.
							_listener.onErrorResponse(_tag, String.valueOf(_e.getMessage()));
						}
					});
				}
			}
		}).start();
	}
}
