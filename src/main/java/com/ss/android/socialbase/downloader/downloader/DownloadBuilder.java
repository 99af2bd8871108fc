/*
 * Collects downloader configuration. It holds a required Context plus optional collaborators,
 * eight ExecutorService slots, counts and flags. Each value is stored by a fluent setter that
 * returns this builder, so calls can chain, and is read back by a matching getter. Nothing is
 * validated at set time. Unset references stay null, ints stay zero and debug stays false, except
 * ratio and enabled, which start non-zero and true. Callbacks accumulate instead of being
 * replaced, and createHelper wraps the builder in a DownloadBuilderHelper.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.provider.DownloadFileProvider;
import com.ss.android.socialbase.downloader.provider.DownloadRetryPolicy;
import com.ss.android.socialbase.downloader.provider.DownloadStatusListener;
import com.ss.android.socialbase.downloader.callback.DownloadCallback2;
import com.ss.android.socialbase.downloader.callback.DownloadDispatchHandler;
import com.ss.android.socialbase.downloader.callback.DownloadErrorHandler;
import com.ss.android.socialbase.downloader.monitor.DownloadSpeedMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadBuilder {
    /**
     * Fixed at construction; there is no setter for it, only getContext.
     */
    private final Context context;
    private DownloadExecutor executor;
    private DownloadHandler handler;
    private int retryCount;
    private DownloadThrottle throttle;
    private DownloadStorage storage;
    private DownloadStatusListener statusListener;
    private DownloadFileProvider fileProvider;
    private DownloadCacheStore cacheStore;
    private ExecutorService downloadExecutor;
    private ExecutorService segmentExecutor;
    private ExecutorService retryExecutor;
    private ExecutorService callbackExecutor;
    private ExecutorService monitorExecutor;
    private ExecutorService notifyExecutor;
    private ExecutorService cacheExecutor;
    private ExecutorService serialExecutor;
    private int chunkCount;
    private boolean debug;
    private DownloadOptions options;
    /**
     * Default kept when setRatio is never called; the builder stores and returns it unchanged and
     * never computes it.
     */
    private int ratio = 1056964607;
    private DownloadNotifier notifier;
    /**
     * This final list is also the lock that addCallback takes, and it is never reassigned, so
     * getCallbacks always returns this same instance.
     */
    private final List<DownloadCallback2> callbacks = new ArrayList();
    /**
     * Starts true, so a builder that never calls setEnabled reports enabled.
     */
    private boolean enabled = true;
    private DownloadErrorHandler errorHandler;
    private DownloadDispatchHandler dispatcher;
    private DownloadSpeedMonitor speedMonitor;
    private DownloadRetryPolicy retryPolicy;

    /**
     * The context is stored as given, with no null check.
     */
    public DownloadBuilder(Context context) {
        this.context = context;
    }

    /**
     * Stored as passed, with no range check; it stays at zero until this is called.
     */
    public DownloadBuilder setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
        return this;
    }

    public DownloadBuilder setExecutor(DownloadExecutor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadBuilder setHandler(DownloadHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Stored as passed, with no range check; zero until set.
     */
    public DownloadBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadBuilder setThrottle(DownloadThrottle throttle) {
        this.throttle = throttle;
        return this;
    }

    public DownloadBuilder setStorage(DownloadStorage storage) {
        this.storage = storage;
        return this;
    }

    public DownloadBuilder setStatusListener(DownloadStatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public DownloadBuilder setFileProvider(DownloadFileProvider fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    public DownloadBuilder setCacheStore(DownloadCacheStore cacheStore) {
        this.cacheStore = cacheStore;
        return this;
    }

    /**
     * Each executor setter fills only its own slot, so setting one leaves the other seven as they
     * were, and passing null clears that slot.
     */
    public DownloadBuilder setDownloadExecutor(ExecutorService executor) {
        this.downloadExecutor = executor;
        return this;
    }

    public DownloadBuilder setSegmentExecutor(ExecutorService executor) {
        this.segmentExecutor = executor;
        return this;
    }

    public DownloadBuilder setRetryExecutor(ExecutorService executor) {
        this.retryExecutor = executor;
        return this;
    }

    public DownloadBuilder setCallbackExecutor(ExecutorService executor) {
        this.callbackExecutor = executor;
        return this;
    }

    public DownloadBuilder setMonitorExecutor(ExecutorService executor) {
        this.monitorExecutor = executor;
        return this;
    }

    public DownloadBuilder setNotifyExecutor(ExecutorService executor) {
        this.notifyExecutor = executor;
        return this;
    }

    public DownloadBuilder setCacheExecutor(ExecutorService executor) {
        this.cacheExecutor = executor;
        return this;
    }

    public DownloadBuilder setSerialExecutor(ExecutorService executor) {
        this.serialExecutor = executor;
        return this;
    }

    public DownloadBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DownloadBuilder setOptions(DownloadOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Overwrites the non-zero default held in ratio; any int is accepted.
     */
    public DownloadBuilder setRatio(int ratio) {
        this.ratio = ratio;
        return this;
    }

    public DownloadBuilder setNotifier(DownloadNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    /**
     * Null is ignored and a callback already present by equals is skipped. For example, adding A,
     * then A again, then null leaves the list as [A].
     */
    public DownloadBuilder addCallback(DownloadCallback2 callback) {
        // The lock makes the contains-then-add pair atomic, so two threads adding the same
        // callback at once cannot both insert it.
        synchronized (this.callbacks) {
            if (callback != null) {
                if (!this.callbacks.contains(callback)) {
                    this.callbacks.add(callback);
                }
            }
        }
        return this;
    }

    /**
     * Overwrites the true default; nothing else in the builder reads this flag.
     */
    public DownloadBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DownloadBuilder setErrorHandler(DownloadErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public DownloadBuilder setDispatcher(DownloadDispatchHandler dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public DownloadBuilder setSpeedMonitor(DownloadSpeedMonitor speedMonitor) {
        this.speedMonitor = speedMonitor;
        return this;
    }

    public DownloadBuilder setRetryPolicy(DownloadRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public Context getContext() {
        return this.context;
    }

    public DownloadExecutor getExecutor() {
        return this.executor;
    }

    public DownloadHandler getHandler() {
        return this.handler;
    }

    public DownloadStatusListener getStatusListener() {
        return this.statusListener;
    }

    public DownloadFileProvider getFileProvider() {
        return this.fileProvider;
    }

    public DownloadCacheStore getCacheStore() {
        return this.cacheStore;
    }

    public java.util.concurrent.ExecutorService getDownloadExecutor() {
        return this.downloadExecutor;
    }

    public java.util.concurrent.ExecutorService getSegmentExecutor() {
        return this.segmentExecutor;
    }

    public java.util.concurrent.ExecutorService getRetryExecutor() {
        return this.retryExecutor;
    }

    public java.util.concurrent.ExecutorService getCallbackExecutor() {
        return this.callbackExecutor;
    }

    public java.util.concurrent.ExecutorService getMonitorExecutor() {
        return this.monitorExecutor;
    }

    public java.util.concurrent.ExecutorService getNotifyExecutor() {
        return this.notifyExecutor;
    }

    public java.util.concurrent.ExecutorService getCacheExecutor() {
        return this.cacheExecutor;
    }

    public java.util.concurrent.ExecutorService getSerialExecutor() {
        return this.serialExecutor;
    }

    /**
     * Returns the live list itself, not a copy, so callbacks added later show up in a list
     * obtained earlier.
     */
    public java.util.List<com.ss.android.socialbase.downloader.callback.DownloadCallback2> getCallbacks() {
        return this.callbacks;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public DownloadThrottle getThrottle() {
        return this.throttle;
    }

    public DownloadStorage getStorage() {
        return this.storage;
    }

    public int getChunkCount() {
        return this.chunkCount;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public DownloadOptions getOptions() {
        return this.options;
    }

    public int getRatio() {
        return this.ratio;
    }

    public DownloadNotifier getNotifier() {
        return this.notifier;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public DownloadErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    public DownloadDispatchHandler getDispatcher() {
        return this.dispatcher;
    }

    public DownloadSpeedMonitor getSpeedMonitor() {
        return this.speedMonitor;
    }

    public DownloadRetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    /**
     * Each call builds a new helper around this same builder instance.
     */
    public DownloadBuilderHelper createHelper() {
        return new DownloadBuilderHelper(this);
    }

}
