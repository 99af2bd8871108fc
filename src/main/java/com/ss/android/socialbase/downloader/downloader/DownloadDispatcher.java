/*
 * Routes download operations for a task id to one of two handlers returned by
 * DownloadHandlerProvider.getHandler(true) or getHandler(false). The choice depends on a per-task
 * state. queryTaskState reads it from the getHandler(true) handler when multi-process mode is on
 * and that handler is available, and otherwise from the local taskStates cache. getDownloadHandler
 * picks the true handler only when that state is 1. tryDownload first runs prepareDownloadHandler,
 * which sets the task's target state, moves info and chunks between the handlers when the recorded
 * state differs, and records the new state before the download starts. Bulk operations go to both
 * handlers, and most list queries merge the results of both by task id.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadHandlerProvider;
import com.ss.android.socialbase.downloader.listener.DownloadCallback;
import com.ss.android.socialbase.downloader.listener.DownloadErrorHandler;
import com.ss.android.socialbase.downloader.listener.DownloadSegmentListener;
import com.ss.android.socialbase.downloader.listener.DownloadTaskInfo;
import com.ss.android.socialbase.downloader.task.DownloadChunk;
import com.ss.android.socialbase.downloader.task.DownloadInfo;
import com.ss.android.socialbase.downloader.task.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorReporter;
import com.ss.android.socialbase.downloader.status.ProgressListener;
import com.ss.android.socialbase.downloader.utils.DownloadFeatureFlags;
import com.ss.android.socialbase.downloader.utils.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载分发器，将下载操作分发给对应的处理器
 * 作为所有下载操作的统一入口点
 */
public class DownloadDispatcher
{
    // 单例实例
    private volatile static DownloadDispatcher instance;

    // 状态监听器列表
    private volatile List<com.ss.android.socialbase.downloader.listener.DownloadChannel> listeners;

    // 任务状态缓存
    private volatile SparseArray<Boolean> taskStates;

    // 主线程Handler
    private Handler mainHandler;

    /**
     * 构造函数
     */
    public DownloadDispatcher()
    {
        // Every call on this instance shares these three objects. The listeners list is guarded by
        // locking on the list itself. taskStates is guarded by the synchronized methods, which
        // lock this object. The main-thread Handler is only used to post delayed starts.
        taskStates = new SparseArray<>();
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList<>();
    }

