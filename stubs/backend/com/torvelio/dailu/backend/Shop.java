/*
 * Keeps the shop backend's data as a Gson tree in memory and maps each endpoint path to a function
 * over it. reset rebuilds the tree, tokens, SMS codes and daily statistics from the seed.
 */
package com.torvelio.dailu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The shop backend's state and endpoints, behind {@link ShopBackend}'s HTTP server. State is a Gson
 * tree copied from the seed; each endpoint reads or changes it. Keys are the JSON keys the app's
 * beans use. Callers hold the lock (one request at a time).
 */
final class Shop {
    static final String OK = "10001", FAILED = "10002", NO_AUTH = "40001";
    private static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] METRICS = {"visits", "share", "comment", "join", "recive_coupon"};
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A failed request: its code and readable message go into the envelope. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A file part of a multipart request. */
    static final class Upload {
        final String name, filename;
        final byte[] bytes;

        Upload(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: its query and form fields, uploaded files and the signed-in account. */
    static final class Req {
        final Map<String, String> p;
        final List<Upload> files;
        JsonObject account;

        Req(Map<String, String> p, List<Upload> files) {
            this.p = p;
            this.files = files;
        }

        String opt(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = opt(k);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }
    }

    private final JsonObject seed;
    private final Path uploads;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>(Arrays.asList("Business/Auth/login",
            "Business/Auth/getVersionInfo", "Business/Sms/store", "Business/Auth/updatePassword"));
    JsonObject st;
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, List<String>> smsOutbox = new HashMap<>();
    private final TreeMap<LocalDate, long[]> daily = new TreeMap<>();
    private BigDecimal[] unitValues;

    Shop(JsonObject seed, Path uploads) {
        this.seed = seed;
        this.uploads = uploads;
        reset();
        route("Business/Auth/login", this::login);
        route("Business/Auth/getVersionInfo", r -> st.get("version"));
        route("Business/Auth/updatePassword", this::forgetPassword);
        route("Business/Sms/store", this::sms);
        route("Business/Statistics/index", this::home);
        route("Business/Statistics/totalData", r -> totals());
        route("Business/Statistics/getMonthlyData", this::monthly);
        route("Business/Statistics/show", this::show);
        route("Business/Message/Index", r -> page(list("messages", o -> true, "create_datetime"), r));
        route("Business/BusinessGoods/create", r -> goodsPage(null));
        route("Business/BusinessGoods/edit", r -> goodsPage(goods(r.need("business_goods_id", "商品不存在"))));
        route("Business/BusinessGoods/store", r -> saveGoods(r, null));
        route("Business/BusinessGoods/update", r -> saveGoods(r, goods(r.need("id", "商品不存在"))));
        route("Business/BusinessGoods/destory", this::deleteGoods);
        route("Business/BusinessGoods/index", this::goodsList);
        route("Business/BusinessGoods/reserveShelf", this::reserveShelf);
        route("Business/BusinessGoods/getNumAndNumber", r -> goodsNum());
        route("Business/BusinessGoodsOrder/useDetail", this::orderDetail);
        route("Business/BusinessGoodsOrder/use", this::useOrder);
        route("Business/BusinessSendCouponOrder/store", this::pay);
        route("Business/BusinessExpensesRecord/index", r -> page(expenses(false), r));
        route("Business/BusinessExpensesRecord/waitInvoice", r -> expenses(true));
        route("Business/BusinessInvoice/store", this::applyInvoice);
        route("Business/BusinessInvoice/index", r -> invoices());
        route("Business/BusinessInvoice/show", r -> invoiceDetail(invoice(r.need("id", "发票记录不存在"))));
        route("Business/BusinessInvoice/resend", this::resendInvoice);
        route("Business/BusinessCoupon/calculateUsersNumAndAmount", r -> numAndAmount(r, "coupon"));
        route("Business/BusinessSms/calculateUsersNumAndAmount", r -> numAndAmount(r, "sms"));
        route("Business/RecommendedOperation/index", r -> r.opt("page").isEmpty() ? st.get("tutorials") : page(all("tutorials"), r));
        route("Business/BusinessCoupon/directionalMarketing", r -> directional());
        route("Business/BusinessSms/index", r -> st.get("sms_templates"));
        route("Business/DeerSquare/index", this::squares);
        route("Business/DeerSquare/show", this::square);
        route("Business/DeerSquare/store", this::createSquare);
        route("Business/DeerSquare/stop", this::stopSquare);
        route("Business/Platform/platformInfo", r -> st.get("platform"));
        route("Business/Business/show", this::businessDetails);
        route("Business/Business/edit", r -> businessEdit());
        route("Business/Business/update", this::updateBusiness);
        route("Business/Business/changeMobile", this::changeMobile);
        route("Business/Password/update", this::updatePassword);
        route("Business/Business/uploadImage", this::upload);
        route("Business/BusinessCoupon/index", this::coupons);
        route("Business/BusinessCoupon/store", r -> saveCoupon(r, null));
        route("Business/BusinessCoupon/edit", r -> couponData(coupon(r.need("coupon_id", "优惠券不存在")), false));
        route("Business/BusinessCoupon/update", r -> saveCoupon(r, coupon(r.need("id", "优惠券不存在"))));
        route("Business/BusinessCoupon/destroy", this::deleteCoupon);
    }

    void reset() {
        st = seed.deepCopy();
        tokens.clear();
        smsCodes.clear();
        smsOutbox.clear();
        generateDaily();
    }

    private void route(String path, Function<Req, Object> f) {
        routes.put(path, f);
    }

    /** Runs one endpoint: the answer's data, or a Fail. */
    Object call(String path, String token, Req r) {
        Function<Req, Object> f = routes.get(path);
        if (f == null) throw new Fail("40400", "接口不存在");
        String mobile = token == null ? null : tokens.get(token);
        if (mobile != null) r.account = account(mobile);
        if (r.account == null && !open.contains(path)) throw new Fail(NO_AUTH, "请先登录");
        Object data = f.apply(r);
        return data == null ? new JsonArray() : data;
    }

    // ------------------------------------------------------------------ sign-in, SMS, passwords

    private Object login(Req r) {
        JsonObject a = account(r.need("mobile", "请输入手机号"));
        if (a == null) throw fail("该手机号未注册");
        if (!s(a, "password").equals(r.need("password", "请输入密码"))) throw fail("密码错误");
        JsonObject o = new JsonObject();
        o.addProperty("access_token", issueToken(s(a, "mobile")));
        return o;
    }

    String issueToken(String mobile) {
        String t = hex(16);
        tokens.put(t, mobile);
        return t;
    }

    private Object sms(Req r) {
        String type = r.opt("type"), mobile;
        if (type.isEmpty()) {
            mobile = r.need("mobile", "请输入手机号");
            if (account(mobile) == null) throw fail("该手机号未注册");
        } else if ("old_mobile".equals(type)) {
            if (r.account == null) throw new Fail(NO_AUTH, "请先登录");
            mobile = s(r.account, "mobile");
        } else if ("new_mobile".equals(type)) {
            mobile = r.need("new_mobile", "请输入新手机号");
            if (account(mobile) != null) throw fail("该手机号已被绑定");
        } else {
            throw fail("验证码类型错误");
        }
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)), key = hex(12);
        smsCodes.put(key, new String[]{mobile, code, type});
        smsOutbox.computeIfAbsent(mobile, k -> new ArrayList<>()).add(code);
        // No text message goes out: the code is only kept in smsOutbox and printed to standard
        // output.
        System.out.println("[shop-backend] SMS to " + mobile + ": 您的验证码是" + code);
        JsonObject o = new JsonObject();
        o.addProperty("code_key", key);
        return o;
    }

    /** Checks a code issued by Sms/store for this number and purpose; consume removes it. */
    private void checkCode(String key, String code, String mobile, String type, boolean consume) {
        String[] c = smsCodes.get(key);
        if (c == null || !c[0].equals(mobile) || !c[1].equals(code) || !c[2].equals(type)) throw fail("验证码错误或已失效");
        if (consume) smsCodes.remove(key);
    }

    private Object forgetPassword(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        JsonObject a = account(mobile);
        if (a == null) throw fail("该手机号未注册");
        String key = r.need("code_key", "请获取动态验证码"), code = r.need("code", "请输入验证码");
        String pw = newPassword(r.opt("password"), r.opt("confirm_password"));
        checkCode(key, code, mobile, "", true);
        a.addProperty("password", pw);
        return null;
    }

    private Object updatePassword(Req r) {
        if (!s(r.account, "password").equals(r.need("old_password", "请输入原密码"))) throw fail("原密码错误");
        r.account.addProperty("password", newPassword(r.opt("new_password"), r.opt("confirm_new_password")));
        return null;
    }

    private static String newPassword(String pw, String confirm) {
        if (pw.length() < 6) throw fail("新密码至少要6位数");
        if (!pw.equals(confirm)) throw fail("新密码与确认密码不一致");
        return pw;
    }

    private Object changeMobile(Req r) {
        String old = s(r.account, "mobile"), mobile = r.need("new_mobile", "请输入新手机号");
        if (account(mobile) != null) throw fail("该手机号已被绑定");
        String[] args = {r.opt("old_mobile_code_key"), r.opt("old_mobile_code"), r.opt("new_mobile_code_key"), r.opt("new_mobile_code")};
        checkCode(args[0], args[1], old, "old_mobile", false);
        checkCode(args[2], args[3], mobile, "new_mobile", false);
        checkCode(args[0], args[1], old, "old_mobile", true);
        checkCode(args[2], args[3], mobile, "new_mobile", true);
        r.account.addProperty("mobile", mobile);
        tokens.values().removeIf(old::equals);
        return null;
    }

    // ------------------------------------------------------------------ business

    private JsonObject business() {
        return st.getAsJsonObject("business");
    }

    private Object businessDetails(Req r) {
        JsonObject o = pick(business(), "store_name", "avatar", "contact_name");
        o.addProperty("account", s(r.account, "mobile"));
        return o;
    }

    private Object businessEdit() {
        JsonObject b = business(), o = new JsonObject(), biz = pick(b, "avatar", "store_name", "contact_name",
                "contact_mobile", "start_hours", "end_hours", "license_image_url", "id_photo_p", "id_photo_n", "area",
                "address", "circle_id");
        biz.addProperty("circle_name", s(byId(all("circles"), "id", s(b, "circle_id")), "circle_name"));
        o.add("business", biz);
        o.add("deputy_image", images(b.getAsJsonArray("deputy_image")));
        JsonArray circles = new JsonArray();
        for (JsonElement c : all("circles")) circles.add(pick(c.getAsJsonObject(), "id", "circle_name"));
        o.add("circle", circles);
        return o;
    }

    private Object updateBusiness(Req r) {
        String avatar = r.need("avatar", "请选择店铺主图");
        List<String> deputy = split(r.opt("deputy_image"));
        if (deputy.isEmpty()) throw fail("至少选择一张副图");
        String start = hour(r.need("start_hours", "请选择营业开始时间")), end = hour(r.need("end_hours", "请选择营业结束时间"));
        String circle = r.need("circle_id", "请选择商圈");
        if (byId(all("circles"), "id", circle) == null) throw fail("商圈不存在");
        JsonObject b = business();
        b.addProperty("avatar", avatar);
        b.add("deputy_image", strings(deputy));
        b.addProperty("start_hours", start);
        b.addProperty("end_hours", end);
        b.addProperty("circle_id", circle);
        return null;
    }

    private static String hour(String v) {
        return LocalTime.parse(v.length() == 4 ? "0" + v : v).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) throw fail("请选择图片");
        String type = r.opt("type").replaceAll("[^A-Za-z0-9_]", "");
        if (type.isEmpty()) type = "images";
        JsonArray paths = new JsonArray();
        try {
            Path dir = Files.createDirectories(uploads.resolve(type));
            for (Upload u : r.files) {
                int dot = u.filename.lastIndexOf('.');
                String ext = dot < 0 ? ".png" : u.filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
                String name = UUID.randomUUID().toString().replace("-", "") + ext;
                Files.write(dir.resolve(name), u.bytes);
                paths.add("/uploads/" + type + "/" + name);
            }
        } catch (IOException e) {
            throw fail("图片保存失败");
        }
        return paths;
    }

    // ------------------------------------------------------------------ goods

    private JsonObject goods(String id) {
        JsonObject g = byId(all("goods"), "goods_id", id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    private JsonObject settings() {
        return st.getAsJsonObject("goods_settings");
    }

    private Object goodsPage(JsonObject g) {
        JsonObject set = settings(), o = new JsonObject(), range = new JsonObject();
        o.addProperty("min_day_stock", s(set, "min_day_stock"));
        range.addProperty("min", s(set, "cut_price_min"));
        range.addProperty("max", s(set, "cut_price_max"));
        o.add("cut_price_range", range);
        o.add("category", all("categories"));
        o.add("reserve_time", all("reserve_time"));
        o.add("business", pick(business(), "start_hours", "end_hours"));
        if (g == null) return o;
        JsonObject bg = pick(g, "goods_id", "goods_image_url", "day_stock", "cut_price", "category_id", "goods_name",
                "store_price", "info", "coupon_id", "use_exp_date", "reservation_date", "no_date", "notice", "again_hour");
        bg.add("business_goods_images", images(g.getAsJsonArray("images")));
        bg.addProperty("category_name", categoryName(s(g, "category_id")));
        JsonObject c = byId(all("coupons"), "id", s(g, "coupon_id"));
        bg.addProperty("relation_coupon_name", c == null ? "" : s(c, "title"));
        o.add("business_goods", bg);
        return o;
    }

    /** "parent-child" for a second-level category id, or null when there is none. */
    private String categoryName(String id) {
        for (JsonElement e : all("categories")) {
            JsonObject c = byId(e.getAsJsonObject().getAsJsonArray("category"), "id", id);
            if (c != null) return s(e.getAsJsonObject(), "name") + "-" + s(c, "name");
        }
        return null;
    }

    private Object saveGoods(Req r, JsonObject g) {
        JsonObject set = settings();
        String category = r.need("category_id", "请选择商品分类");
        if (categoryName(category) == null) throw fail("商品分类不存在");
        String name = r.need("goods_name", "请输入商品标题");
        if (name.length() > 30) throw fail("商品标题最多30个字");
        String image = r.need("goods_image_url", "请选择商品主图");
        BigDecimal price = money(r.need("store_price", "请输入门店售价"));
        BigDecimal cut = money(r.need("cut_price", "请选择砍价金额"));
        if (cut.compareTo(money(s(set, "cut_price_min"))) < 0 || cut.compareTo(money(s(set, "cut_price_max"))) > 0) throw fail("砍价金额超出范围");
        int stock = Integer.parseInt(r.need("day_stock", "请输入库存"));
        if (stock < Integer.parseInt(s(set, "min_day_stock"))) throw fail("库存数不能小于" + s(set, "min_day_stock") + "件");
        String coupon = r.opt("coupon_id").isEmpty() ? "0" : r.opt("coupon_id");
        if (!"0".equals(coupon) && byId(all("coupons"), "id", coupon) == null) throw fail("优惠券不存在");
        String exp = r.need("use_exp_date", "请选择有效期");
        if (byId(all("reserve_time"), "id", exp) == null) throw fail("有效期不存在");
        if (g == null) {
            g = new JsonObject();
            g.addProperty("goods_id", nextId("goods", "goods_id"));
            g.addProperty("column", "unsold");
            st.getAsJsonArray("goods").add(g);
        }
        g.addProperty("category_id", category);
        g.addProperty("goods_name", name);
        g.addProperty("goods_image_url", image);
        g.addProperty("store_price", price.toPlainString());
        g.addProperty("initial_price", r.opt("initial_price").isEmpty() ? price.toPlainString() : r.opt("initial_price"));
        g.addProperty("cut_price", cut.toPlainString());
        g.addProperty("day_stock", String.valueOf(stock));
        g.addProperty("coupon_id", coupon);
        g.addProperty("use_exp_date", exp);
        for (String k : new String[]{"info", "reservation_date", "no_date", "notice", "again_hour"}) g.addProperty(k, r.opt(k));
        g.add("images", strings(split(r.opt("deputy_img"))));
        return null;
    }

    private Object deleteGoods(Req r) {
        JsonObject g = goods(r.need("goods_id", "商品不存在"));
        settle();
        if ("saling".equals(s(g, "column"))) throw fail("出售中的商品不能删除");
        st.getAsJsonArray("goods").remove(g);
        return null;
    }

    private Object reserveShelf(Req r) {
        JsonObject g = goods(r.need("business_goods_id", "请选择要替换的商品"));
        settle();
        if ("saling".equals(s(g, "column"))) throw fail("该商品已在出售中");
        LocalDate date = LocalDate.parse(r.need("sale_date", "请选择上架时间"), DAY);
        if (date.isBefore(LocalDate.now())) throw fail("上架时间不能早于今天");
        int number = Integer.parseInt(r.need("number", "数据异常，请重试"));
        List<JsonObject> saling = saling();
        // A cooperative goods first on sale takes none of the ad_num slots; the list counts its row too.
        int slots = i(settings(), "ad_num") + (!saling.isEmpty() && i(saling.get(0), "is_cooperation") == 1 ? 1 : 0);
        if (number < 1 || number > slots) throw fail("广告位不存在");
        g.addProperty("sale_date", date.format(DAY));
        g.addProperty("reserve_number", number);
        g.addProperty("is_reserve", 1);
        settle();
        return null;
    }

    /** Puts reserved goods whose sale date has come on sale in their slot; the replaced goods goes off shelf. */
    private void settle() {
        List<JsonObject> due = list("goods", g -> i(g, "is_reserve") == 1 && !LocalDate.parse(s(g, "sale_date"), DAY).isAfter(LocalDate.now()), "sale_date");
        Collections.reverse(due);
        for (JsonObject g : due) {
            List<JsonObject> saling = saling();
            int n = i(g, "reserve_number");
            if (n <= saling.size()) {
                JsonObject old = saling.get(n - 1);
                old.addProperty("column", "drop_off");
                saling.set(n - 1, g);
            } else {
                saling.add(g);
            }
            g.addProperty("column", "saling");
            g.addProperty("is_reserve", 0);
            for (int k = 0; k < saling.size(); k++) saling.get(k).addProperty("slot", k + 1);
        }
    }

    private List<JsonObject> saling() {
        List<JsonObject> l = list("goods", g -> "saling".equals(s(g, "column")), null);
        l.sort(Comparator.comparingInt(g -> i(g, "slot")));
        return l;
    }

    private Object goodsList(Req r) {
        settle();
        String column = r.need("column_type", "请选择商品列表"), keyword = r.opt("keyword");
        List<JsonObject> l = "saling".equals(column) ? saling() : list("goods", g -> column.equals(s(g, "column")), "goods_id");
        l.removeIf(g -> !s(g, "goods_name").contains(keyword));
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(l, r)) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = pick(g, "goods_id", "goods_name", "goods_image_url");
            o.addProperty("id", s(g, "goods_id"));
            int used = 0, unused = 0, expired = 0, sent = 0;
            for (JsonObject order : list("orders", x -> s(g, "goods_id").equals(s(x, "goods_id")), null)) {
                String state = orderState(order);
                if ("used".equals(state)) used++;
                else if ("expired".equals(state)) expired++;
                else unused++;
            }
            String coupon = s(g, "coupon_id");
            if (!"0".equals(coupon)) sent = list("orders", x -> coupon.equals(s(x, "coupon_id")), null).size();
            o.addProperty("used_num", String.valueOf(used));
            o.addProperty("unused_num", String.valueOf(unused));
            o.addProperty("expired_num", String.valueOf(expired));
            o.addProperty("sales_num", String.valueOf(used + unused + expired));
            o.addProperty("send_coupon_num", String.valueOf(sent));
            o.addProperty("is_coupon", "0".equals(coupon) ? 0 : 1);
            o.addProperty("is_reserve", i(g, "is_reserve"));
            o.addProperty("is_cooperation", i(g, "is_cooperation"));
            o.addProperty("status_desc", i(g, "is_reserve") == 1 ? "审核中" : "saling".equals(column) ? "出售中" : "unsold".equals(column) ? "待售" : "已下架");
            rows.add(o);
        }
        return rows;
    }

    private Object goodsNum() {
        settle();
        JsonObject o = new JsonObject(), n = new JsonObject();
        o.addProperty("ad_num", s(settings(), "ad_num"));
        for (String c : new String[]{"saling", "unsold", "drop_off"})
            n.addProperty(c + "_num", String.valueOf(list("goods", g -> c.equals(s(g, "column")), null).size()));
        o.add("good_num", n);
        return o;
    }

    // ------------------------------------------------------------------ verification

    private JsonObject order(String sn) {
        for (JsonElement e : all("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (sn.equals(s(o, "order_sn")) || sn.equals(s(o, "code"))) return o;
        }
        return null;
    }

    /** Validity of an order: a coupon order's from its coupon, a goods order's its own. */
    private LocalDateTime[] span(JsonObject order) {
        JsonObject c = "coupon".equals(s(order, "type")) ? byId(all("coupons"), "id", s(order, "coupon_id")) : null;
        JsonObject src = c != null ? c : order;
        String k = c != null ? "use_start_time" : "use_start", e = c != null ? "use_end_time" : "use_end";
        return new LocalDateTime[]{time(s(src, k)), time(s(src, e))};
    }

    private String orderState(JsonObject order) {
        if (!s(business(), "id").equals(s(order, "business_id"))) return "not_your_goods";
        String state = s(order, "state");
        if (!"wait_use".equals(state) && !"pending_used".equals(state)) return state;
        LocalDateTime[] span = span(order);
        LocalDateTime now = LocalDateTime.now();
        if (now.isAfter(span[1])) return "expired";
        return now.isBefore(span[0]) ? "unstart" : state;
    }

    private Object orderDetail(Req r) {
        JsonObject order = order(r.need("order_sn", "请输入券码")), o = new JsonObject();
        if (order == null) {
            o.addProperty("state", "does_not_exit");
            return o;
        }
        o.addProperty("type", s(order, "type"));
        o.addProperty("order_sn", s(order, "order_sn"));
        o.addProperty("code", s(order, "code"));
        o.addProperty("state", orderState(order));
        LocalDateTime[] span = span(order);
        o.addProperty("use_start_datestring", span[0].format(DAY));
        o.addProperty("use_send_datestring", span[1].format(DAY));
        if ("coupon".equals(s(order, "type"))) {
            JsonObject c = byId(all("coupons"), "id", s(order, "coupon_id"));
            if (c != null) for (String k : new String[]{"title", "money", "condition", "info"}) o.addProperty(k, s(c, k));
        } else {
            JsonObject g = byId(all("goods"), "goods_id", s(order, "goods_id"));
            if (g != null) {
                o.addProperty("goods_name", s(g, "goods_name"));
                o.addProperty("goods_image_url", s(g, "goods_image_url"));
                o.addProperty("info", s(g, "info"));
            }
            if (!"not_your_goods".equals(s(o, "state"))) o.addProperty("business_store_name", s(business(), "store_name"));
        }
        return o;
    }

    private Object useOrder(Req r) {
        JsonObject order = order(r.need("order_sn", "请输入要核销的券码"));
        if (order == null) throw fail("券码不存在");
        String state = orderState(order), type = r.opt("type");
        if (!type.isEmpty() && !type.equals(s(order, "type"))) throw fail("券码类型不符");
        if ("used".equals(state)) throw fail("该券码已核销");
        if ("expired".equals(state)) throw fail("该券码已过期");
        if ("unstart".equals(state)) throw fail("该券码未到使用时间");
        if ("not_your_goods".equals(state)) throw fail("不是本店的券码");
        order.addProperty("state", "used");
        order.addProperty("used_at", LocalDateTime.now().format(SEC));
        return null;
    }

    // ------------------------------------------------------------------ statistics

    /** Daily records from the seed's parameters, for each day up to today (stable per date). */
    private void generateDaily() {
        JsonObject p = st.getAsJsonObject("statistics");
        JsonArray ranges = p.getAsJsonArray("ranges"), units = p.getAsJsonArray("unit_values");
        unitValues = new BigDecimal[METRICS.length];
        for (int k = 0; k < METRICS.length; k++) unitValues[k] = new BigDecimal(units.get(k).getAsString());
        daily.clear();
        LocalDate today = LocalDate.now();
        for (int d = i(p, "days"); d >= 0; d--) {
            LocalDate day = today.minusDays(d);
            Random rnd = new Random(p.get("random_seed").getAsLong() * 31 + day.toEpochDay());
            long[] n = new long[METRICS.length];
            for (int k = 0; k < n.length; k++) {
                int lo = ranges.get(k).getAsJsonArray().get(0).getAsInt(), hi = ranges.get(k).getAsJsonArray().get(1).getAsInt();
                n[k] = lo + rnd.nextInt(hi - lo + 1);
            }
            daily.put(day, n);
        }
    }

    private long[] sum(LocalDate from, LocalDate to) {
        long[] t = new long[METRICS.length];
        for (long[] n : daily.subMap(from, true, to, true).values()) for (int k = 0; k < t.length; k++) t[k] += n[k];
        return t;
    }

    private BigDecimal value(long[] n, int k) {
        return unitValues[k].multiply(BigDecimal.valueOf(n[k]));
    }

    private BigDecimal value(long[] n) {
        BigDecimal v = BigDecimal.ZERO;
        for (int k = 0; k < n.length; k++) v = v.add(value(n, k));
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** A row with the counts, optionally each metric's value, under a date key. */
    private JsonObject row(String dateKey, String date, long[] n, boolean values) {
        JsonObject o = new JsonObject();
        if (dateKey != null) o.addProperty(dateKey, date);
        for (int k = 0; k < n.length; k++) {
            o.addProperty(METRICS[k] + "_num", n[k]);
            if (values) o.addProperty(METRICS[k] + "_value", value(n, k));
        }
        return o;
    }

    private Object home(Req r) {
        JsonObject o = new JsonObject(), data = new JsonObject();
        o.add("business", pick(business(), "store_name", "address"));
        data.addProperty("thrift_ad_costs", value(sum(LocalDate.MIN, LocalDate.MAX)).toPlainString());
        o.add("data", data);
        return o;
    }

    private Object totals() {
        long[] n = sum(LocalDate.MIN, LocalDate.MAX);
        JsonObject o = row(null, null, n, false);
        o.addProperty("thrift_ad_costs", value(n).toPlainString());
        o.addProperty("total_value", value(n).toPlainString());
        return o;
    }

    private int year(Req r) {
        return r.opt("year").isEmpty() ? LocalDate.now().getYear() : Integer.parseInt(r.opt("year"));
    }

    private Object monthly(Req r) {
        int y = year(r);
        JsonArray rows = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            LocalDate from = LocalDate.of(y, m, 1), to = from.plusMonths(1).minusDays(1);
            if (daily.subMap(from, true, to, true).isEmpty()) continue;
            long[] n = sum(from, to);
            JsonObject o = row("date", String.format(Locale.ROOT, "%d-%02d", y, m), n, false);
            o.addProperty("value", value(n).toPlainString());
            rows.add(o);
        }
        return rows;
    }

    private static LocalDate day(String v) {
        String[] p = v.trim().split("-");
        if (p.length != 3) throw fail("日期格式不正确");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private Object show(Req r) {
        String type = r.need("type", "数据筛选异常，请重试");
        LocalDate from, to;
        boolean byMonth = false;
        if ("year".equals(type)) {
            from = LocalDate.of(year(r), 1, 1);
            to = from.plusYears(1).minusDays(1);
            byMonth = true;
        } else if ("month".equals(type)) {
            from = LocalDate.of(year(r), Integer.parseInt(r.need("month", "请选择月份")), 1);
            to = from.plusMonths(1).minusDays(1);
        } else if ("customize".equals(type)) {
            String[] range = r.need("customize", "请选择时间段").split("/");
            if (range.length != 2) throw fail("日期格式不正确");
            from = day(range[0]);
            to = day(range[1]);
            if (to.isBefore(from)) throw fail("结束日期不能早于开始日期");
        } else {
            throw fail("数据筛选异常，请重试");
        }
        JsonObject o = new JsonObject(), total = row(null, null, sum(from, to), false), week = new JsonObject(), max = new JsonObject();
        total.addProperty("thrift_ad_costs", value(sum(from, to)).toPlainString());
        o.add("total_data", total);
        JsonArray other = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = byMonth ? d.plusMonths(1) : d.plusDays(1)) {
            LocalDate end = byMonth ? d.plusMonths(1).minusDays(1) : d;
            other.add(row("date", byMonth ? d.format(DateTimeFormatter.ofPattern("yyyy-MM")) : d.format(DAY), sum(d, end), true));
        }
        o.add("other_data", other);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        JsonArray thisWeek = new JsonArray(), lastWeek = new JsonArray();
        for (int k = 0; k < 7; k++) {
            thisWeek.add(row("count_date", monday.plusDays(k).format(DAY), sum(monday.plusDays(k), monday.plusDays(k)), true));
            lastWeek.add(row("count_date", monday.minusDays(7 - k).format(DAY), sum(monday.minusDays(7 - k), monday.minusDays(7 - k)), true));
        }
        week.add("this_week_data", thisWeek);
        week.add("last_week_data", lastWeek);
        o.add("week_data", week);
        JsonArray weeks = new JsonArray();
        weeks.addAll(thisWeek);
        weeks.addAll(lastWeek);
        long[] w = range(weeks), ot = range(other);
        max.addProperty("week_max_num", w[1]);
        max.addProperty("week_min_num", w[0]);
        max.addProperty("other_max_num", ot[1]);
        max.addProperty("other_min_num", ot[0]);
        o.add("max_min_num", max);
        return o;
    }

    /** Smallest and largest count of any metric over the rows. */
    private static long[] range(JsonArray rows) {
        long min = Long.MAX_VALUE, max = 0;
        for (JsonElement e : rows)
            for (String m : METRICS) {
                long v = e.getAsJsonObject().get(m + "_num").getAsLong();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        return new long[]{rows.size() == 0 ? 0 : min, max};
    }

    // ------------------------------------------------------------------ marketing

    private Object directional() {
        JsonObject o = new JsonObject(), circle = new JsonObject();
        JsonObject current = byId(all("circles"), "id", s(business(), "circle_id"));
        circle.add("current_circle", pick(current, "id", "circle_name"));
        JsonArray nearby = new JsonArray();
        for (JsonElement id : current.getAsJsonArray("nearby")) nearby.add(pick(byId(all("circles"), "id", id.getAsString()), "id", "circle_name"));
        circle.add("nearby_circle", nearby);
        o.add("circle", circle);
        o.add("activity", all("activity_levels"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : all("categories")) categories.add(pick(c.getAsJsonObject(), "id", "name"));
        o.add("category", categories);
        o.add("group", all("groups"));
        return o;
    }

    /** The customers matching every filter that is given (comma-separated ids; empty means any). */
    private int audience(Req r) {
        List<String> circles = split(r.opt("circle_id_str")), activity = split(r.opt("activity_str")),
                categories = split(r.opt("category_id_str")), groups = split(r.opt("group_str"));
        return list("customers", c -> (circles.isEmpty() || circles.contains(s(c, "circle_id")))
                && (activity.isEmpty() || activity.contains(s(c, "activity")))
                && (categories.isEmpty() || categories.contains(s(c, "category_id")))
                && (groups.isEmpty() || !Collections.disjoint(groups, strs(c.getAsJsonArray("groups")))),
                null).size();
    }

    private Object numAndAmount(Req r, String kind) {
        int n = audience(r);
        JsonObject o = new JsonObject();
        o.addProperty("num", n);
        o.addProperty("amount", amount(n, kind));
        return o;
    }

    private String amount(int n, String kind) {
        return money(s(st.getAsJsonObject("prices"), kind)).multiply(BigDecimal.valueOf(n)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Records a pending send order and answers the data the payment SDKs need; it stays unpaid. */
    private Object pay(Req r) {
        String payment = r.need("payment", "请选择支付方式"), type = r.need("type", "订单类型错误"), relation = r.need("relation_id", "请选择优惠券");
        if ("coupon".equals(type)) {
            JsonObject c = byId(all("coupons"), "id", relation);
            if (c == null || !"wait_use".equals(couponColumn(c))) throw fail("只能发放待领取的优惠券");
        } else if ("sms".equals(type)) {
            JsonObject t = byId(all("sms_templates"), "id", relation);
            if (t == null || !"1".equals(s(t, "status"))) throw fail("短信模板不可用");
        } else {
            throw fail("订单类型错误");
        }
        if (!"wechat".equals(payment) && !"alipay".equals(payment)) throw fail("不支持的支付方式");
        int n = audience(r);
        if (n == 0) throw fail("没有符合条件的用户");
        JsonObject order = new JsonObject();
        String no = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        order.addProperty("order_no", no);
        for (String k : new String[]{"type", "payment", "relation_id", "group_str", "circle_id_str", "activity_str", "category_id_str"}) order.addProperty(k, r.opt(k));
        order.addProperty("num", n);
        order.addProperty("amount", amount(n, type));
        // Nothing in this class moves an order past pending_payment, so a send order never counts
        // as paid.
        order.addProperty("status", "pending_payment");
        order.addProperty("create_at", LocalDateTime.now().format(SEC));
        if (!st.has("send_orders")) st.add("send_orders", new JsonArray());
        st.getAsJsonArray("send_orders").add(order);
        JsonObject cfg = st.getAsJsonObject("pay"), data = new JsonObject(), o = new JsonObject();
        String key = s(cfg, "sign_key");
        if ("wechat".equals(payment)) {
            data.addProperty("appid", s(cfg, "wechat_appid"));
            data.addProperty("partnerid", s(cfg, "wechat_partnerid"));
            data.addProperty("prepayid", "wx" + hex(14));
            data.addProperty("noncestr", hex(16));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", digest("MD5", "appid=" + s(data, "appid") + "&noncestr=" + s(data, "noncestr")
                    + "&package=Sign=WXPay&partnerid=" + s(data, "partnerid") + "&prepayid=" + s(data, "prepayid")
                    + "&timestamp=" + s(data, "timestamp") + "&key=" + key).toUpperCase(Locale.ROOT));
        } else {
            String content = "app_id=" + s(cfg, "alipay_app_id") + "&biz_content=" + enc("{\"out_trade_no\":\"" + no
                    + "\",\"total_amount\":\"" + s(order, "amount") + "\",\"subject\":\"" + ("sms".equals(type) ? "定向短信" : "定向优惠券")
                    + "\"}") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + enc(LocalDateTime.now().format(SEC)) + "&version=1.0";
            data.addProperty("alipay_sign_package_str", content + "&sign=" + enc(Base64.getEncoder().encodeToString(
                    digest("SHA-256", content + key).getBytes(StandardCharsets.UTF_8))));
        }
        o.add("pay_data", data);
        o.addProperty("order_no", no);
        return o;
    }

    // ------------------------------------------------------------------ coupons

    private JsonObject coupon(String id) {
        JsonObject c = byId(all("coupons"), "id", id);
        if (c == null) throw fail("优惠券不存在");
        return c;
    }

    private String couponColumn(JsonObject c) {
        return time(s(c, "use_end_time")).isBefore(LocalDateTime.now()) ? "expired" : s(c, "status");
    }

    /** A coupon as the app reads it; stamps gives its times as Unix seconds (the store answer). */
    private JsonObject couponData(JsonObject c, boolean stamps) {
        JsonObject o = pick(c, "id", "title", "money", "condition", "limit_collar", "is_preferential_use_together", "info");
        for (String k : new String[]{"use_start_time", "use_end_time"})
            o.addProperty(k, stamps ? String.valueOf(time(s(c, k)).atZone(ZoneId.systemDefault()).toEpochSecond()) : s(c, k));
        return o;
    }

    private Object coupons(Req r) {
        String column = r.need("column_type", "请选择优惠券状态");
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(list("coupons", c -> column.equals(couponColumn(c)), "id"), r)) {
            JsonObject o = couponData(e.getAsJsonObject(), false);
            List<JsonObject> orders = list("orders", x -> s(o, "id").equals(s(x, "coupon_id")), null);
            int used = 0;
            for (JsonObject x : orders) if ("used".equals(s(x, "state"))) used++;
            o.addProperty("use_num", used);
            o.addProperty("unuse_num", orders.size() - used);
            o.addProperty("send_num", orders.size());
            rows.add(o);
        }
        return rows;
    }

    private Object saveCoupon(Req r, JsonObject c) {
        if (c != null && !"wait_use".equals(couponColumn(c))) throw fail("只有待领取的优惠券可以编辑");
        String title = r.need("title", "请输入优惠券名称");
        BigDecimal money = money(r.need("money", "请输入面额")), condition = money(r.opt("condition").isEmpty() ? "0" : r.opt("condition"));
        int limit = Integer.parseInt(r.need("limit_collar", "请输入每人限领几张"));
        if (money.signum() <= 0 || limit < 1) throw fail("面额和限领张数必须大于0");
        if (condition.signum() != 0 && condition.compareTo(money) < 0) throw fail("面额不能大于满减的金额哦～");
        LocalDateTime start = time(r.need("use_start_time", "请选择生效日期")), end = time(r.need("use_end_time", "请选择失效日期"));
        if (!end.isAfter(start)) throw fail("失效日期不能小于生效日期");
        boolean created = c == null;
        if (created) {
            c = new JsonObject();
            c.addProperty("id", nextId("coupons", "id"));
            c.addProperty("status", "wait_use");
            c.addProperty("info", "");
            st.getAsJsonArray("coupons").add(c);
        }
        c.addProperty("title", title);
        c.addProperty("money", money.toPlainString());
        c.addProperty("condition", condition.toPlainString());
        c.addProperty("limit_collar", String.valueOf(limit));
        c.addProperty("use_start_time", start.format(MIN));
        c.addProperty("use_end_time", end.format(MIN));
        c.addProperty("is_preferential_use_together", "1".equals(r.opt("is_preferential_use_together")) ? "1" : "0");
        return created ? couponData(c, true) : null;
    }

    private Object deleteCoupon(Req r) {
        JsonObject c = coupon(r.need("coupon_id", "优惠券不存在"));
        if (!"wait_use".equals(couponColumn(c))) throw fail("只有待领取的优惠券可以删除");
        st.getAsJsonArray("coupons").remove(c);
        for (JsonObject g : list("goods", g -> s(c, "id").equals(s(g, "coupon_id")), null)) g.addProperty("coupon_id", "0");
        return null;
    }

    // ------------------------------------------------------------------ plaza (DeerSquare)

    private String squareColumn(JsonObject a) {
        if ("paused".equals(s(a, "status"))) return "paused";
        return time(s(a, "end_time_date")).isBefore(LocalDateTime.now()) ? "expired" : "processing";
    }

    private JsonObject squareRow(JsonObject a) {
        JsonObject o = pick(a, "id", "title", "start_time_date", "end_time_date", "detail");
        String type = s(a, "type_desc");
        o.addProperty("discount_type", type);
        o.addProperty("discount_color", type.endsWith("折") ? "discount" : "充值".equals(type) ? "recharge" : "buy_gift");
        return o;
    }

    private Object squares(Req r) {
        String column = r.need("column_type", "请选择活动状态");
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(list("squares", a -> column.equals(squareColumn(a)), "id"), r)) rows.add(squareRow(e.getAsJsonObject()));
        return rows;
    }

    private Object square(Req r) {
        JsonObject a = byId(all("squares"), "id", r.need("id", "活动不存在")), o = new JsonObject();
        if (a == null) throw fail("活动不存在");
        o.add("deer_square", squareRow(a));
        JsonArray coupons = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("coupon_ids")) {
            JsonObject c = byId(all("coupons"), "id", id.getAsString());
            if (c == null) continue;
            JsonObject x = pick(c, "id", "title", "money", "condition");
            x.addProperty("use_start_date", s(c, "use_start_time"));
            x.addProperty("use_end_date", s(c, "use_end_time"));
            coupons.add(x);
        }
        o.add("coupon", coupons);
        return o;
    }

    private Object createSquare(Req r) {
        String title = r.need("title", "请输入活动名称"), type = r.need("type_desc", "请选择活动类型");
        if (type.endsWith("折")) {
            BigDecimal d = money(type.substring(0, type.length() - 1));
            if (d.signum() <= 0 || d.compareTo(BigDecimal.TEN) > 0) throw fail("折扣须在0到10之间");
        } else if (!"买赠".equals(type) && !"充值".equals(type)) {
            throw fail("活动类型错误");
        }
        LocalDateTime end = time(r.need("end_time_date", "请选择结束时间"));
        if (!end.isAfter(LocalDateTime.now())) throw fail("结束时间不能早于当前时间");
        String detail = r.need("detail", "请输入活动说明");
        List<String> ids = split(r.opt("coupon_id_str"));
        if (ids.isEmpty() || ids.size() > 3) throw fail("请选择优惠券，最多三张");
        for (String id : ids) if (!"wait_use".equals(couponColumn(coupon(id)))) throw fail("只能选择待领取的优惠券");
        for (String id : ids) coupon(id).addProperty("status", "used");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId("squares", "id"));
        a.addProperty("title", title);
        a.addProperty("type_desc", type);
        a.addProperty("detail", detail);
        a.addProperty("start_time_date", LocalDateTime.now().format(MIN));
        a.addProperty("end_time_date", end.format(MIN));
        a.add("coupon_ids", strings(ids));
        a.addProperty("status", "processing");
        st.getAsJsonArray("squares").add(a);
        return null;
    }

    private Object stopSquare(Req r) {
        JsonObject a = byId(all("squares"), "id", r.need("active_id", "活动不存在"));
        if (a == null) throw fail("活动不存在");
        if (!"processing".equals(squareColumn(a))) throw fail("只能终止进行中的活动");
        a.addProperty("status", "paused");
        return null;
    }

    // ------------------------------------------------------------------ expenses and invoices

    private JsonArray expenses(boolean uninvoiced) {
        JsonArray rows = new JsonArray();
        for (JsonObject e : list("expenses", x -> !uninvoiced || s(x, "invoice_id").isEmpty(), "create_at")) {
            JsonObject o = pick(e, "id", "type_desc", "amount");
            o.addProperty("create_at", String.valueOf(time(s(e, "create_at")).atZone(ZoneId.systemDefault()).toEpochSecond()));
            rows.add(o);
        }
        return rows;
    }

    private JsonObject invoice(String id) {
        JsonObject i = byId(all("invoices"), "id", id);
        if (i == null) throw fail("发票记录不存在");
        return i;
    }

    private Object applyInvoice(Req r) {
        String header = r.need("header_type", "请选择发票类型"), tax = r.opt("tax_number");
        if (!"1".equals(header) && !"2".equals(header)) throw fail("发票类型错误");
        if ("1".equals(header) && tax.isEmpty()) throw fail("请输入税号");
        String title = r.need("invoice_title", "请输入发票抬头"), email = r.need("invoice_email", "请输入电子邮箱");
        List<String> ids = split(r.opt("er_id_str"));
        if (ids.isEmpty()) throw fail("请勾选要开具发票的记录");
        BigDecimal total = BigDecimal.ZERO;
        Set<String> types = new LinkedHashSet<>();
        for (String id : ids) {
            JsonObject e = byId(all("expenses"), "id", id);
            if (e == null || !s(e, "invoice_id").isEmpty()) throw fail("消费记录不存在或已开票");
            total = total.add(money(s(e, "amount")));
            types.add(s(e, "type_desc"));
        }
        JsonObject inv = new JsonObject(), other = new JsonObject();
        String id = nextId("invoices", "id");
        for (String id2 : ids) byId(all("expenses"), "id", id2).addProperty("invoice_id", id);
        inv.addProperty("id", id);
        inv.addProperty("header_type", header);
        inv.addProperty("invoice_title", title);
        inv.addProperty("tax_number", "1".equals(header) ? tax : "");
        inv.addProperty("invoice_content", "信息技术服务费");
        inv.addProperty("invoice_amount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        inv.addProperty("invoice_email", email);
        for (String k : new String[]{"remark", "address_and_mobile", "bank_and_account"}) other.addProperty(k, r.opt(k));
        inv.add("other_data", other);
        inv.addProperty("is_to_invoice", "0");
        inv.addProperty("ad_type", String.join("、", types));
        inv.addProperty("create_at", LocalDateTime.now().format(SEC));
        inv.add("expense_ids", strings(ids));
        st.getAsJsonArray("invoices").add(inv);
        return null;
    }

    private Object invoices() {
        JsonArray rows = new JsonArray();
        for (JsonObject i : list("invoices", x -> true, "create_at")) {
            JsonObject o = pick(i, "id", "invoice_amount");
            o.addProperty("to_invoice", "1".equals(s(i, "is_to_invoice")) ? "已开票" : "待开票");
            o.addProperty("type_desc", "1".equals(s(i, "header_type")) ? "企业电子发票" : "个人电子发票");
            o.addProperty("ad_type_desc", adType(i));
            o.addProperty("create_datetime", s(i, "create_at"));
            rows.add(o);
        }
        return rows;
    }

    private String adType(JsonObject invoice) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement id : invoice.getAsJsonArray("expense_ids")) types.add(s(byId(all("expenses"), "id", id.getAsString()), "type_desc"));
        return String.join("、", types);
    }

    private Object invoiceDetail(JsonObject i) {
        JsonObject o = pick(i, "id", "header_type", "invoice_title", "tax_number", "invoice_content", "invoice_amount",
                "invoice_email", "other_data", "is_to_invoice");
        o.addProperty("business_id", s(business(), "id"));
        o.addProperty("ad_type", adType(i));
        o.addProperty("create_at", String.valueOf(time(s(i, "create_at")).atZone(ZoneId.systemDefault()).toEpochSecond()));
        return o;
    }

    private Object resendInvoice(Req r) {
        JsonObject i = invoice(r.need("expenses_record_id", "发票记录不存在"));
        String email = r.need("email", "请输入电子邮件");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请输入正确的电子邮件格式");
        if (!"1".equals(s(i, "is_to_invoice"))) throw fail("发票尚未开具，无法重发");
        if (!st.has("mails")) st.add("mails", new JsonArray());
        JsonObject mail = new JsonObject();
        mail.addProperty("to", email);
        mail.addProperty("invoice_id", s(i, "id"));
        st.getAsJsonArray("mails").add(mail);
        // Nothing is mailed; the request is only recorded under mails and printed.
        System.out.println("[shop-backend] invoice " + s(i, "id") + " sent to " + email);
        return null;
    }

    // ------------------------------------------------------------------ helpers

    static Fail fail(String msg) {
        return new Fail(FAILED, msg);
    }

    private JsonObject account(String mobile) {
        return byId(all("accounts"), "mobile", mobile);
    }

    private JsonArray all(String key) {
        return st.getAsJsonArray(key);
    }

    /** The objects of an array that match, newest first by sortKey when given. */
    private List<JsonObject> list(String key, Predicate<JsonObject> keep, String sortKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all(key)) if (keep.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        if (sortKey != null) l.sort(Comparator.comparing((JsonObject o) -> sortable(s(o, sortKey))).reversed());
        return l;
    }

    private static String sortable(String v) {
        return v.matches("\\d+") ? String.format(Locale.ROOT, "%012d", Long.parseLong(v)) : v;
    }

    /** The page asked for (page from 1, pagesize default 10). */
    private static JsonArray page(Iterable<? extends JsonElement> items, Req r) {
        int page = Math.max(1, r.opt("page").isEmpty() ? 1 : Integer.parseInt(r.opt("page")));
        String sizeText = r.opt("pagesize").isEmpty() ? r.opt("pageSize") : r.opt("pagesize");
        int size = sizeText.isEmpty() ? 10 : Math.max(1, Integer.parseInt(sizeText)), k = 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (k++ >= (page - 1) * size && out.size() < size) out.add(e);
        return out;
    }

    private String nextId(String key, String idKey) {
        long max = 0;
        for (JsonElement e : all(key)) max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), idKey)));
        return String.valueOf(max + 1);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from != null && from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject byId(JsonArray a, String key, String id) {
        if (a != null) for (JsonElement e : a) if (id.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray images(JsonArray paths) {
        JsonArray out = new JsonArray();
        if (paths != null) for (JsonElement p : paths) {
            JsonObject o = new JsonObject();
            o.add("image_url", p);
            out.add(o);
        }
        return out;
    }

    private static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        for (String v : l) a.add(new JsonPrimitive(v));
        return a;
    }

    private static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** Comma-separated values, trimmed, empty ones dropped. */
    private static List<String> split(String v) {
        List<String> l = new ArrayList<>();
        for (String p : v.split(",")) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    private static BigDecimal money(String v) {
        return new BigDecimal(v.trim());
    }

    /** "yyyy-MM-dd HH:mm", with seconds or as a bare date (start of day). */
    private static LocalDateTime time(String v) {
        v = v.trim();
        if (v.length() == 10) return LocalDate.parse(v, DAY).atStartOfDay();
        return LocalDateTime.parse(v, v.length() > 16 ? SEC : MIN);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
