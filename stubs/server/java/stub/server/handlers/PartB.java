package stub.server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Fail;
import stub.server.Request;
import stub.server.Routes;
import stub.server.Store;

import static stub.server.Store.array;
import static stub.server.Store.eq;
import static stub.server.Store.obj;
import static stub.server.Store.s;

/** Part B: home and mall tabs, location and covered cities, search, categories, find medicine, news, videos. */
public final class PartB {
    private PartB() {
    }

    public static void register(Routes r) {
        // WhatColorEntity{color}: non-zero greys the home page out
        on(r, "home/whatColor", req -> req.db.first("home_color"));
        on(r, "home/getUserLocation", PartB::userLocation);
        on(r, "company/listAll", req -> array(req.db.all("companies")));
        on(r, "shop/currentService", req -> obj("currentService", company(req) == null ? "0" : "1"));
        on(r, "home/showHome", req -> obj("banners", ads(req, "o2o_banner"), "classification", ads(req, "o2o_class"),
                "searchRecord", words(req.db.all("search_words"))));
        on(r, "b2c_home/showHome", req -> obj("banners", ads(req, "b2c_banner"), "classification", ads(req, "b2c_class")));
        on(r, "home/showHomeActivity", req -> sections(req, 1));
        on(r, "b2c_home/showHomeActivity", req -> sections(req, 2));
        on(r, "b2c_home/showHomeDiscountsType", req -> array(req.db.all("mall_tabs")));
        // ExpressMallRecommendBean list: the goods of the tab "type"
        on(r, "b2c_home/showHomeDiscountsList", req -> goods(req, byIds(req, req.db.need("mall_tabs", "t_id", req.str("type"), "分类不存在"))));
        // RecommendDIY.Recommend list: the goods, best sellers first
        on(r, "home/recommend1", req -> {
            List<JsonObject> list = req.db.list("goods", g -> true);
            list.sort(Comparator.comparingInt((JsonObject g) -> -Store.i(g, "sales", 0)));
            return goods(req, list);
        });
        // SearchRecommondContentEntity: the user's own searches (newest first) and the hot words
        on(r, "home/getSearchRecord", req -> {
            List<JsonObject> mine = req.user == null ? new ArrayList<>() : req.db.where("search_history", "user_id", req.uid());
            mine.sort(Comparator.comparingLong((JsonObject h) -> -Store.l(h, "time", 0)));
            return obj("searchRecord", words(mine), "searchFind", words(req.db.all("search_words")));
        });
        on(r, "home/clearSearchKeywrods", req -> {
            String uid = req.uid();
            req.db.remove("search_history", h -> eq(h, "user_id", uid));
            return null;
        });
        // SearchDrugBean list: goods of search_type (1 O2O, 2 B2C) whose name holds keyWord, one row a name
        on(r, "find_medicine/searchResult", req -> {
            String key = req.str("keyWord").trim();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject g : req.db.list("goods", g -> !key.isEmpty() && s(g, "name").contains(key)
                    && (!req.has("search_type") || eq(g, "goods_type", req.str("search_type"))))) {
                rows.putIfAbsent(s(g, "name"), obj("name", s(g, "name"), "generic_name", s(g, "name"), "generic_id", s(g, "goodsId"),
                        "brand_id", s(g, "brandId"), "brand_name", s(brand(req, s(g, "brandId")), "name")));
            }
            return array(new ArrayList<>(rows.values()));
        });
        on(r, "Type/GetBigTypeList", req -> array(req.db.all("big_types")));
        on(r, "Type/GetSmallTypeList", req -> {
            String big = req.str("bigTypeId");
            if (big.isEmpty()) throw new Fail("请选择分类");
            return array(req.db.where("small_types", "typeId", big));
        });
        on(r, "find_medicine/getPromise", req -> array(req.db.all("promises")));
        // MainFoundSortBean: the big types and the recommended small types
        on(r, "find_medicine/getCategoryInfo", req -> {
            JsonArray cats = new JsonArray();
            for (JsonObject t : req.db.all("big_types")) cats.add(Store.pick(t, "typeId", "bigTypeName"));
            return obj("category", cats, "recommend", array(req.db.where("small_types", "recommend", 1)));
        });
        // MainFoundDiseaseBean: ad list, brands and the symptoms
        on(r, "find_medicine/getRecommendInfo", req -> {
            JsonArray symptoms = new JsonArray();
            for (JsonObject sy : req.db.all("symptoms")) symptoms.add(Store.pick(sy, "symptom_id", "symptom_name"));
            JsonArray brands = new JsonArray();
            for (JsonObject b : req.db.where("goods_filters", "group", "品牌")) brands.add(obj("brand_id", s(b, "id"), "brand_name", s(b, "name"), "image", ""));
            return obj("adlist", ads(req, "found_ad"), "brand", brands, "symptom", symptoms);
        });
        // DiseaseSortBean list: the symptoms grouped by person (the screen's keyWord only names where it starts)
        on(r, "find_medicine/getSymptom", req -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject sy : req.db.all("symptoms")) {
                JsonObject g = groups.computeIfAbsent(s(sy, "person_id"), k -> obj("person_id", Store.i(sy, "person_id", 0),
                        "person_name", s(sy, "person_name"), "image", "", "symptom", new JsonArray()));
                g.getAsJsonArray("symptom").add(Store.pick(sy, "symptom_id", "symptom_name"));
            }
            return array(new ArrayList<>(groups.values()));
        });
        on(r, "home/advisortySearch", req -> articles(req, 1));
        on(r, "b2c_home/advisortySearch", req -> articles(req, 2));
        on(r, "home/advisortyDetails", req -> article(req, 1));
        on(r, "b2c_home/advisortyDetails", req -> article(req, 2));
        // VideoListBean list, paged by pageindex/pagesize
        on(r, "video/videoList", req -> array(Store.page(req.db.all("videos"), req.intv("pageindex", 1), req.intv("pagesize", 10))));
        // MainVideoDetailGoodsBean list: the goods shown in video videoId (type 0: single goods, not gift packs)
        on(r, "goods/videoGoodsList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : byIds(req, req.db.need("videos", "act_id", req.str("videoId"), "视频不存在"))) {
                out.add(obj("goods_id", s(g, "goodsId"), "goods_name", s(g, "name"), "goods_title", s(g, "specification"),
                        "goods_img", s(g, "image"), "type", "0", "shop_price", s(g, "price"), "market_price", s(g, "marketPrice")));
            }
            return out;
        });
    }

    /** Registers a handler that answers code 1008611 with the notice while the store holds one in "server_notice". */
    private static void on(Routes r, String path, Routes.Handler h) {
        r.on(path, req -> {
            JsonObject notice = req.db.first("server_notice");
            if (notice.has("msg")) throw new Fail(1008611, s(notice, "msg"));
            return h.handle(req);
        });
    }

    /**
     * MainHomeLocationBean for latitude/longitude: the company whose area holds the point ("0" when none),
     * its delivery-time notice, and the user's saved and default address.
     */
    private static Object userLocation(Request req) {
        double lat, lng;
        try {
            lat = Double.parseDouble(req.str("latitude"));
            lng = Double.parseDouble(req.str("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail("定位信息错误");
        }
        JsonObject c = companyAt(req.db, lat, lng);
        List<JsonObject> mine = req.user == null ? new ArrayList<>() : req.db.where("addresses", "user_id", req.uid());
        JsonObject def = null;
        for (JsonObject a : mine) if (def == null && Store.i(a, "defualt", 0) == 1) def = Store.pick(a, "id", "latitude", "longitude", "street", "city");
        return obj("company_id", c == null ? "0" : s(c, "id"), "in_time", c == null ? "1" : s(c, "in_time"),
                "in_time_msg", s(c, "in_time_msg"), "user_have_address", mine.isEmpty() ? "0" : "1", "default_address", def);
    }

    /** The company serving the request: the one named in the envelope's store, else the one at the sent point. */
    private static JsonObject company(Request req) {
        try {
            String id = s(JsonParser.parseString(req.storeCode).getAsJsonObject(), "company_id");
            if (!id.isEmpty()) return req.db.find("companies", "id", id);
        } catch (RuntimeException ignored) {
            // no store yet: fall back to the point
        }
        try {
            return companyAt(req.db, Double.parseDouble(req.str("latitude")), Double.parseDouble(req.str("longitude")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject companyAt(Store db, double lat, double lng) {
        for (JsonObject c : db.list("companies", c -> c.has("position"))) {
            for (JsonElement area : c.getAsJsonArray("position")) if (inside(area.getAsJsonArray(), lat, lng)) return c;
        }
        return null;
    }

    /** Ray casting: whether the point lies in the polygon of {lat, lng} corners. */
    private static boolean inside(JsonArray poly, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            JsonObject a = poly.get(i).getAsJsonObject(), b = poly.get(j).getAsJsonObject();
            double ay = a.get("lat").getAsDouble(), ax = a.get("lng").getAsDouble();
            double by = b.get("lat").getAsDouble(), bx = b.get("lng").getAsDouble();
            if ((ay > lat) != (by > lat) && lng < (bx - ax) * (lat - ay) / (by - ay) + ax) in = !in;
        }
        return in;
    }

    /** AdCommonEntity.InnerList items of the adverts at a place. */
    private static JsonArray ads(Request req, String place) {
        return array(req.db.where("ads", "place", place));
    }

    private static JsonArray words(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject w : list) out.add(obj("id", s(w, "id"), "title", s(w, "title")));
        return out;
    }

    /**
     * AdCommonEntity list (O2O) or ExpressMallBean list (B2C): each section's items from its place's adverts,
     * the news (cateId 5), the goods of its listType (the running spikes with the seconds left of the first to end), or goods.
     */
    private static Object sections(Request req, int shop) {
        JsonArray out = new JsonArray();
        for (JsonObject sec : req.db.where("home_sections", "shop", shop)) {
            JsonObject o = Store.pick(sec, "cateId", "title", "listType", "endtimeText");
            JsonArray items = sec.has("place") ? ads(req, s(sec, "place")) : new JsonArray();
            if ("5".equals(s(sec, "cateId"))) {
                for (JsonObject a : req.db.where("articles", "shop", shop)) {
                    items.add(obj("id", s(a, "id"), "title", s(a, "title"), "type", "12", "extend", obj("extendId", s(a, "id"))));
                }
            }
            if (sec.has("listType")) {
                // the list's goods at its price, as items of its type: running spikes (9), group-buy goods (7), points goods (10)
                String[] k = switch (s(sec, "listType")) {
                    case "9" -> new String[]{"spikes", "spikePrice", "4"};
                    case "7" -> new String[]{"goods", "fightPrice", "2"};
                    default -> new String[]{"point_goods", "score", "5"};
                };
                JsonArray list = new JsonArray();
                long left = Long.MAX_VALUE;
                for (JsonObject r : req.db.list(k[0], r -> r.has(k[1]) && (!r.has("state") || eq(r, "state", "1")))) {
                    JsonObject g = r.has("name") ? r : req.db.find("goods", "goodsId", s(r, "goodsId"));
                    if (g == null) continue;
                    if (r.has("end")) left = Math.min(left, Store.l(r, "end", 0));
                    list.add(obj("id", s(g, "goodsId"), "title", s(g, "name"), "image", s(g, "image"), "type", k[2],
                            "price", s(r, k[1]), "originPrice", s(g, "price"), "extend", obj("commodityId", s(g, "goodsId"))));
                }
                if (list.size() == 0) continue;
                if (left < Long.MAX_VALUE) o.addProperty("endtime", String.valueOf(left));
                if (items.size() == 0) items = list;
                else o.add("MiaoShainner_list", list);
            }
            if (sec.has("goods")) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : byIds(req, sec)) {
                    goods.add(obj("id", s(g, "goodsId"), "title", s(g, "name"), "image", s(g, "image"), "type", "1",
                            "price", s(g, "price"), "originPrice", s(g, "marketPrice"), "extend", obj("commodityId", s(g, "goodsId"))));
                }
                o.add("goods_list", goods);
            }
            o.add("inner_list", items);
            out.add(o);
        }
        return out;
    }

    /** The catalogue goods ("goods") named in the item's "goods" ids, in that order. */
    private static List<JsonObject> byIds(Request req, JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : item.getAsJsonArray("goods")) {
            JsonObject g = req.db.find("goods", "goodsId", id.getAsString());
            if (g != null) out.add(g);
        }
        return out;
    }

    private static JsonObject brand(Request req, String id) {
        return req.db.find("goods_filters", b -> eq(b, "group", "品牌") && eq(b, "id", id));
    }

    /**
     * Goods rows in the shape the goods lists read (RecommendDIY.Recommend, ExpressMallRecommendBean ...):
     * an O2O good (goods_type 1) is in stock only where a company serves the place; its promotion is its label.
     */
    private static JsonArray goods(Request req, List<JsonObject> list) {
        boolean served = company(req) != null;
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            boolean o2o = eq(g, "goods_type", "1"), stock = Store.i(g, "inventory", 0) > 0 && (served || !o2o);
            JsonObject act = req.db.find("activities", "activeId", s(g, "activeId"));
            JsonArray pref = new JsonArray();
            if (act != null) pref.add(s(act, "desc"));
            out.add(obj("productid", s(g, "goodsId"), "prouductName", s(g, "name"), "productImage", s(g, "image"), "price", s(g, "price"),
                    "originalPrice", s(g, "marketPrice"), "specification", s(g, "specification"), "factory_name", s(g, "factory"),
                    "goods_type", s(g, "goods_type"), "goods_type_title", o2o ? "门店发货" : "快递配送", "is_fictitious", "0",
                    "isPrescription", eq(g, "drug", "1") ? "1" : "0", "isPurchaseLimit", Store.i(g, "purchaseLimit", 0) > 0 ? "1" : "0",
                    "isStock", stock ? "1" : "0", "inventory", String.valueOf(stock ? Store.i(g, "inventory", 0) : 0), "brand_id", s(g, "brandId"),
                    "symptom_name", s(g, "symptom"), "evaluateCount", String.valueOf(req.db.where("evaluations", "goodsId", s(g, "goodsId")).size()),
                    "preferentialList", pref, "discounts_desc", act == null ? "" : s(act, "desc")));
        }
        return out;
    }

    /** AdvisoryItemEntity list of one shop's news whose title holds keywords, newest first, paged. */
    private static Object articles(Request req, int shop) {
        List<JsonObject> list = req.db.list("articles", a -> eq(a, "shop", shop) && s(a, "title").contains(req.str("keywords")));
        list.sort(Comparator.comparing((JsonObject a) -> s(a, "date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.page(list, req.intv("pageindex", 1), req.intv("pagesize", 10))) {
            out.add(Store.pick(a, "id", "title", "subtitle", "date", "seeNum", "image"));
        }
        return out;
    }

    /** AdvisoryIDetailsEntity: the news item by id, counted as seen once more, with its goods. */
    private static Object article(Request req, int shop) {
        JsonObject a = req.db.find("articles", x -> eq(x, "id", req.str("id")) && eq(x, "shop", shop));
        if (a == null) throw new Fail("资讯不存在");
        a.addProperty("seeNum", Store.i(a, "seeNum", 0) + 1);
        JsonObject o = Store.pick(a, "id", "title", "subtitle", "content", "image", "date");
        o.addProperty("seeNum", s(a, "seeNum"));
        o.addProperty("shareTitle", s(a, "title"));
        o.addProperty("shareContent", s(a, "subtitle"));
        o.addProperty("shareImage", s(a, "image"));
        o.addProperty("shareUrl", s(a, "shareUrl"));
        o.add("list", goods(req, byIds(req, a)));
        return o;
    }
}
