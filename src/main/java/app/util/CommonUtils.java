/*
 * Static helpers for a null-safe substring check, the user id as text, date formatting and varargs
 * to list.
 */
package app.util;

import app.chat.context.UserIdProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

	public static boolean contains(String text, String substring) {
		return text != null && substring != null && text.contains(substring);
	}

	public static String getUserIdString() {
		long userId = UserIdProvider.getUserId();
		// The user id -1 becomes null.
		return userId != -1L ? String.valueOf(userId) : null;
	}

	public static String formatDateTime(long timestamp) {
		return formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDate(long timestamp, String pattern) {
		try {
			// A new formatter is built on each call because SimpleDateFormat instances are not
			// thread-safe; an invalid pattern yields null. Timestamps are epoch milliseconds.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
			return sdf.format(new Date(timestamp));
		} catch (Exception e) {
			return null;
		}
	}

	@SafeVarargs
	public static <E> ArrayList<E> toList(E... items) {
		var result = new ArrayList<E>();
		// Null or empty varargs give an empty mutable list; toList("a", "b") gives [a, b].
		if (items != null && items.length != 0) {
			for (var item : items) {
				result.add(item);
			}
		}
		return result;
	}
}
