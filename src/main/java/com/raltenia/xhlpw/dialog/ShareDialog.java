/*
 * Bottom sheet that shares a product link through the WeChat SDK. Each share button calls share
 * with a scene constant, either chat or Moments. share checks the static API object in
 * MyApplication, builds a web-page message from the server's share info and sends it. The sheet
 * closes after a send but stays open when WeChat is unavailable.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.raltenia.xhlpw.MyApplication;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.bean.ProductDetailJTBean;
import com.raltenia.xhlpw.views.MyToastView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares a product page to a WeChat chat or to WeChat Moments with the server's share texts.
 */
public class ShareDialog extends Dialog {

    private Context context;
    private ProductDetailJTBean.DatasBean.ItemShareInfoBean shareInfo;
    private String itemCode;

    public ShareDialog(Context context, ProductDetailJTBean.DatasBean.ItemShareInfoBean shareInfo, String itemCode) {
        super(context, R.style.Theme_dialog_bottom);
        this.context = context;
        this.shareInfo = shareInfo;
        this.itemCode = itemCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        findViewById(R.id.tv_wx_friend).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.tv_wx_circle).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
    }

    private void share(int scene) {
        // A null API object is handled the same way as WeChat not being installed: the toast
        // appears and nothing is sent.
        if (MyApplication.mWxApi == null || !MyApplication.mWxApi.isWXAppInstalled()) {
            MyToastView.MakeMyToast(context, 1, "微信未安装");
            return;
        }
        // The message wraps the share URL, and the title and description come from the same share
        // info bean.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareInfo.getShareUrl()));
        message.title = shareInfo.getShareTitle();
        message.description = shareInfo.getShareDesc();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins a fixed prefix with the item code, so item code 1001 gives
        // share1001. The WeChat SDK echoes this value in its response, which lets the reply be
        // matched to this request.
        req.transaction = "share" + itemCode;
        req.message = message;
        req.scene = scene;
        MyApplication.mWxApi.sendReq(req);
        dismiss();
    }
}
