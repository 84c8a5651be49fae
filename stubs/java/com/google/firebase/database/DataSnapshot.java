// Stand-in for the Firebase client, used because the real one is not available here.
// It serves a local JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * An immutable view of one node of the tree. The value is already converted: HashMap for objects,
 * ArrayList for arrays, Long, Double, String, Boolean, or null when the node is absent.
 */
public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/** Children in the database's key order; children whose value is null do not exist. */
	public Iterable<DataSnapshot> getChildren() {
		List<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			List<String> keys = new ArrayList<>();
			for (Object k : ((Map<?, ?>) value).keySet()) {
				keys.add(String.valueOf(k));
			}
			Collections.sort(keys, KEY_ORDER);
			for (String k : keys) {
				Object child = ((Map<?, ?>) value).get(k);
				if (child != null) {
					children.add(new DataSnapshot(k, child));
				}
			}
		} else if (value instanceof List) {
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
				}
			}
		}
		return children;
	}

	/**
	 * A plain unchecked cast, unlike Firebase, which converts the value into T; a wrong T fails
	 * only where the result is used.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
		return (T) value;
	}

	/** Keys made only of digits that fit in a long come first, numerically; then the rest by string. */
	static final Comparator<String> KEY_ORDER = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			Long na = asLong(a);
			Long nb = asLong(b);
			if (na != null && nb != null) {
				int c = na.compareTo(nb);
				return c != 0 ? c : a.compareTo(b);
			}
			if (na != null) {
				return -1;
			}
			if (nb != null) {
				return 1;
			}
			return a.compareTo(b);
		}
	};

	private static Long asLong(String s) {
		if (s.isEmpty()) {
			return null;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9') {
				return null;
			}
		}
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException tooBig) {
			return null;
		}
	}
}
