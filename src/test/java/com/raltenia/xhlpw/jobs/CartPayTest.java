/*
 * Walks a new user through the cart, checkout, payment choice, gift card and payment result
 * screens, driving the app through AppHost by view id or shown text. home clears the first-run
 * guide, consent and launch dialogs. cartWithRoses logs in with a fresh phone number and puts one
 * rose bouquet priced 199 in the standalone cart, and toCheckout raises it to 2. submit then adds
 * an address and places the order, storing its number in orderId. payIntent needs that number to
 * reopen the order's payment, result or detail screens directly. Each test starts from a new user,
 * so carts and orders never carry over between tests.
 */
package com.raltenia.xhlpw.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.raltenia.xhlpw.activity.AddressListActivity;
import com.raltenia.xhlpw.activity.CakeCardActivity;
import com.raltenia.xhlpw.activity.EHekaChoiceActivity;
import com.raltenia.xhlpw.activity.MainActivity;
import com.raltenia.xhlpw.activity.MessageCardQuickActivity;
import com.raltenia.xhlpw.activity.OrderDetailActivity;
import com.raltenia.xhlpw.activity.OrderWriteActivity;
import com.raltenia.xhlpw.activity.PayChoiceNewActivity;
import com.raltenia.xhlpw.activity.PayGiftCardActivity;
import com.raltenia.xhlpw.activity.PayResultActivity;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.activity.ShopcarNewActivity;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Cart, checkout, payment choice, gift card and payment result. */
@RunWith(RobolectricTestRunner.class)
public class CartPayTest {
    /**
     * Counter shared by every test in the class and folded into each generated phone number, so
     * two numbers taken within the same microsecond still differ.
     */
    private static int phones;
    /** The order this test made through the checkout. */
    private String orderId;
    /**
     * Set by submit or read from the payment choice screen, and needed by payIntent; it stays null
     * until one of these runs.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    /** The launcher as after a first run: guide, consent, update and coupon dialogs dismissed; or the coupons taken by logging in. */
    private void home(String couponsFor) {
        host.launch(MainActivity.class);
        host.click("tv_in");
        host.click("tv_agree");
        // The bound of 5 stops the loop if a dialog keeps reappearing. Any dialog other than the
        // coupon popup is cancelled with tv_cancle. The popup is either closed, or used once to
        // claim coupons by logging in; couponsFor is then cleared, so a popup that shows again is
        // simply closed.
        for (int i = 0; i < 5 && host.dialog() != null; i++) {
            if (!host.dialog().getClass().getSimpleName().equals("HomePopDialog")) {
                host.click("tv_cancle");
            } else if (couponsFor == null) {
                host.click("iv_close");
            } else {
                host.click("tv_lingqu");
                AccountTest.smsLogin(host, couponsFor);
                couponsFor = null;
            }
        }
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * host.view signals an id or text it cannot find with IllegalArgumentException, which is read
     * here as not shown, as is a null view.
     */
    private boolean shown(String id) {
        try {
            return host.view(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Class<?> top() {
        return host.top().getClass();
    }

    /** A new user logs in from the cart tab (or from the home coupons) and puts a rose bouquet in the cart: the standalone cart opens. */
    private void cartWithRoses(boolean coupons) {
        // Builds "1391" plus seven digits, an 11-digit number. For example, a sum modulo 10000000
        // of 1234567 gives 13911234567, and 42 is zero-padded to 13910000042.
        String phone = String.format("1391%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
        home(coupons ? phone : null);
        host.click("car");
        // With coupons the user already logged in through the home popup. Without them the empty
        // cart tab offers its own login button.
        if (!coupons) {
            host.click("tv_null_car_login");
            AccountTest.smsLogin(host, phone);
        }
        host.click("一往情深·11枝红玫瑰");
        host.click("tv_add_shopcar");
        // Confirming the add-to-cart dialog must leave the standalone cart in front; later steps
        // click cart views and rely on that.
        host.click("tv_sure");
        assertEquals(ShopcarNewActivity.class, top());
    }

    /** From the cart with roses: 2 of them to checkout. */
    private void toCheckout() {
        // tv_add raises the single bouquet to 2, which makes the 398 order total that the payment
        // checks expect.
        host.click("tv_add");
        host.click("tv_shopping");
        assertEquals(OrderWriteActivity.class, top());
    }

    /** On checkout: a new default address, submit; the payment choice opens. */
    private void submit() {
        host.click("tv_submit");
        // Submitting before an address exists is refused first. This is also what proves the user
        // is new.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        host.click("rl_address");
        host.click("tv_add_address_orange");
        host.type("et_name", "张三");
        host.type("et_phone", "13912345678");
        host.type("et_address_detail", "长安街1号");
        host.click("linear_address");
        host.click("北京");
        host.click("东城区");
        // cb_default makes the new address the default, so checkout returns with it filled in and
        // the second submit can go through.
        host.click("cb_default");
        host.click("tv_submit");
        assertEquals(OrderWriteActivity.class, top());
        host.click("tv_submit");
        // tv_sure confirms the submit dialog. Only then does the payment choice screen open and
        // show the order number.
        host.click("tv_sure");
        assertEquals(PayChoiceNewActivity.class, top());
        orderId = text("order_num");
    }

    /** A new user's unpaid order of 398, and its payment choice in front. */
    private void payChoice() {
        cartWithRoses(false);
        toCheckout();
        submit();
    }

    private Intent payIntent(Class<? extends Activity> cls, String amount) {
        // The extras carry the order number and amount that the payment result, choice and detail
        // screens are opened with in these tests.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("orderId", orderId).putExtra("orderAmount", amount);
    }

    @Test
    public void cartLinesQuantitiesSelectionAndDelete() {
        cartWithRoses(false);
        assertTrue(shown("back"));
        assertEquals("一往情深·11枝红玫瑰", text("tv_name"));
        assertEquals("199", text("tv_final_price"));
        host.click("tv_add");
        assertEquals("2", text("tv_num"));
        assertEquals("398", text("tv_final_price"));
        host.click("tv_reduce");
        host.click("tv_reduce");
        // The second reduce would go below 1, so it is refused with a toast and the total stays at
        // one bouquet's 199.
        assertEquals("该商品最少购买1件", ShadowToast.getTextOfLatestToast());
        assertEquals("199", text("tv_final_price"));
        host.click("iv_check");
        // Unchecking the only line leaves nothing selected, and the total drops to 0. Select-all
        // then restores 199.
        assertEquals("0", text("tv_final_price"));
        host.click("ll_all_selected");
        assertEquals("199", text("tv_final_price"));
        host.click("tv_delete");
        host.click("tv_sure");
        assertTrue(shown("购物车空空如也"));
        host.click("back");
        // Back from the emptied standalone cart returns to the product page the bouquet was added
        // from.
        assertEquals(ProductDetailActivity.class, top());
    }

    private void addCake() {
        host.click("鲜果奶油蛋糕 8寸");
        host.click("tv_add_shopcar");
        // The add-to-cart confirmation dialog is answered only when one appears, since this helper
        // is used from both the cart and checkout paths.
        if (host.dialog() != null)
            host.click("tv_sure");
    }

    private String dialog() {
        return host.dialog() == null ? null : host.dialog().getClass().getSimpleName();
    }

    @Test
    public void deliveryAreaMakesCakeUnavailableAndClearRemovesIt() {
        cartWithRoses(false);
        addCake();
        // 437 is the bouquet's 199 plus 238 for the cake. After an out-of-area city is picked, the
        // cake is no longer counted and the total falls back to 199.
        assertEquals("437", text("tv_final_price"));
        host.click("tv_address");
        host.click("浙江");
        host.click("杭州市");
        host.click("西湖区");
        assertEquals("杭州市", text("tv_address"));
        assertEquals("当前城市暂不配送", text("tv_tips"));
        assertEquals("199", text("tv_final_price"));
        host.click("tv_clear");
        host.click("tv_sure");
        // Clear, confirmed by tv_sure, removes only the unavailable cake; the bouquet line stays.
        assertFalse(shown("鲜果奶油蛋糕 8寸"));
        assertEquals("一往情深·11枝红玫瑰", text("tv_name"));
    }

    @Test
    public void tabCartHasNoBackButtonAfterStandaloneCart() {
        home(null);
        host.click("rl_shopcar");
        assertEquals(ShopcarNewActivity.class, top());
        // The cart opened from rl_shopcar is standalone and has a back button. The same screen as
        // a tab, reached after going back, has none.
        assertTrue(shown("back"));
        host.back();
        host.click("car");
        assertTrue(shown("tv_null_car_login"));
        assertFalse(shown("back"));
        host.click("tv_refresh");
        assertEquals(MainActivity.class, top());
    }

    @Test
    public void checkoutMakesTheOrderAndLeavingAsks() {
        cartWithRoses(false);
        toCheckout();
        host.click("iv_back");
        // Leaving checkout asks first. The tv_sure button of that dialog keeps checkout in front,
        // so submit can continue on the same screen.
        assertEquals("OrderCancelDialog", host.dialog().getClass().getSimpleName());
        host.click("tv_sure");
        assertEquals(OrderWriteActivity.class, top());
        submit();
        // Two bouquets at 199 make 398, shown both as the price and on the Alipay pay button,
        // which is the default method.
        assertEquals("¥398", text("price"));
        assertEquals("支付宝支付  ¥398", text("tv_pay"));
    }

    @Test
    public void checkoutCardMessageHelpPlaqueAndInvoice() {
        cartWithRoses(false);
        addCake();
        host.click("tv_shopping");
        assertEquals(OrderWriteActivity.class, top());
        host.click("tv_quick");
        host.click("生日快乐，岁岁平安");
        assertEquals("生日快乐，岁岁平安", text("et_heka"));
        host.click("tv_heka_help");
        assertEquals("HeKaHelpDialog", host.dialog().getClass().getSimpleName());
        host.back();
        host.click("ll_qkl_card");
        assertEquals(CakeCardActivity.class, top());
        host.type("et_content", "宝贝生日快乐");
        host.click("tv_save");
        assertEquals(OrderWriteActivity.class, top());
        assertEquals("宝贝生日快乐", text("tv_card_content"));
        assertFalse(shown("et_bill_head"));
        host.click("cb_invoice");
        assertTrue(shown("et_bill_head"));
    }

    @Test
    public void checkoutOutOfAreaAddressCouponDeliveryTimeAndBuyer() {
        // Passing true logs in through the home coupon popup, so this user holds coupons when
        // checkout lists them.
        cartWithRoses(true);
        addCake();
        host.click("tv_shopping");
        host.click("rl_address");
        host.click("tv_add_address_orange");
        host.type("et_name", "李四");
        host.type("et_phone", "13912345679");
        host.type("et_address_detail", "西湖路1号");
        host.click("linear_address");
        host.click("浙江");
        host.click("杭州市");
        host.click("西湖区");
        host.click("tv_submit");
        // Saving a Zhejiang address while the cake is in the order brings up the out-of-area list.
        // Its left button goes to the address list, and choosing the same address shows the list
        // again, now naming the cake.
        assertEquals("OutSendListDialog", dialog());
        host.click("tv_left");
        assertEquals(AddressListActivity.class, top());
        host.click("李四");
        assertEquals("OutSendListDialog", dialog());
        assertEquals("[cake]鲜果奶油蛋糕 8寸", text("tv_name"));
        host.click("tv_left");
        assertEquals(OrderWriteActivity.class, top());
        // The second dismissal moves the one undeliverable item back to the cart, and checkout
        // keeps the new address.
        assertEquals("已将1件无法配送的商品移回购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("浙江 杭州市 西湖区 西湖路1号", text("tv_address"));
        assertFalse(shown("鲜果奶油蛋糕 8寸"));
        host.click("rl_coupon");
        // With only the 199 bouquet left, the coupon needing 300 is not offered. The 20-off coupon
        // for 199 brings the total to 179.
        assertFalse(shown("满300减50"));
        host.click("鲜花满199减20");
        assertEquals("-¥20", text("tv_coupon"));
        assertEquals("¥179", text("tv_total"));
        // The delivery day is three days ahead in yyyy-MM-dd. The picker label is built from the
        // month and day with leading zeros dropped by parseInt, so month "03" and day "05" give
        // 3月5日.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        host.click("rl_delivery");
        host.click(Integer.parseInt(day.substring(5, 7)) + "月" + Integer.parseInt(day.substring(8)) + "日");
        host.click("定时 10:00");
        assertEquals(day + " 定时 10:00", text("tv_delivery"));
        assertEquals("¥20", text("tv_fix_time_amount"));
        // A fixed 10:00 slot adds a 20 charge, raising the 179 total back to 199.
        assertEquals("¥199", text("tv_total"));
        host.type("et_buyer_mobile", "1391111");
        host.click("tv_submit");
        assertEquals("BuyerMobileSureDialog", dialog());
        host.click("tv_sure");
        // A 7-digit buyer mobile first asks for confirmation, then is refused after tv_sure, and
        // checkout stays in front.
        assertEquals("请输入11位数字的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderWriteActivity.class, top());
        host.type("et_buyer_mobile", "13911112222");
        host.click("tv_submit");
        host.click("tv_sure");
        assertEquals(PayChoiceNewActivity.class, top());
        assertEquals("¥199", text("price"));
        orderId = text("order_num");
        // The detail screen, opened with the stored order number, shows the chosen slot and the
        // address holder's name and phone.
        host.launch(payIntent(OrderDetailActivity.class, "199"));
        assertEquals(day + " 定时 10:00", text("tv_send_time"));
        assertTrue(text("tv_buyer").startsWith("李四 13912345679"));
    }

    @Test
    public void checkoutECardThenPaperCardAsksBeforeRewriting() {
        cartWithRoses(false);
        host.click("tv_shopping");
        host.click("电子贺卡");
        assertEquals(EHekaChoiceActivity.class, top());
        host.click("tv_submit");
        // The e-card form refuses to submit without a recipient name.
        assertEquals("请填写TA的名字", ShadowToast.getTextOfLatestToast());
        host.type("et_to", "小美");
        host.type("et_content", "节日快乐");
        host.click("tv_submit");
        assertEquals(OrderWriteActivity.class, top());
        // After an e-card is chosen, the paper card text field is hidden. Switching to the paper
        // card carries the e-card message into it.
        assertFalse(shown("et_heka"));
        host.click("纸质贺卡");
        assertEquals("节日快乐", text("et_heka"));
        host.click("tv_quick");
        host.click("爱你，不止今天");
        // Picking a quick phrase over existing card text asks before rewriting. tv_cancle leaves
        // the phrase list in front, and a second pick confirmed with tv_sure replaces the text.
        assertEquals("MessageCardReWriteDialog", dialog());
        host.click("tv_cancle");
        assertEquals(MessageCardQuickActivity.class, top());
        host.click("爱你，不止今天");
        host.click("tv_sure");
        assertEquals(OrderWriteActivity.class, top());
        assertEquals("爱你，不止今天", text("et_heka"));
    }

    @Test
    public void alipayUnpaidWechatMissingPaypalPageAndLeavingAsks() {
        payChoice();
        host.click("cb_wx");
        host.click("tv_pay");
        // No WeChat app is present, so choosing WeChat ends in a toast without leaving the screen.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        host.click("cb_paypal");
        host.click("tv_pay");
        assertEquals(BaseWebActivity.class, top());
        host.back();
        // The first back leaves the PayPal web page. The second, on the payment choice, asks
        // first, and tv_sure keeps the choice screen so Alipay can be tried.
        host.back();
        assertEquals("PayChoiceCancelDialog", host.dialog().getClass().getSimpleName());
        host.click("tv_sure");
        host.click("cb_ali");
        host.click("tv_pay");
        assertEquals(PayResultActivity.class, top());
        // Alipay is not completed here, so the result screen reports an interrupted or failed
        // payment.
        assertEquals("支付中断或支付未成功，请重新支付。", text("tv_faile"));
    }

    @Test
    public void payResultUnpaidOffersPayAgainAndOrderDetail() {
        payChoice();
        host.launch(payIntent(PayResultActivity.class, "398"));
        assertEquals("支付未成功", text("tv_title"));
        host.click("tv_pay_again");
        assertEquals(PayChoiceNewActivity.class, top());
        // Paying again reopens the payment choice for the same order number stored by submit.
        assertEquals(orderId, text("order_num"));
        host.launch(payIntent(PayResultActivity.class, "398"));
        host.click("tv_order_detail2");
        assertEquals(OrderDetailActivity.class, top());
    }

    @Test
    public void giftCardCheckedThenCombinedOrFullPayment() {
        payChoice();
        host.click("pay_lipin");
        assertEquals(PayGiftCardActivity.class, top());
        host.type("card_id", "8800001234");
        host.type("card_password", "000000");
        host.click("sure");
        // A wrong password for the card is refused with a toast, and the card screen stays open.
        assertEquals("礼品卡卡号或密码错误", ShadowToast.getTextOfLatestToast());
        host.type("card_password", "654321");
        host.click("sure");
        // This card is accepted but does not cover 398, so the combined payment dialog asks for a
        // second method. WeChat fails as not installed, sure brings the dialog back, and Alipay
        // ends unpaid.
        assertEquals("PayGiftCardZuHeDialog", dialog());
        host.click("tv_wx");
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        host.click("sure");
        host.click("tv_ali");
        assertEquals("支付未成功", text("tv_title"));
        host.launch(payIntent(PayChoiceNewActivity.class, "398"));
        host.click("pay_lipin");
        host.type("card_id", "8800005678");
        host.type("card_password", "135790");
        host.click("sure");
        // The second card covers the whole order, so a single confirmation pays it. The order then
        // shows as paid and its status as out for delivery.
        assertEquals("PayGiftCardDialog", host.dialog().getClass().getSimpleName());
        host.click("tv_sure");
        assertEquals(PayResultActivity.class, top());
        assertEquals("支付成功", text("tv_pay_result"));
        host.click("tv_order_detail");
        assertEquals(OrderDetailActivity.class, top());
        assertEquals("配送中", text("tv_status"));
        host.launch(payIntent(PayResultActivity.class, "398"));
        host.click("tv_main");
        assertEquals(MainActivity.class, top());
    }
}
