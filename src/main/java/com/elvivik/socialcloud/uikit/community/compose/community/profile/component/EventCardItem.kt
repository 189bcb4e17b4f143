/*
 * Draws one event as a bordered, rounded, clickable card in one of two layouts. The cover and the
 * text block are each built once as composable lambdas, then placed according to the style:
 * stacked for Large, side by side for List. One shared formatter prints the start time for every
 * card.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import org.joda.time.format.DateTimeFormat

/** Large: a card with the cover above the text; List: a row with a small cover beside it. */
enum class EventCardStyle { Large, List }

/** An event's cover, start time, title and location; a tap opens it. */
@Composable
fun EventCardItem(modifier: Modifier = Modifier, event: AmityEvent, style: EventCardStyle, onClick: () -> Unit) {
    // When there is no cover, the model is null and the cover area shows only its shade
    // background.
    val cover = @Composable { coverModifier: Modifier ->
        AsyncImage(
            model = event.getCoverImage()?.getUrl(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = coverModifier.background(AmityTheme.colors.baseShade4),
        )
    }
    val text = @Composable {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = TIME_FORMAT.print(event.startTime), style = AmityTheme.typography.caption, color = AmityTheme.colors.alert)
            Text(text = event.title, style = AmityTheme.typography.titleBold, color = AmityTheme.colors.base)
            // A null or empty location prints no line, so the card gets shorter instead of showing
            // a blank row.
            event.location?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = AmityTheme.typography.caption, color = AmityTheme.colors.baseShade2)
            }
        }
    }
    val shape = RoundedCornerShape(12.dp)
    // clip comes before border and clickable, so the press ripple stays inside the rounded
    // corners.
    val cardModifier = modifier
        .fillMaxWidth()
        .clip(shape)
        .border(BorderStroke(1.dp, AmityTheme.colors.divider), shape)
        .clickable(onClick = onClick)
    when (style) {
        EventCardStyle.Large -> Column(modifier = cardModifier) {
            // Large puts a full-width, 140dp cover above the text; List puts a 72dp square beside
            // it.
            cover(Modifier.fillMaxWidth().height(140.dp))
            text()
        }
        EventCardStyle.List -> Row(modifier = cardModifier, verticalAlignment = Alignment.CenterVertically) {
            cover(Modifier.size(72.dp))
            Spacer(Modifier.width(4.dp))
            text()
        }
    }
}

/**
 * Built once for the file. With no zone set, Joda prints in the default zone. HH gives 24-hour
 * time, so an evening start shows as 18:05, not 6:05.
 */
private val TIME_FORMAT = DateTimeFormat.forPattern("EEE d MMM yyyy, HH:mm")
