/*
 * Formats each info or error call, attaches the calling thread's one-shot tag and any throwable's
 * stack trace, then hands the message to every registered adapter whose isLoggable accepts its
 * priority and tag.
 */
package com.orhanobut.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class LoggerPrinter implements Printer {

	private final ThreadLocal<String> tag = new ThreadLocal<>();

	private final List<LogAdapter> adapters = new ArrayList<>();

	private String format(String message, Object... args) {
		// With no arguments the message is returned unchanged, so a literal percent sign in it is
		// not parsed as a format.
		return (args == null || args.length == 0) ? message : String.format(message, args);
	}

	@Override public void error(Throwable throwable, String message, Object... args) {
		logWithTag(Log.ERROR, throwable, message, args);
	}

	@Override public void info(String message, Object... args) {
		logWithTag(Log.INFO, null, message, args);
	}

	public synchronized void log(int priority, String tag, String message,
			Throwable throwable) {
		if (throwable != null && message != null) {
			message += " : " + Utils.getStackTraceString(throwable);
		}
		if (throwable != null && message == null) {
			message = Utils.getStackTraceString(throwable);
		}
		// This check runs after the throwable steps, so a null message with a throwable keeps its
		// stack trace.
		if (Utils.isEmpty(message)) {
			message = "Empty/NULL log message";
		}
		for (LogAdapter adapter : adapters) {
			if (adapter.isLoggable(priority, tag)) {
				adapter.log(priority, tag, message);
			}
		}
	}

	@Override public void addAdapter(LogAdapter adapter) {
		adapters.add(adapter);
	}

	private synchronized void logWithTag(int priority, Throwable throwable, String message, Object... args) {
		log(priority, popTag(), format(message, args), throwable);
	}

	// Returns the one-shot tag for the current thread and clears it.
	private String popTag() {
		String tag = this.tag.get();
		if (tag != null) {
			// Removing the value makes a set tag apply to only the next log call on this thread.
			this.tag.remove();
			return tag;
		}
		return null;
	}
}