    /**
     * 获取单例实例
     * 
     * @return 分发器实例
     */
    public static DownloadDispatcher getInstance()
    {
        // Double-checked locking: the volatile field makes the unlocked first check see a fully
        // built object, and the second check inside the lock stops two threads that both saw null
        // from each creating one. The constructor is public, so an instance made directly keeps
        // its own listeners and cache.
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 添加状态监听器
     * 
     * @param listener 监听器
     */
    public void addListener(com.ss.android.socialbase.downloader.listener.DownloadChannel listener) {
        // A null listener is ignored.
        if (listener == null) return;

        // With multi-process off, the listener is told at once and never stored, so
        // notifyListeners will not reach it later.
        if (DownloadSettings.isMultiProcessOff()) {
            listener.onDispatch();
            return;
        } else if (DownloadHandlerProvider.getHandler(true).isAvailable()) {
            // If getHandler(true) is already available, the listener is told at once. It is still
            // stored below, so it is told again on each later notifyListeners call.
            listener.onDispatch();
        }

        // Duplicates are skipped, so a listener added twice is stored once and one removeListener
        // call drops it.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 移除状态监听器
     * 
     * @param listener 监听器
     */
    public void removeListener(com.ss.android.socialbase.downloader.listener.DownloadChannel listener) {
        if (listener == null) return;

        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 通知所有监听器服务可用
     */
    public void notifyListeners() {
        // onDispatch runs while the list lock is held and the ArrayList is being iterated, so a
        // listener must not add or remove listeners from inside that callback.
        synchronized (listeners) {
            for (com.ss.android.socialbase.downloader.listener.DownloadChannel listener : listeners) {
                if (listener != null) {
                    listener.onDispatch();
                }
            }
        }
    }

    /**
     * 更新任务状态，并同步到服务进程
     * 
     * @param taskId 任务ID
     * @param isRunning 是否运行中
     */
    public void updateTaskState(int taskId, boolean isRunning) {
        // The local cache is written first, so getCachedTaskState reflects the new value even when
        // neither sync step below runs.
        storeTaskState(taskId, isRunning);

        // In the main process the state is pushed to getHandler(true), the same source
        // queryTaskState reads when that handler is available.
        if (DownloadEvents.isMainProcess() && !DownloadSettings.isMultiProcessOff()
                && DownloadHandlerProvider.getHandler(true).isAvailable()) {
            DownloadHandlerProvider.getHandler(true).updateState(taskId, isRunning);
        }

        // Outside the service process, with multi-process on and service mode off,
        // DownloadHandleService is started with the PROCESS_NOTIFY action and the task id as an
        // extra. Any failure is printed and swallowed, so the cached state written above still
        // stands.
        if (!DownloadEvents.isServiceProcess() && !DownloadSettings.isMultiProcessOff() && !DownloadSettings.isServiceMode()) {
            try {
                Intent intent = new Intent(DownloadEvents.getContext(), DownloadHandleService.class);
                intent.setAction("com.ss.android.downloader.action.PROCESS_NOTIFY");
                intent.putExtra("extra_download_id", taskId);
                DownloadEvents.getContext().startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在主进程中存储任务状态
     * 
     * @param taskId 任务ID
     * @param isRunning 是否运行中
     */
    public synchronized void storeTaskState(int taskId, boolean isRunning) {
        // The state is stored as a boxed Boolean so that a missing key, which get returns as null,
        // can be told apart from false.
        taskStates.put(taskId, isRunning ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * 查询任务状态，优先从服务进程获取最新状态
     * 
     * @param taskId 任务ID
     * @return 任务状态，-1=不在主进程，0=未运行，1=运行中
     */
    public int queryTaskState(int taskId) {
        // Outside the main process no state is read at all. The -1 makes getDownloadHandler choose
        // getHandler(false) and makes prepareDownloadHandler skip migration.
        if (!DownloadEvents.isMainProcess()) {
            return -1;
        }

        // While getHandler(true) is usable, its answer wins over the local cache. The cache is
        // used only when multi-process is off or that handler is unavailable.
        if (!DownloadSettings.isMultiProcessOff() && DownloadHandlerProvider.getHandler(true).isAvailable()) {
            return DownloadHandlerProvider.getHandler(true).queryState(taskId);
        } else {
            return getCachedTaskState(taskId);
        }
    }

    /**
     * 从缓存中获取任务状态
     * 
     * @param taskId 任务ID
     * @return 任务状态，-1=未知，0=未运行，1=运行中
     */
    public synchronized int getCachedTaskState(int taskId) {
        // The cache maps to three values: no entry gives -1, TRUE gives 1, FALSE gives 0. Example:
        // after storeTaskState(7, false), id 7 reads 0 and an id never stored reads -1.
        return taskStates.get(taskId) == null ? -1 : (taskStates.get(taskId) ? 1 : 0);
    }

    /**
     * 获取适合的下载处理器
     * 
     * @param taskId 任务ID
     * @return 下载处理器
     */
    public DownloadHandler2 getDownloadHandler(int taskId) {
        // Only a known state of 1 with multi-process on selects getHandler(true). States 0 and -1,
        // and any state with multi-process off, select getHandler(false). Example: an unseen id in
        // the main process, with getHandler(true) unavailable, reads -1 from the cache and goes to
        // getHandler(false).
        return DownloadHandlerProvider.getHandler(queryTaskState(taskId) == 1 && !DownloadSettings.isMultiProcessOff());
    }

    /**
     * 准备下载处理器，确保状态一致
     * 
     * @param builder 下载任务构建器
     * @return 下载处理器
     */
    private DownloadHandler2 prepareDownloadHandler(DownloadTaskBuilder builder) {
        // A null builder or a null record returns null, which tryDownload reports as error 1003.
        if (builder == null) return null;

        DownloadInfo downloadInfo = builder.getRecord();
        if (downloadInfo == null) return null;

        // The target is 1 for a single-thread task and 0 otherwise. It is then forced to 1 when
        // multi-process is off or service mode is off, so a target of 0 only arises for a
        // multi-thread task in service mode with multi-process on.
        int newState = downloadInfo.isSingleThread() ? 1 : 0;

        if (DownloadSettings.isMultiProcessOff() || !DownloadSettings.isServiceMode()) {
            newState = 1;
        }

        // A state of -1 (unknown, or not the main process) skips the migration below. Data moves
        // only when a known state differs from the target.
        int queryState = queryTaskState(downloadInfo.getId());

        if (queryState >= 0 && queryState != newState) {
            try {
                // Moving from state 1 to target 0: resumeTask is called on getHandler(true), and
                // the info read back from it is added to getHandler(false). A target of 0 already
                // required service mode, so this inner check holds on this path.
                if (queryState == 1) {
                    if (DownloadSettings.isServiceMode()) {
                        DownloadHandlerProvider.getHandler(true).resumeTask(downloadInfo.getId());
                        DownloadInfo serviceInfo = DownloadHandlerProvider.getHandler(true).getInfo(downloadInfo.getId());

                        if (serviceInfo != null) {
                            DownloadHandlerProvider.getHandler(false).addInfo(serviceInfo);
                        }

                        // Chunks are copied for multi-chunk tasks, or when no info gives the chunk
                        // count; a single-chunk task needs nothing beyond its info.
                        if (serviceInfo == null || serviceInfo.getChunkCount() > 1) {
                            // Chunks pass through DownloadSettings.copyChunks before setChunks on
                            // getHandler(false). A null chunk list means setChunks is not called.
                            List<DownloadChunk> chunks = DownloadHandlerProvider.getHandler(true).getChunks(downloadInfo.getId());
                            if (chunks != null) {
                                List<DownloadChunk> copiedChunks = DownloadSettings.copyChunks(chunks);
                                DownloadHandlerProvider.getHandler(false).setChunks(downloadInfo.getId(), copiedChunks);
                            }
                        }
                    }
                } else {
                    // Moving from state 0 to target 1 in service mode goes the other way.
                    // resumeTask is called on getHandler(false), and its chunks are handed to
                    // getHandler(true). No info record is copied on this path.
                    if (DownloadSettings.isServiceMode()) {
                        DownloadHandlerProvider.getHandler(false).resumeTask(downloadInfo.getId());
                        List<DownloadChunk> chunks = DownloadHandlerProvider.getHandler(false).getChunks(downloadInfo.getId());
                        if (chunks != null) {
                            List<DownloadChunk> copiedChunks = DownloadSettings.copyChunks(chunks);
                            DownloadHandlerProvider.getHandler(true).setChunks(downloadInfo.getId(), copiedChunks);
                        }
                    } else {
                        // Outside service mode there is no chunk copy. Instead the builder is
                        // marked running, and getHandler(true) gets notifyTask with code 1 and the
                        // task id.
                        builder.setRunning(true);
                        DownloadHandlerProvider.getHandler(true).notifyTask(1, downloadInfo.getId());
                    }
                }
            } catch (Throwable e) {
                // Any failure during migration returns null before the state is recorded, so
                // tryDownload reports error 1003 instead of starting the task.
                e.printStackTrace();
                return null;
            }
        }

        // The target is recorded through updateTaskState, which caches it and pushes it on where
        // the settings allow. Example: a single-thread task in service mode with multi-process on,
        // previously read as 0, gets its chunks moved to getHandler(true), is recorded as 1, and
        // receives getHandler(true).
        updateTaskState(downloadInfo.getId(), newState == 1);

        return DownloadHandlerProvider.getHandler(newState == 1);
    }

    /**
     * 设置任务是否静默下载
     *
     * @param taskId 任务ID
     * @param isSilent 是否静默
     */
    public void setTaskSilent(int taskId, boolean isSilent){
        // The handler is chosen from the task's current state. With no handler the call is
        // dropped.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.setSilent(taskId, isSilent);
    }

    /**
     * 恢复暂停的下载任务
     * 
     * @param taskId 任务ID
     */
    public void resumeTask(int taskId) {
        // A resume goes only to the routed handler. Unlike resumeTasks, it is not sent to both
        // handlers.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.resumeTask(taskId);
    }

    /**
     * 前台恢复下载任务
     * 
     * @param taskId 任务ID
     */
    public void resumeTaskForeground(int taskId) {
        // Id 0 is ignored.
        if (taskId == 0) {
            return;
        }

        // Only the local cache is marked running. Unlike updateTaskState, nothing is pushed to the
        // other process or to the service.
        storeTaskState(taskId, Boolean.TRUE);

        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(true);

        if (handler == null) return;

        // resumeForeground takes no task id, so the id only affects the cached state above.
        handler.resumeForeground();
    }

    /**
     * 从所有处理器中移除任务
     * 
     * @param taskId 任务ID
     */
    public void removeTaskFromAll(int taskId) {
        // Removal goes to both handlers, getHandler(false) first, because prepareDownloadHandler
        // can leave a task's info and chunks in both.
        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);

        if (handler != null) {
            handler.removeFromAll(taskId);
        }

        handler = DownloadHandlerProvider.getHandler(true);

        if (handler != null) {
            handler.removeFromAll(taskId);
        }
    }

    /**
     * 检查是否有下载任务
     * 
     * @param taskId 任务ID
     * @return 是否存在
     */
    public boolean hasDownloadWork(int taskId) {
        // A missing handler is reported as no work.
        DownloadHandler2 handler = getDownloadHandler(taskId);
        if (handler == null) return false;
        return handler.hasWork(taskId);
    }

    /**
     * 获取任务监听器
     * 
     * @param taskId 任务ID
     * @return 监听器
     */
    public DownloadSegmentListener getTaskEventListener(int taskId) {
        // Returns null when no handler is found, the same result as a handler with no listener for
        // the id.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return null;

        return handler.getListener(taskId);
    }

    /**
     * 检查任务是否已完成
     * 
     * @param taskId 任务ID
     * @return 是否完成
     */
    public boolean isTaskCompleted(int taskId) {
        // With no handler the task counts as not completed.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return false;

        return handler.isCompleted(taskId);
    }

    /**
     * 获取任务分段信息
     * 
     * @param taskId 任务ID
     * @return 任务分段信息
     */
    public DownloadTaskInfo getTaskSegments(int taskId) {
        // Returns null when no handler is found.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return null;

        return handler.getTaskInfo(taskId);
    }

    /**
     * 停止并清除任务
     * 
     * @param taskId 任务ID
     */
    public void clearTask(int taskId) {
        // The clear goes only to the routed handler, not to both as in removeTaskFromAll.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.clearTask(taskId);
    }

    /**
     * 暂停所有任务
     */
    public void pauseAllTasks() {
        // The pause goes to both handlers, getHandler(false) first, each one null-checked.
        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);

        if (handler != null) {
            handler.pauseAll();
        }

        handler = DownloadHandlerProvider.getHandler(true);

        if (handler != null) {
            handler.pauseAll();
        }
    }

    /**
     * 获取任务大小
     * 
     * @param taskId 任务ID
     * @return 任务大小
     */
    public long getTaskSize(int taskId) {
        // A missing handler yields 0, the same value as a task of size zero.
        DownloadHandler2 handler = getDownloadHandler(taskId);
        if (handler == null) return 0;
        return handler.getTaskSize(taskId);
    }

    /**
     * 获取任务状态码
     * 
     * @param taskId 任务ID
     * @return 状态码
     */
    public int getTaskStatusCode(int taskId) {
        // A missing handler yields status code 0.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return 0;

        return handler.getStatusCode(taskId);
    }

    /**
     * 检查任务是否正在下载
     * 
     * @param taskId 任务ID
     * @return 是否正在下载
     */
    public boolean isTaskDownloading(int taskId) {
        // With no handler the task counts as not downloading.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return false;

        return handler.isDownloading(taskId);
    }

    /**
     * 重试任务
     * 
     * @param taskId 任务ID
     */
    public void retryTask(int taskId) {
        // The retry goes only to the routed handler.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.retryTask(taskId);
    }

    /**
     * 停止下载任务
     * 
     * @param taskId 任务ID
     */
    public void stopTask(int taskId) {
        // The stop goes only to the routed handler.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.stopTask(taskId);
    }

    /**
     * 控制任务状态
     * 
     * @param taskId 任务ID
     * @param state 状态
     */
    public void controlTask(int taskId, boolean state) {
        // In service mode both handlers receive the control call. The feature flag only decides
        // which handler goes first.
        if (DownloadSettings.isServiceMode()) {
            // 按开关决定先通知哪个进程的处理器
            if (DownloadFeatureFlags.isEnabled(8388608)) {
                DownloadHandler2 handler = DownloadHandlerProvider.getHandler(true);
                if (handler != null) {
                    handler.controlTask(taskId, state);
                }

                handler = DownloadHandlerProvider.getHandler(false);
                if (handler != null) {
                    handler.controlTask(taskId, state);
                }
            } else {
                DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);
                if (handler != null) {
                    handler.controlTask(taskId, state);
                }

                handler = DownloadHandlerProvider.getHandler(true);
                if (handler != null) {
                    handler.controlTask(taskId, state);
                }
            }
        } else {
            // Outside service mode only the handler routed by the task's state receives the
            // control call.
            DownloadHandler2 handler = getDownloadHandler(taskId);
            if (handler != null) {
                handler.controlTask(taskId, state);
            }

            // getHandler(true) is then told through notifyTask with code 2, even when the routed
            // handler was getHandler(false).
            DownloadHandlerProvider.getHandler(true).notifyTask(2, taskId);
        }
    }

    /**
     * 获取下载任务信息
     * 
     * @param taskId 任务ID
     * @return 下载信息
     */
    public DownloadInfo getDownloadInfo(int taskId) {
        // Returns null when no handler is found.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return null;

        return handler.getInfo(taskId);
    }

    /**
     * 通过URL和名称获取下载任务ID
     * 
     * @param url URL
     * @param name 文件名
     * @return 任务ID
     */
    public int getDownloadInfoId(String url, String name) {
        // The lookup by url and name is delegated to DownloadEvents.findTaskId.
        return DownloadEvents.findTaskId(url, name);
    }

    /**
     * 通过URL和名称获取下载任务信息
     * 
     * @param url URL
     * @param name 文件名
     * @return 下载信息
     */
    public DownloadInfo getDownloadInfoByUrl(String url, String name) {
        // The id found from url and name also decides which handler is asked for the info.
        int taskId = getDownloadInfoId(url, name);
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return null;

        return handler.getInfo(taskId);
    }

    /**
     * 通过文件名获取下载任务列表
     * 
     * @param fileName 文件名
     * @return 下载信息列表
     */
    public List<DownloadInfo> getDownloadInfosByFileName(String fileName) {
        // Unlike the other list queries, these results are concatenated, not merged. A task held
        // by both handlers appears twice, with getHandler(false)'s entries first.
        List<DownloadInfo> serviceResult = DownloadHandlerProvider.getHandler(false).getByFileName(fileName);
        List<DownloadInfo> remoteResult = DownloadHandlerProvider.getHandler(true).getByFileName(fileName);

        if (serviceResult == null && remoteResult == null) {
            return null;
        } else if (serviceResult != null && remoteResult != null) {
            List<DownloadInfo> result = new ArrayList<>(serviceResult);
            result.addAll(remoteResult);
            return result;
        } else {
            // When only one side has a list, that list object is returned as is. null comes back
            // only when both sides return null.
            return serviceResult == null ? remoteResult : serviceResult;
        }
    }

    /**
     * 通过URL获取下载任务列表
     * 
     * @param urlKey URL标识
     * @return 下载信息列表
     */
    public List<DownloadInfo> getDownloadInfosByUrl(String urlKey) {
        DownloadHandler2 serviceHandler = DownloadHandlerProvider.getHandler(false);
        // A null handler counts as no results from that side.
        List<DownloadInfo> serviceInfos = serviceHandler != null ? serviceHandler.getByUrl(urlKey) : null;
        DownloadHandler2 remoteHandler = DownloadHandlerProvider.getHandler(true);
        List<DownloadInfo> remoteInfos = remoteHandler != null ? remoteHandler.getByUrl(urlKey) : null;

        return mergeResults(serviceInfos, remoteInfos, new SparseArray<DownloadInfo>());
    }

    /**
     * 合并两个列表的结果，按任务ID去重
     */
    private List<DownloadInfo> mergeResults(List<DownloadInfo> list1, List<DownloadInfo> list2, SparseArray<DownloadInfo> map) {
        // Merges the two lists, keeping the first info seen for each task id and dropping null
        // entries. The result is empty, never null, when both lists are null or empty.
        List<DownloadInfo> result = new ArrayList<>();

        if (list1 != null) {
            for (DownloadInfo info : list1) {
                // list1 is read first, so when an id appears in both lists, list2's entry is
                // dropped.
                if (info != null && map.get(info.getId()) == null) {
                    map.put(info.getId(), info);
                }
            }
        }

        if (list2 != null) {
            for (DownloadInfo info : list2) {
                if (info != null && map.get(info.getId()) == null) {
                    map.put(info.getId(), info);
                }
            }
        }

        // SparseArray keeps its keys in ascending order, so the result is sorted by task id, not
        // by input order. Example: list1 = [id 5 A] and list2 = [id 3 B, id 5 C] give [B, A].
        for (int i = 0; i < map.size(); i++) {
            result.add(map.get(map.keyAt(i)));
        }

        return result;
    }

    /**
     * 通过动态键获取下载任务列表
     * 
     * @param key 键
     * @return 下载信息列表
     */
    public List<DownloadInfo> getDownloadInfosByKey(String key) {
        DownloadHandler2 serviceHandler = DownloadHandlerProvider.getHandler(false);
        // Same two-sided lookup as getDownloadInfosByUrl, keyed by the given key.
        List<DownloadInfo> serviceInfos = serviceHandler != null ? serviceHandler.getByKey(key) : null;
        DownloadHandler2 remoteHandler = DownloadHandlerProvider.getHandler(true);
        List<DownloadInfo> remoteInfos = remoteHandler != null ? remoteHandler.getByKey(key) : null;

        return mergeResults(serviceInfos, remoteInfos, new SparseArray<DownloadInfo>());
    }

    /**
     * 暂停多个任务
     * 
     * @param ids 任务ID列表
     */
    public void pauseTasks(List<String> ids) {
        // The pause goes to both handlers, getHandler(false) first, each with the same id list.
        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);
        if (handler != null) {
            handler.pauseTasks(ids);
        }

        handler = DownloadHandlerProvider.getHandler(true);
        if (handler != null) {
            handler.pauseTasks(ids);
        }
    }

    /**
     * 恢复多个任务
     * 
     * @param ids 任务ID列表
     */
    public void resumeTasks(List<String> ids) {
        // The resume goes to both handlers in the same order as pauseTasks.
        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);
        if (handler != null) {
            handler.resumeTasks(ids);
        }

        handler = DownloadHandlerProvider.getHandler(true);
        if (handler != null) {
            handler.resumeTasks(ids);
        }
    }

    /**
     * 通过路径获取下载任务列表
     * 
     * @param path 路径
     * @return 下载信息列表
     */
    public List<DownloadInfo> getDownloadInfosByPath(String path) {
        DownloadHandler2 serviceHandler = DownloadHandlerProvider.getHandler(false);
        // Same two-sided lookup, keyed by path.
        List<DownloadInfo> serviceInfos = serviceHandler != null ? serviceHandler.getByPath(path) : null;
        DownloadHandler2 remoteHandler = DownloadHandlerProvider.getHandler(true);
        List<DownloadInfo> remoteInfos = remoteHandler != null ? remoteHandler.getByPath(path) : null;

        return mergeResults(serviceInfos, remoteInfos, new SparseArray<DownloadInfo>());
    }

    /**
     * 通过主机名获取下载任务列表
     * 
     * @param host 主机名
     * @return 下载信息列表
     */
    public List<DownloadInfo> getDownloadInfosByHost(String host) {
        DownloadHandler2 serviceHandler = DownloadHandlerProvider.getHandler(false);
        // Same two-sided lookup, keyed by host.
        List<DownloadInfo> serviceInfos = serviceHandler != null ? serviceHandler.getByHost(host) : null;
        DownloadHandler2 remoteHandler = DownloadHandlerProvider.getHandler(true);
        List<DownloadInfo> remoteInfos = remoteHandler != null ? remoteHandler.getByHost(host) : null;

        return mergeResults(serviceInfos, remoteInfos, new SparseArray<DownloadInfo>());
    }

    /**
     * 获取所有下载任务列表
     * 
     * @return 下载信息列表
     */
    public List<DownloadInfo> getAllDownloadInfos() {
        DownloadHandler2 serviceHandler = DownloadHandlerProvider.getHandler(false);
        // Every info from both handlers, merged so that each task id appears once.
        List<DownloadInfo> serviceInfos = serviceHandler != null ? serviceHandler.getAll() : null;
        DownloadHandler2 remoteHandler = DownloadHandlerProvider.getHandler(true);
        List<DownloadInfo> remoteInfos = remoteHandler != null ? remoteHandler.getAll() : null;

        return mergeResults(serviceInfos, remoteInfos, new SparseArray<DownloadInfo>());
    }

    /**
     * 尝试开始下载任务，获取不到处理器时上报失败
     *
     * @param task 下载任务构建器
     */
    public void tryDownload(final DownloadTaskBuilder task) {
        // Starts go through prepareDownloadHandler, not getDownloadHandler, so the state is
        // migrated and recorded before the task runs.
        final DownloadHandler2 handler = prepareDownloadHandler(task);

        if (handler == null) {
            // A null task is dropped silently. Otherwise the failure is reported with the task's
            // monitor and record, code 1003, and the record's status, or 0 when the record is
            // null.
            if (task != null) {
                DownloadMonitorReporter.report(task.getMonitor(),
                        task.getRecord(),
                        new DownloadException(1003, "tryDownload but getDownloadHandler failed"),
                        task.getRecord() != null ? task.getRecord().getStatus() : 0);
            }
            return;
        }

        // When needsDelay is true, the start is posted 500 ms later on the main looper. The
        // handler chosen now is captured, so state changes during that delay do not change where
        // the task runs.
        if (task.needsDelay()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.tryDownload(task);
                }
            }, 500L);
        } else {
            handler.tryDownload(task);
        }
    }

