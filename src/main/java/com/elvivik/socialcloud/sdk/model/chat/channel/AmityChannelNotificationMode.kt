package com.elvivik.socialcloud.sdk.model.chat.channel

/*
 * Available modes are: [DEFAULT], [SILENT] and [SUBSCRIBE]
 *
 * */
enum class AmityChannelNotificationMode(val apiKey: String) {
    /**
     * apiKey holds the lowercase string that each mode maps to.
     */
    DEFAULT("default"),
    SILENT("silent"),
    SUBSCRIBE("subscribe")
}
