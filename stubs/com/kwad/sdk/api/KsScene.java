/* Stand-in for the Kuaishou ad SDK request scene; the stand-in answers every scene alike, so nothing is kept. */
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        public Builder(long posId) { }

        public Builder width(int px) { return this; }

        public KsScene build() { return new KsScene(); }
    }
}
