// Shop server stand-in: cart, checkout, payment, orders and addresses.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.enc;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.msg;
import static shopserver.ShopServer.needLogin;
import static shopserver.ShopServer.o;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.refuse;

final class TradeApi {

    static void routes(Map<String, ShopServer.H> m) {
        String t = "/appyanxuan/tradedyx/", oi = "/appyanxuan/orderinfoyx/", my = "/appyanxuan/myinfoyx/";
        m.put(t + "addcart", TradeApi::addCart);
        m.put("/appyanxuan/cartyx/indexv1", TradeApi::cart);
        m.put("/appyanxuan/cartyx/operationcartv1", TradeApi::cartOp);
        m.put(t + "orderinfov2", TradeApi::orderInfo);
        m.put(t + "setisneedinvoice", q -> withDraft(q, d -> {
            d.needInvoice = "1".equals(q.p("needInvoice"));
            return ok(msg(d.needInvoice ? "已选择开具发票" : "已取消发票"));
        }));
        m.put(t + "submitorderv2", TradeApi::submit);
        m.put(t + "setcardmsgandremarks", TradeApi::cardMsg);
        m.put(t + "setcarttype", TradeApi::cardType);
        m.put(t + "messagerecommended", q -> ok(o("Messages", q.shop.seed.getJSONArray("cardMessages"))));
        m.put(t + "getpurchaserinfo", q -> withDraft(q, d -> ok(o("Purchaser", d.buyer))));
        m.put(t + "setpurchaserinfo", TradeApi::setBuyer);
        m.put(t + "getinvoiceinfo", q -> withDraft(q, d -> ok(o("Invoice", invoice(q, d)))));
        m.put(t + "setinvoiceinfo", TradeApi::setInvoice);
        m.put(t + "daterange", TradeApi::dates);
        m.put(t + "timerange", TradeApi::ranges);
        m.put(t + "setdelitime", TradeApi::setTime);
        m.put(t + "getecartinfo", TradeApi::ecard);
        m.put(t + "setecartinfo", TradeApi::setEcard);
        m.put(t + "couponlistv1", q -> withDraft(q, d -> ok(coupons(q, d))));
        m.put(my + "usercouponlistv1", q -> q.user() == null ? needLogin() : ok(coupons(q, null)));
        m.put(t + "usecoupon", TradeApi::useCoupon);
        m.put(t + "cancelusecoupon", q -> withDraft(q, d -> {
            d.coupon = null;
            return ok(o("Message", "已取消使用优惠券", "OrderAmount", amounts(q.shop, d)[3]));
        }));
        m.put(t + "orderinfoback", q -> withDraft(q, d -> ok(o("DiscountPrice", amounts(q.shop, d)[2], "NewComerH5Url", q.url("/help/about.htm")))));
        m.put(t + "getchocolatebrandinfo", TradeApi::plaque);
        m.put(t + "setorderitemchocolatebrand", TradeApi::setPlaque);
        m.put(t + "selectconsigneev2", TradeApi::selectConsignee);
        m.put(t + "movecartlistitems", TradeApi::moveItems);
        m.put(oi + "staypayselectconsigneev1", TradeApi::orderConsignee);
        m.put(oi + "orderpay", TradeApi::pay);
        m.put(oi + "validatelipinka", TradeApi::checkCard);
        m.put(oi + "paywithonlygiftcard", TradeApi::payByCard);
        m.put("/api/payresult/index", TradeApi::payResult);
        m.put(oi + "orderlistv2", TradeApi::orders);
        m.put(oi + "orderdetailv2", TradeApi::orderDetail);
        m.put(oi + "hideorder", TradeApi::hide);
        m.put(oi + "cancelorrestoreorder", TradeApi::cancelOrRestore);
        m.put(oi + "repurchaseitem", TradeApi::buyAgain);
        m.put(oi + "customapplyrefund", TradeApi::refund);
        m.put(oi + "updateorderv1", TradeApi::changeInfo);
        m.put(oi + "entryupdateorderv1", TradeApi::change);
        m.put(oi + "ordertracesv2", TradeApi::traces);
        m.put(oi + "orderurgesubmit", TradeApi::urge);
        m.put(oi + "orderproductreview", TradeApi::reviewItems);
        m.put(oi + "reviewsuccess", TradeApi::myReview);
        m.put(oi + "additemreview", TradeApi::addReview);
        m.put(my + "useraddressinfo", TradeApi::addresses);
        m.put(my + "addressinfobyidv1", TradeApi::address);
        m.put(my + "addorupdateaddressinfov1", TradeApi::saveAddress);
        m.put(my + "deleteaddress", TradeApi::deleteAddress);
        m.put(my + "selectdefaultaddress", TradeApi::defaultAddress);
    }

    interface D {
        Object run(Shop.Draft d) throws Exception;
    }

    static Object withDraft(ShopServer.Req q, D body) throws Exception {
        if (q.user() == null) {
            return needLogin();
        }
        if (q.s.draft == null) {
            return fail(1, "请先选择要购买的商品");
        }
        return body.run(q.s.draft);
    }

    static int price(Shop shop, String code) {
        return shop.items.get(code).getIntValue("price");
    }

    /** A line's price: the second price (fType "after") when it was chosen, else the item's price. */
    static int price(Shop shop, Shop.Line l) {
        return l.price > 0 ? l.price : price(shop, l.code);
    }

    static Shop.Line copy(Shop.Line l) {
        Shop.Line c = new Shop.Line(l.code, l.qty);
        c.price = l.price;
        return c;
    }

    // ---- cart ----

    static JSONObject line(ShopServer.Req q, Shop.Line l, String area) {
        JSONObject it = q.shop.items.get(l.code);
        boolean sends = Shop.delivers(it, area), shelf = !it.getBooleanValue("soldOut");
        String pic = CatalogApi.pic(q, l.code, 1);
        return o("Cpid", l.code.hashCode() & 0xffff, "ProductCode", l.code, "ProductName", it.getString("name"), "Cpmc", it.getString("name"),
                "Class1", q.shop.kindName(it.getString("kind")), "Class2", it.getString("sku") == null ? "" : it.getString("sku"),
                "Jg", price(q.shop, l), "Sjg", it.getIntValue("line"), "Price", price(q.shop, l),
                "ItemPrice", price(q.shop, l), "Price1", price(q.shop, l), "Cpsl", l.qty, "IsChooseBuy", l.sel ? 1 : 0,
                "ItemPic", pic, "Picss", pic, "Instro", it.getString("point"), "SkuName", it.getString("sku") == null ? "" : it.getString("sku"),
                "IsCanDelivery", sends, "IsShelf", shelf, "MinBuyNum", 1, "SelectedPromotionId", 0, "PromotionDiscountPrice", 0,
                "ShippingTips", !shelf ? "商品已售罄" : sends ? "" : "当前城市暂不配送",
                "FirstSendTime", it.getBooleanValue("today") ? "今日可送" : "明日可送", "AddTime", "",
                "ItemMaiZengInfo", arr(), "ProdcutsRDTO", arr(), "PromotionMains", arr());
    }

