// Shop server stand-in: the web pages the app opens (search, product, help, PayPal) and its placeholder images.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Pages {

    static void routes(Map<String, ShopServer.H> m) {
        m.put("/search.html", Pages::search);
        m.put("/p/", Pages::product);
        m.put("/help/", Pages::help);
        m.put("/paypal/", Pages::paypal);
        m.put("/img/", Pages::image);
    }

    static ShopServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new ShopServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String row(ShopServer.Req q, JSONObject it) {
        String code = it.getString("code");
        return "<li><a href=\"" + q.url("/p/" + code + ".html") + "\"><img src=\"" + CatalogApi.pic(q, code, 1)
                + "\" width=\"60\" height=\"60\"> " + esc(it.getString("name")) + "</a> ¥" + it.getIntValue("price")
                + (it.getBooleanValue("soldOut") ? " (已售罄)" : "") + "</li>";
    }

    static Object search(ShopServer.Req q) {
        String word = q.p("q");
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (JSONObject it : q.shop.items.values()) {
            String text = it.getString("name") + it.getString("stuff") + it.getString("point") + q.shop.kindName(it.getString("kind"))
                    + it.getJSONArray("labels") + (it.getString("brand") == null ? "" : it.getString("brand"));
            if (!word.isEmpty() && text.contains(word) || word.isEmpty()) {
                b.append(row(q, it));
                n++;
            }
        }
        String[] r = q.shop.region(q.s.area);
        return html("搜索：" + word, "<p>共找到 " + n + " 件商品，配送至 " + esc(r == null ? "" : r[1] + r[2]) + "</p><ul>" + b + "</ul>");
    }

    static Object product(ShopServer.Req q) {
        String code = q.path.substring(q.path.lastIndexOf('/') + 1).replace(".html", "");
        JSONObject it = q.shop.items.get(code);
        if (it == null) {
            return null;
        }
        return html(it.getString("name"), "<img src=\"" + CatalogApi.pic(q, code, 1) + "\" width=\"240\" height=\"240\"><p>¥"
                + it.getIntValue("price") + " <s>¥" + it.getIntValue("line") + "</s></p><p>" + esc(it.getString("point"))
                + "</p><p>花材：" + esc(it.getString("stuff")) + "</p><p>包装：" + esc(it.getString("pack")) + "</p><p>已售"
                + it.getString("sales") + "件</p>");
    }

    static Object help(ShopServer.Req q) {
        StringBuilder cities = new StringBuilder();
        for (JSONObject p : Shop.list(q.shop.seed, "regions")) {
            for (JSONObject c : Shop.list(p, "cities")) {
                cities.append(esc(c.getString("name"))).append(' ');
            }
        }
        if (q.path.endsWith("/about.htm")) {
            StringBuilder kinds = new StringBuilder();
            for (JSONObject k : Shop.list(q.shop.seed, "kinds")) {
                int n = 0;
                for (JSONObject it : q.shop.items.values()) {
                    n += it.getString("kind").equals(k.getString("type")) ? 1 : 0;
                }
                kinds.append("<li>").append(esc(k.getString("name"))).append("：").append(n).append("款</li>");
            }
            return html("关于我们", "<p>" + q.shop.seed.getIntValue("brandYear") + "年花礼品牌，提供鲜花、蛋糕与礼品配送。</p><ul>" + kinds
                    + "</ul><p>配送城市：" + cities + "</p>");
        }
        if (q.path.endsWith("/faq.htm")) {
            StringBuilder cakes = new StringBuilder();
            for (JSONObject it : q.shop.items.values()) {
                if ("cake".equals(it.getString("kind"))) {
                    cakes.append("<li>").append(esc(it.getString("name"))).append("：").append(it.getJSONArray("cities")).append("</li>");
                }
            }
            StringBuilder ranges = new StringBuilder();
            for (Object r : q.shop.seed.getJSONArray("timeRanges")) {
                ranges.append(esc((String) r)).append(' ');
            }
            return html("常见问题", "<h3>可以配送到哪些城市？</h3><p>" + cities + "</p><h3>蛋糕配送范围（城市编码前缀）</h3><ul>" + cakes
                    + "</ul><h3>可选配送时段</h3><p>" + ranges + "（定时送达加收" + q.shop.seed.getIntValue("fixTimeFee") + "元）</p>"
                    + "<h3>如何联系客服？</h3><p>客服微信：" + esc(q.shop.seed.getString("kefuWx")) + "</p>");
        }
        return null;
    }

    static Object paypal(ShopServer.Req q) {
        Shop.Order o = q.shop.orders.get(q.p("orderId"));
        if (o == null) {
            return null;
        }
        return html("PayPal", "<p>订单 " + o.id + " 应付 ¥" + o.amount + "</p><p>PayPal 支付暂未开通，订单状态："
                + TradeApi.stateText(o) + "</p>");
    }

    static Object image(ShopServer.Req q) throws IOException {
        String name = q.path.substring(q.path.lastIndexOf('/') + 1).replace(".png", "");
        ShopServer.Raw cached = q.shop.images.get(name);
        if (cached != null) {
            return cached;
        }
        Color c = null;
        String[] parts = name.split("-");
        if (parts.length > 1 && q.shop.items.containsKey(parts[1])) {
            c = Color.decode(q.shop.items.get(parts[1]).getString("color"));
        }
        if (c == null) {
            c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        }
        cached = png(c, 240, 240, null);
        q.shop.images.put(name, cached);
        return cached;
    }

    /** A PNG filled with one colour, with optional dark text in the middle. */
    static ShopServer.Raw png(Color c, int w, int h, String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            g.setColor(new Color(0x212121));
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, h * 2 / 3));
            g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, h * 3 / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ShopServer.Raw("image/png", out.toByteArray());
    }
}
