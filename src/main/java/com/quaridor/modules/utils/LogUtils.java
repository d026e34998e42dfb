/*
 * Sends log messages to the Logger library at a chosen level. Each level has two forms: one tagged
 * with the fixed LOG_TAG and one with a caller-given tag. Every method checks the shared isShow
 * flag first and logs nothing when it is false.
 */
package com.quaridor.modules.utils;

import com.orhanobut.logger.Logger;

public class LogUtils {

    public static final String LOG_TAG = "HRF";

    /**
     * Switch read by every method. It starts true and no method in this class changes it, so as
     * written every call is logged.
     */
    private static boolean isShow = true;

    /**
     * Logger.t attaches the tag to the single message that follows, so each call chooses its own
     * tag and no tag carries over to later calls.
     */
    public static void i(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).i(logcontent);
    }

    /**
     * Same as the one-argument form, but the caller's tag replaces LOG_TAG; the same pairing holds
     * for every level below.
     */
    public static void i(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).i(logcontent);
    }

    public static void d(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).d(logcontent);
    }

    public static void d(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).d(logcontent);
    }

    public static void e(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).e(logcontent);
    }

    public static void e(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).e(logcontent);
    }

    public static void w(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).w(logcontent);
    }

    public static void w(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).w(logcontent);
    }

    public static void v(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).v(logcontent);
    }

    public static void v(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).v(logcontent);
    }

    public static void wtf(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).wtf(logcontent);
    }

    public static void wtf(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).wtf(logcontent);
    }

    /**
     * xml and json hand the whole string to Logger's formatters, which pretty-print the content
     * rather than print it as one plain line.
     */
    public static void xml(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).xml(logcontent);
    }

    public static void xml(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).xml(logcontent);
    }

    public static void json(String logcontent) {
        if (isShow)
            Logger.t(LOG_TAG).json(logcontent);
    }

    public static void json(String logTag, String logcontent) {
        if (isShow)
            Logger.t(logTag).json(logcontent);
    }

}
