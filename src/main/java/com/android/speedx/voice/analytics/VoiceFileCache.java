/*
 * Keeps a cache directory of audio files indexed by a number taken from each file name, and fills
 * it from the app's bundled assets when it is empty. prepare() runs on a ThreadManager worker: it
 * scans cacheDir, and if nothing is found it copies every listed asset into assetCopyDir, passes
 * each copy to AudioCutter.cutToWav with a target inside cacheDir, then scans again. getPath only
 * reads the SparseArray that the scans fill, so it returns null for an index until a scan has
 * recorded it.
 */
package com.android.speedx.voice.analytics;

import android.util.SparseArray;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.VoiceStorage;
import com.android.speedx.voice.utils.audio.AudioCutter;
import com.android.speedx.voice.utils.audio.CutCallback;
import com.free.common.config.AppContext;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 将asset中的音频文件复制并处理到缓存目录的工具类
 */

public class VoiceFileCache {
    private String logTag = StringFogHelper.encode("");
    private String baseDir;
    private String assetCopyDir;
    private String cacheDir;

    /**
     * Both working directories are children of one base path from VoiceStorage; raw copies go to
     * assetCopyDir and the converted outputs are written to cacheDir, which is the only directory
     * scanned.
     */
    public VoiceFileCache() {
        baseDir = VoiceStorage.getBasePathFor(StringFogHelper.encode(""));
        assetCopyDir = baseDir + File.separator + StringFogHelper.encode("");
        cacheDir = baseDir + File.separator + StringFogHelper.encode("");
    }

    //静态内部类实现单例
    private static class InstanceHolder {
        final static VoiceFileCache INSTANCE = new VoiceFileCache();
    }

    //                                  数据
    //-----------------------------------------------------------------------------------
    //保存索引与路径的映射关系的集合
    //以序号为key
    private SparseArray<String> pathIndex = new SparseArray<>();

    //                                  方法
    //-----------------------------------------------------------------------------------

    public static VoiceFileCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 准备音频文件
     * 若缓存目录中没有文件，则将asset中的音频复制出来，再处理到缓存目录
     */
    public void prepare() {
        // The scan, copy and conversion run on the worker, so prepare returns at once and callers
        // must not expect getPath to have a value right after it.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean cacheExists = scanCacheDir();
                LogUtils.logDebugChunked(logTag + StringFogHelper.encode("") + cacheExists);
                if (!cacheExists) {
                    try {
                        // A null or empty asset list skips copying, leaving the cache empty until
                        // a later prepare.
                        String[] assets = AppContext.getInstance().getAppContext().getAssets().list(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + Arrays.toString(assets));
                        if (assets != null && assets.length > 0) {
                            copyAssets(assets);

                            //复制后短暂延迟再进行转换
                            try {
                                // Waits 100 ms between the copy and the conversion step.
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Converts the copies into cacheDir, after which the cache directory
                            // is scanned again to rebuild the index.
                            processCopiedFiles();

                            //转换后重新扫描缓存目录
                            scanCacheDir();

                        }

                    } catch (IOException e) {
                        // A failure listing the assets is only printed, so the cache stays empty.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取文件路径
     * @param index 文件索引
     * @return 路径
     */
    public String getPath(int index) {
        // Returns null for any index no scan has recorded.
        return pathIndex.get(index);
    }

    /**
     * 扫描缓存目录，并建立缓存索引
     * @return 缓存目录中是否有文件
     */
    private boolean scanCacheDir() {
        File dir = new File(cacheDir);
        // A missing directory is created and counts as having no files.
        if (!dir.exists()) {
            FileUtils.makeDirs(cacheDir);
            return false;
        } else {
            File[] files = dir.listFiles();
            // listFiles returns null when the directory cannot be read, which is treated like an
            // empty directory.
            if (files == null || files.length == 0) {
                return false;
            } else {
                //遍历目录下的文件，并按文件名中的序号建立索引
                for (File file : files) {
                    // Each file name must begin with decimal digits followed by the encoded
                    // marker; the digits become the key, e.g. a name starting with 12 and then the
                    // marker is stored under 12. A name without the marker or with a non-numeric
                    // prefix makes substring or parseInt throw out of the scan.
                    int index = Integer.parseInt(
                            file.getName()
                                    .substring(0, file.getName().indexOf(StringFogHelper.encode(""))));
                    pathIndex.put(index, file.getAbsolutePath());
                }
                return true;
            }
        }
    }

    /**
     * The target name keeps the copy's name up to its last encoded marker and appends an encoded
     * suffix, then is placed in cacheDir.
     */
    private void processCopiedFiles() {
        File copyDir = new File(assetCopyDir);
        File[] files = copyDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                String fileName = file.getName()
                        .substring(
                                0,
                                file.getName().lastIndexOf(StringFogHelper.encode("")))
                        + StringFogHelper.encode("");
                String cacheFilePath = new File(cacheDir, fileName).getAbsolutePath();

                // A missing source file is logged and reported, and the return ends the loop, so
                // later files in the list are not converted in this pass.
                if (!file.exists()) {
                    LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                    EventReporter.reportEventWithValue(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    return;
                }

                // The callback ignores success, progress and failure; results are seen only
                // through the later rescan of cacheDir.
                AudioCutter.getInstance().cutToWav(file.getAbsolutePath(), cacheFilePath, new CutCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
    }

    /**
     * Each asset is opened under a path formatted from an encoded pattern and written to
     * assetCopyDir under its bare name.
     */
    private void copyAssets(String[] assets) {
        FileUtils.makeDirs(assetCopyDir);
        for (String asset : assets) {
            try {
                String.format(StringFogHelper.encode(""), asset);
                InputStream inputStream = AppContext.getInstance().getAppContext().getAssets().open(String.format(StringFogHelper.encode(""), asset));
                FileOutputStream fileOutputStream = new FileOutputStream(new File(assetCopyDir, asset));
                byte[] buffer = new byte[1024];
                int byteCnt = 0;
                // read returns -1 at end of stream; only byteCnt bytes are written because the
                // last chunk may fill less than the 1024-byte buffer.
                while ((byteCnt = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteCnt);
                }

                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {
                // A failed asset is reported and the loop moves on to the next one.
                EventReporter.reportEventWithValue(logTag + StringFogHelper.encode(""), e.getMessage());
                EventReporter.reportException(e);
            }
        }
    }
}
