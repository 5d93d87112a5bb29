// Stand-in for TakePhoto (not served / can't run here): Luban compression limits (kept, not applied).
package com.jph.takephoto.model;

public class LubanOptions {
    private int maxHeight, maxWidth, maxSize;

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxHeight(int v) { options.maxHeight = v; return this; }
        public Builder setMaxWidth(int v) { options.maxWidth = v; return this; }
        public Builder setMaxSize(int v) { options.maxSize = v; return this; }
        public LubanOptions create() { return options; }
    }
}
