package stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import stub.server.handlers.PartE;

import static stub.server.Store.obj;
import static stub.server.Store.s;

/**
 * Sign-up and log-in, which every part's tests rest on. Codes go to "sms_codes" {mobile, type, code}
 * and are printed to the log; tokens go to "tokens" {token, uid}; users live in "users" (uid, tel,
 * password, name, ...).
 */
public final class Users {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Users() {
    }

    public static void register(Routes r) {
        // GetCodeActMode: phone, type (1 login, 2/3 card binding, 4 password, 6/7/8 confirmations), source
        r.on("user/sendVerificationCode", req -> {
            String mobile = req.str("phone");
            if (!mobile.matches("1\\d{10}")) throw new Fail("手机号不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            req.db.remove("sms_codes", o -> Store.eq(o, "mobile", mobile));
            req.db.insert("sms_codes", null, obj("mobile", mobile, "type", req.str("type"), "code", code));
            StubServer.log("verification code for " + mobile + ": " + code);
            return null;
        });
        // VerificationCodeActMode: type, verificationCode, phone -> VerificationCode{isSetPWD}
        r.on("user/verificationCode", req -> {
            checkCode(req.db, req.str("phone"), req.str("verificationCode"));
            JsonObject user = req.db.find("users", "tel", req.str("phone"));
            return obj("isSetPWD", user != null && !s(user, "password").isEmpty() ? 1 : 0);
        });
        // loginActMode: mobile, password, sms_code, type (1 password, 2 code, 3 openId+source)
        r.on("user/login", req -> {
            String mobile = req.str("mobile");
            JsonObject user;
            switch (req.str("type")) {
                case "1" -> {
                    user = req.db.find("users", "tel", mobile);
                    if (user == null || s(user, "password").isEmpty() || !s(user, "password").equals(req.str("password"))) {
                        throw new Fail("账号或密码错误");
                    }
                }
                case "2" -> {
                    checkCode(req.db, mobile, req.str("sms_code"));
                    user = req.db.find("users", "tel", mobile);
                    if (user == null) user = newUser(req.db, mobile, "");
                }
                case "3" -> {
                    user = req.db.find("users", o -> o.has("binds") && Store.eq(o.getAsJsonObject("binds"), req.str("source"), req.str("openId")));
                    // Not bound yet: state 1 sends the app to its bind-mobile screen.
                    if (user == null) return obj("uid", "", "token", "", "state", 1);
                }
                default -> throw new Fail("不支持的登录方式");
            }
            return loginResult(req.db, user);
        });
        // RegisterActMode: mobile (or phone), sms_code (or verificationCode), password, type (1 sign-up,
        // 2 password reset, 3 bind a third-party openId+source), cardNum ("" new card, or [{companyId, cardNo}]).
        r.on("user/register", req -> {
            String mobile = req.has("mobile") ? req.str("mobile") : req.str("phone");
            checkCode(req.db, mobile, req.has("sms_code") ? req.str("sms_code") : req.str("verificationCode"));
            JsonObject user = req.db.find("users", "tel", mobile);
            if (req.str("type").equals("2")) {
                if (user == null) throw new Fail("该手机号未注册");
                user.addProperty("password", req.str("password"));
                return loginResult(req.db, user);
            }
            if (user != null && !req.str("type").equals("3")) throw new Fail("该手机号已注册");
            boolean isNew = user == null;
            if (isNew) user = newUser(req.db, mobile, req.str("password"));
            if (req.has("openId")) PartE.bind(user, req.str("source"), req.str("openId"));
            PartE.bindCards(req.db, user, req.str("cardNum"));
            JsonObject out = loginResult(req.db, user);
            // A new account is offered the sign-up coupon (cuponId, cuponAount, cuponType).
            if (isNew) req.db.first("signup_coupon").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            return out;
        });
    }

    /** The user a token was issued to, or null. */
    static JsonObject byToken(Store db, String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject t = db.find("tokens", "token", token);
        return t == null ? null : db.find("users", "uid", s(t, "uid"));
    }

    /** Issues a new token for the user. */
    public static String issueToken(Store db, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.insert("tokens", null, obj("token", token, "uid", s(user, "uid")));
        return token;
    }

    /** ResUserInfoEntity: the user's profile fields plus a fresh token and state 0. */
    static JsonObject loginResult(Store db, JsonObject user) {
        JsonObject out = Store.pick(user, "uid", "name", "headImage", "gender", "birthday", "memberScore",
                "memberNum", "tel", "balance", "cuponId", "cuponAount", "cuponType");
        out.addProperty("token", issueToken(db, user));
        out.addProperty("state", 0);
        return out;
    }

    private static JsonObject newUser(Store db, String mobile, String password) {
        return db.insert("users", "uid", obj("tel", mobile, "password", password, "name", mobile, "headImage", "",
                "gender", "", "birthday", "", "memberScore", "0", "memberNum", "", "balance", "0.00", "already", 0,
                "real_name", "", "id_card", ""));
    }

    /** The code last sent to the mobile must match; it stays valid (the app checks it, then logs in with it). */
    private static void checkCode(Store db, String mobile, String code) {
        JsonObject sent = db.find("sms_codes", "mobile", mobile);
        if (code.isEmpty() || sent == null || !s(sent, "code").equals(code)) throw new Fail("验证码错误");
    }
}
