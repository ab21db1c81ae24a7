/*
 * Shows the activity_pj_all layout through BaseActivity and does nothing else.
 */
package com.raltenia.xhlpw.activity;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;

public class PJAllActivity extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pj_all;
    }
}
