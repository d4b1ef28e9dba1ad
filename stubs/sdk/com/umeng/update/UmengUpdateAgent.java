/* Stand-in for the Umeng update service (an outside server that cannot be had): a small working replacement that asks the server replacement for the newest published version. */
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evrivex.upark.common.Constant;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Compares the installed versionCode with the newest version that GET /umeng/update publishes,
 * downloads its file into the cache folder, and hands it to the package installer.
 */
public class UmengUpdateAgent {
    /** OnDownloadEnd result of a finished download; anything else is a failure. */
    public static final int DOWNLOAD_COMPLETE = 1;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static boolean onlyWifi = true;

    public static void setUpdateCheckConfig(boolean check) {
    }

    /**
     * Ignored in this stub, which never opens an update dialog of its own and only reports the
     * result to the update listener; the Umeng agent shows its own dialog unless this is set to
     * false.
     */
    public static void setUpdateAutoPopup(boolean popup) {
    }

    public static void setUpdateOnlyWifi(boolean only) {
        onlyWifi = only;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Ignored in this stub, which always downloads the whole file; with delta updates on, the
     * Umeng agent can fetch only a patch.
     */
    public static void setDeltaUpdate(boolean delta) {
    }

    /** Checks without any dialog; a version the user ignored counts as no update. */
    public static void silentUpdate(Context context) {
        check(context, true);
    }

    public static void update(Context context) {
        check(context, false);
    }

    private static void check(final Context context, final boolean skipIgnored) {
        final UmengUpdateListener listener = updateListener;
        if (onlyWifi && !isWifi(context)) {
            post(listener, UpdateStatus.NoneWifi, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(Constant.URL.getUrl("/umeng/update")).openConnection();
                    conn.setConnectTimeout(5000);
                    UpdateResponse response;
                    try (Reader r = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                        response = new Gson().fromJson(r, UpdateResponse.class);
                    }
                    int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    boolean newer = response != null && response.version_code > installed
                            && !(skipIgnored && response.version.equals(prefs(context).getString("ignored", null)));
                    post(listener, newer ? UpdateStatus.Yes : UpdateStatus.No, response);
                } catch (PackageManager.NameNotFoundException e) {
                    post(listener, UpdateStatus.No, null);
                } catch (Exception e) {
                    post(listener, UpdateStatus.Timeout, null);
                }
            }
        }).start();
    }

    private static void post(final UmengUpdateListener listener, final int status, final UpdateResponse response) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onUpdateReturned(status, response);
            }
        });
    }

    public static void startDownload(final Context context, final UpdateResponse response) {
        final UmengDownloadListener listener = downloadListener;
        if (listener != null) listener.OnDownloadStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = file(context, response);
                File part = new File(target.getPath() + ".part");
                int result = 0;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(Constant.URL.getUrl(response.path)).openConnection();
                    int total = conn.getContentLength(), done = 0, last = -1, n;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? done * 100 / total : 0;
                            if (progress != last) {
                                last = progress;
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) listener.OnDownloadUpdate(progress);
                                    }
                                });
                            }
                        }
                    }
                    if (part.renameTo(target)) result = DOWNLOAD_COMPLETE;
                } catch (Exception e) {
                    part.delete();
                }
                final int end = result;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.OnDownloadEnd(end, end == DOWNLOAD_COMPLETE ? file(context, response).getPath() : null);
                    }
                });
            }
        }).start();
    }

    /** The downloaded file of this version, or null when it is not downloaded yet. */
    public static File downloadedFile(Context context, UpdateResponse response) {
        if (response == null) return null;
        File f = file(context, response);
        return f.exists() ? f : null;
    }

    public static void startInstall(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void ignoreUpdate(Context context, UpdateResponse response) {
        prefs(context).edit().putString("ignored", response.version).apply();
    }

    private static File file(Context context, UpdateResponse response) {
        return new File(context.getCacheDir(), "upark_" + response.version + ".apk");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE);
    }

    private static boolean isWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
