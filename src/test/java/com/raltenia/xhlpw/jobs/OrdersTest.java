/*
 * Drives the app's order screens under Robolectric against the server set up by AppHost, covering
 * the order list, order detail, order changes, refunds, buying again, reviews, logistics and
 * e-cards. Each test builds its own orders through order(). Its first call in a test instance logs
 * a new user in through the app, copies that session id into sid and adds an address. Every call
 * then buys one item by posting straight to the server, and can also pay for it with a gift card.
 * post() sends the sid cookie and replaces sid from every reply, so the test and the app stay on
 * one server session. Screens are opened with start() and checked through AppHost lookups by view
 * id or by visible text.
 */
package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.activity.OrderListActivity;
import com.raltenia.xhlpw.activity.ChangeOrderActivity;
import com.raltenia.xhlpw.activity.OrderDetailActivity;
import com.raltenia.xhlpw.activity.WuLiuActivity;
import com.raltenia.xhlpw.activity.AddressListActivity;
import com.raltenia.xhlpw.activity.CakeCardActivity;
import com.raltenia.xhlpw.activity.EHekaChoiceActivity;
import com.raltenia.xhlpw.activity.EvaluateSucceedActivity;
import com.raltenia.xhlpw.activity.EvaluatedGoodsListActivity;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.MessageCardQuickActivity;
import com.raltenia.xhlpw.activity.PayChoiceNewActivity;
import com.raltenia.xhlpw.activity.ShopcarNewActivity;
import com.raltenia.xhlpw.dialog.BuyAgainListDialog;
import com.raltenia.xhlpw.dialog.CloseHeKaDialog;
import com.raltenia.xhlpw.dialog.TuikuanDetaiDialog;
import com.raltenia.xhlpw.dialog.UrgeRemarkDialog;
import com.raltenia.xhlpw.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Static, so the count carries over across test instances in one JVM; it is incremented before
     * formatting, so each login gets a fresh number, e.g. a value of 7 is zero-padded to seven
     * digits after the fixed prefix.
     */
    private static int users;
    /**
     * Empty means this instance has not logged in yet; JUnit 4 builds a new instance for every
     * test, so each test logs in once, on its first order() call.
     */
    private String sid = "";
    /**
     * Last captured screen text, passed as the assertion message so a failure prints what was on
     * screen.
     */
    private String shown;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any launch or post.
        AppHost.pointAppAtServer();
    }

    /** Posts to the shop server in this test's session; answers the reply's Datas. */
    private JSONObject post(String path, String... kv) throws Exception {
        // kv holds alternating keys and values: {"a","1","b","x y"} becomes a=1&b=x+y; only values
        // are URL-encoded, and an odd count throws at kv[i + 1].
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.serverUrl() + path).openConnection();
        // Asking for output makes HttpURLConnection send the request as a POST once the body is
        // written.
        c.setDoOutput(true);
        // Carries the shared session; before the first login sid is empty.
        c.setRequestProperty("Cookie", "ASP.NET_SessionId=" + sid);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject r = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // sid is taken from every reply, before the status check, so later calls continue
            // whatever session the server returned.
            sid = r.getString("HuaSessionId");
            // A non-zero DataStatus fails the test, and the whole reply becomes the failure
            // message.
            assertEquals(r.toString(), 0, r.getIntValue("DataStatus"));
            // Only an object payload is returned; for any other payload this gives null, so a
            // caller that reads a field from it would throw.
            return r.get("Datas") instanceof JSONObject ? r.getJSONObject("Datas") : null;
        }
    }

    /** A new user of this test logs in through the app (the test shares its session), adds an address and buys one item now: the order id. */
    private String order(String item, boolean pay) throws Exception {
        // The login goes through its own AppHost; afterwards the app's stored session id is
        // adopted, so the direct posts below act as the same user.
        if (sid.isEmpty()) {
            AppHost login = new AppHost();
            login.launch(LoginActivity.class);
            AccountTest.smsLogin(login, String.format("1393%07d", ++users));
            sid = UserConfig.getInstantce().getHuaSessionId();
            // Added once per login so that later orders have a delivery address.
            post("/AppYanXuan/myinfoYX/AddOrUpdateAddressInfoV1", "toName", "王小花", "toMobile", "13900001111",
                    "toAreaCode", "110105", "toAddress", "建国路1号", "addCode", "1");
        }
        // Puts the item in the cart as an instant purchase; SubmitOrderV2 then turns it into an
        // order and returns its OrderId.
        post("/AppYanXuan/TradedYX/AddCart", "itemCode", item, "num", "1", "actionType", "soonBuy");
        String id = post("/AppYanXuan/TradedYX/SubmitOrderV2").getString("OrderId");
        if (pay) {
            // The gift card is validated before paying; if either step fails, post() fails the
            // test.
            post("/AppYanXuan/OrderInfoYX/ValidateLiPinKa", "orderId", id, "code", "8800002026", "password", "202611");
            post("/AppYanXuan/OrderInfoYX/PayWithOnlyGiftCard", "orderId", id);
        }
        return id;
    }

    /**
     * extras alternate between key and value; each pair becomes a string extra on the intent.
     */
    private static Activity start(AppHost h, Class<? extends Activity> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2)
            i.putExtra(extras[k], extras[k + 1]);
        return h.launch(i);
    }

    /**
     * Finds a view by its id name and reads it as a TextView.
     */
    private static String text(AppHost h, String id) {
        return ((TextView) h.view(id)).getText().toString();
    }

    /**
     * An unpaid order appears on tab 1 with a pay button, and tapping its item opens the detail
     * screen for that same order id.
     */
    @Test
    public void orderListShowsOrdersAndOpensDetail() throws Exception {
        String id = order("9030021", false);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "1");
        shown = h.screen();
        assertTrue(shown, shown.contains("香薰蜡烛礼盒") && shown.contains("去支付"));
        h.click("香薰蜡烛礼盒");
        assertTrue(h.top() instanceof OrderDetailActivity);
        assertEquals(id, text(h, "tv_order_id"));
    }

    /**
     * Cancelling in the detail screen must also show the cancelled status in the list after going
     * back; restoring the order returns it to awaiting payment.
     */
    @Test
    public void cancelInDetailRefreshesListThenRestore() throws Exception {
        order("9040011", false);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "0");
        h.click("永生玫瑰音乐盒");
        h.click("tv_cancle");
        h.click("sure");
        assertEquals("已取消", text(h, "tv_status"));
        h.back();
        assertTrue(h.top() instanceof OrderListActivity);
        assertEquals("已取消", text(h, "tv_status"));
        h.click("永生玫瑰音乐盒");
        h.click("恢复订单");
        assertEquals("待付款", text(h, "tv_status"));
    }

    @Test
    public void changeOrderSavesCardMessageAndRemarks() throws Exception {
        String id = order("9010021", false);
        AppHost h = new AppHost();
        start(h, ChangeOrderActivity.class, "orderId", id);
        h.type("et_heka", "生日快乐");
        h.type("et_bz", "请上午送达");
        assertEquals("4/200", text(h, "tv_number"));
        h.click("tv_submit");
        start(h, OrderDetailActivity.class, "orderId", id);
        assertEquals("生日快乐", text(h, "tv_heka"));
        assertEquals("请上午送达", text(h, "tv_beizhu"));
    }

    /**
     * Reads the first item of the primary clip; this throws if nothing has been copied.
     */
    private static String clip() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * A paid order on tab 2 can request a refund, and its refund entry then opens the refund
     * detail dialog.
     */
    @Test
    public void refundFromListThenShowsRefundDetail() throws Exception {
        order("9010031", true);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "2");
        h.click("申请退款");
        shown = h.screen();
        assertTrue(shown, shown.contains("退款申请已提交") && shown.contains("退款中"));
        h.click("tv_tuikuan");
        assertTrue(h.dialog() instanceof TuikuanDetaiDialog);
    }

    @Test
    public void buyAgainFromListOpensCart() throws Exception {
        order("9010041", true);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "2");
        h.click("tv_buy_again");
        shown = h.screen();
        assertTrue(shown, h.top() instanceof ShopcarNewActivity && shown.contains("清香满怀·百合花束"));
    }

    @Test
    public void listLoadsNextPageAtTheEnd() throws Exception {
        for (int i = 0; i < 6; i++)
            order("9010012", false);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "1");
        RecyclerView rv = (RecyclerView) h.view("rv_list");
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        h.settle();
        assertTrue(String.valueOf(rv.getAdapter().getItemCount()), rv.getAdapter().getItemCount() > 5);
    }

    @Test
    public void reviewsOfBoughtGoodsFromListAndDetail() throws Exception {
        String id = order("9040021", true);
        AppHost.server().deliver(id);
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "3");
        h.click("评价有礼");
        assertTrue(h.screen(), h.top() instanceof EvaluatedGoodsListActivity && h.screen().contains("永生花·星空球"));
        // Submitting an empty review is refused with a toast; with text it succeeds, and the
        // review entry disappears from the list.
        h.click("评价得积分");
        h.click("提交");
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        h.click("评价得积分");
        h.type("et_evaluate", "星空球很漂亮");
        h.click("提交");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertFalse(h.screen().contains("评价得积分"));
        // The saved review text is shown again from the order's detail screen.
        start(h, OrderDetailActivity.class, "orderId", id);
        h.click("tv_action_status");
        h.click("查看评价");
        assertTrue(h.top() instanceof EvaluateSucceedActivity);
        assertEquals("星空球很漂亮", text(h, "tv_content"));
    }

    @Test
    public void detailCopiesIdAndOpensLogisticsCardChangeAndPay() throws Exception {
        String id = order("9010021", false);
        post("/AppYanXuan/OrderInfoYX/EntryUpdateOrderV1", "orderId", id, "cardType", "0", "cardMsg", "", "remarks", "放门口");
        AppHost h = new AppHost();
        start(h, OrderDetailActivity.class, "orderId", id);
        h.click("tv_orderid_copy");
        assertEquals(id, clip());
        h.click("tv_status");
        assertTrue(h.top() instanceof WuLiuActivity);
        h.back();
        h.click("tv_change_heka");
        assertTrue(h.top() instanceof ChangeOrderActivity);
        h.back();
        h.click("去支付");
        assertTrue(h.top() instanceof PayChoiceNewActivity);
    }

    @Test
    public void deleteCancelledOrderClosesDetail() throws Exception {
        String id = order("9030011", false);
        post("/AppYanXuan/OrderInfoYX/CancelOrRestoreOrder", "action", "cancel", "orderId", id, "cancelcontent", "不想要了");
        AppHost h = new AppHost();
        start(h, OrderListActivity.class, "index", "0");
        h.click("手工巧克力礼盒");
        h.click("tv_delete");
        h.click("sure");
        shown = h.screen();
        assertTrue(shown, h.top() instanceof OrderListActivity && !shown.contains(id));
    }

    @Test
    public void buyAgainFromDetailToCartOrUnavailableNotice() throws Exception {
        String id = order("9010011", true), cake = order("9020011", true);
        AppHost h = new AppHost();
        start(h, OrderDetailActivity.class, "orderId", id);
        h.click("tv_buy_again");
        assertTrue(h.top() instanceof ShopcarNewActivity);
        post("/api/itemdetail/selectcity", "areaCode", "440104");
        start(h, OrderDetailActivity.class, "orderId", cake);
        h.click("tv_buy_again");
        assertTrue(h.dialog() instanceof BuyAgainListDialog);
        shown = h.screen();
        assertTrue(shown, shown.contains("订单中的商品暂时都无法购买") && shown.contains("知道了"));
        post("/api/itemdetail/selectcity", "areaCode", "110105");
    }

    @Test
    public void changeOrderAddressFromAddressList() throws Exception {
        String id = order("9010031", false);
        post("/AppYanXuan/myinfoYX/AddOrUpdateAddressInfoV1", "toName", "李雷", "toMobile", "13900002222",
                "toAreaCode", "110105", "toAddress", "人民路9号", "addCode", "1");
        AppHost h = new AppHost();
        start(h, ChangeOrderActivity.class, "orderId", id);
        h.click("rl_address");
        assertTrue(h.top() instanceof AddressListActivity);
        h.click("人民路9号");
        assertTrue(h.top() instanceof ChangeOrderActivity);
        assertTrue(text(h, "tv_address"), text(h, "tv_address").contains("人民路9号"));
        start(h, OrderDetailActivity.class, "orderId", id);
        assertTrue(text(h, "tv_buyer"), text(h, "tv_buyer").contains("人民路9号"));
    }

    @Test
    public void changeOrderQuickMessageThenNoCardAfterConfirm() throws Exception {
        String id = order("9010041", false);
        AppHost h = new AppHost();
        start(h, ChangeOrderActivity.class, "orderId", id);
        h.click("tv_quick");
        assertTrue(h.top() instanceof MessageCardQuickActivity);
        h.click("生日快乐，岁岁平安");
        assertEquals("生日快乐，岁岁平安", text(h, "et_heka"));
        h.click("无需贺卡");
        assertTrue(h.dialog() instanceof CloseHeKaDialog);
        h.click("需要贺卡");
        assertTrue(h.view("ll_heka_zz").isShown());
        h.click("无需贺卡");
        h.click("不需要了");
        assertFalse(h.screen().contains("et_heka"));
        h.click("tv_submit");
        start(h, OrderDetailActivity.class, "orderId", id);
        assertFalse(h.screen().contains("生日快乐，岁岁平安"));
    }

    @Test
    public void chocolatePlaqueFromChangeOrder() throws Exception {
        String id = order("9020021", false);
        AppHost h = new AppHost();
        start(h, ChangeOrderActivity.class, "orderId", id);
        h.click("选填");
        assertTrue(h.top() instanceof CakeCardActivity);
        assertEquals("请输入巧克力牌内容，8个字以内", ((EditText) h.view("et_content")).getHint().toString());
        h.click("tv_save");
        assertTrue(h.screen().contains("请填写巧克力牌"));
        h.type("et_content", "永远爱你啊永远爱你");
        h.click("tv_save");
        shown = h.screen();
        assertTrue(shown, h.top() instanceof CakeCardActivity && shown.contains("不能超过8个字"));
        h.click("永远爱你");
        h.click("tv_save");
        assertTrue(h.top() instanceof ChangeOrderActivity);
        start(h, OrderDetailActivity.class, "orderId", id);
        shown = h.screen();
        assertTrue(shown, shown.contains("巧克力牌：永远爱你"));
    }

    @Test
    public void logisticsNewestFirstCopyExpandAndUrgeWithRemark() throws Exception {
        String id = order("9040011", true);
        AppHost h = new AppHost();
        start(h, WuLiuActivity.class, "orderId", id);
        RecyclerView rv = (RecyclerView) h.view("recycleWuliu");
        // The first child of the detail container is the newest entry.
        TextView first = (TextView) ((android.view.ViewGroup) rv.findViewById(com.raltenia.xhlpw.R.id.linearDetail))
                .getChildAt(0).findViewById(com.raltenia.xhlpw.R.id.wuliu_detaile);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("支付成功"));
        assertEquals(h.top().getResources().getColor(com.raltenia.xhlpw.R.color.base_orange), first.getCurrentTextColor());
        int toasts = ShadowToast.shownToastCount();
        h.click("tv_copy");
        assertEquals("SD" + id, clip());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        h.click("展开详细信息");
        h.click("收起详细信息");
        assertEquals("展开详细信息", text(h, "tvShowMore"));
        h.click("tv_urge");
        assertTrue(h.dialog() instanceof UrgeRemarkDialog);
        h.type("et_remark", "下午三点前");
        h.click("tv_sure");
        shown = h.screen();
        assertTrue(shown, shown.contains("已为您催促花店尽快配送") && shown.contains("已催单：下午三点前"));
    }

    @Test
    public void eCardSavedToTheOrder() throws Exception {
        order("9010011", false);
        post("/AppYanXuan/TradedYX/AddCart", "itemCode", "9010012", "num", "1", "actionType", "soonBuy");
        AppHost h = new AppHost();
        start(h, EHekaChoiceActivity.class);
        h.type("et_content", "新婚快乐");
        h.type("et_by", "小明");
        h.type("et_to", "小红");
        ((RecyclerView) h.view("rv_choice")).findViewHolderForAdapterPosition(2).itemView
                .findViewById(com.raltenia.xhlpw.R.id.img).performClick();
        assertEquals(0xFFC8E6C9, ((android.graphics.drawable.ColorDrawable) h.view("rl_bg").getBackground()).getColor());
        h.click("tv_submit");
        assertNull(h.top());
        String id = post("/AppYanXuan/TradedYX/SubmitOrderV2").getString("OrderId");
        start(h, OrderDetailActivity.class, "orderId", id);
        assertEquals("新婚快乐", text(h, "tv_heka"));
    }
}
