package com.quaridor.modules.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Activity的跳转并传递数据
 */

public class StartActivityUtils {

    public static final String BUNDLE_TAG = "BUNDLE_TAG";

    /**
     * @param ct
     * @param cls 要跳转的Activity
     */
    public static void startActivity(@NonNull Context ct, @NonNull Class<?> cls) {
        Intent in = new Intent(ct, cls);
        ct.startActivity(in);
    }

    /**
     * @param ct
     * @param cls    要跳转的Activity
     * @param bundle 要传递的Bundle
     */
    public static void startActivity(@NonNull Context ct, @NonNull Class<?> cls, @NonNull Bundle bundle) {
        Intent in = new Intent(ct, cls);
        in.putExtra(BUNDLE_TAG, bundle);
        ct.startActivity(in);
    }

    /**
     * @param ct
     * @param cls    要跳转的Activity
     * @param intent 要传递的Intent
     */
    public static void startActivity(@NonNull Context ct, @NonNull Class<?> cls, @NonNull Intent intent) {
        intent.setClass(ct, cls);
        ct.startActivity(intent);
    }

    /**
     * @param ct
     * @param intent 要传递的Intent
     */
    public static void startActivity(@NonNull Context ct, @NonNull Intent intent) {
        ct.startActivity(intent);
    }

    /**
     * 获取传递过来值的Bundle
     *
     * @param activity
     * @return Bundle
     */
    public static Bundle getBundle(@NonNull Activity activity) {
        return activity.getIntent().getBundleExtra(BUNDLE_TAG);
    }

    /**
     * 获取String类型的Value值
     *
     * @param activity
     * @param key
     */
    public static String getBundleStringValue(@NonNull Activity activity, String key) {
        Bundle bundle = getBundle(activity);
        if (bundle == null) {
            return "";
        }
        return bundle.getString(key);
    }

    /**
     * 获取int类型的Value值
     *
     * @param activity
     * @param key
     */
    public static int getBundleIntValue(@NonNull Activity activity, String key) {
        Bundle bundle = getBundle(activity);
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt(key);
    }

    /**
     * 获取boolean类型的Value值
     *
     * @param activity
     * @param key
     */
    public static boolean getBundleBooleanValue(@NonNull Activity activity, String key) {
        Bundle bundle = getBundle(activity);
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key);
    }

    /**
     * 获取Serializable类型的Value值
     *
     * @param activity
     * @param key
     */
    public static Serializable getBundleSerializableValue(@NonNull Activity activity, String key) {
        Bundle bundle = getBundle(activity);
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }

    /**
     * 设置Activity返回值
     *
     * @param activity
     * @param resultCode
     * @param bundle
     */
    public static void setResult(@NonNull Activity activity, @NonNull int resultCode, @NonNull Bundle bundle) {
        Intent in = new Intent();
        in.putExtra(BUNDLE_TAG, bundle);
        activity.setResult(resultCode, in);
    }

    /**
     * 获取Activity返回值
     *
     * @param intent 返回的Intent
     * @return Bundle
     */
    public static Bundle getResult(@NonNull Intent intent) {
        return intent.getBundleExtra(BUNDLE_TAG);
    }

    /**
     * 跳转到到下一个页面并设置结果返回时获取值的监听
     *
     * @param activity
     * @param cls        要跳转的Activity
     * @param bundle     要传递的Bundle
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Class<?> cls, @NonNull Bundle bundle, @NonNull int requestCode) {
        Intent in = new Intent(activity, cls);
        in.putExtra(BUNDLE_TAG, bundle);
        activity.startActivityForResult(in, requestCode);
    }

    /**
     * 跳转到到下一个页面并设置结果返回时获取值的监听
     * @param activity
     * @param cls        要跳转的Activity
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Class<?> cls, @NonNull int requestCode) {
        Intent in = new Intent(activity, cls);
        activity.startActivityForResult(in, requestCode);
    }
}
