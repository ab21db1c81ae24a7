// Shop server stand-in: launch ad, version, home, categories, product detail, reviews and photo posts.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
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

/**
 * Holds the catalog handlers. Each handler takes a ShopServer.Req and returns the body to send,
 * and routes binds each one to its request path.
 */
final class CatalogApi {

    /**
     * Registers every handler in the shared path table. The apk handler also checks the full path
     * itself. Pages adds its routes to the same map last.
     */
    static void routes(Map<String, ShopServer.H> m) {
        m.put("/api/launch_ad", CatalogApi::ad);
        m.put("/api/upgrade", CatalogApi::version);
        m.put("/download/", CatalogApi::apk);
        m.put("/appyanxuan/homeyx/indexv1", CatalogApi::home);
        m.put("/appyanxuan/cartyx/cartnum", q -> ok(o("CartNum", q.shop.cartCount(q.s))));
        m.put("/appyanxuan/homeyx/homepopcouponinfo", CatalogApi::homeCoupon);
        m.put("/appyanxuan/homeyx/gaincoupon", CatalogApi::gainCoupon);
        m.put("/api/default/getprovcityarea", CatalogApi::regions);
        // The counter is raised before it goes into the message, so the first request is reported
        // as number 1. It lives on the shared Shop, not on the session.
        m.put("/api/default/accessrecordsv1", q -> ok(msg("已记录第" + (++q.shop.visits) + "条访问")));
        m.put("/appyanxuan/itemyx/indexv1", CatalogApi::list);
        m.put("/appyanxuan/itemyx/getbrandcake", CatalogApi::brandCake);
        m.put("/appyanxuan/itemyx/itemdetailselectcityv1", CatalogApi::selectCity);
        m.put("/api/itemdetail/selectcity", CatalogApi::setCity);
        m.put("/appyanxuan/itemyx/detail", CatalogApi::detail);
        m.put("/appyanxuan/itemyx/detaildynamic", CatalogApi::dynamic);
        m.put("/appyanxuan/itemyx/comment", CatalogApi::comments);
        m.put("/huaxian/evaluationlistv1", CatalogApi::posts);
        m.put("/huaxian/evaluationdetailv1", CatalogApi::post);
        m.put("/huaxian/evaluationfollowsv1", CatalogApi::like);
        m.put("/api/itemlist/areaitemlist", CatalogApi::areaItems);
        Pages.routes(m);
    }

    /**
     * Gives picture n of an item under the image key item-<code>-<n>. Lists and cards use n = 1 as
     * the cover, and the detail page asks for 1 to 3.
     */
    static String pic(ShopServer.Req q, String code, int n) {
        return q.img("item-" + code + "-" + n);
    }

    /**
     * shop.region gives the province, city and area names in slots 0 to 2. An unknown code gives
     * null here, which home passes on as a null City.
     */
    static JSONObject city(Shop shop, String area) {
        String[] r = shop.region(area);
        if (r == null) {
            return null;
        }
        JSONArray pca = arr();
        pca.add(r[0]);
        pca.add(r[1]);
        pca.add(r[2]);
        return o("CityName", r[1], "AreaCode", area, "ProvCityArea", pca);
    }

    /** The items of a kind that deliver to the session's area; an areaCode that the request sends becomes that area. */
    static List<JSONObject> kind(ShopServer.Req q, String kind) {
        if (q.shop.region(q.p("areaCode")) != null) {
            q.s.area = q.p("areaCode");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject it : q.shop.items.values()) {
            // Keeps only items whose kind matches exactly and that Shop.delivers to the session
            // area, in the iteration order of shop.items.
            if (it.getString("kind").equals(kind) && Shop.delivers(it, q.s.area)) {
                out.add(it);
            }
        }
        return out;
    }

