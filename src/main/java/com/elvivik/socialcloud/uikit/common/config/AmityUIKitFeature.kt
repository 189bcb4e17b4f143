package com.elvivik.socialcloud.uikit.common.config

/**
 * A client-side gate over the UIKit's feature modules, each identified by its server feature [key].
 */
enum class AmityUIKitFeature(val key: String) {
    /**
     * Each key is the feature's server identifier, so editing a key string breaks its match with
     * the server config.
     */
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
}
