/*
 * Data holder for an app update description, filled by Gson from JSON whose snake_case keys are
 * mapped through SerializedName, for example "is_force": true sets isForce. Keys missing from the
 * JSON leave the Java defaults: null strings, false and 0.
 */
package com.free.common.update;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    /**
     * Gson matches on these annotation names, so renaming a Java field does not change the JSON
     * key it reads.
     */
    @SerializedName("new_apk_url")
    private String apkUrl;
    @SerializedName("is_force")
    private boolean isForce;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("update_text")
    private String updateText;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateText() {
        return updateText;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }
}
