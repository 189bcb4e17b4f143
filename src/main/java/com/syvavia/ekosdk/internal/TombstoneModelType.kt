package com.syvavia.ekosdk.internal

/**
 * The kind of object a tombstone row stands for (an object the server said is gone).
 */
enum class TombstoneModelType {
    POST,
    EVENT,
    COMMUNITY,
    CHANNEL,
    USER,
    PRODUCT,
}