    static Object addCart(ShopServer.Req q) {
        JSONObject it = CatalogApi.item(q);
        int num = q.i("num", 1);
        if (it == null) {
            return fail(1, "商品不存在或已下架");
        }
        if (it.getBooleanValue("soldOut")) {
            return fail(1, "商品已售罄");
        }
        if (!Shop.delivers(it, q.s.area) || num < 1) {
            return fail(1, num < 1 ? "购买数量有误" : "当前城市暂不配送该商品");
        }
        String code = it.getString("code");
        int price = "after".equals(q.p("fType")) && it.containsKey("price2") ? it.getIntValue("price2") : 0;
        if ("soonBuy".equals(q.p("actionType"))) {
            Shop.Line l = new Shop.Line(code, num);
            l.price = price;
            if (q.user() == null) {
                q.s.soonBuy = l;
                return ok(o("NeedLogin", true, "Message", "请先登录", "CartCount", q.shop.cartCount(q.s)));
            }
            List<Shop.Line> ls = new ArrayList<>();
            ls.add(l);
            draft(q, ls, false);
            return ok(o("NeedLogin", false, "Message", "", "CartCount", q.shop.cartCount(q.s), "IsVirtualItem", false, "GoUrl", ""));
        }
        Shop.Line l = q.shop.cart(q.s).computeIfAbsent(code, c -> new Shop.Line(c, 0));
        l.qty += num;
        l.sel = true;
        l.price = price;
        return ok(o("NeedLogin", false, "Message", "加入购物车成功", "CartCount", q.shop.cartCount(q.s), "IsVirtualItem", false, "GoUrl", ""));
    }

    static Object cart(ShopServer.Req q) {
        Shop shop = q.shop;
        Shop.Addr a = shop.addr(q.user(), q.p("addId"));
        String area = a != null ? a.areaCode : shop.region(q.p("areaCode")) != null ? q.p("areaCode") : q.s.area;
        if (a == null) {
            q.s.area = area;
        }
        JSONArray good = arr(), bad = arr(), other = arr(), hot = arr(), recommend = arr();
        int total = 0, count = 0, save = 0;
        for (Shop.Line l : shop.cart(q.s).values()) {
            if (shop.available(l.code, area)) {
                good.add(line(q, l, area));
                JSONObject it = shop.items.get(l.code);
                if (l.sel) {
                    total += l.qty * price(shop, l);
                    count += l.qty;
                    save += l.qty * (it.getIntValue("line") - price(shop, l));
                }
            } else {
                bad.add(line(q, l, area));
            }
        }
        for (JSONObject it : shop.items.values()) {
            String code = it.getString("code");
            if (shop.cart(q.s).containsKey(code) || !shop.available(code, area)) {
                continue;
            }
            Shop.Line probe = new Shop.Line(code, 1);
            if (("gift".equals(it.getString("kind")) || "yongshenghua".equals(it.getString("kind"))) && other.size() < 4) {
                other.add(line(q, probe, area));
            }
            if (it.getBooleanValue("hot") && hot.size() < 4) {
                hot.add(line(q, probe, area));
            }
            if (recommend.size() < 6) {
                recommend.add(o("ItemCode", code, "ItemName", it.getString("name"), "ItemImage", CatalogApi.pic(q, code, 1),
                        "ItemPrice", it.getIntValue("price"), "Instro", it.getString("point")));
            }
        }
        JSONArray groups = arr();
        if (!good.isEmpty()) {
            groups.add(o("Label", "", "Phrase", "", "PromotionId", 0, "PromotionWays", "", "IsMatch", false, "IsJoin", false,
                    "Hints", "", "BtnText", "", "ItemNum", count, "ItemMoney", total, "CartList", good));
        }
        JSONObject info = o("TotalMoney", total, "TotalCount", count, "SaveMoney", save, "FType", "", "FestivalCartTips", "",
                "BusinessFlowerNotice", "", "BuyOtherTabName", "搭配购买", "BuyOtherProduct", other, "HotTabName", "热销推荐",
                "HotProduct", hot, "PcDtos", groups, "NotAvailableCart", bad, "PromotionOrders", arr(),
                "SelectCityDTO", CatalogApi.city(shop, area), "ItemUserAddress", CatalogApi.userAddrs(q));
        return ok(o("CartInfo", info, "RecommendList", recommend));
    }

    static Object cartOp(ShopServer.Req q) {
        Map<String, Shop.Line> cart = q.shop.cart(q.s);
        String op = q.p("operationStatus");
        List<String> codes = new ArrayList<>();
        for (String c : q.p("itemCode").split(",")) {
            if (!c.trim().isEmpty()) {
                codes.add(c.trim());
            }
        }
        if ("submit".equals(op)) {
            if (q.user() == null) {
                return fail(1016, "请先登录后再结算");
            }
            List<Shop.Line> ls = new ArrayList<>();
            for (Shop.Line l : cart.values()) {
                if (l.sel && q.shop.available(l.code, q.s.area)) {
                    ls.add(copy(l));
                }
            }
            if (ls.isEmpty()) {
                return fail(1, "请选择要结算的商品");
            }
            draft(q, ls, true);
            return ok(o("Message", "", "CartAmount", String.valueOf(amounts(q.shop, q.s.draft)[0])));
        }
        if (codes.isEmpty()) {
            return fail(1, "请选择商品");
        }
        for (String c : codes) {
            Shop.Line l = cart.get(c);
            if (l == null) {
                return fail(1, "购物车中没有该商品");
            }
            switch (op) {
                case "choose":
                    l.sel = "1".equals(q.p("selectOrNo"));
                    break;
                case "delete":
                    cart.remove(c);
                    break;
                case "update":
                    if (q.i("quantity", 0) < 1 || q.i("quantity", 0) > 99) {
                        return fail(1, "购买数量须在1到99之间");
                    }
                    l.qty = q.i("quantity", 1);
                    break;
                default:
                    return fail(1, "不支持的操作：" + op);
            }
        }
        int amount = 0;
        for (Shop.Line l : cart.values()) {
            amount += l.sel && q.shop.available(l.code, q.s.area) ? l.qty * price(q.shop, l) : 0;
        }
        return ok(o("Message", "操作成功", "CartAmount", String.valueOf(amount)));
    }

