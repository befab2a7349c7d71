// Stand-in for SafeDK's com.safedk.android.utils.Logger (ad-SDK monitoring): the app's code only
// logs through it; the stand-in drops the message.
package com.safedk.android.utils;

public class Logger {
    public static void d(String... messages) {
    }
}
