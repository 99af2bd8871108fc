/*
 * Holds a name, a numeric time and a path as mutable properties set by the constructor.
 */
package com.android.speedx.voice.utils.floatwindow

open class AudioAttribute {

    var mName: String
    var time: Long
    var path: String

    constructor(mName: String, time: Long, path: String) {
        this.mName = mName
        this.time = time
        this.path = path
    }
}
