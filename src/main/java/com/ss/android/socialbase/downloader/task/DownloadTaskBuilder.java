/*
 * Collects everything needed to start one download and then starts it: request fields go into a
 * request builder, collaborator objects into fields, and progress callbacks into three groups.
 * Each group's callbacks live in a sparse array keyed by task id. A map also holds the latest
 * callback per group, and a second sparse array maps task ids back to groups; the add, put,
 * remove, set, copy and merge methods keep these in step, each collection under its own lock.
 * execute builds the record, reconciles it with any cached record of the same id, may swap in a
 * throttle, and then hands the builder to the dispatcher. attachToRunningTask instead forwards the
 * MAIN and SUB callbacks to the dispatcher under the record's id.
 */
package com.ss.android.socialbase.downloader.task;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.DownloadCallback;
import com.ss.android.socialbase.downloader.depend.DownloadCallback2;
import com.ss.android.socialbase.downloader.depend.DownloadErrorHandler;
import com.ss.android.socialbase.downloader.depend.DownloadMonitor;
import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.depend.DownloadSegmentListener;
import com.ss.android.socialbase.downloader.depend.DownloadStorage;
import com.ss.android.socialbase.downloader.depend.DownloadTaskInfo;
import com.ss.android.socialbase.downloader.depend.RequestHandler;
import com.ss.android.socialbase.downloader.depend.RetryPolicy;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadEngine;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadThrottle;
import com.ss.android.socialbase.downloader.downloader.ResultCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.monitor.DownloadErrorReporter;
import com.ss.android.socialbase.downloader.status.DownloadSettings;
import com.ss.android.socialbase.downloader.status.ProgressListener;
import com.ss.android.socialbase.downloader.thread.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadTaskBuilder {

    /**
     * Null until the second constructor or execute sets it; readers other than execute's own steps
     * treat null as id 0 or as inactive.
     */
    private DownloadInfo downloadInfo;
    /**
     * Holds one callback per group: every add or grouped put overwrites the previous entry, so it
     * reflects the most recent item while the sparse arrays keep them all. As a ConcurrentHashMap
     * it needs no external lock but rejects null keys and values.
     */
    private final Map<ProgressListener, DownloadCallback> itemsByGroup = new ConcurrentHashMap();
    /**
     * Maps a task id back to the group it was registered under, so removeItem can drop that
     * group's entry from itemsByGroup when given only an id; guarded by synchronizing on itself.
     */
    private final SparseArray<ProgressListener> groupByTaskId = new SparseArray();
    /**
     * Only stored and read through isRunning and setRunning; nothing else in this class touches
     * it.
     */
    private boolean running = false;
    private final List<DownloadCallback2> callbacks = new ArrayList();
    /**
     * Fully qualified because a different DownloadStorage type, from the depend package, is
     * imported for the storage field below.
     */
    private com.ss.android.socialbase.downloader.downloader.DownloadStorage infoProvider;
    private DownloadThrottle throttle;
    private DownloadEngine engine;
    private DownloadSegmentListener taskListener;
    private RequestHandler requestHandler;
    private RetryPolicy retryPolicy;
    private DownloadMonitor monitor;
    private DownloadErrorHandler network;
    private DownloadStorage storage;
    private DownloadNotifier notifier;
    private DownloadTaskInfo headerProvider;
    /**
     * Separate from the record's id: it changes only through setTaskId or refreshTaskId and is 0
     * until then.
     */
    private int taskId;
    /**
     * Defaults to true; it is only stored and exposed here and has no effect inside this class.
     */
    private boolean autoStart = true;
    /**
     * Accumulates request fields from the setters; execute turns it into a fresh record each time
     * it runs.
     */
    private DownloadInfo.RequestBuilder requestBuilder = new DownloadInfo.RequestBuilder();
    /**
     * Each of the three group arrays maps task id to callback and is guarded by synchronizing on
     * the array itself; SparseArray keeps keys sorted ascending, which fixes the order used by
     * dispatchItems and getItemAt.
     */
    private final SparseArray<DownloadCallback> mainItems = new SparseArray();
    private final SparseArray<DownloadCallback> subItems = new SparseArray();
    private final SparseArray<DownloadCallback> notificationItems = new SparseArray();

    public DownloadTaskBuilder() {
    }

    public DownloadInfo getRecord() {
        return this.downloadInfo;
    }

    /**
     * A record given here is replaced once execute runs, since execute always assigns the result
     * of requestBuilder.build().
     */
    public DownloadTaskBuilder(DownloadInfo downloadInfo) {
        this();
        this.downloadInfo = downloadInfo;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public RequestHandler getRequestHandler() {
        return this.requestHandler;
    }

    public RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public DownloadMonitor getMonitor() {
        return this.monitor;
    }

    public DownloadThrottle getThrottle() {
        return this.throttle;
    }

    public DownloadEngine getEngine() {
        return this.engine;
    }

    public DownloadStorage getStorage() {
        return this.storage;
    }

    public DownloadNotifier getNotifier() {
        return this.notifier;
    }

    public DownloadSegmentListener getTaskListener() {
        return this.taskListener;
    }

    public DownloadErrorHandler getNetwork() {
        return this.network;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public DownloadTaskInfo getHeaderProvider() {
        return this.headerProvider;
    }

    /**
     * Gives false when no record exists yet, rather than throwing.
     */
    public boolean isRecordActive() {
        return this.downloadInfo != null && this.downloadInfo.isActive();
    }

    public DownloadTaskBuilder setThrottle(DownloadThrottle downloadThrottle) {
        this.throttle = downloadThrottle;
        return this;
    }

    public DownloadTaskBuilder setInfoProvider(com.ss.android.socialbase.downloader.downloader.DownloadStorage infoProvider) {
        this.infoProvider = infoProvider;
        return this;
    }

    public DownloadTaskBuilder setEngine(DownloadEngine downloadEngine) {
        this.engine = downloadEngine;
        return this;
    }

    /**
     * Keys the item by its own hashCode, so adding the same object twice fills one slot, and two
     * different items with equal hash codes share a key, the later one winning. A null item is
     * ignored.
     */
    public DownloadTaskBuilder addMainItem(DownloadCallback item) {
        return item == null ? this : this.addMainItem(item.hashCode(), item);
    }

    /**
     * Puts the item into the main array, makes it the MAIN entry in itemsByGroup and maps the id
     * to MAIN, locking each collection separately. Example: addMainItem(5, a) then addMainItem(9,
     * b) leaves mainItems {5:a, 9:b}, getItem(MAIN) returning b, and ids 5 and 9 both mapped to
     * MAIN.
     */
    public DownloadTaskBuilder addMainItem(int taskId, DownloadCallback item) {
        if (item != null) {
            synchronized (this.mainItems) {
                this.mainItems.put(taskId, item);
            }

            this.itemsByGroup.put(ProgressListener.MAIN, item);
            synchronized (this.groupByTaskId) {
                this.groupByTaskId.put(taskId, ProgressListener.MAIN);
            }
        }

        return this;
    }

    /**
     * Same scheme as the main group, writing to subItems and the SUB entries.
     */
    public DownloadTaskBuilder addSubItem(DownloadCallback item) {
        return item == null ? this : this.addSubItem(item.hashCode(), item);
    }

    public DownloadTaskBuilder addSubItem(int taskId, DownloadCallback item) {
        if (item != null) {
            synchronized (this.subItems) {
                this.subItems.put(taskId, item);
            }

            this.itemsByGroup.put(ProgressListener.SUB, item);
            synchronized (this.groupByTaskId) {
                this.groupByTaskId.put(taskId, ProgressListener.SUB);
            }
        }

        return this;
    }

    /**
     * Same scheme again for the notification group; these items are not forwarded by
     * attachToRunningTask, which dispatches only MAIN and SUB.
     */
    public DownloadTaskBuilder addNotificationItem(DownloadCallback item) {
        return item == null ? this : this.addNotificationItem(item.hashCode(), item);
    }

    public DownloadTaskBuilder addNotificationItem(int taskId, DownloadCallback item) {
        if (item != null) {
            synchronized (this.notificationItems) {
                this.notificationItems.put(taskId, item);
            }

            this.itemsByGroup.put(ProgressListener.NOTIFICATION, item);
            synchronized (this.groupByTaskId) {
                this.groupByTaskId.put(taskId, ProgressListener.NOTIFICATION);
            }
        }

        return this;
    }

    public DownloadTaskBuilder setTaskListener(DownloadSegmentListener taskListener) {
        this.taskListener = taskListener;
        return this;
    }

    public DownloadTaskBuilder setRequestHandler(RequestHandler requestHandler) {
        this.requestHandler = requestHandler;
        return this;
    }

    public DownloadTaskBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadTaskBuilder setMonitor(DownloadMonitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public DownloadTaskBuilder setNetwork(DownloadErrorHandler network) {
        this.network = network;
        return this;
    }

    public DownloadTaskBuilder setStorage(DownloadStorage storage) {
        this.storage = storage;
        return this;
    }

    public DownloadTaskBuilder setNotifier(DownloadNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    /**
     * Like every setter that delegates to requestBuilder, this only records the value; it reaches
     * a record when execute next calls build, so a change made after execute leaves the current
     * record as it is until execute runs again.
     */
    public DownloadTaskBuilder setName(String name) {
        this.requestBuilder.name(name);
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        this.requestBuilder.url(url);
        return this;
    }

    public DownloadTaskBuilder setMimeType(String mimeType) {
        this.requestBuilder.mimeType(mimeType);
        return this;
    }

    public DownloadTaskBuilder setETag(String etag) {
        this.requestBuilder.eTag(etag);
        return this;
    }

    public DownloadTaskBuilder setDescription(String description) {
        this.requestBuilder.description(description);
        return this;
    }

    public DownloadTaskBuilder setReferer(String referer) {
        this.requestBuilder.referer(referer);
        return this;
    }

    public DownloadTaskBuilder setResumable(boolean resumable) {
        this.requestBuilder.resumable(resumable);
        return this;
    }

    public DownloadTaskBuilder setHeaders(List<HttpHeader> headers) {
        this.requestBuilder.headers(headers);
        return this;
    }

    public DownloadTaskBuilder setRetryCount(int retryCount) {
        this.requestBuilder.retryCount(retryCount);
        return this;
    }

    public DownloadTaskBuilder setAliases(String[] aliases) {
        this.requestBuilder.aliases(aliases);
        return this;
    }

    public DownloadTaskBuilder setPriorities(int[] priorities) {
        this.requestBuilder.priorities(priorities);
        return this;
    }

    public DownloadTaskBuilder setTimeout(int timeout) {
        this.requestBuilder.timeout(timeout);
        return this;
    }

    public DownloadTaskBuilder setBufferSize(int bufferSize) {
        this.requestBuilder.bufferSize(bufferSize);
        return this;
    }

    public DownloadTaskBuilder setForceRedownload(boolean forceRedownload) {
        this.requestBuilder.forceRedownload(forceRedownload);
        return this;
    }

    public DownloadTaskBuilder setWifiOnly(boolean wifiOnly) {
        this.requestBuilder.wifiOnly(wifiOnly);
        return this;
    }

    public DownloadTaskBuilder setChunkCount(int chunkCount) {
        this.requestBuilder.chunkCount(chunkCount);
        return this;
    }

    public DownloadTaskBuilder setSpeedLimit(int speedLimit) {
        this.requestBuilder.speedLimit(speedLimit);
        return this;
    }

    public DownloadTaskBuilder setUrls(List<String> urls) {
        this.requestBuilder.urls(urls);
        return this;
    }

    public DownloadTaskBuilder setCookie(String cookie) {
        this.requestBuilder.cookie(cookie);
        return this;
    }

    public DownloadTaskBuilder setBackground(boolean background) {
        this.requestBuilder.background(background);
        return this;
    }

    public DownloadTaskBuilder setSilent(boolean silent) {
        this.requestBuilder.silent(silent);
        return this;
    }

    public DownloadTaskBuilder setNotifyEnabled(boolean notifyEnabled) {
        this.requestBuilder.notifyEnabled(notifyEnabled);
        return this;
    }

    public DownloadTaskBuilder setAllowMobile(boolean allowMobile) {
        this.requestBuilder.allowMobile(allowMobile);
        return this;
    }

    public DownloadTaskBuilder setUserAgent(String userAgent) {
        this.requestBuilder.userAgent(userAgent);
        return this;
    }

    public DownloadTaskBuilder setAuthToken(String authToken) {
        this.requestBuilder.authToken(authToken);
        return this;
    }

    public DownloadTaskBuilder setSingleThread(boolean singleThread) {
        this.requestBuilder.singleThread(singleThread);
        return this;
    }

    public DownloadTaskBuilder setStartOffset(long startOffset) {
        this.requestBuilder.startOffset(startOffset);
        return this;
    }

    public DownloadTaskBuilder setDelayMillis(long delayMillis) {
        this.requestBuilder.delayMillis(delayMillis);
        return this;
    }

    public DownloadTaskBuilder setMaxBytes(long maxBytes) {
        this.requestBuilder.maxBytes(maxBytes);
        return this;
    }

    public DownloadTaskBuilder setContentType(String contentType) {
        this.requestBuilder.contentType(contentType);
        return this;
    }

    public DownloadTaskBuilder setAutoRetry(boolean autoRetry) {
        this.requestBuilder.autoRetry(autoRetry);
        return this;
    }

    public DownloadTaskBuilder setCheckMd5(boolean checkMd5) {
        this.requestBuilder.checkMd5(checkMd5);
        return this;
    }

    public DownloadTaskBuilder setForceNew(boolean forceNew) {
        this.requestBuilder.forceNew(forceNew);
        return this;
    }

    public DownloadTaskBuilder setNeedLog(boolean needLog) {
        this.requestBuilder.needLog(needLog);
        return this;
    }

    public DownloadTaskBuilder setUseCache(boolean useCache) {
        this.requestBuilder.useCache(useCache);
        return this;
    }

    public DownloadTaskBuilder setSettings(DownloadSettings settings) {
        this.requestBuilder.settings(settings);
        return this;
    }

    public DownloadTaskBuilder setOnlyNetwork(boolean onlyNetwork) {
        this.requestBuilder.onlyNetwork(onlyNetwork);
        return this;
    }

    public DownloadTaskBuilder setShowToast(boolean showToast) {
        this.requestBuilder.showToast(showToast);
        return this;
    }

    /**
     * Unlike the request setters, the header provider, task id and auto-start flag are kept on
     * this builder itself and are not passed to requestBuilder.
     */
    public DownloadTaskBuilder setHeaderProvider(DownloadTaskInfo headerProvider) {
        this.headerProvider = headerProvider;
        return this;
    }

    public DownloadTaskBuilder setPrivate(boolean isPrivate) {
        this.requestBuilder.privateTask(isPrivate);
        return this;
    }

    public DownloadTaskBuilder setTaskId(int taskId) {
        this.taskId = taskId;
        return this;
    }

    public DownloadTaskBuilder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public DownloadTaskBuilder setExtras(JSONObject extras) {
        this.requestBuilder.extras(extras);
        return this;
    }

    public DownloadTaskBuilder setTag(String tag) {
        this.requestBuilder.tag(tag);
        return this;
    }

    public DownloadTaskBuilder setGroupCount(int count) {
        this.requestBuilder.groupCount(count);
        return this;
    }

    public DownloadTaskBuilder setPositions(int[] positions) {
        this.requestBuilder.positions(positions);
        return this;
    }

    public DownloadTaskBuilder setKeepAlive(boolean keepAlive) {
        this.requestBuilder.keepAlive(keepAlive);
        return this;
    }

    public DownloadTaskBuilder setLazy(boolean isLazy) {
        this.requestBuilder.lazy(isLazy);
        return this;
    }

    public DownloadTaskBuilder setVerifySsl(boolean verify) {
        this.requestBuilder.verifySsl(verify);
        return this;
    }

    public DownloadTaskBuilder setRetryOnError(boolean retryOnError) {
        this.requestBuilder.retryOnError(retryOnError);
        return this;
    }

    public DownloadTaskBuilder setDeleteOnFail(boolean deleteOnFail) {
        this.requestBuilder.deleteOnFail(deleteOnFail);
        return this;
    }

    public DownloadTaskBuilder setSkipExisting(boolean skipExisting) {
        this.requestBuilder.skipExisting(skipExisting);
        return this;
    }

    public DownloadTaskBuilder setSaveDirectory(String dir) {
        this.requestBuilder.saveDirectory(dir);
        return this;
    }

    /**
     * Null and already present callbacks (by equals, via List.contains) are skipped, so each
     * listener is kept once, in insertion order; the check and the add share one lock, so two
     * threads cannot both add the same callback.
     */
    public DownloadTaskBuilder addCallback(DownloadCallback2 callback) {
        synchronized (this.callbacks) {
            if (callback != null && !this.callbacks.contains(callback)) {
                this.callbacks.add(callback);
            }

            return this;
        }
    }

    /**
     * A null or empty list is a no-op; each element goes through addCallback, so duplicates within
     * the list or against existing callbacks are dropped.
     */
    public DownloadTaskBuilder addCallbacks(List<DownloadCallback2> callbacks) {
        if (callbacks != null && !callbacks.isEmpty()) {
            for (DownloadCallback2 callback : callbacks) {
                this.addCallback(callback);
            }
        }

        return this;
    }

    // A positive throttle speed on the record switches to a throttle that always yields 1.
    private void applyThrottleIfNeeded() {
        // Reads the record without a null check, so this may run only after execute has assigned
        // one.
        if (this.downloadInfo.getThrottleSpeed() > 0L) {
            this.setThrottle(new DownloadThrottle() {
                @Override
                public int calculate(long byteSize) {
                    return 1;
                }
            });
        }

    }

    /**
     * Returns this without reading the argument or changing any state.
     */
    @Deprecated
    public DownloadTaskBuilder ignoreFlag(boolean ignore) {
        return this;
    }

    /**
     * The order matters: the record is built, reconciled with any cached record of the same id,
     * and given a throttle if it has a throttle speed; only then is the builder handed to the
     * dispatcher, so the dispatcher sees the final throttle. build must yield a record, because
     * its id is read for the cache lookup. Returns the record's id, or 0 if the record is null
     * after dispatch.
     */
    public int execute() {
        this.downloadInfo = this.requestBuilder.build();
        DownloadInfo existing = DownloadEnvironment.getDownloadCache().getDownloadInfo(this.downloadInfo.getId());
        if (existing == null) {
            // Only a record with no cached counterpart is prepared as new and reported to
            // monitorTask; one with a cached counterpart is synced with that copy instead, so
            // prepareNewTask never runs for an id already in the cache.
            this.downloadInfo.prepareNewTask();
            DownloadErrorReporter.monitorTask(this, null, 0);
        } else {
            this.downloadInfo.syncWith(existing);
        }

        this.applyThrottleIfNeeded();
        DownloadDispatcher.getInstance().tryDownload(this);
        return this.downloadInfo == null ? 0 : this.downloadInfo.getId();
    }

    /**
     * Runs execute on an executor from ExecutorHolder rather than on the caller's thread. A
     * non-null callback receives the same id execute returns (0 when there is no record), on that
     * worker thread. Exceptions thrown by execute are not caught here.
     */
    public void executeAsync(final ResultCallback callback) {
        ExecutorHolder.execute(new Runnable() {
            @Override
            public void run() {
                int result = DownloadTaskBuilder.this.execute();
                if (callback != null) {
                    callback.onResult(result);
                }

            }
        });
    }

    /**
     * Yields the record's id, or 0 with no record, the same value execute returns; dispatchItems
     * passes it as the task id to submitTask.
     */
    public int getRecordStatus() {
        return this.downloadInfo == null ? 0 : this.downloadInfo.getId();
    }

    /**
     * Per its log and error text, this handles an identical task that is already running. It flags
     * the record so listeners go to that task, forwards every MAIN and SUB callback to the
     * dispatcher under this record's id, and reports the case through monitorEvent with error code
     * 1003. Notification callbacks are not forwarded.
     */
    public void attachToRunningTask() {
        Logger.debug("DownloadTask", "same task just tryDownloading, so add listener in last task instead of tryDownload");
        // The flag is set only while it is still false; with no record this step is skipped and
        // dispatch continues with id 0.
        if (this.downloadInfo != null && !this.downloadInfo.isAddListenerToSameTask()) {
            this.downloadInfo.setAddListenerToSameTask(true);
        }

        this.dispatchItems(ProgressListener.MAIN);
        this.dispatchItems(ProgressListener.SUB);
        DownloadErrorReporter.monitorEvent(this.monitor, this.downloadInfo, new BaseException(1003, "has another same task, add Listener to old task"), 0);
    }

    /**
     * Submits each non-null callback of the group in ascending task-id order, with isGroup false.
     * The array lock is held across all submitTask calls, so other threads adding to or removing
     * from this group wait until dispatch ends. The group must be one of the three known ones,
     * because getItems returns null for any other and synchronizing on null throws.
     */
    private void dispatchItems(ProgressListener group) {
        SparseArray<DownloadCallback> items = this.getItems(group);
        synchronized (items) {
            for (int i = 0; i < items.size(); ++i) {
                DownloadCallback item = items.get(items.keyAt(i));
                if (item != null) {
                    DownloadDispatcher.getInstance().submitTask(this.getRecordStatus(), item, group, false);
                }
            }
        }
    }

    /**
     * Returns the live array, not a copy, so a caller that reads or writes it must synchronize on
     * it as this class does; any group other than the three, null included, gives null.
     */
    public SparseArray<DownloadCallback> getItems(ProgressListener group) {
        if (group == ProgressListener.MAIN) {
            return this.mainItems;
        } else if (group == ProgressListener.SUB) {
            return this.subItems;
        } else {
            return group == ProgressListener.NOTIFICATION ? this.notificationItems : null;
        }
    }

    /**
     * An unknown group counts as 0 instead of throwing.
     */
    public int getItemCount(ProgressListener group) {
        SparseArray<DownloadCallback> items = this.getItems(group);
        if (items == null) {
            return 0;
        } else {
            synchronized (items) {
                return items.size();
            }
        }
    }

    /**
     * The index is a position in key order, not a task id: with main items under ids 42 and 5,
     * index 0 returns the item for 5 and index 1 the item for 42. A negative or out-of-range
     * index, or an unknown group, gives null.
     */
    public DownloadCallback getItemAt(ProgressListener group, int index) {
        SparseArray<DownloadCallback> items = this.getItems(group);
        if (items != null && index >= 0) {
            synchronized (items) {
                return index < items.size() ? items.get(items.keyAt(index)) : null;
            }
        } else {
            return null;
        }
    }

    /**
     * Replaces taskId with the hash code of the latest main callback, or failing that the latest
     * sub callback; with neither, the current value is returned unchanged. It is synchronized on
     * this builder, unlike the collections, which use their own locks.
     */
    public synchronized int refreshTaskId() {
        DownloadCallback item = this.getItem(ProgressListener.MAIN);
        if (item == null) {
            item = this.getItem(ProgressListener.SUB);
        }

        if (item != null) {
            this.taskId = item.hashCode();
        }

        return this.taskId;
    }

    public DownloadCallback getItem(ProgressListener group) {
        return this.itemsByGroup.get(group);
    }

    /**
     * Has two modes. With isGroup, the group's entry is removed from itemsByGroup, and that entry
     * (or the passed item when the group has none) is removed from the array by identity; taskId
     * is ignored. Without isGroup, key taskId is removed from the array and, if the id maps to a
     * group still in itemsByGroup, that group's entry and the id mapping are dropped too. Example:
     * after addMainItem(7, a), removeItem(7, null, MAIN, false) empties key 7, clears the MAIN
     * entry and forgets id 7.
     */
    public void removeItem(int taskId, DownloadCallback item, ProgressListener group, boolean isGroup) {
        SparseArray<DownloadCallback> items = this.getItems(group);
        if (items == null) {
            // For a group without an array only the grouped mode does anything; with isGroup true,
            // a null group reaches ConcurrentHashMap.containsKey, which throws
            // NullPointerException.
            if (isGroup && this.itemsByGroup.containsKey(group)) {
                this.itemsByGroup.remove(group);
            }

        } else {
            synchronized (items) {
                if (isGroup) {
                    if (this.itemsByGroup.containsKey(group)) {
                        item = this.itemsByGroup.get(group);
                        this.itemsByGroup.remove(group);
                    }

                    if (item != null) {
                        // SparseArray.indexOfValue compares by reference, so only the exact stored
                        // object is found; the bounds check turns a miss (-1) into a no-op.
                        int itemIndex = items.indexOfValue(item);
                        if (itemIndex >= 0 && itemIndex < items.size()) {
                            items.removeAt(itemIndex);
                        }
                    }
                } else {
                    items.remove(taskId);
                    // The lock order here is the group array first, then groupByTaskId; new code
                    // that nests these two locks should take them in the same order to avoid
                    // deadlock.
                    synchronized (this.groupByTaskId) {
                        ProgressListener groupValue = this.groupByTaskId.get(taskId);
                        // If the id's group is already gone from itemsByGroup, the id mapping is
                        // left in place.
                        if (groupValue != null && this.itemsByGroup.containsKey(groupValue)) {
                            this.itemsByGroup.remove(groupValue);
                            this.groupByTaskId.remove(taskId);
                        }
                    }
                }

            }
        }
    }

    /**
     * With isGroup, the item becomes its group's entry and the id is mapped to the group; either
     * way the item is stored in the group array under taskId, replacing any item with that id. A
     * null item is ignored, and a null group with isGroup true throws from the map.
     */
    public void putItem(int taskId, DownloadCallback item, ProgressListener group, boolean isGroup) {
        if (item != null) {
            if (isGroup && this.itemsByGroup != null) {
                this.itemsByGroup.put(group, item);
                synchronized (this.groupByTaskId) {
                    this.groupByTaskId.put(taskId, group);
                }
            }

            SparseArray<DownloadCallback> items = this.getItems(group);
            if (items != null) {
                synchronized (items) {
                    items.put(taskId, item);
                }
            }
        }
    }

    /**
     * Clears the first array and refills it from the second, keeping keys and skipping null
     * values; the caller must hold the first array's lock.
     */
    private void copyItems(SparseArray<DownloadCallback> sourceItems, SparseArray<DownloadCallback> destItems) {
        sourceItems.clear();

        for (int i = 0; i < destItems.size(); ++i) {
            int key = destItems.keyAt(i);
            DownloadCallback item = destItems.get(key);
            if (item != null) {
                sourceItems.put(key, item);
            }
        }

    }

    /**
     * Replaces a group's contents with a copy of the given array, so later changes to the caller's
     * array do not reach this builder; null input or an unknown group changes nothing.
     * itemsByGroup and groupByTaskId are not updated, and any Throwable raised while copying is
     * printed, not rethrown.
     */
    public void setItems(SparseArray<DownloadCallback> items, ProgressListener group) {
        if (items != null) {
            try {
                if (group == ProgressListener.MAIN) {
                    synchronized (this.mainItems) {
                        this.copyItems(this.mainItems, items);
                    }
                } else if (group == ProgressListener.SUB) {
                    synchronized (this.subItems) {
                        this.copyItems(this.subItems, items);
                    }
                } else if (group == ProgressListener.NOTIFICATION) {
                    synchronized (this.notificationItems) {
                        this.copyItems(this.notificationItems, items);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Has the same effect as setTaskListener but returns nothing, so it cannot be chained.
     */
    public void setTaskListener2(DownloadSegmentListener segmentListener) {
        this.taskListener = segmentListener;
    }

    public com.ss.android.socialbase.downloader.downloader.DownloadStorage getInfoProvider() {
        return this.infoProvider;
    }

    /**
     * Replaces, rather than merges, this builder's collaborators, group entries, group arrays and
     * callbacks with those of the given builder. The record, request builder, task id, auto-start
     * and running flags and the id-to-group map keep their current values.
     */
    public void copyFrom(DownloadTaskBuilder quest) {
        this.infoProvider = quest.infoProvider;
        this.throttle = quest.throttle;
        this.itemsByGroup.clear();
        this.itemsByGroup.putAll(quest.itemsByGroup);
        synchronized (this.mainItems) {
            this.mainItems.clear();
            this.putAllItems(quest.mainItems, this.mainItems);
        }

        synchronized (this.subItems) {
            this.subItems.clear();
            this.putAllItems(quest.subItems, this.subItems);
        }

        synchronized (this.notificationItems) {
            this.notificationItems.clear();
            this.putAllItems(quest.notificationItems, this.notificationItems);
        }

        this.taskListener = quest.taskListener;
        this.requestHandler = quest.requestHandler;
        this.retryPolicy = quest.retryPolicy;
        this.monitor = quest.monitor;
        this.storage = quest.storage;
        this.notifier = quest.notifier;
        this.network = quest.network;
        this.engine = quest.engine;
        this.headerProvider = quest.headerProvider;
        synchronized (this.callbacks) {
            this.callbacks.clear();
            this.callbacks.addAll(quest.callbacks);
        }
    }

    /**
     * Unlike copyFrom, this keeps what is already here. Group entries are added only for groups
     * this builder lacks. For each non-empty group array of the other builder, its ids overwrite
     * the same ids here and other ids stay. Example: main {1:a, 2:b} merged with {2:c, 3:d} gives
     * {1:a, 2:c, 3:d}. Only the group map and arrays change, and errors are printed, not rethrown.
     */
    public void mergeFrom(DownloadTaskBuilder quest) {
        for (Map.Entry<ProgressListener, DownloadCallback> entry : quest.itemsByGroup.entrySet()) {
            if (entry != null && !this.itemsByGroup.containsKey(entry.getKey())) {
                this.itemsByGroup.put(entry.getKey(), entry.getValue());
            }
        }

        try {
            if (quest.mainItems.size() != 0) {
                synchronized (this.mainItems) {
                    this.removeAllItems(this.mainItems, quest.mainItems);
                    this.putAllItems(quest.mainItems, this.mainItems);
                }
            }

            if (quest.subItems.size() != 0) {
                synchronized (this.subItems) {
                    this.removeAllItems(this.subItems, quest.subItems);
                    this.putAllItems(quest.subItems, this.subItems);
                }
            }

            if (quest.notificationItems.size() != 0) {
                synchronized (this.notificationItems) {
                    this.removeAllItems(this.notificationItems, quest.notificationItems);
                    this.putAllItems(quest.notificationItems, this.notificationItems);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies every entry of the first argument into the second, null values included, overwriting
     * equal keys; the direction is the reverse of copyItems' argument order, and the target is not
     * cleared.
     */
    private void putAllItems(SparseArray items, SparseArray srcItems) {
        if (items != null && srcItems != null) {
            int count = items.size();

            for (int i = 0; i < count; ++i) {
                int key = items.keyAt(i);
                srcItems.put(key, items.get(key));
            }
        }

    }

    /**
     * Removes from the first array every key present in the second; mergeFrom calls it just before
     * putAllItems, so together they amount to overwriting those keys.
     */
    private void removeAllItems(SparseArray items, SparseArray srcItems) {
        if (items != null && srcItems != null) {
            int count = srcItems.size();

            for (int i = 0; i < count; ++i) {
                items.remove(srcItems.keyAt(i));
            }
        }

    }

    /**
     * Returns the live list, not a copy; iterate it while synchronized on it, because addCallback
     * and copyFrom change it under that lock.
     */
    public List<DownloadCallback2> getCallbacks() {
        return this.callbacks;
    }

    /**
     * An index at or past the end gives null, but a negative index makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public DownloadCallback2 getCallback(int index) {
        synchronized (this.callbacks) {
            return index < this.callbacks.size() ? this.callbacks.get(index) : null;
        }
    }
}
