package com.raltenia.xhlpw.fragment;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseFragment;

/**
 * Guide page 2 of the first start: one picture and a line of text.
 */
public class SplashTwoFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_splash_two;
    }

    @Override
    protected void lazyLoad() {
    }
}
