// Stand-in for the Tencent map SDK (not served / can't run here): map UI switches, kept but drawing nothing.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean scaleViewEnabled = true;

    public void setScaleViewEnabled(boolean enabled) { scaleViewEnabled = enabled; }
}
