package com.elvivik.socialcloud.sdk.api.chat.channel.create

/**
 * Creating a channel; CreationType is the kind of channel made, apiKey its server name
 * (conversations are made through their own request).
 */
class AmityChannelCreator private constructor() {

    enum class CreationType(val apiKey: String) {
        COMMUNITY("community"),
        LIVE("live"),
        BROADCAST("broadcast"),
    }
}
