package com.taldera.earn.main.bean

/**
 * What a coin reward dialog shows: the coins, a text, whether the reward was doubled and the
 * caller's type code.
 */
class GoldParameterHelper(
    val gold: Int,
    val content: String,
    val isDouble: Boolean,
    val type: Int
) {
    constructor(gold: Int, content: String, type: Int) : this(gold, content, false, type)

    constructor(gold: Int, isDouble: Boolean, type: Int) : this(gold, "", isDouble, type)

    constructor(gold: Int, content: String, isDouble: Boolean) : this(gold, content, isDouble, 0)
}
