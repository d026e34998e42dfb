/*
 * Sets images on ImageViews, either through Glide from a local file, a URL or a server-relative
 * path, or directly from a Bitmap.
 */
package com.quaridor.modules.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaridor.modules.app.RetrofitManager;

import java.io.File;

public class GlideUtil {

    /**
     * path可以是http地址、本地文件路径,或服务器上的相对路径(subFolder + picName),
     * 相对路径前面加上服务器地址RetrofitManager.getBaseUrl()
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        // An existing local file wins even when the same text could also be read as a server path.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(context).load(new File(path)).into(imageView);
            return;
        }
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            // Example: with a base B that ends in "/", both "pic/1.jpg" and "/pic/1.jpg" become B
            // + "pic/1.jpg"; "https" paths also pass the "http" test and stay unchanged.
            path = RetrofitManager.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
        }
        // An empty path is passed to Glide as null, not as an empty string.
        Glide.with(context).load(TextUtils.isEmpty(path) ? null : path).into(imageView);
    }

    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView) {
        // 取消该View上未完成的加载,以免旧图片覆盖这张Bitmap
        Glide.clear(imageView);
        imageView.setImageBitmap(bitmap);
    }
}
