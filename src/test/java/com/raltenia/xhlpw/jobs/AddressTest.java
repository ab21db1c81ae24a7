/*
 * Drives the address book through the UI as a freshly logged-in user. addressList logs in by SMS
 * from the mine tab and opens the list; each test then adds addresses through the form and the
 * region picker and reads the list rows back. submitShows presses submit and checks that a
 * validation toast appears while the form stays in front. rowMenu reaches a row's long-press menu.
 * The two tests log in with different phone numbers, so neither sees the other's addresses.
 */
package com.raltenia.xhlpw.jobs;

import static com.raltenia.xhlpw.jobs.AccountTest.text;
import static com.raltenia.xhlpw.jobs.AccountTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raltenia.xhlpw.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Addresses from the user centre: list, add and edit with the region picker, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final AppHost h = new AppHost();

    @Before
    public void setUp() {
        AppHost.pointAppAtServer();
    }

    private void addressList(String phone) {
        AccountTest.mineTab(h);
        h.click("tv_to_login");
        AccountTest.smsLogin(h, phone);
        h.click("rl_address");
        assertEquals("AddressListActivity", top(h));
    }

    private void submitShows(String toast) {
        // The form must still be the top activity afterwards, which proves the toast came from a
        // refused submit and not from a save.
        h.click("tv_submit");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("AddressAddChangeActivity", top(h));
    }

    /** Opens the swipe menu of the first row and taps one of its items. */
    private void rowMenu(String item) {
        // Climbs from the name label through its parents until one handles the long press. If none
        // does, v ends as null and the menu item is tapped anyway.
        for (View v = h.view("tv_name"); v != null && !v.performLongClick(); )
            v = (View) v.getParent();
        h.click(item);
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        addressList("13912000011");
        assertEquals("您暂无收货地址哦…", text(h, "tv_content_null"));
        h.click("tv_add_address_orange");
        h.type("et_name", "张三");
        // Dashes are typed on purpose: the list row checked below shows the number as 13800138000,
        // with them stripped.
        h.type("et_phone", "138-0013-8000");
        h.click("linear_address");
        h.click("广东");
        h.click("深圳市");
        h.click("南山区");
        assertEquals("广东 深圳市 南山区", text(h, "tv_address"));
        h.type("et_address_detail", "科技园1号");
        h.click("tv_submit");
        assertEquals("AddressListActivity", top(h));
        assertEquals("张三", text(h, "tv_name"));
        assertEquals("13800138000", text(h, "tv_phone"));
        assertEquals("广东深圳市南山区科技园1号", text(h, "tv_address"));

        h.click("iv_address_edit");
        assertEquals("张三", text(h, "et_name"));
        h.type("et_name", "李四");
        h.click("tv_submit");
        assertEquals("李四", text(h, "tv_name"));

        rowMenu("设为默认");
        assertEquals("默认", text(h, "tv_tag"));
        // Deleting asks for confirmation through tv_sure. With the only address gone, the list
        // falls back to the empty message checked at the start.
        rowMenu("删除");
        h.click("tv_sure");
        assertEquals("您暂无收货地址哦…", text(h, "tv_content_null"));
    }

    @Test
    public void formRefusesMissingOrWrongFields() {
        addressList("13912000012");
        h.click("tv_add_address_orange");
        submitShows("请输入收货人的姓名");
        h.type("et_name", "王五");
        // Ten digits are refused, like the two-character +8 below. +86 139 1200 0012 passes and is
        // saved as 13912000012, as the final assertions show.
        h.type("et_phone", "1380013800");
        submitShows("请输入11位数字的手机号码");
        h.type("et_phone", "+8");
        submitShows("请输入11位数字的手机号码");
        h.type("et_phone", "+86 139 1200 0012");
        // Each submit reports only the first missing field in form order: name, phone, region,
        // then detail.
        submitShows("请选择收货人省市区/县");
        h.click("linear_address");
        h.click("浙江");
        h.click("杭州市");
        h.click("西湖区");
        submitShows("请输入收货人详细地址");
        h.type("et_address_detail", "文三路1号");
        h.click("tv_submit");
        assertEquals("13912000012", text(h, "tv_phone"));
        assertTrue(text(h, "tv_address").startsWith("浙江杭州市西湖区"));
    }
}
