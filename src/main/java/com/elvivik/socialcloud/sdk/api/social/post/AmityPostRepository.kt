package com.elvivik.socialcloud.sdk.api.social.post

/**
 * The posts of the social part, from AmitySocialClient; the present code calls none of its members
 * yet.
 */
class AmityPostRepository internal constructor()
