/*
 * Lets one bean be both a typed list item and Serializable.
 */
package com.android.speedx.voice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public interface BaseItemBean extends MultiItemEntity, Serializable {
}
