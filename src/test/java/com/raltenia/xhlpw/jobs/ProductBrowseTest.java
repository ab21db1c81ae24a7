/*
 * Exercises the catalogue screens under Robolectric on a fixed 360x640dp xhdpi screen: the
 * category tab with its sort, filter, area and paging, search and its history, product detail, the
 * offline screen and photo reviews. One AppHost per test instance drives every screen, and the
 * text() and swipe() helpers read from it. open() starts an activity straight from the application
 * context and then waits for it to settle. Tests that begin on the home screen get there through
 * AccountTest.home, and a login happens inside a flow only when a step requires it.
 */
package com.raltenia.xhlpw.jobs;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.activity.EvaluateListActivity;
import com.raltenia.xhlpw.activity.ImageEvaluateWatchActivity;
import com.raltenia.xhlpw.activity.LoginActivity;
import com.raltenia.xhlpw.activity.OrderWriteActivity;
import com.raltenia.xhlpw.activity.ProductDetailActivity;
import com.raltenia.xhlpw.activity.SearchActivity;
import com.raltenia.xhlpw.activity.ShaiDanDetailActivity;
import com.raltenia.xhlpw.activity.ShopcarNewActivity;
import com.raltenia.xhlpw.dialog.SearchDeleteDialog;
import com.raltenia.xhlpw.host.AppHost;