    /**
     * 设置任务监听器
     * 
     * @param taskId 任务ID
     * @param listener 监听器
     */
    public void setTaskListener(int taskId, DownloadSegmentListener listener) {
        // The listener is attached only on the routed handler.
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        handler.setListener(taskId, listener);
    }

    /**
     * 将回调交给任务所在的处理器
     * 
     * @param taskId 任务ID
     * @param callback 回调，为null时以0作为标识
     * @param listener 监听器
     * @param isShared 是否共享
     */
    public void enqueueTask(int taskId, DownloadCallback callback, ProgressListener listener, boolean isShared) {
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        // A null callback is passed with identifier 0. A non-null callback is identified by its
        // hashCode.
        handler.enqueue(taskId, callback == null ? 0 : callback.hashCode(), callback, listener, isShared);
    }

    /**
     * 将回调提交给任务所在的处理器
     * 
     * @param taskId 任务ID
     * @param callback 回调
     * @param listener 监听器
     * @param isShared 是否共享
     */
    public void submitTask(int taskId, DownloadCallback callback, ProgressListener listener, boolean isShared) {
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        // callback.hashCode() is called without a null check, so unlike enqueueTask this method
        // needs a non-null callback.
        handler.submit(taskId, callback.hashCode(), callback, listener, isShared);
    }

