package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/**
 * Part H: employee purchase (ng_goods, ng_activities, ng_carts, ng_stores, ng_orders; staff in
 * ng_employees / ng_staff) and promoter tools (distributors, promo_coupons, promote_users).
 */
public final class PartH {
    private PartH() {
    }

    public static void register(Routes r) {
        r.on("nei_gou/isOpen", req -> Store.pick(req.db.first("ng_config"), "isOpen", "isDistribution"));
        r.on("nei_gou/isAuthentication", req -> obj("isAuthentication",
                req.db.find("ng_staff", "user_id", req.uid()) == null ? "0" : "1"));
        // PurchaseVerifyPresenter: name, job_code, id_card must match one employee record
        r.on("nei_gou/becomeCompanyStaff", req -> {
            String uid = req.uid();
            if (employee(req, o -> Store.eq(o, "id_card", req.str("id_card").toUpperCase())) == null) throw new Fail("员工信息不匹配");
            if (req.db.find("ng_staff", "user_id", uid) == null) req.db.insert("ng_staff", null, obj("user_id", uid));
            return null;
        });
        r.on("ng_home/getSearchRecord", req -> obj("searchRecord", Store.array(req.user == null ? List.of()
                : req.db.where("ng_search_records", "user_id", req.uid())), "searchFind", Store.array(req.db.all("ng_hot_words"))));
        r.on("ng_home/clearSearchKeywrods", req -> {
            req.db.remove("ng_search_records", o -> Store.eq(o, "user_id", req.uid()));
            return null;
        });
        r.on("ng_home/showHome", req -> obj("banners", Store.array(req.db.all("ng_banners"))));
        r.on("ng_home/showHomeActivity", req -> Store.array(req.db.all("ng_ads")));
        // [{recommend_id, list}] per promotion shown on the home page: 1 a discount row, 2 a special row
        r.on("ng_home/homeActivityGoodsList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : req.db.list("ng_activities", a -> a.has("recommend_id"))) {
                out.add(obj("recommend_id", s(a, "recommend_id"), "list", Store.array(goodsOf(req, g -> Store.eq(g, "activeId", s(a, "activeId"))))));
            }
            return out;
        });
        // type 3 home, 4 cart, 5 empty list: the best sellers in stock
        r.on("ng_home/recommend", req -> Store.array(Store.page(sorted(goodsOf(req, g -> Store.i(g, "stock", 0) > 0), "2"), 1, 6)));
        // SearchDrugBean suggestions: one per generic name and brand among the matching goods
        r.on("ng_goods/searchResult", req -> {
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject g : req.db.list("ng_goods", g -> matches(g, req.str("keyWord")))) {
                out.putIfAbsent(s(g, "generic_id") + "-" + s(g, "brand_id"), obj("name", s(g, "generic_name") + "(" + s(g, "brand_name") + ")",
                        "generic_name", s(g, "generic_name"), "generic_id", s(g, "generic_id"), "brand_id", s(g, "brand_id"), "brand_name", s(g, "brand_name")));
            }
            return out.values();
        });
        r.on("ng_goods/showProductListBySearch", req -> {
            String kw = req.str("keyword");
            if (!kw.isEmpty() && req.user != null && req.db.find("ng_search_records", o -> Store.eq(o, "user_id", req.uid()) && Store.eq(o, "title", kw)) == null) {
                req.db.insert("ng_search_records", "id", obj("user_id", req.uid(), "title", kw));
            }
            return productList(req, g -> matches(g, kw) && (!req.has("checkGenericId") || Store.eq(g, "generic_id", req.str("checkGenericId")))
                    && (!req.has("checkBrandId") || Store.eq(g, "brand_id", req.str("checkBrandId"))), "");
        });
        r.on("ng_goods/showProductListByType", req -> productList(req, g -> "0".equals(req.str("smallTypeId")) || Store.eq(g, "type_id", req.str("smallTypeId")), ""));
        r.on("ng_goods/showActivityList", req -> {
            JsonObject act = req.db.find("ng_activities", "activeId", req.str("activeId"));
            return productList(req, g -> matches(g, req.str("keyword")) && (act == null ? !"0".equals(s(g, "activeId"))
                    : Store.eq(g, "activeId", s(act, "activeId"))), act == null ? "" : s(act, "activeDesc"));
        });
        // ProductPromotionsSumBean: the user's cart total in one promotion and how far it is from the threshold
        r.on("ng_goods/cartOfExchangeStatus", req -> {
            JsonObject act = req.db.need("ng_activities", "activeId", req.str("activeId"), "活动不存在");
            double sum = 0;
            for (JsonObject c : req.db.where("ng_carts", "user_id", req.uid())) {
                JsonObject g = req.db.find("ng_goods", "productid", s(c, "commodityID"));
                if (g != null && Store.eq(g, "activeId", s(act, "activeId"))) sum += num(g, "price") * Store.i(c, "commodityQuantity", 0);
            }
            double man = num(act, "man");
            return obj("subtotal", money(sum), "meetConditions", sum >= man ? "1" : "0", "msg", man <= 0 ? s(act, "dsc")
                    : sum >= man ? "已满" + money(man) + "元，立减" + money(num(act, "jian")) + "元" : "再买" + money(man - sum) + "元可减" + money(num(act, "jian")) + "元");
        });
        r.on("ng_goods/goodsDetail", PartH::goodsDetail);
        // commodityInfo: [{commodityID, commodityQuantity}]
        r.on("ng_cart/AddtoShoppingCart", req -> {
            String uid = req.uid();
            for (JsonElement e : items(req)) {
                JsonObject i = e.getAsJsonObject();
                JsonObject g = req.db.need("ng_goods", "productid", s(i, "commodityID"), "商品不存在");
                if (Store.i(g, "stock", 0) <= 0) throw new Fail("该商品暂时无货");
                JsonObject c = cartRow(req, uid, s(g, "productid"));
                int qty = Store.i(i, "commodityQuantity", 1) + (c == null ? 0 : Store.i(c, "commodityQuantity", 0));
                if (c == null) req.db.insert("ng_carts", "id", obj("user_id", uid, "commodityID", s(g, "productid"), "commodityQuantity", qty, "isSelectGoods", 1));
                else c.addProperty("commodityQuantity", Math.min(qty, Store.i(g, "stock", 0)));
            }
            return null;
        });
        r.on("ng_cart/cartList", PartH::cartList);
        r.on("ng_cart/selectCartState", req -> {
            for (String id : req.str("commodityID").split(",")) {
                JsonObject c = cartRow(req, req.uid(), id.trim());
                JsonObject g = c == null ? null : req.db.find("ng_goods", "productid", id.trim());
                if (g != null) c.addProperty("isSelectGoods", "1".equals(req.str("type")) && Store.i(g, "stock", 0) > 0 ? 1 : 0);
            }
            return null;
        });
        r.on("ng_cart/compileCommodityQuantity", req -> {
            JsonObject c = cartRow(req, req.uid(), req.str("commodityID"));
            if (c == null) throw new Fail("购物车中没有该商品");
            int qty = req.intv("quantity", 0);
            if (qty < 1) throw new Fail("数量不正确");
            if (qty > Store.i(req.db.find("ng_goods", "productid", req.str("commodityID")), "stock", 0)) throw new Fail("库存不足");
            c.addProperty("commodityQuantity", qty);
            return null;
        });
        r.on("ng_cart/deleteCommodity", req -> {
            List<String> ids = Arrays.asList(req.str("commodityID").split(","));
            if (req.db.remove("ng_carts", c -> Store.eq(c, "user_id", req.uid()) && ids.contains(s(c, "commodityID"))) == 0) throw new Fail("购物车中没有该商品");
            return null;
        });
        r.on("ng_offline_store/listAll", req -> {
            String kw = req.str("keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : req.db.list("ng_stores", st -> s(st, "storeName").contains(kw) || s(st, "storeAddress").contains(kw))) {
                JsonObject o = st.deepCopy();
                o.addProperty("distance", String.format("%.2f", km(req, st)));
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
            return Store.page(out, req.intv("pageindex", 1), req.intv("pagesize", 10));
        });
        r.on("ng_place_an_order/preOrderInfoPickup", PartH::preOrder);
        r.on("ng_place_an_order/submitOrder", PartH::submitOrder);
        r.on("ng_order/orderList", req -> {
            String kw = req.str("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : req.db.where("ng_orders", "user_id", req.uid())) {
                if (!"0".equals(req.str("status")) && req.has("status") && !Store.eq(o, "status", req.str("status"))) continue;
                if (!(s(o, "orderNumber") + s(o, "shop_name") + s(o, "goods")).contains(kw)) continue;
                JsonObject e = Store.pick(o, "order_id", "status", "shop_name", "goods_amount", "discount", "money");
                JsonArray list = new JsonArray();
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    JsonObject p = req.db.find("ng_goods", "productid", s(g.getAsJsonObject(), "goods_id"));
                    JsonObject l = g.getAsJsonObject().deepCopy();
                    l.addProperty("goodsID", s(l, "goods_id"));
                    if (p != null) for (String f : new String[]{"specification", "isPrescription", "factory_name", "symptom_name"}) l.add(f, p.get(f));
                    list.add(l);
                }
                e.add("list", list);
                e.addProperty("goodsNum", String.valueOf(list.size()));
                out.add(0, e);
            }
            return Store.page(out, req.intv("pageindex", 1), req.intv("pagesize", 10));
        });
        r.on("ng_order/details", req -> {
            JsonObject o = req.db.find("ng_orders", x -> Store.eq(x, "order_id", req.str("order_id")) && Store.eq(x, "user_id", req.uid()));
            if (o == null) throw new Fail("订单不存在");
            JsonObject d = Store.pick(o, "status", "shop_name", "shop_address", "shop_phone", "shopLatitude", "shopLongitude", "msg",
                    "self_take_time", "order_time", "orderNumber", "nv_payee", "discount", "discountsAmount");
            d.add("payMoney", o.get("money"));
            d.add("goodList", o.get("goods"));
            return d;
        });
        registerPromote(r);
    }

    private static void registerPromote(Routes r) {
        r.on("distribution/isDistributor", req -> {
            JsonObject d = req.db.find("distributors", "user_id", req.uid());
            return obj("isDistributor", Store.i(d, "isDistributor", 0), "status", Store.i(d, "status", 0));
        });
        // PromoteVerifyPresenter: job_code, name of an employee; the user becomes a staff promoter
        r.on("distribution/isCompanyStaff", req -> {
            String uid = req.uid();
            JsonObject emp = employee(req, o -> true);
            if (emp == null) throw new Fail("工号与姓名不匹配");
            req.db.remove("distributors", d -> Store.eq(d, "user_id", uid));
            req.db.insert("distributors", null, obj("user_id", uid, "isDistributor", 1, "status", 1, "trade_mark", "TR" + s(emp, "job_code"),
                    "name", s(emp, "name"), "shop_name", s(emp, "shop_name"), "is_shopowner", "0", "oa_id", s(emp, "job_code"), "distribution_type", "1", "commission", "0.00"));
            return null;
        });
        r.on("distribution/distributionDetail", req -> {
            JsonObject d = distributor(req);
            List<JsonObject> users = req.db.where("promote_users", "owner", req.uid());
            long today = since(LocalDate.now()), month = since(LocalDate.now().withDayOfMonth(1));
            List<JsonObject> coupons = myCoupons(req);
            // a shop owner's shop: its promoters' (distributors of the shop) registrations and paid orders, as distribution/storeUserList counts them
            JsonArray shops = new JsonArray();
            if (Store.eq(d, "is_shopowner", "1")) {
                List<String> staff = req.db.where("distributors", "shop_name", s(d, "shop_name")).stream().map(x -> s(x, "user_id")).toList();
                List<JsonObject> regs = req.db.list("promote_users", u -> staff.contains(s(u, "owner"))), paid = req.db.list("promote_orders", o -> staff.contains(s(o, "owner")));
                shops.add(obj("name", s(d, "shop_name"), "data", obj("registerNumberAll", count(regs, 0, false), "monthRegisterNumberAll", count(regs, month, false),
                        "orderNumberAll", String.valueOf(paid.size()), "monthOrderNumberAll", String.valueOf(paid.stream().filter(o -> Store.l(o, "pay_time", 0) >= month).count()),
                        "isMainPosition", 1, "oa_id", s(d, "oa_id"))));
            }
            return obj("userinfo", Store.pick(d, "oa_id", "distribution_type", "is_shopowner", "name", "trade_mark", "shop_name"),
                    "time", LocalDate.now().toString(), "coupon", Store.array(coupons), "shopowner", shops,
                    "detail", obj("all_extension", String.valueOf(users.size()), "today_extension", count(users, today, false),
                            "monthRegisterNumber", count(users, month, false), "allOrderNumber", count(users, 0, true),
                            "todayOrderNumber", count(users, today, true), "monthOrderNumber", count(users, month, true),
                            "coupon", String.valueOf(coupons.size()), "all_commission", s(d, "commission")));
        });
        r.on("distribution/allMyCoupon", req -> {
            distributor(req);
            return Store.page(myCoupons(req), req.intv("pageindex", 1), req.intv("pagesize", 10));
        });
        // {allUser:[{mobile, reg_time}]}: the users this promoter brought in, by keyword and term (today/month)
        if (!r.has("distribution/myExtensionMobile")) r.on("distribution/myExtensionMobile", req -> {
            long from = "today".equals(req.str("term")) ? since(LocalDate.now()) : "month".equals(req.str("term")) ? since(LocalDate.now().withDayOfMonth(1)) : 0;
            List<JsonObject> users = req.db.list("promote_users", u -> Store.eq(u, "owner", req.uid())
                    && s(u, "mobile").contains(req.str("keyword")) && Store.l(u, "reg_time", 0) >= from);
            users.sort(Comparator.comparingLong(u -> -Store.l(u, "reg_time", 0)));
            return obj("allUser", Store.array(Store.page(users.stream().map(u -> PartE.dated(u, "reg_time")).toList(), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        });
        r.on("distribution/searchUsers", req -> {
            req.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : req.db.list("users", u -> s(u, "tel").contains(req.str("keyword")))) out.add(obj("mobile", s(u, "tel")));
            return Store.page(out, 1, 10);
        });
        // PromoteGivePresenter: mobile, uc_id, type (1 my promoted users, 2 any user)
        r.on("distribution/couponSend", req -> {
            JsonObject c = req.db.find("promo_coupons", o -> Store.eq(o, "uc_id", req.str("uc_id")) && Store.eq(o, "owner", req.uid()) && s(o, "given_to").isEmpty());
            if (c == null) throw new Fail("优惠券不存在或已转赠");
            String mobile = req.str("mobile");
            if (req.db.find("users", "tel", mobile) == null) throw new Fail("该手机号未注册");
            if ("1".equals(req.str("type")) && req.db.find("promote_users", u -> Store.eq(u, "owner", req.uid()) && Store.eq(u, "mobile", mobile)) == null) {
                throw new Fail("该用户不是您推广的用户");
            }
            c.addProperty("given_to", mobile);
            return obj("allUser", new JsonArray());
        });
        r.on("distribution/myCode", req -> {
            String code = s(distributor(req), "trade_mark");
            return obj("code", code, "url", "https://m.example/register?distribution_code=" + code, "shareUrl", "https://m.example/share?distribution_code=" + code,
                    "title", "注册领好礼", "content", "扫码注册示例大药房", "img_url", "");
        });
    }

    /** The employee record whose job_code and name match the request and that passes the extra test. */
    private static JsonObject employee(Request req, Predicate<JsonObject> also) {
        return req.db.find("ng_employees", o -> Store.eq(o, "job_code", req.str("job_code")) && Store.eq(o, "name", req.str("name")) && also.test(o));
    }

    private static JsonObject distributor(Request req) {
        JsonObject d = req.db.find("distributors", x -> Store.eq(x, "user_id", req.uid()) && Store.i(x, "isDistributor", 0) > 0);
        if (d == null) throw new Fail("您还不是推广员");
        return d;
    }

    private static List<JsonObject> myCoupons(Request req) {
        return req.db.list("promo_coupons", c -> Store.eq(c, "owner", req.uid()) && s(c, "given_to").isEmpty());
    }

    private static String count(List<JsonObject> users, long from, boolean orders) {
        int n = 0;
        for (JsonObject u : users) if (Store.l(u, "reg_time", 0) >= from) n += orders ? Store.i(u, "order_num", 0) : 1;
        return String.valueOf(n);
    }

    private static long since(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static boolean matches(JsonObject g, String kw) {
        return (s(g, "prouductName") + s(g, "generic_name") + s(g, "brand_name") + s(g, "symptom_name")).contains(kw);
    }

    /** Goods that pass the filter, each with its promotion's tag (eventType, eventTypeId). */
    private static List<JsonObject> goodsOf(Request req, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : req.db.list("ng_goods", filter)) {
            JsonObject o = g.deepCopy();
            JsonObject a = req.db.find("ng_activities", "activeId", s(g, "activeId"));
            o.addProperty("eventType", a == null ? "" : s(a, "eventType"));
            o.addProperty("eventTypeId", a == null ? "0" : s(a, "eventTypeId"));
            o.addProperty("isStock", Store.i(g, "stock", 0) > 0 ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** screenBigType: 1 as stored, 2 sales, 3 price high to low, 4 price low to high, 5 evaluations. */
    private static List<JsonObject> sorted(List<JsonObject> goods, String sort) {
        Comparator<JsonObject> c = switch (sort) {
            case "2" -> Comparator.comparingInt(g -> -Store.i(g, "sales", 0));
            case "3" -> Comparator.comparingDouble(g -> -num(g, "price"));
            case "4" -> Comparator.comparingDouble(g -> num(g, "price"));
            case "5" -> Comparator.comparingInt(g -> -Store.i(g, "evaluateCount", 0));
            default -> null;
        };
        if (c != null) goods.sort(c);
        return goods;
    }

    /** ProductListBean {goods, condition, activeDesc}: the drawer's filters, price range, sort and page. */
    private static Object productList(Request req, Predicate<JsonObject> base, String activeDesc) {
        List<JsonObject> all = goodsOf(req, base);
        JsonArray condition = new JsonArray();
        condition.add(obj("name", "isPrescription", "name_ch", "处方药", "list", Store.array(List.of(obj("id", "1", "name", "处方药"), obj("id", "0", "name", "非处方药")))));
        condition.add(group(all, "品牌", "brand_id", "brand_name"));
        condition.add(group(all, "药品剂型", "dosage_id", "dosage"));
        condition.add(group(all, "适合人群", "person_id", "person"));
        double low = req.has("lowPrice") ? num(req.data, "lowPrice") : 0, top = req.has("topPrice") ? num(req.data, "topPrice") : Double.MAX_VALUE;
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : all) {
            if (in(req, "isPrescription", g, "isPrescription") && in(req, "brandId", g, "brand_id") && in(req, "medicinetypename", g, "dosage_id")
                    && in(req, "personId", g, "person_id") && num(g, "price") >= low && num(g, "price") <= top) {
                goods.add(g);
            }
        }
        sorted(goods, req.str("screenBigType"));
        return obj("goods", Store.array(Store.page(goods, req.intv("pageindex", 1), req.intv("pagesize", 10))), "condition", condition, "activeDesc", activeDesc);
    }

    /** An empty param (or brandId/personId "0") lets every item through; else the field must be one of its comma-separated values. */
    private static boolean in(Request req, String param, JsonObject g, String field) {
        return !req.has(param) || "0".equals(req.str(param)) && param.endsWith("Id") || Arrays.asList(req.str(param).split(",")).contains(s(g, field));
    }

    private static JsonObject group(List<JsonObject> goods, String nameCh, String idField, String nameField) {
        Map<String, JsonObject> list = new LinkedHashMap<>();
        for (JsonObject g : goods) list.putIfAbsent(s(g, idField), obj("id", s(g, idField), "name", s(g, nameField)));
        return obj("name", idField, "name_ch", nameCh, "list", Store.array(new ArrayList<>(list.values())));
    }

    private static Object goodsDetail(Request req) {
        JsonObject g = req.db.need("ng_goods", "productid", req.str("goodsId"), "商品不存在");
        JsonObject a = req.db.find("ng_activities", "activeId", s(g, "activeId"));
        JsonArray pics = new JsonArray();
        pics.add(s(g, "productImage"));
        return obj("goodsId", s(g, "productid"), "goodsName", s(g, "prouductName"), "goodsType", "1".equals(s(g, "isPrescription")) ? "1" : "2",
                "shopPrice", s(g, "price"), "marketPrice", s(g, "originalPrice"), "inventory", s(g, "stock"), "goodsGallery", pics, "goodsDetail", pics,
                "goodsDesc", s(g, "goodsDesc"), "factoryName", s(g, "factory_name"), "specification", s(g, "specification"),
                "goodTipsType", a == null ? "" : s(a, "eventTypeId"), "goodsAcDes", a == null ? "" : s(a, "dsc"), "actId", s(g, "activeId"),
                "instructions", Store.array(List.of(obj("title", "用法用量", "value", s(g, "usage")), obj("title", "规格", "value", s(g, "specification")))));
    }

    private static JsonObject cartRow(Request req, String uid, String goodsId) {
        return req.db.find("ng_carts", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "commodityID", goodsId));
    }

    private static JsonArray items(Request req) {
        if (!req.has("commodityInfo")) throw new Fail("请选择商品");
        return JsonParser.parseString(req.str("commodityInfo")).getAsJsonArray();
    }

    /** ShoppingTrolleyEntity: the rows, and the selected rows' totals less each promotion's reduction. */
    private static Object cartList(Request req) {
        JsonArray rows = new JsonArray();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject c : req.db.where("ng_carts", "user_id", req.uid())) {
            JsonObject g = req.db.find("ng_goods", "productid", s(c, "commodityID"));
            if (g == null) continue;
            JsonObject a = req.db.find("ng_activities", "activeId", s(g, "activeId"));
            rows.add(obj("commodityID", s(g, "productid"), "commodityTitle", s(g, "prouductName"), "commodityPicture", s(g, "productImage"),
                    "commodityMoney", s(g, "price"), "commodityQuantity", Store.i(c, "commodityQuantity", 1), "commoditySpecification", s(g, "specification"),
                    "commodityInventoryQuantity", Store.i(g, "stock", 0), "isPrescription", Store.i(g, "isPrescription", 0),
                    "isSelectGoods", Store.i(g, "stock", 0) > 0 ? Store.i(c, "isSelectGoods", 0) : 0, "activeId", s(g, "activeId"),
                    "eventTypeId", a == null ? 0 : Store.i(a, "eventTypeId", 0), "eventType", a == null ? "" : s(a, "eventType"),
                    "dsc", a == null ? "" : s(a, "dsc"), "btnDsc", a == null ? "" : "去凑单"));
            if (Store.i(c, "isSelectGoods", 0) == 1 && Store.i(g, "stock", 0) > 0) chosen.add(obj("id", s(g, "productid"), "qty", Store.i(c, "commodityQuantity", 1)));
        }
        JsonObject q = quote(req, chosen);
        JsonObject st = req.db.first("ng_stores");
        return obj("goodsInfo", rows, "totalmoney", s(q, "totalMoney"), "originalPrice", s(q, "original"), "totalnum", s(q, "num"),
                "storeName", s(st, "storeName"), "storeID", s(st, "storeID"));
    }

    /** Prices the lines [{id, qty}]: goodsList, totals, and the 满减 each reached promotion takes off. */
    private static JsonObject quote(Request req, List<JsonObject> lines) {
        JsonArray goods = new JsonArray();
        Map<String, Double> perAct = new LinkedHashMap<>();
        double total = 0, original = 0;
        int num = 0;
        for (JsonObject l : lines) {
            JsonObject g = req.db.need("ng_goods", "productid", s(l, "id"), "商品不存在");
            int qty = Store.i(l, "qty", 1);
            JsonObject a = req.db.find("ng_activities", "activeId", s(g, "activeId"));
            goods.add(obj("goodsId", s(g, "productid"), "title", s(g, "prouductName"), "img", s(g, "productImage"), "price", s(g, "price"),
                    "marketPrice", s(g, "originalPrice"), "specifications", s(g, "specification"), "quantity", qty, "isPrescription", Store.i(g, "isPrescription", 0),
                    "activeId", s(g, "activeId"), "eventTypeId", a == null ? 0 : Store.i(a, "eventTypeId", 0), "eventType", a == null ? "" : s(a, "eventType"), "dsc", a == null ? "" : s(a, "dsc")));
            total += num(g, "price") * qty;
            original += num(g, "originalPrice") * qty;
            num += qty;
            if (a != null) perAct.merge(s(a, "activeId"), num(g, "price") * qty, Double::sum);
        }
        JsonArray discounts = new JsonArray();
        double off = 0;
        for (Map.Entry<String, Double> e : perAct.entrySet()) {
            JsonObject a = req.db.find("ng_activities", "activeId", e.getKey());
            if (num(a, "jian") > 0 && e.getValue() >= num(a, "man")) {
                off += num(a, "jian");
                discounts.add(obj("activeId", e.getKey(), "eventTypeId", Store.i(a, "eventTypeId", 0), "tag", s(a, "eventType"), "dsc", s(a, "dsc"), "amount", money(num(a, "jian"))));
            }
        }
        return obj("goodsList", goods, "totalMoney", money(total - off), "original", money(original), "goodsAmount", money(total),
                "preferentialMoney", money(off), "discountsAmount", discounts, "num", String.valueOf(num));
    }

    private static List<JsonObject> lines(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items(req)) out.add(obj("id", s(e.getAsJsonObject(), "commodityID"), "qty", Store.i(e.getAsJsonObject(), "commodityQuantity", 1)));
        return out;
    }

    /** OrderInfoPickup for commodityInfo at the store osSn (the nearest store when none is chosen). */
    private static Object preOrder(Request req) {
        req.requireUser();
        JsonObject q = quote(req, lines(req));
        JsonObject st = req.has("osSn") ? req.db.need("ng_stores", "storeID", req.str("osSn"), "门店不存在")
                : req.db.list("ng_stores", x -> true).stream().min(Comparator.comparingDouble(x -> km(req, x))).orElse(null);
        q.add("shop_info", st);
        return q;
    }

    private static Object submitOrder(Request req) {
        JsonObject u = req.requireUser();
        JsonObject sent = req.db.find("sms_codes", "mobile", s(u, "tel"));
        if (sent == null || !s(sent, "code").equals(req.str("verificationCode"))) throw new Fail("验证码错误");
        JsonObject st = req.db.need("ng_stores", "storeID", req.str("os_sn"), "请选择取货门店");
        if (!req.str("reserve_mobile").matches("1\\d{10}")) throw new Fail("请填写正确的预留电话");
        List<JsonObject> lines = lines(req);
        JsonObject q = quote(req, lines);
        for (JsonObject l : lines) {
            JsonObject g = req.db.find("ng_goods", "productid", s(l, "id"));
            if (Store.i(g, "stock", 0) < Store.i(l, "qty", 1)) throw new Fail(s(g, "prouductName") + "库存不足");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject p = req.db.find("ng_goods", "productid", s(g, "goodsId"));
            p.addProperty("stock", Store.i(p, "stock", 0) - Store.i(g, "quantity", 1));
            goods.add(obj("goods_id", s(g, "goodsId"), "goods_name", s(g, "title"), "goods_number", s(g, "quantity"), "goods_price", s(g, "price"),
                    "pic", s(g, "img"), "isPrescription", g.get("isPrescription"), "activeId", s(g, "activeId"), "eventTypeId", g.get("eventTypeId")));
        }
        if ("1".equals(req.str("shoppingCartOrder"))) {
            req.db.remove("ng_carts", c -> Store.eq(c, "user_id", s(u, "uid")) && Store.i(c, "isSelectGoods", 0) == 1
                    && lines.stream().anyMatch(l -> Store.eq(l, "id", s(c, "commodityID"))));
        }
        String[] hm = req.str("pickup_time").split(":");
        long take = LocalDate.now().atTime(LocalTime.of(Integer.parseInt(hm[0]) % 24, Integer.parseInt(hm[1]))).atZone(ZoneId.systemDefault()).toEpochSecond();
        long now = System.currentTimeMillis() / 1000;
        JsonObject invoice = req.db.find("invoices", "invoiceID", req.str("invoiceID"));
        JsonObject o = req.db.insert("ng_orders", "order_id", obj("orderNumber", "NG" + now, "user_id", s(u, "uid"), "status", 1,
                "shop_name", s(st, "storeName"), "shop_address", s(st, "storeAddress"), "shop_phone", s(st, "phone"),
                "shopLatitude", s(st, "latitude"), "shopLongitude", s(st, "longitude"), "msg", req.str("orderRemark"), "reserve_mobile", req.str("reserve_mobile"),
                "self_take_time", take + 60 < now ? take + 86400 : take, "order_time", now, "nv_payee", invoice == null ? "" : s(invoice, "title"),
                "goods", goods, "goods_amount", s(q, "goodsAmount"), "discount", s(q, "preferentialMoney"), "money", s(q, "totalMoney"), "discountsAmount", q.get("discountsAmount")));
        return obj("orderID", s(o, "order_id"));
    }

    /** Straight-line distance in km from the caller's latitude/longitude to a store. */
    private static double km(Request req, JsonObject st) {
        double la1 = Math.toRadians(num(req.data, "latitude")), la2 = Math.toRadians(num(st, "latitude"));
        double dl = Math.toRadians(num(st, "longitude") - num(req.data, "longitude"));
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl);
        return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
    }

    private static double num(JsonObject o, String f) {
        try {
            return Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
