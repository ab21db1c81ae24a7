/*
 * Shows the user's consignee addresses in a swipe-menu list. From it the user can add, edit,
 * delete or set a default address, and in order mode can pick an address for an order. Every
 * request goes through YUCallServer with a "what" code, and the shared httpListener dispatches
 * replies by that code: 0 loads the list, 1 sets the default, 2 deletes, 3 submits the chosen
 * address and 4 moves goods. The list reply is stored in addressListBean and handed to MyHandler,
 * which builds or refreshes the adapter. Every position-based action reads its addId from that
 * stored list, so those actions depend on a list reply having arrived first.
 */
package com.raltenia.xhlpw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.adapter.AddressListAdapter;
import com.raltenia.xhlpw.adapter.OutSendListDialog;
import com.raltenia.xhlpw.base.BaseActivity;
import com.raltenia.xhlpw.bean.AddressListBean;
import com.raltenia.xhlpw.bean.AddressListSelecte2Bean;
import com.raltenia.xhlpw.bean.AddressUpdataBean;
import com.raltenia.xhlpw.bean.BaseContentBean;
import com.raltenia.xhlpw.dialog.AddressListDeleteDialog;
import com.raltenia.xhlpw.interfaces.AddressEditListener;
import com.raltenia.xhlpw.interfaces.BaseItemClickListener;
import com.raltenia.xhlpw.internet.YUCallServer;
import com.raltenia.xhlpw.internet.YUHttpListener;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.BaseHandler;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.raltenia.xhlpw.views.MyToastView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 选择收获地址
 *
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener, AddressEditListener,
        BaseItemClickListener, AddressListDeleteDialog.OnDeleteListAddressListener {
    /**
     * Intent extra key. initIntent matches its value against LISTTYPE_ORDER or LISTTYPE_USER to
     * choose the mode.
     */
    public static final String LISTTYPE = "type";

    private ImageView back;
    private TextView tvTitle;
    /**
     * Replaced on each list reply, before its status is checked. It stays null until the first
     * what=0 reply, and the swipe menu, item and edit callbacks all index into its consignee
     * address list.
     */
    private AddressListBean addressListBean = null;
    private SwipeMenuRecyclerView swipeMenuRecyclerView;
    private SwipeMenuCreator mSwipeMenuCreator;
    private LinearLayout layoutNull;
    private ImageView ivHeadNull;
    private TextView tvContentNull;
    private RelativeLayout rlList;
    private TextView tvAdd;
    private AddressListAdapter addressListAdapter = null;
    /**
     * True only when the "type" extra is LISTTYPE_ORDER. It is passed to the adapter constructor,
     * which runs once; initIntent sets it in initView, before onResume requests the list.
     */
    public Boolean IsTrade = false;
    public static final String LISTTYPE_USER = "user";//个人中心
    public static final String LISTTYPE_ORDER = "order";//订单
    private String listType;
    private String orderId;//订单号
    /**
     * Used as the request code when order mode opens the editor. onActivityResult compares the
     * returned resultCode with this same value, 200.
     */
    public static int KEY_ADDRESS_CODE = 200;

    /**
     * Position last tapped in order mode. The what=3 and what=4 replies use it to pick the address
     * for the edit bundle, the dialog area code and the resubmission.
     */
    private int index;

    /**
     * List refreshes are posted here as message 0, so adapter creation and updates run in
     * handleMessage.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("管理收货地址");

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvAdd = (TextView) findViewById(R.id.tv_add_address_orange);
        tvAdd.setOnClickListener(this);
        
        tvAddAddress = (TextView) findViewById(R.id.go_shop);
        tvAddAddress.setText("新建地址");
        tvAddAddress.setOnClickListener(this);

        layoutNull = (LinearLayout) findViewById(R.id.ll_null_data);
        ivHeadNull = (ImageView) findViewById(R.id.iv_head_null);
        ivHeadNull.setImageResource(R.drawable.img_empty_address);
        tvContentNull = (TextView) findViewById(R.id.tv_content_null);
        tvContentNull.setText("您暂无收货地址哦…");

        rlList = (RelativeLayout) findViewById(R.id.rl_list);

        // initSwipeMenu has to come first because initRecycleView installs mSwipeMenuCreator; in
        // the other order a null creator would be set.
        initSwipeMenu();
        initRecycleView();
        initIntent();
    }

    /**
     * If the extras or the "type" key are missing, listType stays null and IsTrade stays false. A
     * value that matches neither constant also leaves IsTrade false. orderId is read only when
     * "type" is present.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(LISTTYPE) != null) {
                listType = getIntent().getExtras().getString(LISTTYPE);
                switch (listType) {
                    case LISTTYPE_ORDER:
                        IsTrade = true;
                        break;
                    case LISTTYPE_USER:
                        IsTrade = false;
                        break;
                }
                // A non-null orderId switches setAddressData to the change endpoint and adds it as
                // a parameter.
                if (getIntent().getExtras().getString("orderId") != null) {
                    orderId = getIntent().getExtras().getString("orderId");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so returning from AddressAddChangeActivity shows
        // the added or edited address.
        requetAddressList();
    }

    private TextView tvAddAddress;

    @Override
    protected void initData() {
        super.initData();
    }

    private void initRecycleView() {
        swipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycle);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // Single span with 30 pixels between rows and no edge spacing.
        swipeMenuRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 30, false));
        swipeMenuRecyclerView.setHasFixedSize(true);
        swipeMenuRecyclerView.setNestedScrollingEnabled(false);
        // 设置菜单创建器。
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    /**
     * Creates the creator once. Each row gets two right-side items in this order: index 0 "set
     * default" and index 1 "delete". mMenuItemClickListener depends on this order through
     * menuBridge.getPosition().
     */
    private void initSwipeMenu() {
        {
            if (mSwipeMenuCreator == null) {
                mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
                    int width = DensityUtil.dp2px(56);
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so both items fill the row
                    // height; the width is 56dp converted to pixels.
                    int height = -1;

                    SwipeMenuItem setDefaultItem = new SwipeMenuItem(this);
                    setDefaultItem.setBackgroundColor(getResources().getColor(R.color.color_B4BABF));
                    setDefaultItem.setWidth(width);
                    setDefaultItem.setHeight(height);
                    setDefaultItem.setTextColor(getResources().getColor(R.color.color_white));
                    setDefaultItem.setTextSize(13);
                    setDefaultItem.setText("设为默认");
                    rightMenu.addMenuItem(setDefaultItem);// 在Item右侧添加一个菜单。

                    SwipeMenuItem deleteItem = new SwipeMenuItem(this);
                    deleteItem.setBackgroundColor(getResources().getColor(R.color.base_orange));
                    deleteItem.setWidth(width);
                    deleteItem.setTextColor(getResources().getColor(R.color.color_white));
                    deleteItem.setTextSize(13);
                    deleteItem.setText("删除");
                    deleteItem.setHeight(height);
                    rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
                };

            }
        }
    }

    /**
     * Closes the open menu before acting. Index 0 sends set-default straight away. Index 1 first
     * asks for confirmation through AddressListDeleteDialog, which calls OnDeleteListLister back
     * with the same adapterPosition.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();

        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        if (menuPosition == 0) {
            requestSetDefault(adapterPosition);
        } else if (menuPosition == 1) {
            AddressListDeleteDialog deleteDialog = new AddressListDeleteDialog(AddressListActivity.this, adapterPosition, this);
            deleteDialog.show();
        }
    };

    @Override
    public void OnDeleteListLister(int position) {
        requestDelete(position);
    }

    /**
     * 删除我的收获地址
     *
     * @param position
     */
    private void requestDelete(int position) {
        // The position indexes the current addressListBean list; the reply comes back as what=2
        // and is handled together with set-default.
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_DELETE, RequestMethod.POST);
        stringRequest.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        YUCallServer.getRequestInstantce().add(this, 2, stringRequest, httpListener, false, true);
    }

    /**
     * 移库订单处理
     */
    private void requestMoveGoods() {
        // Sends no parameters. It is triggered from the OutSendListDialog callback, and its reply
        // is handled as what=4.
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_MOVE_GOODS_LIST, RequestMethod.POST);
        YUCallServer.getRequestInstantce().add(this, 4, stringRequest, httpListener, false, true);
    }

    /**
     * 设置默认地址
     *
     * @param position
     */
    private void requestSetDefault(int position) //设为默认
    {
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_SET_DEFAULT, RequestMethod.POST);
        // The reply comes back as what=1; on success the list is reloaded so the new default
        // appears.
        stringRequest.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        stringRequest.add("selectDefault", true);
        YUCallServer.getRequestInstantce().add(this, 1, stringRequest, httpListener, false, true);
    }

    /**
     * 提交选择的地址
     *
     * @param position
     */
    private void setAddressData(int position) {
        Request<String> stringRequest = null;
        // With no orderId the plain set-address endpoint is used. Otherwise the change endpoint is
        // used and orderId is added. Both replies arrive as what=3.
        if (StringUtils.isBlank(orderId)) {
            stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_SEND_ORDER_WRITE_SET_ADDRESS, RequestMethod.POST);
        } else {
            stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_SEND_ORDER_WRITE_SET_ADDRESS_CHANGE, RequestMethod.POST);
            stringRequest.add("orderId", orderId);
        }
        stringRequest.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        YUCallServer.getRequestInstantce().add(this, 3, stringRequest, httpListener, false, true);
    }

    /**
     * 获取收获地址列表
     */
    private void requetAddressList() {
        Request<String> stringRequest = NoHttp.createStringRequest(YUHttpUrls.URL_ADDRESS_LIST, RequestMethod.POST);
        // what=0 is the only code that replaces addressListBean and refreshes the adapter.
        YUCallServer.getRequestInstantce().add(this, 0, stringRequest, httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address_orange:
            // Both add buttons open the editor in add mode with an empty id. User mode starts it
            // plainly; order mode starts it for a result so that onActivityResult can close this
            // screen.
            case R.id.go_shop:
                Intent intent = new Intent(this, AddressAddChangeActivity.class);
                intent.putExtra("addressid", "");
                intent.putExtra("addresstype", "addresstypeadd"); //新建收货地址
                LogUtil.e(getLocalClassName(), listType);
                switch (listType) {
                    case LISTTYPE_USER:
                        startActivity(intent);
                        break;
                    case LISTTYPE_ORDER:
                        startActivityForResult(intent, KEY_ADDRESS_CODE);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the resultCode is checked: a child returning 200 closes this screen, and any other
        // result leaves it open to reload on resume.
        if (resultCode == KEY_ADDRESS_CODE) {
            finish();
        }
    }

    @Override
    public void onAddressEditLister(int position, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("addressid", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId() + "");
        bundle.putString("addresstype", "addresstypeedit");
        startActivity(AddressAddChangeActivity.class, bundle, false);
    }

    @Override
    public void onItemClick(int position) {
        // Taps do something only in order mode. The region fields of the tapped address go into
        // UserConfig immediately, before the submit reply arrives, whatever that reply turns out
        // to be.
        if (listType.equals(LISTTYPE_ORDER)) {
            index = position;
            setAddressData(position);

            UserConfig.getInstantce().setProvince(addressListBean.getDatas().getConsigneeAddress().get(index).getToState());
            UserConfig.getInstantce().setCity(addressListBean.getDatas().getConsigneeAddress().get(index).getToCity());
            UserConfig.getInstantce().setArea(addressListBean.getDatas().getConsigneeAddress().get(index).getToArea());
            UserConfig.getInstantce().setAreaCode(addressListBean.getDatas().getConsigneeAddress().get(index).getToAreaCode());
        }
    }

    /**
     * 接口处理
     */
    private YUHttpListener<String> httpListener = new YUHttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("addressList", response.get());
            // Every reply is logged, then routed by the what code given to the request.
            switch (what) {
                case 0:
                    // The UI changes only when both status and dataStatus are the string "0". A
                    // non-empty list shows the recycler and posts message 0; a null or empty list
                    // shows the empty layout instead. Any other status leaves the views as they
                    // were, even though addressListBean has already been replaced.
                    if (!StringUtils.isBlank(response.get())) {
                        addressListBean = JSON.parseObject(response.get(), new TypeReference<AddressListBean>() {
                        });
                        if (addressListBean != null) {
                            if ("0".equals(addressListBean.getStatus())) {
                                if ("0".equals(addressListBean.getDataStatus())) {
                                    if (addressListBean.getDatas().getConsigneeAddress() != null &&
                                            addressListBean.getDatas().getConsigneeAddress().size() > 0) {
                                        swipeMenuRecyclerView.setVisibility(View.VISIBLE);
                                        layoutNull.setVisibility(View.GONE);

                                        myHandler.sendEmptyMessage(0);
                                    } else {
                                        swipeMenuRecyclerView.setVisibility(View.GONE);
                                        layoutNull.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    break;

                // Set-default and delete share one reply shape. On success a type 0 toast is shown
                // and the list is reloaded. Any other dataStatus shows the server message as a
                // type 1 toast, and any other status shows errMsg.
                case 1:
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 0, addressUpdataBean.getDatas().getMessage());
                                    requetAddressList();
                                } else {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getErrMsg());
                            }
                        }
                    }
                    break;

                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressListSelecte2Bean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressListSelecte2Bean>() {
                        });
                        // Here dataStatus is an int. 0 closes the screen. 1 opens the editor for
                        // the address at index, with the server notice passed as "tips". 204 opens
                        // OutSendListDialog. Any other value shows the server message.
                        if ("0".equals(addressUpdataBean.getStatus())) {
                            if (addressUpdataBean.getDataStatus() == 0) {
                                finish();
                            }else if (addressUpdataBean.getDataStatus() == 1)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("addressid",
                                        "" + addressListBean.getDatas().getConsigneeAddress().get(index).getAddId());
                                bundle.putString("addresstype", "addresstypeedit"); //修改收货地址
                                bundle.putString("tips", addressUpdataBean.getDatas().getAddressOpNotice());
                                startActivity(AddressAddChangeActivity.class, bundle, false);
                            }
                            else if (addressUpdataBean.getDataStatus() == 204)
                            {
                                // The dialog gets the reply data and the area code of the address
                                // at index. Its move callback sends what=4.
                                new OutSendListDialog(AddressListActivity.this,
                                        addressUpdataBean.getDatas(),
                                        "" + addressListBean.getDatas().getConsigneeAddress().get(index).getToAreaCode(),
                                        "",
                                        new OutSendListDialog.OnMoveGoodsListener() {
                                            @Override
                                            public void OnMoveGoodsClick() {
                                               //移库
                                                requestMoveGoods();
                                            }
                                        }
                                ).show();
                            }
                            else{
                                MyToastView.MakeMyToast(AddressListActivity.this,1,addressUpdataBean.getDatas().getMessage());
                            }
                        } else {
                            MyToastView.MakeMyToast(AddressListActivity.this, 2, addressUpdataBean.getErrMsg());
                        }
                    }
                    break;

                // When dataStatus is 0, the address at index is submitted again as what=3. That
                // can reopen the dialog if the server answers 204 once more. Any other dataStatus
                // still uses a type 0 toast.
                case 4: //订单处理
                    LogUtil.e("removeGoods", response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (baseContentBean != null) {
                            if ("0".equals(baseContentBean.getStatus())) {
                                if (baseContentBean.getDataStatus() == 0) {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 0, baseContentBean.getDatas().getMessage());
                                    setAddressData(index);
                                } else {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 0, baseContentBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressListActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }

                    break;
            }
        }

        // Failed requests produce no message and leave the screen unchanged.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Bound to this activity through BaseHandler. Message 0 creates the adapter on the first
     * successful list, with this activity as both the edit and the item listener, and every later
     * message passes the new list to upData.
     */
    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int code) {
            switch (msg.what) {
                case 0:
                    if (addressListAdapter == null) {
                        addressListAdapter = new AddressListAdapter(AddressListActivity.this,
                                addressListBean.getDatas().getConsigneeAddress(), AddressListActivity.this, AddressListActivity.this, IsTrade);
                        swipeMenuRecyclerView.setAdapter(addressListAdapter);
                    } else {
                        addressListAdapter.upData(addressListBean.getDatas().getConsigneeAddress());
                    }
                    break;
            }
        }
    }
}
