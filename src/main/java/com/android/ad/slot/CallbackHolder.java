/*
 * Holds AdCallback, an empty interface that declares no methods.
 */
package com.android.ad.slot;

public class CallbackHolder {

    public interface AdCallback{

    }
}
