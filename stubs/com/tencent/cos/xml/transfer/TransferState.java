/* Stand-in for the Tencent COS transfer state. */
package com.tencent.cos.xml.transfer;

public enum TransferState { COMPLETED, FAILED }
