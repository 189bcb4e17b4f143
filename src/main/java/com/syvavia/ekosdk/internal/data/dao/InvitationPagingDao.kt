/*
 * Builds the Paging source for invitations of one type on one target from rows a remote mediator
 * has stored. InvitationKeyCreator's map hash, with the stream's nonce, selects the rows, and its
 * filter drops rows that no longer match. Because sortColumns is empty, no column sort precedes
 * the stored order.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import com.syvavia.ekosdk.internal.keycreator.InvitationKeyCreator

/**
 * Declared as an interface, so Room generates the class. The default method builds its SQL at run
 * time through QueryStreamPagingDao, and the nonce has to match the one the rows were stored
 * under.
 */
@Dao
internal interface InvitationPagingDao : QueryStreamPagingDao<InvitationEntity> {

    /**
     * The invitations of InvitationMediator's stream (nonce 138) that still match its type and
     * target, in the server's order.
     */
    fun getInvitationPagingSource(
        type: AmityInvitationType,
        targetType: String,
        targetId: String,
    ): PagingSource<Int, InvitationEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "invitation",
            primaryKeyColumnName = "invitationId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = InvitationKeyCreator(type, targetType, targetId),
            nonce = 138,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
