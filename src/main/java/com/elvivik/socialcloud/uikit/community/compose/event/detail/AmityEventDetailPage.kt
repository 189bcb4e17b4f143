/*
 * Builds the event screen from the detail view model. The event and the current user arrive as
 * flows. The RSVP answer, its loading flag and the sticky-header flag are plain Compose states,
 * handed to the consumer and collector objects used by the view model's calls. The chosen time
 * zone and the visibility of both bottom sheets stay local to this composition. The top bar is
 * always drawn; the scrolling content appears once the event has loaded, and the page closes when
 * the view model reports the event gone.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePage
import com.elvivik.socialcloud.uikit.community.compose.event.attendees.AmityEventAttendeesPageActivity
import com.elvivik.socialcloud.uikit.community.compose.event.detail.elements.AmityEventDiscussionActionsBottomSheet
import com.elvivik.socialcloud.uikit.community.compose.event.setup.elements.AmityTimezoneListBottomSheet
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.TimeZone

/**
 * An event: cover, title, time (in a time zone the member may pick), location, host, attendees and
 * description, the member's RSVP, and the actions of the event's discussion community. The title
 * sticks to the top bar once the header has scrolled away.
 */
@Composable
fun AmityEventDetailPage(modifier: Modifier = Modifier, eventId: String) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityEventDetailPageViewModel>()
    // remember(eventId) keeps one flow per id across recompositions. The value is null until the
    // first emission.
    val event by remember(eventId) { viewModel.getEvent(eventId) }.collectAsState(initial = null)
    val currentUser by remember { viewModel.getCurrentUser() }.collectAsState(initial = null)
    val isDeleted by viewModel.isEventDeleted.collectAsState()
    // null means no answer is known yet. rsvp uses this to choose between creating and updating
    // the answer.
    val isGoing = remember { mutableStateOf<Boolean?>(null) }
    // True while an RSVP read or write is in flight. It disables both RSVP buttons.
    val isRsvpLoading = remember { mutableStateOf(false) }
    val isHeaderSticky = remember { mutableStateOf(false) }
    // Starts at the device zone and changes only through the time zone sheet. It affects only how
    // times are displayed.
    var timeZone by remember { mutableStateOf(TimeZone.getDefault()) }
    var showTimezones by remember { mutableStateOf(false) }
    var showDiscussionActions by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Keyed on the id rather than the event, so new emissions of the same event do not fetch the
    // member's answer again. It runs again for a different event.
    LaunchedEffect(event?.eventId) {
        event?.let { viewModel.getMyRSVP(it, EventResponseConsumer(isGoing, isRsvpLoading), ErrorResponseConsumer(isGoing, isRsvpLoading)) }
    }
    LaunchedEffect(listState) {
        // Each change of the first visible item index goes to HeaderStickyCollector, which was
        // given the sticky flag.
        snapshotFlow { listState.firstVisibleItemIndex }.collect(HeaderStickyCollector(isHeaderSticky))
    }
    LaunchedEffect(isDeleted) {
        // isDeleted starts false, so this acts only after the view model flips it. It invokes
        // EventDeletedSnackbar and then closes the page.
        if (isDeleted) {
            EventDeletedSnackbar()()
            context.closePage()
        }
    }

    Column(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = AmityTheme.colors.base,
                modifier = Modifier.clickable { context.closePage() },
            )
            // Reads the flag's value here, so the bar recomposes whenever the collector changes
            // it.
            if (isHeaderSticky.value) {
                Text(text = event?.title.orEmpty(), style = AmityTheme.typography.titleBold, color = AmityTheme.colors.base)
            }
        }
        // Until the first event arrives, only the top bar is drawn.
        val current = event ?: return@Column
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            item {
                AsyncImage(
                    model = current.getCoverImage()?.getUrl(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(160.dp).background(AmityTheme.colors.baseShade4),
                )
            }
            item { EventLine(current.title, bold = true) }
            item {
                // Tapping the time opens the time zone sheet. A new choice re-renders both lines
                // below.
                Column(modifier = Modifier.clickable { showTimezones = true }) {
                    EventLine(current.timeText(timeZone))
                    // Shows the display name of the selected zone, looked up again by its id.
                    EventLine(TimeZone.getTimeZone(timeZone.id).displayName, caption = true)
                }
            }
            item {
                // A null location still prints the label, followed by nothing.
                EventLine(amitySocialString("amity_social_button_location") + ": " + current.location.orEmpty())
            }
            item {
                EventLine(amitySocialString("amity_social_button_hosted_by") + " " + current.getCreator()?.getDisplayName().orEmpty())
            }
            item {
                EventLine(
                    "${current.rsvpCount} " + amitySocialString("amity_social_button_attendees"),
                    modifier = Modifier.clickable {
                        context.startActivity(AmityEventAttendeesPageActivity.newIntent(context, current.eventId))
                    },
                )
            }
            item {
                // Hidden for the event's creator. While the current user has not loaded, the left
                // side is null and differs from userId, so the buttons still show.
                if (currentUser?.getUserId() != current.userId) {
                    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A button is filled only when its answer matches isGoing; when isGoing is
                        // null, both are outlined. The request is started first and the flag set
                        // after, but results are delivered on the main thread, so they cannot
                        // arrive before this handler finishes setting loading.
                        RsvpButton(amitySocialString("amity_social_button_going"), isGoing.value == true, !isRsvpLoading.value) {
                            // Passes the current answer state, so the view model creates the RSVP
                            // on a first answer and updates it afterwards.
                            viewModel.rsvp(current, isGoing.value, AmityEventResponseStatus.GOING,
                                EventResponseConsumer(isGoing, isRsvpLoading), ErrorResponseConsumer(isGoing, isRsvpLoading))
                            isRsvpLoading.value = true
                        }
                        RsvpButton(amitySocialString("amity_social_button_not_going"), isGoing.value == false, !isRsvpLoading.value) {
                            viewModel.rsvp(current, isGoing.value, AmityEventResponseStatus.NOT_GOING,
                                EventResponseConsumer(isGoing, isRsvpLoading), ErrorResponseConsumer(isGoing, isRsvpLoading))
                            isRsvpLoading.value = true
                        }
                    }
                }
            }
            item { EventLine(amitySocialString("amity_social_label_about_the_event"), bold = true) }
            item { EventLine(current.description) }
            // The community line, and its sheet, exist only when the event has a target community.
            current.getTargetCommunity()?.let { community ->
                item {
                    EventLine(
                        amitySocialString("amity_social_button_community") + ": " + community.displayName,
                        modifier = Modifier.clickable { showDiscussionActions = true },
                    )
                }
            }
        }
        // Placed outside the LazyColumn, so the sheet does not depend on how far the list has
        // scrolled.
        current.getTargetCommunity()?.let { community ->
            AmityEventDiscussionActionsBottomSheet(
                community = community,
                showSheet = showDiscussionActions,
                onDismiss = { showDiscussionActions = false },
            )
        }
        // Picking a zone both sets it and closes the sheet.
        AmityTimezoneListBottomSheet(
            isVisible = showTimezones,
            onDismiss = { showTimezones = false },
            onTimezoneSelected = {
                timeZone = it
                showTimezones = false
            },
        )
    }
}

@Composable
private fun EventLine(text: String, modifier: Modifier = Modifier, bold: Boolean = false, caption: Boolean = false) {
    Text(
        text = text,
        style = when {
            // bold wins over caption for the text style, while caption alone decides the lighter
            // colour.
            bold -> AmityTheme.typography.titleBold
            caption -> AmityTheme.typography.caption
            else -> AmityTheme.typography.body
        },
        color = if (caption) AmityTheme.colors.baseShade2 else AmityTheme.colors.base,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
    )
}

@Composable
private fun RsvpButton(text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // The selected answer gets a filled button and the other an outlined one.
    if (selected) {
        Button(onClick = onClick, enabled = enabled) { Text(text) }
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled) { Text(text) }
    }
}

private fun AmityEvent.timeText(zone: TimeZone): String {
    // Uses the same pattern as the event cards but pinned to the given zone, so the same instant
    // reads differently for each chosen zone. With no end time, only the start prints; otherwise
    // the start and end, each with its full date, are joined by " - ".
    val format = DateTimeFormat.forPattern("EEE d MMM yyyy, HH:mm").withZone(DateTimeZone.forTimeZone(zone))
    return format.print(startTime) + (endTime?.let { " - " + format.print(it) } ?: "")
}
