/*
 * Rebuilds the envelope's sign with a local MD5 and checks the location defaults written into the
 * data. CApp's coordinates are static and outlive a test, so they are reset after each one.
 */
package com.GarsaFen.vc.sign;

import static org.junit.Assert.assertEquals;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.lorriria.lib.util.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** The envelope every request carries: the sign the server checks, and the location fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    @After
    public void resetLocation() {
        CApp.latitude = "0";
        CApp.longitude = "0";
    }

    @Test
    public void signIsMd5OfMd5OfDataTimeVersionSystemTokenThenSalt() throws Exception {
        // The signer reads the token from preferences, so it is stored before the envelope is
        // built.
        SpUtils.putString2(R.string.token, "tok-42");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", "7");

        JSONObject envelope = RequestSigner.buildParams(params);

        String data = envelope.getString("data");
        String time = envelope.getString("time");
        String version = envelope.getString("version");
        assertEquals("tok-42", envelope.getString("token"));
        assertEquals("1", envelope.getString("system"));
        assertEquals("7", new JSONObject(data).getString("goods_id"));
        // The inner hash joins data, time, version, the system value 1 and the token, in that
        // order; the outer hash appends the salt to that hex.
        String first = md5(data + time + version + "1" + "tok-42");
        assertEquals(md5(first + "YOUR_SIGN_SALT"), envelope.getString("sign"));
    }

    @Test
    public void missingOrEmptyLocationFallsBackToAppLocationThenZero() throws Exception {
        // Missing parameters take the app's value, and an empty app value becomes 0, so latitude
        // gives 31.23 and longitude gives 0.
        CApp.latitude = "31.23";
        CApp.longitude = "";

        JSONObject data = new JSONObject(RequestSigner.buildParams().getString("data"));
        assertEquals("31.23", data.getString("latitude"));
        assertEquals("0", data.getString("longitude"));

        Map<String, String> params = new HashMap<>();
        // An empty parameter becomes 0 even though the app still holds 31.23, so it does not fall
        // back to the app value.
        params.put("latitude", "");
        params.put("longitude", "120.5");
        data = new JSONObject(RequestSigner.buildParams(params).getString("data"));
        assertEquals("0", data.getString("latitude"));
        assertEquals("120.5", data.getString("longitude"));
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive and %032x pads with zeros, so a digest with leading
        // zero bytes still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }
}
