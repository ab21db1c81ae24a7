/*
 * Opens the system installer for the APK whose path arrives in "filePath", then closes at once.
 */
package com.raltenia.xhlpw.activity;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;

import java.io.File;

/**
 * Hands the downloaded APK ("filePath" extra) to the system installer, then closes.
 */
public class InstallActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_install;
    }

    @Override
    protected void initView() {
        super.initView();
        File apk = new File(getIntent().getStringExtra("filePath"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is shared as a content URI; the authority must match a FileProvider declared as
        // the package name plus ".fileprovider".
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI, and the new-task flag starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
