/*
 * Lists the user's saved recordings from the voice directory. onRefresh moves the file scan onto a
 * ThreadManager worker. For each matching file it builds a MineVoiceInfoBean, with a title from
 * extractTitle and a length from getDurationSeconds. It then posts the result back to the UI
 * thread, calling loadList when nothing matched and showItems otherwise.
 */
package com.android.speedx.voice.ui.presenter;

import android.media.MediaPlayer;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.MineVoiceInfoBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ListRefreshContract.ListRefreshPresenter;
import com.android.speedx.voice.ui.contract.ListRefreshContract.ListRefreshView;
import com.android.speedx.voice.utils.VoiceStorage;
import com.free.common.utils.ThreadManager;
import com.free.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyRecordingsPresenter extends BasePresenter<ListRefreshPresenter> implements ListRefreshView {

    public MyRecordingsPresenter(ListRefreshPresenter view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        hideLoading();
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(VoiceStorage.getVoiceDir());
                    // listFiles returns null when the directory is missing or unreadable, and that
                    // case is handled the same as an empty folder.
                    File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    if (isViewAttached()) {
                        // View calls are posted with runOnUiThread because this code runs on the
                        // worker thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadList();
                            }
                        });
                    }
                    dismissAllDialogs();
                    return;
                }
                final List itemList = new ArrayList<>();
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    // Only files whose absolute path contains the encoded marker are kept, so a
                    // folder with files but no matches still ends in loadList.
                    if (path.contains(StringFogHelper.encode(""))) {
                        MineVoiceInfoBean mineVoiceInfoBean = new MineVoiceInfoBean(extractTitle(file.getName()), path);
                        // One second is added to the measured length, so a file the player cannot
                        // open, which measures 0, is listed as 1 second.
                        mineVoiceInfoBean.setDuration(getDurationSeconds(path)+1);
                        itemList.add(mineVoiceInfoBean);
                    }
                }
                if (isViewAttached()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (itemList.size() == 0) {
                                view.loadList();
                                return;
                            }
                            view.showItems(itemList);
                        }
                    });
                }
                dismissAllDialogs();
            }
        });
    }

    /**
     * Opens the file with a fresh MediaPlayer and reads its length in milliseconds after a
     * synchronous prepare. It then releases the player and converts the length to seconds; any
     * exception yields 0.
     */
    private int getDurationSeconds(String recordFilePath) {
        try {
            // 实例化mediaPlayer对象
            MediaPlayer mediaPlayer = new MediaPlayer();
            // 设置媒体源
            mediaPlayer.setDataSource(recordFilePath);
            // 准备
            mediaPlayer.prepare();
            // 获取毫秒数
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            // 获取秒数
            int seconds = (int) Math.ceil(duration / 1000 * 1.f);
            return seconds;
        } catch (Exception e) {
            // 如果发生错误，返回0
            return 0;
        }
    }

    // 从文件名中提取标题的方法
    public static String extractTitle(String filename) {
        // Splits the name on the encoded pattern, which String.split treats as a regex, and keeps
        // the first piece; a null name, or a split that returns no pieces, lands in the catch and
        // returns the fallback string.
        try {
            String[] parts = filename.split(StringFogHelper.encode("")); // 分割文件名
            return parts[0];                                  // 返回第一段
        } catch (Exception e) {
            LogUtils.logDebugChunked(StringFogHelper.encode("")+e.getMessage());             // 打印异常信息
            e.printStackTrace();                                  // 打印堆栈跟踪信息
            return StringFogHelper.encode("");                               // 如果发生异常，返回默认值
        }
    }

}
