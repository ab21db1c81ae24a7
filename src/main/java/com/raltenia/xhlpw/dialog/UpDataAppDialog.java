/*
 * Update prompt whose button can also be reached from outside through the static Updataing method.
 * onCreate shows the description, uses type to pick which of the two update buttons is visible,
 * and routes both buttons to the listener. onStart stores this dialog's button in the static
 * field. onStop clears the field only if it still points at this dialog's button, so Updataing
 * acts on the dialog that is showing and does nothing when no dialog is.
 */
package com.raltenia.xhlpw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.xhlpw.R;

/**
 * New-version dialog. Type 0 offers "updata" (download now), type 1 (the APK was fetched over
 * WiFi) offers "updata_wifi" (install). Both clicks go to the listener. A forced update cannot be
 * cancelled and has no "later" button.
 */
public class UpDataAppDialog extends Dialog {

    /**
     * Static so that Updataing can reach the button without a dialog reference; it is set in
     * onCreate and onStart and cleared in onStop.
     */
    private static TextView tvUpdata;
    private int type;
    private String description;
    private boolean showCancel;
    private boolean isEnforce;
    private UpDataAppDialogListener listener;

    public UpDataAppDialog(Context context, int type, String description, boolean showCancel, boolean isEnforce, UpDataAppDialogListener listener) {
        super(context, R.style.MyCommonDialogStyle);
        this.type = type;
        this.description = description;
        this.showCancel = showCancel;
        this.isEnforce = isEnforce;
        this.listener = listener;
        // Both flags come from isEnforce, so back presses and outside taps cannot close a forced
        // update.
        setCancelable(!isEnforce);
        setCanceledOnTouchOutside(!isEnforce);
    }

    /**
     * Marks the update button of the dialog on screen as downloading.
     */
    public static void Updataing() {
        // The field is null when no dialog is started, and in that case the call is ignored.
        if (tvUpdata != null) {
            tvUpdata.setText("正在下载中...");
            tvUpdata.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_app);
        ((TextView) findViewById(R.id.tv_content)).setText(description);
        tvUpdata = findViewById(R.id.updata);
        View updataWifi = findViewById(R.id.updata_wifi);
        // Any type other than 1 shows the download button; only exactly 1 shows the install
        // button.
        tvUpdata.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        updataWifi.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The listener receives the clicked view and can tell the two buttons apart by its id. The
        // dialog does not dismiss on these clicks.
        tvUpdata.setOnClickListener(listener::onClick);
        updataWifi.setOnClickListener(listener::onClick);
        View tvCancle = findViewById(R.id.tv_cancle);
        // Cancel appears only when the caller asks for it and the update is not forced; for
        // example, showCancel true with isEnforce true still hides it.
        tvCancle.setVisibility(showCancel && !isEnforce ? View.VISIBLE : View.GONE);
        tvCancle.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvUpdata = findViewById(R.id.updata);
    }

    @Override
    protected void onStop() {
        // The identity check keeps an older dialog that stops late from clearing a newer dialog's
        // button.
        if (tvUpdata == findViewById(R.id.updata)) {
            tvUpdata = null;
        }
        super.onStop();
    }

    public interface UpDataAppDialogListener {
        void onClick(View view);
    }
}
