/*
 * Binds the login screen's views to fields of LoginActivity and sends clicks on eight of them to
 * the activity's onViewClicked; unbind reverses all of it. The constructor finds each view by id
 * under a root view and casts it to the type of its field. For a clickable view it also keeps the
 * view in a private field, so unbind can remove that view's listener later. The binding holds the
 * activity as its target until unbind runs, and unbind can succeed only once.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.views.EmailAutoCompleteTextView;
import com.raltenia.xhlpw.views.PhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private LoginActivity target;
    /**
     * Each clickable view is kept in one of these eight fields only so unbind can clear its
     * listener; views bound without a listener are not kept here.
     */
    private View view7f08017a;
    private View view7f080438;
    private View view7f080430;
    private View view7f080463;
    private View view7f080462;
    private View view7f080188;
    private View view7f080187;
    private View view7f080166;

    /**
     * Looks up ids under the window's decor view, so every id below must exist somewhere in the
     * activity's content; the content view must already be set when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException that names the field when its id is
     * missing from the tree, so a layout that drops or renames one of these ids fails at bind time
     * rather than leaving a null field.
     */
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // The description string is used only in the error message; it names both the field and
        // the click method because this view serves as both.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout puts another
        // widget type under this id.
        loginActivity.ivHead = Utils.castView(findRequiredView, R.id.iv_head, "field 'ivHead'", ImageView.class);
        this.view7f08017a = findRequiredView;
        // DebouncingOnClickListener ignores a click while a click on any debounced view is still
        // pending on the main thread, so a fast double tap does not reach onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All eight clickable views call the same onViewClicked with the clicked view, so
                // the activity has to tell them apart, for example by the view's id.
                loginActivity.onViewClicked(view2);
            }
        });
        // Views bound with findRequiredViewAsType get only a field and no listener, and they are
        // not kept in this binding; unbind just nulls their fields.
        loginActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        loginActivity.ivPhoneClear = Utils.findRequiredViewAsType(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
        loginActivity.etYzm = Utils.findRequiredViewAsType(view, R.id.et_yzm, "field 'etYzm'", EditText.class);
        loginActivity.ivYzmClear = Utils.findRequiredViewAsType(view, R.id.iv_yzm_clear, "field 'ivYzmClear'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_get_yzm, "field 'tvGetYZM' and method 'onViewClicked'");
        loginActivity.tvGetYZM = Utils.castView(findRequiredView2, R.id.tv_get_yzm, "field 'tvGetYZM'", TextView.class);
        this.view7f080438 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        loginActivity.rlLogin = Utils.findRequiredViewAsType(view, R.id.rl_login, "field 'rlLogin'", LinearLayout.class);
        loginActivity.tvElseLogin = Utils.findRequiredViewAsType(view, R.id.tv_else_login, "field 'tvElseLogin'", TextView.class);
        loginActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        loginActivity.llLoginPhone = Utils.findRequiredViewAsType(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
        // The cast succeeds only if the layout declares EmailAutoCompleteTextView or a subclass
        // for this id.
        loginActivity.etPhoneUn = Utils.findRequiredViewAsType(view, R.id.et_phone_un, "field 'etPhoneUn'", EmailAutoCompleteTextView.class);
        loginActivity.ivPhoneClearUn = Utils.findRequiredViewAsType(view, R.id.iv_phone_clear_un, "field 'ivPhoneClearUn'", ImageView.class);
        loginActivity.etPassUn = Utils.findRequiredViewAsType(view, R.id.et_pass_un, "field 'etPassUn'", EditText.class);
        loginActivity.ivPassClearUn = Utils.findRequiredViewAsType(view, R.id.iv_pass_clear_un, "field 'ivPassClearUn'", ImageView.class);
        // The view under this id must extend CheckBox, whatever it looks like on screen.
        loginActivity.switchButtonUn = Utils.findRequiredViewAsType(view, R.id.switch_button_un, "field 'switchButtonUn'", CheckBox.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_forget_pw, "field 'tvForgetPw' and method 'onViewClicked'");
        loginActivity.tvForgetPw = Utils.castView(findRequiredView3, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
        this.view7f080430 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        loginActivity.llLoginUsername = Utils.findRequiredViewAsType(view, R.id.ll_login_username, "field 'llLoginUsername'", LinearLayout.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_login_change, "field 'tvLoginChange' and method 'onViewClicked'");
        loginActivity.tvLoginChange = Utils.castView(findRequiredView4, R.id.tv_login_change, "field 'tvLoginChange'", TextView.class);
        this.view7f080463 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        loginActivity.tvLogin = Utils.castView(findRequiredView5, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.view7f080462 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_login_wx, "field 'ivLoginWX' and method 'onViewClicked'");
        loginActivity.ivLoginWX = Utils.castView(findRequiredView6, R.id.iv_login_wx, "field 'ivLoginWX'", ImageView.class);
        this.view7f080188 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.iv_login_qq, "field 'ivLoginQQ' and method 'onViewClicked'");
        loginActivity.ivLoginQQ = Utils.castView(findRequiredView7, R.id.iv_login_qq, "field 'ivLoginQQ'", ImageView.class);
        this.view7f080187 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        // Like the other clickable views, the cancel icon goes through the same debounced listener
        // and the same onViewClicked.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        loginActivity.ivCancel = Utils.castView(findRequiredView8, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        this.view7f080166 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                loginActivity.onViewClicked(view2);
            }
        });
        loginActivity.cbYS = Utils.findRequiredViewAsType(view, R.id.cb_ys, "field 'cbYS'", CheckBox.class);
        loginActivity.tvYS = Utils.findRequiredViewAsType(view, R.id.tv_ys, "field 'tvYS'", TextView.class);
    }

    /**
     * Clears every activity field this binding filled and every listener it set, so the views no
     * longer hold a reference to the activity.
     */
    @Override
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // A null target means unbind has already run; throwing makes a second call fail loudly
        // instead of silently passing.
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a later call is rejected even if a step
        // below threw partway through.
        this.target = null;
        loginActivity.ivHead = null;
        loginActivity.etPhone = null;
        loginActivity.ivPhoneClear = null;
        loginActivity.etYzm = null;
        loginActivity.ivYzmClear = null;
        loginActivity.tvGetYZM = null;
        loginActivity.rlLogin = null;
        loginActivity.tvElseLogin = null;
        loginActivity.scrollView = null;
        loginActivity.llLoginPhone = null;
        loginActivity.etPhoneUn = null;
        loginActivity.ivPhoneClearUn = null;
        loginActivity.etPassUn = null;
        loginActivity.ivPassClearUn = null;
        loginActivity.switchButtonUn = null;
        loginActivity.tvForgetPw = null;
        loginActivity.llLoginUsername = null;
        loginActivity.tvLoginChange = null;
        loginActivity.tvLogin = null;
        loginActivity.ivLoginWX = null;
        loginActivity.ivLoginQQ = null;
        loginActivity.ivCancel = null;
        loginActivity.cbYS = null;
        loginActivity.tvYS = null;
        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // which the view would otherwise keep alive.
        this.view7f08017a.setOnClickListener(null);
        this.view7f08017a = null;
        this.view7f080438.setOnClickListener(null);
        this.view7f080438 = null;
        this.view7f080430.setOnClickListener(null);
        this.view7f080430 = null;
        this.view7f080463.setOnClickListener(null);
        this.view7f080463 = null;
        this.view7f080462.setOnClickListener(null);
        this.view7f080462 = null;
        this.view7f080188.setOnClickListener(null);
        this.view7f080188 = null;
        this.view7f080187.setOnClickListener(null);
        this.view7f080187 = null;
        this.view7f080166.setOnClickListener(null);
        this.view7f080166 = null;
    }
}
