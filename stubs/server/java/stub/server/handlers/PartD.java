/*
 * Serves the app's cart, checkout, order, payment, courier and medication-user routes over JSON
 * records in an in-memory store, and reports failures by throwing Fail with a message for the
 * user. register binds each route to a lambda, then calls the checkout, pay, courier and patients
 * registrars. Every quote and submit route goes through quote, which builds lines from
 * commodityInfo or a gift package and adds the activity swap offers the user ticked. It applies
 * the chosen coupon, or the largest usable one, and picks the shop, address and freight for the
 * mode. With submit set, it hands these to submit, which checks stock, address, express and
 * prescription, lowers stock, removes the user's swaps, inserts the order and marks its coupon
 * used. Stock is read from "mall_stock" for B2C and from "store_stock" per store, and falls back
 * to the goods record's own inventory.
 */
package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/**
 * Part D: cart, checkout, orders, payment, invoices, courier. "carts" {id, user_id, commodityID,
 * commodityQuantity, goods_type 1 O2O / 2 B2C, isSelectGoods, storeID} over the catalog "goods"
 * {goodsId, name, image, price, marketPrice, specification, inventory, drug 1 = prescription,
 * purchaseLimit, activeId}, its "activities" and the swaps users took ("cart_swaps"); "mall_stock"
 * {goodsId, inventory} is the mall warehouse where it differs from the store.
 */
public final class PartD {
    private PartD() {
    }

