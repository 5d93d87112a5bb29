// Stand-in for the Tencent map SDK (not served / can't run here): the privacy consent switch.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) { agreePrivacy = agree; }
}
