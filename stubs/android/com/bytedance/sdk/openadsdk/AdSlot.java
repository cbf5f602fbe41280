// A stand-in for the ad SDK's AdSlot, not the real SDK: the code id and the image height the slot
// accepts (a splash is laid out that high).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;
    private final int imgAcceptedHeight;

    AdSlot(String codeId, int imgAcceptedHeight) {
        this.codeId = codeId;
        this.imgAcceptedHeight = imgAcceptedHeight;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static final class Builder {
        private String codeId = "";
        private int imgAcceptedHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Drops both sizes in this stub; the ad SDK's builder keeps them for express ads.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, imgAcceptedHeight);
        }
    }
}
