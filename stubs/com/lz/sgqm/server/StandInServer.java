// Stand-in for the game's server (not rebuilt; README "Stand-ins"): a JDK HTTP server on 127.0.0.1.
package com.lz.sgqm.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game's server (not rebuilt): a small HTTP server on 127.0.0.1 that answers every
 * endpoint the app calls, from the form it is sent, in the JSON shape the app parses (status 0 and
 * the fields read). It keeps one player: registered, logged in by WeChat code or by a scanned login
 * QR code, logged out. Pay orders are created but every order query answers unpaid, so no purchase
 * completes and VIP stays off. Start it with start(port) (0: any free port) and point the app at the
 * returned base URL with the system property "sgqm.server"; main() does both.
 */
public class StandInServer {
    private final Gson gson = new Gson();
    private HttpServer server;
    private int userSeq;
    private String userid = "";
    private String token = "";
    private boolean wxLogin;
    /** QR login tickets: ticket -> scanned. */
    private final Map<String, Boolean> qrTickets = new HashMap<>();
    /** Pay orders: orderid -> waresid. */
    public final Map<String, String> orders = new HashMap<>();
    public final List<String> feedbacks = new ArrayList<>();
    /** When not 0, every endpoint answers this status with a message, as the server does on a fault. */
    public volatile int errorStatus;

    private static Map<String, Object> lockPoint(String scene, String locktype) {
        Map<String, Object> point = new HashMap<>();
        point.put("scene", scene);
        point.put("locktype", locktype);
        point.put("scenename", scene);
        return point;
    }

    public static void main(String[] args) throws IOException {
        String base = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("sgqm.server", base);
        System.out.println("server stand-in at " + base);
    }

    /** Starts on 127.0.0.1:port (0 picks a free one) and returns the base URL, e.g. http://127.0.0.1:8765. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the player's phone does after scanning the login code on the screen: confirms the codes handed out. */
    public synchronized void scanLoginQr() {
        for (String ticket : qrTickets.keySet()) {
            qrTickets.put(ticket, true);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The app's URLs carry "//" after the host, which java.net.URI would read as an authority.
            String target = exchange.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/");
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            if (q >= 0) {
                form.putAll(parseForm(target.substring(q + 1)));
            }
            if (path.endsWith(".aspx")) {
                send(exchange, 200, "text/html", "<html><body><h3>VIP service agreement</h3><p>Stand-in page.</p></body></html>");
                return;
            }
            Map<String, Object> answer = answer(path, form);
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such endpoint: " + path);
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer));
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized Map<String, Object> answer(String path, Map<String, String> form) throws UnsupportedEncodingException {
        String action = form.containsKey("action") ? form.get("action") : "";
        if (errorStatus != 0) {
            return fail(errorStatus, "服务器繁忙");
        }
        switch (path) {
            case "/webservice/config/appConfig.ashx":
                Map<String, Object> config = ok();
                String plat = enc("[{\"plat\":\"lz\",\"cnt\":1}]");
                config.put("kp_plat_cfg", plat);
                config.put("qp_plat_cfg", plat);
                config.put("cp_plat_cfg", plat);
                config.put("aw_plat_cfg", plat);
                config.put("show_pay_confirm", "1");
                config.put("force_active", "0");
                config.put("share_text", enc("一起来玩数学游戏吧"));
                config.put("kp_cd_sec", 30);
                // The program's lock points: the thinking games' number game behind an ad, the
                // number-change game behind VIP.
                config.put("locked_points", Arrays.asList(lockPoint("jyds", "1"), lockPoint("swtz_szbh", "2")));
                config.put("tj_points", new ArrayList<>());
                return config;
            case "/webservice/config/adConfig.ashx":
            case "/webservice/base/VersionCheck.ashx":
            case "/webservice/game/tongji.ashx":
                return ok();
            case "/webservice/config/sceneConfig.ashx":
                // Stamina per scene: three free plays a day of the Sys levels, else the app's default.
                Map<String, Object> scene = new HashMap<>();
                scene.put("scene", "tl_sys");
                scene.put("scenename", "sys");
                scene.put("tl_num", "3");
                return with(ok(), "items", Collections.singletonList(scene));
            case "/miniapp/tzds/tzds.ashx":
                return with(ok(), "items", new ArrayList<>());
            case "/webservice/base/UserReg.ashx":
                userid = String.valueOf(10000 + ++userSeq);
                return account();
            case "/webservice/base/AutoLogin.ashx":
                if (userid.isEmpty()) {
                    return fail(1, "用户不存在");
                }
                return account();
            case "/webservice/base/LoginWeChat.ashx":
                return wxLogin(action, form);
            case "/webservice/account/UserInfo.ashx":
                if (!wxLogin) {
                    return fail(2, "请先登录");
                }
                Map<String, Object> info = ok();
                info.put("nickname", enc("小玩家" + userid));
                info.put("headurl", "");
                return info;
            case "/webservice/account/account.ashx":
                if (!wxLogin) {
                    return fail(2, "请先登录");
                }
                if ("zhuxiao".equals(action)) {
                    // The account is closed; the session ends with the app's logout that follows.
                    userid = "";
                    return ok();
                }
                Map<String, Object> acc = ok();
                acc.put("userid", userid);
                acc.put("nickname", enc("小玩家" + userid));
                return acc;
            case "/webservice/account/LoginOut.ashx":
                if (!wxLogin) {
                    return fail(2, "请先登录");
                }
                wxLogin = false;
                return ok();
            case "/miniapp/com/vip/vip.ashx":
                return vip(action);
            case "/miniapp/com/vip/pay/wx/createOrder.ashx":
            case "/miniapp/com/vip/pay/wx/createOrder_qr.ashx":
            case "/miniapp/com/vip/pay/alipay/createOrder.ashx":
                return createOrder(path, form.get("waresid"));
            case "/miniapp/com/vip/pay/wx/queryOrder.ashx":
            case "/miniapp/com/vip/pay/alipay/queryOrder.ashx":
                if (!orders.containsKey(form.get("orderid"))) {
                    return fail(1, "订单不存在");
                }
                // No payment is ever taken here: every known order stays unpaid.
                return with(ok(), "paystatus", "0");
            case "/miniapp/com/feedback.ashx":
                String content = form.get("content") == null ? "" : URLDecoder.decode(form.get("content"), "UTF-8").trim();
                if (content.isEmpty()) {
                    return fail(1, "意见和建议不能为空");
                }
                feedbacks.add(content);
                return with(ok(), "msg", enc("提交成功，感谢您的反馈"));
            default:
                return null;
        }
    }

