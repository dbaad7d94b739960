// Stand-in for the TakePhoto library: compression limits (kept, not applied: no image is re-encoded).
package com.jph.takephoto.compress;

public class CompressConfig {
    /**
     * Limits that are never set stay 0 in this stub, while the TakePhoto class starts from
     * non-zero defaults for both.
     */
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
