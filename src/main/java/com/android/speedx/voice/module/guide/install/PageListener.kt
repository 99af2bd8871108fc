/*
 * A page calls these to report that it was shown or closed.
 */
package com.android.speedx.voice.module.guide.install

interface PageListener {
    fun onShow();
    fun onClose();
}
