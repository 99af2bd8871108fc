/*
 * Exposes download operations as instance methods that each forward to the DownloadDispatcher
 * singleton or to DownloadEnvironment, so task state lives there and not in this object. The only
 * state held here is a pair of directory paths, set through setSaveDir and setCacheDir and turned
 * into File objects on read by ensureDir. The enqueue and submit helpers fix a progress channel
 * (main, sub or notification) and a boolean argument that is true for the deprecated variants and
 * false for the others. Every variant taking a callback drops a null one instead of forwarding it.
 * isTaskCompleted and releaseEnvironment lock this instance only when a feature flag is set.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.callback.DownloadCallback;
import com.ss.android.socialbase.downloader.callback.DownloadChannel;
import com.ss.android.socialbase.downloader.callback.DownloadMonitor2;
import com.ss.android.socialbase.downloader.callback.DownloadSegmentListener;
import com.ss.android.socialbase.downloader.callback.DownloadTaskInfo;
import com.ss.android.socialbase.downloader.config.DownloadFeatureFlags;
import com.ss.android.socialbase.downloader.status.ProgressListener;
import com.ss.android.socialbase.downloader.task.DownloadInfo;
import com.ss.android.socialbase.downloader.task.DownloadTaskBuilder;

import java.io.File;
import java.util.List;

class DownloadFacade {
    /**
     * Null until setSaveDir receives a non-empty path; until then getSaveDir returns null.
     */
    private String saveDir;
    /**
     * Null until setCacheDir receives a non-empty path; until then getCacheDir returns null.
     */
    private String cacheDir;

    /**
     * Static, so no facade instance is needed; DownloadBuilderHelper.initialize runs with the
     * context on every call, before a new DownloadTaskBuilder is created and returned.
     */
    public static DownloadTaskBuilder createTaskBuilder(final Context context) {
        DownloadBuilderHelper.initialize(context);
        return new DownloadTaskBuilder();
    }

    public void resumeTask(final int downloadId) {
        DownloadDispatcher.getInstance().resumeTask(downloadId);
    }

    public int findTaskId(final String url, final String saveDir) {
        return DownloadDispatcher.getInstance().findTaskId(url, saveDir);
    }

    public List<DownloadInfo> getDownloadInfosByFileName(final String filePath) {
        return DownloadDispatcher.getInstance().getDownloadInfosByFileName(filePath);
    }

    /**
     * Shorthand that passes true for suppress.
     */
    public void controlTask(final int downloadId) {
        controlTask(downloadId, true);
    }

    public void controlTask(final int downloadId, final boolean suppress) {
        DownloadDispatcher.getInstance().controlTask(downloadId, suppress);
    }

    public void stopTask(final int downloadId) {
        DownloadDispatcher.getInstance().stopTask(downloadId);
    }

    public boolean isTaskDownloading(final int downloadId) {
        return DownloadDispatcher.getInstance().isTaskDownloading(downloadId);
    }

    public void clearTask(final int downloadId) {
        DownloadDispatcher.getInstance().clearTask(downloadId);
    }

    public void pauseAllTasks() {
        DownloadDispatcher.getInstance().pauseAllTasks();
    }

    public List<DownloadInfo> getDownloadInfosByUrl(final String url) {
        return DownloadDispatcher.getInstance().getDownloadInfosByUrl(url);
    }

    /**
     * Works on URLs rather than task ids; the list is handed to the dispatcher as given.
     */
    public void pauseTasks(final List<String> urls) {
        DownloadDispatcher.getInstance().pauseTasks(urls);
    }

    public void resumeTasks(final List<String> urls) {
        DownloadDispatcher.getInstance().resumeTasks(urls);
    }

    public long getTaskSize(final int downloadId) {
        return DownloadDispatcher.getInstance().getTaskSize(downloadId);
    }

    public int getTaskStatusCode(final int downloadId) {
        return DownloadDispatcher.getInstance().getTaskStatusCode(downloadId);
    }

    /**
     * This shares the lock on this facade with releaseEnvironment. While the flag is set, a
     * completion check cannot overlap a release made through the same instance. With the flag off,
     * both calls go straight through.
     */
    public boolean isTaskCompleted(final int downloadId) {
        // Access is serialized only when the feature flag is enabled
        if (DownloadFeatureFlags.isEnabled(4194304)) {
            synchronized (this) {
                return DownloadDispatcher.getInstance().isTaskCompleted(downloadId);
            }
        }
        return DownloadDispatcher.getInstance().isTaskCompleted(downloadId);
    }

    public DownloadInfo getDownloadInfo(final int downloadId) {
        return DownloadDispatcher.getInstance().getDownloadInfo(downloadId);
    }

    /**
     * Looks a task up by URL plus save directory, the same pair that findTaskId takes.
     */
    public DownloadInfo getDownloadInfo(final String url, final String saveDir) {
        return DownloadDispatcher.getInstance().getDownloadInfoByUrl(url, saveDir);
    }

    public DownloadSegmentListener getTaskEventListener(final int downloadId) {
        return DownloadDispatcher.getInstance().getTaskEventListener(downloadId);
    }

    public void setTaskListener(final int downloadId, final DownloadSegmentListener listener) {
        DownloadDispatcher.getInstance().setTaskListener(downloadId, listener);
    }

    public List<DownloadInfo> getDownloadInfosByKey(final String key) {
        return DownloadDispatcher.getInstance().getDownloadInfosByKey(key);
    }

    /**
     * Shorthand for setTaskSilent(downloadId, true).
     */
    public void setTaskSilent(final int downloadId) {
        DownloadDispatcher.getInstance().setTaskSilent(downloadId, true);
    }

    public void setTaskSilent(final int downloadId, final boolean silent) {
        DownloadDispatcher.getInstance().setTaskSilent(downloadId, silent);
    }

    public void retryTask(final int downloadId) {
        DownloadDispatcher.getInstance().retryTask(downloadId);
    }

    /**
     * Passes a null callback with true; unlike the callback overload, it never returns early.
     */
    @Deprecated
    public void enqueueMain(final int downloadId) {
        DownloadDispatcher.getInstance().enqueueTask(downloadId, null, ProgressListener.MAIN, true);
    }

    /**
     * A null notifier makes this a no-op, so nothing reaches the dispatcher; this variant passes
     * false where the deprecated one passes true.
     */
    public void enqueueMain(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().enqueueTask(downloadId, notifier, ProgressListener.MAIN, false);
    }

    @Deprecated
    public void submitMainLegacy(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.MAIN, true);
    }

    /**
     * The only variant that forwards an extra parallel argument after the true flag; it is still
     * skipped when notifier is null.
     */
    @Deprecated
    public void enqueueMainWithFlag(final int downloadId, final DownloadCallback notifier, final boolean parallel) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().enqueueTaskWithFlag(downloadId, notifier, ProgressListener.MAIN, true, parallel);
    }

    /**
     * Goes to submitTask rather than enqueueTask, on the main channel with false as the flag.
     */
    public void submitMain(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.MAIN, false);
    }

    @Deprecated
    public void submitSubLegacy(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.SUB, true);
    }

    /**
     * Same as submitMain but on the SUB channel; a null notifier is dropped.
     */
    public void submitSub(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.SUB, false);
    }

    /**
     * Like enqueueMain(int), this passes a null callback and true, here on the SUB channel.
     */
    @Deprecated
    public void enqueueSub(final int downloadId) {
        DownloadDispatcher.getInstance().enqueueTask(downloadId, null, ProgressListener.SUB, true);
    }

    public void enqueueSub(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().enqueueTask(downloadId, notifier, ProgressListener.SUB, false);
    }

    /**
     * Passes a null callback with true on the NOTIFICATION channel and never returns early.
     */
    @Deprecated
    public void enqueueNotification(final int downloadId) {
        DownloadDispatcher.getInstance().enqueueTask(downloadId, null, ProgressListener.NOTIFICATION, true);
    }

    public void enqueueNotification(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().enqueueTask(downloadId, notifier, ProgressListener.NOTIFICATION, false);
    }

    @Deprecated
    public void submitNotificationLegacy(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.NOTIFICATION, true);
    }

    /**
     * Current submit variant for the NOTIFICATION channel, passing false; a null notifier is
     * dropped.
     */
    public void submitNotification(final int downloadId, final DownloadCallback notifier) {
        if (notifier == null) {
            return;
        }
        DownloadDispatcher.getInstance().submitTask(downloadId, notifier, ProgressListener.NOTIFICATION, false);
    }

    public boolean checkDownloadInfo(final DownloadInfo info) {
        return DownloadDispatcher.getInstance().checkDownloadInfo(info);
    }

    public boolean isServiceAvailable() {
        return DownloadDispatcher.getInstance().isServiceAvailable();
    }

    public List<DownloadInfo> getDownloadInfosByPath(final String path) {
        return DownloadDispatcher.getInstance().getDownloadInfosByPath(path);
    }

    public List<DownloadInfo> getDownloadInfosByHost(final String host) {
        return DownloadDispatcher.getInstance().getDownloadInfosByHost(host);
    }

    public List<DownloadInfo> getAllDownloadInfos() {
        return DownloadDispatcher.getInstance().getAllDownloadInfos();
    }

    public void prepareEnvironment() {
        DownloadEnvironment.prepare();
    }

    public void removeTaskFromAll(final int downloadId) {
        DownloadDispatcher.getInstance().removeTaskFromAll(downloadId);
    }

    public void addMonitor(final DownloadMonitor2 monitor) {
        DownloadDispatcher.getInstance().addMonitor(monitor);
    }

    public void removeMonitor(final DownloadMonitor2 monitor) {
        DownloadDispatcher.getInstance().removeMonitor(monitor);
    }

    public boolean hasActiveTasks() {
        return DownloadDispatcher.getInstance().hasActiveTasks();
    }

    /**
     * When the flag is set, the release waits for any isTaskCompleted call that holds this
     * facade's lock.
     */
    public void releaseEnvironment() {
        // Access is serialized only when the feature flag is enabled
        if (DownloadFeatureFlags.isEnabled(4194304)) {
            synchronized (this) {
                DownloadEnvironment.release();
            }
        } else {
            DownloadEnvironment.release();
        }
    }

    /**
     * The result comes from the dispatcher's getTaskSegments, despite the different method name.
     */
    public DownloadTaskInfo getTaskInfo(final int downloadId) {
        return DownloadDispatcher.getInstance().getTaskSegments(downloadId);
    }

    public void addListener(final DownloadChannel listener) {
        DownloadDispatcher.getInstance().addListener(listener);
    }

    public void removeListener(final DownloadChannel listener) {
        DownloadDispatcher.getInstance().removeListener(listener);
    }

    /**
     * Asks the dispatcher for the task's handler and reports that handler's running state, rather
     * than calling isTaskDownloading.
     */
    public boolean isTaskRunning(final int downloadId) {
        return DownloadDispatcher.getInstance().getDownloadHandler(downloadId).isRunning();
    }

    /**
     * The listener is kept in DownloadEnvironment through static calls, not in this facade, so
     * every facade instance sees the same one.
     */
    public DownloadListener getListener() {
        return DownloadEnvironment.getDownloadListener();
    }

    public void setListener(final DownloadListener listener) {
        DownloadEnvironment.setDownloadListener(listener);
    }

    public void setTaskTotalBytes(final int downloadId, final long totalBytes) {
        DownloadDispatcher.getInstance().setTaskTotalBytes(downloadId, totalBytes);
    }

    /**
     * Passes replaceFile true, so a plain file sitting at the save path is deleted and replaced by
     * a directory.
     */
    public File getSaveDir() {
        return ensureDir(this.saveDir, true);
    }

    /**
     * Passes replaceFile false, so if the path holds a plain file, null comes back and the file is
     * left alone.
     */
    public File getCacheDir() {
        return ensureDir(this.cacheDir, false);
    }

    /**
     * Returns null for a null or empty path. A missing path is created with mkdirs, and an
     * existing directory is returned as is. An existing non-directory is deleted and recreated
     * when replaceFile is true; otherwise null is returned. For example, if /data/dl is a file,
     * getSaveDir deletes it and returns File(/data/dl), while getCacheDir on that path returns
     * null. The results of mkdirs and delete are not checked, so the returned File may not exist.
     */
    private File ensureDir(String path, boolean replaceFile) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            File dir = null;
            try {
                dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                } else if (!dir.isDirectory()) {
                    if (!replaceFile) {
                        return null;
                    }

                    // Deleting comes first because mkdirs cannot create a directory where a file
                    // already sits.
                    dir.delete();
                    dir.mkdirs();
                }
            } catch (Throwable e) {
                // Failures are ignored; the path object is still returned
            }
            return dir;
        }
    }

    /**
     * Null or empty input is ignored and the previous path is kept, so a save path once set cannot
     * be cleared through this setter.
     */
    public void setSaveDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.saveDir = path;
        }
    }

    /**
     * Like setSaveDir, null or empty input leaves the current cache path unchanged.
     */
    public void setCacheDir(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.cacheDir = path;
        }
    }

}
