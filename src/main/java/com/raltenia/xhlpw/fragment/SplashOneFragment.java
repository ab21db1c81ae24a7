package com.raltenia.xhlpw.fragment;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseFragment;

/**
 * Guide page 1 of the first start: one picture and a line of text.
 */
public class SplashOneFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_splash_one;
    }

    @Override
    protected void lazyLoad() {
    }
}
