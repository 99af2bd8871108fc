/*
 * Mutable status and message holder; update sets both fields together.
 */
package com.taldera.earn.app.model

class ApiResult {
    var status: Int = 0
    var message: String = ""

    fun update(status: Int, msg: String) {
        this.status = status
        this.message = msg
    }
}
