/*
 * Builds file paths for recorded and temporary voice files, and holds resource id tables for the
 * voice UI. A static initializer fixes one base directory when the class is first used: the app's
 * external files directory when the storage-state check passes and that directory exists,
 * otherwise the internal files directory. Every path method joins a name to that base; some create
 * their parent directory first, and none creates the file itself. Because initialization reads
 * AppContext, it must be set up before any member here is touched.
 */
package com.android.speedx.voice.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.config.AppContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceStorage {

    private static final String rootDirName = StringFogHelper.encode("");
    private static final String voiceDirName = StringFogHelper.encode("");
    private static final String tempDirName = StringFogHelper.encode("");
    private static final String dataDirName = StringFogHelper.encode("");
    private static final String cacheDirName = StringFogHelper.encode("");
    private static final String logDirName = StringFogHelper.encode("");

    public static final int[] emptyResIds = {};

    /**
     * Twenty-four voice name strings, a separate list from the two tables below.
     */
    public static final int[] voiceNameResIds = {
            R.string.voice_normal,
            R.string.voice_drunk,
            R.string.voice_cave,
            R.string.voice_monster,
            R.string.voice_quirrel,
            R.string.voice_helium,
            R.string.voice_murf,
            R.string.voice_hexafloride,
            R.string.voice_robot,
            R.string.voice_chorus,
            R.string.voice_death,
            R.string.voice_fast,
            R.string.voice_backwards,
            R.string.voice_kid,
            R.string.voice_alien,
            R.string.voice_bathroom,
            R.string.voice_bee,
            R.string.voice_oldradio,
            R.string.voice_underwater,
            R.string.voice_fan,
            R.string.voice_telephone,
            R.string.voice_space,
            R.string.voice_lowbattery,
            R.string.voice_wolf
    };

    /**
     * Sixteen icons, parallel by index with voiceLabelResIds: index 0 is rain in both and index 15
     * is narration, so an edit to one table needs the same edit to the other.
     */
    public static final int[] voiceIconResIds = {
            R.drawable.ic_rain_change,
            R.drawable.ic_bus_change,
            R.drawable.ic_nightclub_change,
            R.drawable.ic_constructionsite_change,
            R.drawable.ic_heartbeat_change,
            R.drawable.ic_horror_change,
            R.drawable.ic_scream_change,
            R.drawable.ic_thunder_change,
            R.drawable.ic_funny_change,
            R.drawable.ic_classroom_change,
            R.drawable.ic_cheerful_change,
            R.drawable.ic_waves_change,
            R.drawable.ic_train_change,
            R.drawable.ic_firework_change,
            R.drawable.ic_market_change,
            R.drawable.ic_narration_change
    };

    public static final int[] voiceLabelResIds = {
            R.string.rain,
            R.string.bus,
            R.string.night_club,
            R.string.construction_site,
            R.string.heartbeat,
            R.string.terror,
            R.string.scream,
            R.string.thunder,
            R.string.funny,
            R.string.classroom,
            R.string.cheerful,
            R.string.ocean_waves,
            R.string.train,
            R.string.fireworks,
            R.string.vegetable_market,
            R.string.narration
    };

    /**
     * Set once in the static block and never reassigned, so every path here shares one root.
     */
    private static String baseDir;

    static {
        File externalFilesDir = null;
        // External storage is used only when its state matches the encoded constant and
        // getExternalFilesDir returns non-null; either failing falls back to getFilesDir.
        if (Environment.getExternalStorageState().equals(StringFogHelper.encode(""))) {
            externalFilesDir = AppContext.getInstance().getContext().getExternalFilesDir(null);
        }
        File dir = externalFilesDir == null
                ? AppContext.getInstance().getContext().getFilesDir()
                : externalFilesDir;
        baseDir = dir.getAbsolutePath();
        FileUtils.ensureDirectory(baseDir);
    }

    /**
     * The three methods below share this shape: each creates the root subdirectory, then joins its
     * own encoded name without creating that leaf.
     */
    public static String getRootFilePath() {
        String parentPath = baseDir + File.separator + rootDirName;
        FileUtils.ensureDirectory(parentPath);
        String path = StringFogHelper.encode("");
        return new File(parentPath, path).getAbsolutePath();
    }

    public static String getDefaultFilePath() {
        String parentPath = baseDir + File.separator + rootDirName;
        FileUtils.ensureDirectory(parentPath);
        String path = StringFogHelper.encode("");
        return new File(parentPath, path).getAbsolutePath();
    }

    public static String getSubFilePath() {
        String parentPath = baseDir + File.separator + rootDirName;
        FileUtils.ensureDirectory(parentPath);
        String path = StringFogHelper.encode("");
        return new File(parentPath, path).getAbsolutePath();
    }

    /**
     * Plain concatenation with no directory creation; the caller must create subDir if it needs
     * it.
     */
    public static String getBasePathFor(String subDir) {
        return baseDir + File.separator + subDir;
    }

    /**
     * Creates the voice directory, then returns a file name that is new in each formatted instant.
     */
    public static String getVoiceFilePath(String prefix, String voiceName) {
        String parentPath = getVoiceDir();
        FileUtils.ensureDirectory(parentPath);
        return new File(parentPath, buildFileName(prefix, voiceName)).getAbsolutePath();
    }

    public static String getTempFilePath(String prefix, String voiceName) {
        String parentPath = getTempDir();
        FileUtils.ensureDirectory(parentPath);
        return new File(parentPath, buildFileName(prefix, voiceName)).getAbsolutePath();
    }

    /**
     * A new SimpleDateFormat on each call keeps threads from sharing one formatter. The name is
     * the prefix, a separator, the voice name and another separator only when voiceName is
     * non-empty, the timestamp, and a suffix. With an empty voiceName, the name goes straight from
     * the first separator to the timestamp.
     */
    private static String buildFileName(String prefix, String voiceName) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringFogHelper.encode(""));
        String timestamp = dateFormat.format(new Date());
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(StringFogHelper.encode(""));
        if (!TextUtils.isEmpty(voiceName)) {
            sb.append(voiceName);
            sb.append(StringFogHelper.encode(""));
        }
        sb.append(timestamp);
        sb.append(StringFogHelper.encode(""));
        return sb.toString();
    }

    /**
     * Returns the path without creating it; getVoiceFilePath creates it.
     */
    public static String getVoiceDir() {
        return baseDir + File.separator + voiceDirName;
    }

    public static String getTempDir() {
        return baseDir + File.separator + tempDirName;
    }

}
