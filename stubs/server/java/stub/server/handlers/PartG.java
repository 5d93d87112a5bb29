package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/** Part G: points mall and its orders, check-in, prizes, red packets, promotion, share-for-free, epidemic form. */
public final class PartG {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd");

    private PartG() {
    }

    public static void register(Routes r) {
        // PointsHomeBean for the company of company_city (a city name, "广州" or "广州市"); memberCard is the user's card there
        r.on("point_goods/homePointGoods", req -> {
            JsonObject c = req.db.find("companies", o -> !s(o, "city_name").isEmpty() && req.str("company_city").startsWith(s(o, "city_name")));
            if (c == null) throw new Fail("当前城市暂未开通积分商城");
            JsonObject card = req.user == null ? null : req.db.find("member_cards", o -> Store.eq(o, "company_id", s(c, "id")) && Store.eq(o, "user_id", s(req.user, "uid")));
            return obj("companyId", s(c, "id"), "companyName", s(c, "company_name"), "memberCard", card == null ? null : s(card, "member_card"),
                    "goodsList", goods(req, s(c, "id"), "", "is_top", "asc"));
        });
        r.on("point_goods/pointGoodsList", req -> goods(req, req.str("company_id"), req.str("keyword"), req.str("sort"), req.str("sort_type")));
        r.on("point_goods/pointGoodsDetail", req -> req.db.need("mall_goods", "goodsId", req.str("goods_id"), "商品不存在或已下架"));
        r.on("integral_order/preOrder", req -> quote(req, true));
        // ShipEntity list for the address
        r.on("shipping/getShipList", req -> {
            req.requireUser();
            address(req, req.str("addressId"));
            return Store.array(req.db.all("ship_options"));
        });
        r.on("integral_order/submitOrder", PartG::submit);
        r.on("integral_order/orderList", req -> {
            String kw = req.str("keyword");
            List<JsonObject> mine = req.db.list("points_orders", o -> Store.eq(o, "user_id", req.uid())
                    && (kw.isEmpty() || s(o, "order_sn").contains(kw) || s(o, "goods").contains(kw)));
            mine.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "create_time", 0)).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : Store.page(mine, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
                JsonArray list = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    list.add(obj("goodsId", s(g, "goods_id"), "title", s(g, "goods_name"), "quantity", Store.i(g, "goods_number", 1),
                            "price", s(g, "price"), "integral", s(g, "integral"), "img", s(g, "goods_img"), "goods_type", Store.i(g, "goods_type", 1)));
                }
                JsonObject row = Store.pick(o, "order_id", "order_sn", "total_integral", "total_amount", "status", "after_sale_status");
                row.add("list", list);
                out.add(row);
            }
            return out;
        });
        r.on("integral_order/confirmReceipt", req -> {
            JsonObject o = order(req, req.str("order_id"));
            if (Store.i(o, "status", 0) != 10) throw new Fail("订单当前状态不能确认收货");
            o.addProperty("status", 15);
            return null;
        });
        r.on("integral_order/info", req -> info(req, order(req, req.str("order_id"))));
        r.on("refund/integralCancelList", req -> Store.array(req.db.all("cancel_reasons")));
        r.on("integral_order/cancelOrder", req -> {
            JsonObject o = order(req, req.str("order_id"));
            if (Store.i(o, "status", 0) != 0) throw new Fail("订单当前状态不能取消");
            if (req.db.find("cancel_reasons", "id", req.str("cause_id")) == null) throw new Fail("请选择取消原因");
            o.addProperty("status", -1);
            o.addProperty("cause_id", req.str("cause_id"));
            JsonObject u = req.requireUser();
            u.addProperty("memberScore", String.valueOf(Store.i(u, "memberScore", 0) + Store.i(o, "total_integral", 0)));
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = req.db.find("mall_goods", "goodsId", s(e.getAsJsonObject(), "goods_id"));
                if (g != null) g.addProperty("goodsStock", String.valueOf(Store.i(g, "goodsStock", 0) + Store.i(e.getAsJsonObject(), "goods_number", 1)));
            }
            return null;
        });
        // The return waybill of an accepted return (after_sale_status 2 -> 4)
        r.on("integral_order/fillExpressSn", req -> {
            JsonObject o = order(req, req.str("order_id"));
            if (!req.has("express_sn")) throw new Fail("请输入快递单号");
            if (Store.i(o, "after_sale_status", 0) != 2) throw new Fail("当前售后状态不能填写单号");
            o.addProperty("after_sale_status", 4);
            log(o, "7", "已寄回商品", req.str("express_sn"));
            return null;
        });
        // PointsLogisticsBean: a points order (or another order kept with its waybill) by orderId
        r.on("shipping/getExpress", req -> {
            JsonObject o = req.db.find("points_orders", "order_id", req.str("orderId"));
            if (o == null) o = req.db.find("orders", "order_id", req.str("orderId"));
            if (o == null || s(o, "express_sn").isEmpty()) throw new Fail("暂无物流信息");
            JsonObject ship = req.db.find("ship_options", "shipping_id", s(o, "shipping_id"));
            return obj("shipping_name", ship == null ? s(o, "shipping_name") : s(ship, "shipping_name"), "express_sn", s(o, "express_sn"),
                    "express_list", o.has("express_list") ? o.get("express_list") : new JsonArray());
        });
        // ReasonEntity list for the after-sale type (refund_type 1 return, 2 refund only)
        r.on("integral_after_sale/goodsStatusRefund", req -> Store.array(req.db.list("after_sale_reasons",
                o -> s(o, "refund_type").isEmpty() || Store.eq(o, "refund_type", req.str("refund_type")))));
        r.on("integral_after_sale/exchangeAndRefund", req -> {
            JsonObject o = order(req, req.str("orderID"));
            int as = Store.i(o, "after_sale_status", 0);
            if (as != 0 && as != 3 && as != 5) throw new Fail("该订单已在售后中");
            JsonObject reason = req.db.find("after_sale_reasons", "cause_id", req.str("reason"));
            if (reason == null) throw new Fail("请选择申请原因");
            if (!req.has("description")) throw new Fail("请输入问题描述");
            if (num(req.str("refund")) > num(s(o, "total_amount"))) {
                throw new Fail("不能超过最大金额");
            }
            if (req.intv("integral", 0) > Store.i(o, "total_integral", 0)) throw new Fail("不能超过最大积分");
            o.addProperty("after_sale_status", 1);
            o.addProperty("after_sale_info", "售后申请已提交，请等待审核");
            JsonObject l = log(o, "1", "提交售后申请", req.str("description"));
            l.addProperty("return_type", req.str("type"));
            l.addProperty("cause_name", s(reason, "cause_name"));
            l.add("pic", JsonParser.parseString(req.has("image") ? req.str("image") : "[]"));
            o.add("after_sale", obj("type", req.str("type"), "refund", req.str("refund"), "integral", req.str("integral"),
                    "commodityInfo", req.str("commodityInfo")));
            return null;
        });
        r.on("integral_after_sale/afterSaleRecord", req -> {
            JsonObject o = order(req, req.str("order_id"));
            JsonArray goods = new JsonArray();
            JsonObject as = o.has("after_sale") ? o.getAsJsonObject("after_sale") : new JsonObject();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                goods.add(obj("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_number", s(g, "goods_number"),
                        "goods_price", s(as, "refund"), "pic", s(g, "goods_img"), "rec_id", s(g, "og_id"),
                        "return_integral", s(as, "integral"), "type", s(as, "type")));
            }
            JsonArray logs = new JsonArray();
            JsonArray all = o.getAsJsonArray("logs");
            for (int k = all.size() - 1; k >= 0; k--) logs.add(all.get(k));
            return obj("goodList", goods, "logs", logs);
        });
        r.on("integral_after_sale/cancelAftersale", req -> {
            JsonObject o = order(req, req.str("order_id"));
            int as = Store.i(o, "after_sale_status", 0);
            if (as != 1 && as != 2 && as != 4) throw new Fail("当前售后状态不能取消");
            o.addProperty("after_sale_status", 0);
            o.addProperty("after_sale_info", "");
            log(o, "8", "用户取消售后", "");
            return null;
        });
        // Points address book (PointsAddressBean); addAddress with an addressId edits it
        r.on("shipping/addressList", req -> Store.array(req.db.where("points_addresses", "user_id", req.uid())));
        r.on("shipping/addAddress", req -> {
            String uid = req.uid();
            JsonObject a = obj("user_id", uid);
            for (String f : new String[]{"consignee", "mobile", "province", "province_id", "city", "city_id", "district", "district_id", "address", "label", "defualt"}) {
                a.addProperty(f, req.str(f));
            }
            if (!req.has("consignee") || !req.str("mobile").matches("1\\d{10}") || !req.has("district") || !req.has("address")) {
                throw new Fail("收货地址信息不完整");
            }
            if (Store.eq(a, "defualt", "1")) req.db.update("points_addresses", "user_id", uid, obj("defualt", "0"));
            if (req.has("addressId")) {
                if (req.db.update("points_addresses", "address_id", req.str("addressId"), a) == 0) throw new Fail("地址不存在");
            } else {
                req.db.insert("points_addresses", "address_id", a);
            }
            return null;
        });
        r.on("shipping/delAddress", req -> {
            String uid = req.uid();
            if (req.db.remove("points_addresses", a -> Store.eq(a, "user_id", uid) && Store.eq(a, "address_id", req.str("addressId"))) == 0) {
                throw new Fail("地址不存在");
            }
            return null;
        });
        r.on("mine/showSign", req -> signInfo(req));
        r.on("mine/addSign", PartG::addSign);
        r.on("mine/myPrize", req -> {
            List<JsonObject> mine = req.db.where("prizes", "user_id", req.uid());
            java.util.Collections.reverse(mine);
            return Store.array(Store.page(mine, req.intv("pageindex", 1), req.intv("pagesize", 10)));
        });
        // ExchangeStoreEntity list: the shops matching keywords, nearest first, distance in km from the caller
        r.on("mine/ExchangeStores", req -> {
            JsonObject p = req.db.find("prizes", o -> Store.eq(o, "user_id", req.uid()) && Store.eq(o, "prize_id", req.str("prizeID")));
            if (p == null) throw new Fail("奖品不存在");
            String kw = req.str("keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : req.db.list("shops", o -> s(o, "name").contains(kw) || s(o, "address").contains(kw))) {
                out.add(obj("storeName", s(sh, "name"), "storeAddress", s(sh, "address"), "phone", s(sh, "tel"), "time", s(sh, "open_time"),
                        "latitude", Double.parseDouble(s(sh, "latitude")), "longitude", Double.parseDouble(s(sh, "longitude")),
                        "distance", km(req, s(sh, "latitude"), s(sh, "longitude"))));
            }
            out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return Store.array(Store.page(out, req.intv("pageindex", 1), req.intv("pagesize", 10)));
        });
        // MineRedBean: type 1 received, 2 used; the total is what is left
        r.on("mine/signBonusRecord", req -> {
            String uid = req.uid();
            return obj("bonus_list", Store.array(req.db.list("bonus_records", b -> Store.eq(b, "user_id", uid) && Store.eq(b, "type", req.str("type")))),
                    "bonus_role", s(req.db.first("bonus_config"), "bonus_role"), "bonus_total", bonusTotal(req.db, uid));
        });
        // MineShareBean: the share set-up, this user's link and QR code, and the users it brought in
        r.on("share_send_coupon/disDetail", req -> {
            String uid = req.uid();
            JsonObject out = req.db.first("share_config").deepCopy();
            out.addProperty("shareUrl", s(out, "shareUrl") + uid);
            out.addProperty("qrcode", s(out, "shareUrl"));
            List<JsonObject> regs = new ArrayList<>();
            for (JsonObject u : req.db.where("users", "inviter", uid)) regs.add(obj("username", mask(s(u, "tel")), "create_time", s(u, "reg_time")));
            out.addProperty("allNum", String.valueOf(regs.size()));
            out.add("allData", Store.array(regs));
            return out;
        });
        r.on("share_send_coupon/shareSendCoupons", req -> req.db.insert("share_records", "id", obj("user_id", req.uid(), "time", now())));
        for (String pre : new String[]{"Charge_Free/", "B2c_Charge_Free/"}) {
            // ShareFree: seconds left, invited so far and still needed, progress in percent
            r.on(pre + "activityDetail", req -> {
                JsonObject a = req.db.need("free_activities", "order_sn", req.str("order_sn"), "活动不存在");
                int done = req.db.where("free_registers", "order_sn", req.str("order_sn")).size();
                int need = Store.i(a, "need_num", 1);
                JsonObject out = Store.pick(a, "act_desc", "coup_days", "money", "qrcode_url", "share_title", "title_img");
                out.addProperty("end_time", Math.max(0, Store.l(a, "end_at", 0) - now()));
                out.addProperty("issue_status", done >= need ? 1 : 0);
                out.addProperty("success_num", String.valueOf(done));
                out.addProperty("less_num", String.valueOf(Math.max(0, need - done)));
                out.addProperty("percentage", String.valueOf(done * 100 / need));
                return out;
            });
            r.on(pre + "registerList", req -> Store.array(req.db.where("free_registers", "order_sn", req.str("order_sn"))));
        }
        // EpidemicBean: this user's registered persons of register_type and the symptom choices
        r.on("epidemic_register/index", req -> {
            String uid = req.uid();
            JsonArray sym = new JsonArray();
            req.db.all("epidemic_symptoms").forEach(o -> sym.add(s(o, "name")));
            return obj("registerList", Store.array(req.db.list("epidemic_registers",
                    o -> Store.eq(o, "user_id", uid) && Store.eq(o, "register_type", req.str("register_type")))), "symptomList", sym);
        });
        // EpidemicUpBean{id}: saves the person (one record per user, type and id card)
        r.on("epidemic_register/register", req -> {
            String uid = req.uid();
            String id = req.str("id_card");
            if (!req.has("name") || !id.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的身份证号");
            if (!req.str("mobile").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (!req.has("img")) throw new Fail("请上传核酸检测报告");
            JsonObject e = obj("user_id", uid, "register_type", req.str("register_type"), "name", req.str("name"), "id_card", id,
                    "phone", req.str("mobile"), "address", req.str("address"), "temperature", req.str("temperature"),
                    "disease", req.str("symptom"), "outCheck", req.intv("go_out14", 0), "img", req.str("img"),
                    "gender", Integer.parseInt(id.substring(16, 17)) % 2 == 1 ? "1" : "2",
                    "age", String.valueOf(LocalDate.now().getYear() - Integer.parseInt(id.substring(6, 10))));
            JsonObject old = req.db.find("epidemic_registers", o -> Store.eq(o, "user_id", uid) && Store.eq(o, "id_card", id)
                    && Store.eq(o, "register_type", req.str("register_type")));
            if (old != null) {
                e.addProperty("id", s(old, "id"));
                req.db.update("epidemic_registers", "id", s(old, "id"), e);
            } else {
                req.db.insert("epidemic_registers", "id", e);
            }
            return obj("id", s(e, "id"));
        });
        r.on("epidemic_register/delete", req -> {
            String uid = req.uid();
            req.db.remove("epidemic_registers", o -> Store.eq(o, "user_id", uid) && Store.eq(o, "id_card", req.str("id_card")));
            return null;
        });
    }

    /** The user's red packets left: received (type 1) less used, as "0.00" (the 红包 screen and the 我的 tab's balance). */
    static String bonusTotal(Store db, String uid) {
        double total = 0;
        for (JsonObject b : db.where("bonus_records", "user_id", uid)) {
            total += (Store.eq(b, "type", "1") ? 1 : -1) * Double.parseDouble(s(b, "change_money"));
        }
        return String.format("%.2f", total);
    }

    /** On-sale points goods of a company: keyword in the name; is_top puts the top goods first, point_sort by points. */
    private static JsonArray goods(Request req, String companyId, String keyword, String sort, String sortType) {
        if (companyId.isEmpty()) throw new Fail("请选择城市");
        List<JsonObject> l = req.db.list("mall_goods", g -> Store.eq(g, "company_id", companyId) && s(g, "goodsName").contains(keyword));
        Comparator<JsonObject> c = "point_sort".equals(sort) ? Comparator.comparingInt(g -> Store.i(g, "point", 0))
                : Comparator.comparingInt(g -> -Store.i(g, "is_top", 0));
        l.sort("desc".equals(sortType) ? c.reversed() : c);
        return Store.array(l);
    }

    /** The user's address (the default one, else the first, when id is empty); null when none. */
    private static JsonObject address(Request req, String id) {
        String uid = req.uid();
        List<JsonObject> mine = req.db.where("addresses", "user_id", uid);
        if (!id.isEmpty()) {
            for (JsonObject a : mine) if (Store.eq(a, "id", id)) return a;
            throw new Fail("收货地址不存在");
        }
        for (JsonObject a : mine) if (Store.eq(a, "defualt", "1")) return a;
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** IntegralPlaceOrderEntity for commodity_info, address_id, express_id and is_freight_insurance. */
    private static JsonObject quote(Request req, boolean pickShip) {
        req.requireUser();
        JsonArray items = JsonParser.parseString(req.has("commodity_info") ? req.str("commodity_info") : "[]").getAsJsonArray();
        if (items.isEmpty()) throw new Fail("请选择商品");
        JsonArray goods = new JsonArray();
        double amount = 0;
        int points = 0;
        boolean physical = false;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = req.db.need("mall_goods", "goodsId", s(it, "commodityID"), "商品不存在或已下架");
            int n = Store.i(it, "commodityQuantity", 1);
            if (n < 1 || n > Store.i(g, "goodsStock", 0)) throw new Fail("库存不足");
            String price = s(g, "shopPrice").isEmpty() || Store.eq(g, "usePoint", "1") ? "0" : s(g, "shopPrice");
            amount += Double.parseDouble(price) * n;
            points += Store.i(g, "point", 0) * n;
            physical |= Store.i(g, "goodsType", 1) == 1;
            goods.add(obj("goodsId", s(g, "goodsId"), "title", s(g, "goodsName"), "price", price, "integral", s(g, "point"),
                    "goods_type", Store.i(g, "goodsType", 1), "img", s(g, "img"), "specifications", s(g, "specification"),
                    "inventory", Store.i(g, "goodsStock", 0), "quantity", n));
        }
        JsonObject out = obj("goodsList", goods, "totalIntegral", String.valueOf(points));
        double freight = 0;
        if (physical) {
            JsonObject a = address(req, req.str("address_id"));
            if (a != null) {
                out.add("address", obj("addressID", s(a, "id"), "name", s(a, "title"), "contact", s(a, "phone"), "tag", s(a, "label"),
                        "isdefault", s(a, "defualt"), "address", s(a, "proviner") + s(a, "city") + s(a, "area"),
                        "detailedAddress", s(a, "proviner") + s(a, "city") + s(a, "area") + s(a, "street") + s(a, "addressProvince")));
                JsonObject ship = req.db.find("ship_options", "shipping_id", req.str("express_id"));
                if (ship == null && pickShip) ship = req.db.first("ship_options");
                if (ship != null && ship.has("shipping_id")) {
                    freight = Double.parseDouble(s(ship, "shipping_fee"));
                    out.addProperty("express_id", s(ship, "shipping_id"));
                    out.addProperty("express_name", s(ship, "shipping_name"));
                    out.addProperty("freight", s(ship, "shipping_fee"));
                }
                out.addProperty("freightInsuranceAmount", 1.0);
                out.addProperty("compensateAmount", 10.0);
                if (req.str("is_freight_insurance").equals("1")) freight += 1.0;
            }
        } else {
            JsonArray shops = new JsonArray();
            for (JsonObject sh : req.db.all("shops")) {
                shops.add(obj("storeID", s(sh, "id"), "storeName", s(sh, "name"), "phone", s(sh, "tel"), "storeAddress", s(sh, "address"),
                        "time", s(sh, "open_time"), "latitude", Double.parseDouble(s(sh, "latitude")),
                        "longitude", Double.parseDouble(s(sh, "longitude")), "distance", String.format("%.2f", km(req, s(sh, "latitude"), s(sh, "longitude")))));
            }
            out.add("shopList", shops);
        }
        out.addProperty("totalAmount", String.format("%.2f", amount + freight));
        return out;
    }

    /** Places the order after checking the SMS code (type 6) and the user's points; SubmitOrderEntity{orderID}. */
    private static Object submit(Request req) {
        JsonObject u = req.requireUser();
        JsonObject code = req.db.find("sms_codes", "mobile", s(u, "tel"));
        if (code == null || !s(code, "code").equals(req.str("verificationCode"))) throw new Fail("验证码错误");
        JsonObject q = quote(req, false);
        boolean physical = q.has("address") || !q.has("shopList");
        if (physical && !q.has("address")) throw new Fail("请先选择收货地址");
        if (physical && !q.has("express_id")) throw new Fail("请选择配送方式");
        int points = Store.i(q, "totalIntegral", 0);
        if (Store.i(u, "memberScore", 0) < points) throw new Fail("积分不足");
        u.addProperty("memberScore", String.valueOf(Store.i(u, "memberScore", 0) - points));
        String id = req.db.nextId("points_orders", "order_id");
        JsonArray goods = new JsonArray();
        JsonArray cdkeys = new JsonArray();
        int og = 0;
        for (JsonElement e : q.getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject stock = req.db.find("mall_goods", "goodsId", s(g, "goodsId"));
            int n = Store.i(g, "quantity", 1);
            stock.addProperty("goodsStock", String.valueOf(Store.i(stock, "goodsStock", 0) - n));
            goods.add(obj("goods_id", s(g, "goodsId"), "og_id", String.valueOf(++og), "goods_name", s(g, "title"), "goods_img", s(g, "img"),
                    "goods_type", Store.i(g, "goods_type", 1), "price", s(g, "price"), "integral", s(g, "integral"), "goods_number", n));
            for (int k = 0; Store.i(g, "goods_type", 1) == 2 && k < n; k++) {
                cdkeys.add(obj("code", id + og + k, "cdkey_status", "0", "goods_id", s(g, "goodsId"), "og_id", String.valueOf(og), "shop_name", "", "update_time", 0));
            }
        }
        double amount = Double.parseDouble(s(q, "totalAmount"));
        long now = now();
        JsonObject o = obj("order_id", id, "order_sn", "JF" + now + id, "user_id", s(u, "uid"), "status", amount > 0 ? 0 : 5,
                "after_sale_status", 0, "allow_after_sale", "1", "create_time", now, "pay_time", amount > 0 ? 0 : now,
                "pay_type", amount > 0 ? "" : "积分", "total_amount", s(q, "totalAmount"), "total_integral", String.valueOf(points),
                "freight", q.has("freight") ? s(q, "freight") : "0", "freight_insurance_amount", req.str("is_freight_insurance").equals("1") ? "1.00" : "0",
                "address_id", physical ? s(q.getAsJsonObject("address"), "addressID") : "", "shipping_id", q.has("express_id") ? s(q, "express_id") : "",
                "remark", req.str("remark"), "is_privacy", req.str("is_privacy"), "goods", goods, "cdkeys", cdkeys, "logs", new JsonArray(),
                "express_sn", "", "express_list", new JsonArray());
        req.db.insert("points_orders", "order_id", o);
        return obj("orderID", Long.parseLong(id));
    }

    /** The logged-in user's points order. */
    private static JsonObject order(Request req, String id) {
        String uid = req.uid();
        JsonObject o = req.db.find("points_orders", x -> Store.eq(x, "order_id", id) && Store.eq(x, "user_id", uid));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** IntegralOrderDetailsEntity of a stored points order. */
    private static JsonObject info(Request req, JsonObject o) {
        JsonObject out = Store.pick(o, "order_id", "order_sn", "create_time", "status", "allow_after_sale", "pay_type", "pay_time",
                "total_amount", "after_sale_status", "freight", "freight_insurance_amount", "after_sale_info");
        out.add("integral_payable", o.get("total_integral"));
        out.add("goodList", o.get("goods"));
        out.add("cdkeyList", o.has("cdkeys") ? o.get("cdkeys") : new JsonArray());
        out.add("expreList", o.get("express_list"));
        JsonObject a = req.db.find("addresses", "id", s(o, "address_id"));
        if (a != null) {
            out.add("address", obj("addressID", s(a, "id"), "name", s(a, "title"), "contact", s(a, "phone"), "tag", s(a, "label"), "isdefault", s(a, "defualt"),
                    "detailedAddress", s(a, "proviner") + s(a, "city") + s(a, "area") + s(a, "street") + s(a, "addressProvince")));
        }
        JsonObject g = req.db.find("mall_goods", "goodsId", s(o.getAsJsonArray("goods").get(0).getAsJsonObject(), "goods_id"));
        if (g != null && g.has("exchange_info")) out.add("exchange_info", g.get("exchange_info"));
        if (Store.i(o.getAsJsonArray("goods").get(0).getAsJsonObject(), "goods_type", 1) == 2) {
            JsonArray shops = new JsonArray();
            for (JsonObject sh : req.db.all("shops")) {
                shops.add(obj("storeID", s(sh, "id"), "storeName", s(sh, "name"), "phone", s(sh, "tel"), "storeAddress", s(sh, "address"), "time", s(sh, "open_time"),
                        "latitude", Double.parseDouble(s(sh, "latitude")), "longitude", Double.parseDouble(s(sh, "longitude")),
                        "distance", String.format("%.2f", km(req, s(sh, "latitude"), s(sh, "longitude")))));
            }
            out.add("shopList", shops);
        }
        return out;
    }

    /** Appends an after-sale log entry (LogsBean) to the order. */
    private static JsonObject log(JsonObject o, String state, String title, String content) {
        JsonObject l = obj("state", state, "title", title, "content", content,
                "time", java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        o.getAsJsonArray("logs").add(l);
        return l;
    }

    /** The days the user has signed (a seeded "days_ago" counts back from today). */
    private static Set<LocalDate> signed(Request req, String uid) {
        Set<LocalDate> out = new HashSet<>();
        for (JsonObject o : req.db.where("signs", "user_id", uid)) {
            out.add(o.has("days_ago") ? LocalDate.now().minusDays(Store.i(o, "days_ago", 0)) : LocalDate.parse(s(o, "date")));
        }
        return out;
    }

    private static JsonObject cards(Request req, String uid) {
        JsonObject c = req.db.find("sign_cards", "user_id", uid);
        return c != null ? c : req.db.insert("sign_cards", null, obj("user_id", uid, "num", 0));
    }

    /** CheckInBean: the days of the current round (the last `days` days up to today) and what is signed. */
    private static JsonObject signInfo(Request req) {
        String uid = req.uid();
        JsonObject cfg = req.db.first("sign_config");
        Set<LocalDate> done = signed(req, uid);
        JsonArray days = new JsonArray();
        int n = 0;
        for (int k = Store.i(cfg, "days", 7) - 1; k >= 0; k--) {
            LocalDate d = LocalDate.now().minusDays(k);
            if (done.contains(d)) n++;
            days.add(obj("date", d.format(DAY), "is_double", "0", "need_sign", done.contains(d) ? "1" : "0", "reward_num", s(cfg, "reward_num"), "today", 1));
        }
        JsonObject p = cfg.getAsJsonObject("prize");
        JsonArray prizes = new JsonArray();
        prizes.add(obj("image", s(p, "img_url"), "prize_name", s(p, "prize_name"), "prize_num", s(p, "prize_num")));
        return obj("sign_role", s(cfg, "sign_role"), "role_desc", s(cfg, "role_desc"), "prize_condition", s(cfg, "prize_condition"),
                "day_num", String.valueOf(n), "signcard_num", s(cards(req, uid), "num"), "prize_info", prizes, "activity", days,
                "today", LocalDate.now().format(DAY));
    }

    /**
     * CheckInSuccessBean. signType 1 signs today (status 2 when already signed), 2 re-signs the day signTime
     * ("MM.dd") with a card (status 0 without one). Status 1 is done; 3 is done and the round is complete,
     * which gives the prize (prize_info) into "my prizes".
     */
    private static Object addSign(Request req) {
        String uid = req.uid();
        JsonObject cfg = req.db.first("sign_config");
        Set<LocalDate> done = signed(req, uid);
        LocalDate day = LocalDate.now();
        if (Store.eq(req.data, "signType", "2")) {
            int back = 0;
            while (back < Store.i(cfg, "days", 7) && !day.minusDays(back).format(DAY).equals(req.str("signTime"))) back++;
            if (back == 0 || back == Store.i(cfg, "days", 7)) throw new Fail("该日期不能补签");
            day = day.minusDays(back);
            if (done.contains(day)) return obj("status", "2");
            JsonObject c = cards(req, uid);
            if (Store.i(c, "num", 0) < 1) return obj("status", "0");
            c.addProperty("num", Store.i(c, "num", 0) - 1);
        } else if (done.contains(day)) {
            return obj("status", "2");
        }
        req.db.insert("signs", null, obj("user_id", uid, "date", day.toString(), "type", req.str("signType")));
        done.add(day);
        for (int k = 0; k < Store.i(cfg, "days", 7); k++) if (!done.contains(LocalDate.now().minusDays(k))) return obj("status", "1");
        JsonObject p = cfg.getAsJsonObject("prize");
        JsonObject won = p.deepCopy();
        won.addProperty("user_id", uid);
        won.addProperty("act_id", "1");
        won.addProperty("state", 0);
        won.addProperty("expir_time", LocalDate.now().plusDays(30).toString());
        req.db.insert("prizes", "prize_id", won);
        won.addProperty("code", "QD" + s(won, "prize_id") + uid);
        return obj("status", "3", "prize_info", obj("name", s(p, "prize_name"), "image", s(p, "img_url")));
    }

    /** Straight-line distance in km from the caller's latitude/longitude (0 when unknown). */
    private static double km(Request req, String lat, String lng) {
        double la = num(req.str("latitude")), lo = num(req.str("longitude"));
        if (la == 0 && lo == 0) return 0;
        double dy = (num(lat) - la) * 111.2;
        double dx = (num(lng) - lo) * 111.2 * Math.cos(Math.toRadians(la));
        return Math.round(Math.sqrt(dx * dx + dy * dy) * 100) / 100.0;
    }

    private static double num(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String mask(String tel) {
        return tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
