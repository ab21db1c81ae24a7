/*
 * Lets the user replace the stored base server URL. Four buttons each copy a fixed preset from
 * urlList into the text field. The confirm button saves the field's trimmed text to UserConfig and
 * shows a toast asking for an app restart.
 */
package com.raltenia.xhlpw.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.views.MyToastView;

import java.util.ArrayList;

public class BaseUrlChangeActivity extends BaseActivity {
    private EditText etUrl;
    private Button btnBD,btnXS;
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        etUrl = (EditText)findViewById(R.id.et_url);
        urlList.add("https://api.example");
        urlList.add("http://dev.example:1683");
        urlList.add("http://dev.example:2003");
        urlList.add("http://dev.example:2041");
        ((TextView)findViewById(R.id.tv_now)).setText("当前地址："+ UserConfig.getInstantce().getBaseUrl());
        // Each button reads a fixed index from 0 to 3, matching the four presets added above.
        findViewById(R.id.bt_xs).setOnClickListener(v -> { etUrl.setText(urlList.get(0));});
        findViewById(R.id.btn_sun).setOnClickListener(v -> { etUrl.setText(urlList.get(1));});
        findViewById(R.id.bt_deng).setOnClickListener(v -> { etUrl.setText(urlList.get(2));});
        findViewById(R.id.bt_meng).setOnClickListener(v -> { etUrl.setText(urlList.get(3));});
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Whatever is in the field is saved after trimming, whether or not it is a preset. Per
            // the toast, the change takes effect only after a restart.
            UserConfig.getInstantce().setBaseUrl(etUrl.getText().toString().trim());
            MyToastView.MakeMyToast(this,0,"设置成功，请重启app");
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_url_change;
    }
}
