/*
 * Sends requests to the shared server, and to one that has been stopped, and checks what the
 * callback sees through SeaApiUtils. Each test idles the main looper until the callback's code is
 * set, then checks the code, the data and the message.
 */
package com.GarsaFen.vc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.api.main.MainApi;
import com.GarsaFen.vc.api.main.MainService;
import com.GarsaFen.vc.common.util.JsonBodies;
import com.GarsaFen.vc.sign.RequestSigner;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.walid.rxretrofit.HttpManager;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** Every reply goes through SeaApiUtils: a valid code gives the data, any other code or no reply an error. */
@RunWith(RobolectricTestRunner.class)
public class SeaApiUtilsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Records either outcome; onNext sets code to 0, so a test can wait on code alone whether the
     * call succeeded or failed.
     */
    static class Result<T> implements IHttpCallback<T> {
        T data;
        Integer code;
        String msg;

        @Override
        public void onNext(T t) {
            data = t;
            code = 0;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Test
    public void validCodeGivesTheData() {
        Result<SystemVersionEntity> r = new Result<>();
        MainService.getVersion(r);
        TestServer.await(() -> r.code != null);
        assertEquals(Integer.valueOf(0), r.code);
        assertEquals("1.0", r.data.getVersion());
    }

    @Test
    public void otherCodeGivesTheServerMessage() {
        Result<MsgNumsEntity> r = new Result<>();
        ApiCalls.getMsgNums(r);
        TestServer.await(() -> r.code != null);
        assertEquals(Integer.valueOf(2), r.code);
        // Without a logged-in token the server answers with code 2 and this message, and no data
        // reaches onNext.
        assertEquals("请先登录", r.msg);
        assertNull(r.data);
    }

    @Test
    public void noReplyGivesAnError() {
        // Starting a server on a free port and stopping it at once leaves a base url where nothing
        // listens, so the request cannot connect.
        StubServer gone = StubServer.start(0);
        gone.stop();
        // The shared manager is pointed at the dead address, and the api is built from it here
        // rather than through MainService.
        HttpManager.getInstance().init(gone.baseUrl(), new SeaCodeVerify());
        MainApi api = HttpManager.getInstance().getApiService(MainApi.class);
        Result<SystemVersionEntity> r = new Result<>();
        SeaApiUtils.toSubscribe(api.getVersion(JsonBodies.toJsonRequestBody(RequestSigner.buildParams())), r);
        TestServer.await(() -> r.code != null);
        // With no reply at all the callback gets -1 and some message, not a code from the server.
        assertEquals(Integer.valueOf(-1), r.code);
        assertNotNull(r.msg);
    }
}
