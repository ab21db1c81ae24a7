/*
 * Runs the cart as its own screen: setLayoutId supplies the host layout, and initView puts a
 * ShopCarFragment built with the flag true into the fl_shopcar container.
 */
package com.raltenia.xhlpw.activity;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.fragment.ShopCarFragment;

/**
 * Standalone cart: hosts the cart fragment with its back button.
 */
public class ShopcarNewActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopcar_host;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses replace rather than add, so a repeated initView swaps the fragment in the container
        // instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_shopcar, ShopCarFragment.newInstance(true))
                .commit();
    }
}
