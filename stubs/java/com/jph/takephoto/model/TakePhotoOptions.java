// Stand-in for TakePhoto (not served / can't run here): camera settings (kept, not applied).
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private boolean correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean v) { options.correctImage = v; return this; }
        public TakePhotoOptions create() { return options; }
    }
}