import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.raltenia.xhlpw.activity.NoNetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Category list, search, product detail, reviews, photo reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductBrowseTest {
    /**
     * Created again for each test, because JUnit 4 builds a new instance per test.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
     * start one from it; settle() lets the screen load before the test inspects it.
     */
    private void open(Class<? extends Activity> cls, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
        RuntimeEnvironment.getApplication().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle();
    }

    @Test
    public void categoryTabSortsFiltersAndAddsToCart() {
        AccountTest.home(host);
        host.click("xg");
        assertTrue(host.screen().contains("一往情深·11枝红玫瑰"));
        host.click("rl_add_shopcar");
        assertTrue(host.top() instanceof ShopcarNewActivity);
        host.back();
        assertEquals("已加购", text("tv_jiagou"));
        host.click("ll_jiage");
        assertEquals("159", ((TextView) host.view("tv_price")).getText().toString());
        host.click("ll_sx");
        host.click("限量款");
        assertEquals("系列", text("tv_sx"));
        String s = host.screen();
        assertTrue(s.contains("蓝色妖姬·限量") && !s.contains("感恩·康乃馨花束"));
        host.click("蛋糕");
        assertTrue(host.screen().contains("以下为全城配送蛋糕"));
        host.click("ll_address");
        // Taps go back and forth between provinces before ending on a city, so reselecting a
        // province must still end up showing that city's districts.
        for (String pick : new String[]{"广东", "广州市", "广东", "浙江", "广东", "广州市"})
            host.click(pick);
        assertTrue(host.screen().contains("越秀区"));
        host.click("深圳市");
        host.click("南山区");
        s = host.screen();
        assertTrue(s, s.contains("芒果千层蛋糕 8寸") && !s.contains("鲜果奶油蛋糕 8寸"));
        host.click("rl_add_shopcar");
        assertTrue(host.top() instanceof ShopcarNewActivity);
        assertTrue(host.screen().contains("芒果千层蛋糕 8寸"));
    }

    @Test
    public void homeThemeOpensFlowerTabFilteredByIt() {
        AccountTest.home(host);
        host.click("xg");
        host.click("蛋糕");
        host.click("jx");
        host.click("长辈鲜花");
        String s = host.screen();
        assertTrue(s, s.contains("感恩·康乃馨花束") && s.contains("清香满怀·百合花束") && !s.contains("一往情深·11枝红玫瑰"));
        assertEquals(0, ((TabLayout) host.view("tablayout")).getSelectedTabPosition());
    }

    @Test
    public void categoryListLoadsNextPageAtItsEndAndStopsAtTheLast() {
        AccountTest.home(host);
        host.click("xg");
        RecyclerView rv = (RecyclerView) host.view("rv_list");
        SmartRefreshLayout smart = (SmartRefreshLayout) host.view("smart");
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        assertTrue(smart.isLoading());
        host.settle();
        assertEquals(7, rv.getAdapter().getItemCount());
        assertFalse(smart.isLoading());
        rv.scrollBy(0, 100000);
        assertTrue(host.screen().contains("粉雪·洋桔梗花束"));
        rv.scrollBy(0, -200);
        rv.scrollBy(0, 100000);
        assertFalse(smart.isLoading());
        host.click("ll_jiage");
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        assertTrue(smart.isLoading());
    }

    @Test
    public void searchOpensResultPageAndKeepsHistory() throws Exception {
        host.launch(SearchActivity.class);
        host.type("et_fragment_search_key", "玫瑰");
        host.click("sousuo");
        assertTrue(host.top() instanceof BaseWebActivity);
        String url = host.top().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(AppHost.serverUrl()));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), "UTF-8");
            assertTrue(page, page.contains("共找到 3 件商品") && page.contains("永生玫瑰音乐盒"));
        }
        host.back();
        host.type("et_fragment_search_key", "玫瑰,满天星");
        host.click("sousuo");
        host.back();
        host.back();
        host.launch(SearchActivity.class);
        assertEquals("玫瑰,满天星", ((TextView) host.view("玫瑰,满天星")).getText().toString());
    }

    @Test
    public void searchHistoryNewestFirstAtMostTwentyAndCleared() {
        host.launch(SearchActivity.class);
        for (int i = 0; i <= 20; i++) {
            host.type("et_fragment_search_key", "词" + i);
            host.click("sousuo");
            host.back();
        }
        String s = host.screen();
        assertTrue(s.indexOf("词20") < s.indexOf("词19") && s.contains("词1") && !s.contains("词0\n"));
        host.click("iv_delete_history");
        assertTrue(host.dialog() instanceof SearchDeleteDialog);
        host.click("tv_sure");
        assertFalse(host.screen().contains("搜索历史"));
    }

    @Test
    public void productDetailShowsLabelsReviewsAndNeedsLoginToBuy() {
        open(ProductDetailActivity.class, "itemCode", "9010011");
        assertEquals("一往情深·11枝红玫瑰", text("tv_goods_name"));
        assertTrue(text("tv_goods_content").contains("爱情"));
        host.click("tv_pj_all");
        assertTrue(host.top() instanceof EvaluateListActivity);
        assertEquals("4", text("tv_num"));
        host.click("iv_evaluate");
        assertTrue(host.top() instanceof ImageEvaluateWatchActivity);
        host.back();
        host.back();
        host.click("iv_kefu");
        assertTrue(host.top() instanceof BaseWebActivity);
        assertEquals(AppHost.serverUrl() + "/help/faq.htm", host.top().getIntent().getStringExtra("url"));
        host.back();
        host.click("tv_buy_soon");
        host.click("19枝");
        assertEquals("¥299", text("tv_price"));
        host.click("tv_sure");
        assertTrue(host.top() instanceof LoginActivity);
        AccountTest.smsLogin(host, "13912100001");
        assertTrue(host.top() instanceof OrderWriteActivity);
        assertEquals("一往情深·19枝红玫瑰", text("tv_goods_name"));
    }

    @Test
    public void productDetailSecondPriceIsTheCartPrice() {
        open(ProductDetailActivity.class, "itemCode", "9010012");
        assertEquals("299", text("tv_goods_price"));
        assertEquals("节后价¥259", text("rb_02"));
        host.click("rb_02");
        assertEquals("259", text("tv_goods_price"));
        host.click("tv_add_shopcar");
        if (host.dialog() != null)
            host.click("tv_sure");
        assertTrue(host.top() instanceof ShopcarNewActivity);
        assertEquals("¥259", text("tv_price"));
        open(ProductDetailActivity.class, "itemCode", "9010011");
        assertFalse(host.top().findViewById(com.raltenia.xhlpw.R.id.rb_02).isShown());
    }

    @Test
    public void productDetailOfflineShowsNoNetUntilRetryOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        open(ProductDetailActivity.class, "itemCode", "9010021");
        assertTrue(host.top() instanceof NoNetActivity);
        host.click("tv_retry");
        assertTrue(host.top() instanceof NoNetActivity);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.click("tv_retry");
        assertTrue(host.top() == null);
    }

    @Test
    public void productDetailAreaPickerThenAddOpensCart() {
        AccountTest.home(host);
        host.click("xg");
        host.click("感恩·康乃馨花束");
        host.click("linear_address");
        host.click("广东");
        host.click("深圳市");
        host.click("南山区");
        assertEquals("广东 深圳市 南山区", text("tv_address").trim());
        host.click("tv_add_shopcar");
        assertTrue(host.top() instanceof ShopcarNewActivity);
        assertTrue(host.screen().contains("感恩·康乃馨花束"));
    }

    /** A finger across the photo pager: +1 to the right (previous post), -1 to the left (next post). */
    private void swipe(int dir) {
        View v = host.view("refreshLayout");
        // The gesture starts 10 px in from one edge and moves (width - 20) in ten equal steps 10
        // ms apart, lifting at 120 ms: on a 720 px wide view each step is 70 px, 700 px in all.
        float y = v.getHeight() / 2f, x0 = dir > 0 ? 10 : v.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + dir * i * (v.getWidth() - 20) / 10f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x0 + dir * (v.getWidth() - 20), y, 0));
        host.settle();
    }

    @Test
    public void photoReviewTabSwipesOpensProductAndLikesAfterLogin() {
        AccountTest.home(host);
        host.click("sd");
        assertTrue(host.screen().contains("纪念日收到的红玫瑰，超级惊喜"));
        host.click("音乐盒做工很精致");
        assertTrue(host.top() instanceof ShaiDanDetailActivity);
        swipe(1);
        assertEquals("生日蛋糕好看又好吃", text("tv_content"));
        swipe(-1);
        assertEquals("音乐盒做工很精致", text("tv_content"));
        int likes = Integer.parseInt(text("tv_zan"));
        host.click("rl_zan");
        assertTrue(host.top() instanceof LoginActivity);
        host.click("tv_login_change");
        host.type("et_phone_un", "13800138000");
        host.type("et_pass_un", "Test1234");
        host.click("cb_ys");
        host.click("tv_login");
        assertTrue(host.top() instanceof ShaiDanDetailActivity);
        assertEquals(1, Math.abs(Integer.parseInt(text("tv_zan")) - likes));
        host.click("rl_goods");
        assertTrue(host.top() instanceof ProductDetailActivity);
        assertEquals("永生玫瑰音乐盒", text("tv_goods_name"));
    }
}
