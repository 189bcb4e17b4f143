package com.elvivik.socialcloud.sdk.model.core.flag

/**
 * Why content is flagged, with free text for any other reason; wireValue is the reason the
 * server takes.
 */
sealed class AmityContentFlagReason(val wireValue: String) {
    class Others(val details: String?) : AmityContentFlagReason(AmityContentFlagReasonType.OTHERS.wireValue)
}
