/*
 * Each start command reads its extras, chooses a folder and starts a worker thread that calls
 * download. The worker hands the outcome to the main thread, which shows a toast, posts the event
 * or opens the installer. It then stops the service for that start id. Overlapping starts each run
 * their own thread.
 */
package com.raltenia.xhlpw.services;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.raltenia.xhlpw.activity.InstallActivity;
import com.raltenia.xhlpw.bean.WifiDownLoadBean;
import com.raltenia.xhlpw.utils.DownLoadNameUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK ("url" extra) on a worker thread to "<downloads>/<name>.apk", the path
 * the home screen checks. A regular download ("downloadType" 0) then opens InstallActivity; a WiFi
 * download (1) posts WifiDownLoadBean("download") so the home screen offers the install.
 */
public class DownloadApkService extends Service {

    /**
     * Bound to the main looper, so the toast, the EventBus post and startActivity run on the UI
     * thread rather than on the download thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        int downloadType = intent.getIntExtra("downloadType", 0);
        // This is null when external storage is unavailable, so the app cache directory is used
        // instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        File apk = new File(dir, DownLoadNameUtils.getDowmLoadName(this) + ".apk");
        // The network read blocks, and a service callback runs on the main thread, so the download
        // runs on a worker thread.
        new Thread(() -> {
            boolean done = download(url, apk);
            handler.post(() -> {
                if (!done) {
                    MyToastView.MakeMyToast(this, 2, "新版本下载失败，请稍后重试");
                } else if (downloadType == 1) {
                    EventBus.getDefault().post(new WifiDownLoadBean("download"));
                } else {
                    Intent install = new Intent(this, InstallActivity.class);
                    install.putExtra("filePath", apk.getPath());
                    // A service is not an activity, so this flag is needed to start
                    // InstallActivity from it.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                }
                // Passing startId stops the service only if no later start has arrived, so a newer
                // download keeps running.
                stopSelf(startId);
            });
        }).start();
        // The service is not recreated with a null intent if the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * Writes to a ".tmp" file first, so an interrupted download never looks like a finished APK.
     */
    private boolean download(String url, File apk) {
        File tmp = new File(apk.getPath() + ".tmp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try {
                // Any status other than 200 fails without creating the .tmp file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // renameTo reports failure as false rather than throwing, and that false is passed on
            // as a failed download.
            return tmp.renameTo(apk);
        } catch (Exception e) {
            LogUtil.e("DownloadApkService", "" + e);
            // This removes a partial file left by a failed read or write.
            tmp.delete();
            return false;
        }
    }
}
