/*
 * Confirms that a password recovery email was sent, and shows the address when one was passed in.
 * Both the back and login buttons log the user out in UserConfig and then open the login screen.
 */
package com.raltenia.xhlpw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.base.BaseActivity;

/**
 * <p>
 * 邮箱找回密码成功
 */
public class ResetPassWordEmailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView back;
    private TextView tvLogin;
    private TextView tvMessage;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_email;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("邮箱找回密码成功");
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        // The "message" extra holds the server's login name, as sent by RebackPassWordActivity.
        // When it is null, the default text from the string resource is shown. Extras must be
        // present, or this line throws.
        if(getIntent().getExtras().getString("message")!=null){
            tvMessage.setText("系统已成功发送“找回密码”邮件至"+getIntent().getExtras().getString("message")+"，可能需要1~3分钟收到，请留意查收您的邮箱!");
        }else{
            tvMessage.setText(R.string.tv_register_email);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            // Back falls through to the login case, so both buttons clear the login flag and the
            // username before LoginActivity opens.
            case R.id.tv_login:
                UserConfig.getInstantce().setIsLogin(false);
                UserConfig.getInstantce().setUsername("");
                startActivity(LoginActivity.class, true);
                break;
            default:
                break;
        }
    }
}
