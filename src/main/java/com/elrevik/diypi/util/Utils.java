package com.elrevik.diypi.util;

import android.content.res.Resources;

import java.io.File;

public class Utils {
    private Utils() {
    }

    /**
     * dp 转为像素
     */
    public static int dp2px(float dp) {
        // Uses the system display density: 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 删除文件或整个文件夹
     *
     * @return 是否全部删除
     */
    public static boolean delete(File file) {
        // listFiles is null for plain files, so only directories recurse, and their entries are
        // deleted before the directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result is this final delete's, which fails for a directory that still has entries.
        return file.delete();
    }
}
