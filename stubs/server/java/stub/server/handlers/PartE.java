/*
 * Registers handlers on Routes, each taking a Request and returning a JSON object, a JSON array, a
 * count or null, or throwing Fail with a message for the client. The handlers read the shared
 * Store through req.db and mostly filter records by the signed-in user's req.uid(). Many of them
 * change a record they found by calling addProperty or remove on it directly, without writing it
 * back. List replies are ordered by the private sorted helper, which compares a field as a string
 * with the largest first, and are then cut by Store.page using pageindex and pagesize, which
 * default to 1 and 10.
 */
package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;
import stub.server.Users;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/**
 * Part E: the mine tab, sign-up extras, settings, addresses, messages, coupons, cards and points,
 * favourites and history, points-exchange orders, promoter screens. Collections: "addresses"
 * (AddressListEntity fields + user_id), "messages", "user_coupons" {user_id, cou_id, status 0/1},
 * "collections"/"browse_records" {user_id, goodsId, time}, "member_cards" {id, user_id, member_card,
 * ...}, "erp_cards" (offline cards by mobile), "score_records", "feedbacks", "share_distributors",
 * "signs" {user_id, date}; users keep third-party "binds" {WeChat|QQ|Alipay: openId}.
 */
public final class PartE {
    /** Order states still open (paying, checking, delivering, after-sale in progress); PartF's codes. */
    private static final List<Integer> OPEN_ORDERS = List.of(1, 2, 4, 5, 6, 10, 14, 15, 16, 17, 18, 22);
    private static final Map<String, String> SOURCES = Map.of("1", "WeChat", "2", "QQ", "3", "Alipay");

    private PartE() {
    }

