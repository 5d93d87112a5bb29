// Stand-in for the Tencent map SDK (not served / can't run here): the texture-backed map view, drawing nothing like MapView.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) { super(context); }
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextureMapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
