package com.elvivik.socialcloud.sdk.api.social.comment.create

/**
 * Where a new comment goes, from AmityCommentRepository.createComment(); the present code calls
 * none of its members yet.
 */
class AmityCommentCreationTarget internal constructor()
