/*
 * Loads the task configuration on a background thread and writes it into the TaskManager
 * singleton. It reads an asset file's text, decodes it with PayloadCodec and parses the result as
 * JSON. The "center_config" object becomes TaskManager's config, and each "task" array entry goes
 * into taskMap under its task key. Because load returns before parsing runs, code that reads
 * TaskManager right afterwards may still see the earlier state.
 */
package com.taldera.earn.app.task

import android.content.Context
import android.text.TextUtils
import com.taldera.earn.codec.PayloadCodec
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.CenterConfig
import com.taldera.earn.app.model.TaskInfo
import com.taldera.earn.common.log.AppLogger
import com.taldera.earn.common.log.LocalLogAnnoTag
import com.taldera.earn.common.util.TextFileReader
import com.google.gson.Gson
import java.util.concurrent.Executors
import org.json.JSONObject

@LocalLogAnnoTag("ConfigManager")
class ConfigManager {
    companion object {
        /**
         * Created lazily on first access; the synchronized mode makes concurrent first callers
         * share one instance.
         */
        val instance: ConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConfigManager()
        }
    }

    fun load(ctx: Context) {
        // Each call gets a fresh executor. Calling shutdown right after execute still lets the
        // queued parse run, and then the thread ends.
        val thread = Executors.newSingleThreadExecutor()
        thread.execute(object : Runnable {
            override fun run() {
                parseConfig(ctx)
            }
        })
        thread.shutdown()
    }

    private fun parseConfig(context: Context) {
        // Falls back to the bundled default asset when no config name is set
        val fileName = if (TextUtils.isEmpty(EarnState.sConfig.configName)) "s_ui_d_f_l_s_t" else EarnState.sConfig.configName
        val inputStream = context.assets.open(fileName)
        // The asset text is decoded before JSON parsing. An empty result (decode failed) skips all
        // config and task setup.
        val msg = PayloadCodec.decode(TextFileReader.readStreamToString(inputStream, "utf-8"))
        if (!TextUtils.isEmpty(msg)) {
            AppLogger.info("任务配置：$msg")
            val configJson = JSONObject(msg)
            val taskJsonArray = configJson.optJSONArray("task")
            val taskMap = TaskManager.instance.taskMap;
            // Gson returns null for the empty string that optString gives when the key is missing,
            // so a config without "center_config" leaves TaskManager's existing config untouched.
            val centerConfig: CenterConfig? =
                Gson().fromJson<CenterConfig>(configJson.optString("center_config"), CenterConfig::class.java)
            if (centerConfig != null) {
                TaskManager.instance.setConfig(centerConfig)
            }
            if (taskJsonArray != null) {
                try {
                    for (i in 0..taskJsonArray.length()) {
                        val taskInfo = Gson().fromJson<TaskInfo>(
                            taskJsonArray.optString(i),
                            TaskInfo::class.java
                        )
                        if (taskInfo != null) {
                            // A later entry with the same task key replaces the earlier one, and
                            // entries stored before an exception stay in the map.
                            taskMap[taskInfo.taskKey] = taskInfo
                        }
                    }
                    AppLogger.info("任务配置解析成功")
                } catch (e: Exception) {
                    AppLogger.error("任务配置解析失败：${e.message}")
                }
            }
        }
    }


}
