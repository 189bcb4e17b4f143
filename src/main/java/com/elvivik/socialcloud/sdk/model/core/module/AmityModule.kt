/*
 * Enumerates the platform's modules, each tied to a fixed string key that is used to look it up.
 */
package com.elvivik.socialcloud.sdk.model.core.module

enum class AmityModule(val key: String) {
    COMMUNITY("community"),
    CHAT("chat"),
    LIVE("live"),
    POLL("poll"),
    USER_RELATIONSHIP("userRelationship"),
    PUSH_NOTIFICATION("pushNotification"),
    POST("post"),
    STORY("story"),
    EVENTS("events"),
    FEED("feed"),
    COMMENT("comment"),
    REACTION("reaction"),
    PRODUCT("product"),
    ADS("ads"),
    DISCOVERY("discovery");

    companion object {
        /**
         * The key must match exactly, case included, so a key such as "Chat" returns null rather
         * than throwing.
         */
        fun from(key: String): AmityModule? = values().firstOrNull { it.key == key }
    }
}
