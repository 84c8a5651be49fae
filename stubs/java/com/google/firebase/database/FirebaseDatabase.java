// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

public class FirebaseDatabase {
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

	private FirebaseDatabase() {
	}

	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}

	/**
	 * Accepts any path, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
	 */
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(path);
	}
}