    private Map<String, Object> wxLogin(String action, Map<String, String> form) throws UnsupportedEncodingException {
        if ("getLoginQr".equals(action)) {
            String ticket = UUID.randomUUID().toString().replace("-", "");
            qrTickets.put(ticket, false);
            Map<String, Object> qr = ok();
            qr.put("ticket", ticket);
            qr.put("qrurl", enc("stand-in-login://wx/" + ticket));
            return qr;
        }
        if ("checkLoginQr".equals(action)) {
            Boolean scanned = qrTickets.get(form.get("ticket"));
            if (scanned == null) {
                return fail(1, "二维码已失效");
            }
            if (!scanned) {
                return with(ok(), "scanned", "0");
            }
            qrTickets.remove(form.get("ticket"));
            return with(logIn(), "scanned", "1");
        }
        if (form.get("code") == null || form.get("code").isEmpty()) {
            return fail(1, "授权失败");
        }
        return logIn();
    }

    /** The player logged in by WeChat (what the WeChat login endpoint does with a code). */
    public synchronized Map<String, Object> logIn() {
        if (userid.isEmpty()) {
            userid = String.valueOf(10000 + ++userSeq);
        }
        wxLogin = true;
        return account();
    }

    private Map<String, Object> account() {
        token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> acc = ok();
        acc.put("userid", userid);
        acc.put("token", token);
        return acc;
    }

    private Map<String, Object> vip(String action) throws UnsupportedEncodingException {
        if ("getVipWares".equals(action)) {
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(ware("1", "月卡会员", "15", "30", "0.5"));
            items.add(ware("2", "季卡会员", "38", "90", "0.42"));
            items.add(ware("3", "年卡会员", "98", "360", "0.27"));
            return with(ok(), "items", items);
        }
        if (!wxLogin) {
            return fail(2, "请先登录");
        }
        Map<String, Object> vip = ok();
        vip.put("isvip", "0");
        vip.put("expire_date", "");
        return vip;
    }

    private Map<String, Object> ware(String id, String name, String nprice, String oprice, String dayPrice) throws UnsupportedEncodingException {
        Map<String, Object> ware = new LinkedHashMap<>();
        ware.put("waresid", id);
        ware.put("waresname", enc(name));
        ware.put("nprice", enc(nprice));
        ware.put("oprice", enc(oprice));
        ware.put("day_price", dayPrice);
        ware.put("canbuy", "1");
        ware.put("buymsg", "");
        return ware;
    }

    private Map<String, Object> createOrder(String path, String waresid) throws UnsupportedEncodingException {
        if (!wxLogin) {
            return fail(2, "请先登录");
        }
        if (waresid == null || !waresid.matches("[123]")) {
            return fail(1, "商品不存在");
        }
        String orderid = "SI" + System.currentTimeMillis() + orders.size();
        orders.put(orderid, waresid);
        if (path.contains("/wx/createOrder.ashx")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx_stand_in");
            data.put("partnerid", "stand_in");
            data.put("prepayid", "prepay_" + orderid);
            data.put("packagevalue", enc("Sign=WXPay"));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", enc(Integer.toHexString((orderid + waresid).hashCode())));
            data.put("orderid", orderid);
            return with(ok(), "orderData", data);
        }
        Map<String, Object> order = with(ok(), "orderid", orderid);
        order.put("qrurl", enc("stand-in-pay://" + (path.contains("alipay") ? "alipay/" : "wx/") + orderid));
        return order;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", 0);
        return map;
    }

    private static Map<String, Object> fail(int status, String msg) throws UnsupportedEncodingException {
        return with(with(new LinkedHashMap<String, Object>(), "status", status), "msg", enc(msg));
    }

    private static Map<String, Object> with(Map<String, Object> map, String key, Object value) {
        map.put(key, value);
        return map;
    }

    private static String enc(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
