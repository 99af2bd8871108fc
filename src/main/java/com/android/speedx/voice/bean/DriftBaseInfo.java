/*
 * Serializable holder that ties a drift user id, a bottle id and a server path together. The
 * constructor takes all three in that order, and each can be replaced later through its setter.
 * Nothing here checks for null or empty values.
 */
package com.android.speedx.voice.bean;

import java.io.Serializable;

public class DriftBaseInfo implements Serializable {

    private String driftUserId;
    private String driftBottleId;

    private String driftServerPath;

    public DriftBaseInfo(String driftUserId, String driftBottleId, String driftServerPath) {
        this.driftUserId = driftUserId;
        this.driftBottleId = driftBottleId;
        this.driftServerPath = driftServerPath;
    }

    public String getDriftServerPath() {
        return driftServerPath;
    }

    public void setDriftServerPath(String driftServerPath) {
        this.driftServerPath = driftServerPath;
    }

    public String getDriftUserId() {
        return driftUserId;
    }

    public void setDriftUserId(String driftUserId) {
        this.driftUserId = driftUserId;
    }

    public String getDriftBottleId() {
        return driftBottleId;
    }

    public void setDriftBottleId(String driftBottleId) {
        this.driftBottleId = driftBottleId;
    }
}
