package mobi.melvono.ads;

/**
 * Lets callers ask whether an ad is ready or has failed, and release it.
 */
public interface AdStateHolder {
    boolean isReady();

    boolean isFailed();

    void release();

}
