package com.android.speedx.voice.utils;

import android.text.TextUtils;

import com.free.common.config.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * file helpers of the voice package; the plain file operations are those of utils.audio.FileUtils
 */
public class FileUtils extends com.android.speedx.voice.utils.audio.FileUtils {

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void createParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    public static void ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void makeDirs(String dir) {
        ensureDirectory(dir);
    }

    /** removes an old file and makes its folder, before something is written or renamed to it */
    public static void prepareFile(File file) {
        deleteFile(file);
        createParentDirs(file);
    }

    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** folder where voices played from the server are downloaded */
    public static String getDownloadDir() {
        String dir = VoiceStorage.getBasePathFor("download");
        ensureDirectory(dir);
        return dir;
    }

    public static String getDownloadPath() {
        return getDownloadDir();
    }

    /** writes the text to a new file in the cache folder; returns its path, or "" when it can't be written */
    public static String saveToLocalFile(String content) {
        File dir = new File(AppContext.getInstance().getContext().getCacheDir(), "upload");
        dir.mkdirs();
        try {
            File file = File.createTempFile("payload", ".txt", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes("UTF-8"));
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** a local file path as it is, any other text (an upload payload) saved to a file first */
    public static String resolvePath(String pathOrContent) {
        if (fileExists(pathOrContent) && new File(pathOrContent).isFile()) {
            return pathOrContent;
        }
        return saveToLocalFile(pathOrContent);
    }
}
