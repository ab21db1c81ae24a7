/*
 * Image captcha dialog: it shows a picture, takes the typed code in a VerificationCodeView and
 * hands each finished entry to a CheckVerificationListener. The content view is built in the
 * constructor through initView and only attached in onCreate, so every view exists before the
 * dialog is shown. Given an int type, it downloads the picture itself from one of five fixed
 * endpoints. Given a string image source, it loads that through Glide and leaves refreshing to the
 * caller, who can then push a new picture through refresh. The refresh icon spins once per press.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.interfaces.CheckVerificationListener;
import com.raltenia.xhlpw.interfaces.onRefreshVerificationListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.GlideApp;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.views.MyToastView;
import com.raltenia.xhlpw.views.VerificationCodeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

/**
 * 图形验证码
 */
public class ImageVerificationDialog extends Dialog {
    private ImageView imgClose;
    private ImageView imgRefresh;
    private Context context;
    private View view;
    private ImageView imgCode;
    private CheckVerificationListener checkVerificationListener;
    private VerificationCodeView verificationcodeview;
    /**
     * Chooses the endpoint in requestImg; each value from 0 to 4 maps to one URL.
     */
    private int type;
    /**
     * A non-null value means the caller supplies the picture, which stops initView from requesting
     * one.
     */
    private String strImg;
    private onRefreshVerificationListener onRefreshVerificationListener;

    /**
     * 主页面图形验证码
     * @param context
     * @param type
     * @param checkVerificationListener
     */
    public ImageVerificationDialog(@NonNull Context context, int type, CheckVerificationListener checkVerificationListener) {
        // type should be 0 to 4 for requestImg to find a URL. The picture is requested inside this
        // constructor, before the dialog is shown.
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.checkVerificationListener = checkVerificationListener;
        this.type = type;
        initView();
    }


    /**
     * 图片验证码
     *
     * @param context
     * @param strImg                    图形验证码图片
     * @param checkVerificationListener
     */
    public ImageVerificationDialog(@NonNull Context context, String strImg, CheckVerificationListener checkVerificationListener, onRefreshVerificationListener onRefreshVerificationListener) {
        // type stays 0, but initView skips the type-0 request because strImg is set, and initImg
        // loads strImg into the view. initImg then replaces the refresh handler so refresh goes
        // through the caller.
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.checkVerificationListener = checkVerificationListener;
        this.strImg = strImg;
        this.onRefreshVerificationListener = onRefreshVerificationListener;
        LogUtil.e("strImg2", strImg);
        initView();
        initImg();
    }

    /**
     * Runs after initView, so its lambda replaces the refresh handler set there. A refresh then
     * calls onRefreshResult instead of requestImg, and a new picture appears only when the caller
     * passes it to refresh.
     */
    private void initImg() {
        GlideApp.with(context).load(strImg).into(imgCode);
        imgRefresh.setOnClickListener(view -> {
            imgRefresh.startAnimation(getRotateAnimation(0, 360, 500));
            // In this flow onRefreshVerificationListener must be non-null, because every press
            // calls it.
            onRefreshVerificationListener.onRefreshResult();

            verificationcodeview.initView();
        });
    }

    private void initView() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);

        // Inflated with a null parent because the view is attached later by setContentView in
        // onCreate. This lets the constructor look up the children before the dialog is on screen.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_image_verification, null);
        imgCode = view.findViewById(R.id.img_code);
        verificationcodeview = view.findViewById(R.id.verificationcodeview);
        verificationcodeview.requestFocus();
        imgRefresh = view.findViewById(R.id.img_refresh);
        imgRefresh.setOnClickListener(view -> {
            imgRefresh.startAnimation(getRotateAnimation(0, 360, 500));
            requestImg();
            verificationcodeview.initView();
        });

        // Called each time the code view reports a finished entry. The dialog does not close
        // itself here, so closing is up to the listener.
        verificationcodeview.setOnCodeFinishListener(s -> checkVerificationListener.checkResult(s));
        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> dismiss());
        setCanceledOnTouchOutside(false);
        // strImg is null for the int constructor, or for the string constructor given null. In the
        // second case the request uses type 0.
        if (strImg == null) {
            requestImg();
        }
        // Posted so that it runs on the view's thread after the current setup. The cast requires
        // the context to be an Activity. toggleSoftInput flips the keyboard's visibility for the
        // code view focused above.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Each call creates its own request queue and stops it in onFinish, so a queue lasts only for
     * one download. The what value 4 is the same for every type.
     */
    private void requestImg() {
        String url = null;
        switch (type) {
            //验证码获取
            case 0:
                url = YUHttpUrls.URL_GET_VERIFICATION_IMG;
                break;
            case 1:
                url = YUHttpUrls.URL_GET_VERIFICATION_IMG_LOGIN;
                break;
            case 2:
                url = YUHttpUrls.URL_GET_VERIFICATION_IMG_REBACK;
                break;
            case 3:
                url = YUHttpUrls.URL_GET_VERIFICATION_IMG_BIND;
                break;
            case 4:
                url = YUHttpUrls.URL_POST_EMIAIL_BIND_YZM;
                break;
        }
        RequestQueue queue = NoHttp.newRequestQueue();
        Request<Bitmap> bitmapRequest = NoHttp.createImageRequest(url);
        queue.add(4, bitmapRequest, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                // On success the downloaded bitmap replaces the picture. On failure the previous
                // picture stays and a toast is shown instead.
                imgCode.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
                MyToastView.MakeMyToast(context, 2, "获取图片验证码失败，请稍后再试");
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // onFinish follows both success and failure, so the queue is stopped in either
                // case.
                queue.stop();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view was built in the constructor, so onCreate only attaches it.
        setContentView(view);
    }


    /**
     * Rotates about the view's own centre (0.5 of its width and height), and fillAfter keeps the
     * final angle. For example, 0 to 360 over 500 ms gives one full turn in half a second, ending
     * where it began.
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int durationMillis) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 刷新验证码
     *
     * @param imgUrl 网络图片路径
     */
    public void refresh(String imgUrl) {
        // Loads a new picture from a URL the caller supplies, which is how the string-based flow
        // shows a fresh image after onRefreshResult. imgCode exists from construction on, so this
        // works even before the dialog is shown.
        GlideApp.with(context).load(imgUrl).into(imgCode);
    }


}