    public static void register(Routes r) {
        r.on("cart/cartList", req -> cart(req, "1"));
        r.on("cart/btoccartList", req -> cart(req, "2"));
        // commodityID "11,12", type 1 select / 0 unselect, cart_type; selecting empties the other group
        r.on("cart/selectCartState", req -> {
            List<String> ids = ids(req.str("commodityID"));
            boolean on = "1".equals(req.str("type"));
            for (JsonObject c : req.db.where("carts", "user_id", req.uid())) {
                if (s(c, "goods_type").equals(req.str("cart_type"))) {
                    if (ids.contains(s(c, "commodityID"))) c.addProperty("isSelectGoods", on ? 1 : 0);
                } else if (on) {
                    c.addProperty("isSelectGoods", 0);
                }
            }
            return null;
        });
        // commodityID, quantity, cart_type: up to the stock; 0 deletes
        r.on("cart/compileCommodityQuantity", req -> {
            JsonObject c = cartItem(req, req.str("commodityID"), req.str("cart_type"));
            int q = req.intv("quantity", -1);
            if (q < 0) throw new Fail("数量不正确");
            if (q == 0) {
                req.db.all("carts").remove(c);
                return null;
            }
            if (q > stock(req, product(req, s(c, "commodityID")), req.str("cart_type"))) throw new Fail("已超过最大库存数");
            c.addProperty("commodityQuantity", q);
            return null;
        });
        r.on("cart/deleteCommodity", req -> {
            List<String> ids = ids(req.str("commodityID"));
            String uid = req.uid();
            req.db.remove("carts", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "goods_type", req.str("cart_type"))
                    && ids.contains(s(c, "commodityID")));
            return null;
        });
        // goods_id, cart_type (the group it is in): moves it to the other group, joining a line already there
        r.on("cart/changeToCart", req -> {
            JsonObject c = cartItem(req, req.str("goods_id"), req.str("cart_type"));
            String to = "1".equals(req.str("cart_type")) ? "2" : "1";
            JsonObject p = product(req, s(c, "commodityID"));
            int q = Store.i(c, "commodityQuantity", 1);
            if (stock(req, p, to) < q) throw new Fail("该商品库存不足");
            JsonObject there = cartItem(req, s(c, "commodityID"), to, false);
            if (there != null) {
                there.addProperty("commodityQuantity", Store.i(there, "commodityQuantity", 0) + q);
                req.db.all("carts").remove(c);
            } else {
                c.addProperty("goods_type", to);
            }
            return null;
        });
        checkout(r);
        pay(r);
        courier(r);
        patients(r);
    }

    // ---- prescription (D-13, D-14): "patients" {patient_id, user_id, name, id_card, phone, relation_id,
    // and the health fields of medical_history}; "medical_history", "relations", "allergy_questions", "diseases" ----

    private static void patients(Routes r) {
        // OrderInfoPeopleBean list: the user's medication users, sex and age read from the ID number
        r.on("patient/patientList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : req.db.where("patients", "user_id", req.uid())) {
                JsonObject rel = req.db.find("relations", "relation_id", s(p, "relation_id"));
                JsonObject o = Store.pick(p, "patient_id", "name", "id_card", "phone");
                o.addProperty("relation_name", rel == null ? "" : s(rel, "relation_name"));
                o.addProperty("sex", sex(s(p, "id_card")));
                o.addProperty("age", age(s(p, "id_card")));
                o.addProperty("need_save", s(p, "name").isEmpty() ? "1" : "0");
                o.addProperty("need_weight", "0");
                out.add(o);
            }
            return out;
        });
        r.on("patient/patientParam", req -> obj("medical_history", Store.array(req.db.all("medical_history")),
                "relation", Store.array(req.db.all("relations"))));
        r.on("patient/getPatient", req -> {
            JsonObject p = patient(req);
            JsonObject o = p.deepCopy();
            o.addProperty("sex", sex(s(p, "id_card")));
            o.addProperty("age", age(s(p, "id_card")));
            return o;
        });
        // patient_id (none adds), name, id_card, phone, relation_id, medical_history {old_history_have, old_history, ...}
        r.on("patient/modifyPatient", req -> {
            String uid = req.uid();
            if (!req.has("name") || !req.has("id_card") || !req.has("phone")) throw new Fail("请填写完整的用药人信息");
            JsonObject same = req.db.find("patients", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "id_card", req.str("id_card"))
                    && !Store.eq(x, "patient_id", req.str("patient_id")));
            if (same != null) throw new Fail("该用药人已存在");
            JsonObject p = req.has("patient_id") ? patient(req) : req.db.insert("patients", "patient_id", obj("user_id", uid));
            p.addProperty("name", req.str("name"));
            p.addProperty("id_card", req.str("id_card"));
            p.addProperty("phone", req.str("phone"));
            p.addProperty("relation_id", req.intv("relation_id", 0));
            if (req.has("medical_history")) JsonParser.parseString(req.str("medical_history")).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return null;
        });
        r.on("patient/deletePatient", req -> {
            req.db.all("patients").remove(patient(req));
            return null;
        });
        // OrderQuestionBean list; "true" is the answer that lets the user go on
        r.on("base_config/getUserAllergyQuestion", req -> Store.array(req.db.all("allergy_questions")));
        // goods_ids "1,2", patient_id -> the diseases the goods are prescribed for
        r.on("hos/getDiseaseList", req -> {
            JsonArray out = new JsonArray();
            for (String id : ids(req.str("goods_ids"))) {
                for (String sy : s(product(req, id), "symptom").split(",")) if (!sy.isEmpty() && !out.contains(new com.google.gson.JsonPrimitive(sy))) out.add(sy);
            }
            return out;
        });
        // keyWord, pagesize -> the disease names that hold it
        r.on("find_medicine/findSymptom", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : Store.page(req.db.list("diseases", d -> s(d, "name").contains(req.str("keyWord"))), 1, req.intv("pagesize", 500))) out.add(s(d, "name"));
            return out;
        });
    }

    private static JsonObject patient(Request req) {
        String uid = req.uid();
        JsonObject p = req.db.find("patients", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "patient_id", req.str("patient_id")));
        if (p == null) throw new Fail("用药人不存在");
        return p;
    }

    /** 1 male, 2 female by the 17th digit of an 18-digit ID number; 0 unknown. */
    static int sex(String idCard) {
        return idCard.length() == 18 ? ((idCard.charAt(16) - '0') % 2 == 1 ? 1 : 2) : 0;
    }

    static int age(String idCard) {
        if (idCard.length() != 18) return 0;
        java.time.LocalDate born = java.time.LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }

    // ---- courier (D-18 to D-20): "deliveries" {id, courier_id, number, order_sn, shipping_time, order_address,
    // name, mobile, plan_brokerage, user_position "lng,lat", state 0 on the way / 1 delivered, delivery_time, brokerage} ----

    private static void courier(Routes r) {
        // DeliveryPendingBean: this month's and all income, and a page of the deliveries on the way
        r.on("distribution/distributionOrderList", req -> {
            BigDecimal month = BigDecimal.ZERO, all = BigDecimal.ZERO;
            String thisMonth = month(now());
            for (JsonObject d : deliveries(req, 1)) {
                BigDecimal b = new BigDecimal(s(d, "brokerage"));
                all = all.add(b);
                if (month(Store.l(d, "delivery_time", 0)).equals(thisMonth)) month = month.add(b);
            }
            return obj("monthMoney", month.setScale(2).toPlainString(), "allMoney", all.setScale(2).toPlainString(),
                    "order", Store.array(Store.page(deliveries(req, 0), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        });
        // id: the delivery is done now and earns its planned brokerage; its order is delivered
        r.on("distribution/sureDelivery", req -> {
            JsonObject d = req.db.find("deliveries", x -> Store.eq(x, "id", req.str("id")) && Store.eq(x, "courier_id", req.uid()));
            if (d == null) throw new Fail("配送单不存在");
            if (Store.i(d, "state", 0) == 1) throw new Fail("该订单已送达");
            d.addProperty("state", 1);
            d.addProperty("delivery_time", now());
            d.add("brokerage", d.get("plan_brokerage"));
            req.db.update("orders", "order_id", s(d, "order_sn"), obj("send_status", 4));
            return null;
        });
        // time "yyyy-MM" -> DeliveryDetailBean: that month's income and a page of its deliveries, newest first
        r.on("distribution/moneyDetails", req -> {
            List<JsonObject> done = req.db.list("deliveries", x -> Store.eq(x, "courier_id", req.uid()) && Store.i(x, "state", 0) == 1
                    && month(Store.l(x, "delivery_time", 0)).equals(req.str("time")));
            done.sort(java.util.Comparator.comparingLong(x -> -Store.l(x, "delivery_time", 0)));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject d : done) sum = sum.add(new BigDecimal(s(d, "brokerage")));
            JsonArray list = new JsonArray();
            for (JsonObject d : Store.page(done, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
                list.add(Store.pick(d, "id", "order_sn", "brokerage", "delivery_time"));
            }
            return obj("money", sum.setScale(2).toPlainString(), "list", list);
        });
        // DeliveryAllBean list: every delivery of the courier, those on the way first
        r.on("distribution/allDistributionOrderList", req -> {
            List<JsonObject> all = deliveries(req, 0);
            all.addAll(deliveries(req, 1));
            return Store.array(Store.page(all, req.intv("pageindex", 1), req.intv("pagesize", 10)));
        });
    }

    private static List<JsonObject> deliveries(Request req, int state) {
        String uid = req.uid();
        return req.db.list("deliveries", x -> Store.eq(x, "courier_id", uid) && Store.i(x, "state", 0) == state);
    }

    private static String month(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(seconds * 1000));
    }

    // ---- payment (D-15, D-16): the methods, the time left, pay information; the stand-ins never pay ----

    private static void pay(Routes r) {
        r.on("base_config/getPayment", req -> Store.array(req.db.all("payments")));
        // OrderPayRemainingTimeEntity{time (seconds), money}: 30 minutes from the order's creation
        r.on("pay/getOrderPayRemainingTime", req -> {
            JsonObject o = payOrder(req, req.str("orderID"), req.str("orderType"));
            if (paid(o)) throw new Fail("订单已支付");
            long left = Store.l(o, "create_time", 0) + 30 * 60 - now();
            if (left <= 0) throw new Fail("订单已超时关闭");
            return obj("time", left, "money", payMoney(o));
        });
        r.on("pay/getOrderPayState", req -> payState(payOrder(req, req.str("orderID"), req.str("orderType"))));
        r.on("union_pay/getPayStatus", req -> payState(payOrder(req, req.str("pay_order_sn").replaceFirst("^P", ""), "")));
        // type 3 (CMB): the request data as a string; type 1 (WeChat): the pay request; else the order string
        r.on("pay/getPayInformation", req -> {
            JsonObject o = unpaid(req);
            // The WeChat pay request built here has an empty appid, partnerid and sign and uses
            // the order id as nonce, whereas WeChat Pay's app payment needs a real app id,
            // merchant id and signature, so the client cannot start a real payment with it.
            if ("1".equals(req.str("type"))) return obj("appid", "", "partnerid", "", "prepayid", "P" + s(o, "order_id"),
                    "noncestr", s(o, "order_id"), "timestamp", String.valueOf(now()), "package", "Sign=WXPay", "sign", "");
            return "orderid=" + s(o, "order_id") + "&amount=" + payMoney(o);
        });
        // PayYinlianBean / PayAliBean: the pay order number (and UnionPay's tn)
        r.on("union_pay/getPayInformation", req -> {
            JsonObject o = unpaid(req);
            // The tn here is only "TN" plus the order id rather than a transaction number issued
            // by UnionPay, so the UnionPay client cannot complete a payment with it.
            return obj("pay_order_sn", "P" + s(o, "order_id"), "tn", "TN" + s(o, "order_id"));
        });
    }

    /** The user's order by id: "orders", or the points orders for orderType 1. */
    static JsonObject payOrder(Request req, String id, String orderType) {
        String uid = req.uid();
        JsonObject o = req.db.find("1".equals(orderType) ? "points_orders" : "orders", x -> Store.eq(x, "order_id", id) && Store.eq(x, "user_id", uid));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static JsonObject unpaid(Request req) {
        JsonObject o = payOrder(req, req.str("orderID"), req.str("orderType"));
        if (paid(o)) throw new Fail("订单已支付");
        return o;
    }

    static boolean paid(JsonObject o) {
        return Store.l(o, "pay_time", 0) > 0;
    }

    /** OrderPayStateEntity: state 1 once paid; the money, points and method. */
    static JsonObject payState(JsonObject o) {
        return obj("state", paid(o) ? 1 : 0, "money", payMoney(o), "inter", s(o, "total_integral").isEmpty() ? "0" : s(o, "total_integral"),
                "payment", paid(o) ? s(o, "pay_type") : "待支付");
    }

    /** What the order costs: its goods plus freight less discount (a points order: its cash amount). */
    public static String payMoney(JsonObject o) {
        if (o.has("total_amount")) return s(o, "total_amount");
        BigDecimal t = BigDecimal.ZERO;
        if (o.has("goods")) for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            t = t.add(new BigDecimal(s(g, "goods_price")).multiply(BigDecimal.valueOf(Store.i(g, "goods_number", 1))));
        }
        for (String f : new String[]{"freight", "discount"}) {
            BigDecimal v = s(o, f).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(o, f));
            t = "freight".equals(f) ? t.add(v) : t.subtract(v);
        }
        return t.max(BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---- checkout (D-8, D-9, D-11, D-12): the three quotes share quote(); submits create "orders" ----

    private static void checkout(Routes r) {
        r.on("place_an_order/preOrderInfoDelivery", req -> quote(req, "delivery", false));
        r.on("place_an_order/preOrderInfoPickup", req -> quote(req, "pickup", false));
        r.on("b2c_order/preOrder", req -> quote(req, "b2c", false));
        r.on("place_an_order/submitOrder", req -> quote(req, "1".equals(req.str("is_delivery")) ? "delivery" : "pickup", true));
        r.on("b2c_order/submitOrder", req -> quote(req, "b2c", true));
        // type 1 (one-hour delivery: only addresses near a store are in scope) or 2 -> ReceiverAddressEntity list
        r.on("cart/selectAddress", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : req.db.where("addresses", "user_id", req.uid())) {
                JsonObject o = a.deepCopy();
                o.addProperty("isScope", !"1".equals(req.str("type")) || nearShop(req, a) != null ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        // the user's coupons for this order: type 1 usable, 2 not (with the reason)
        r.on("cart/getOrderCoupons", req -> {
            BigDecimal goods = goodsTotal(req, lines(req, req.has("commodityInfo") ? req.str("commodityInfo") : req.str("commodity_info")));
            JsonArray out = new JsonArray();
            for (JsonObject uc : req.db.list("user_coupons", x -> Store.eq(x, "user_id", req.uid()) && Store.i(x, "status", 0) == 0)) {
                JsonObject c = req.db.find("coupons", "cou_id", s(uc, "cou_id"));
                if (c == null) continue;
                boolean ok = goods.compareTo(new BigDecimal(s(c, "cou_man"))) >= 0;
                JsonObject e = couponEntity(c, s(uc, "id"));
                e.addProperty("type", ok ? 1 : 2);
                e.addProperty("disable_reason", ok ? "" : "订单未满" + s(c, "cou_man") + "元");
                out.add(e);
            }
            return out;
        });
        // DevFeeEntity list: the express companies and their freight
        r.on("shipping/getDevFee", req -> Store.array(req.db.all("expresses")));
        // separate_list (the goods of one store group), keywords, pageindex, pagesize -> GetGoodShopEntity list by distance
        r.on("offline_store/listHaveStockWithPickup", req -> {
            JsonArray goods = new JsonArray();
            if (req.has("separate_list")) {
                for (JsonElement e : JsonParser.parseString(req.str("separate_list")).getAsJsonArray()) {
                    goods.addAll(e.getAsJsonObject().getAsJsonArray("goods_list"));
                }
            }
            List<JsonObject> shops = req.db.list("shops", sh -> s(sh, "name").contains(req.str("keywords")) || s(sh, "address").contains(req.str("keywords")));
            shops.sort(java.util.Comparator.comparingDouble(sh -> km(req.data, sh)));
            JsonArray out = new JsonArray();
            for (JsonObject sh : Store.page(shops, req.intv("pageindex", 1), req.intv("pagesize", 20))) {
                boolean all = true;
                for (JsonElement e : goods) {
                    JsonObject g = e.getAsJsonObject();
                    all &= storeStock(req, product(req, s(g, "goodsId")), s(sh, "id")) >= Store.i(g, "quantity", 1);
                }
                JsonObject o = shopInfo(sh);
                o.addProperty("available", all ? "1" : "0");
                if (req.has("latitude")) o.addProperty("distance", String.format("%.2f", km(req.data, sh)));
                out.add(o);
            }
            return out;
        });
        // keywords, pageindex, pagesize -> DeliverGoodsStoresEntity list: the stores, each with its delivery area
        // (a square about 2 km either way of it)
        r.on("offline_store/listAll", req -> {
            List<JsonObject> shops = req.db.list("shops", sh -> s(sh, "name").contains(req.str("keywords")));
            JsonArray out = new JsonArray();
            for (JsonObject sh : Store.page(shops, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
                JsonObject o = shopInfo(sh);
                double lat = Double.parseDouble(s(sh, "latitude")), lng = Double.parseDouble(s(sh, "longitude"));
                JsonArray area = new JsonArray();
                for (double[] c : new double[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) area.add(obj("lat", lat + c[0] * 0.02, "lng", lng + c[1] * 0.02));
                o.add("position", area);
                o.addProperty("img_url", "");
                if (req.has("latitude")) o.addProperty("distance", km(req.data, sh));
                out.add(o);
            }
            return out;
        });
        // commodityID -> CouponsEntity list: the coupons still given out now, isGet "1" for those the user holds
        r.on("cart/couponsList", req -> {
            product(req, req.str("commodityID"));
            JsonArray out = new JsonArray();
            for (JsonObject c : req.db.list("coupons", c -> Store.i(c, "live_num", 0) > 0 && Store.l(c, "cou_use_end_time", 0) > now())) {
                JsonObject e = couponEntity(c, s(c, "cou_id"));
                boolean got = req.user != null && req.db.find("user_coupons", h -> Store.eq(h, "user_id", s(req.user, "uid")) && Store.eq(h, "cou_id", s(c, "cou_id"))) != null;
                e.addProperty("isGet", got ? "1" : "0");
                out.add(e);
            }
            return out;
        });
        r.on("cart/getInvoiceList", req -> Store.array(req.db.where("invoices", "user_id", req.uid())));
        // type 1 personal / 0 company (kept as the shown "个人"/"公司"), title, dutyParagraph; invoiceID edits -> AddEntity{invoiceID}
        r.on("cart/addInvoice", req -> {
            boolean company = "0".equals(req.str("type"));
            if (!req.has("title")) throw new Fail(company ? "请填写公司名称" : "请填写抬头名称");
            if (company && !req.has("dutyParagraph")) throw new Fail("请填写纳税人识别号");
            String uid = req.uid();
            JsonObject inv = obj("user_id", uid, "title", req.str("title"), "type", company ? "公司" : "个人",
                    "dutyParagraph", company ? req.str("dutyParagraph") : "");
            JsonObject old = req.db.find("invoices", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "invoiceID", req.str("invoiceID")));
            if (old != null) {
                inv.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                return obj("invoiceID", s(old, "invoiceID"));
            }
            return obj("invoiceID", s(req.db.insert("invoices", "invoiceID", inv), "invoiceID"));
        });
        r.on("cart/deleteInvoice", req -> {
            String uid = req.uid();
            if (req.db.remove("invoices", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "invoiceID", req.str("invoiceID"))) == 0) {
                throw new Fail("发票不存在");
            }
            return null;
        });
    }

    /** A goods line of an order: the product, its quantity and its promotion. */
    private record Line(JsonObject p, int q, String activeId) {
    }

    /** commodityInfo [{commodityID, commodityQuantity, activeId}] as lines; unknown goods refuse. */
    static List<Line> lines(Request req, String json) {
        List<Line> out = new ArrayList<>();
        if (json.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = product(req, s(i, "commodityID"));
            out.add(new Line(p, Math.max(1, Store.i(i, "commodityQuantity", 1)), s(p, "activeId")));
        }
        return out;
    }

    static BigDecimal goodsTotal(Request req, List<Line> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (Line l : lines) t = t.add(new BigDecimal(s(l.p, "price")).multiply(BigDecimal.valueOf(l.q)));
        return t;
    }

    /**
     * OrderInfoDelivery / OrderInfoPickup for mode delivery, pickup or b2c; with submit, the checks,
     * then the order (OrderResult{orderID}, or orderID "0" and the goods short of stock).
     */
    static Object quote(Request req, String mode, boolean submit) {
        JsonObject user = req.requireUser();
        String uid = s(user, "uid"), type = "b2c".equals(mode) ? "2" : "1";
        List<Line> lines = lines(req, req.has("commodityInfo") ? req.str("commodityInfo") : req.str("commodity_info"));
        // a package bought from the detail comes as giftPackageId alone: its goods, less what the package saves
        JsonObject pack = lines.isEmpty() && req.has("giftPackageId") ? req.db.need("packs", "packId", req.str("giftPackageId"), "套餐不存在") : null;
        if (pack != null) for (JsonElement e : pack.getAsJsonArray("goods")) {
            JsonObject p = product(req, s(e.getAsJsonObject(), "goodsId"));
            lines.add(new Line(p, Store.i(e.getAsJsonObject(), "num", 1), s(p, "activeId")));
        }
        if (lines.isEmpty()) throw new Fail("请选择商品");
        List<String> crgs = ids(req.str("replaceGoods"));
        JsonArray goods = new JsonArray(), replaceLists = new JsonArray(), symptoms = new JsonArray();
        BigDecimal total = goodsTotal(req, lines);
        boolean rx = false, epidemic = false;
        List<String> seen = new ArrayList<>();
        for (Line l : lines) {
            JsonObject g = goodsLine(l.p, l.q);
            rx |= rx(l.p);
            epidemic |= Store.i(l.p, "is_epidemic", 0) == 1;
            if (!s(l.p, "symptom").isEmpty()) for (String sy : s(l.p, "symptom").split(",")) symptoms.add(sy);
            promotion(req, uid, l.p, g);
            g.remove("alreadyReplaceGoods");
            JsonObject act = req.db.find("activities", "activeId", l.activeId);
            if (act != null && act.has("swaps") && !seen.contains(l.activeId)) {
                seen.add(l.activeId);
                JsonArray offers = new JsonArray();
                for (JsonElement e : act.getAsJsonArray("swaps")) {
                    JsonObject o = swap(req, act, s(e.getAsJsonObject(), "goodsId"));
                    if (o == null) continue;
                    boolean taken = crgs.contains(s(o, "crg_id"));
                    o.addProperty("isCheck", taken ? 1 : 0);
                    offers.add(o);
                    if (taken) {
                        g.add("alreadyReplaceGoods", o);
                        total = total.add(new BigDecimal(s(o, "price")).multiply(BigDecimal.valueOf(Store.i(o, "prouductNum", 1))));
                    }
                }
                if (offers.size() > 0) replaceLists.add(offers);
            }
            goods.add(g);
        }
        // the coupon: couponsID "" takes the best usable one, "-1" none, else that user coupon
        BigDecimal goodsMoney = total;
        JsonObject coupon = null;
        int usable = 0, unusable = 0;
        for (JsonObject uc : req.db.list("user_coupons", x -> Store.eq(x, "user_id", uid) && Store.i(x, "status", 0) == 0)) {
            JsonObject c = req.db.find("coupons", "cou_id", s(uc, "cou_id"));
            if (c == null) continue;
            if (goodsMoney.compareTo(new BigDecimal(s(c, "cou_man"))) < 0) {
                unusable++;
                continue;
            }
            usable++;
            boolean pick = req.has("couponsID") ? req.str("couponsID").equals(s(uc, "id"))
                    : coupon == null || new BigDecimal(s(c, "cou_money")).compareTo(new BigDecimal(s(coupon, "cou_money"))) > 0;
            if (pick) coupon = obj("couponsID", s(c, "cou_id"), "uc_id", s(uc, "id"), "cou_name", s(c, "cou_title"),
                    "cou_money", s(c, "cou_money"), "cou_man", s(c, "cou_man"));
        }
        BigDecimal discount = (coupon == null ? BigDecimal.ZERO : new BigDecimal(s(coupon, "cou_money")))
                .add(pack == null ? BigDecimal.ZERO : goodsTotal(req, lines).subtract(new BigDecimal(s(pack, "packPrice"))));
        total = total.subtract(discount);
        JsonObject shop = null, address = null, out = new JsonObject();
        String freight = "0.00";
        if ("pickup".equals(mode)) {
            shop = req.db.first("shops");
            if (req.has("separate_list")) {
                JsonObject chosen = JsonParser.parseString(req.str("separate_list")).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("shop_info");
                shop = req.db.need("shops", "id", s(chosen, "storeID"), "门店不存在");
            }
        } else {
            JsonObject a = req.has("addressID") || req.has("address_id")
                    ? req.db.find("addresses", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "id", req.has("addressID") ? req.str("addressID") : req.str("address_id")))
                    : req.db.find("addresses", x -> Store.eq(x, "user_id", uid) && Store.i(x, "defualt", 0) == 1);
            if ("delivery".equals(mode)) {
                shop = a == null ? req.db.first("shops") : nearShop(req, a);
                if (shop == null) {
                    shop = req.db.first("shops");
                    a = null;
                }
                freight = goodsMoney.compareTo(new BigDecimal("39")) >= 0 ? "0.00" : "5.00";
                out.addProperty("freight_market_price", "5.00");
                out.addProperty("freight_price", freight);
                out.addProperty("freight_notice", "订单满39元免配送费");
                out.addProperty("shop_business_hours_intersect", hours(shop));
            } else {
                shop = obj("id", "0", "name", "示例大药房电商仓", "address", "", "tel", "", "latitude", "0", "longitude", "0", "open_time", "00:00-23:59");
                JsonObject ex = req.db.find("expresses", "express_id", req.str("express_id"));
                if (ex != null) {
                    out.add("express_id", ex.get("express_id"));
                    out.add("express_name", ex.get("express_name"));
                    out.add("express_interval", ex.get("express_interval"));
                    freight = s(ex, "freight");
                }
                out.addProperty("freight", freight);
            }
            if (a != null) address = obj("addressID", s(a, "id"), "name", s(a, "title"), "contact", s(a, "phone"), "tag", s(a, "label"),
                    "address", s(a, "street"), "detailedAddress", s(a, "addressProvince"), "isdefault", Store.i(a, "defualt", 0));
        }
        total = total.add(new BigDecimal(freight)).max(BigDecimal.ZERO);
        JsonArray shortGoods = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            int st = stockAt(req, lines.get(i).p, mode, shop);
            g.addProperty("inventory", st);
            if (lines.get(i).q > st) shortGoods.add(g);
        }
        JsonObject shopInfo = shopInfo(shop);
        JsonArray separate = new JsonArray();
        separate.add(obj("shop_info", shopInfo, "goods_list", goods));
        String money = total.setScale(2).toPlainString();
        if (submit) return submit(req, user, mode, lines, shortGoods, coupon, address, shop, freight, goods, discount);
        out.add("address", address);
        out.add("coupon", coupon);
        out.addProperty("couponsNum", usable);
        out.addProperty("disabledCouponsNum", unusable);
        out.addProperty("totalMoney", money);
        out.addProperty("totalDiscount", discount.setScale(2).toPlainString());
        out.addProperty("totalPoint", "0");
        out.addProperty("totalPointMoney", "0");
        out.addProperty("isPrescription", rx ? 1 : 0);
        out.addProperty("isEpidemicGoods", epidemic ? 1 : 0);
        out.addProperty("name_auth", rx ? (Store.i(user, "already", 0) == 1 ? 2 : 1) : 0);
        out.add("name_info", obj("real_name", s(user, "real_name"), "id_card", s(user, "id_card")));
        out.add("shop_info", shopInfo);
        out.add("separate_list", separate);
        out.add("goodsList", goods);
        out.add("symptom_arr", symptoms);
        out.add("replaceGooogsList", replaceLists);
        out.add("discountsAmount", new JsonArray());
        return out;
    }

    /** Creates the order after the checks the server makes; goods short of stock give orderID "0". */
    private static Object submit(Request req, JsonObject user, String mode, List<Line> lines, JsonArray shortGoods,
                                 JsonObject coupon, JsonObject address, JsonObject shop, String freight, JsonArray goods, BigDecimal discount) {
        if (shortGoods.size() > 0) return obj("orderID", "0", "goodsList", shortGoods, "missGiftMsg", "");
        if (!"pickup".equals(mode) && address == null) throw new Fail("请选择收货地址");
        if ("b2c".equals(mode) && !req.has("express_id")) throw new Fail("请选择配送方式");
        boolean rx = false;
        for (Line l : lines) rx |= rx(l.p);
        if (rx && !req.has("patient_id")) throw new Fail("您的订单中包含处方药，需要先填写处方信息哦~");
        String uid = s(user, "uid"), type = "b2c".equals(mode) ? "2" : "1";
        for (Line l : lines) {
            JsonObject own = "2".equals(type) ? req.db.find("mall_stock", "goodsId", s(l.p, "goodsId"))
                    : req.db.find("store_stock", x -> Store.eq(x, "store_id", s(shop, "id")) && Store.eq(x, "goodsId", s(l.p, "goodsId")));
            (own != null ? own : l.p).addProperty("inventory", stockAt(req, l.p, mode, shop) - l.q);
            if ("1".equals(req.str("shoppingCartOrder")) || "1".equals(req.str("cartOrder"))) {
                req.db.remove("carts", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "goods_type", type) && Store.eq(c, "commodityID", s(l.p, "productid")));
            }
            req.db.remove("cart_swaps", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "activeId", l.activeId));
        }
        String id = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", Long.parseLong(req.db.nextId("orders", "seq")));
        JsonArray list = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject(), p = product(req, s(g, "goodsId"));
            list.add(obj("og_id", String.valueOf(list.size() + 1), "goods_id", s(g, "goodsId"), "goods_name", s(g, "title"),
                    "goods_number", Store.i(g, "quantity", 1), "goods_price", s(g, "price"), "market_price", s(g, "marketPrice"),
                    "pic", s(g, "img"), "type", s(g, "specifications"), "factory", s(p, "factory"), "symptom", s(p, "symptom"),
                    "isPrescription", Store.i(g, "isPrescription", 0)));
            JsonObject sw = g.getAsJsonObject("alreadyReplaceGoods");
            if (sw != null) list.add(obj("og_id", String.valueOf(list.size() + 1), "goods_id", s(sw, "productid"),
                    "goods_name", s(sw, "prouductName"), "goods_number", Store.i(sw, "prouductNum", 1), "goods_price", s(sw, "price"),
                    "pic", s(sw, "productImage"), "isPrescription", 0, "is_replace", 1));
        }
        JsonObject consignee = address == null ? obj("real_name", s(user, "name"), "mobile", s(user, "tel"), "street", s(shop, "name"), "address", s(shop, "address"))
                : obj("real_name", s(address, "name"), "mobile", s(address, "contact"), "street", s(address, "address"), "address", s(address, "detailedAddress"));
        JsonArray logs = new JsonArray();
        logs.add(obj("action", "提交订单", "create_time", String.valueOf(now())));
        JsonObject order = obj("order_id", id, "seq", Long.parseLong(id.substring(8)), "user_id", uid, "status", 1, "send_status", 0,
                "delivery_type", "delivery".equals(mode) ? 1 : "pickup".equals(mode) ? 2 : 3, "send_date", req.str("deliveryTime"),
                "order_type", "b2c".equals(mode) ? "B2C" : "O2O", "store_id", s(shop, "id"), "create_time", now(), "goods", list,
                "freight", freight, "discount", discount.setScale(2).toPlainString(), "consignee", consignee, "logs", logs,
                "postscript", req.has("orderRemark") ? req.str("orderRemark") : req.str("remark"), "invoice_id", req.str("invoiceID"),
                "uc_id", coupon == null ? "" : s(coupon, "uc_id"), "patient_id", req.str("patient_id"), "express_id", req.str("express_id"));
        req.db.insert("orders", null, order);
        if (coupon != null) req.db.update("user_coupons", "id", s(coupon, "uc_id"), obj("status", 1, "order_id", id));
        return obj("orderID", id, "goodsList", new JsonArray(), "missGiftMsg", "");
    }

    /** The stock an order draws on: the mall's for express, else the store's. */
    static int stockAt(Request req, JsonObject p, String mode, JsonObject shop) {
        return "b2c".equals(mode) ? stock(req, p, "2") : storeStock(req, p, s(shop, "id"));
    }

    /** GoodsListBean of a line (its inventory is set once the store is known). */
    static JsonObject goodsLine(JsonObject p, int q) {
        return obj("goodsId", s(p, "goodsId"), "title", s(p, "name"), "img", s(p, "image"), "price", s(p, "price"),
                "marketPrice", market(p), "specifications", s(p, "specification"), "quantity", q, "number", q,
                "isPrescription", rx(p) ? 1 : 0, "goodsType", 1, "is_cou", 1, "type", 1);
    }

    /** GetGoodShopEntity of a "shops" record. */
    static JsonObject shopInfo(JsonObject shop) {
        return obj("storeID", s(shop, "id"), "storeName", s(shop, "name"), "storeAddress", s(shop, "address"), "time", hours(shop),
                "phone", s(shop, "tel"), "latitude", Double.parseDouble(s(shop, "latitude")), "longitude", Double.parseDouble(s(shop, "longitude")),
                "available", "1", "storeImg", new JsonArray(), "storeQualifications", new JsonArray());
    }

    /** "08:00-22:00" as the app reads it: "08:00 - 22:00". */
    static String hours(JsonObject shop) {
        return s(shop, "open_time").replace("-", " - ");
    }

    /** The nearest shop within 5 km of the address, or null (also for an address without a place). */
    static JsonObject nearShop(Request req, JsonObject a) {
        JsonObject best = null;
        if (s(a, "latitude").isEmpty()) return null;
        double bestKm = 5;
        for (JsonObject sh : req.db.all("shops")) {
            double km = km(a, sh);
            if (km <= bestKm) {
                best = sh;
                bestKm = km;
            }
        }
        return best;
    }

    static double km(JsonObject a, JsonObject b) {
        double dLat = Math.toRadians(Double.parseDouble(s(a, "latitude")) - Double.parseDouble(s(b, "latitude")));
        double dLng = Math.toRadians(Double.parseDouble(s(a, "longitude")) - Double.parseDouble(s(b, "longitude")))
                * Math.cos(Math.toRadians(Double.parseDouble(s(a, "latitude"))));
        return 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    /** CouponsEntity of a "coupons" record; couponsID is the given id. */
    static JsonObject couponEntity(JsonObject c, String id) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy.MM.dd");
        return obj("couponsID", id, "title", s(c, "cou_title"), "cou_title", s(c, "cou_title"), "condition", "满减",
                "money", s(c, "cou_money"), "useMoney", s(c, "cou_man"), "cou_desc", "满" + s(c, "cou_man") + "元可用",
                "date", f.format(new java.util.Date(Store.l(c, "cou_use_start_time", 0) * 1000)) + "-"
                        + f.format(new java.util.Date(Store.l(c, "cou_use_end_time", 0) * 1000)), "type", 1);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** ShoppingTrolleyEntity of one group: its goods, and the count and money of the selected ones. */
    static JsonObject cart(Request req, String type) {
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, original = BigDecimal.ZERO;
        int num = 0;
        String uid = req.uid();
        for (JsonObject c : req.db.list("carts", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "goods_type", type))) {
            JsonObject p = req.db.find("goods", "goodsId", s(c, "commodityID"));
            if (p == null) continue;
            int q = Store.i(c, "commodityQuantity", 1), stock = stock(req, p, type);
            boolean sel = Store.i(c, "isSelectGoods", 0) == 1 && stock > 0;
            JsonObject g = obj("commodityID", s(c, "commodityID"), "commodityQuantity", q, "commodityInventoryQuantity", stock,
                    "isSelectGoods", sel ? 1 : 0, "goods_type", type, "commodityMoney", s(p, "price"),
                    "commodityPicture", s(p, "image"), "commodityTitle", s(p, "name"),
                    "commoditySpecification", s(p, "specification"), "isPrescription", rx(p) ? 1 : 0,
                    "isPurchaseLimit", Store.i(p, "purchaseLimit", 0) > 0 ? 1 : 0,
                    "toB2c", "1".equals(type) && stock < q && stock(req, p, "2") >= q ? 1 : 0,
                    "toO2o", "2".equals(type) && stock(req, p, "1") >= q ? 1 : 0,
                    "exchangeTitle", "1".equals(type) ? "确认将该商品改为快递配送？" : "确认将该商品改为外卖急送？");
            promotion(req, uid, p, g);
            goods.add(g);
            if (sel) {
                num += q;
                total = total.add(new BigDecimal(s(p, "price")).multiply(BigDecimal.valueOf(q)));
                original = original.add(new BigDecimal(market(p)).multiply(BigDecimal.valueOf(q)));
            }
        }
        JsonObject shop = req.db.first("shops");
        boolean o2o = "1".equals(type);
        return obj("goodsInfo", goods, "totalnum", String.valueOf(num), "totalmoney", total.setScale(2).toPlainString(),
                "originalPrice", original.setScale(2).toPlainString(), "storeID", o2o ? s(shop, "id") : "",
                "storeName", o2o ? s(shop, "name") : "商城", "storeTitle", o2o ? "1小时送达" : "快递配送", "inTime", "0");
    }

    /**
     * The goods' activity ("activities": activeType is the app's eventTypeId; swaps are the
     * redemption offers) onto a cart or order line, with the offer the user took ("cart_swaps").
     */
    static void promotion(Request req, String uid, JsonObject p, JsonObject line) {
        JsonObject act = req.db.find("activities", "activeId", s(p, "activeId"));
        if (act == null) return;
        int type = Store.i(act, "activeType", 0);
        line.addProperty("activeId", s(act, "activeId"));
        line.addProperty("eventTypeId", type);
        line.addProperty("eventType", type == 9 ? "换购" : type == 5 ? "满减" : "促销");
        line.add("dsc", act.get("desc"));
        line.addProperty("btnDsc", "去凑单");
        JsonObject taken = req.db.find("cart_swaps", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "activeId", s(act, "activeId")));
        JsonObject sw = taken == null ? null : swap(req, act, s(taken, "goodsId"));
        if (sw != null) line.add("alreadyReplaceGoods", sw);
    }

    /** The activity's swap offer of goodsId (null if none), as the app's AlreadyReplaceGoods / ReplaceGooogsList. */
    static JsonObject swap(Request req, JsonObject act, String goodsId) {
        if (!act.has("swaps")) return null;
        for (JsonElement e : act.getAsJsonArray("swaps")) {
            JsonObject sw = e.getAsJsonObject();
            if (goodsId != null && !Store.eq(sw, "goodsId", goodsId)) continue;
            JsonObject g = req.db.find("goods", "goodsId", s(sw, "goodsId"));
            if (g == null) continue;
            return obj("crg_id", s(sw, "crg_id"), "exchange_id", s(act, "activeId"), "activeId", s(act, "activeId"),
                    "productid", s(g, "goodsId"), "prouductName", s(g, "name"), "productImage", s(g, "image"),
                    "price", s(sw, "price"), "ori_price", s(g, "price"), "dis", new BigDecimal(s(sw, "price")).multiply(BigDecimal.TEN)
                            .divide(new BigDecimal(s(g, "price")), 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(),
                    "prouductNum", Store.i(sw, "num", 1), "isStock", Store.i(g, "inventory", 0) > 0 ? 1 : 0,
                    "goods_type", s(g, "goods_type"), "giftType", "0");
        }
        return null;
    }

    static boolean rx(JsonObject p) {
        return Store.eq(p, "drug", "1");
    }

    static String market(JsonObject p) {
        return s(p, "marketPrice").isEmpty() ? s(p, "price") : s(p, "marketPrice");
    }

    /** The store's stock (goods type 1) or the mall warehouse's (2: "mall_stock", else the same). */
    static int stock(Request req, JsonObject p, String type) {
        JsonObject mall = "2".equals(type) ? req.db.find("mall_stock", "goodsId", s(p, "goodsId")) : null;
        return Store.i(mall != null ? mall : p, "inventory", 0);
    }

    /** A store's stock of the goods: "store_stock" {store_id, goodsId, inventory} where it differs. */
    static int storeStock(Request req, JsonObject p, String storeId) {
        JsonObject st = req.db.find("store_stock", x -> Store.eq(x, "store_id", storeId) && Store.eq(x, "goodsId", s(p, "goodsId")));
        return Store.i(st != null ? st : p, "inventory", 0);
    }

    static JsonObject product(Request req, String id) {
        return req.db.need("goods", "goodsId", id, "商品不存在");
    }

    private static JsonObject cartItem(Request req, String id, String type) {
        return cartItem(req, id, type, true);
    }

    /** The user's cart line of goods id in group type; missing is null, or a refusal when needed. */
    private static JsonObject cartItem(Request req, String id, String type, boolean needed) {
        String uid = req.uid();
        JsonObject c = req.db.find("carts", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "commodityID", id) && Store.eq(x, "goods_type", type));
        if (c == null && needed) throw new Fail("购物车中没有该商品");
        return c;
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(csv.split(","))) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }
}
