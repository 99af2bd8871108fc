/* Stand-in for the Tencent COS transfer configuration: the stand-in always uploads in one PUT, so the sizes are
   not used. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public Builder setDividsionForCopy(long bytes) { return this; }

        public Builder setSliceSizeForCopy(long bytes) { return this; }

        public Builder setDivisionForUpload(long bytes) { return this; }

        public Builder setSliceSizeForUpload(long bytes) { return this; }

        public TransferConfig build() { return new TransferConfig(); }
    }
}