    /**
     * 带标志地将回调交给任务所在的处理器
     * 
     * @param taskId 任务ID
     * @param callback 回调
     * @param listener 监听器
     * @param isShared 是否共享
     * @param isIndie 是否独立
     */
    public void enqueueTaskWithFlag(int taskId, DownloadCallback callback, ProgressListener listener, boolean isShared, boolean isIndie) {
        DownloadHandler2 handler = getDownloadHandler(taskId);

        if (handler == null) return;

        // Has the same non-null callback requirement as submitTask. isIndie is passed through as
        // the extra flag.
        handler.enqueueWithFlag(taskId, callback.hashCode(), callback, listener, isShared, isIndie);
    }

    /**
     * 检查下载信息
     * 
     * @param downloadInfo 下载信息
     * @return 是否检查通过
     */
    public boolean checkDownloadInfo(DownloadInfo downloadInfo) {
        // A null info fails the check without asking any handler.
        if (downloadInfo == null)
            return false;

        DownloadHandler2 handler = getDownloadHandler(downloadInfo.getId());

        if (handler == null) return false;

        return handler.check(downloadInfo);
    }

    /**
     * 检查服务是否可用
     * 
     * @return 是否可用
     */
    public boolean isServiceAvailable() {
        // Availability is read from DownloadEvents, not from either handler.
        return DownloadEvents.isAvailable();
    }

