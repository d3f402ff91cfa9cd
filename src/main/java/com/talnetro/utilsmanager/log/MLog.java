/*
 * Logging entry points whose four methods have empty bodies, so each call has no effect.
 */
package com.talnetro.utilsmanager.log;

public class MLog {

    public static void i(String tag,String content) {
    }

    public static void e(String tag,String content) {
    }

    public static void w(String tag, String content) {
    }

    public static void json(String tag,String json) {
    }
}
