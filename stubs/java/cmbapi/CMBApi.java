// Stand-in for the CMB pay SDK (not served / can't run here): the bank app is never installed and every request
// comes back, on the main looper, to the last handler given to handleIntent as cancelled (respCode -1).
package cmbapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class CMBApi {
    private CMBEventHandler handler;

    public boolean handleIntent(Intent intent, CMBEventHandler handler) {
        this.handler = handler;
        return false;
    }

    public boolean isCMBAppInstalled() { return false; }

    public void sendReq(CMBRequest request) {
        final CMBEventHandler h = handler;
        if (h == null) return;
        final CMBResponse resp = new CMBResponse();
        resp.respCode = -1;
        resp.respMsg = "支付已取消";
        new Handler(Looper.getMainLooper()).post(() -> h.onResp(resp));
    }
}
