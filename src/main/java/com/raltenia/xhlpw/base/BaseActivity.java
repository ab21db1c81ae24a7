package com.raltenia.xhlpw.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Screen template: onCreate sets the layout from setLayoutId, binds the ButterKnife views, makes the
 * status bar transparent with dark icons (screens pad their header by its height), then runs
 * initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Extras of the intent that started this screen; null when it had none. */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        bundle = getIntent().getExtras();
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    public void startActivity(Class<?> cls, boolean finish) {
        startActivity(cls, null, finish);
    }

    /** Starts cls with the extras, then closes this screen when finish is true. */
    public void startActivity(Class<?> cls, Bundle extras, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
