package com.elvivik.socialcloud.sdk.api.social.event.update

/**
 * The changes to an event, from AmityEventRepository.updateEvent; the present code calls none of
 * its builder's members yet.
 */
class AmityEventUpdateOptions {

    class Builder internal constructor(private val eventId: String)
}
