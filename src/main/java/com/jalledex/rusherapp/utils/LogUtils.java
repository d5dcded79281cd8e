/*
 * Offers static logError and logDebug methods whose bodies do nothing with the message.
 */
package com.jalledex.rusherapp.utils;

public class LogUtils {


    public static void logError(String message) {
    }

    public static void logDebug(String message) {
    }
}
