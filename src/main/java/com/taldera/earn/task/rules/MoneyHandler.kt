/*
 * Credits a task reward to the user's balance, records the issue, and reads those records back
 * through IssueMoneyStore.
 */
package com.taldera.earn.task.rules

import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskIssueList
import com.taldera.earn.app.task.TaskManager
import com.taldera.earn.common.cache.CacheManager
import com.taldera.earn.common.util.IssueMoneyStore
import com.taldera.earn.main.EarnSdk

class MoneyHandler {
    companion object {
        fun addIssuedMoney(issueMoneyInfo: IssueMoneyInfo) {
            var userInfo = TaskManager.instance.getUserInfo()
            // When EarnSdk.reachesMoneyLimit reports the limit for this amount, nothing is
            // credited, recorded or signalled.
            if (EarnSdk.reachesMoneyLimit(issueMoneyInfo.taskMoney)) {
                return
            }
            // Balance 10 with taskMoney 5 becomes 15, and setUserInfo stores it before the record
            // is written.
            userInfo.u_money += issueMoneyInfo.taskMoney
            TaskManager.instance.setUserInfo(userInfo)
            // Save issue record
            IssueMoneyStore.recordIssueMoney(issueMoneyInfo)
            // The cache task keyed "user_money_change" runs only after both the balance and the
            // record are saved.
            CacheManager.getInstance().executeTask("user_money_change")
        }

        fun getMoneyStore(): TaskIssueList? {
            return IssueMoneyStore.loadRecordList()
        }
    }

}
