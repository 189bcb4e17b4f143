/*
 * Both calls hand the same ReactionRepository.react call a reference kind, its id and a reaction
 * name, and differ only in the add flag: true in addReaction, false in removeReaction. Each call
 * builds a new ReactionRepository, so the calls share no state.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import io.reactivex.rxjava3.core.Completable

/**
 * The member's reactions to posts and comments, from AmityCoreClient.newReactionRepository.
 */
class AmityReactionRepository internal constructor() {

    fun addReaction(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String): Completable =
        ReactionRepository().react(referenceType, referenceId, reactionName, add = true)

    fun removeReaction(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String): Completable =
        ReactionRepository().react(referenceType, referenceId, reactionName, add = false)
}
