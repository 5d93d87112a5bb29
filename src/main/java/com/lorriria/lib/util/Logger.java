/*
 * Static logInfo and logDebug methods that accept a message string.
 */
package com.lorriria.lib.util;

public class Logger {

    public static void logInfo(String msg) {
    }

    public static void logDebug(String msg) {
    }

}
