/*
 * Keeps app-wide data in one lazily created singleton: remote config, VIP page config, two
 * person-sound pools, a two-level voice list with a flattened copy, a cached FreeInfoBean and the
 * current UserInfo. The random pickers draw from the pools or the flat list and consult
 * AppStatsHolder.PermissionChecker, and the sound pickers mark each sound they return there.
 * setVoiceList must run before pickRandomVoice can return anything. setRemoteConfig also starts
 * ModuleRegistry and persists the config. User info is read lazily from
 * AppStatsHolder.UserInfoStore, with a fallback to a generated default that is saved at once.
 */
package com.android.speedx.voice.analytics;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.FreeInfoBean;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.bean.VipOpenPageConfig;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.feature.base.ModuleRegistry;
import com.android.speedx.voice.listener.ItemClickCallback;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.init.AppInitializer;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 应用数据管理器，负责远程配置、用户信息、语音列表等核心数据的统一管理。
 * 该类采用单例模式，在应用生命周期内始终保持唯一实例。
 */
public class AppDataManager {

    /**
     * Two-level list as given to setVoiceList; findVoiceByTwoId searches it in order.
     */
    private List<VoiceDataBean.VoiceListBean> voiceList;

    private ActiveRemoteConfig remoteConfig;

    private VipOpenPageConfig vipOpenPageConfig;

    private VoiceAdjustPersonSoundListBean personSoundList;

    private VoiceAdjustPersonSoundListBean backupPersonSoundList;

    private FreeInfoBean adapter;

    private UserInfo userInfo;

    /**
     * Plain flag; nothing in this class reads it except isEnabled.
     */
    private boolean enabled;

