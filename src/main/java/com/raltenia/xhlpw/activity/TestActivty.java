/*
 * Activity that only supplies the activity_test layout to BaseActivity.
 */
package com.raltenia.xhlpw.activity;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;

public class TestActivty extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_test;
    }
}
