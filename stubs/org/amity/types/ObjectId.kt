// Stand-in for the org.amity.types library (not served here): a 12-byte object id, handing the
// work to org.mongodb:bson's ObjectId.
package org.amity.types

class ObjectId private constructor(private val id: org.bson.types.ObjectId) {

    fun toHexString(): String = id.toHexString()

    companion object {
        /**
         * A new id: time, random value and counter, as bson makes it.
         */
        @JvmStatic
        fun get(): ObjectId = ObjectId(org.bson.types.ObjectId.get())
    }
}
