package com.elvivik.socialcloud.sdk.api.social.comment.query

/**
 * What a comment query reads, from AmityCommentRepository.getComments(); the present code calls
 * none of its members yet.
 */
class AmityCommentQueryType internal constructor()
