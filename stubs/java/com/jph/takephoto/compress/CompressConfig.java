// Stand-in for TakePhoto (not served / can't run here): compression settings (kept, not applied).
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {
    /**
     * The defaults match the library's, but this stub has no pixel-compress switch, which the
     * library's config and Builder both offer.
     */
    private int maxSize = 100 * 1024, maxPixel = 1200;
    private boolean qualityCompress = true, reserveRaw = true;
    private LubanOptions lubanOptions;

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        return config;
    }

    public CompressConfig enableReserveRaw(boolean reserveRaw) { this.reserveRaw = reserveRaw; return this; }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int v) { config.maxSize = v; return this; }
        public Builder setMaxPixel(int v) { config.maxPixel = v; return this; }
        public Builder enableQualityCompress(boolean v) { config.qualityCompress = v; return this; }
        public Builder enableReserveRaw(boolean v) { config.reserveRaw = v; return this; }
        public CompressConfig create() { return config; }
    }
}
