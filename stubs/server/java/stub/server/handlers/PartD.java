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
 * commodityQuantity, goods_type 1 O2O / 2 B2C, isSelectGoods, storeID}; "products" {productid,
 * prouductName, productImage, price, originalPrice, specification, stock (O2O store), b2c_stock (mall), goods_type,
 * isPrescription, isPurchaseLimit, activeId, eventTypeId}; "replace_goods" (redemption offers of an
 * activeId) and "cart_replace" {user_id, activeId, crg_id} (the one a user took).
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
            if (q > stock(product(req, s(c, "commodityID")), req.str("cart_type"))) throw new Fail("已超过最大库存数");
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
            if (stock(p, to) < Store.i(c, "commodityQuantity", 1)) throw new Fail("该商品库存不足");
            req.db.all("carts").remove(c);
            addToCart(req, s(c, "commodityID"), Store.i(c, "commodityQuantity", 1), to);
            return null;
        });
        // commodityInfo [{commodityID, commodityQuantity}], cartType -> BuyAgain{goodsList}
        r.on("cart/AddtoShoppingCart", req -> {
            req.requireUser();
            String type = req.has("cartType") ? req.str("cartType") : "1";
            for (JsonElement e : JsonParser.parseString(req.has("commodityInfo") ? req.str("commodityInfo") : "[]").getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject();
                JsonObject p = product(req, s(i, "commodityID"));
                if (stock(p, type) <= 0) throw new Fail("该商品库存不足");
                addToCart(req, s(i, "commodityID"), Math.max(1, Store.i(i, "commodityQuantity", 1)), type);
            }
            return obj("goodsList", new JsonArray());
        });
        // productid, activeId, is_delete 1 (drop the taken redemption goods) or 0 (take productid), type
        r.on("goods/updateReplaceGoods", req -> {
            String uid = req.uid();
            req.db.remove("cart_replace", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "activeId", req.str("activeId")));
            if (!"1".equals(req.str("is_delete"))) {
                JsonObject g = req.db.find("replace_goods", x -> Store.eq(x, "activeId", req.str("activeId"))
                        && Store.eq(x, "productid", req.str("productid")));
                if (g == null) throw new Fail("换购商品不存在");
                req.db.insert("cart_replace", null, obj("user_id", uid, "activeId", req.str("activeId"), "crg_id", s(g, "crg_id")));
            }
            return null;
        });
        // type "2" (cart): the products in stock that are not in the user's cart
        r.fallback("home/recommend1", req -> {
            List<String> inCart = new ArrayList<>();
            if (req.user != null) req.db.where("carts", "user_id", s(req.user, "uid")).forEach(c -> inCart.add(s(c, "commodityID")));
            JsonArray out = new JsonArray();
            for (JsonObject p : req.db.all("products")) {
                if (inCart.contains(s(p, "productid"))) continue;
                JsonObject o = Store.pick(p, "productid", "prouductName", "productImage", "price", "originalPrice",
                        "specification", "goods_type", "symptom_name", "factory_name");
                o.addProperty("isPrescription", s(p, "isPrescription"));
                o.addProperty("isStock", stock(p, s(p, "goods_type")) > 0 ? "1" : "0");
                out.add(o);
            }
            return out;
        });
    }

    /** ShoppingTrolleyEntity of one group: its goods, and the count and money of the selected ones. */
    static JsonObject cart(Request req, String type) {
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, original = BigDecimal.ZERO;
        int num = 0;
        String uid = req.uid();
        for (JsonObject c : req.db.list("carts", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "goods_type", type))) {
            JsonObject p = product(req, s(c, "commodityID"));
            int q = Store.i(c, "commodityQuantity", 1), stock = stock(p, type);
            boolean sel = Store.i(c, "isSelectGoods", 0) == 1 && stock > 0;
            JsonObject g = obj("commodityID", s(c, "commodityID"), "commodityQuantity", q, "commodityInventoryQuantity", stock,
                    "isSelectGoods", sel ? 1 : 0, "goods_type", type, "commodityMoney", s(p, "price"),
                    "commodityPicture", s(p, "productImage"), "commodityTitle", s(p, "prouductName"),
                    "commoditySpecification", s(p, "specification"), "isPrescription", Store.i(p, "isPrescription", 0),
                    "isPurchaseLimit", Store.i(p, "isPurchaseLimit", 0),
                    "toB2c", "1".equals(type) && stock < q && stock(p, "2") >= q ? 1 : 0, "toO2o", "2".equals(type) && stock(p, "1") >= q ? 1 : 0,
                    "exchangeTitle", "1".equals(type) ? "确认将该商品改为快递配送？" : "确认将该商品改为外卖急送？");
            JsonObject active = req.db.find("actives", "activeId", s(p, "activeId"));
            if (active != null) {
                g.add("activeId", p.get("activeId"));
                g.addProperty("eventTypeId", Store.i(active, "eventTypeId", 0));
                g.add("eventType", active.get("eventType"));
                g.add("dsc", active.get("dsc"));
                g.add("btnDsc", active.get("btnDsc"));
                JsonObject taken = req.db.find("cart_replace", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "activeId", s(p, "activeId")));
                JsonObject rg = taken == null ? null : req.db.find("replace_goods", "crg_id", s(taken, "crg_id"));
                if (rg != null) g.add("alreadyReplaceGoods", rg);
            }
            goods.add(g);
            if (sel) {
                num += q;
                total = total.add(new BigDecimal(s(p, "price")).multiply(BigDecimal.valueOf(q)));
                String op = s(p, "originalPrice").isEmpty() ? s(p, "price") : s(p, "originalPrice");
                original = original.add(new BigDecimal(op).multiply(BigDecimal.valueOf(q)));
            }
        }
        JsonObject shop = req.db.first("shops");
        boolean o2o = "1".equals(type);
        return obj("goodsInfo", goods, "totalnum", String.valueOf(num), "totalmoney", total.setScale(2).toPlainString(),
                "originalPrice", original.setScale(2).toPlainString(), "storeID", o2o ? s(shop, "id") : "",
                "storeName", o2o ? s(shop, "name") : "商城", "storeTitle", o2o ? "1小时送达" : "快递配送", "inTime", "0");
    }

    /** The O2O store's stock (goods type 1) or the mall's (2). */
    static int stock(JsonObject p, String type) {
        return Store.i(p, "1".equals(type) ? "stock" : "b2c_stock", 0);
    }

    static JsonObject product(Request req, String id) {
        return req.db.need("products", "productid", id, "商品不存在");
    }

    private static JsonObject cartItem(Request req, String id, String type) {
        String uid = req.uid();
        JsonObject c = req.db.find("carts", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "commodityID", id) && Store.eq(x, "goods_type", type));
        if (c == null) throw new Fail("购物车中没有该商品");
        return c;
    }

    private static void addToCart(Request req, String id, int q, String type) {
        String uid = req.uid();
        JsonObject c = req.db.find("carts", x -> Store.eq(x, "user_id", uid) && Store.eq(x, "commodityID", id) && Store.eq(x, "goods_type", type));
        if (c != null) {
            c.addProperty("commodityQuantity", Store.i(c, "commodityQuantity", 0) + q);
        } else {
            req.db.insert("carts", "id", obj("user_id", uid, "commodityID", id, "commodityQuantity", q, "goods_type", type,
                    "isSelectGoods", 0, "storeID", "1".equals(type) ? s(req.db.first("shops"), "id") : ""));
        }
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(csv.split(","))) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }
}
