/* Stand-in for the Tencent COS transfer state callback. */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
