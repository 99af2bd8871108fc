/* Stand-in for the Pangle (CSJ) ad SDK slot request; the stand-in answers every slot alike, so nothing is kept. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }

        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setNativeAdType(int type) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setAdCount(int count) { return this; }

        public AdSlot build() { return new AdSlot(); }
    }
}
