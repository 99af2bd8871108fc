/*
 * Process-wide holder of task state. ConfigManager fills taskMap and config from the decoded
 * asset. User info is read from UserInfoStore when the singleton is first built and written back
 * on every setUserInfo.
 */
package com.taldera.earn.app.task

import com.obrozo.active.base.draw.LuckyDrawConfig
import com.taldera.earn.app.model.CenterConfig
import com.taldera.earn.app.model.TaskInfo
import com.taldera.earn.app.model.UserInfo
import com.taldera.earn.common.util.UserInfoStore

class TaskManager {
    companion object {
        val instance: TaskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskManager()
        }
    }
    private var config: CenterConfig? = null
    var assetsDraw: LuckyDrawConfig? = null
    /**
     * Filled from ConfigManager's worker thread, with entries keyed by TaskInfo.taskKey.
     */
    var taskMap: HashMap<String, TaskInfo> = HashMap<String, TaskInfo>()

    private var userInfo: UserInfo = UserInfoStore.loadUserInfo()

    fun getUserInfo(): UserInfo {
        return userInfo
    }

    fun getConfig(): CenterConfig? {
        return config
    }

    fun setConfig(config: CenterConfig) {
        this.config = config
    }

    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        UserInfoStore.saveUserInfo(userInfo)
    }

}
