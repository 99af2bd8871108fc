package com.android.speedx.voice.utils;

/**
 * An interface for validating an object.
 */
public interface Validatable {
    //region Methods

    /**
     * Check if the object is valid
     *
     * @return <b>true</b> the object is valid
     * <br /><b>false</b> the object is invalid
     */
    boolean isValid();

    //endregion
}
