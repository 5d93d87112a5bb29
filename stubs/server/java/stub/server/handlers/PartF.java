package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/**
 * Part F: my orders, order details and actions, after-sale, reviews. "orders" {order_id, user_id,
 * status, send_status, delivery_type, send_date, order_type O2O/B2C (status 13 = in-store), store_id,
 * create_time, cp_id (orders paid or cancelled together), goods [{og_id, goods_id, goods_name,
 * goods_number, goods_price, pic, ...}], freight, discount, consignee, logs [{action, create_time}],
 * popups (pay/popUps; order_task = an "order_tasks" id)}; "after_sales" {order_id, type, cause_name,
 * description, images, goods, logs}; "evaluations"; reasons, labels and 集单 tasks.
 */
public final class PartF {
    /** The status codes each order-list tab (the "status" param) shows; "0" shows them all. */
    private static final Map<String, List<Integer>> TABS = Map.of("1", List.of(1), "2", List.of(2),
            "3", List.of(4, 5, 6, 15, 16, 17, 22), "4", List.of(7), "5", List.of(10, 11, 12, 14, 18, 19));
    private static final List<Integer> DELETABLE = List.of(3, 7, 8, 9, 11, 12, 19);

    private PartF() {
    }

    public static void register(Routes r) {
        r.on("order/list", PartF::list);
        r.on("order/combineOrderList", req -> combined(req, "O2O"));
        r.on("b2c_order/combineOrderList", req -> combined(req, "B2C"));
        r.on("refund/cancelList", req -> Store.array(req.db.all("order_cancel_reasons")));
        r.on("order/cancel", req -> cancel(req, "O2O", List.of(1)));
        r.on("order/cancelRequest", req -> cancel(req, "O2O", List.of(2, 4, 5, 6, 15, 22)));
        r.on("b2c_order/cancel", req -> cancel(req, "B2C", List.of(1, 2)));
        r.on("order/deleteOrder", req -> {
            JsonObject o = order(req);
            if (!DELETABLE.contains(Store.i(o, "status", 0))) throw new Fail("该订单不能删除");
            req.db.all("orders").remove(o);
            return null;
        });
        r.on("order/cancelAftersale", PartF::cancelAfterSale);
        r.on("b2c_after_sale/cancelAftersale", PartF::cancelAfterSale);
        r.on("order/details", req -> details(req, order(req)));
        r.on("b2c_order/info", req -> infoB2C(req, order(req)));
        r.on("order/getOrderOperationForUser", req -> logs(order(req)));
        r.on("b2c_order/getOrderOperationForUser", req -> logs(order(req)));
        r.on("pay/popUps", PartF::popUps);
        // OrderRemindersBean{msg}: a delivery order waiting for the store or the rider
        r.on("order/reminderOrder", req -> {
            JsonObject o = order(req);
            if (!List.of(4, 5, 6).contains(Store.i(o, "status", 0))) throw new Fail("当前订单状态不能催单");
            boolean again = o.has("reminded");
            o.addProperty("reminded", now());
            return obj("msg", again ? "已再次提醒门店，请耐心等待" : "已提醒门店尽快发货");
        });
        r.on("order/receive", req -> receive(req, List.of(4, 5, 6)));
        r.on("b2c_order/confirmReceipt", req -> receive(req, List.of(17)));
        r.on("b2c_order/fillExpressSn", req -> {
            JsonObject o = order(req);
            if (!req.has("express_sn")) throw new Fail("请输入快递单号");
            if (Store.i(o, "status", 0) != 14) throw new Fail("当前售后状态不能填写快递单号");
            o.addProperty("express_sn", req.str("express_sn"));
            afterSaleLog(req, o, "已寄回商品", "快递单号：" + req.str("express_sn"));
            return null;
        });
        r.on("order_task/getCoupons", PartF::taskCoupon);
        r.on("order_task/preOrder", PartF::taskPreOrder);
        r.on("order_task/submitOrder", PartF::taskSubmit);
        r.on("order/getAfterSalesGoods", PartF::afterSaleGoods);
        // O2O reasons: type "0" exchange, "1" return
        r.on("Refund/refundCase", req -> Store.array(req.db.where("refund_reasons", "kind", req.str("type"))));
        // B2C reasons: refund_type "1" return and refund; "2" refund only, by goods state type 1/2
        r.on("b2c_after_sale/refundCase", req -> Store.array(req.db.list("refund_reasons", x -> Arrays.asList("b2c",
                "b2c" + ("1".equals(req.str("refund_type")) ? "2" : req.str("type"))).contains(s(x, "kind")))));
        r.on("order/exchangeGoods", req -> applyAfterSale(req, "O2O"));
        r.on("b2c_after_sale/exchangeGoods", req -> applyAfterSale(req, "B2C"));
        r.on("order/afterSalesRecordList", PartF::afterSaleRecord);
        r.on("b2c_after_sale/afterSaleRecord", PartF::afterSaleRecord);
        r.on("shop/exchangeStores", PartF::exchangeStores);
        r.on("mine/myEvaluation", PartF::pendingReviews);
        r.on("mine/myEvaluationCompleted", PartF::doneReviews);
        r.on("mine/deliveryLabels", req -> deliveryLabels(req, true));
        r.on("mine/btocdeliveryLabels", req -> deliveryLabels(req, false));
        r.on("mine/productLables", PartF::productLabels);
        r.on("mine/btocproductLables", PartF::productLabels);
        r.on("mine/submitEvaluation", req -> {
            review(req);
            return null;
        });
        r.on("mine/btocsubmitEvaluation", req -> {
            review(req);
            return rewardCoupons(req);
        });
        r.on("mine/seeTheEvaluation", PartF::reviewDetails);
    }

