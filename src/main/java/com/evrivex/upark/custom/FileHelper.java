/*
 * Two file utilities: a recursive delete that empties a directory before removing it, and a
 * recursive copy of an assets folder into a filesystem directory that uses AssetManager.list to
 * tell folders from files.
 */
package com.evrivex.upark.custom;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作：递归删除，复制 assets 目录
 */
public class FileHelper {

    public static boolean deleteFile(File file) {
        // listFiles returns null for a plain file, so the recursion ends there; child results are
        // ignored, and a child that cannot be deleted makes the parent's delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Copies the assets folder assetDir, with its subfolders, into destDir. Failures are printed
     * and leave what was copied so far.
     */
    public static void copyFolderFromAsset(Context context, String assetDir, String destDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            new File(destDir).mkdirs();
            for (String name : names) {
                String asset = assetDir + "/" + name;
                String[] sub = context.getAssets().list(asset);
                // Entries that list children are copied as folders, and anything else is streamed
                // as a file in 8 KB chunks.
                if (sub != null && sub.length > 0) {
                    copyFolderFromAsset(context, asset, destDir + "/" + name);
                } else {
                    InputStream in = context.getAssets().open(asset);
                    File target = new File(destDir, name);
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