    /**
     * Gives an item's reviews, newest first. The sort compares the date strings as text, so it
     * orders by time only when all dates share one fixed-width layout; equal dates keep their
     * stored order because List.sort is stable.
     */
    static List<JSONObject> reviewsOf(Shop shop, String code) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : shop.reviews) {
            if (r.getString("item").equals(code)) {
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((JSONObject r) -> r.getString("date")).reversed());
        return out;
    }

    /**
     * The picture count comes from the review's imgs field, and no is the review's index in
     * shop.reviews. For example, imgs 2 at index 5 gives review-5-1 and review-5-2, and imgs 0
     * gives an empty array.
     */
    static JSONArray reviewPics(ShopServer.Req q, JSONObject r, int no) {
        JSONArray a = arr();
        for (int i = 1; i <= r.getIntValue("imgs"); i++) {
            a.add(q.img("review-" + no + "-" + i));
        }
        return a;
    }

    /**
     * Builds the card of an item for the home page. Up to the two newest reviews become
     * Evaluations, with an avatar key from the user name's hashCode, so one name always maps to
     * one avatar. RecommandLabels joins the labels with a middle dot, so [A, B] gives "A · B".
     */
    static JSONObject brief(ShopServer.Req q, JSONObject it) {
        String code = it.getString("code");
        JSONArray evals = arr();
        List<JSONObject> rs = reviewsOf(q.shop, code);
        for (int i = 0; i < rs.size() && i < 2; i++) {
            evals.add(o("Avator", q.img("avatar-" + rs.get(i).getString("user").hashCode()), "Content", rs.get(i).getString("content")));
        }
        return o("ItemCode", code, "ItemPic", pic(q, code, 1), "Name", it.getString("name"), "Price", it.getIntValue("price"),
                "SaleCount", it.getString("sales"), "IsHotItem", it.getBooleanValue("hot"), "IsNewItem", it.getBooleanValue("new"),
                "IsTodayArrive", it.getBooleanValue("today"), "HuaYiShiDianPin", it.getString("point"),
                "TuiJianLabels", it.getJSONArray("labels"), "RecommandLabels", String.join(" · ", it.getJSONArray("labels").toJavaList(String.class)),
                "Evaluations", evals);
    }

    /**
     * Takes the launch ad straight from the seed and returns it without the ok wrapper.
     * expire_date is the last second of the day that Shop.day gives for the seed's days field.
     */
    static Object ad(ShopServer.Req q) {
        JSONObject ad = q.shop.seed.getJSONObject("ad");
        return o("show", ad.getBooleanValue("show"), "image", q.img(ad.getString("image")), "href", q.url(ad.getString("href")),
                "expire_date", Shop.day(ad.getIntValue("days")) + " 23:59:59");
    }

    /**
     * Only the app id com.raltenia.xhlpw gets version data; any other id, or none, gets a null
     * Version. The result is not wrapped in ok, and the DownloadUrl embeds the version that apk
     * checks against.
     */
    static Object version(ShopServer.Req q) {
        if (!"com.raltenia.xhlpw".equals(q.p("appid"))) {
            return o("Version", null, "Description", "未知应用");
        }
        JSONObject v = q.shop.version;
        return o("Version", v.getString("version"), "Description", v.getString("description"),
                "DownloadUrl", q.url("/download/xhlpw-" + v.getString("version") + ".apk"), "Enforce", v.getBooleanValue("enforce"));
    }

    /** The package of the current version, at the DownloadUrl the version check gives: a small generated file. */
    static Object apk(ShopServer.Req q) {
        String v = q.shop.version.getString("version");
        // A file name for any other version, for example an old one after an upgrade, gives null
        // instead of a package.
        if (!q.path.equals("/download/xhlpw-" + v + ".apk")) {
            return null;
        }
        // The body is two lines of UTF-8 text, the version and the description, sent with the
        // Android package content type.
        return new ShopServer.Raw("application/vnd.android.package-archive",
                ("xhlpw " + v + "\n" + q.shop.version.getString("description") + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Builds the whole home page in one response. The session area is updated first, so the city
     * block and every item list below use the same area; kind repeats this check on each call.
     */
    static Object home(ShopServer.Req q) {
        Shop shop = q.shop;
        if (shop.region(q.p("areaCode")) != null) {
            q.s.area = q.p("areaCode");
        }
        JSONArray banners = arr();
        for (JSONObject b : Shop.list(shop.seed, "banners")) {
            String search = b.getString("q");
            // A banner links to a search page only when it has a q term, which is passed through
            // enc. A banner without an item gets an empty ItemCode rather than null.
            banners.add(o("ImageUrl", q.img(b.getString("image")), "NavigateTo", search == null ? "" : q.url("/Search.html?q=" + enc(search)),
                    "ItemCode", b.getString("item") == null ? "" : b.getString("item")));
        }
        JSONArray themes = arr();
        for (JSONObject t : Shop.list(shop.seed, "themes")) {
            themes.add(o("LabelName", t.getString("name"), "TypeCode", t.getString("code"), "Description", t.getString("desc"),
                    "ImageUrl", q.img("theme-" + t.getString("code")), "H5Url", ""));
        }
        // Only the first notice is shown, so the seed needs at least one notice or get(0) throws.
        JSONObject notice = Shop.list(shop.seed, "notices").get(0);
        JSONArray flowers = arr(), gifts = arr(), cakes = arr(), shaidan = arr(), cates = arr();
        for (JSONObject it : kind(q, "flower")) {
            flowers.add(brief(q, it));
        }
        for (JSONObject it : kind(q, "gift")) {
            gifts.add(brief(q, it));
        }
        // Items of kind yongshenghua join the gift module after the gifts; they do not get a
        // module of their own.
        for (JSONObject it : kind(q, "yongshenghua")) {
            gifts.add(brief(q, it));
        }
        // Groups cakes by brand in a LinkedHashMap, so brands appear in the order their first cake
        // is met and each brand becomes one cake module.
        Map<String, JSONArray> brands = new LinkedHashMap<>();
        for (JSONObject it : kind(q, "cake")) {
            brands.computeIfAbsent(it.getString("brand"), k -> arr()).add(brief(q, it));
        }
        for (Map.Entry<String, JSONArray> e : brands.entrySet()) {
            cakes.add(o("Title", e.getKey(), "EnglishTitle", "CAKE", "MoreTips", "查看更多", "NavigateTo", "", "TypeCode", "",
                    "ItemType", "cake", "ItemDetails", e.getValue()));
        }
        // Only the first four posts go into ShaiDan, although the loop still walks through the
        // rest.
        for (JSONObject p : shop.posts) {
            if (shaidan.size() < 4) {
                shaidan.add(postBrief(q, p));
            }
        }
        JSONObject scene = shop.seed.getJSONObject("scene");
        int sort = 0;
        // Each scene category lists the items of its type whose types array holds its code. An
        // item's Sort is its index within the category, read as its.size() before the add, and the
        // category's own Sort counts up from 0.
        for (JSONObject c : Shop.list(scene, "cates")) {
            JSONArray its = arr();
            for (JSONObject it : kind(q, c.getString("type"))) {
                if (it.getJSONArray("types").contains(c.getString("code"))) {
                    its.add(o("PicUrl", pic(q, it.getString("code"), 1), "Code", it.getString("code"), "Name", it.getString("name"),
                            "Price", it.getIntValue("price"), "SaleLabel", it.getBooleanValue("hot") ? "热销" : "", "Sort", its.size()));
                }
            }
            cates.add(o("Name", c.getString("name"), "ItemType", c.getString("type"), "TypeCode", c.getString("code"), "Sort", sort++, "Its", its));
        }
        JSONObject d = o("Banners", banners, "ThemeCategory", themes,
                "GongGao", o("Tit1", notice.getString("t1"), "Tit2", notice.getString("t2"), "ImgUrl", q.img("notice")),
                "FlowerModule", o("Title", "鲜花", "EnglishTitle", "FLOWER", "MoreTips", "查看更多", "NavigateTo", "", "TypeCode", "",
                        "ItemType", "flower", "ItemDetails", flowers),
                "BandCakeModules", cakes,
                "GiftModule", o("Title", "礼品", "EnglishTitle", "GIFT", "MoreTips", "查看更多", "NavigateTo", "", "TypeCode", "",
                        "ItemType", "gift", "ItemDetails", gifts),
                "ShaiDan", shaidan,
                "Scene1", o("Tit", o("Tit1", scene.getString("tit1"), "Tit2", scene.getString("tit2"), "More", scene.getString("more"),
                        "MoreUrl", "flower"), "Cates", cates),
                "City", city(shop, q.s.area), "CartNum", shop.cartCount(q.s), "HuaBrandYear", shop.seed.getIntValue("brandYear"),
                "HuaAboutUsUrl", q.url("/help/about.htm"), "AboutUs", "关于我们", "KeFuNavigateTo", q.url("/help/faq.htm"),
                "BackgroundColor", "#FFFFFF");
        return ok(d);
    }

    /**
     * Lists the seed coupons flagged home that the signed-in user does not yet hold, matched by
     * code; with no user, every home coupon counts. homeCoupon and gainCoupon share this list, so
     * a gained coupon is neither shown nor granted again.
     */
    static List<JSONObject> homeCoupons(ShopServer.Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Shop.list(q.shop.seed, "coupons")) {
            boolean have = false;
            if (q.user() != null) {
                for (Shop.Coupon mine : q.user().coupons) {
                    // The |= keeps have true once any held coupon matches.
                    have |= mine.code.equals(c.getString("code"));
                }
            }
            if (c.getBooleanValue("home") && !have) {
                out.add(c);
            }
        }
        return out;
    }

    static Object homeCoupon(ShopServer.Req q) {
        JSONArray list = arr();
        for (JSONObject c : homeCoupons(q)) {
            list.add(o("CouponName", c.getString("name"), "Discount", "¥" + c.getIntValue("discount"),
                    "DiscountTips", "满" + c.getIntValue("limit") + "元可用"));
        }
        // An empty list is reported as failure code 1, for example when the user already holds
        // every home coupon.
        return list.isEmpty() ? fail(1, "暂无可领取的优惠券") : ok(o("Coupons", list, "LoginStatus", q.user() != null));
    }

    static Object gainCoupon(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        // All pending home coupons are granted at once. Each starts on Shop.day(0) and ends on
        // Shop.day of its seed days, and the message counts them, so two pending coupons give 2张.
        List<JSONObject> todo = homeCoupons(q);
        if (todo.isEmpty()) {
            return fail(1, "您已领取过优惠券");
        }
        for (JSONObject c : todo) {
            Shop.Coupon k = new Shop.Coupon();
            k.code = c.getString("code");
            k.name = c.getString("name");
            k.discount = c.getIntValue("discount");
            k.limit = c.getIntValue("limit");
            k.start = Shop.day(0);
            k.end = Shop.day(c.getIntValue("days"));
            q.user().coupons.add(k);
        }
        return ok(msg("领取成功，" + todo.size() + "张优惠券已放入您的账户"));
    }

    /**
     * Turns the seed's province, city and area tree into Text/Value/Children nodes three levels
     * deep, with every Status false.
     */
    static Object regions(ShopServer.Req q) {
        JSONArray out = arr();
        for (JSONObject p : Shop.list(q.shop.seed, "regions")) {
            JSONArray cities = arr();
            for (JSONObject c : Shop.list(p, "cities")) {
                JSONArray areas = arr();
                for (JSONObject a : Shop.list(c, "areas")) {
                    areas.add(o("Text", a.getString("name"), "Value", a.getString("code"), "Status", false));
                }
                cities.add(o("Text", c.getString("name"), "Value", c.getString("code"), "Status", false, "Children", areas));
            }
            out.add(o("Text", p.getString("name"), "Value", p.getString("code"), "Status", false, "Children", cities));
        }
        return ok(out);
    }

    /**
     * Serves one paged list of a kind; an empty itemType means flower. The kind must appear in the
     * seed's kinds, where the last match wins if it is listed twice, and orderBy must be 0 to 4,
     * or the request fails with code 1.
     */
    static Object list(ShopServer.Req q) {
        String kind = q.p("itemType").isEmpty() ? "flower" : q.p("itemType");
        String type = q.p("typeCode");
        int order = q.i("orderBy", 0), page = Math.max(1, q.i("pageIndex", 1));
        JSONObject k = null;
        for (JSONObject x : Shop.list(q.shop.seed, "kinds")) {
            if (x.getString("type").equals(kind)) {
                k = x;
            }
        }
        if (k == null || order < 0 || order > 4) {
            return fail(1, "分类参数错误");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject it : kind(q, kind)) {
            // An empty typeCode keeps all types, and isIntraday equal to "1" keeps only items
            // marked today.
            if ((type.isEmpty() || it.getJSONArray("types").contains(type)) && (!"1".equals(q.p("isIntraday")) || it.getBooleanValue("today"))) {
                found.add(it);
            }
        }
        // The sort keys are: 1 price rising, 2 the same comparator reversed below, 3 new items
        // first, 4 most sales first, 0 hot items first. Boolean comparators put false first, hence
        // the reversals.
        Comparator<JSONObject> by = order == 1 || order == 2 ? Comparator.comparingInt(it -> it.getIntValue("price"))
                : order == 3 ? Comparator.comparing((JSONObject it) -> it.getBooleanValue("new")).reversed()
                : order == 4 ? Comparator.comparingInt((JSONObject it) -> -it.getIntValue("sales"))
                : Comparator.comparing((JSONObject it) -> it.getBooleanValue("hot")).reversed();
        found.sort(order == 2 ? by.reversed() : by);
        // A page holds six items, so page 2 covers indexes 6 to 11. With 8 matches, page 3 gives
        // from 12 and to 8, so the loop adds nothing and IsEnd is true.
        int from = (page - 1) * 6, to = Math.min(found.size(), from + 6);
        JSONArray items = arr();
        for (int i = from; i < to; i++) {
            JSONObject it = found.get(i);
            // IsCartList is true when the session cart has the item's code as a key.
            items.add(o("ItemCode", it.getString("code"), "ItemPic", pic(q, it.getString("code"), 1), "Name", it.getString("name"),
                    "Price", it.getIntValue("price"), "SaleCount", it.getString("sales"), "SellingPoint", it.getString("point"),
                    "Stuff", it.getString("stuff"), "IsCartList", q.shop.cart(q.s).containsKey(it.getString("code"))));
        }
        // The filter groups come from the kind's classes. The entry whose code equals typeCode is
        // marked Selected.
        JSONArray classes = arr();
        for (JSONObject c : Shop.list(k, "classes")) {
            JSONArray map = arr();
            for (JSONObject e : Shop.list(c, "map")) {
                map.add(o("Text", e.getString("text"), "TypeCode", e.getString("code"), "Selected", e.getString("code").equals(type)));
            }
            classes.add(o("Type", c.getString("type"), "Map", map));
        }
        return ok(o("ItemList", items, "Classifications", classes, "IsEnd", to >= found.size(),
                "IsAllCityCake", "cake".equals(kind) && !found.isEmpty()));
    }

    /**
     * Returns one entry per distinct brand among deliverable cakes, in first-seen order; only the
     * first entry gets isCheck true.
     */
    static Object brandCake(ShopServer.Req q) {
        JSONArray out = arr();
        List<String> seen = new ArrayList<>();
        for (JSONObject it : kind(q, "cake")) {
            if (!seen.contains(it.getString("brand"))) {
                seen.add(it.getString("brand"));
                out.add(o("TypeCode", it.getString("brand"), "Cake", it.getString("brand"), "isCheck", seen.size() == 1));
            }
        }
        return ok(out);
    }

    /** The delivery-city block of a product for an area; it is null when the area is unknown. */
    static JSONObject selectCityOf(ShopServer.Req q, JSONObject it, String area) {
        JSONObject c = city(q.shop, area);
        if (c == null) {
            return o("NotSelectPrompt", "请选择配送地区", "CanBuy", false, "ButtonTxt", "", "ButtonLink", "", "Prompt", "", "PromptConfig", arr());
        }
        boolean sends = it == null || Shop.delivers(it, area);
        boolean canBuy = sends && (it == null || !it.getBooleanValue("soldOut"));
        String when = it != null && it.getBooleanValue("today") ? "今日" : "明日";
        // When the item is not delivered, the prompt names the city and the button links to a
        // search for that city name.
        String prompt = sends ? "现在下单，最快" + when + "送达" : c.getString("CityName") + "暂不配送此商品";
        JSONArray pc = arr();
        pc.add(o("Text", sends ? when : "暂不配送", "Color", "#FF734C", "Url", "", "HasUnderline", false));
        return o("SelectCity", c, "NotSelectPrompt", "请选择配送地区", "Prompt", prompt, "PromptConfig", pc, "CanBuy", canBuy,
                "ButtonTxt", sends ? "" : "查看该地区鲜花", "ButtonLink", sends ? "" : q.url("/Search.html?q=" + enc(c.getString("CityName"))));
    }

    /**
     * When q.shop.addr finds an address for the user and addId, its area code replaces areaCode.
     * The chosen area must be known, and it then becomes the session area. A missing itemCode
     * passes a null item to selectCityOf.
     */
    static Object selectCity(ShopServer.Req q) {
        String area = q.p("areaCode");
        Shop.Addr a = q.shop.addr(q.user(), q.p("addId"));
        if (a != null) {
            area = a.areaCode;
        }
        if (q.shop.region(area) == null) {
            return fail(1, "请选择配送城市");
        }
        q.s.area = area;
        return ok(selectCityOf(q, q.shop.items.get(q.p("itemCode")), area));
    }

    static Object setCity(ShopServer.Req q) {
        if (q.shop.region(q.p("areaCode")) == null) {
            return fail(1, "请选择配送城市");
        }
        q.s.area = q.p("areaCode");
        // The message names the city, which is slot 1 of the region.
        return ok(msg("已切换配送城市为" + q.shop.region(q.s.area)[1]));
    }

    static JSONObject item(ShopServer.Req q) {
        // Gives the product named by itemCode, or null when shop.items has no such key.
        return q.shop.items.get(q.p("itemCode"));
    }

    static Object detail(ShopServer.Req q) {
        JSONObject it = item(q);
        if (it == null) {
            return fail(1, "商品不存在或已下架");
        }
        String code = it.getString("code");
        List<JSONObject> rs = reviewsOf(q.shop, code);
        JSONArray comments = arr(), covers = arr(), images = arr(), match = arr();
        // Shows up to the three newest reviews. Review pictures are keyed by the review's index in
        // shop.reviews, so they match those on the paged comments list.
        for (int i = 0; i < rs.size() && i < 3; i++) {
            JSONObject r = rs.get(i);
            comments.add(o("CommentContent", r.getString("content"), "CommentGrade", r.getIntValue("fen"), "NickName", r.getString("user"),
                    "UserHeadImg", q.img("avatar-" + r.getString("user").hashCode()), "CommentImgs", reviewPics(q, r, q.shop.reviews.indexOf(r)),
                    "CommentAddress", r.getString("city")));
        }
        // Always builds three cover keys and three detail keys; they are made from the code, not
        // looked up.
        for (int i = 1; i <= 3; i++) {
            covers.add(pic(q, code, i));
            images.add(q.img("detail-" + code + "-" + i));
        }
        // Up to four other items of the same kind that deliver to the session area are offered as
        // matches; kind may also update the session area from areaCode.
        for (JSONObject other : kind(q, it.getString("kind"))) {
            if (!other.getString("code").equals(code) && match.size() < 4) {
                match.add(o("ItemCode", other.getString("code"), "ItemName", other.getString("name"), "Price", other.getIntValue("price"),
                        "Quantity", 1, "ItemPic", pic(q, other.getString("code"), 1)));
            }
        }
        // DeliveryArea reads 全国 when the item has no cities array and 部分城市 otherwise. Comments and
        // ItsDaPeiRecommend are null when empty.
        return ok(o("ItemCode", code, "ItemName", it.getString("name"), "PageTitle", it.getString("name"),
                "Introduction", it.getString("point"), "Category", q.shop.kindName(it.getString("kind")),
                "HuaBrandYear", q.shop.seed.getString("brandYear"), "Sale", "已售" + it.getString("sales") + "件",
                "Stuff", it.getString("stuff"), "Packing", it.getString("pack"), "Attached", "免费附赠精美贺卡",
                "SellingPoint", it.getString("point"), "DeliveryArea", it.getJSONArray("cities") == null ? "全国" : "部分城市",
                "HasComments", !rs.isEmpty(),
                "Comments", rs.isEmpty() ? null : o("CommentCount", String.valueOf(rs.size()), "CommentLink", "", "ItemComments", comments),
                "ItemShareInfo", o("ShareTitle", it.getString("name"), "ShareDesc", it.getString("point"),
                        "ShareUrl", q.url("/p/" + code + ".html"), "SharePic", pic(q, code, 1)),
                "ContactUrl", q.url("/help/faq.htm"), "CoverImages", covers, "ItemImages", images,
                "IsHotItem", String.valueOf(it.getBooleanValue("hot")), "IsNewItem", String.valueOf(it.getBooleanValue("new")),
                "RecommandLabels", it.getJSONArray("labels"), "ItsDaPeiRecommend", match.isEmpty() ? null : match));
    }

    /**
     * Lists the addresses of the signed-in user, or an empty array when no one is signed in.
     * IsSelect marks every address whose area code is the session area, so more than one can be
     * marked.
     */
    static JSONArray userAddrs(ShopServer.Req q) {
        JSONArray out = arr();
        if (q.user() != null) {
            for (Shop.Addr a : q.user().addrs) {
                out.add(o("Province", a.state, "City", a.city, "Area", a.area, "AreaCode", a.areaCode, "Address", a.address,
                        "AddId", a.id, "IsSelect", a.areaCode.equals(q.s.area)));
            }
        }
        return out;
    }

    static Object dynamic(ShopServer.Req q) {
        JSONObject it = item(q);
        if (it == null) {
            return fail(1, "商品不存在或已下架");
        }
        JSONArray skus = arr(), notes = arr();
        // The SKU options are all items that share this item's group, the item itself included and
        // marked Selected by identity. With no group the list stays empty and HasItemSKU is false,
        // as it is for a group of one.
        String group = it.getString("group");
        for (JSONObject other : q.shop.items.values()) {
            if (group != null && group.equals(other.getString("group"))) {
                skus.add(o("OptionItemCode", other.getString("code"), "OptionName", other.getString("sku"), "OptionPrice", other.getIntValue("price"),
                        "OptionImage", pic(q, other.getString("code"), 1), "Selected", other == it, "SaleOut", other.getBooleanValue("soldOut")));
            }
        }
        for (JSONObject n : Shop.list(q.shop.seed, "notices")) {
            notes.add(o("ImaUrl", q.img("notice"), "Tit1", n.getString("t1"), "Tit2", n.getString("t2")));
        }
        // CartAmount sums quantity times TradeApi.price over the session cart's lines. For
        // example, 2 of a line priced 199 and 1 of a line priced 99 give 497.
        int amount = 0;
        for (Shop.Line l : q.shop.cart(q.s).values()) {
            amount += l.qty * TradeApi.price(q.shop, l);
        }
        // ShowBothPrice and the two price rows appear only when the item has price2. The holiday
        // row uses price and the after row uses price2, both with the same line price.
        return ok(o("ItemCode", it.getString("code"), "Price", it.getIntValue("price"), "LinePrice", it.getIntValue("line"),
                "ShowBothPrice", it.containsKey("price2"), "ItemDetailPrices", !it.containsKey("price2") ? arr()
                        : new JSONArray(List.of(o("ItemPriceText", "节日价", "ItemPrice", it.getIntValue("price"), "ItemLinePrice", it.getIntValue("line"), "Type", ""),
                        o("ItemPriceText", "节后价", "ItemPrice", it.getIntValue("price2"), "ItemLinePrice", it.getIntValue("line"), "Type", "after"))), "PriceLabels", arr(), "Collected", false, "HasSelectCity", true,
                "SaleOut", it.getBooleanValue("soldOut"), "ItemSelectCity", selectCityOf(q, it, q.s.area), "OnlyBuyButton", false,
                "IsVirtualProduct", false, "HasItemSKU", skus.size() > 1, "SkuChooseName", it.getString("sku") == null ? "" : it.getString("sku"),
                "ItemSKUs", skus, "CartCount", q.shop.cartCount(q.s), "CartAmount", amount, "SharePrice", it.getIntValue("price"),
                "IsTodayArrive", it.getBooleanValue("today"), "GongGaoList", notes, "ItemUserAddress", userAddrs(q)));
    }

    static Object comments(ShopServer.Req q) {
        if (item(q) == null) {
            return fail(1, "商品不存在或已下架");
        }
        List<JSONObject> rs = reviewsOf(q.shop, q.p("itemCode"));
        // Pages hold ten reviews, newest first. A page past the end gives an empty list with IsEnd
        // true.
        int page = Math.max(1, q.i("pageIndex", 1)), from = (page - 1) * 10, to = Math.min(rs.size(), from + 10);
        JSONArray list = arr();
        for (int i = from; i < to; i++) {
            JSONObject r = rs.get(i);
            JSONArray imgs = arr();
            // Wraps each picture URL in an ImgUrl object.
            for (Object u : reviewPics(q, r, q.shop.reviews.indexOf(r))) {
                imgs.add(o("ImgUrl", u));
            }
            list.add(o("UserName", r.getString("user"), "HeadImgUrl", q.img("avatar-" + r.getString("user").hashCode()),
                    "Content1", r.getString("content"), "Datetime", r.getString("date"), "Fen", r.getIntValue("fen"),
                    "ToAddress", r.getString("city"), "ItemReviewImages", imgs));
        }
        return ok(o("PjCount", rs.size(), "IsEnd", to >= rs.size(), "PjList", list));
    }

    static JSONObject postBrief(ShopServer.Req q, JSONObject p) {
        int id = p.getIntValue("id");
        // IsFollow is false for anyone not signed in, and Follows is sent as a string.
        return o("Id", id, "Content", p.getString("content"), "Avator", q.img("avatar-post-" + id), "NickName", p.getString("nick"),
                "EvaluationPic", q.img("post-" + id + "-1"), "City", p.getString("city"), "ItemCode", p.getString("item"),
                "Follows", String.valueOf(p.getIntValue("follows")), "IsFollow", q.user() != null && q.user().liked.contains(id));
    }

    static Object posts(ShopServer.Req q) {
        // Pages hold ten posts in the stored order of shop.posts, so page 2 covers indexes 10 to
        // 19.
        int page = Math.max(1, q.i("pageIndex", 1)), from = (page - 1) * 10, to = Math.min(q.shop.posts.size(), from + 10);
        JSONArray list = arr();
        for (int i = from; i < to; i++) {
            list.add(postBrief(q, q.shop.posts.get(i)));
        }
        return ok(o("EvaluationList", list, "IsEnd", to >= q.shop.posts.size()));
    }

    static Object post(ShopServer.Req q) {
        List<JSONObject> ps = q.shop.posts;
        for (int i = 0; i < ps.size(); i++) {
            JSONObject p = ps.get(i);
            // Matches the post whose id, as text, equals the id parameter.
            if (String.valueOf(p.getIntValue("id")).equals(q.p("id"))) {
                JSONObject d = postBrief(q, p);
                JSONArray pics = arr();
                for (int n = 1; n <= p.getIntValue("pics"); n++) {
                    pics.add(q.img("post-" + p.getIntValue("id") + "-" + n));
                }
                d.put("HuaPid", p.getString("item"));
                d.put("EvaluationPictures", pics);
                // PreVoteId and NextVoteId are the neighbours' ids in list order, and 0 at either
                // end; for example, the first of three posts gets PreVoteId 0.
                d.put("PreVoteId", i > 0 ? ps.get(i - 1).getIntValue("id") : 0);
                d.put("NextVoteId", i + 1 < ps.size() ? ps.get(i + 1).getIntValue("id") : 0);
                return ok(o("EvaluationDetail", d));
            }
        }
        return fail(1, "晒单不存在");
    }

    static Object like(ShopServer.Req q) {
        if (q.user() == null) {
            return needLogin();
        }
        for (JSONObject p : q.shop.posts) {
            int id = p.getIntValue("id");
            if (String.valueOf(id).equals(q.p("voteId"))) {
                // remove returns true when the id was already liked, so on is false and the like
                // is withdrawn; otherwise the id is added. follows moves by one either way, so 5
                // becomes 6 on a like and 4 on an undo.
                boolean on = !q.user().liked.remove(id);
                if (on) {
                    q.user().liked.add(id);
                }
                p.put("follows", p.getIntValue("follows") + (on ? 1 : -1));
                return ok(o("IsFollow", on, "Follows", p.getIntValue("follows"), "Message", on ? "点赞成功" : "已取消点赞"));
            }
        }
        // An unknown post id is answered through refuse here, whereas post answers it with fail.
        return refuse("晒单不存在");
    }

    static Object areaItems(ShopServer.Req q) {
        // Uses the areaCode when it is known and the session area otherwise, without storing it in
        // the session.
        String area = q.shop.region(q.p("areaCode")) != null ? q.p("areaCode") : q.s.area;
        String[] r = q.shop.region(area);
        String type = q.p("type");
        int price = q.i("price", 0), page = Math.max(1, q.i("pageIndex", 1)), order = q.i("orderby", 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject it : q.shop.items.values()) {
            // type may name a kind or its display name from kindName, and an empty type takes
            // every kind.
            boolean sameKind = type.isEmpty() || type.equals(it.getString("kind")) || type.equals(q.shop.kindName(it.getString("kind")));
            // Sold-out items are left out. A positive price keeps items costing up to twice that
            // value, so price 100 keeps items up to 200.
            if (sameKind && Shop.delivers(it, area) && !it.getBooleanValue("soldOut") && (price <= 0 || it.getIntValue("price") <= price * 2)) {
                found.add(it);
            }
        }
        // Only orderby 1 (price rising) and 2 (falling, by negating the price) sort the list; any
        // other value keeps the order of shop.items.
        if (order == 1 || order == 2) {
            found.sort(Comparator.comparingInt((JSONObject it) -> it.getIntValue("price") * (order == 2 ? -1 : 1)));
        }
        int from = (page - 1) * 10, to = Math.min(found.size(), from + 10);
        JSONArray list = arr();
        for (int i = from; i < to; i++) {
            JSONObject it = found.get(i);
            list.add(o("Name", it.getString("name"), "Introduction", it.getString("point"), "Image", pic(q, it.getString("code"), 1),
                    "Price", it.getIntValue("price"), "LinePrice", it.getIntValue("line"), "Sales", it.getString("sales"),
                    "ItemCode", it.getString("code"), "NowPromo", arr()));
        }
        // CityArea joins the city and area names from slots 1 and 2 of the region.
        return ok(o("CityArea", r[1] + " " + r[2], "IsEnd", to >= found.size(), "ItemList", list));
    }
}
