/*
 * Gson-mapped VIP feature entry whose id decides both the local fallback icon and the list row
 * type.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.utils.VipIconMap;
import com.google.gson.annotations.SerializedName;

/**
 * 会员功能项（VIP 开通页配置下发）：功能 id（1xxxx 普通会员功能，2xxxx 超级会员功能）、名称、图标地址与需要的会员等级
 */
public class VipFunctionItemBean implements BaseItemBean {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("need_level")
    private int needLevel;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNeedLevel() {
        return needLevel;
    }

    // 本地图标，网络图标加载失败或未配置时使用
    public int getIconResourceId() {
        // Looks up a bundled icon by id through VipIconMap.
        return VipIconMap.getVipIconRes(id);
    }

    @Override
    public int getItemType() {
        // Ids from 20000 up give type 1 and lower ids give type 2; for example, 20003 gives 1 and
        // 10005 gives 2.
        return id >= 20000 ? 1 : 2;
    }
}
