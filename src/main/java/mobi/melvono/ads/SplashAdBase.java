package mobi.melvono.ads;

import android.view.ViewGroup;

/** A loaded splash ad; show puts it into the splash container. */
public abstract class SplashAdBase {
    public abstract void show(ViewGroup container);
}
