// Shop server stand-in: the in-memory shop state, loaded from the seed file shop.json.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shop {

    static final String DEFAULT_AREA = "110101";
    static final SecureRandom RND = new SecureRandom();

    static final class Line {
        String code;
        int qty;
        boolean sel = true;
        int price;
        String plaque = "";

        Line(String code, int qty) {
            this.code = code;
            this.qty = qty;
        }
    }

    static final class Addr {
        int id;
        String name, mobile, state, city, area, areaCode, address;
    }

    static final class Coupon {
        String code, name, start, end, usedBy;
        int discount, limit;
    }

    static final class User {
        int id, grade;
        String name, mobile, email, password, nick;
        int defAddr;
        final List<Addr> addrs = new ArrayList<>();
        final LinkedHashMap<String, Line> cart = new LinkedHashMap<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Set<Integer> liked = new HashSet<>();
        final Map<String, String> thirds = new HashMap<>();
    }

    static final class Draft {
        final List<Line> lines = new ArrayList<>();
        boolean fromCart;
        Addr to;
        String date, range, cardMsg = "", remark = "";
        int cardType;
        JSONObject ecard, invoice, buyer;
        Coupon coupon;
        boolean needInvoice;
    }

    static final class Order {
        String id, state = "unpaid", regTime, payTime = "", pays = "", date, range, cardMsg, remark;
        User user;
        final List<Line> lines = new ArrayList<>();
        Addr to;
        int cardType, goods, fix, discount, amount, refund;
        JSONObject ecard, invoice, buyer;
        boolean hidden;
        final List<String[]> events = new ArrayList<>();

        void event(String text) {
            events.add(new String[]{now(), text});
        }
    }

    static final class Sess {
        final String id;
        User user;
        String area = DEFAULT_AREA, challenge, img, changing, tryAddr;
        boolean human, fresh = true;
        int sends;
        final LinkedHashMap<String, Line> cart = new LinkedHashMap<>();
        Draft draft;
        /** The buy-now line answered with NeedLogin: it becomes the checkout draft when this session logs in. */
        Line soonBuy;
        String[] third;
        String[] card;

        Sess(String id) {
            this.id = id;
        }
    }

    final JSONObject seed;
    final Map<String, JSONObject> items = new LinkedHashMap<>();
    final Map<String, Sess> sessions = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, ShopServer.Raw> images = new HashMap<>();
    final List<JSONObject> reviews = new ArrayList<>();
    final List<JSONObject> posts = new ArrayList<>();
    final JSONObject version;
    Sess imgWaiting;
    String lastImg;
    int seq, addrSeq, visits;

    Shop() throws IOException {
        try (InputStream in = Shop.class.getResourceAsStream("/shopserver/shop.json")) {
            if (in == null) {
                throw new IOException("shopserver/shop.json is not on the classpath");
            }
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (JSONObject it : list(seed, "items")) {
            items.put(it.getString("code"), it);
        }
        reviews.addAll(list(seed, "reviews"));
        posts.addAll(list(seed, "posts"));
        version = seed.getJSONObject("version");
        for (JSONObject u : list(seed, "users")) {
            User user = register(u.getString("mobile"));
            user.password = u.getString("password");
            user.email = u.getString("email");
            user.nick = u.getString("nick");
            user.grade = u.getIntValue("grade");
            for (JSONObject o : list(u, "orders")) {
                delivered(user, o);
            }
        }
    }

    /** A seed order that was paid and handed over days ago (days is negative), its goods not yet reviewed. */
    void delivered(User u, JSONObject seedOrder) {
        Order o = newOrder(u);
        JSONObject to = seedOrder.getJSONObject("to");
        o.to = new Addr();
        o.to.name = to.getString("name");
        o.to.mobile = to.getString("mobile");
        o.to.areaCode = to.getString("areaCode");
        o.to.address = to.getString("address");
        String[] r = region(o.to.areaCode);
        o.to.state = r[0];
        o.to.city = r[1];
        o.to.area = r[2];
        for (JSONObject l : list(seedOrder, "lines")) {
            Line line = new Line(l.getString("code"), l.getIntValue("qty"));
            line.price = items.get(line.code).getIntValue("price");
            o.lines.add(line);
            o.goods += line.price * line.qty;
        }
        o.amount = o.goods;
        o.date = day(seedOrder.getIntValue("days"));
        o.range = seedOrder.getString("range");
        o.cardMsg = seedOrder.getString("cardMsg");
        o.remark = "";
        o.pays = seedOrder.getString("pays");
        o.regTime = o.date + " 08:00:00";
        o.payTime = o.date + " 08:01:00";
        o.state = "done";
        o.events.add(new String[]{o.regTime, "订单已提交，等待支付"});
        o.events.add(new String[]{o.payTime, "支付成功（" + o.pays + "），花店已接单"});
        o.events.add(new String[]{o.date + " 11:30:00", "已签收，感谢您的惠顾"});
    }

    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? new ArrayList<>() : a.toJavaList(JSONObject.class);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RND.nextInt(10));
        }
        return b.toString();
    }

    Sess session(String id) {
        if (id == null || id.isEmpty() || "null".equals(id)) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 24; i++) {
                b.append("abcdefghijklmnopqrstuvwxyz012345".charAt(RND.nextInt(32)));
            }
            id = b.toString();
        }
        Sess s = sessions.get(id);
        if (s == null) {
            s = new Sess(id);
            sessions.put(id, s);
        } else {
            s.fresh = false;
        }
        return s;
    }

    User findUser(String login) {
        for (User u : users) {
            if (login.equals(u.mobile) || login.equals(u.name) || u.email != null && login.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User register(String mobile) {
        User u = new User();
        u.id = 1001 + users.size();
        u.name = mobile;
        u.mobile = mobile;
        u.nick = "花友" + mobile.substring(mobile.length() - 4);
        users.add(u);
        return u;
    }

    void login(Sess s, User u) {
        s.user = u;
        for (Line l : s.cart.values()) {
            Line have = u.cart.get(l.code);
            if (have == null) {
                u.cart.put(l.code, l);
            } else {
                have.qty += l.qty;
            }
        }
        s.cart.clear();
    }

    LinkedHashMap<String, Line> cart(Sess s) {
        return s.user != null ? s.user.cart : s.cart;
    }

    int cartCount(Sess s) {
        int n = 0;
        for (Line l : cart(s).values()) {
            n += l.qty;
        }
        return n;
    }

    /**
     * Nothing goes out by SMS or e-mail here, although the real service behind these endpoints
     * would deliver the code. The six-digit code is only stored under the lower-cased address and
     * printed to standard output, where ShopServer.lastCode can read it back.
     */
    String sendCode(String to, boolean sms) {
        String code = digits(6);
        codes.put(to.toLowerCase(), code);
        System.out.println("[shopserver] " + (sms ? "SMS to " : "E-mail to ") + to + ": 验证码 " + code);
        return code;
    }

    boolean checkCode(String to, String code) {
        String want = codes.get(to.toLowerCase());
        if (want != null && want.equals(code)) {
            codes.remove(to.toLowerCase());
            return true;
        }
        return false;
    }

    /** Province, city and area names of a known area code, or null. */
    String[] region(String areaCode) {
        for (JSONObject p : list(seed, "regions")) {
            for (JSONObject c : list(p, "cities")) {
                for (JSONObject a : list(c, "areas")) {
                    if (a.getString("code").equals(areaCode)) {
                        return new String[]{p.getString("name"), c.getString("name"), a.getString("name")};
                    }
                }
            }
        }
        return null;
    }

    static boolean delivers(JSONObject it, String areaCode) {
        JSONArray cities = it.getJSONArray("cities");
        if (cities == null || cities.isEmpty()) {
            return true;
        }
        for (Object c : cities) {
            if (areaCode != null && areaCode.startsWith((String) c)) {
                return true;
            }
        }
        return false;
    }

    boolean available(String code, String areaCode) {
        JSONObject it = items.get(code);
        return it != null && !it.getBooleanValue("soldOut") && delivers(it, areaCode);
    }

    String kindName(String kind) {
        for (JSONObject k : list(seed, "kinds")) {
            if (k.getString("type").equals(kind)) {
                return k.getString("name");
            }
        }
        return "";
    }

    Order newOrder(User u) {
        Order o = new Order();
        o.id = new SimpleDateFormat("yyMMdd").format(new Date()) + (1001 + seq++);
        o.user = u;
        o.regTime = now();
        orders.put(o.id, o);
        return o;
    }

    Addr addr(User u, String addId) {
        if (u != null) {
            for (Addr a : u.addrs) {
                if (String.valueOf(a.id).equals(addId)) {
                    return a;
                }
            }
        }
        return null;
    }
}