    // ---- orders ----

    /** OrderListEntity list: the user's orders of a tab ("status") and kind ("type" 2 in-store), by keyword, newest first. */
    private static Object list(Request req) {
        String uid = req.uid(), kw = req.str("keyword");
        List<Integer> tab = TABS.get(req.str("status"));
        boolean inStore = "2".equals(req.str("type"));
        List<JsonObject> found = req.db.list("orders", o -> Store.eq(o, "user_id", uid)
                && (Store.i(o, "status", 0) == 13) == inStore
                && (tab == null || tab.contains(Store.i(o, "status", 0)))
                && (kw.isEmpty() || (s(o, "order_id") + s(o, "goods") + shopName(req, o)).contains(kw)));
        found.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "create_time", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.page(found, req.intv("pageindex", 1), req.intv("pagesize", 10))) out.add(row(req, o));
        return out;
    }

    /** One OrderListEntity (also CombineOrderListEntity). */
    private static JsonObject row(Request req, JsonObject o) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject g : goods(o)) {
            n += Store.i(g, "goods_number", 1);
            list.add(obj("goodsID", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_number", Store.i(g, "goods_number", 1),
                    "goods_price", s(g, "goods_price"), "market_price", s(g, "goods_price"), "pic", s(g, "pic"), "type", s(g, "type"),
                    "factory", s(g, "factory"), "symptom", s(g, "symptom"), "isPrescription", Store.i(g, "isPrescription", 0),
                    "goods_type", Store.i(g, "goods_type", 1), "eventTypeId", 0));
        }
        return obj("order_id", s(o, "order_id"), "order_type", type(o), "shop_name", shopName(req, o), "status", Store.i(o, "status", 0),
                "cancel_status", Store.i(o, "cancel_status", 0), "coupons_msg", s(o, "coupons_msg"), "cp_id", Store.i(o, "cp_id", 0),
                "discount_all", money(num(o, "discount")), "total", money(total(o)), "money", money(pay(o)), "goodsNum", n,
                "add_time", Store.l(o, "create_time", 0), "list", list);
    }

    /** The orders sharing the discount group cp_id. */
    private static Object combined(Request req, String type) {
        String uid = req.uid();
        if (Store.i(req.data, "cp_id", 0) <= 0) throw new Fail("合单信息不存在");
        JsonArray out = new JsonArray();
        for (JsonObject o : req.db.list("orders", o -> Store.eq(o, "user_id", uid) && Store.eq(o, "cp_id", req.str("cp_id"))
                && type.equals(type(o)))) out.add(row(req, o));
        return out;
    }

    /** Cancels an order (with its cp_id group) in one of the allowed states; "cause"/"cause_id" is a cancel_reasons id. */
    private static Object cancel(Request req, String type, List<Integer> allowed) {
        JsonObject o = order(req);
        String cause = req.has("cause_id") ? req.str("cause_id") : req.str("cause");
        JsonObject reason = req.db.find("order_cancel_reasons", "id", cause);
        if (reason == null) throw new Fail("请选择取消原因");
        if (!type.equals(type(o)) || !allowed.contains(Store.i(o, "status", 0)) || Store.i(o, "cancel_status", 0) == 2) {
            throw new Fail("当前订单不能取消，请联系客服");
        }
        List<JsonObject> group = Store.i(o, "cp_id", 0) > 0
                ? req.db.list("orders", x -> Store.eq(x, "user_id", s(o, "user_id")) && Store.eq(x, "cp_id", s(o, "cp_id"))) : List.of(o);
        for (JsonObject x : group) {
            x.addProperty("status", 9);
            x.addProperty("cancel_status", 2);
            log(x, "订单已取消：" + s(reason, "name"));
        }
        return null;
    }

    private static Object receive(Request req, List<Integer> allowed) {
        JsonObject o = order(req);
        if (!allowed.contains(Store.i(o, "status", 0))) throw new Fail("当前订单不能确认收货");
        o.addProperty("status", 7);
        o.addProperty("send_status", 4);
        log(o, "已确认收货");
        return null;
    }

    /** OrderDetailsEntity (O2O). */
    private static Object details(Request req, JsonObject o) {
        JsonObject shop = shop(req, o), c = consignee(o);
        int status = Store.i(o, "status", 0);
        JsonObject d = Store.pick(o, "cancel_status", "cancel_request_msg", "cp_id", "prescribe_status", "prescribe_time",
                "is_self_take", "isToShop", "isAfterSale", "freight", "rp_url", "riderName", "riderPhone", "shipping_code",
                "latitude", "longitude", "self_take_time", "deli_time", "payment", "postscript", "msg", "lucky_draw_log");
        d.addProperty("status", status);
        d.addProperty("remain_pay_time", status == 1 ? Math.max(0, Store.l(o, "create_time", 0) + 1800 - now()) : 0);
        d.addProperty("remaining_time", freeLeft(req, o));
        d.addProperty("shop_name", s(shop, "name"));
        d.addProperty("shop_phone", s(shop, "tel"));
        d.addProperty("shop_address", s(shop, "address"));
        d.addProperty("shopLatitude", s(shop, "latitude"));
        d.addProperty("shopLongitude", s(shop, "longitude"));
        for (String k : new String[]{"street", "address", "real_name", "mobile"}) d.addProperty(k, s(c, k));
        d.addProperty("delivery", "1".equals(s(o, "is_self_take")) ? "到店自提" : "门店配送");
        d.addProperty("orderNumber", s(o, "order_id"));
        d.addProperty("order_time", Store.l(o, "create_time", 0));
        d.addProperty("payTime", Store.l(o, "pay_time", 0));
        d.addProperty("payMoney", money(pay(o)));
        d.addProperty("discount", money(num(o, "discount")));
        d.add("goodList", detailGoods(o));
        d.add("discountsAmount", new JsonArray());
        return d;
    }

    /** OrderDetailsB2CEntity. */
    private static Object infoB2C(Request req, JsonObject o) {
        JsonObject c = consignee(o);
        JsonObject d = Store.pick(o, "order_id", "cp_id", "create_time", "pay_time", "prescribe_status", "postscript", "msg",
                "rp_url", "allow_after_sale", "freight");
        d.addProperty("status", Store.i(o, "status", 0));
        d.addProperty("order_sn", s(o, "order_id"));
        d.addProperty("shop_name", "示例大药房官方商城");
        d.addProperty("pay_type", s(o, "payment"));
        d.addProperty("name", s(c, "real_name"));
        d.addProperty("contact", s(c, "mobile"));
        d.addProperty("detailedAddress", s(c, "street") + s(c, "address"));
        d.addProperty("total_amount", money(pay(o)));
        d.addProperty("amount_paid", money(Store.l(o, "pay_time", 0) > 0 ? pay(o) : 0));
        d.addProperty("discount", money(num(o, "discount")));
        d.addProperty("remaining_time", freeLeft(req, o));
        d.add("goodList", detailGoods(o));
        d.add("discountsAmount", new JsonArray());
        d.add("expreList", o.has("express") ? o.get("express") : new JsonArray());
        if (Store.i(o, "status", 0) == 14) d.add("returnInfo", obj("user", "示例大药房售后部", "tel", "020-88880000", "address", "广州市人民路 88 号"));
        return d;
    }

    /** Seconds left of the order's share-for-free activity (part G's free_activities), 0 when it has none. */
    private static long freeLeft(Request req, JsonObject o) {
        return Math.max(0, Store.l(req.db.find("free_activities", "order_sn", s(o, "order_id")), "end_at", 0) - now());
    }

    private static JsonArray detailGoods(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(o)) {
            out.add(obj("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_number", Store.i(g, "goods_number", 1),
                    "goods_price", s(g, "goods_price"), "market_price", s(g, "goods_price"), "pic", s(g, "pic"), "goods_img", s(g, "pic"),
                    "isPrescription", Store.i(g, "isPrescription", 0), "goods_type", Store.i(g, "goods_type", 1), "is_fictitious", 0,
                    "activeId", "", "active_id", "", "eventTypeId", 0, "event_type_id", 0));
        }
        return out;
    }

    /** OrderRecordingBean list: the order's own timeline. */
    private static Object logs(JsonObject o) {
        return o.has("logs") ? o.get("logs") : new JsonArray();
    }

    /** PopUpsEntity: the order's after-payment pop-ups, with its 集单 task's progress. */
    private static Object popUps(Request req) {
        JsonObject o = req.db.find("orders", x -> Store.eq(x, "order_id", req.str("orderID")) && Store.eq(x, "user_id", req.uid()));
        if (o == null || !o.has("popups")) return new JsonObject();
        JsonObject p = o.getAsJsonObject("popups").deepCopy();
        if (p.has("order_task")) {
            JsonObject t = req.db.need("order_tasks", "order_task_id", s(p, "order_task"), "集单活动不存在");
            int all = Store.i(t, "all_num", 0), over = Math.min(all, Store.i(t, "over_num", 0));
            JsonObject cou = req.db.find("coupons", "cou_id", s(t, "cou_id"));
            p.add("order_task", obj("index", 4, "order_task_id", s(t, "order_task_id"), "order_task_name", s(t, "order_task_name"),
                    "order_task_activity", "1", "all_num", all, "over_num", over, "shengyu_num", all - over, "is_over", over >= all ? 1 : 0,
                    "prize_type", Store.i(t, "prize_type", 1), "prize_name", s(t, "prize_name"), "is_pick", Store.i(t, "is_pick", 0),
                    "cou_money", s(cou, "cou_money"), "cou_time", cou == null ? "" : "有效期至 2099-12-31"));
        }
        return p;
    }

    // ---- 集单 ----

    private static JsonObject task(Request req) {
        String uid = req.uid();
        JsonObject t = req.db.find("order_tasks", x -> Store.eq(x, "order_task_id", req.str("order_task_id")) && Store.eq(x, "user_id", uid));
        if (t == null) throw new Fail("集单活动不存在");
        if (Store.i(t, "over_num", 0) < Store.i(t, "all_num", 0)) throw new Fail("集单尚未完成");
        if (Store.i(t, "is_pick", 0) == 1) throw new Fail("奖励已领取");
        return t;
    }

    /** Claims the task's coupon prize into "user_coupons". */
    private static Object taskCoupon(Request req) {
        JsonObject t = task(req);
        if (Store.i(t, "prize_type", 1) != 1) throw new Fail("该奖励需填写收货地址领取");
        req.db.insert("user_coupons", "id", obj("user_id", req.uid(), "cou_id", s(t, "cou_id"), "status", 0, "get_time", now()));
        t.addProperty("is_pick", 1);
        return null;
    }

    /** Jidan_preOrder: the gift and the chosen (or default) address of the user. */
    private static Object taskPreOrder(Request req) {
        JsonObject t = task(req), a = address(req);
        JsonObject g = t.getAsJsonObject("gift");
        return obj("giftInfo", obj("quantity", Store.i(g, "quantity", 1), "img", s(g, "img"), "price", s(g, "price"), "title", s(g, "title")),
                "address", a == null ? null : obj("addressID", s(a, "id"), "isdefault", Store.i(a, "defualt", 0), "tag", s(a, "label"),
                        "detailedAddress", s(a, "street") + s(a, "addressProvince"), "name", s(a, "title"), "contact", s(a, "phone")),
                "totalMoney", "0.00");
    }

    /** Turns the gift into a free B2C order waiting to ship. */
    private static Object taskSubmit(Request req) {
        JsonObject t = task(req);
        if (!req.has("address_id")) throw new Fail("请选择收货地址");
        JsonObject a = address(req), g = t.getAsJsonObject("gift");
        if (a == null) throw new Fail("收货地址不存在");
        JsonArray gift = new JsonArray();
        gift.add(obj("og_id", "1", "goods_id", s(g, "goods_id"), "goods_name", s(g, "title"), "goods_number", Store.i(g, "quantity", 1),
                "goods_price", "0.00", "pic", s(g, "img")));
        JsonObject o = req.db.insert("orders", "order_id", obj("user_id", req.uid(),
                "status", 16, "send_status", 0, "delivery_type", 1, "send_date", "", "order_type", "B2C", "create_time", now(),
                "pay_time", now(), "postscript", req.str("remark"), "prize", 1,
                "consignee", obj("real_name", s(a, "title"), "mobile", s(a, "phone"), "street", s(a, "street"), "address", s(a, "addressProvince")),
                "goods", gift));
        log(o, "集单奖励订单已提交");
        t.addProperty("is_pick", 1);
        return null;
    }

    /** The given address_id, or else the default one, of the user's "addresses". */
    private static JsonObject address(Request req) {
        String uid = req.uid();
        List<JsonObject> mine = req.db.where("addresses", "user_id", uid);
        for (JsonObject a : mine) if (req.has("address_id") ? Store.eq(a, "id", req.str("address_id")) : Store.i(a, "defualt", 0) == 1) return a;
        return null;
    }

    // ---- after-sale ----

    /** AfterSalesGoodsEntity list: the goods of a received order. */
    private static Object afterSaleGoods(Request req) {
        JsonObject o = order(req);
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(o)) {
            out.add(obj("og_id", s(g, "og_id"), "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_price", s(g, "goods_price"),
                    "goods_number", Store.i(g, "goods_number", 1), "goods_img", s(g, "pic"), "goods_type", Store.i(g, "goods_type", 1),
                    "isPrescription", Store.i(g, "isPrescription", 0)));
        }
        return out;
    }

    /**
     * O2O: orderID, reason, description, type (1 return, 2 exchange), commodityInfo [{commodityID = og_id,
     * commodityQuantity}], image. B2C adds refund (at most what the goods cost).
     */
    private static Object applyAfterSale(Request req, String kind) {
        JsonObject o = req.db.find("orders", x -> Store.eq(x, "order_id", req.str("orderID")) && Store.eq(x, "user_id", req.uid()));
        if (o == null) throw new Fail("订单不存在");
        int status = Store.i(o, "status", 0);
        if (!kind.equals(type(o)) || !List.of(7, 8, 12, 13, 16, 17).contains(status)) throw new Fail("当前订单不能申请售后");
        JsonObject reason = req.db.find("refund_reasons", "cause_id", req.str("reason"));
        if (reason == null) throw new Fail("请选择申请原因");
        if (!req.has("description")) throw new Fail("请输入问题描述");
        JsonArray picked = JsonParser.parseString(req.has("commodityInfo") ? req.str("commodityInfo") : "[]").getAsJsonArray();
        if (picked.isEmpty()) throw new Fail("您还没有选择商品哦");
        double cost = 0;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : picked) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = goods(o).stream().filter(x -> Store.eq(x, "og_id", s(p, "commodityID"))).findFirst().orElse(null);
            int n = Store.i(p, "commodityQuantity", 0);
            if (g == null || n < 1 || n > Store.i(g, "goods_number", 1)) throw new Fail("售后商品数量有误");
            cost += n * Double.parseDouble(s(g, "goods_price"));
            chosen.add(obj("og_id", s(g, "og_id"), "number", n));
        }
        if ("B2C".equals(kind) && (!req.has("refund") || Double.parseDouble(req.str("refund")) > cost + 0.001)) throw new Fail("不能超过最大金额");
        JsonArray images = JsonParser.parseString(req.has("image") ? req.str("image") : "[]").getAsJsonArray();
        req.db.remove("after_sales", x -> Store.eq(x, "order_id", s(o, "order_id")));
        req.db.insert("after_sales", null, obj("order_id", s(o, "order_id"), "type", req.str("type"), "cause_name", s(reason, "cause_name"),
                "description", req.str("description"), "refund", req.str("refund"), "images", images, "goods", chosen, "logs", new JsonArray()));
        o.addProperty("status_before", status);
        o.addProperty("status", 10);
        afterSaleLog(req, o, "提交申请", s(reason, "cause_name") + "：" + req.str("description"));
        log(o, "已申请售后");
        return null;
    }

    private static Object cancelAfterSale(Request req) {
        JsonObject o = order(req);
        if (!List.of(10, 14, 18).contains(Store.i(o, "status", 0))) throw new Fail("当前订单没有进行中的售后");
        o.addProperty("status", Store.i(o, "status_before", 8));
        afterSaleLog(req, o, "售后已取消", "您已取消本次售后申请");
        log(o, "已取消售后");
        return null;
    }

    private static void afterSaleLog(Request req, JsonObject o, String title, String content) {
        JsonObject a = req.db.find("after_sales", "order_id", s(o, "order_id"));
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        if (a != null) a.getAsJsonArray("logs").add(obj("time", time, "title", title, "content", content));
    }

    /** AfterSalesRecordEntity {goodList, logs}: the request's goods and its progress; the first log carries the photos. */
    private static Object afterSaleRecord(Request req) {
        JsonObject o = order(req);
        JsonObject a = req.db.need("after_sales", "order_id", s(o, "order_id"), "暂无售后记录");
        JsonArray goodList = new JsonArray(), logs = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject p = e.getAsJsonObject();
            goods(o).stream().filter(g -> Store.eq(g, "og_id", s(p, "og_id"))).findFirst().ifPresent(g -> goodList.add(obj("type", s(a, "type"),
                    "goods_id", s(g, "goods_id"), "goods_number", s(p, "number"), "goods_name", s(g, "goods_name"),
                    "goods_price", s(g, "goods_price"), "isPrescription", s(g, "isPrescription"), "rec_id", s(g, "og_id"), "pic", s(g, "pic"))));
        }
        for (JsonElement e : a.getAsJsonArray("logs")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("return_type", s(a, "type"));
            l.addProperty("cause_name", s(a, "cause_name"));
            if (logs.isEmpty()) {
                l.add("img", a.get("images"));
                l.add("pic", a.get("images"));
            }
            logs.add(l);
        }
        return obj("goodList", goodList, "logs", logs);
    }

    /** ShopEntity list: the shops matching keyWords, with their distance in metres from lat/lon. */
    private static Object exchangeStores(Request req) {
        String kw = req.str("keyWords");
        JsonArray out = new JsonArray();
        for (JsonObject sh : req.db.list("shops", x -> kw.isEmpty() || (s(x, "name") + s(x, "address")).contains(kw))) {
            double lat = Double.parseDouble(s(sh, "latitude")), lng = Double.parseDouble(s(sh, "longitude"));
            double d = req.has("lat") && req.has("lon") ? metres(Double.parseDouble(req.str("lat")), Double.parseDouble(req.str("lon")), lat, lng) : 0;
            out.add(obj("storeName", s(sh, "name"), "storeAddress", s(sh, "address"), "phone", s(sh, "tel"),
                    "latitude", lat, "longitude", lng, "distance", Math.round(d)));
        }
        return out;
    }

    // ---- reviews ----

    /** EvaluationListEntiry list: the user's received orders (status 7) waiting for a review. */
    private static Object pendingReviews(Request req) {
        String uid = req.uid();
        List<JsonObject> found = req.db.list("orders", o -> Store.eq(o, "user_id", uid) && Store.i(o, "status", 0) == 7);
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.page(found, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
            JsonArray list = new JsonArray();
            for (JsonObject g : goods(o)) {
                list.add(obj("productid", s(g, "goods_id"), "productImage", s(g, "pic"), "prouductName", s(g, "goods_name"),
                        "goods_type", "B2C".equals(type(o)) ? "2" : "1", "price", s(g, "goods_price"), "sum", s(g, "goods_number"),
                        "store_type", "B2C".equals(type(o)) ? "2" : "1", "order_id", s(o, "order_id")));
            }
            out.add(obj("orderId", s(o, "order_id"), "list", list));
        }
        return out;
    }

    /** ProductEvaluation list: the user's reviews, newest first. */
    private static Object doneReviews(Request req) {
        List<JsonObject> found = req.db.where("evaluations", "user_id", req.uid());
        found.sort(Comparator.comparingLong((JsonObject e) -> Store.l(e, "time", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject e : Store.page(found, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
            out.add(obj("productid", s(e, "goods_id"), "productImage", s(e, "pic"), "prouductName", s(e, "goods_name"),
                    "goods_type", s(e, "store_type"), "score", s(e, "score"), "is_fictitious", 0, "price", s(e, "price"),
                    "store_type", s(e, "store_type"), "comment_id", s(e, "comment_id"), "comments", s(e, "content"), "order_id", s(e, "order_id")));
        }
        return out;
    }

    /** DeliveryLabelsEntity: who delivered the order (rider or courier) and the labels to pick. */
    private static Object deliveryLabels(Request req, boolean o2o) {
        JsonObject o = order(req);
        JsonArray good = new JsonArray(), bad = new JsonArray();
        for (JsonObject l : req.db.all("delivery_labels")) (Store.i(l, "good", 1) == 1 ? good : bad).add(Store.pick(l, "id", "delivery_labels"));
        return obj("type", o2o && !"1".equals(s(o, "is_self_take")) ? 2 : 1, "delivery_name", s(o, "riderName"),
                "express_name", o2o ? "" : "顺丰速运", "headImage", "", "delivery_time", s(o, "deli_time"),
                "satisfaction", good, "unsatisfaction", bad);
    }

    /** ProductLablesEntity list: per goods of the order, the labels offered for each star count. */
    private static Object productLabels(Request req) {
        JsonObject o = order(req);
        String[] stars = {"", "one_star", "two_star", "three_star", "four_star", "five_star"};
        JsonObject sets = new JsonObject();
        List<String> all = new ArrayList<>();
        for (JsonObject l : req.db.all("goods_labels")) {
            sets.addProperty(stars[Store.i(l, "star", 5)], s(l, "labels"));
            all.add(s(l, "labels"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(o)) {
            JsonObject e = sets.deepCopy();
            e.addProperty("goodsId", s(g, "goods_id"));
            e.addProperty("goodsUrl", s(g, "pic"));
            e.addProperty("name", String.join(",", all));
            out.add(e);
        }
        return out;
    }

    /** orderid, delivery_appraise, delivery_labels, delivery_content, commit [{goodsid, source, content, imageUrl, goods_labels, isAnonymous}]. */
    private static void review(Request req) {
        JsonObject o = req.db.find("orders", x -> Store.eq(x, "order_id", req.str("orderid")) && Store.eq(x, "user_id", req.uid()));
        if (o == null) throw new Fail("订单不存在");
        if (Store.i(o, "status", 0) != 7) throw new Fail("该订单已评价");
        JsonArray commit = JsonParser.parseString(req.has("commit") ? req.str("commit") : "[]").getAsJsonArray();
        if (commit.isEmpty()) throw new Fail("请给评价打分");
        for (JsonElement e : commit) {
            JsonObject c = e.getAsJsonObject();
            int score = Store.i(c, "source", 0);
            if (score < 1 || score > 5) throw new Fail("请给评价打分");
            if (s(c, "content").isEmpty()) throw new Fail("请您填写商品评价内容");
        }
        for (JsonElement e : commit) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = goods(o).stream().filter(x -> Store.eq(x, "goods_id", s(c, "goodsid"))).findFirst().orElse(new JsonObject());
            String images = s(c, "imageUrl");
            req.db.insert("evaluations", "comment_id", obj("user_id", req.uid(), "order_id", s(o, "order_id"), "goods_id", s(c, "goodsid"),
                    "goods_name", s(g, "goods_name"), "pic", s(g, "pic"), "price", s(g, "goods_price"), "store_type", "B2C".equals(type(o)) ? "2" : "1",
                    "score", s(c, "source"), "content", s(c, "content"), "goods_labels", s(c, "goods_labels"),
                    "images", JsonParser.parseString(images.isEmpty() ? "[]" : images), "isAnonymous", s(c, "isAnonymous"),
                    "delivery_appraise", req.str("delivery_appraise"), "delivery_labels", req.str("delivery_labels"), "time", now(),
                    // as the good's comments read it (part C)
                    "goodsId", s(c, "goodsid"), "userName", Store.eq(c, "isAnonymous", "1") ? "匿名用户" : s(req.user, "name"), "comment", s(c, "content"),
                    "date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), "label", s(c, "goods_labels")));
        }
        o.addProperty("status", 8);
        log(o, "已评价");
    }

    /** CouponsListBean list: the review reward (coupon 2) given to the user, when it is still to be had. */
    private static Object rewardCoupons(Request req) {
        JsonArray out = new JsonArray();
        JsonObject c = req.db.find("coupons", "cou_id", "2");
        if (c == null || Store.i(c, "live_num", 0) <= 0) return out;
        c.addProperty("live_num", Store.i(c, "live_num", 0) - 1);
        req.db.insert("user_coupons", "id", obj("user_id", req.uid(), "cou_id", "2", "status", 0, "get_time", now()));
        out.add(obj("name", s(c, "cou_title"), "price", s(c, "cou_money"), "limit", "满" + s(c, "cou_man") + "可用", "role", s(c, "cou_type"),
                "beginDate", Store.l(c, "cou_use_start_time", 0), "endDate", Store.l(c, "cou_use_end_time", 0)));
        return out;
    }

    /** EvaluationDetailsEntity of commentID. */
    private static Object reviewDetails(Request req) {
        JsonObject e = req.db.need("evaluations", "comment_id", req.str("commentID"), "评价不存在");
        JsonObject u = req.db.find("users", "uid", s(e, "user_id"));
        boolean anon = "1".equals(s(e, "isAnonymous"));
        return obj("icon", anon ? "" : s(u, "headImage"), "name", anon ? "匿名用户" : s(u, "name"), "source", s(e, "score"),
                "content", s(e, "content"), "specifications", "", "goods_labels", s(e, "goods_labels"), "delivery_labels", s(e, "delivery_labels"),
                "delivery_appraise", s(e, "delivery_appraise"), "imageURL", e.get("images"), "time", s(e, "time"), "isAnonymous", s(e, "isAnonymous"),
                "goodsImageURl", s(e, "pic"), "goodsName", s(e, "goods_name"), "goodsId", s(e, "goods_id"), "goods_type", s(e, "store_type"),
                "reply", s(e, "reply"), "replyTime", s(e, "replyTime"), "is_fictitious", 0);
    }

    // ---- helpers ----

    /** The caller's order "order_id"; another user's or a missing one is refused. */
    private static JsonObject order(Request req) {
        String uid = req.uid();
        JsonObject o = req.db.find("orders", x -> Store.eq(x, "order_id", req.str("order_id")) && Store.eq(x, "user_id", uid));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static List<JsonObject> goods(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("goods")) o.getAsJsonArray("goods").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String type(JsonObject o) {
        return o.has("order_type") ? s(o, "order_type") : "O2O";
    }

    private static JsonObject shop(Request req, JsonObject o) {
        JsonObject sh = req.db.find("shops", "id", s(o, "store_id"));
        return sh == null ? new JsonObject() : sh;
    }

    private static String shopName(Request req, JsonObject o) {
        return "B2C".equals(type(o)) ? "示例大药房官方商城" : s(shop(req, o), "name");
    }

    private static JsonObject consignee(JsonObject o) {
        return o.has("consignee") ? o.getAsJsonObject("consignee") : new JsonObject();
    }

    private static double total(JsonObject o) {
        return goods(o).stream().mapToDouble(g -> Store.i(g, "goods_number", 1) * Double.parseDouble(s(g, "goods_price").isEmpty() ? "0" : s(g, "goods_price"))).sum();
    }

    /** What the order costs: goods plus freight less discount. */
    private static double pay(JsonObject o) {
        return total(o) + num(o, "freight") - num(o, "discount");
    }

    private static double num(JsonObject o, String field) {
        return s(o, field).isEmpty() ? 0 : Double.parseDouble(s(o, field));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static void log(JsonObject o, String action) {
        if (!o.has("logs")) o.add("logs", new JsonArray());
        o.getAsJsonArray("logs").add(obj("action", action, "create_time", String.valueOf(now())));
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
