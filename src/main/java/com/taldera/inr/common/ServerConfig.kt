/*
 * Builds a server config through a fluent Builder, where each with-method sets one field and
 * returns the same builder. build passes the builder to the constructor, which copies its values.
 * Host, channel and app id must be set before build, because reading an unassigned lateinit field
 * throws; debug defaults to false.
 */
package com.taldera.inr.common

class ServerConfig private constructor(builder: Builder) {

    /**
     * Values are copied once at construction, so later builder calls do not change this instance.
     */
    var host = builder.host
    var channel = builder.channel
    var appId = builder.appId
    var debug: Boolean = builder.debug
    class Builder {
        companion object BuilderCompanion {
            fun newBuilder() = Builder()
        }
        fun withDebug(isDebug:Boolean):Builder {
            debug = isDebug
            return this
        }
        fun withHost(host: String): Builder {
            this.host = host
            return this
        }
        fun withChannel(channel: String): Builder {
            this.channel = channel
            return this
        }
        fun withAppId(appId: String): Builder {
            this.appId = appId
            return this
        }
        fun build() = ServerConfig(this)
        lateinit var host: String
        lateinit var channel: String
        lateinit var appId: String
        var debug: Boolean = false
    }
}
