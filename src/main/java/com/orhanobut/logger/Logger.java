package com.orhanobut.logger;

/**
 * Static entry point that forwards log calls to a shared {@link Printer}.
 **/
public final class Logger {

	/**
	 * One printer shared by all callers; adapters added here apply to later calls.
	 */
	private static Printer printer = new LoggerPrinter();

	private Logger() {
		// no instance
	}

	/**
	 * Registers an adapter that receives every message passed to the printer.
	 *
	 * @param logAdapter
	 */
	public static void addAdapter(LogAdapter logAdapter) {
		printer.addAdapter(logAdapter);
	}

	/**
	 * Logs a formatted message at info level.
	 */
	public static void info(String message, Object... args) {
		printer.info(message, args);
	}

	/**
	 * Logs a formatted message at error level, without a throwable.
	 */
	public static void error(String message, Object... args) {
		// Passes a null throwable, so only the formatted message is logged.
		printer.error(null, message, args);
	}

}