    // ---- checkout ----

    static void draft(ShopServer.Req q, List<Shop.Line> lines, boolean fromCart) {
        Shop.Draft d = new Shop.Draft();
        d.lines.addAll(lines);
        d.fromCart = fromCart;
        Shop.User u = q.user();
        for (Shop.Addr a : u.addrs) {
            if (a.id == u.defAddr && undeliverable(q.shop, d.lines, a.areaCode).isEmpty()) {
                d.to = a;
            }
        }
        d.date = earliest(q.shop, d);
        d.range = firstRange(q.shop, d.date);
        d.buyer = o("RealName", u.nick, "Mobile", u.mobile, "Email", u.email == null ? "" : u.email, "MobileSmsCodeVerify", false,
                "ContactWay", "mobile");
        q.s.draft = d;
    }

    static String earliest(Shop shop, Shop.Draft d) {
        boolean today = firstRange(shop, Shop.day(0)) != null;
        for (Shop.Line l : d.lines) {
            today &= shop.items.get(l.code).getBooleanValue("today");
        }
        return Shop.day(today ? 0 : 1);
    }

    static List<Shop.Line> undeliverable(Shop shop, List<Shop.Line> lines, String area) {
        List<Shop.Line> out = new ArrayList<>();
        for (Shop.Line l : lines) {
            if (!shop.available(l.code, area)) {
                out.add(l);
            }
        }
        return out;
    }

    /** goods, fixed-time fee, coupon discount, amount to pay. */
    static int[] amounts(Shop shop, Shop.Draft d) {
        int goods = 0;
        for (Shop.Line l : d.lines) {
            goods += l.qty * price(shop, l);
        }
        int fix = d.range != null && d.range.startsWith("定时") ? shop.seed.getIntValue("fixTimeFee") : 0;
        int off = d.coupon != null && goods >= d.coupon.limit ? d.coupon.discount : 0;
        return new int[]{goods, fix, off, Math.max(0, goods + fix - off)};
    }

    static JSONObject addrJson(Shop.Addr a, Shop.User u) {
        if (a == null) {
            return null;
        }
        return o("AddId", a.id, "AddressID", a.id, "AddCode", a.id == u.defAddr ? 1 : 0, "ToName", a.name, "ToMobile", a.mobile,
                "ToState", a.state, "ToCity", a.city, "ToArea", a.area, "ToAreaCode", a.areaCode, "ToAddress", a.address,
                "MemberId", String.valueOf(u.id), "MemberEmail", u.email == null ? "" : u.email, "Userid", u.id);
    }

    static int plaqueMax(Shop shop, String code) {
        return shop.items.get(code).getIntValue("plaque");
    }

