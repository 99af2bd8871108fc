package mobi.melvono.ads;

/** Hands the results of a native request to the caller's NativeAdLoader.Listener. */
public class Listener {
    public final NativeAdLoader.Listener callback;

    public Listener(NativeAdLoader.Listener callback) {
        this.callback = callback;
    }

    public void add(ViewAdNode node) {
        callback.onAdLoaded(node);
    }

    public void fail(AdChainLink error) {
        callback.onAdError(error);
    }

    /** The ad was closed. */
    public void release() {
        callback.onAdReady();
    }
}
