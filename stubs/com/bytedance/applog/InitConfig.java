/* Stand-in for the Rangers AppLog analytics SDK configuration: keeps the app id; the rest is ignored. */
package com.bytedance.applog;

public class InitConfig {
    private final String aid;

    public InitConfig(String aid, String channel) { this.aid = aid; }

    public String getAid() { return aid; }

    public void setUriConfig(int config) { }

    public void setEnablePlay(boolean enable) { }
}