    static Object orderInfo(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            JSONArray lines = arr();
            for (Shop.Line l : d.lines) {
                JSONObject it = q.shop.items.get(l.code);
                lines.add(o("ItemCode", l.code, "ItemName", it.getString("name"), "ItemImage", CatalogApi.pic(q, l.code, 1),
                        "ItemPrice", price(q.shop, l), "ItemQuantity", l.qty, "ChocolateCardContent", l.plaque,
                        "MaxChocolateCardNum", plaqueMax(q.shop, l.code)));
            }
            int[] m = amounts(q.shop, d);
            return ok(o("CartInfo", lines, "Consignee", addrJson(d.to, q.user()), "DeliDate", d.date, "TimeRange", d.range,
                    "CardType", String.valueOf(d.cardType), "CardMsg", d.cardMsg, "CardMsgCount", 200,
                    "CardMsgTips", "纸质贺卡随花送达，电子贺卡以短信发给收花人，留言均在200字以内", "Remark", d.remark,
                    "ItemAmount", m[0], "FixTimeAmount", m[1], "ShipAmount", 0, "CouponAmount", m[2], "OrderAmount", m[3]));
        });
    }

    static Object cardMsg(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            if (q.p("cardMsg").length() > 200 || q.p("remarks").length() > 200) {
                return fail(1, "贺卡留言和备注不能超过200字");
            }
            if (d.cardType != 1) {
                d.cardMsg = d.cardType == 2 ? "" : q.p("cardMsg");
            }
            d.remark = q.p("remarks");
            return ok(msg("保存成功"));
        });
    }

    static Object cardType(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            int type = q.i("cardType", -1);
            if (type < 0 || type > 2) {
                return fail(1, "贺卡类型有误");
            }
            d.cardType = type;
            return ok(msg(type == 0 ? "已选择纸质贺卡" : type == 1 ? "已选择电子贺卡" : "已选择无需贺卡"));
        });
    }

    static Object setBuyer(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            if (q.p("realName").isEmpty() || !q.p("mobile").matches("1\\d{10}")) {
                return fail(1, q.p("realName").isEmpty() ? "请填写订购人姓名" : "请输入11位数字的手机号码");
            }
            d.buyer = o("RealName", q.p("realName"), "Mobile", q.p("mobile"), "Email", q.p("email"), "MobileSmsCodeVerify", false,
                    "ContactWay", "mobile");
            return ok(msg("保存成功"));
        });
    }

    static JSONObject invoice(ShopServer.Req q, Shop.Draft d) {
        JSONObject v = d.invoice == null ? o("Type", "个人", "BillHead", "", "TaxNumber", "", "Tel", q.user().mobile, "FpEmail",
                q.user().email == null ? "" : q.user().email) : d.invoice.clone();
        v.put("NeedInvoice", d.needInvoice ? 1 : 0);
        v.put("SendWay", "电子发票");
        v.put("UserId", q.user().id);
        return v;
    }

    static Object setInvoice(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            String type = q.p("type");
            if (!"个人".equals(type) && !"企业".equals(type)) {
                return fail(1, "发票类型有误");
            }
            if ("企业".equals(type) && (q.p("billHead").isEmpty() || q.p("taxNumber").isEmpty())) {
                return fail(1, "请填写发票抬头和税号");
            }
            if (!q.p("tel").matches(AccountApi.MOBILE) || !q.p("fpEmail").matches(AccountApi.EMAIL)) {
                return fail(1, "请填写正确的手机号和邮箱");
            }
            d.invoice = o("Type", type, "BillHead", q.p("billHead"), "TaxNumber", q.p("taxNumber"), "Tel", q.p("tel"), "FpEmail", q.p("fpEmail"));
            d.needInvoice = true;
            return ok(msg("发票信息已保存"));
        });
    }

    /** The next 30 days, padded so the first row starts on Sunday. */
    static Object dates(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            JSONArray days = arr();
            Calendar c = Calendar.getInstance();
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                days.add(null);
            }
            String first = earliest(q.shop, d);
            for (int i = 0; i < 30; i++) {
                String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                days.add(o("Date", date, "CDay", c.get(Calendar.DAY_OF_MONTH), "IDayCn", (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日",
                        "WFestival", c.get(Calendar.MONTH) == 1 && c.get(Calendar.DAY_OF_MONTH) == 14 ? "情人节" : "", "IFestival", "", "CFestival", "",
                        "IsToday", i == 0, "Selectable", date.compareTo(first) >= 0, "Check", date.equals(d.date)));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return ok(o("Calendar", days));
        });
    }

    static JSONArray openRanges(Shop shop, String date) {
        JSONArray out = arr();
        for (Object r : shop.seed.getJSONArray("timeRanges")) {
            if (rangeOpen(date, (String) r)) {
                out.add(r);
            }
        }
        return out;
    }

    static String firstRange(Shop shop, String date) {
        JSONArray open = openRanges(shop, date);
        return open.isEmpty() ? null : open.getString(0);
    }

    static boolean rangeOpen(String date, String range) {
        if (!date.equals(Shop.day(0))) {
            return true;
        }
        int start = Integer.parseInt(range.replaceAll("^\\D*(\\d{2}):.*$", "$1"));
        return start > Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1;
    }

    static boolean dateOk(Shop shop, Shop.Draft d, String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2}") && date.compareTo(earliest(shop, d)) >= 0 && date.compareTo(Shop.day(29)) <= 0;
    }

    static Object ranges(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            String date = q.p("deliDate");
            if (!dateOk(q.shop, d, date)) {
                return fail(1, "该日期不可配送");
            }
            JSONArray out = arr();
            for (Object r : q.shop.seed.getJSONArray("timeRanges")) {
                String range = (String) r;
                out.add(o("Range", range, "Selectable", rangeOpen(date, range), "Check", range.equals(d.range) && date.equals(d.date),
                        "Fee", range.startsWith("定时") ? q.shop.seed.getIntValue("fixTimeFee") : 0));
            }
            return ok(o("DeliDate", date, "TimeRanges", out));
        });
    }

    static Object setTime(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            String date = q.p("deliDate"), range = q.p("timeRange");
            if (!dateOk(q.shop, d, date) || !openRanges(q.shop, date).contains(range)) {
                return fail(1, !dateOk(q.shop, d, date) ? "该日期不可配送" : "该时段不可配送");
            }
            d.date = date;
            d.range = range;
            int[] m = amounts(q.shop, d);
            return ok(o("Message", "配送时间：" + date + " " + range, "FixTimeAmount", m[1], "OrderAmount", m[3]));
        });
    }
    static Object ecard(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            JSONArray pics = arr();
            for (JSONObject e : Shop.list(q.shop.seed, "ecards")) {
                String gif = q.img("ecard-" + e.getString("color").substring(1).toLowerCase());
                pics.add(o("Name", e.getString("name"), "Thumbnail", gif, "GifPic", gif, "BackgroundColor", e.getString("color").substring(1),
                        "IsSelect", d.ecard != null ? gif.equals(d.ecard.getString("BackgroundPicture")) : pics.isEmpty()));
            }
            JSONObject info = d.ecard != null ? d.ecard : o("ToName", "", "FromName", q.user().nick, "CardContent", d.cardMsg);
            return ok(o("ECardInfo", info, "ECardPic", pics));
        });
    }

    static Object setEcard(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            boolean known = false;
            for (JSONObject e : Shop.list(q.shop.seed, "ecards")) {
                known |= q.img("ecard-" + e.getString("color").substring(1).toLowerCase()).equals(q.p("backgroundPicture"));
            }
            if (!known || q.p("cardContent").isEmpty() || q.p("cardContent").length() > 200) {
                return fail(1, !known ? "请选择贺卡样式" : "请填写贺卡内容（200字以内）");
            }
            d.ecard = o("ToName", q.p("toName"), "FromName", q.p("fromName"), "CardContent", q.p("cardContent"),
                    "BackgroundPicture", q.p("backgroundPicture"));
            d.cardType = 1;
            d.cardMsg = q.p("cardContent");
            return ok(msg("电子贺卡已保存"));
        });
    }

    static JSONObject couponJson(Shop.Coupon c, boolean chosen) {
        return o("LiquanCode", c.code, "Discount", String.valueOf(c.discount), "CouponName", c.name, "CouponType", 1, "CouponTypeName", "满减券",
                "DiscountTips", "满" + c.limit + "元可用", "ValidStartDate", c.start, "ValidEndDate", c.end, "DiscountLimit", "",
                "IsChosen", chosen, "IsInUseDate", c.end.compareTo(Shop.day(0)) >= 0, "UsedDate", c.usedBy == null ? "" : c.usedBy);
    }

    /** The user's coupons sorted into usable, unusable and used; usable also depends on the checkout when one is given. */
    static JSONObject coupons(ShopServer.Req q, Shop.Draft d) {
        JSONArray use = arr(), no = arr(), used = arr();
        int goods = d == null ? Integer.MAX_VALUE : amounts(q.shop, d)[0];
        for (Shop.Coupon c : q.user().coupons) {
            JSONObject j = couponJson(c, d != null && d.coupon == c);
            (c.usedBy != null ? used : c.end.compareTo(Shop.day(0)) >= 0 && goods >= c.limit ? use : no).add(j);
        }
        return o("LqCanUse", use, "LqCanNoUse", no, "LqUsed", used);
    }

    static Object useCoupon(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            for (Shop.Coupon c : q.user().coupons) {
                if (c.code.equals(q.p("liquanCode")) && c.usedBy == null) {
                    if (amounts(q.shop, d)[0] < c.limit || c.end.compareTo(Shop.day(0)) < 0) {
                        return fail(1, "订单不满足该优惠券的使用条件");
                    }
                    d.coupon = c;
                    return ok(o("Message", "已使用" + c.name, "OrderAmount", amounts(q.shop, d)[3]));
                }
            }
            return fail(1, "优惠券不存在或已使用");
        });
    }

    static Shop.Line plaqueLine(ShopServer.Req q) {
        List<Shop.Line> lines = null;
        if ("stayPay".equals(q.p("payType"))) {
            Shop.Order o = q.shop.orders.get(q.s.changing);
            if (o != null && o.user == q.user() && "unpaid".equals(o.state)) {
                lines = o.lines;
            }
        } else if (q.s.draft != null) {
            lines = q.s.draft.lines;
        }
        if (lines != null) {
            for (Shop.Line l : lines) {
                if (l.code.equals(q.p("itemCode")) && plaqueMax(q.shop, l.code) > 0) {
                    return l;
                }
            }
        }
        return null;
    }

    static Object plaque(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Line l = plaqueLine(q);
        if (l == null) {
            return fail(1, "该商品不支持巧克力牌");
        }
        return ok(o("ItemCode", l.code, "MaxChocolateBrandNum", plaqueMax(q.shop, l.code), "ChocolateBrandContent", l.plaque,
                "RecommendTips", q.shop.seed.getJSONArray("plaqueTips")));
    }

    static Object setPlaque(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Line l = plaqueLine(q);
        if (l == null) {
            return fail(1, "该商品不支持巧克力牌");
        }
        String text = q.p("chocolateBrandContent");
        if (text.length() > plaqueMax(q.shop, l.code)) {
            return fail(1, "巧克力牌内容不能超过" + plaqueMax(q.shop, l.code) + "个字");
        }
        l.plaque = text;
        return ok(msg("巧克力牌内容已保存"));
    }

    /** Reply 204 listing the lines an address cannot receive, or null when it can receive all. */
    static JSONObject outSend(ShopServer.Req q, List<Shop.Line> lines, Shop.Addr a) {
        List<Shop.Line> bad = undeliverable(q.shop, lines, a.areaCode);
        if (bad.isEmpty()) {
            return null;
        }
        JSONArray cur = arr();
        for (Shop.Line l : bad) {
            JSONObject it = q.shop.items.get(l.code);
            cur.add(o("ItemCode", l.code, "ItemPic", CatalogApi.pic(q, l.code, 1), "Class1", it.getString("kind"), "ItemName", it.getString("name")));
        }
        String m = "以下商品无法配送至" + a.city + a.area;
        return o("Status", "0", "ErrMsg", m, "DataStatus", 204, "Datas", o("Message", m, "CurrentCart", cur, "OrderInfoItemNum", lines.size(),
                "Price", String.valueOf(price(q.shop, bad.get(0))), "NavigateTo", q.url("/Search.html?q=" + enc(a.city)), "AddressOpNotice", ""));
    }

    static Object selectConsignee(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
            if (a == null) {
                return fail(2, "收货地址不存在");
            }
            if (!a.mobile.matches("1\\d{10}") || a.address.isEmpty() || q.shop.region(a.areaCode) == null) {
                JSONObject r = fail(1, "请完善收货地址信息");
                r.getJSONObject("Datas").put("AddressOpNotice", "请完善收货人手机号和详细地址");
                return r;
            }
            q.s.tryAddr = String.valueOf(a.id);
            JSONObject out = outSend(q, d.lines, a);
            if (out != null) {
                return out;
            }
            d.to = a;
            return ok(o("Message", "已选择收货地址", "OrderInfoItemNum", d.lines.size()));
        });
    }

    static Object moveItems(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            Shop.Addr a = q.shop.addr(q.user(), q.s.tryAddr);
            if (a == null) {
                return fail(1, "请先选择收货地址");
            }
            List<Shop.Line> bad = undeliverable(q.shop, d.lines, a.areaCode);
            if (bad.isEmpty() || bad.size() == d.lines.size()) {
                return fail(1, bad.isEmpty() ? "没有需要移出的商品" : "订单中的商品都无法配送至该地址");
            }
            d.lines.removeAll(bad);
            for (Shop.Line l : bad) {
                Shop.Line inCart = q.user().cart.get(l.code);
                if (inCart != null) {
                    inCart.sel = false;
                }
            }
            return ok(msg("已将" + bad.size() + "件无法配送的商品移回购物车"));
        });
    }

    static Object submit(ShopServer.Req q) throws Exception {
        return withDraft(q, d -> {
            if (d.to == null) {
                return fail(1, "请选择收货地址");
            }
            if (!undeliverable(q.shop, d.lines, d.to.areaCode).isEmpty()) {
                return fail(1, "部分商品已售罄或无法配送至该地址");
            }
            if (d.range == null || d.date.compareTo(earliest(q.shop, d)) < 0 || !rangeOpen(d.date, d.range)) {
                return fail(1, "配送时间已过，请重新选择");
            }
            int[] m = amounts(q.shop, d);
            Shop.Order o = q.shop.newOrder(q.user());
            for (Shop.Line l : d.lines) {
                Shop.Line c = copy(l);
                c.price = price(q.shop, l);
                c.plaque = l.plaque;
                o.lines.add(c);
                if (d.fromCart) {
                    q.user().cart.remove(l.code);
                }
            }
            o.to = copy(d.to);
            o.date = d.date;
            o.range = d.range;
            o.cardType = d.cardType;
            o.cardMsg = d.cardMsg;
            o.remark = d.remark;
            o.ecard = d.ecard;
            o.invoice = d.needInvoice ? invoice(q, d) : null;
            o.buyer = d.buyer;
            o.goods = m[0];
            o.fix = m[1];
            o.discount = m[2];
            o.amount = m[3];
            if (m[2] > 0) {
                d.coupon.usedBy = o.id;
            }
            o.event("订单已提交，等待支付");
            if (o.amount == 0) {
                paid(o, "优惠券抵扣");
            }
            q.s.draft = null;
            return ok(o("OrderId", o.id, "OrderAmount", String.valueOf(o.amount), "Message", "订单提交成功"));
        });
    }

    static Shop.Addr copy(Shop.Addr a) {
        Shop.Addr c = new Shop.Addr();
        c.id = a.id;
        c.name = a.name;
        c.mobile = a.mobile;
        c.state = a.state;
        c.city = a.city;
        c.area = a.area;
        c.areaCode = a.areaCode;
        c.address = a.address;
        return c;
    }

    // ---- payment ----

    static void paid(Shop.Order o, String how) {
        o.state = "paid";
        o.pays = how;
        o.payTime = Shop.now();
        o.refund = 1;
        o.event("支付成功（" + how + "），花店已接单");
    }

    static Shop.Order myOrder(ShopServer.Req q) {
        Shop.Order o = q.shop.orders.get(q.p("orderId"));
        return o != null && o.user == q.user() && !o.hidden ? o : null;
    }

    static Object pay(ShopServer.Req q) {
        if (q.user() == null) {
            return refuse("请先登录");
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"unpaid".equals(o.state)) {
            return refuse(o == null ? "订单不存在" : "订单当前状态不能支付");
        }
        int due = o.amount;
        if (q.s.card != null && q.s.card[0].equals(o.id)) {
            due = Math.max(0, o.amount - card(q.shop, q.s.card[1]).getIntValue("balance"));
        }
        if (q.i("orderAmount", -1) != due && q.i("orderAmount", -1) != o.amount) {
            return refuse("支付金额有误，应付" + due + "元");
        }
        int amount = q.i("orderAmount", due);
        String type = q.p("payType");
        String back = q.url("/api/PayResult/index?orderId=" + o.id);
        JSONObject d;
        if ("alipay".equals(type)) {
            String pre = "partner=\"shopserver\"&out_trade_no=\"" + o.id + "\"&subject=\"订单" + o.id + "\"&total_fee=\"" + amount
                    + "\"&notify_url=\"" + back + "\"";
            String orderstring = pre + "&sign=\"" + Sign.md5(pre) + "\"&sign_type=\"RSA\"";
            d = o("AliPayInfo", "action:payViaAlipay:" + o("orderstring", enc(orderstring), "backurl", back).toJSONString());
        } else if ("weixin".equals(type)) {
            String nonce = Shop.digits(16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + o.id + amount;
            d = o("WeiXinPayInfo", o("partnerid", "shopserver", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", stamp, "sign", Sign.md5(prepay + nonce + stamp), "backurl", back).toJSONString());
        } else if ("paypal".equals(type)) {
            d = o("PayPalInfo", q.url("/paypal/pay.html?orderId=" + o.id));
        } else {
            return refuse("不支持的支付方式");
        }
        o.event("发起" + type + "支付，金额" + amount + "元");
        return ok(d);
    }

    static JSONObject card(Shop shop, String code) {
        JSONArray cards = shop.seed.getJSONArray("giftCards");
        for (int i = 0; i < cards.size(); i++) {
            if (cards.getJSONObject(i).getString("code").equals(code)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    static Object checkCard(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"unpaid".equals(o.state)) {
            return fail(1, o == null ? "订单不存在" : "订单当前状态不能支付");
        }
        JSONObject c = card(q.shop, q.p("code"));
        if (c == null || !c.getString("password").equals(q.p("password"))) {
            return fail(1, "礼品卡卡号或密码错误");
        }
        int balance = c.getIntValue("balance");
        if (balance <= 0) {
            return fail(1, "该礼品卡余额为0");
        }
        q.s.card = new String[]{o.id, c.getString("code")};
        return ok(o("Message", "礼品卡验证成功", "Balance", balance, "PayMoney", Math.min(balance, o.amount),
                "RepayMoney", Math.max(0, o.amount - balance), "CardCode", c.getString("code")));
    }

    static Object payByCard(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"unpaid".equals(o.state) || q.s.card == null || !q.s.card[0].equals(o.id)) {
            return fail(1, o == null ? "订单不存在" : !"unpaid".equals(o.state) ? "订单当前状态不能支付" : "请先验证礼品卡");
        }
        JSONObject c = card(q.shop, q.s.card[1]);
        if (c.getIntValue("balance") < o.amount) {
            return fail(1, "礼品卡余额不足，请使用组合支付");
        }
        c.put("balance", c.getIntValue("balance") - o.amount);
        q.s.card = null;
        paid(o, "礼品卡支付");
        return ok(msg("支付成功"));
    }

    static Object payResult(ShopServer.Req q) {
        Shop.Order o = q.shop.orders.get(q.p("orderId"));
        if (o == null || o.user != q.user()) {
            return o("Status", "1", "ErrMsg", "订单不存在", "DataStatus", 1);
        }
        boolean paid = !"unpaid".equals(o.state) && !"cancelled".equals(o.state);
        return ok(o("IsPaySuccess", paid, "OrderId", o.id, "OrderAmount", o.amount,
                "PayResultStr", paid ? "订单将于" + o.date + " " + o.range + "送达" : "订单尚未支付，请在24小时内完成支付",
                "WxDiversion", o("IsShow", paid, "Icon", q.img("kefu"), "Title", "添加客服微信", "Content", "订单问题可随时咨询客服",
                        "WxNo", q.shop.seed.getString("kefuWx"))));
    }

    // ---- orders ----

    static String stateText(Shop.Order o) {
        switch (o.state) {
            case "unpaid":
                return "待付款";
            case "paid":
                return o.refund == 2 ? "退款中" : o.refund == 3 ? "已退款" : "配送中";
            case "done":
                return "送货完毕";
            default:
                return "已取消";
        }
    }

    static JSONObject review(Shop shop, String orderId, String code) {
        for (JSONObject r : shop.reviews) {
            if (orderId.equals(r.getString("order")) && code.equals(r.getString("item"))) {
                return r;
            }
        }
        return null;
    }

    static boolean reviewed(Shop shop, Shop.Order o) {
        for (Shop.Line l : o.lines) {
            if (review(shop, o.id, l.code) == null) {
                return false;
            }
        }
        return true;
    }

    static String[] action(Shop shop, Shop.Order o) {
        if ("unpaid".equals(o.state)) {
            return new String[]{"0", "去支付"};
        }
        if ("done".equals(o.state)) {
            return reviewed(shop, o) ? new String[]{"3", "查看评价"} : new String[]{"1", "评价有礼"};
        }
        return new String[]{"", ""};
    }

    static Object orders(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        String st = q.p("orderStatus");
        if (!st.matches("|dfk|jxz|dpj")) {
            return fail(1, "订单状态参数错误");
        }
        List<Shop.Order> mine = new ArrayList<>();
        for (Shop.Order o : q.shop.orders.values()) {
            boolean want = st.isEmpty() || "dfk".equals(st) && "unpaid".equals(o.state) || "jxz".equals(st) && "paid".equals(o.state)
                    || "dpj".equals(st) && "done".equals(o.state) && !reviewed(q.shop, o);
            if (o.user == q.user() && !o.hidden && want) {
                mine.add(0, o);
            }
        }
        int page = Math.max(1, q.i("pageIndex", 1)), from = (page - 1) * 5, to = Math.min(mine.size(), from + 5);
        JSONArray list = arr();
        for (int i = from; i < to; i++) {
            Shop.Order o = mine.get(i);
            JSONArray goods = arr();
            int n = 0;
            for (Shop.Line l : o.lines) {
                goods.add(o("ItemCode", l.code, "ItemImageUrl", CatalogApi.pic(q, l.code, 1), "ProductName", q.shop.items.get(l.code).getString("name")));
                n += l.qty;
            }
            String[] act = action(q.shop, o);
            list.add(o("OrderId", o.id, "RegTime", o.regTime, "OrderState", stateText(o), "OrderAmount", o.amount, "ItemNum", n,
                    "MayRefundStatus", "paid".equals(o.state) ? o.refund : 0, "ActionStatus", act[0], "ActionStatusText", act[1],
                    "IsHistoryOrder", o.date.compareTo(Shop.day(0)) < 0, "List", goods));
        }
        return ok(o("OrderList", list, "IsEnd", to >= mine.size()));
    }

    static Object orderDetail(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null) {
            return fail(1, "订单不存在");
        }
        JSONArray goods = arr();
        for (Shop.Line l : o.lines) {
            JSONObject it = q.shop.items.get(l.code);
            goods.add(o("ItemCode", l.code, "ItemImageUrl", CatalogApi.pic(q, l.code, 1), "ProductName", it.getString("name"),
                    "ClassName", q.shop.kindName(it.getString("kind")), "Price", l.price, "Quantity", l.qty, "ChocolateCardContent", l.plaque));
        }
        JSONObject fp = o.invoice == null ? null : o("Type", o.invoice.getString("Type"), "BillHead", o.invoice.getString("BillHead"),
                "TaxNumber", o.invoice.getString("TaxNumber"), "Tel", o.invoice.getString("Tel"), "FpEmail", o.invoice.getString("FpEmail"));
        return ok(o("OrderId", o.id, "OrderState", stateText(o), "ActionStatusText", action(q.shop, o)[1], "ToName", o.to.name, "ToMobile", o.to.mobile,
                "ToState", o.to.state, "ToCity", o.to.city, "ToArea", o.to.area, "ToAddress", o.to.address,
                "SendTimezone", o.date + " " + o.range, "List", goods, "Words", o.cardMsg, "Remark", o.remark,
                "FixTimeAmount", o.fix, "LiQuanAmount", o.discount, "QykAmount", 0, "JifenPayRmb", 0, "YuEPayRmb", 0,
                "GoodsAmount", o.goods, "OrderAmount", o.amount, "RegTime", o.regTime, "Pays", o.pays, "PayTime", o.payTime,
                "FpInfoDTO", fp, "KefuLinkUrl", ""));
    }

    /** Reply read as BaseBackBean: success is Status "0", Datas is the message text. */
    static JSONObject back(boolean ok, String m) {
        return o("Status", ok ? "0" : "1", "ErrMsg", ok ? "" : m, "DataStatus", ok ? 0 : 1, "Datas", m);
    }

    static Object hide(ShopServer.Req q) {
        if (q.user() == null) {
            return back(false, "请先登录");
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"done".equals(o.state) && !"cancelled".equals(o.state)) {
            return back(false, o == null ? "订单不存在" : "当前订单不能删除");
        }
        o.hidden = true;
        if ("1".equals(q.p("isDelAddress"))) {
            q.user().addrs.removeIf(a -> a.id == o.to.id);
        }
        return back(true, "删除成功");
    }

    static Object cancelOrRestore(ShopServer.Req q) {
        if (q.user() == null) {
            return back(false, "请先登录");
        }
        Shop.Order o = myOrder(q);
        if (o == null) {
            return back(false, "订单不存在");
        }
        if ("cancel".equals(q.p("action"))) {
            if (!"unpaid".equals(o.state) || q.p("cancelcontent").isEmpty()) {
                return back(false, "unpaid".equals(o.state) ? "请选择取消原因" : "订单已支付，不能取消");
            }
            o.state = "cancelled";
            o.event("订单已取消：" + q.p("cancelcontent"));
            return back(true, "订单已取消");
        }
        if ("restore".equals(q.p("action"))) {
            if (!"cancelled".equals(o.state)) {
                return back(false, "订单不能恢复");
            }
            o.state = "unpaid";
            o.event("订单已恢复，等待支付");
            return back(true, "订单已恢复");
        }
        return back(false, "操作类型有误");
    }

    static Object buyAgain(ShopServer.Req q) {
        if (q.user() == null) {
            return fail(-102, "请先登录");
        }
        Shop.Order o = myOrder(q);
        if (o == null) {
            return fail(-102, "订单不存在");
        }
        JSONArray cannot = arr();
        List<Shop.Line> can = new ArrayList<>();
        for (Shop.Line l : o.lines) {
            JSONObject it = q.shop.items.get(l.code);
            if (q.shop.available(l.code, q.s.area)) {
                can.add(l);
            } else {
                cannot.add(o("ItemCode", l.code, "ItemImageUrl", CatalogApi.pic(q, l.code, 1), "ProductName", it.getString("name"),
                        "Quantity", l.qty, "Price", l.price, "ClassName", q.shop.kindName(it.getString("kind"))));
            }
        }
        if (can.isEmpty()) {
            JSONObject r = fail(-102, "订单中的商品暂时都无法购买");
            r.put("Datas", o("Message", "订单中的商品暂时都无法购买", "CannotBuy", cannot));
            return r;
        }
        if (!cannot.isEmpty() && !"true".equals(q.p("isConfirm"))) {
            JSONObject r = fail(1, "以下商品暂时无法购买，是否将其他商品加入购物车？");
            r.put("Datas", o("Message", r.getString("ErrMsg"), "CannotBuy", cannot));
            return r;
        }
        for (Shop.Line l : can) {
            Shop.Line c = q.user().cart.computeIfAbsent(l.code, k -> new Shop.Line(k, 0));
            c.qty += l.qty;
            c.sel = true;
        }
        return ok(o("Message", "已加入购物车", "CannotBuy", cannot));
    }

    static Object refund(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"paid".equals(o.state) || o.refund != 1) {
            return fail(1, o == null ? "订单不存在" : "当前订单不能申请退款");
        }
        o.refund = 2;
        o.event("已提交退款申请，客服将尽快处理");
        return ok(msg("退款申请已提交"));
    }

    static Object changeInfo(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"unpaid".equals(o.state)) {
            return fail(1, o == null ? "订单不存在" : "订单已支付或已取消，不能修改");
        }
        q.s.changing = o.id;
        JSONArray plaques = arr();
        for (Shop.Line l : o.lines) {
            if (plaqueMax(q.shop, l.code) > 0) {
                plaques.add(o("ItemCode", l.code, "ItemName", q.shop.items.get(l.code).getString("name"), "ChocolateBrandContent", l.plaque));
            }
        }
        JSONObject to = addrJson(o.to, q.user());
        return ok(o("Consignee", to, "CardType", o.cardType, "CardMsg", o.cardMsg, "CardMsgCount", 200, "Remark", o.remark,
                "IsShowClassicMessage", true, "OrderChocolate", plaques));
    }

    static Object change(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"unpaid".equals(o.state)) {
            return fail(1, o == null ? "订单不存在" : "订单已支付或已取消，不能修改");
        }
        String type = q.p("cardType");
        if (!type.matches("0|2|") && !"null".equals(type) || q.p("cardMsg").length() > 200 || q.p("remarks").length() > 200) {
            return fail(1, "贺卡类型有误或内容超过200字");
        }
        if (type.matches("0|2")) {
            o.cardType = Integer.parseInt(type);
        }
        o.cardMsg = o.cardType == 2 ? "" : q.p("cardMsg");
        o.remark = q.p("remarks");
        o.event("订单信息已修改");
        return ok(msg("订单修改成功"));
    }

    static Object orderConsignee(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
        if (o == null || !"unpaid".equals(o.state) || a == null) {
            return fail(2, o == null ? "订单不存在" : a == null ? "收货地址不存在" : "订单已支付或已取消，不能修改");
        }
        JSONObject out = outSend(q, o.lines, a);
        if (out != null) {
            return out;
        }
        o.to = copy(a);
        o.event("收货地址已修改");
        return ok(msg("收货地址已修改"));
    }

    static Object traces(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null) {
            return fail(1, "订单不存在");
        }
        JSONArray tr = arr();
        for (String[] e : o.events) {
            tr.add(o("AcceptStation", e[1], "AcceptTime", e[0]));
        }
        JSONArray parcels = arr();
        parcels.add(o("LogisticCode", "SD" + o.id, "SentCompany", "同城鲜花配送", "Traces", tr));
        return ok(o("PopUrgeWindow", true, "ShowUrgeButton", "paid".equals(o.state), "OrderTraces", parcels));
    }

    static Object urge(ShopServer.Req q) {
        if (q.user() == null) {
            return refuse("请先登录");
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"paid".equals(o.state)) {
            return refuse(o == null ? "订单不存在" : "当前订单无需催单");
        }
        o.event("已催单" + (q.p("remark").isEmpty() ? "" : "：" + q.p("remark")));
        return ok(o("ToastMsg", "已为您催促花店尽快配送", "ToastSecond", 3, "Message", "催单成功"));
    }

    static Object reviewItems(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"done".equals(o.state)) {
            return fail(1, o == null ? "订单不存在" : "订单送达后才能评价");
        }
        JSONArray items = arr();
        for (Shop.Line l : o.lines) {
            items.add(o("Gmrid", o.id, "Cppp", l.code, "Cpmc", q.shop.items.get(l.code).getString("name"), "Cpjg", l.price,
                    "ItemImageUrl", CatalogApi.pic(q, l.code, 1), "CommentState", review(q.shop, o.id, l.code) == null ? 0 : 1));
        }
        JSONObject r = ok(null);
        r.put("Items", items);
        return r;
    }

    static Object myReview(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        JSONObject r = myOrder(q) == null ? null : review(q.shop, q.p("orderId"), q.p("pp"));
        return r == null ? fail(1, "尚未评价") : ok(o("Review", o("Content", r.getString("content"), "Fen", r.getIntValue("fen"),
                "Datetime", r.getString("date"), "ItemReviewImages", arr())));
    }

    /** The review dialog's post: one review an item of a delivered order, its text not empty. */
    static Object addReview(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Order o = myOrder(q);
        if (o == null || !"done".equals(o.state) || o.lines.stream().noneMatch(l -> l.code.equals(q.p("pp")))
                || review(q.shop, o.id, q.p("pp")) != null) {
            return fail(1, o == null ? "订单不存在" : "该商品不能评价");
        }
        if (q.p("content").isEmpty()) {
            return fail(1, "请填写评价内容");
        }
        q.shop.reviews.add(o("order", o.id, "item", q.p("pp"), "user", q.user().nick, "fen", q.i("fen", 5),
                "content", q.p("content"), "city", o.to.city, "date", Shop.now(), "imgs", 0));
        return ok(msg("评价成功"));
    }

    // ---- addresses ----

    static Object addresses(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        JSONArray list = arr();
        for (Shop.Addr a : q.user().addrs) {
            if (a.id == q.user().defAddr) {
                list.add(0, addrJson(a, q.user()));
            } else {
                list.add(addrJson(a, q.user()));
            }
        }
        return ok(o("ConsigneeAddress", list));
    }

    static Object address(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
        return a == null ? fail(1, "地址不存在") : ok(o("AddressInfo", addrJson(a, q.user())));
    }

    static Object saveAddress(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        String mobile = q.p("toMobile");
        String[] r = q.shop.region(q.p("toAreaCode"));
        if (q.p("toName").isEmpty()) {
            return fail(1, "请输入收货人的姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail(1, "请输入11位数字的手机号码");
        }
        if (r == null || q.p("toAddress").isEmpty()) {
            return fail(1, r == null ? "请选择收货人所在地区" : "请输入详细地址");
        }
        boolean isNew = q.p("addId").isEmpty() || "0".equals(q.p("addId"));
        Shop.Addr a = isNew ? new Shop.Addr() : q.shop.addr(q.user(), q.p("addId"));
        if (a == null) {
            return fail(1, "地址不存在");
        }
        Shop.Draft d = q.s.draft;
        if ("true".equals(q.p("isSaveToTrade")) && d != null) {
            Shop.Addr probe = new Shop.Addr();
            probe.areaCode = q.p("toAreaCode");
            probe.city = r[1];
            probe.area = r[2];
            JSONObject out = outSend(q, d.lines, probe);
            if (out != null) {
                return out;
            }
        }
        if (isNew) {
            a.id = 1 + q.shop.addrSeq++;
            q.user().addrs.add(a);
        }
        a.name = q.p("toName");
        a.mobile = mobile;
        a.state = r[0];
        a.city = r[1];
        a.area = r[2];
        a.areaCode = q.p("toAreaCode");
        a.address = q.p("toAddress");
        if ("1".equals(q.p("addCode")) || q.user().addrs.size() == 1) {
            q.user().defAddr = a.id;
        }
        if ("true".equals(q.p("isSaveToTrade")) && d != null) {
            d.to = a;
        }
        return ok(o("Message", "保存成功", "AddId", a.id));
    }

    static Object deleteAddress(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
        if (a == null) {
            return fail(1, "地址不存在");
        }
        q.user().addrs.remove(a);
        if (q.s.draft != null && q.s.draft.to == a) {
            q.s.draft.to = null;
        }
        return ok(msg("删除成功"));
    }

    static Object defaultAddress(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
        if (a == null) {
            return fail(1, "地址不存在");
        }
        q.user().defAddr = "false".equals(q.p("selectDefault")) ? 0 : a.id;
        return ok(msg("false".equals(q.p("selectDefault")) ? "已取消默认地址" : "已设为默认地址"));
    }
}
