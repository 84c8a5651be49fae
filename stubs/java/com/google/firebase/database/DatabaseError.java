// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

public class DatabaseError {
	private final int code;
	private final String message;

	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "DatabaseError: " + message;
	}
}
