// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

public interface ChildEventListener {
	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
