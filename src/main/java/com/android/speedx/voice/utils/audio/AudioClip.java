/*
 * Plain holder for one clip's file path, gain, volume and name.
 */
package com.android.speedx.voice.utils.audio;

public class AudioClip {

    public String path;
    public float gain;
    public float volume;
    public String name;
	
}
