package com.taldera.earn.main.callback

/**
 * Host listener kept in EarnState; count() tells how many callbacks it holds.
 */
interface GlobalListener {
    fun count(): Int
}
