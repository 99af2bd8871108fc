/*
 * Immutable holder for the app's channel, built by AppInfoManager.
 */
package mobi.melvono.ads;

public class AppInfo {
    public final String channel;

    public AppInfo(String channel) {
        this.channel = channel;
    }
}
