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
        if (lines.isEmpty()) throw new Fail("请选择商品");
        List<String> crgs = ids(req.str("replaceGoods"));
        JsonArray goods = new JsonArray(), shortGoods = new JsonArray(), replaceLists = new JsonArray(), symptoms = new JsonArray();
        BigDecimal total = goodsTotal(req, lines);
        boolean rx = false, epidemic = false;
        List<String> seen = new ArrayList<>();
        for (Line l : lines) {
            JsonObject g = goodsLine(l.p, l.q, stock(req, l.p, type));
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
            if (l.q > stock(req, l.p, type)) shortGoods.add(g);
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
        BigDecimal discount = coupon == null ? BigDecimal.ZERO : new BigDecimal(s(coupon, "cou_money"));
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
        JsonObject shopInfo = shopInfo(shop);
        JsonArray separate = new JsonArray();
        separate.add(obj("shop_info", shopInfo, "goods_list", goods));
        String money = total.setScale(2).toPlainString();
        if (submit) return submit(req, user, mode, lines, shortGoods, coupon, address, shop, money, goods);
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
                                 JsonObject coupon, JsonObject address, JsonObject shop, String money, JsonArray goods) {
        if (shortGoods.size() > 0) return obj("orderID", "0", "goodsList", shortGoods, "missGiftMsg", "");
        if (!"pickup".equals(mode) && address == null) throw new Fail("请选择收货地址");
        if ("b2c".equals(mode) && !req.has("express_id")) throw new Fail("请选择配送方式");
        boolean rx = false;
        for (Line l : lines) rx |= rx(l.p);
        if (rx && !req.has("patient_id")) throw new Fail("您的订单中包含处方药，需要先填写处方信息哦~");
        String uid = s(user, "uid"), type = "b2c".equals(mode) ? "2" : "1";
        for (Line l : lines) {
            JsonObject mall = "2".equals(type) ? req.db.find("mall_stock", "goodsId", s(l.p, "goodsId")) : null;
            (mall != null ? mall : l.p).addProperty("inventory", stock(req, l.p, type) - l.q);
            if ("1".equals(req.str("shoppingCartOrder")) || "1".equals(req.str("cartOrder"))) {
                req.db.remove("carts", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "goods_type", type) && Store.eq(c, "commodityID", s(l.p, "productid")));
            }
            req.db.remove("cart_swaps", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "activeId", l.activeId));
        }
        String id = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", Long.parseLong(req.db.nextId("orders", "seq")));
        JsonArray list = new JsonArray();
        int num = 0;
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            num += Store.i(g, "quantity", 1);
            list.add(obj("goodsID", s(g, "goodsId"), "goods_name", s(g, "title"), "goods_number", Store.i(g, "quantity", 1),
                    "goods_price", s(g, "price"), "market_price", s(g, "marketPrice"), "pic", s(g, "img"),
                    "isPrescription", Store.i(g, "isPrescription", 0), "goods_type", Store.i(g, "goodsType", 1)));
        }
        JsonObject order = obj("order_id", id, "seq", Long.parseLong(id.substring(8)), "user_id", uid, "store_id", s(shop, "id"),
                "order_type", "b2c".equals(mode) ? "B2C" : "O2O", "status", 1, "send_status", 0,
                "delivery_type", "delivery".equals(mode) ? 1 : "pickup".equals(mode) ? 2 : 3, "send_date", req.str("deliveryTime"),
                "create_time", now(), "money", money, "total", money, "goodsNum", num, "list", list, "shop_name", s(shop, "name"),
                "address", address, "postscript", req.has("orderRemark") ? req.str("orderRemark") : req.str("remark"),
                "invoiceID", req.str("invoiceID"), "coupon", coupon, "patient_id", req.str("patient_id"), "pay_status", 0,
                "express_id", req.str("express_id"), "pickup_phone", s(user, "tel"));
        req.db.insert("orders", null, order);
        if (coupon != null) req.db.update("user_coupons", "id", s(coupon, "uc_id"), obj("status", 1, "order_id", id));
        return obj("orderID", id, "goodsList", new JsonArray(), "missGiftMsg", "");
    }

    /** GoodsListBean of a line. */
    static JsonObject goodsLine(JsonObject p, int q, int stock) {
        return obj("goodsId", s(p, "goodsId"), "title", s(p, "name"), "img", s(p, "image"), "price", s(p, "price"),
                "marketPrice", market(p), "specifications", s(p, "specification"), "quantity", q, "number", q,
                "inventory", stock, "isPrescription", rx(p) ? 1 : 0, "goodsType", 1, "is_cou", 1, "type", 1);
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

    /** The nearest shop within 5 km of the address, or null. */
    static JsonObject nearShop(Request req, JsonObject a) {
        JsonObject best = null;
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
                    "price", s(sw, "price"), "prouductNum", Store.i(sw, "num", 1), "isStock", Store.i(g, "inventory", 0) > 0 ? 1 : 0,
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
