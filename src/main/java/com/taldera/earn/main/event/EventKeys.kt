/*
 * Holds one constant string key for user money change events.
 */
package com.taldera.earn.main.event

class EventKeys {
    companion object EventKeysCompanion{
        const val USER_MONEY_CHANGE_EVENT = "user_money_change"
    }
}
