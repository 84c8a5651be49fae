// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A '/'-separated path below the root of the tree. Every time a listener is added the JSON file is
 * read again, and the result is posted to the main thread; there are no live updates.
 */
public class DatabaseReference {
	static final String FILE_PROPERTY = "firebase.database.file";
	static final int ERROR_UNREADABLE = -1;

	private final String path;
	/** The child listeners added here and not removed since; only they get the children posted for them. */
	private final List<ChildEventListener> childListeners = new ArrayList<>();

	DatabaseReference(String path) {
		this.path = path == null ? "" : path;
	}

	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		final DataSnapshot snapshot;
		try {
			// The file is read and parsed on the calling thread before anything is posted, so this
			// call blocks for the whole read, unlike the Firebase client, which returns at once
			// and loads data in the background.
			snapshot = new DataSnapshot(lastSegment(), find(readTree()));
		} catch (Exception e) {
			final DatabaseError error = errorFor(e);
			post(new Runnable() {
				@Override
				public void run() {
					listener.onCancelled(error);
				}
			});
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onDataChange(snapshot);
			}
		});
	}

	public ChildEventListener addChildEventListener(final ChildEventListener listener) {
		childListeners.add(listener);
		final DataSnapshot snapshot;
		try {
			snapshot = new DataSnapshot(lastSegment(), find(readTree()));
		} catch (Exception e) {
			final DatabaseError error = errorFor(e);
			post(new Runnable() {
				@Override
				public void run() {
					listener.onCancelled(error);
				}
			});
			return listener;
		}
		post(new Runnable() {
			@Override
			public void run() {
				String previous = null;
				for (DataSnapshot child : snapshot.getChildren()) {
					if (!childListeners.contains(listener)) {
						return;
					}
					listener.onChildAdded(child, previous);
					previous = child.getKey();
				}
			}
		});
		return listener;
	}

	public void removeEventListener(ChildEventListener listener) {
		childListeners.remove(listener);
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	private DatabaseError errorFor(Exception e) {
		String file = System.getProperty(FILE_PROPERTY);
		String message = "Could not read node '" + path + "'"
				+ (file == null || file.isEmpty() ? "" : " from database file '" + file + "'")
				+ ": " + e.getMessage();
		// Every failure in this stub gets this one code, whether the property is unset, the file
		// is missing or the JSON is malformed, unlike the Firebase client, whose errors carry
		// distinct codes such as permission denied or disconnected.
		return new DatabaseError(ERROR_UNREADABLE, message);
	}

	private String lastSegment() {
		String last = null;
		for (String s : path.split("/")) {
			if (!s.isEmpty()) {
				last = s;
			}
		}
		return last;
	}

	private Object find(Object root) {
		Object node = root;
		for (String s : path.split("/")) {
			if (s.isEmpty()) {
				continue;
			}
			if (node instanceof Map) {
				node = ((Map<?, ?>) node).get(s);
			} else if (node instanceof List && s.matches("[0-9]{1,9}")) {
				List<?> list = (List<?>) node;
				int i = Integer.parseInt(s);
				node = i < list.size() ? list.get(i) : null;
			} else {
				return null;
			}
		}
		return node;
	}

	private static Object readTree() throws IOException, JSONException {
		String file = System.getProperty(FILE_PROPERTY);
		if (file == null || file.isEmpty()) {
			throw new IOException("system property " + FILE_PROPERTY + " is not set");
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		JSONTokener tokener = new JSONTokener(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
		Object value = tokener.nextValue();
		if (tokener.nextClean() != 0) {
			throw new JSONException("unexpected text after the JSON value");
		}
		return convert(value);
	}

	private static Object convert(Object json) throws JSONException {
		if (json == null || json == JSONObject.NULL) {
			return null;
		}
		if (json instanceof JSONObject) {
			JSONObject object = (JSONObject) json;
			HashMap<String, Object> map = new HashMap<>();
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, convert(object.get(key)));
			}
			return map;
		}
		if (json instanceof JSONArray) {
			JSONArray array = (JSONArray) json;
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				list.add(convert(array.get(i)));
			}
			return list;
		}
		if (json instanceof Number) {
			return convertNumber((Number) json);
		}
		return json;
	}

	private static Object convertNumber(Number n) {
		if (n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte) {
			return n.longValue();
		}
		if (n instanceof BigInteger) {
			BigInteger b = (BigInteger) n;
			return b.bitLength() < 64 ? (Object) b.longValue() : (Object) b.doubleValue();
		}
		if (n instanceof BigDecimal) {
			BigDecimal b = (BigDecimal) n;
			try {
				return b.longValueExact();
			} catch (ArithmeticException notWhole) {
				return b.doubleValue();
			}
		}
		double d = n.doubleValue();
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) {
			return (long) d;
		}
		return d;
	}
}
