/*
 * File helpers for photos: a fixed cache directory on external storage and a byte-for-byte copy
 * that falls back to the source path on failure.
 */
package com.quaridor.modules.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 拍照及选图的缓存目录,以"/"结尾;相机应用要能写入,所以放在外部存储
     */
    public static String takePhotoCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quaridor/photo/";

    /**
     * 复制文件,返回新文件路径;复制失败时返回原路径
     */
    public static String copyFile(String from, String to) {
        File target = new File(to);
        // Creates missing parent folders first; if that fails, opening the output throws and the
        // source path is returned.
        target.getParentFile().mkdirs();
        // Both streams close on every exit path; data moves in 8 KB chunks, so large photos are
        // never held whole in memory.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return to;
        } catch (IOException e) {
            e.printStackTrace();
            // Example: copying "a.jpg" into a folder that cannot be written returns "a.jpg", so
            // the caller still gets a readable path.
            return from;
        }
    }
}