    /**
     * Flattened copy of every VoiceOneListBean in voiceList, in category order. setVoiceList
     * rebuilds it only when the new list is non-empty, so a null or empty list keeps the previous
     * contents.
     */
    private ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> flatVoiceList = new ArrayList<>();

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and the JVM makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static final AppDataManager INSTANCE = new AppDataManager();
    }

    public static AppDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // ===== 开关 =====

    /** 根据当前配置返回对应的字符串 */
    public String getTag() {
        // The result depends on the debug flag of AppInitializer's config, and the chosen literal
        // is passed through StringFogHelper.encode.
        return StringFogHelper.encode(AppInitializer.getInstance().getConfig().isDebug() ? "" : "");
    }

    /** 设置开关状态 */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 判断开关是否已开启 */
    public boolean isEnabled() {
        return this.enabled;
    }

    // ===== 声音列表管理 =====

    /** 获取备用声音列表 */
    public VoiceAdjustPersonSoundListBean getBackupPersonSoundList() {
        return this.backupPersonSoundList;
    }

    /** 设置备用声音列表 */
    public void setBackupPersonSoundList(VoiceAdjustPersonSoundListBean voiceList) {
        this.backupPersonSoundList = voiceList;
    }

    /** 获取主要声音列表 */
    public VoiceAdjustPersonSoundListBean getPersonSoundList() {
        return this.personSoundList;
    }

    /** 设置主要声音列表 */
    public void setPersonSoundList(VoiceAdjustPersonSoundListBean personSoundList) {
        this.personSoundList = personSoundList;
    }

    // ===== VIP 配置 =====

    /** 获取 VIP 开通页面配置 */
    public VipOpenPageConfig getVipOpenPageConfig() {
        return this.vipOpenPageConfig;
    }

    /** 设置 VIP 开通页面配置 */
    public void setVipOpenPageConfig(VipOpenPageConfig config) {
        this.vipOpenPageConfig = config;
    }

    // ===== 远程配置 =====

    /** 获取远程配置 */
    public ActiveRemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    /**
     * 设置远程配置，初始化相关模块并缓存该配置。
     *
     * @param config 远程配置数据
     */
    public void setRemoteConfig(ActiveRemoteConfig config) {
        this.remoteConfig = config;
        // The field is assigned before this call, so anything that reads getRemoteConfig during
        // ModuleRegistry.init already sees the new config; the config is persisted last.
        ModuleRegistry.init(AppInitializer.getInstance().getApplication());
        AppStatsHolder.TimestampStore.saveRemoteConfig(config);
    }

    /**
     * 直接更新远程配置（不触发模块初始化）。
     *
     * @param config 远程配置数据
     */
    public void updateRemoteConfig(ActiveRemoteConfig config) {
        // Unlike setRemoteConfig, this runs no ModuleRegistry.init and saves nothing to
        // AppStatsHolder.TimestampStore.
        this.remoteConfig = config;
    }

    // ===== 语音列表 =====

    /** 获取语音列表 */
    public List<VoiceDataBean.VoiceListBean> getVoiceList() {
        return this.voiceList;
    }

    /**
     * 设置语音列表，并展开为平铺列表便于随机访问。
     *
     * @param voiceList 多级语音列表
     */
    public void setVoiceList(List<VoiceDataBean.VoiceListBean> voiceList) {
        this.voiceList = voiceList;
        // On null or empty input only the field changes, and flatVoiceList is neither cleared nor
        // rebuilt. Example: categories holding 2, 0 and 3 voices give a flat list of 5.
        if (voiceList != null && voiceList.size() != 0) {
            flatVoiceList.clear();
            for (VoiceDataBean.VoiceListBean categoryBean : voiceList) {
                List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voices = categoryBean.getVoiceOneList();
                if (voices != null && voices.size() != 0) {
                    flatVoiceList.addAll(voices);
                }
            }
        }
    }

    /**
     * 随机挑选一段人物语音。
     * <p>
     * 选择策略：随机选择主声音池或备用声音池，若主池无可用项则尝试备用池。
     *
     * @return 可用的人物语音信息，无可用项时返回 null
     */
    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean pickRandomPersonSound() {
        // nextInt(2) yields 0 or 1 with equal odds. On 1 it tries the main pool and falls back to
        // the backup pool. On 0 it goes straight to the backup pool and never falls back to the
        // main pool.
        int choice = new Random().nextInt(2);
        if (choice == 1) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean result = pickPersonSound();
            if (result == null) {
                return pickBackupSound();
            }
            return result;
        }
        return pickBackupSound();
    }

    /** 从主声音池中随机选取未被标记的语音，并将其标记 */
    private VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean pickPersonSound() {
        if (this.personSoundList == null) {
            return null;
        }
        List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items =
                this.personSoundList.getSoundEffectsList();
        if (items == null || items.size() == 0) {
            return null;
        }
        int total = items.size();
        // Draws are with replacement and capped at the list size. With 4 items there are 4 random
        // indices, so an item that passes the check can still be missed and null returned.
        for (int attempt = 0; attempt < total; attempt++) {
            int index = new Random().nextInt(total);
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean candidate = items.get(index);
            int soundId = candidate.getId();
            // A sound is chosen only when isQuotaAllowedShort returns false for its id; setQuotaH
            // is then called for that id before the sound is returned.
            if (!AppStatsHolder.PermissionChecker.isQuotaAllowedShort(soundId)) {
                AppStatsHolder.PermissionChecker.setQuotaH(soundId);
                return candidate;
            }
        }
        return null;
    }

    /** 从备用声音池中随机选取未被标记的语音，并将其标记 */
    private VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean pickBackupSound() {
        if (this.backupPersonSoundList == null) {
            return null;
        }
        List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items =
                this.backupPersonSoundList.getSoundEffectsList();
        if (items == null || items.size() == 0) {
            return null;
        }
        int total = items.size();
        for (int attempt = 0; attempt < total; attempt++) {
            int index = new Random().nextInt(total);
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean candidate = items.get(index);
            int soundId = candidate.getId();
            // Same draw as pickPersonSound, but it uses isQuotaAllowed and setQuotaG, so the two
            // pools are tracked through separate checks.
            if (!AppStatsHolder.PermissionChecker.isQuotaAllowed(soundId)) {
                AppStatsHolder.PermissionChecker.setQuotaG(soundId);
                return candidate;
            }
        }
        return null;
    }

    /**
     * 从语音池中随机挑选一个语音项。
     * <p>
     * 选择逻辑：从平铺列表中按随机索引尝试，只选取未被标记的语音。
     *
     * @return 可用的语音信息，无可用项时返回 null
     */
    public VoiceDataBean.VoiceListBean.VoiceOneListBean pickRandomVoice() {
        // voiceList is checked first, so after setVoiceList(null) this returns null even though
        // flatVoiceList may still hold old entries.
        if (this.voiceList == null || this.voiceList.size() == 0) {
            return null;
        }
        ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> candidates = this.flatVoiceList;
        if (candidates == null || candidates.size() == 0) {
            return null;
        }
        int total = this.flatVoiceList.size();
        for (int attempt = 0; attempt < total; attempt++) {
            int index = new Random().nextInt(total);
            // Only the id of the drawn item is used; the returned object is looked up again by
            // that id.
            int voiceId = this.flatVoiceList.get(index).getVoiceTwoId();
            // An id is eligible when isQuotaInRange returns false; unlike the sound pickers,
            // nothing is marked here.
            if (!AppStatsHolder.PermissionChecker.isQuotaInRange(voiceId)) {
                // findVoiceByTwoId returns the first match in category order, so with duplicate
                // ids the result may be a different object from the one drawn. A null result,
                // meaning the id is not in voiceList, leads to another draw.
                VoiceDataBean.VoiceListBean.VoiceOneListBean result = findVoiceByTwoId(voiceId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 根据语音二级 ID 从层级列表中查找对应的语音对象。
     *
     * @param t 语音二级 ID
     * @return 匹配的语音对象，未找到时返回 null
     */
    public VoiceDataBean.VoiceListBean.VoiceOneListBean findVoiceByTwoId(int t) {
        if (this.voiceList == null || this.voiceList.size() == 0) {
            return null;
        }
        // -1 is rejected before the search, so an item with that id is never returned.
        if (t == -1) {
            return null;
        }
        for (VoiceDataBean.VoiceListBean categoryBean : this.voiceList) {
            List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voices = categoryBean.getVoiceOneList();
            if (voices != null && voices.size() != 0) {
                for (VoiceDataBean.VoiceListBean.VoiceOneListBean item : voices) {
                    if (item.getVoiceTwoId() == t) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    // ===== 适配器相关 =====

    /** 获取已缓存的 FreeInfoBean 数据 */
    public FreeInfoBean getAdapter() {
        return this.adapter;
    }

    /**
     * 加载 FreeInfoBean 数据。
     * <p>
     * 优先返回内存中已缓存的数据；若状态标记已置位则直接回调失败；否则发起网络请求。
     *
     * @param callback 加载结果回调
     */
    public void loadAdapter(ItemClickCallback callback) {
        // There are three outcomes. A cached object goes to onItemClickWithAction without a
        // request. When AppStatsHolder.AppLaunchStore.isConsentB() is true, onItemClick is called.
        // Otherwise a request is sent. A null callback is allowed on every path.
        if (this.adapter != null) {
            if (callback != null) {
                callback.onItemClickWithAction(this.adapter);
            }
            return;
        }
        if (AppStatsHolder.AppLaunchStore.isConsentB()) {
            if (callback != null) {
                callback.onItemClick();
            }
            return;
        }
        // Nothing marks a request as pending, so each call made before the first response sends
        // its own request.
        HttpSender.getInstance().sendWithFlag(
                StringFogHelper.encode(""),
                null,
                new RequestCallback<FreeInfoBean>() {

                    @Override
                    public void onSuccess(FreeInfoBean data) {
                        // Only a successful response is cached; after onError the field stays null
                        // and the next call requests again.
                        AppDataManager.this.adapter = data;
                        if (callback != null) {
                            callback.onItemClickWithAction(data);
                        }
                    }

                    @Override
                    public void onError(RequestException exception) {
                        if (callback != null) {
                            callback.onItemClick();
                        }
                    }
                },
                FreeInfoBean.class,
                true
        );
    }

    // ===== 用户信息 =====

    /**
     * 保存用户信息到内存和本地存储。
     *
     * @param userInfo 用户信息对象
     * @param json     对应的 JSON 序列化字符串
     * @param tag      日志备注标签
     */
    public void saveUser(UserInfo userInfo, String json, String tag) {
        // The order is log, then memory, then AppStatsHolder.UserInfoStore.setRegion with the
        // JSON, which getUserInfo later reads back through getRegion.
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + tag + StringFogHelper.encode("") + json);
        this.userInfo = userInfo;
        AppStatsHolder.UserInfoStore.setRegion(json);
    }

    /** 保存用户信息（自动序列化为 JSON），传入 null 时清除 */
    public void saveUserInfo(UserInfo userInfo, String tag) {
        if (userInfo == null) {
            // Clearing stores null in memory and an empty string in the store. The next
            // getUserInfo then finds nothing and creates and saves a default user.
            saveUser(null, "", StringFogHelper.encode(""));
        } else {
            String json = JsonUtils.toJsonString(userInfo);
            saveUser(userInfo, json, tag);
        }
    }

    /**
     * 获取用户信息，若内存中不存在则尝试从本地加载。
     * 若仍无可用数据则创建默认用户信息。
     *
     * @return 用户信息对象
     */
    public UserInfo getUserInfo() {
        // First fallback: parse the JSON stored by saveUser. An empty string or a failed parse
        // leaves the field null.
        if (this.userInfo == null) {
            String nickName = AppStatsHolder.UserInfoStore.getRegion();
            if (!TextUtils.isEmpty(nickName)) {
                UserInfo cachedUserInfo = JsonUtils.fromJson(nickName, UserInfo.class);
                if (cachedUserInfo != null) {
                    this.userInfo = cachedUserInfo;
                }
            }
        }
        // Second fallback: build a default with a new VipInfo, keep it in memory and persist it
        // through saveUserInfo so the same user is loaded next time. Because of this step the
        // method never returns null.
        if (this.userInfo == null) {
            UserInfo defaultUserInfo = new UserInfo();
            // The default's fields come from AppStatsHolder.UserInfoStore: getDeviceIdOrLower for
            // the user id and getUserId for the icon path.
            defaultUserInfo.setUserId(AppStatsHolder.UserInfoStore.getDeviceIdOrLower());
            defaultUserInfo.setUserIconPath(AppStatsHolder.UserInfoStore.getUserId());
            defaultUserInfo.setVipInfo(new UserInfo.VipInfo());
            this.userInfo = defaultUserInfo;
            saveUserInfo(defaultUserInfo, StringFogHelper.encode(""));
        }
        return this.userInfo;
    }

    // ===== 辅助方法 =====

    /** 获取平铺语音列表 */
    public ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> getFlatVoiceList() {
        // Returns the live field, not a copy, so changes made by callers affect pickRandomVoice
        // until the next non-empty setVoiceList.
        return flatVoiceList;
    }
}
