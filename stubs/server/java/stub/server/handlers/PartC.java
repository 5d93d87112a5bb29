package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * Part C: product lists, detail, comments, collect, coupons, points goods, promotions. Goods live in
 * "goods" (goods_type 1 O2O, 2 B2C; drug 1 Rx, 2 OTC), filter names in "goods_filters", flash sales
 * in "spikes", promotions in "activities" (their goods carry activeId), points goods in
 * "point_goods", reviews in "evaluations", favourites in "collections" {user_id, goodsId}.
 */
public final class PartC {
    /** Filter groups: the condition's name_ch, the goods field it reads, the request param. */
    private static final String[][] GROUPS = {{"处方药", "drug", "isPrescription"}, {"品牌", "brandId", "brandId"},
            {"药品剂型", "formId", "medicinetypename"}, {"适合人群", "personId", "personId"}};

    private PartC() {
    }

    public static void register(Routes r) {
        r.on("Type/showProductListByType", PartC::productList);
        r.on("Type/showProductListBySearch", PartC::productList);
        r.on("type/showActivityList", PartC::productList);
        r.on("Type/showProductBySearch", PartC::searchProducts);
        r.on("Type/spinkListShow", req -> {
            JsonArray out = new JsonArray();
            for (String st : new String[]{"1", "2", "3"}) out.add(obj("state", st, "show", req.db.where("spikes", "state", st).isEmpty() ? "0" : "1"));
            return out;
        });
        r.on("Type/showProductListBySeckill", PartC::spikeList);
        r.on("goods/goods_detail", PartC::detail);
        // ProductDetailComposeBean: no goods here is sold as a set of alternatives
        r.on("goods/packList", req -> obj("price_min", "", "price_max", "", "list", new JsonArray()));
        r.on("mine/productEvaluation", PartC::comments);
        r.on("goods/recommendList", req -> {
            JsonObject g = goods(req, req.str("goodsId"));
            return Store.array(map(req, req.db.list("goods", o -> !Store.eq(o, "goodsId", s(g, "goodsId"))
                    && Store.eq(o, "goods_type", s(g, "goods_type"))), PartC::listItem));
        });
        r.on("goods/goods_point", req -> pointGoods(req.db.need("point_goods", "goodsId", req.str("goodsId"), "商品不存在")));
        r.on("goods/showReplaceList", PartC::swapList);
        r.on("goods/cartOfExchangeStatus", PartC::promotionSum);
        // Redeems nums of a points product: the user's points go down, the order is recorded.
        r.on("cart/integralSubmitOrder", req -> {
            JsonObject u = req.requireUser(), p = req.db.need("point_goods", "goodsId", req.str("goodsId"), "商品不存在");
            int nums = req.intv("nums", 0), cost = nums * Store.i(p, "score", 0), stock = Store.i(p, "inventory", 0);
            if (nums < 1) throw new Fail("请选择兑换数量");
            if (nums > stock) throw new Fail("库存不足");
            if (Store.i(u, "memberScore", 0) < cost) throw new Fail("您的积分不足");
            u.addProperty("memberScore", String.valueOf(Store.i(u, "memberScore", 0) - cost));
            p.addProperty("inventory", stock - nums);
            long now = System.currentTimeMillis() / 1000;
            JsonArray goods = new JsonArray();
            goods.add(obj("goods_id", s(p, "goodsId"), "goods_name", s(p, "name"), "goods_img", s(p, "image"), "goods_type", 1,
                    "price", "0", "integral", s(p, "score"), "goods_number", nums));
            // as part G keeps points orders: status 5 paid and waiting to be sent
            return req.db.insert("points_orders", "order_id", obj("order_sn", "JF" + now + req.uid(), "user_id", req.uid(), "status", 5,
                    "after_sale_status", 0, "create_time", now, "pay_type", "积分", "total_amount", "0", "total_integral", String.valueOf(cost), "goods", goods));
        });
        // Paths other parts call too: these stand until a part registers its own.
        r.fallback("cart/AddtoShoppingCart", PartC::addToCart);
        r.fallback("cart/getCoupons", PartC::claimCoupon);
        r.fallback("goods/updateReplaceGoods", PartC::pickSwap);
        r.fallback("home/recommend", req -> Store.array(map(req, topSellers(req), (q, g) -> obj("id", s(g, "goodsId"),
                "image", s(g, "image"), "title", s(g, "name"), "isPrescription", rx(g), "isStock", stock(g),
                "specification", s(g, "specification"), "sellPrice", s(g, "price"), "commitNum", reviews(q, g).size(), "goodsRate", goodRate(q, g)))));
    }

