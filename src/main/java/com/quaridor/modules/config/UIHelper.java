/*
 * Static navigation helpers: each method, most after a null check on the context, starts one
 * activity and passes its argument as an intent extra. Most go through StartActivityUtils. The
 * signing and record screens use startActivityForResult with the same request code, and the photo
 * screen calls startActivity directly.
 */
package com.quaridor.modules.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaridor.modules.utils.StartActivityUtils;
import com.quaridor.modules.view.activity.GuidePageActivity;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.MainActivity;
import com.quaridor.modules.view.activity.PhotoDetailActivity;
import com.quaridor.modules.view.activity.UpdatePwActivity;
import com.quaridor.modules.view.activity.WebViewActivity;
import com.quaridor.modules.view.activity.my.AutographActivity;
import com.quaridor.modules.view.activity.my.PutOnRecordActivity;
import com.quaridor.modules.view.activity.my.SelecterActivity;
import com.quaridor.modules.view.activity.my.StatisticsActivity;

/**
 * Android页面跳转辅助类
 *
 */
public class UIHelper {


    public static void toWebViewActivity(Context context,String url) {
        if (context != null) {
            Bundle bundle = new Bundle();
            // The address travels under the key url.
            bundle.putString("url",url);

            StartActivityUtils.startActivity(context, WebViewActivity.class,bundle);
        }
    }

    public static void toGuidePageActivity(Context context) {
            StartActivityUtils.startActivity(context, GuidePageActivity.class);
    }

    public static void toMainActivity(Context context) {
        if (context != null) {
            StartActivityUtils.startActivity(context, MainActivity.class);
        }
    }
    public static void toPutOnRecordActivity(Context context,String id) {
        if (context != null) {
            // The context must be an Activity because of the cast below, which throws
            // ClassCastException otherwise; results come back to its onActivityResult with request
            // code 998.
            Intent intent = new Intent(context, PutOnRecordActivity.class);
            intent.putExtra("fid",id);

            ((Activity)context).startActivityForResult(intent,998);
        }
    }


    public static void toSelecterActivity(Context context) {
        if (context != null) {
            StartActivityUtils.startActivity(context, SelecterActivity.class);
        }
    }

    public static void toStatisticsActivity(Context context) {
        if (context != null) {
            StartActivityUtils.startActivity(context, StatisticsActivity.class);
        }
    }

    public static void toUpdatePwActivity(Context context) {
        if (context != null) {
            StartActivityUtils.startActivity(context, UpdatePwActivity.class);
        }
    }


    public static void toLoginActivity(Context context) {
        if (context != null) {
            StartActivityUtils.startActivity(context, LoginActivity.class);
        }
    }
    /**
     * Shares request code 998 with toPutOnRecordActivity, so a caller launching both cannot tell
     * their results apart by code alone; the sort value goes under the key sort.
     */
    public static void toAutographActivity(Context context, int i) {
        if (context != null) {
            Intent intent = new Intent(context, AutographActivity.class);
            intent.putExtra("sort",i);

            ((Activity)context).startActivityForResult(intent,998);
        }
    }

    public static void toPhotoDetailActivity(Context context, String url) {
        if (context != null) {
            Intent intent = new Intent(context, PhotoDetailActivity.class);
            intent.putExtra("pic_url",url);

            // Started from the given context, with the image address under the key pic_url.
            context.startActivity(intent);
        }
    }
}
