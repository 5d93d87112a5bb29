package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/** Part A: start-up, main screen, pop-ups, real name, update gate. */
public final class PartA {
    private PartA() {
    }

    public static void register(Routes r) {
        r.on("app/v1/system/advertList", PartA::splashAdverts);
        r.on("app/v1/activity/config/get", req -> req.db.first("activity_config"));
        r.on("base_config/getOpenAds", PartA::openAd);
        r.on("base_config/getPopUpWindows", PartA::popUps);
        r.on("version/require", PartA::latestVersion);
        // MsgNumsEntity{nums}: the user's unread messages
        r.on("mine/msgNums", req -> obj("nums", String.valueOf(
                req.db.list("messages", m -> Store.eq(m, "user_id", req.uid()) && Store.eq(m, "readed", "0")).size())));
        // ProductCartNumBean{number}: the quantities in the user's cart
        r.on("cart/getCartNumber", req -> obj("number", req.db.where("carts", "user_id", req.uid()).stream()
                .mapToInt(c -> Store.i(c, "commodityQuantity", 0)).sum()));
        r.on("mine/sendInfo", PartA::sendInfo);
        r.on("user/getUserRealInfo", req -> {
            JsonObject u = req.requireUser();
            return obj("already", Store.i(u, "already", 0),
                    "name_info", obj("id_card", s(u, "id_card"), "real_name", s(u, "real_name")));
        });
        // RealNamePresenter: realName, id_card
        r.on("user/saveUserRealInfo", req -> {
            JsonObject u = req.requireUser();
            if (!req.has("realName")) throw new Fail("请填写真实姓名");
            if (!req.has("id_card")) throw new Fail("请填写身份证号");
            u.addProperty("real_name", req.str("realName"));
            u.addProperty("id_card", req.str("id_card"));
            u.addProperty("already", 1);
            return null;
        });
        r.on("day_coupons/popCouponslist", PartA::popCoupons);
        r.on("day_coupons/getAllpopCoupons", PartA::claimPopCoupons);
        // MainDialog: pop_id; a shown pop-up with repeat_pop 0 is not offered again
        r.on("day_coupons/popHistoryRecode", req -> req.db.insert("pop_history", "id",
                obj("user_id", req.uid(), "pop_id", req.str("pop_id"), "time", now())));
        // MainActPresenter.getMainUpdate: GET, unsigned; data.state "1" shows the blocking notice data.msg
        r.plain("update.php", req -> req.db.first("app_update"));
    }

    /** AdvertEntity list {time, linkUrl, imgList[{width, imgUrl}]}, built from the running adverts. */
    private static Object splashAdverts(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : runningAds(req)) {
            JsonArray imgs = new JsonArray();
            imgs.add(obj("width", 1080, "imgUrl", s(ad, "image")));
            out.add(obj("time", Store.i(ad, "time_wait", 3), "linkUrl", s(ad, "linkaddress"), "imgList", imgs));
        }
        return out;
    }

    /** MainAdBean: the newest running advert; {} when none (the app then drops its stored ad). */
    private static Object openAd(Request req) {
        List<JsonObject> ads = runningAds(req);
        return ads.isEmpty() ? new JsonObject() : ads.get(ads.size() - 1);
    }

    private static List<JsonObject> runningAds(Request req) {
        long now = now();
        return req.db.list("adverts", a -> Store.l(a, "start_time", 0) <= now && Store.l(a, "end_time", 0) > now);
    }

    /** PopUpWindowsEntity list, less the once-only pop-ups this user has already seen. */
    private static Object popUps(Request req) {
        String uid = req.user == null ? null : s(req.user, "uid");
        return Store.array(req.db.list("popups", p -> uid == null || Store.i(p, "repeat_pop", 1) != 0
                || req.db.find("pop_history", h -> Store.eq(h, "user_id", uid) && Store.eq(h, "pop_id", s(p, "id"))) == null));
    }

    /** SystemVersionEntity: the record with the highest versionCode. */
    private static Object latestVersion(Request req) {
        JsonObject best = null;
        for (JsonObject v : req.db.all("versions")) {
            if (best == null || Store.i(v, "versionCode", 0) > Store.i(best, "versionCode", 0)) best = v;
        }
        if (best == null) throw new Fail("暂无版本信息");
        return best;
    }

    /** SendInfoEntity {orderId, status, type, date}: the user's newest order in progress (send_status 1-3), or {}. */
    private static Object sendInfo(Request req) {
        List<JsonObject> going = req.db.list("orders", o -> Store.eq(o, "user_id", req.uid())
                && Store.i(o, "send_status", 0) >= 1 && Store.i(o, "send_status", 0) <= 3);
        if (going.isEmpty()) return new JsonObject();
        JsonObject o = going.get(going.size() - 1);
        return obj("orderId", s(o, "order_id"), "status", Store.i(o, "send_status", 0),
                "type", Store.i(o, "delivery_type", 2), "date", s(o, "send_date"));
    }

    /** CouponsCenterEntity list for coupons_ids ("1,2"), less those the logged-in user already holds. */
    private static Object popCoupons(Request req) {
        List<String> ids = Arrays.asList(req.str("coupons_ids").split(","));
        return Store.array(req.db.list("coupons", c -> ids.contains(s(c, "cou_id"))
                && (req.user == null || !holds(req, s(req.user, "uid"), s(c, "cou_id")))));
    }

    /** Claims every coupon of coupons_ids the user does not hold yet into "user_coupons". */
    private static Object claimPopCoupons(Request req) {
        String uid = req.uid();
        int claimed = 0;
        for (String id : req.str("coupons_ids").split(",")) {
            JsonObject c = req.db.find("coupons", "cou_id", id.trim());
            if (c == null || holds(req, uid, id.trim()) || Store.i(c, "live_num", 0) <= 0) continue;
            c.addProperty("live_num", Store.i(c, "live_num", 0) - 1);
            req.db.insert("user_coupons", "id", obj("user_id", uid, "cou_id", id.trim(), "status", 0, "get_time", now()));
            claimed++;
        }
        if (claimed == 0) throw new Fail("您已领取过或优惠券已领完");
        return null;
    }

    private static boolean holds(Request req, String uid, String couId) {
        return req.db.find("user_coupons", h -> Store.eq(h, "user_id", uid) && Store.eq(h, "cou_id", couId)) != null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
