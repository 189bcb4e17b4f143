/*
 * Identifies a stream of pinned posts by target, type and placement; toMap names the stream and
 * getFilterQuery selects its rows from the pin table.
 */
package com.elvivik.socialcloud.sdk.social.data.post.pin

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The posts pinned in one place of a target (a community...), in the server's order.
 */
internal class PinKeyCreator(
    private val targetId: String,
    private val targetType: String,
    private val placement: String,
    private val includeMixedStructure: Boolean,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "targetId" to targetId,
        "targetType" to targetType,
        "placement" to placement,
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * Single quotes are doubled before splicing, so a targetId of o'k becomes 'o''k'. When mixed
     * structures are excluded, the IS NULL branch keeps posts with no structure type, which the !=
     * test alone would drop.
     */
    override fun getFilterQuery(): String =
        "pin.targetId = '${targetId.replace("'", "''")}' and pin.targetType = '${targetType.replace("'", "''")}'" +
            " and pin.placement = '${placement.replace("'", "''")}'" +
            if (includeMixedStructure) "" else " and pin.referenceId IN (SELECT postId FROM post" +
                " WHERE post.structureType != 'mixed' OR post.structureType IS NULL)"

    companion object {
        const val NONCE = 118
    }
}
