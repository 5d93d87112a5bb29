// Stand-in for TakePhoto (not served / can't run here): crop settings (kept, not applied).
package com.jph.takephoto.model;

/**
 * This stub has no getters, unlike the library's class, so built options can't be read back.
 */
public class CropOptions {
    private int aspectX, aspectY, outputX, outputY;
    private boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int v) { options.aspectX = v; return this; }
        public Builder setAspectY(int v) { options.aspectY = v; return this; }
        public Builder setOutputX(int v) { options.outputX = v; return this; }
        public Builder setOutputY(int v) { options.outputY = v; return this; }
        public Builder setWithOwnCrop(boolean v) { options.withOwnCrop = v; return this; }
        public CropOptions create() { return options; }
    }
}
