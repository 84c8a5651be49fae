// Stand-in for the Firebase client, used because the real one is not available here.
// The database part of this stand-in serves a local JSON file; this class only has to exist.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static final FirebaseApp INSTANCE = new FirebaseApp();

	private FirebaseApp() {
	}

	/**
	 * Context is ignored here; Firebase reads the app options from it.
	 */
	public static FirebaseApp initializeApp(Context context) {
		return INSTANCE;
	}
}
