package com.syvavia.ekosdk

import org.joda.time.DateTime

/**
 * A model that live collections track: uniqueId says which object it is, updatedAt which version.
 */
interface ReactorObject {
    fun uniqueId(): String?
    fun updatedAt(): DateTime?
}
