/*
 * Keeps a history of issued money as one TaskIssueList, stored as JSON under a single preferences
 * key through PrefsManager. loadRecordList reads and parses that string, or starts a fresh empty
 * list when nothing is stored. recordIssueMoney loads the list, puts the new entry at the front,
 * stamps updateTime and writes the whole list back.
 */
package com.taldera.earn.common.util

import android.text.TextUtils
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.IssueMoneyInfo
import com.taldera.earn.app.model.TaskIssueList
import com.free.common.utils.PrefsManager
import com.google.gson.Gson

class IssueMoneyStore {

        companion object {

            private const val recordPrefsName = "sp_n_e_i_s_s_e_m_e_y_i_f_o"
            private const val recordKey = "sp_k_y_i_s_e_d_e_t_l"

            private fun createRecordList(): TaskIssueList {
                return TaskIssueList(
                    data = arrayListOf(),
                    updateTime = System.currentTimeMillis()
                )
            }

            fun loadRecordList(): TaskIssueList {
                val listStr = PrefsManager.getInstance().get(
                    EarnState.context,
                    recordPrefsName,
                    recordKey,
                    ""
                )

                // An empty or absent string gives a new empty list stamped with the current time.
                // Any other content goes through Gson to become the stored list.
                val recordList: TaskIssueList =
                    if (TextUtils.isEmpty(listStr))
                        createRecordList()
                    else
                        Gson().fromJson(listStr, TaskIssueList::class.java)

                return if (listStr == null) createRecordList() else recordList
            }

            // 记录发放金额
            fun recordIssueMoney(issueMoneyInfo: IssueMoneyInfo) {
                val recordList: TaskIssueList = loadRecordList()
                // Only these four fields of IssueMoneyInfo are copied into the stored entry.
                val detailBean: TaskIssueList.LocalIssueDetailBean =
                    TaskIssueList.LocalIssueDetailBean(
                        taskKey = issueMoneyInfo.taskKey,
                        taskMoney = issueMoneyInfo.taskMoney,
                        name = issueMoneyInfo.name,
                        issueTime = issueMoneyInfo.issueTime
                    );
                // Inserting at index 0 keeps the list newest-first. If data is null nothing is
                // added, but updateTime is still refreshed and the list saved.
                recordList.data?.add(0, detailBean)
                recordList.updateTime = System.currentTimeMillis();
                // The entire list is serialized again on every call, so the stored string grows
                // with each recorded issue.
                val listStr = Gson().toJson(recordList)
                PrefsManager.getInstance().put(
                    EarnState.context,
                    recordPrefsName,
                    recordKey,
                    listStr
                )
            }

        }

}
