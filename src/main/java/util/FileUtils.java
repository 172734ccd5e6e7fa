/*
 * Static helpers for date formatting, recursive file size and deletion, and screen size
 * conversions.
 */
package util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件、日期与尺寸工具
 */
public class FileUtils {

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 目录（或文件）大小，如 "12.5KB"
     */
    public static String getDirSize(File file) {
        double size = sizeOf(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // The size is divided down until it is below 1024 or the unit reaches GB. For 1536000
        // bytes this gives 1500 KB, then 1.46 MB, shown as 1.5MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Byte counts print as whole numbers without a decimal, for example 512B.
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        File[] list = file.listFiles();
        // listFiles returns null for plain files and for missing or unreadable paths, so those are
        // counted by length.
        if (list == null) {
            return file.length();
        }
        long size = 0;
        for (File child : list) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * 删除文件，目录连同其中的内容一起删除
     */
    public static void deleteFile(File file) {
        File[] list = file.listFiles();
        if (list != null) {
            for (File child : list) {
                deleteFile(child);
            }
        }
        // Children are deleted first because a directory must be empty before it can be deleted.
        file.delete();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
