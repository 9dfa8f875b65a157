package belmetia.commons;

/**
 * Holds the current request's token for its thread.
 */
public class DeleteTokenThread {

	private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

	public static String get() {
		return TOKEN.get();
	}

	public static void set(String token) {
		TOKEN.set(token);
	}

	public static void remove() {
		TOKEN.remove();
	}
}