    // ---- lists ----

    /** Whether the goods are in the category id (a small type, or a big type's small types); "0": all. */
    private static boolean inType(Request req, JsonObject g, String id) {
        return id.equals("0") || Store.eq(g, "typeId", id)
                || s(req.db.find("small_types", "smallTypeId", s(g, "typeId")), "typeId").equals(id);
    }

    /** ProductListBean: a filtered, sorted page of goods and the filter groups the matches offer. */
    private static Object productList(Request req) {
        String kw = req.str("keyword"), type = req.has("search_type") ? req.str("search_type") : req.str("is_all");
        if (req.path.equals("type/showActivityList")) type = req.str("type");
        String b2c = type, symptom = s(req.db.find("symptoms", "symptom_id", req.str("selectSymptomId")), "symptom_name");
        Predicate<JsonObject> base = g -> (!b2c.equals("1") && !b2c.equals("2") || Store.eq(g, "goods_type", b2c))
                && (kw.isEmpty() || (s(g, "name") + s(g, "symptom") + filterName(req, "品牌", s(g, "brandId"))).contains(kw))
                && (!req.has("smallTypeId") || inType(req, g, req.str("smallTypeId")))
                && (!req.has("selectSymptomId") || !symptom.isEmpty() && Arrays.asList(s(g, "symptom").split(",")).contains(symptom))
                // the promotion list's activeId is its promotion; a list search's is the category it was started from
                && (!req.has("activeId") || (req.path.equals("type/showActivityList") ? Store.eq(g, "activeId", req.str("activeId"))
                    : inType(req, g, req.str("activeId"))))
                && (!req.has("selectBrandId") || Store.eq(g, "brandId", req.str("selectBrandId")))
                && (!req.has("checkBrandId") || Store.eq(g, "brandId", req.str("checkBrandId")))
                && (!req.has("checkGenericId") || Store.eq(g, "name", s(req.db.find("goods", "goodsId", req.str("checkGenericId")), "name")));
        List<JsonObject> matches = req.db.list("goods", base);
        List<JsonObject> chosen = new ArrayList<>();
        double low = num(req.str("lowPrice"), -1), top = num(req.str("topPrice"), Double.MAX_VALUE);
        for (JsonObject g : matches) {
            boolean ok = num(s(g, "price"), 0) >= low && num(s(g, "price"), 0) <= top;
            for (String[] grp : GROUPS) {
                List<String> ids = Arrays.asList(req.str(grp[2]).split(","));
                if (!req.str(grp[2]).replace("0", "").isEmpty() && !ids.contains(s(g, grp[1]))) ok = false;
            }
            if (ok) chosen.add(g);
        }
        sort(req, chosen, "price");
        JsonArray condition = new JsonArray();
        for (String[] grp : GROUPS) {
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject g : matches) {
                String id = s(g, grp[1]);
                if (!id.isEmpty() && !id.equals("0")) seen.put(id, obj("id", id, "name", filterName(req, grp[0], id)));
            }
            condition.add(obj("name", grp[2], "name_ch", grp[0], "list", Store.array(new ArrayList<>(seen.values()))));
        }
        JsonObject act = req.db.find("activities", "activeId", req.str("activeId"));
        return obj("goods", Store.array(map(req, Store.page(chosen, req.intv("pageindex", 1), req.intv("pagesize", 10)), PartC::listItem)),
                "condition", condition, "activeDesc", act == null ? "" : s(act, "desc"));
    }

    /** List<ResProductSreachEntity>: type 1 points goods, 5 group-buy goods, otherwise the goods of activity type; keyword filters. */
    private static Object searchProducts(Request req) {
        String kw = req.str("keyword"), type = req.str("type");
        boolean points = type.equals("1"), group = type.equals("5");
        List<JsonObject> found = points ? req.db.list("point_goods", p -> s(p, "name").contains(kw))
                : req.db.list("goods", g -> (group ? g.has("fightPrice") : Store.eq(g, "activeId", type)) && s(g, "name").contains(kw));
        sort(req, found, points ? "score" : "price");
        JsonArray out = new JsonArray();
        for (JsonObject g : found) {
            out.add(obj("productid", s(g, "goodsId"), "productImage", s(g, "image"), "prouductName", s(g, "name"),
                    "isTop", out.isEmpty(), "isPrescription", rx(g), "specification", s(g, "specification"),
                    "price", points ? s(g, "score") : group ? s(g, "fightPrice") : s(g, "price"), "originalPrice", s(g, "price"), "score", s(g, "score"),
                    "evaluateCount", reviews(req, g).size(), "goodEvaluate", goodRate(req, g), "fightNum", s(g, "fightNum"), "isStock", stock(g)));
        }
        return out;
    }

    /** screenBigType: 2 best sellers first, 3 dearest first, 4 cheapest first, 5 most reviewed first. */
    private static void sort(Request req, List<JsonObject> l, String price) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> num(s(g, price), 0));
        switch (req.str("screenBigType")) {
            case "2" -> l.sort(Comparator.comparingInt((JsonObject g) -> Store.i(g, "sales", 0)).reversed());
            case "3" -> l.sort(byPrice.reversed());
            case "4" -> l.sort(byPrice);
            case "5" -> l.sort(Comparator.comparingInt((JsonObject g) -> reviews(req, g).size()).reversed());
            default -> { }
        }
    }

    /** SpikeListBean: the flash-sale goods of spikeState; times are unix seconds, the countdown in seconds. */
    private static Object spikeList(Request req) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (JsonObject sp : req.db.where("spikes", "state", req.str("spikeState"))) {
            JsonObject g = goods(req, s(sp, "goodsId"));
            long start = now + Store.l(sp, "start", 0), end = now + Store.l(sp, "end", 0);
            out.add(obj("productid", s(g, "goodsId"), "productImage", s(g, "image"), "prouductName", s(g, "name"),
                    "isPrescription", rx(g), "spikePrice", s(sp, "spikePrice"), "price", s(g, "price"),
                    "specification", s(g, "specification"), "factory_name", s(g, "factory"), "spikeState", s(sp, "state"),
                    "spikeStartTime", String.valueOf(start), "spikeEndTime", String.valueOf(end),
                    "remainingEndTime", String.valueOf(Math.max(0, (start > now ? start : end) - now)),
                    "spikeNum", s(sp, "sold"), "spikeNumTotal", s(sp, "total"), "isTop", out.isEmpty()));
        }
        return obj("goods", out);
    }

    /** ProductListBean.GoodsBean, also read as RecommendDIY.Recommend. */
    private static JsonObject listItem(Request req, JsonObject g) {
        JsonObject act = req.db.find("activities", "activeId", s(g, "activeId"));
        JsonArray pref = new JsonArray();
        if (act != null) pref.add(s(act, "desc"));
        return obj("productid", s(g, "goodsId"), "productImage", s(g, "image"), "prouductName", s(g, "name"),
                "goods_type", s(g, "goods_type"), "goods_type_title", typeTitle(g), "is_fictitious", "0",
                "isPrescription", rx(g), "isPurchaseLimit", Store.i(g, "purchaseLimit", 0) > 0 ? "1" : "0",
                "isStock", stock(g), "specification", s(g, "specification"), "factory_name", s(g, "factory"),
                "price", s(g, "price"), "originalPrice", s(g, "marketPrice"), "preferentialList", pref,
                "symptom_name", s(g, "symptom"), "evaluateCount", reviews(req, g).size());
    }

    // ---- detail ----

    /** goods/goods_detail: ProductDetailBean; the older screen (it sends dimensionality) reads ProductDetailsEntity. */
    private static Object detail(Request req) {
        JsonObject g = req.has("goodsId") ? goods(req, req.str("goodsId")) : req.db.need("goods", "barcode", req.str("barcode"), "未找到该商品");
        String id = s(g, "goodsId"), uid = req.user == null ? "" : s(req.user, "uid");
        int collects = req.db.where("collections", "goodsId", id).size();
        boolean collected = req.db.find("collections", c -> Store.eq(c, "goodsId", id) && Store.eq(c, "user_id", uid)) != null;
        JsonArray gallery = new JsonArray(), coupons = new JsonArray(), specs = new JsonArray(), recommend = new JsonArray(), packs = new JsonArray();
        gallery.add(s(g, "image"));
        for (JsonObject c : req.db.all("coupons")) {
            boolean got = req.db.find("user_coupons", h -> Store.eq(h, "user_id", uid) && Store.eq(h, "cou_id", s(c, "cou_id"))) != null;
            coupons.add(obj("couponsID", s(c, "cou_id"), "isGet", got ? "1" : "0", "title", s(c, "cou_title"), "cou_title", s(c, "cou_title"),
                    "cou_desc", s(c, "cou_type"), "money", s(c, "cou_money"), "useMoney", s(c, "cou_man"),
                    "condition", "满" + s(c, "cou_man") + "可用", "date", "长期有效"));
        }
        for (JsonObject o : g.has("family") ? req.db.where("goods", "family", s(g, "family")) : List.of(g)) {
            specs.add(obj("goodsId", s(o, "goodsId"), "goodsName", s(o, "specification"), "img", s(o, "image"), "inventory", s(o, "inventory"),
                    "shopPrice", s(o, "price"), "specificationId", s(o, "goodsId"), "specificationName", s(o, "specification"),
                    "specificationImg", s(o, "image"), "specificationPrice", s(o, "price"), "choose", Store.eq(o, "goodsId", id)));
        }
        for (JsonObject o : req.db.list("goods", o -> Store.eq(o, "goods_type", s(g, "goods_type")) && !Store.eq(o, "goodsId", id))) {
            recommend.add(obj("goodsId", s(o, "goodsId"), "goodsName", s(o, "name"), "goodsImg", s(o, "image"), "shopPrice", s(o, "price"), "goodsPrice", s(o, "price")));
        }
        for (JsonObject p : req.db.all("packs")) {
            JsonArray items = new JsonArray();
            double old = 0;
            boolean has = false;
            for (JsonElement e : p.getAsJsonArray("goods")) {
                JsonObject o = goods(req, s(e.getAsJsonObject(), "goodsId"));
                has |= Store.eq(o, "goodsId", id);
                old += num(s(o, "price"), 0) * Store.i(e.getAsJsonObject(), "num", 1);
                items.add(obj("goodsId", s(o, "goodsId"), "name", s(o, "name"), "imgUrl", s(o, "image"), "price", s(o, "price"), "goodsNum", s(e.getAsJsonObject(), "num")));
            }
            if (has) packs.add(obj("packId", s(p, "packId"), "title", s(p, "title"), "packPrice", s(p, "packPrice"), "oldPrice", String.format("%.2f", old), "goods", items));
        }
        JsonObject spike = req.db.find("spikes", sp -> Store.eq(sp, "goodsId", id) && Store.eq(sp, "state", "1"));
        JsonObject act = req.db.find("activities", "activeId", s(g, "activeId"));
        JsonObject out = obj("goodsId", id, "goodsName", s(g, "name"), "goodsType", s(g, "drug"), "storeType", s(g, "goods_type"),
                "goods_type", s(g, "goods_type"), "inventory", s(g, "inventory"), "shopPrice", spike != null ? s(spike, "spikePrice") : s(g, "price"),
                "marketPrice", s(g, "marketPrice"), "start_price", "¥20", "delivery_fee", "¥5", "freight_info", "",
                "goodsGallery", gallery, "goods_video", "", "goodsDesc", s(g, "desc"), "goodsTag", new JsonArray(),
                "goodTipsType", spike != null ? "1" : act == null ? "" : s(act, "activeType"), "goodsAcDes", act == null ? "" : s(act, "desc"),
                "actId", s(g, "activeId"), "isCollect", collected ? "1" : "0", "collectNum", String.valueOf(collects),
                "isPurchaseLimit", Store.i(g, "purchaseLimit", 0) > 0 ? "1" : "0", "purchaseLimit", s(g, "purchaseLimit"),
                "is_fictitious", "0", "goods_type_title", typeTitle(g), "factoryName", s(g, "factory"), "isPrescription", rx(g),
                "specification", s(g, "specification"), "sales_volume", s(g, "sales"), "sales_volume_base", "0",
                "shareTitle", s(g, "name"), "shareContent", s(g, "desc"), "shareImage", s(g, "image"), "shareUrl", "https://example.invalid/goods/" + id,
                "coupons", coupons, "specifications", specs, "recommendGoods", recommend, "goodsImg", s(g, "image"),
                "instructions", Store.array(List.of(obj("title", "用法用量", "value", s(g, "usage")), obj("title", "生产企业", "value", s(g, "factory")))),
                "goodsActivity", obj("surplusTime", spike == null ? "" : String.valueOf(Store.l(spike, "end", 0)), "pack", packs));
        if (req.data.has("dimensionality")) {
            out.addProperty("goodsDetail", s(g, "desc"));
            out.add("comments", obj("commentNum", String.valueOf(reviews(req, g).size()), "commentGoodRate", goodRate(req, g), "commentTags", new JsonArray(),
                    "list", Store.array(map(req, reviews(req, g), PartC::review))));
        } else {
            out.add("goodsDetail", gallery);
            if (Store.eq(g, "goods_type", "1")) out.add("storeInfo", storeInfo(req));
        }
        return out;
    }

    private static JsonObject storeInfo(Request req) {
        JsonObject shop = req.db.first("shops");
        JsonArray imgs = new JsonArray();
        return obj("storeName", s(shop, "name"), "storeAddress", s(shop, "address"), "phone", s(shop, "tel"),
                "latitude", s(shop, "latitude"), "longitude", s(shop, "longitude"), "storeImg", imgs, "storeQualifications", imgs);
    }

    /** ProductCommentBean for the detail (it sends label), or a plain list for the older comment list. */
    private static Object comments(Request req) {
        JsonObject g = req.has("goodsId") ? goods(req, req.str("goodsId")) : req.db.need("goods", "barcode", req.str("goodsCode"), "商品不存在");
        List<JsonObject> all = reviews(req, g);
        if (!req.data.has("label")) return Store.array(map(req, Store.page(all, req.intv("pageindex", 1), req.intv("pagesize", 10)), PartC::review));
        List<JsonObject> chosen = req.has("label") ? all.stream().filter(e -> labels(e).contains(req.str("label"))).toList() : all;
        JsonArray labels = new JsonArray();
        labels.add(obj("name", "全部"));
        all.stream().flatMap(e -> labels(e).stream()).distinct().forEach(l -> labels.add(obj("name", l)));
        return obj("total", String.valueOf(chosen.size()), "labelsInfo", labels,
                "comments", Store.array(map(req, Store.page(chosen, req.intv("pageindex", 1), 10), PartC::review)));
    }

    /** A review's labels: one, several (as "a, b") or none. */
    private static List<String> labels(JsonObject e) {
        return Arrays.stream(s(e, "label").split(",\\s*")).filter(l -> !l.isEmpty()).toList();
    }

    private static JsonObject review(Request req, JsonObject e) {
        return obj("userName", s(e, "userName"), "userImage", "", "score", s(e, "score"), "date", s(e, "date"),
                "comment", s(e, "comment"), "specifications", "", "reply", "", "chartImgs", e.get("images"));
    }

    // ---- points goods, promotions ----

    private static JsonObject pointGoods(JsonObject p) {
        JsonArray imgs = new JsonArray();
        imgs.add(s(p, "image"));
        return obj("goodsId", s(p, "goodsId"), "goodsName", s(p, "name"), "goodsType", "0", "goodsDesc", s(p, "desc"),
                "goodsDetail", s(p, "detail"), "score", s(p, "score"), "inventory", s(p, "inventory"), "goodsImg", imgs,
                "shareTitle", s(p, "name"), "shareContent", s(p, "desc"), "shareImage", s(p, "image"), "shareUrl", "");
    }

    /** ProductPromotionsBean: the swap goods of an activity; is_checked marks the user's pick. */
    private static Object swapList(Request req) {
        JsonObject act = req.db.need("activities", "activeId", req.str("activeId"), "活动已结束");
        String uid = req.uid();
        JsonArray out = new JsonArray();
        if (req.intv("pageindex", 1) > 1 || !act.has("swaps")) return obj("goods", out);
        for (JsonElement e : act.getAsJsonArray("swaps")) {
            JsonObject sw = e.getAsJsonObject(), g = goods(req, s(sw, "goodsId"));
            boolean picked = req.db.find("cart_swaps", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "activeId", s(act, "activeId"))
                    && Store.eq(c, "goodsId", s(g, "goodsId"))) != null;
            out.add(obj("crg_id", s(sw, "crg_id"), "isStock", stock(g), "is_checked", picked ? "1" : "0", "price", s(sw, "price"),
                    "productImage", s(g, "image"), "productid", s(g, "goodsId"), "prouductName", s(g, "name"), "prouductNum", s(sw, "num")));
        }
        return obj("goods", out);
    }

    /** ProductPromotionsSumBean: the user's cart total of the activity's goods against its threshold. */
    private static JsonObject promotionSum(Request req) {
        JsonObject act = req.db.need("activities", "activeId", req.str("activeId"), "活动已结束");
        double sum = 0;
        for (JsonObject c : req.db.where("carts", "user_id", req.uid())) {
            JsonObject g = req.db.find("goods", "goodsId", s(c, "commodityID"));
            if (g != null && Store.eq(g, "activeId", s(act, "activeId"))) sum += num(s(g, "price"), 0) * Store.i(c, "commodityQuantity", 0);
        }
        double need = num(s(act, "need"), 0);
        boolean meet = sum >= need;
        String msg = meet ? "已满足“" + s(act, "desc") + "”" : String.format("再买¥%.2f可享受“%s”", need - sum, s(act, "desc"));
        return obj("meetConditions", meet ? "1" : "0", "msg", msg, "subtotal", String.format("%.2f", sum));
    }

    /** goods/updateReplaceGoods: activeId, productid, is_delete; one swap item per activity. */
    private static Object pickSwap(Request req) {
        String uid = req.uid(), aid = req.str("activeId");
        req.db.remove("cart_swaps", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "activeId", aid));
        if (req.str("is_delete").equals("1")) return null;
        JsonObject sum = promotionSum(req);
        if (!Store.eq(sum, "meetConditions", "1")) throw new Fail(s(sum, "msg"));
        if (stock(goods(req, req.str("productid"))).equals("0")) throw new Fail("该换购商品暂时无货");
        return req.db.insert("cart_swaps", null, obj("user_id", uid, "activeId", aid, "goodsId", req.str("productid")));
    }

    // ---- cart, coupons, swaps (paths other parts call too) ----

    /** commodityInfo: JSON list of {commodityID, commodityQuantity}; adds to the user's cart within stock. */
    private static Object addToCart(Request req) {
        String uid = req.uid();
        if (req.str("type").equals("1")) {
            // buying an order again: goods that are short come back for the shortage sheet and nothing is added
            JsonArray shortGoods = new JsonArray();
            for (JsonElement e : JsonParser.parseString(req.str("commodityInfo")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject(), g = goods(req, s(item, "commodityID"));
                int qty = Store.i(item, "commodityQuantity", 1), stock = Store.i(g, "inventory", 0);
                if (stock == 0 || qty > stock) {
                    shortGoods.add(obj("goodsId", s(g, "goodsId"), "title", s(g, "name"), "img", s(g, "image"),
                            "inventory", stock, "quantity", qty, "days", 0, "overNmu", 0));
                }
            }
            if (shortGoods.size() > 0) return obj("goodsList", shortGoods);
        }
        for (JsonElement e : JsonParser.parseString(req.str("commodityInfo")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), g = goods(req, s(item, "commodityID"));
            JsonObject line = req.db.find("carts", c -> Store.eq(c, "user_id", uid) && Store.eq(c, "commodityID", s(g, "goodsId")));
            int qty = Math.max(1, Store.i(item, "commodityQuantity", 1)) + (line == null ? 0 : Store.i(line, "commodityQuantity", 0));
            if (qty > Store.i(g, "inventory", 0)) throw new Fail("该商品库存不足");
            if (Store.i(g, "purchaseLimit", 0) > 0 && qty > Store.i(g, "purchaseLimit", 0)) throw new Fail("该商品限购" + s(g, "purchaseLimit") + "件");
            if (line == null) {
                // the new line comes selected: as selectCartState does, the other group is unselected
                req.db.list("carts", c -> Store.eq(c, "user_id", uid) && !Store.eq(c, "goods_type", s(g, "goods_type")))
                        .forEach(c -> c.addProperty("isSelectGoods", 0));
                req.db.insert("carts", "id", obj("user_id", uid, "commodityID", s(g, "goodsId"), "commodityQuantity", qty,
                        "goods_type", s(g, "goods_type"), "isSelectGoods", 1, "storeID", "1"));
            } else {
                line.addProperty("commodityQuantity", qty);
            }
        }
        return obj("goodsList", new JsonArray());
    }

    /** commodityID, couponsID: the user claims one of a coupon. */
    private static Object claimCoupon(Request req) {
        String uid = req.uid();
        JsonObject c = req.db.need("coupons", "cou_id", req.str("couponsID"), "优惠券不存在");
        if (req.db.find("user_coupons", h -> Store.eq(h, "user_id", uid) && Store.eq(h, "cou_id", s(c, "cou_id"))) != null) throw new Fail("您已领取过该优惠券");
        if (Store.i(c, "live_num", 0) <= 0) throw new Fail("优惠券已领完");
        c.addProperty("live_num", Store.i(c, "live_num", 0) - 1);
        return req.db.insert("user_coupons", "id", obj("user_id", uid, "cou_id", s(c, "cou_id"), "status", 0, "get_time", System.currentTimeMillis() / 1000));
    }

    // ---- helpers ----

    private static JsonObject goods(Request req, String id) {
        return req.db.need("goods", "goodsId", id, "商品不存在");
    }

    private static List<JsonObject> topSellers(Request req) {
        List<JsonObject> l = req.db.list("goods", g -> Store.i(g, "inventory", 0) > 0);
        l.sort(Comparator.comparingInt((JsonObject g) -> Store.i(g, "sales", 0)).reversed());
        return l.subList(0, Math.min(6, l.size()));
    }

    /** The goods' reviews, newest first: by date, then the last written. */
    private static List<JsonObject> reviews(Request req, JsonObject g) {
        List<JsonObject> l = req.db.where("evaluations", "goodsId", s(g, "goodsId"));
        java.util.Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject e) -> s(e, "date")).reversed());
        return l;
    }

    /** The percent of the goods' reviews scored 4 or 5 (100 before any review), as the app adds its own ％. */
    private static String goodRate(Request req, JsonObject g) {
        List<JsonObject> all = reviews(req, g);
        return String.valueOf(all.isEmpty() ? 100 : all.stream().filter(e -> Store.i(e, "score", 0) >= 4).count() * 100 / all.size());
    }

    private static String filterName(Request req, String group, String id) {
        JsonObject f = req.db.find("goods_filters", o -> Store.eq(o, "group", group) && Store.eq(o, "id", id));
        return f == null ? "" : s(f, "name");
    }

    private static String rx(JsonObject g) {
        return Store.eq(g, "drug", "1") ? "1" : "0";
    }

    private static String stock(JsonObject g) {
        return Store.i(g, "inventory", 0) > 0 ? "1" : "0";
    }

    private static String typeTitle(JsonObject g) {
        return Store.eq(g, "goods_type", "1") ? "门店发货" : "快递配送";
    }

    private static double num(String v, double def) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<JsonObject> map(Request req, List<JsonObject> items, java.util.function.BiFunction<Request, JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(f.apply(req, o));
        return out;
    }
}
