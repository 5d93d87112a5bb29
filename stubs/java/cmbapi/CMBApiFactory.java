// Stand-in for the CMB (China Merchants Bank) pay SDK (not served / can't run here): makes the api object.
package cmbapi;

import android.app.Activity;

public class CMBApiFactory {
    public static CMBApi createCMBApi(Activity activity, String appId) { return new CMBApi(); }
}
