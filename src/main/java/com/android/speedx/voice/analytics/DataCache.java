/*
 * Process-wide registry of four kinds of keyed entries: tasks run with execute, result holders
 * read with getResult, handlers given a value through onResult, and single processors that turn a
 * parameter into a result. The first three are stored two levels deep, by group (the entry's
 * first) and then by name (its second); single processors are keyed by first alone. Callers
 * register entries with the put methods and later look them up by group and name. Unknown keys
 * produce null or no action, plus a log line, rather than an exception. All maps are plain
 * HashMaps, so the order of entries within a group is not defined.
 */
package com.android.speedx.voice.analytics;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.ResultHandler;
import com.android.speedx.voice.utils.ResultProcessor;
import com.android.speedx.voice.utils.ResultTask;
import com.free.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataCache {
    /**
     * group → name → task; filled by putConfig and run by invokeConfigs.
     */
    private Map<String, Map<String, BaseNamedTask>> configMaps;
    /**
     * group → name → result holder; read by getObject and getFirstObject.
     */
    private Map<String, Map<String, ResultTask>> objectMaps;
    /**
     * group → name → handler; driven by dispatchService.
     */
    private Map<String, Map<String, ResultHandler>> serviceMaps;
    /**
     * first → processor, one level only; used by callSingle.
     */
    private Map<String, ResultProcessor> singleMaps;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private DataCache() {
        configMaps = new HashMap<>();
        objectMaps = new HashMap<>();
        serviceMaps = new HashMap<>();
        singleMaps = new HashMap<>();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE exactly once.
     */
    private static class SingletonHolder {
        private static final DataCache INSTANCE = new DataCache();
    }

    public static DataCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void putConfig(BaseNamedTask baseNamedTask) {
        // Reuses the group's map or creates one; the put back on the outer map is what registers a
        // newly created group. A task whose first and second match an existing one replaces it.
        Map<String, BaseNamedTask> map = configMaps.get(baseNamedTask.first);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(baseNamedTask.second, baseNamedTask);
        configMaps.put(baseNamedTask.first, map);
    }

    public void putObjectEntry(ResultTask resultTask, String path) {
        // Keyed by the entry's first and second, like putConfig; a duplicate pair replaces the
        // earlier object.
        Map<String, ResultTask> map = objectMaps.get(resultTask.first);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(resultTask.second, resultTask);
        objectMaps.put(resultTask.first, map);
    }

    public void putServiceEntry(ResultHandler resultHandler) {
        Map<String, ResultHandler> map = serviceMaps.get(resultHandler.first);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(resultHandler.second, resultHandler);
        serviceMaps.put(resultHandler.first, map);
    }

    public void putSingle(ResultProcessor resultProcessor) {
        // A processor with the same first replaces the previous one.
        singleMaps.put(resultProcessor.first, resultProcessor);
    }

    /**
     * 移除单体
     */
    public void removeSingle(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        singleMaps.remove(key);
    }

    /**
     * 移除服务
     */
    public void removeServiceEntry(String group, String name) {
        // Only name is checked; an unknown or null group finds no map in the HashMap, so nothing
        // happens.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Map<String, ResultHandler> map = serviceMaps.get(group);
        if (map != null) {
            map.remove(name);
        }
    }

    /**
     * 清除服务
     */
    public void clearServiceEntries(String group) {
        // Empties the group but keeps its map registered; a later dispatch to this group takes the
        // empty-group logging branch.
        Map<String, ResultHandler> groupMap = serviceMaps.get(group);
        if (groupMap != null) {
            groupMap.clear();
        }
    }

    public void removeObjectGroup(String group, String name) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        // Drops the group's whole map; an empty group string is ignored.
        objectMaps.remove(group);
    }

    /**
     * 移除某组中所有实体
     */
    public void removeObjects(String group) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        objectMaps.remove(group);
    }

    /**
     * 移除配置
     */
    public void removeConfig(String group, String name) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        // An empty name removes the entire group. For example, removeConfig("g", "") drops g,
        // while removeConfig("g", "a") removes only a.
        if (TextUtils.isEmpty(name)) {
            configMaps.remove(group);
            return;
        }
        Map<String, BaseNamedTask> map = configMaps.get(group);
        if (map != null) {
            map.remove(name);
        }
    }

    /**
     * 清空配置
     */
    public void clearConfigs(String group) {
        // Passes "" to take removeConfig's whole-group branch, so the group key itself disappears,
        // unlike clearServiceEntries.
        removeConfig(group,"");
    }

    /**
     * 执行所有配置或任务
     */
    public void invokeAllConfigs(String group) {
        // A null name selects invokeConfigs' branch that runs every task in the group.
        invokeConfigs(group, null);
    }

    /**
     * 执行指定组下的指定配置或任务
     */
    public void invokeConfigs(String group, String name) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        if (configMaps != null) {
            Map<String, BaseNamedTask> map = configMaps.get(group);
            if (map != null && map.size() > 0) {
                // A named lookup runs at most one task; an unknown name does nothing and logs
                // nothing.
                if (!TextUtils.isEmpty(name)) {
                    BaseNamedTask entry = map.get(name);
                    if (entry != null) {
                        entry.execute();
                    }
                } else {
                    // Runs every task in the group in HashMap iteration order, skipping null
                    // values.
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        BaseNamedTask entry = map.get(key);
                        if (entry != null) {
                            entry.execute();
                        }
                    }
                }
            } else {
                // The try/catch means a failure while formatting the log message only prints a
                // stack trace.
                try {
                    LogUtils.logInfo(String.format(
                            StringFogHelper.encode(
                                    ""),
                            group));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过组组Key + 对象类型 + 唯一值path 获取对象
     */
    public <T> T getObject(String group, Class<T> cls, String path) {
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        if (objectMaps != null) {
            Map<String, ResultTask> map = objectMaps.get(group);
            if (map != null) {
                ResultTask entry = map.get(path);
                if (entry != null) {
                    // Class.cast throws ClassCastException if the result is not a cls instance; a
                    // null result comes back as null.
                    return cls.cast(entry.getResult());
                } else {
                    // Logs only when the group exists but has no entry at path; an unknown group
                    // returns null silently.
                    try {
                        LogUtils.logDebugPlain(String.format(
                                StringFogHelper.encode(
                                        ""),
                                group));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过组组Key获取第一个对象
     */
    public <T> T getFirstObject(String group, Class<T> cls) {
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        if (objectMaps != null) {
            Map<String, ResultTask> map = objectMaps.get(group);
            if (map == null) {
                return null;
            }
            // "First" is whichever key the HashMap yields first, which is not insertion order.
            // Null entries are logged and skipped until a non-null one is found.
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                ResultTask entry = map.get(key);
                if (entry != null) {
                    return cls.cast(entry.getResult());
                } else {
                    try {
                        LogUtils.logDebugPlain(String.format(
                                StringFogHelper.encode(
                                        ""),
                                group));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 派发所有服务回调
     */
    public <P> void dispatchAllServices(String group, P parameter) {
        // A null path makes dispatchService call every handler in the group.
        dispatchService(group, null, parameter);
    }

    /**
     * 派发指定服务回调
     */
    public <P> void dispatchService(String group, String path, P parameter) {
        if (TextUtils.isEmpty(group)) {
            return;
        }
        if (serviceMaps != null) {
            Map<String, ResultHandler> map = serviceMaps.get(group);
            if (map != null && map.size() > 0) {
                // A named path targets one handler; an unknown path does nothing.
                if (!TextUtils.isEmpty(path)) {
                    ResultHandler entry = map.get(path);
                    if (entry != null) {
                        entry.onResult(parameter);
                    }
                } else {
                    Set<String> keySet = map.keySet();
                    // Every handler gets the same parameter. Each key and entry is logged before
                    // its call, including a null entry, which appends as "null".
                    for (String key : keySet) {
                        ResultHandler entry = map.get(key);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder
                                .append(StringFogHelper.encode(
                                        ""))
                                .append(key).append(StringFogHelper.encode(
                                "")).append(entry);
                        LogUtils.logDebugChunkedAlt(stringBuilder.toString());

                        if (entry != null) {
                            entry.onResult(parameter);
                        }
                    }
                }
            } else {
                try {
                    LogUtils.logInfo(String.format(
                            StringFogHelper.encode(
                                    ""),
                            group));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 调用单体
     */
    public <T, P> T callSingle(String key, P parameter, Class<T> cls) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (singleMaps != null) {
            ResultProcessor entry = singleMaps.get(key);
            if (entry != null) {
                // The processor's result is cast to cls. A missing key logs and returns null, so a
                // null return can mean either no processor or a null result.
                return cls.cast(entry.process(parameter));
            } else {
                try {
                    LogUtils.logDebugPlain(String.format(
                            StringFogHelper.encode(
                                    ""),
                            key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