    /**
     * 添加监控器
     *
     * @param monitor 监控器
     */
    public void addMonitor(com.ss.android.socialbase.downloader.listener.DownloadMonitor2 monitor) {
        // Monitors are registered with DownloadEvents, not with the handlers.
        DownloadEvents.addMonitor(monitor);
    }

    /**
     * 移除监控器
     *
     * @param monitor 监控器
     */
    public void removeMonitor(com.ss.android.socialbase.downloader.listener.DownloadMonitor2 monitor) {
        // Removal also goes through DownloadEvents.
        DownloadEvents.removeMonitor(monitor);
    }

    /**
     * 检查是否有正在下载的任务
     *
     * @return 是否有下载任务
     */
    public boolean hasActiveTasks() {
        // Only getHandler(false) is asked, so active work held only by getHandler(true) is not
        // counted here.
        DownloadHandler2 handler = DownloadHandlerProvider.getHandler(false);
        return handler != null && handler.hasActive();
    }

    /**
     * 获取任务的配置
     *
     * @param id 任务ID
     * @return 配置对象
     */
    public DownloadErrorHandler getTaskConfig(int id) {
        // Returns the routed handler's getConfig result, or null when no handler is found.
        DownloadHandler2 handler = getDownloadHandler(id);
        if (handler == null) return null;
        return handler.getConfig(id);
    }

    /**
     * 设置任务的总字节数
     *
     * @param id 任务ID
     * @param bytes 总字节数
     */
    public void setTaskTotalBytes(int id, long bytes) {
        // The total bytes are set only on the routed handler.
        DownloadHandler2 handler = getDownloadHandler(id);
        if (handler == null) return;
        handler.setTotalBytes(id, bytes);
    }
}