    public static void register(Routes r) {
        // mine tab
        r.on("mine/userInfo", req -> profile(req, req.requireUser()));
        r.on("Mine/showMine", PartE::showMine);
        // CheckInSuccessBean: status 1 not signed today, 2 signed ("signs" as part G keeps them)
        r.on("mine/signStatus", req -> obj("status", req.db.find("signs", o -> Store.eq(o, "user_id", req.uid())
                && (Store.eq(o, "date", today()) || Store.eq(o, "days_ago", 0))) == null ? "1" : "2"));
        r.on("share_send_coupon/isShareDistributor", req -> obj("isDistributor",
                req.db.find("share_distributors", "user_id", req.uid()) == null ? "0" : "1"));
        r.on("share_send_coupon/authAction", req -> {
            if (req.db.find("share_distributors", "user_id", req.uid()) == null) {
                req.db.insert("share_distributors", null, obj("user_id", req.uid(), "username", req.str("username")));
            }
            return obj("isDistributor", "1");
        });
        // sign-up and sign-in extras
        r.on("pay/getAlipaySign", req -> "apiname=com.alipay.account.auth&app_id=stub&method=alipay.open.auth.sdk.code.get"
                + "&scope=kuaijie&target_id=" + System.nanoTime());
        r.on("pay/getAlipayUserinfo", req -> {
            if (!req.has("authCode")) throw new Fail("授权失败");
            return obj("user_id", "2088" + Math.abs(req.str("authCode").hashCode()), "nick_name", "支付宝用户");
        });
        r.on("db_control/getMemberCardERPListNew", req -> {
            JsonObject pics = req.db.first("card_pics");
            return obj("new_member_card_pic", s(pics, "new"), "old_member_card_pic", s(pics, "old"), "type", 0,
                    "list", Store.array(req.db.list("erp_cards", c -> Store.eq(c, "mobile", req.str("moblie"))
                            && req.db.find("member_cards", "member_card", s(c, "cardNo")) == null)));
        });
        r.on("user/completeUserInfo", req -> {
            JsonObject u = req.requireUser();
            if (Store.i(u, "info_done", 0) == 1) throw new Fail("您已领取过该优惠券");
            u.addProperty("real_name", req.str("realName"));
            u.addProperty("gender", req.str("sex"));
            u.addProperty("birthday", req.str("birthday"));
            u.addProperty("info_done", 1);
            req.db.insert("user_coupons", "id", obj("user_id", req.uid(), "cou_id", req.str("couponsID"), "status", 0, "get_time", now()));
            return null;
        });
        // settings
        r.on("set/telephone", req -> Store.pick(req.db.first("service_phone"), "hotline", "service"));
        r.on("mine/modifyPsw", req -> {
            JsonObject u = req.requireUser();
            if (!s(u, "password").equals(req.str("psw"))) throw new Fail("原密码错误");
            u.addProperty("password", req.str("newPsw"));
            req.db.remove("tokens", t -> Store.eq(t, "uid", s(u, "uid")));
            return obj("token", Users.issueToken(req.db, u));
        });
        r.on("mine/updateUserInfo", req -> {
            JsonObject u = req.requireUser();
            for (String f : new String[]{"name", "gender", "headImage"}) if (req.has(f)) u.addProperty(f, req.str(f));
            return profile(req, u);
        });
        r.on("set/bindingState", req -> {
            JsonObject b = binds(req.requireUser());
            return obj("wechat", b.has("WeChat") ? 1 : 0, "qq", b.has("QQ") ? 1 : 0, "alipay", b.has("Alipay") ? 1 : 0);
        });
        r.on("set/binding", req -> {
            String source = req.str("source"), openId = req.str("openId");
            if (openId.isEmpty() || !SOURCES.containsValue(source)) throw new Fail("绑定失败");
            if (req.db.find("users", o -> Store.eq(binds(o), source, openId)) != null) throw new Fail("该账号已绑定其他手机号");
            bind(req.requireUser(), source, openId);
            return null;
        });
        r.on("set/unbind", req -> binds(req.requireUser()).remove(SOURCES.getOrDefault(req.str("type"), "")));
        r.on("user/cancelAccountValidate", req -> {
            List<JsonObject> open = req.db.list("orders", o -> Store.eq(o, "user_id", req.uid())
                    && OPEN_ORDERS.contains(Store.i(o, "status", 0)));
            long b2c = open.stream().filter(o -> Store.eq(o, "order_type", "B2C")).count();
            return obj("O2OCount", open.size() - b2c, "B2CCount", b2c, "AACount", binds(req.requireUser()).size());
        });
        r.on("user/cancelAccount", req -> {
            JsonObject u = req.requireUser();
            JsonObject sent = req.db.find("sms_codes", "mobile", s(u, "tel"));
            if (!req.has("sms_code") || sent == null || !Store.eq(sent, "code", req.str("sms_code"))) throw new Fail("验证码错误");
            req.db.remove("users", o -> o == u);
            req.db.remove("tokens", t -> Store.eq(t, "uid", s(u, "uid")));
            // the offline cards the user ticked go with the account
            List<String> cards = List.of(req.str("member_cards").split(","));
            req.db.remove("member_cards", c -> Store.eq(c, "user_id", s(u, "uid")) && cards.contains(s(c, "member_card")));
            return null;
        });
        r.on("set/promiseList", req -> Store.array(req.db.all("feedback_types")));
        r.on("set/getPromise", req -> {
            if (!req.has("content")) throw new Fail("请补充详细问题和意见");
            return req.db.insert("feedbacks", "id", obj("user_id", req.uid(), "type", req.str("type"), "content", req.str("content"),
                    "isAnonymous", req.str("isAnonymous"), "image", req.str("image"), "time", now()));
        });
        r.on("service/csServiceUrl", req -> req.db.first("cs_service"));
        // addresses
        r.on("Mine/addressList", req -> Store.array(addresses(req)));
        r.on("Mine/modifyAddress", PartE::modifyAddress);
        r.on("Mine/delAddress", req -> {
            if (req.db.remove("addresses", a -> Store.eq(a, "id", req.str("addressId")) && Store.eq(a, "user_id", req.uid())) == 0) {
                throw new Fail("地址不存在");
            }
            return null;
        });
        // messages: newest first, create_time in epoch seconds as MsgListActivity reads it
        r.on("mine/msgsList", req -> {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject m : req.db.where("messages", "user_id", req.uid())) {
                JsonObject o = m.deepCopy();
                o.addProperty("create_time", String.valueOf(epoch(s(m, "create_time"))));
                list.add(o);
            }
            list.sort(Comparator.comparingLong(o -> -Store.l(o, "create_time", 0)));
            return Store.array(Store.page(list, req.intv("pageindex", 1), req.intv("pagesize", 10)));
        });
        r.on("mine/msgRead", req -> {
            if (req.db.update("messages", "message_id", req.str("msgId"), obj("readed", "1")) == 0) throw new Fail("消息不存在");
            return null;
        });
        r.on("mine/msgsAllRead", req -> req.db.update("messages", "user_id", req.uid(), obj("readed", "1")));
        // coupons
        r.on("mine/myCoupon", PartE::myCoupons);
        // favourites and history
        r.on("mine/collection", req -> goodsPage(req, "collections"));
        r.on("mine/deletecollection", req -> {
            String uid = req.uid();
            for (String id : req.str("productid").split(",")) {
                if (id.isBlank()) continue;
                req.db.remove("collections", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "goodsId", id.trim()));
                if (req.str("type").equals("1")) req.db.insert("collections", null, obj("user_id", uid, "goodsId", id.trim(), "time", now()));
            }
            return null;
        });
        r.on("mine/browsingHistory", req -> goodsPage(req, "browse_records"));
        r.on("mine/deleteRecord", req -> {
            List<String> ids = List.of(req.str("productid").split(","));
            return req.db.remove("browse_records", c -> Store.eq(c, "user_id", req.uid())
                    && (req.str("type").equals("1") || ids.contains(s(c, "goodsId"))));
        });
        // member cards and points
        r.on("mine/memberCardList", req -> Store.array(req.db.where("member_cards", "user_id", req.uid())));
        r.on("db_control/scoreList", PartE::scoreList);
        r.on("membercard/cardList", req -> Store.array(req.db.list("erp_cards", c -> Store.eq(c, "mobile", req.str("moblie"))).stream()
                .map(c -> obj("id", s(c, "cardNo"), "shopName", s(c, "shopName"), "cardNo", s(c, "cardNo"), "regiestDate", s(c, "regiestDate")))
                .toList()));
        r.on("membercard/bindMemberCard", req -> {
            JsonObject c = req.db.need("erp_cards", "cardNo", req.str("cardid"), "会员卡不存在");
            bindCards(req.db, req.requireUser(), "[{\"companyId\":\"" + s(c, "companyId") + "\",\"cardNo\":\"" + s(c, "cardNo") + "\"}]");
            return null;
        });
        // points-exchange orders ("exchange_orders": status 1 on its way, 2 done, else waiting)
        r.on("order/integralOrderlist", req -> Store.array(Store.page(sorted(req.db.list("exchange_orders", o -> Store.eq(o, "user_id", req.uid())
                && o.getAsJsonArray("goods").toString().contains(req.str("keyWords"))), "order_time").stream().map(o -> obj("order_id", s(o, "order_id"),
                "status", Store.i(o, "status", 0), "goodsNum", String.valueOf(o.getAsJsonArray("goods").size()), "money", s(o, "payMoney"),
                "list", o.get("goods"))).toList(), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        r.on("order/integralOrderDetails", req -> {
            JsonObject o = exchange(req);
            JsonObject out = Store.pick(o, "status", "payMoney", "delivery", "real_name", "mobile", "street", "address", "order_time");
            out.addProperty("orderNumber", s(o, "order_id"));
            out.add("goodList", o.get("goods"));
            return out;
        });
        r.on("order/confirmIntegralGoods", req -> {
            JsonObject o = exchange(req);
            if (Store.i(o, "status", 0) != 1) throw new Fail("当前订单不能确认收货");
            o.addProperty("status", 2);
            return null;
        });
        // promoter application (a part-time promoter is a "distributors" record with isDistributor 2, as part H keeps them)
        r.on("distribution/applyDistributionDetail", req -> {
            JsonObject d = application(req);
            return obj("distribution_type", 2, "status", Store.i(d, "status", 0), "front_door_photo", s(d, "front_door_photo"),
                    "job_code", s(d, "job_code"), "merchant_address", s(d, "merchant_address"), "merchant_mobile", s(d, "merchant_mobile"),
                    "merchant_name", s(d, "merchant_name"), "merchant_user_name", s(d, "merchant_user_name"));
        });
        r.on("distribution/partTimeJobDistribution", req -> {
            if (req.db.find("distributors", d -> Store.eq(d, "user_id", req.uid()) && Store.i(d, "isDistributor", 0) > 0) != null) {
                throw new Fail("您已提交过申请");
            }
            return apply(req, req.db.insert("distributors", null, obj("user_id", req.uid(), "isDistributor", 2, "commission", "0.00",
                    "trade_mark", "TR" + req.uid(), "name", s(req.user, "name"), "is_shopowner", "0", "distribution_type", "2")));
        });
        r.on("distribution/editorDistribution", req -> apply(req, application(req)));
        r.on("distribution/deleteApply", req -> {
            JsonObject d = application(req);
            return req.db.remove("distributors", x -> x == d);
        });
        // part-time promoter dashboard, withdrawal and bills
        r.on("distribution/partTimeDistributionDetail", req -> {
            JsonObject d = application(req);
            String uid = req.uid();
            double done = req.db.list("withdrawals", w -> Store.eq(w, "owner", uid) && Store.i(w, "status", 0) == 1).stream()
                    .mapToDouble(w -> Double.parseDouble(s(w, "change_money"))).sum();
            return obj("time", today(), "sureWithdrawn", s(d, "commission"), "alreadyWithdrawn", String.format("%.2f", done),
                    "all_extension", req.db.where("promote_users", "owner", uid).size(), "allOrderNumber", req.db.where("promote_orders", "owner", uid).size(),
                    "status", pendingWithdrawal(req) ? 2 : 1);
        });
        r.on("distribution/applyRecord", req -> {
            JsonObject d = application(req);
            if (pendingWithdrawal(req)) throw new Fail("您已申请提现，请等待客服处理");
            if (Double.parseDouble(s(d, "commission")) <= 0) throw new Fail("暂无可提现佣金");
            req.db.insert("withdrawals", "id", obj("owner", req.uid(), "change_money", s(d, "commission"), "create_time", String.valueOf(now()), "status", 2));
            d.addProperty("commission", "0.00");
            return null;
        });
        // BillEntity: type 2 withdrawals, 1 commissions (one per order of a promoted user), newest first
        r.on("distribution/recordList", req -> Store.array(Store.page(req.str("type").equals("2")
                ? sorted(req.db.where("withdrawals", "owner", req.uid()), "create_time")
                : sorted(req.db.where("promote_orders", "owner", req.uid()), "pay_time").stream().map(o -> obj("change_money", s(o, "change_money"),
                "create_time", s(o, "pay_time"), "order_sn", s(o, "order_sn"), "status", 1)).toList(), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        // StatisticsOrderEntity: the paid orders of the users this promoter brought in, by term
        r.on("distribution/registerMember", req -> Store.array(Store.page(promoteOrders(req, req.uid()).stream().map(o -> dated(o, "pay_time")).toList(),
                req.intv("pageindex", 1), req.intv("pagesize", 10))));
        // store owner: the store's promoters ranked by registrations (type 2) or orders (type 1), and each one's users or orders
        r.on("distribution/storeUserList", PartE::storeUsers);
        r.on("distribution/myStoreExtensionMobile", req -> {
            JsonObject d = req.db.need("distributors", "trade_mark", req.str("d_code"), "推广员不存在");
            List<JsonObject> users = promoteUsers(req, s(d, "user_id"));
            return obj("allNumber", String.valueOf(users.size()), "allUser", Store.array(Store.page(users.stream().map(u -> dated(obj("mobile", s(u, "mobile"),
                    "name", s(d, "name"), "reg_time", s(u, "reg_time"), "trade_mark", s(d, "trade_mark")), "reg_time")).toList(), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        });
        r.on("distribution/storeRegisterOrders", req -> {
            JsonObject d = req.db.need("distributors", "trade_mark", req.str("d_code"), "推广员不存在");
            List<JsonObject> orders = promoteOrders(req, s(d, "user_id"));
            return obj("allTotal", String.valueOf(orders.size()), "allOrder", Store.array(Store.page(orders.stream().map(o -> dated(obj("mobile", s(o, "mobile"),
                    "money_paid", s(o, "money_paid"), "name", s(d, "name"), "order_sn", s(o, "order_sn"), "pay_time", s(o, "pay_time"),
                    "trade_mark", s(d, "trade_mark")), "pay_time")).toList(), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        });
    }

    /** ResUserInfoEntity without a token: the profile fields and the balance (the red packets left, as part G keeps them). */
    private static JsonObject profile(Request req, JsonObject u) {
        JsonObject p = Store.pick(u, "uid", "name", "headImage", "gender", "birthday", "memberScore", "memberNum", "tel");
        p.addProperty("balance", PartG.bonusTotal(req.db, s(u, "uid")));
        return p;
    }

    private static JsonObject exchange(Request req) {
        JsonObject o = req.db.find("exchange_orders", x -> Store.eq(x, "order_id", req.str("orderID")) && Store.eq(x, "user_id", req.uid()));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** The user's part-time promoter record (application). */
    private static JsonObject application(Request req) {
        JsonObject d = req.db.find("distributors", x -> Store.eq(x, "user_id", req.uid()) && Store.i(x, "isDistributor", 0) == 2);
        if (d == null) throw new Fail("暂无申请资料");
        return d;
    }

    /** ApplyForPresenter: shopName, address, name, mobile, doorPhoto (comma list), jobCode; the application goes (back) to review. */
    private static Object apply(Request req, JsonObject d) {
        for (String[] f : new String[][]{{"shopName", "merchant_name"}, {"address", "merchant_address"}, {"name", "merchant_user_name"},
                {"mobile", "merchant_mobile"}, {"doorPhoto", "front_door_photo"}, {"jobCode", "job_code"}}) {
            d.addProperty(f[1], req.str(f[0]));
        }
        d.addProperty("shop_name", req.str("shopName"));
        d.addProperty("status", 3);
        return null;
    }

    private static boolean pendingWithdrawal(Request req) {
        return req.db.find("withdrawals", w -> Store.eq(w, "owner", req.uid()) && Store.i(w, "status", 0) == 2) != null;
    }

    /** Epoch seconds a term ("today", "month", else all) or start_time starts from. */
    private static long from(Request req) {
        java.time.LocalDate day = java.time.LocalDate.now();
        long t = req.str("term").equals("today") ? day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()
                : req.str("term").equals("month") ? day.withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() : 0;
        return Math.max(t, Store.l(req.data, "start_time", 0));
    }

    private static boolean inTerm(Request req, JsonObject o, String field) {
        long t = Store.l(o, field, 0);
        return t >= from(req) && (!req.has("end_time") || t <= Store.l(req.data, "end_time", 0));
    }

    private static List<JsonObject> promoteUsers(Request req, String owner) {
        return sorted(req.db.list("promote_users", u -> Store.eq(u, "owner", owner) && inTerm(req, u, "reg_time")), "reg_time");
    }

    private static List<JsonObject> promoteOrders(Request req, String owner) {
        return sorted(req.db.list("promote_orders", o -> Store.eq(o, "owner", owner) && inTerm(req, o, "pay_time")), "pay_time");
    }

    /** StoreUserListEntity: the promoters of the owner's (oa_id) store with their counts, by name keyword, most first. */
    private static Object storeUsers(Request req) {
        JsonObject owner = req.db.need("distributors", "oa_id", req.str("oa_id"), "门店不存在");
        boolean orders = req.str("type").equals("1");
        List<JsonObject> rows = new java.util.ArrayList<>();
        int all = 0;
        for (JsonObject d : req.db.list("distributors", x -> Store.eq(x, "shop_name", s(owner, "shop_name")) && s(x, "name").contains(req.str("keyword")))) {
            int n = (orders ? promoteOrders(req, s(d, "user_id")) : promoteUsers(req, s(d, "user_id"))).size();
            all += n;
            rows.add(obj("d_code", s(d, "trade_mark"), "d_name", s(d, "name"), "num", String.valueOf(n)));
        }
        rows.sort(Comparator.comparingInt(o -> -Store.i(o, "num", 0)));
        return obj("allOrderNum", String.valueOf(all), "allPeopleNum", String.valueOf(rows.size()),
                "data", Store.array(Store.page(rows, req.intv("pageindex", 1), req.intv("pagesize", 10))));
    }

    /** ResMineEntity: the user's counts, the mine banner and the newest order on its way. */
    private static Object showMine(Request req) {
        String uid = req.uid();
        List<JsonObject> orders = req.db.where("orders", "user_id", uid);
        JsonObject out = obj("orderPaidNum", count(orders, List.of(1)), "orderPendingNum", count(orders, List.of(2)),
                "orderStockNum", count(orders, List.of(4, 5, 6, 15, 16, 17, 22)), "orderCommonNum", count(orders, List.of(7)),
                "orderRefundNum", count(orders, List.of(10, 14, 18)), "orderRetrunNum", "0",
                "collectNum", String.valueOf(req.db.where("collections", "user_id", uid).size()),
                "commitNum", String.valueOf(orders.stream().filter(o -> Store.i(o, "status", 0) == 7
                        && req.db.find("evaluations", "order_id", s(o, "order_id")) == null).count()),
                "couponNum", String.valueOf(req.db.list("user_coupons", c -> Store.eq(c, "user_id", uid) && Store.i(c, "status", 0) == 0
                        && Store.l(req.db.find("coupons", "cou_id", s(c, "cou_id")), "cou_use_end_time", 0) > now()).size()),
                "lookNum", String.valueOf(req.db.where("browse_records", "user_id", uid).size()),
                "adlist", Store.array(req.db.all("mine_ads")));
        orders.stream().filter(o -> Store.i(o, "send_status", 0) >= 1 && Store.i(o, "send_status", 0) <= 3)
                .max(Comparator.comparingLong(o -> Store.l(o, "create_time", 0))).ifPresent(o -> {
                    JsonArray goods = o.has("goods") ? o.getAsJsonArray("goods") : new JsonArray();
                    out.add("delivery", obj("orderId", s(o, "order_id"), "type", s(o, "order_type").isEmpty() ? "O2O" : s(o, "order_type"),
                            "date", s(o, "send_date"), "state", Store.i(o, "send_status", 0) == 1 ? "待配送" : "配送中",
                            "text", "您的订单 " + s(o, "order_id") + " 正在配送中",
                            "image", goods.isEmpty() ? "" : s(goods.get(0).getAsJsonObject(), "pic")));
                });
        return out;
    }

    private static String count(List<JsonObject> orders, List<Integer> states) {
        return String.valueOf(orders.stream().filter(o -> states.contains(Store.i(o, "status", 0))).count());
    }

    /** The user's addresses, the default one first. */
    private static List<JsonObject> addresses(Request req) {
        List<JsonObject> list = req.db.where("addresses", "user_id", req.uid());
        list.sort(Comparator.comparingInt(a -> -Store.i(a, "defualt", 0)));
        return list;
    }

    /** AddressActPresenter.modifyAddress: a new address (addressId "") or an edit; defualt 1 clears the others. */
    private static Object modifyAddress(Request req) {
        String uid = req.uid();
        JsonObject a;
        if (req.has("addressId")) {
            a = req.db.find("addresses", o -> Store.eq(o, "id", req.str("addressId")) && Store.eq(o, "user_id", uid));
            if (a == null) throw new Fail("地址不存在");
        } else {
            if (!req.has("title")) throw new Fail("请填写收货人姓名");
            if (!req.str("phone").matches("1\\d{10}")) throw new Fail("手机号不正确");
            a = req.db.insert("addresses", "id", obj("user_id", uid, "defualt", 0));
        }
        for (String f : new String[]{"title", "phone", "proviner", "city", "area", "street", "label", "latitude", "longitude", "region_code"}) {
            if (req.data.has(f) && !req.data.get(f).isJsonNull()) a.addProperty(f, req.str(f));
        }
        if (req.data.has("address") && !req.data.get("address").isJsonNull()) a.addProperty("addressProvince", req.str("address"));
        if (req.str("defualt").equals("1")) {
            for (JsonObject o : req.db.where("addresses", "user_id", uid)) o.addProperty("defualt", o == a ? 1 : 0);
        } else if (req.str("defualt").equals("0")) {
            a.addProperty("defualt", 0);
        }
        JsonObject out = a.deepCopy();
        out.addProperty("isScope", 1);
        return out;
    }

    /** CounponEntity list of effective 1 (usable), 3 (used) or 2 (expired), newest first. */
    private static Object myCoupons(Request req) {
        String eff = req.str("effective");
        long now = now();
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject h : sorted(req.db.where("user_coupons", "user_id", req.uid()), "get_time")) {
            JsonObject c = req.db.find("coupons", "cou_id", s(h, "cou_id"));
            if (c == null) continue;
            boolean used = Store.i(h, "status", 0) == 1, expired = !used && Store.l(c, "cou_use_end_time", 0) < now;
            if (!eff.equals(used ? "3" : expired ? "2" : "1")) continue;
            out.add(obj("id", s(c, "cou_id"), "name", s(c, "cou_title"), "title", s(c, "cou_title"), "price", s(c, "cou_money"),
                    "limit", s(c, "cou_man"), "cou_desc", s(c, "cou_type"), "intro", s(c, "intro"), "type", eff,
                    "beginDate", s(c, "cou_use_start_time"), "endDate", s(c, "cou_use_end_time"),
                    "furture_use", Store.l(c, "cou_use_start_time", 0) > now ? "1" : "0",
                    "is_range", c.has("is_range") ? s(c, "is_range") : "1", "goods_type", c.has("goods_type") ? s(c, "goods_type") : "1",
                    "state", used ? "1" : "0", "used", used ? "1" : "0", "effective", eff));
        }
        return Store.array(Store.page(out, req.intv("pageindex", 1), req.intv("pagesize", 10)));
    }

    /** MyCollectItem / MyRecordItem pages of a {user_id, goodsId, time} collection, newest first, by keyword. */
    private static Object goodsPage(Request req, String col) {
        String kw = req.str("keyword");
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject c : sorted(req.db.where(col, "user_id", req.uid()), "time")) {
            JsonObject g = goods(req, s(c, "goodsId"));
            if (g == null || !s(g, "prouductName").contains(kw)) continue;
            g.addProperty("recordDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Store.l(c, "time", 0) * 1000)));
            out.add(g);
        }
        return Store.array(Store.page(out, req.intv("pageindex", 1), req.intv("pagesize", 10)));
    }

    /** A product as the favourites/history rows read it, from "goods" (part C) or "products" (parts B, D). */
    static JsonObject goods(Request req, String id) {
        JsonObject g = req.db.find("goods", "goodsId", id);
        if (g == null) g = req.db.find("products", "id", id);
        if (g == null) g = req.db.find("products", "productid", id);
        if (g == null) return null;
        return obj("productid", id, "prouductName", first(g, "", "prouductName", "name"), "productImage", first(g, "", "productImage", "image"),
                "price", s(g, "price"), "specification", s(g, "specification"), "factory_name", first(g, "", "factory_name", "factory"),
                "symptom_name", first(g, "", "symptom_name", "symptom"), "brand_name", s(g, "brand_name"), "generic_name", s(g, "generic_name"),
                "is_fictitious", first(g, "0", "is_fictitious"), "goods_type", first(g, "0", "goods_type"), "goods_type_title", s(g, "goods_type_title"),
                "isPrescription", first(g, "0", "isPrescription", "is_prescription"), "isPurchaseLimit", first(g, "0", "isPurchaseLimit", "purchase_limit"),
                "is_on_sale", 1, "isStock", Store.i(g, "stock", Store.i(g, "inventory", 1)) > 0 ? 1 : 0,
                "evaluateCount", Store.i(g, "evaluate_count", 0), "preferentialList", g.has("preferential") ? g.get("preferential") : new JsonArray());
    }

    /** The first non-empty of the fields (the parts name them differently), else def. */
    private static String first(JsonObject o, String def, String... fields) {
        for (String f : fields) if (!s(o, f).isEmpty()) return s(o, f);
        return def;
    }

    /** ScorceItemEntity: the card's points and its records (state 1 earned, -1 spent) of type 0 all, 1 earned, 2 spent, newest first. */
    private static Object scoreList(Request req) {
        req.requireUser();
        String card = req.str("member_card"), type = req.str("type");
        List<JsonObject> all = req.db.where("score_records", "member_card", card);
        int score = all.stream().mapToInt(o -> Store.i(o, "state", 1) * Store.i(o, "score", 0)).sum();
        List<JsonObject> list = sorted(req.db.list("score_records", o -> Store.eq(o, "member_card", card)
                && (type.equals("0") || type.isEmpty() || Store.eq(o, "state", type.equals("2") ? "-1" : "1"))), "date");
        return obj("score", String.valueOf(score), "list", Store.array(Store.page(list, req.intv("pageindex", 1), req.intv("pagesize", 10))));
    }

    /** The user's third-party bindings {source: openId}, created empty. */
    public static JsonObject binds(JsonObject user) {
        if (!user.has("binds")) user.add("binds", new JsonObject());
        return user.getAsJsonObject("binds");
    }

    public static void bind(JsonObject user, String source, String openId) {
        binds(user).addProperty(source, openId);
    }

    /** Binds the offline cards of cardNum ([{companyId, cardNo}]) to the user, or, with "", gives a new card. */
    public static void bindCards(Store db, JsonObject user, String cardNum) {
        String uid = s(user, "uid");
        JsonArray cards = cardNum.isEmpty() ? new JsonArray() : JsonParser.parseString(cardNum).getAsJsonArray();
        if (cards.isEmpty() && db.find("member_cards", "user_id", uid) == null) {
            cards.add(obj("companyId", "1", "cardNo", "M" + (100000 + Long.parseLong(db.nextId("member_cards", "id")))));
        }
        for (JsonElement e : cards) {
            String no = s(e.getAsJsonObject(), "cardNo");
            JsonObject erp = db.find("erp_cards", "cardNo", no);
            db.insert("member_cards", "id", obj("user_id", uid, "member_card", no, "company_id", s(e.getAsJsonObject(), "companyId"),
                    "company_name", "示例大药房", "shopName", erp == null ? "示例大药房（人民路店）" : s(erp, "shopName"),
                    "regiestDate", erp == null ? today() : s(erp, "regiestDate")));
            if (s(user, "memberNum").isEmpty()) user.addProperty("memberNum", no);
        }
    }

    /** A copy of o with the epoch-seconds field as the screens show it, "yyyy-MM-dd HH:mm:ss" (as the bills do). */
    static JsonObject dated(JsonObject o, String field) {
        JsonObject c = o.deepCopy();
        c.addProperty(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Store.l(o, field, 0) * 1000)));
        return c;
    }

    /** A copy sorted by a field, largest (newest) first. */
    private static List<JsonObject> sorted(List<JsonObject> list, String field) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, field)).reversed());
        return list;
    }

    /** "yyyy-MM-dd HH:mm:ss" (or already epoch seconds) as epoch seconds. */
    private static long epoch(String time) {
        try {
            return time.matches("\\d+") ? Long.parseLong(time) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
