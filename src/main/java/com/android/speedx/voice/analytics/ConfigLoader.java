/*
 * Fetches remote settings, voice lists and server time through HttpSender, and stores each
 * successful result in AppDataManager or AppContext before handing it to the caller. Each loader
 * wraps the caller's RequestCallback in its own, so the shared store is already updated when the
 * caller's onSuccess runs. The caller's callback may be null, which only skips the forwarding.
 * Errors are passed on without touching stored data, so after a failed request the previously
 * stored value stays in place.
 */
package com.android.speedx.voice.analytics;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.ServerTimeDetailBean;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.init.AppInitializer;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PayloadCodec;
import core.andrutil.nnad.device.DeviceInfo;

public class ConfigLoader {
    /**
     * 远端配置文件loaded
     */
    public static void loadActiveConfig(RequestCallback<ActiveRemoteConfig> callback) {
        // Saves the response before forwarding it, so a caller that reads AppDataManager inside
        // onSuccess already sees the new config.
        RequestCallback<ActiveRemoteConfig> loadConfigCallback = new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onStart() {
                // Runs RequestCallback's own onStart first, then forwards it only if the caller
                // supplied a callback.
                super.onStart();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(ActiveRemoteConfig response) {
                //保存这次请求回来的数据
                AppDataManager.getInstance().setRemoteConfig(response);

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestException error) {
                // Only forwarded; the stored remote config is left as it was.
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
        // The template from StringFogHelper.encode is formatted with the app key first and the
        // version code second, so its placeholders must follow that order.
        String activeConfigRequestUrlData = String.format(
                StringFogHelper.encode(
                        ""),
                AppInitializer.getInstance().getConfig().getAppKey(),
                DeviceInfo.getVersionCode(AppContext.getInstance().context));
        // Sends with no parameters; the class argument sets the type that the wrapper's onSuccess
        // receives.
        HttpSender.getInstance().sendWithFlag(activeConfigRequestUrlData, null, loadConfigCallback, ActiveRemoteConfig.class, true);
    }

    public static void loadVipOpenPageConfig(RequestCallback<VipOpenPageConfig> callback, boolean alwaysFetch) {
        // A stored config short-circuits the request unless alwaysFetch is true. For example, with
        // alwaysFetch false and a config already cached, only a debug line is logged and the
        // callback gets no call at all, not even onStart.
        if (!alwaysFetch && AppDataManager.getInstance().getVipOpenPageConfig() != null) {
            LogUtils.logDebugChunkedAlt(
                    StringFogHelper.encode(
                            ""));
            return;
        }
        // Same wrapper pattern as loadActiveConfig: store first, then forward.
        RequestCallback<VipOpenPageConfig> loadConfigCallback = new RequestCallback<VipOpenPageConfig>() {
            @Override
            public void onStart() {
                super.onStart();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(VipOpenPageConfig response) {
                //保存这次请求回来的数据
                AppDataManager.getInstance().setVipOpenPageConfig(response);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
        String vipOpenPageConfigUrlData = StringFogHelper.encode(
                "");
        HttpSender.getInstance().sendWithFlag(vipOpenPageConfigUrlData, null, loadConfigCallback, VipOpenPageConfig.class, true);
    }

    /**
     * Fetches the voice list as a raw String and stores a parsed copy as the backup list, while
     * the caller receives the undecoded string.
     */
    public static void loadPersonSoundList(RequestCallback<String> callback) {
        String url = StringFogHelper.encode(
                "");
        HttpSender.getInstance().send(url, null, new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(String response) {
                // The response goes through PayloadCodec.decode and then JSON parsing before
                // forwarding, so an exception here means the caller's onSuccess is never reached.
                AppDataManager.getInstance().setBackupPersonSoundList(JsonUtils.fromJson(PayloadCodec.decode(response), VoiceAdjustPersonSoundListBean.class));
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, String.class);
    }

    /**
     * Same request flow as loadPersonSoundList, but the parsed list goes to setPersonSoundList
     * instead of the backup slot.
     */
    public static void loadPersonSoundListCached(RequestCallback<String> callback) {
        String url = StringFogHelper.encode(
                "");
        HttpSender.getInstance().send(url, null, new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(String response) {
                AppDataManager.getInstance().setPersonSoundList(
                        JsonUtils.fromJson(PayloadCodec.decode(response), VoiceAdjustPersonSoundListBean.class));
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(RequestException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, String.class);
    }

    /**
     * Unlike the other loaders, onStart is not overridden here, so the caller's onStart is never
     * invoked.
     */
    public static void loadServerTime(RequestCallback<ServerTimeDataBean> callback) {
        HttpSender.getInstance().send(StringFogHelper.encode(
                ""),
                null, new RequestCallback<ServerTimeDataBean>() {
                    @Override
                    public void onSuccess(ServerTimeDataBean response) {
                        // Server time is updated only when both the response and its data are
                        // present; the caller still receives the response, even if it is null.
                        if (response != null) {
                            ServerTimeDetailBean data = response.getData();
                            if (data != null) {
                                long currentTime = data.getCurrentTime();
                                AppContext.getInstance().setServerTime(currentTime);
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(RequestException error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }, ServerTimeDataBean.class);
    }
}
