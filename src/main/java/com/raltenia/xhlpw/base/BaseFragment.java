package com.raltenia.xhlpw.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Tab page template: the view is inflated from setContentView and bound with ButterKnife; lazyLoad
 * runs once, the first time the page is visible (at view creation, or when a hidden page is shown).
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    /** True once lazyLoad has run. */
    protected boolean isInit;

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isHidden()) {
            firstLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mRootView != null) {
            firstLoad();
        }
    }

    private void firstLoad() {
        if (!isInit) {
            isInit = true;
            lazyLoad();
        }
    }

    public void startActivity(Class<?> cls, boolean finish) {
        startActivity(cls, null, finish);
    }

    /** Starts cls with the extras, then closes the hosting activity when finish is true. */
    public void startActivity(Class<?> cls, Bundle extras, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }
}
