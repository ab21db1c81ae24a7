/*
 * Shows a dialog listing cart entries from a DatasBean, with a pair of action buttons whose labels
 * and actions depend on which listener was passed in and on how the cart size compares with the
 * order's item count. With the move-goods listener, the buttons may close the dialog, call the
 * listener, or post the area code to the select-city endpoint. The server reply is routed by the
 * request's what code and either ends there or dismisses the dialog and moves to the main screen.
 * With the save-or-change listener, the buttons report "save" or "change" and close. Views are
 * bound in onCreate, so initView and initData run when the dialog is first created.
 */
package com.raltenia.xhlpw.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.AddressListSelecte2Bean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.IntentUtils;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class OutSendListDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private View view;
    private RecyclerView rv;
    /**
     * Supplies both the list rows (currentCart) and the item count and price that the buttons
     * read.
     */
    private AddressListSelecte2Bean.DatasBean beans;
    /**
     * Each constructor assigns only one of these two listener fields and leaves the other null;
     * initData picks the button set by testing them in this order.
     */
    private OnMoveGoodsListener onMoveGoodsListener = null;
    private OnSaveOrChangeListener onSaveOrChangeListener = null;
    private ImageView ivClose;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvClose;
    /**
     * Sent as the areaCode parameter by setSelectCity.
     */
    private String areaCode;
    private LinearLayout llBottom;
    /**
     * Only tested for blankness: a blank id shows the two-button bar, and any other value shows
     * the single close text instead.
     */
    private String orderId;

    public OutSendListDialog(Activity context, AddressListSelecte2Bean.DatasBean beans,
                             String areaCode, String orderId, OnMoveGoodsListener onMoveGoodsListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onMoveGoodsListener = onMoveGoodsListener;
        this.areaCode = areaCode;
        this.orderId = orderId;
        LogUtil.e("getToAreaCode()", areaCode);
    }

    public OutSendListDialog(Activity context, AddressListSelecte2Bean.DatasBean beans,
                             String areaCode, String orderId, OnSaveOrChangeListener onSaveOrChangeListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onSaveOrChangeListener = onSaveOrChangeListener;
        this.areaCode = areaCode;
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_send);
        initView();
    }

    private void initView() {
        ivClose = (ImageView) this.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvLeft = (TextView) this.findViewById(R.id.tv_left);
        tvRight = (TextView) this.findViewById(R.id.tv_right);
        rv = (RecyclerView) this.findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        // The adapter holds the cart list itself, so the DatasBean passed in must carry a non-null
        // currentCart.
        rv.setAdapter(new OutSendAdapter(context, beans.getCurrentCart()));
        tvClose = (TextView) this.findViewById(R.id.tv_close);
        tvClose.setOnClickListener((v) -> {
            this.dismiss();
        });
        llBottom = (LinearLayout) this.findViewById(R.id.ll_bottom);

        // Each branch sets both views, so exactly one of the bottom bar and the close text is
        // visible.
        if (StringUtils.isBlank(orderId)) {
            llBottom.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);
        }
        // Runs after the views are found because it writes labels and listeners onto tvLeft and
        // tvRight.
        initData();
    }

    private void initData() {
        LogUtil.e("getOrderInfo", "" + beans.getCurrentCart().size());
        LogUtil.e("getOrderInfo", "" + beans.getOrderInfoItemNum());

        // Cases are checked in order: a single-item order wins first; otherwise equal cart and
        // order counts give close plus reselect; otherwise a surplus of order items gives
        // remove-and-continue plus reselect. For example, orderInfoItemNum 3 with 1 cart entry
        // gives 3 - 1 = 2 > 0, the third case. When the cart holds more entries than the order
        // count, no branch matches and both buttons keep their layout text with no listener.
        if (onMoveGoodsListener != null) {
            if (beans.getOrderInfoItemNum() == 1) {
                tvLeft.setText("关闭");
                tvLeft.setOnClickListener((v) -> {
                    this.dismiss();
                });
                tvRight.setText("查看可配送商品");
                tvRight.setOnClickListener((v) -> {
                    // Posts the area code with what 0, whose successful reply leads to no further
                    // action, then opens the deliverable-goods list with the first cart entry's
                    // class1 and the bean's price; this assumes currentCart has at least one
                    // entry.
                    setSelectCity(0);
                    IntentUtils.ToAddressSendList(context, beans.getCurrentCart().get(0).getClass1(), beans.getPrice());
                });
            } else {
                if (beans.getCurrentCart().size() == beans.getOrderInfoItemNum()) {
                    tvLeft.setText("关闭");
                    tvLeft.setOnClickListener((v) -> {
                        this.dismiss();
                    });
                    tvRight.setText("重新选择商品");
                    tvRight.setOnClickListener((v) -> {
                        // With what 1, a successful reply dismisses the dialog and goes to the
                        // main screen through toCar.
                        setSelectCity(1);
                    });
                } else {
                    if (beans.getOrderInfoItemNum() - beans.getCurrentCart().size() > 0) {
                        tvLeft.setText("移除商品继续购买");
                        tvLeft.setOnClickListener((v) -> {
                            // Dismisses before calling the listener, so the listener runs with the
                            // dialog already closed.
                            this.dismiss();
                            onMoveGoodsListener.OnMoveGoodsClick();
                        });
                        tvRight.setText("重新选择商品");
                        tvRight.setOnClickListener((v) -> {
                            setSelectCity(1);
                        });
                    }
                }
            }
        } else {
            if (onSaveOrChangeListener != null) {
                tvLeft.setText("仍然保存地址");
                tvLeft.setOnClickListener((v) -> {
                    // Reports "save" before closing; the right button does the same with "change".
                    onSaveOrChangeListener.OnSaveOrChangeClick("save");
                    this.dismiss();
                });
                tvRight.setText("修改地址");
                tvRight.setOnClickListener((v) -> {
                    onSaveOrChangeListener.OnSaveOrChangeClick("change");
                    this.dismiss();
                });
            }

        }
    }
    /**
     * Starts MainActivity, finishes the host activity and then calls MainActivity.toBottomView(3);
     * the select-city reply handler calls it after a successful what 1 request.
     */
    private void toCar(){
        Intent intent = new Intent(context,MainActivity.class);
        context.startActivity(intent);
        context.finish();
        MainActivity.toBottomView(3);
    }
    private void toWeb(){
        Intent intent = new Intent(context,BaseWebActivity.class);
        intent.putExtra("url",beans.getNavigateTo());
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is routed here; the other views use lambdas set in initView and
        // initData.
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }


    public interface OnMoveGoodsListener {
        void OnMoveGoodsClick();
    }
    public interface OnSaveOrChangeListener {
        void OnSaveOrChangeClick(String msg);
    }


    /**
     * Posts areaCode to the select-city URL; what is passed through to httpListener and decides
     * what a successful reply does.
     */
    private void setSelectCity(int what) {
        Request<String> request = NoHttp.createStringRequest(YUHttpUrls.URL_SET_SELECT_CITY, RequestMethod.POST);
        request.add("areaCode", areaCode);
        YUCallServer.getRequestInstantce().add(context, what, request, httpListener, true, true);
    }

    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("newcityselect", response.get());
            // A blank body, or a parse that yields null, ends handling with no message shown.
            if (StringUtils.isBlank(response.get())) {
                return;
            }
            BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
            });
            if (bean == null) {
                return;
            }

            // Outer status "0" with dataStatus 0 is the success path; a non-zero dataStatus shows
            // the datas message, and any other status shows errMsg, through toasts of types 1 and
            // 2.
            if ("0".equals(bean.getStatus())) {
                if (bean.getDataStatus() == 0) {
                    if (what == 0) {
                        return;
                    }
                    if (what == 1) {
                        // Dismisses before toCar, which finishes the host activity.
                        OutSendListDialog.this.dismiss();
                        OutSendListDialog.this.toCar();
                    }
                } else {
                    MyToastView.MakeMyToast(context, 1, bean.getDatas().getMessage());
                }

            } else {
                MyToastView.MakeMyToast(context, 2, bean.getErrMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
