// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

/** Callers subclass this anonymously to name the type they expect from DataSnapshot.getValue. */
public abstract class GenericTypeIndicator<T> {
}
