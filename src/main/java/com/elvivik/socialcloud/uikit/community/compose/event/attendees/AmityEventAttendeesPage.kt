package com.elvivik.socialcloud.uikit.community.compose.event.attendees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityAuthorRow
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

/** The members going to the event, each with the time of their answer. */
@Composable
fun AmityEventAttendeesPage(modifier: Modifier = Modifier, eventId: String) {
    val attendees = remember(eventId) {
        AmitySocialClient.newEventRepository().getEvent(eventId).take(1)
            .switchMap { it.getRSVPs(AmityEventResponseStatus.GOING) }
            .onErrorReturnItem(PagingData.empty<AmityEventResponse>())
            .asFlow()
    }.collectAsLazyPagingItems()
    Column(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background)) {
        Text(
            text = amitySocialString("amity_social_button_attendees"),
            style = AmityTheme.typography.titleBold,
            color = AmityTheme.colors.base,
            modifier = Modifier.padding(16.dp),
        )
        LazyColumn {
            items(count = attendees.itemCount) { index ->
                val response = attendees[index] ?: return@items
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    AmityAuthorRow(user = response.getUser(), time = response.getRespondedAt())
                }
            }
        }
    }
}
