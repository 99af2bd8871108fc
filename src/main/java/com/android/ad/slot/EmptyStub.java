/*
 * Declares an empty class with no fields or methods.
 */
package com.android.ad.slot;

public class EmptyStub {
}
