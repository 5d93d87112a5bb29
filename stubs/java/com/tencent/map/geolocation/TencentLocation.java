// Stand-in for the Tencent location SDK (not served / can't run here): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();
    double getLongitude();
}
