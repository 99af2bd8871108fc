/*
 * Holds four kinds of cache records (tasks, value entries, consumers and processors) in separate
 * two-level maps, keyed first by group and then by key, behind one shared instance. Callers
 * register records with the matching put overload, then reach them by group. executeTask runs
 * tasks, get reads an entry's value, dispatch passes an argument to consumers, and process passes
 * one to a processor and returns its result. A non-empty key limits a lookup to that one record,
 * while a null or empty key acts on the whole group. Records stay until removed by record, by
 * group and key, or by whole group.
 */
package com.taldera.earn.common.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    /**
     * The holder class is loaded, and INSTANCE built, only when getInstance first touches it, so
     * the manager is created lazily and once per class loader.
     */
    private static class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each map is group -> (key -> record). An inner map is created on the first put for its
     * group, and a group that was never put reads as null.
     */
    private Map<String /* group */, Map<String/* key*/, CacheTask>> taskMap = new HashMap<>();
    private Map<String /* group */, Map<String/* key*/, CacheEntry>> entryMap = new HashMap<>();
    private Map<String /* group */, Map<String/* key*/, CacheConsumer>> consumerMap = new HashMap<>();
    private Map<String /* group */, Map<String/* key*/, CacheProcessor>> processorMap = new HashMap<>();


    //------------------删除缓存----------------
    public void remove(String group, String key) {
        // Checks the four maps in a fixed order and stops at the first one holding the key. If a
        // task and an entry share group and key, one call removes only the task.
        if (taskMap.get(group) != null && taskMap.get(group).containsKey(key)) {
            taskMap.get(group).remove(key);
            return;
        }
        if (entryMap.get(group) != null && entryMap.get(group).containsKey(key)) {
            entryMap.get(group).remove(key);
            return;
        }
        if (consumerMap.get(group) != null && consumerMap.get(group).containsKey(key)) {
            consumerMap.get(group).remove(key);
            return;
        }
        // The processor map is reached only when no other map held the key. Removing an absent key
        // from a HashMap does nothing.
        if (processorMap.get(group) != null) {
            processorMap.get(group).remove(key);
            return;
        }
    }

    public void remove(CacheRecord record) {
        // Picks the map by the record's runtime type and looks only there, unlike remove(group,
        // key). A record of any other CacheRecord subtype leaves records null, so nothing is
        // removed.
        Map<String, ?> records = null;
        if (record instanceof CacheTask) {
            records = taskMap.get(record.group);
        } else if (record instanceof CacheEntry) {
            records = entryMap.get(record.group);
        } else if (record instanceof CacheConsumer) {
            records = consumerMap.get(record.group);
        } else if (record instanceof CacheProcessor) {
            records = processorMap.get(record.group);
        }
        if (records != null) {
            records.remove(record.key);
        }
    }

    //------------------缓存存----------------
    public void put(CacheTask task) {
        Map<String, CacheTask> tasks = taskMap.get(task.group);
        // Creates the inner map on the first task for a group. A later task with the same group
        // and key replaces the earlier one.
        if (tasks == null) {
            tasks = new HashMap<>();
        }
        tasks.put(task.key, task);
        // Putting the inner map back is needed when it was just created and harmless when it
        // already existed. The other put overloads follow the same pattern.
        taskMap.put(task.group, tasks);
    }

    public void put(CacheEntry entry) {
        Map<String, CacheEntry> entries = entryMap.get(entry.group);
        if (entries == null) {
            entries = new HashMap<>();
        }
        entries.put(entry.key, entry);
        entryMap.put(entry.group, entries);
    }

    public void put(CacheConsumer consumer) {
        Map<String, CacheConsumer> consumers = consumerMap.get(consumer.group);
        if (consumers == null) {
            consumers = new HashMap<>();
        }
        consumers.put(consumer.key, consumer);
        consumerMap.put(consumer.group, consumers);
    }

    public void put(CacheProcessor processor) {
        Map<String, CacheProcessor> processors = processorMap.get(processor.group);
        if (processors == null) {
            processors = new HashMap<>();
        }
        processors.put(processor.key, processor);
        processorMap.put(processor.group, processors);
    }

    //------------------缓存删----------------
    public void removeProcessors(String group) {
        // A null or empty group is ignored; otherwise every processor in that group is dropped at
        // once.
        if (TextUtils.isEmpty(group)) {
            return;
        }
        processorMap.remove(group);
    }

    public void removeConsumer(String group, String key) {
        // Only the key is checked, and an empty key returns without touching the group. In
        // removeTask, by contrast, an empty key clears the whole group.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Map<String, CacheConsumer> consumers = consumerMap.get(group);
        if (consumers != null) {
            consumers.remove(key);
        }
    }

    public void removeEntries(String group) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        entryMap.remove(group);
    }

    public void removeTask(String group, String key) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        // A null or empty key means every task in the group, and removeTask(group) relies on this
        // by passing "".
        if (TextUtils.isEmpty(key)) {
            taskMap.remove(group);
        } else {
            Map<String, CacheTask> tasks = taskMap.get(group);
            if (tasks != null) {
                tasks.remove(key);
            }
        }
    }

    public void removeTask(String group) {
        removeTask(group, "");
    }

    //--------------Task 缓存取---------------------------

    public void executeTask(String group, @Nullable String key) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        if (taskMap != null) {
            Map<String, CacheTask> tasks = taskMap.get(group);
            if (tasks != null && tasks.size() > 0) {
                // A non-empty key runs at most that one task. The method returns even when that
                // key is missing, without falling back to the rest of the group.
                if (!TextUtils.isEmpty(key)) {
                    CacheTask task = tasks.get(key);
                    if (task != null) {
                        task.execute();
                    }
                    return;
                }
                // With no key, every task in the group runs in HashMap iteration order, which is
                // not insertion order.
                for (String k : tasks.keySet()) {
                    CacheTask task = tasks.get(k);
                    if (task != null) {
                        task.execute();
                    }
                }
            }
        }
    }

    public void executeTask(String group) {
        executeTask(group, null);
    }

    //--------------Entry 缓存取---------------------------

    public <T> T get(String group, @Nullable String key, Class<T> clazz) {
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        if (consumerMap != null) {
            Map<String, CacheEntry> entries = entryMap.get(group);
            if (entries != null && entries.size() > 0) {
                if (!TextUtils.isEmpty(key)) {
                    CacheEntry entry = entries.get(key);
                    if (entry != null) {
                        // clazz.cast throws ClassCastException when the value is not a T, and it
                        // returns null for a null value.
                        return clazz.cast(entry.getValue());
                    }
                    return null;
                }
                // With no key, this returns the value of whichever entry iteration yields first.
                // With two entries in one group, which one that is does not depend on insertion
                // order.
                for (String k : entries.keySet()) {
                    CacheEntry entry = entries.get(k);
                    if (entry != null) {
                        return clazz.cast(entry.getValue());
                    }
                }
            }
        }
        return null;
    }

    public <T> T get(String group, Class<T> clazz) {
        return get(group, null, clazz);
    }

    //--------------Consumer 缓存取---------------------------

    public <P> void dispatch(String group, @Nullable String key, P p) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        if (consumerMap != null) {
            Map<String, CacheConsumer> consumers = consumerMap.get(group);
            if (consumers != null && consumers.size() > 0) {
                if (!TextUtils.isEmpty(key)) {
                    CacheConsumer consumer = consumers.get(key);
                    if (consumer != null) {
                        consumer.consume(p);
                    }
                    return;
                }
                // Every consumer in the group receives the same argument p, in HashMap iteration
                // order.
                for (String k : consumers.keySet()) {
                    CacheConsumer consumer = consumers.get(k);
                    if (consumer != null) {
                        consumer.consume(p);
                    }
                }
            }
        }
    }

    public <P> void dispatch(String group, P p) {
        dispatch(group, null, p);
    }

    //--------------Processor 缓存取---------------------------

    public <T, P> T process(String group, @Nullable String key, P p, Class<T> clazz) {
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        if (consumerMap != null) {
            Map<String, CacheProcessor> processors = processorMap.get(group);
            if (processors != null && processors.size() > 0) {
                if (!TextUtils.isEmpty(key)) {
                    CacheProcessor  processor = processors.get(key);
                    if (processor != null) {
                        return clazz.cast(processor.process(p));
                    }
                    return null;
                }
                // Without a key, only the first processor in iteration order runs and its result
                // is returned; the rest are not called.
                for (String k : processors.keySet()) {
                    CacheProcessor processor = processors.get(k);
                    if (processor != null) {
                        return  clazz.cast(processor.process(p));
                    }
                }
            }
        }
        return null;
    }

    public <T,P> T process(String group, P p, Class<T> clazz) {
        return process(group, null, p, clazz);
    }

}
