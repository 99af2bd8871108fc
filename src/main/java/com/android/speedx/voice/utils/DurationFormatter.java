/*
 * Turns a count of seconds into a minutes-and-seconds string and drops whole hours. For example,
 * 3725 seconds gives hours 1, then minutes 2 and seconds 5, and the hour is never written. Minutes
 * and seconds below 10 each get an extra StringFogHelper string in front, and a separator string
 * follows the minutes.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;

/**
 * Duration formatter utility
 */
public class DurationFormatter {
    
    /**
     * Format seconds as minutes and seconds, dropping whole hours
     */
    public static String formatDuration(long totalSeconds) {
        long remainingSeconds = totalSeconds;
        
        int hours = (int) (remainingSeconds / 3600);
        remainingSeconds -= hours * 3600;
        
        int minutes = (int) (remainingSeconds / 60);
        remainingSeconds -= minutes * 60;
        
        int seconds = (int) remainingSeconds;
        
        StringBuilder stringBuilder = new StringBuilder();
        
        if (minutes < 10) {
            stringBuilder.append(StringFogHelper.encode(""));
            stringBuilder.append(minutes);
            stringBuilder.append(StringFogHelper.encode(""));
        } else {
            stringBuilder.append(minutes).append(StringFogHelper.encode(""));
        }
        
        if (seconds < 10) {
            stringBuilder.append(StringFogHelper.encode(""));
            stringBuilder.append(seconds);
        } else {
            stringBuilder.append(seconds);
        }
        
        return stringBuilder.toString();
    }
}
