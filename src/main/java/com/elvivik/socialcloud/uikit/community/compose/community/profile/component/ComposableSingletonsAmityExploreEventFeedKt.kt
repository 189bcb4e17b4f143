/*
 * Holds fixed composable item bodies for a lazy event feed list: section headers, 24dp gaps,
 * loading shimmer placeholders and an empty-state message. Each value is a lambda with a
 * LazyItemScope receiver, so it can be passed as the content of a single lazy list item. Because
 * they are vals on an object, each lambda is built once and the same instance is handed out on
 * every use. The values share no state; each reads colors, typography and localized text from
 * AmityTheme and amitySocialString when it is composed.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.ui.shimmer.AmityEventCardListShimmer
import com.elvivik.socialcloud.uikit.community.compose.ui.shimmer.AmityEventCardShimmer

internal object ComposableSingletonsAmityExploreEventFeedKt {

  /**
   * Looks up the label by key at composition time and pads it 16dp on every side, with the theme
   * title style made bold.
   */
  internal val happeningNowHeader: @Composable LazyItemScope.() -> Unit =
      @Composable
      {
          Text(
              text = amitySocialString("amity_social_button_happening_now"),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
              color = AmityTheme.colors.base,
              style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold),
          )
      }

  /**
   * Shows one loading card in the Large style, padded 16dp left and right so it lines up with the
   * header text.
   */
  internal val eventCardShimmer: @Composable LazyItemScope.() -> Unit =
      @Composable
      {
          AmityEventCardShimmer(
              style = EventCardStyle.Large,
              modifier = Modifier.padding(horizontal = 16.dp),
          )
      }

  /**
   * Adds a fixed 24dp vertical gap.
   */
  internal val spacerBelowEventCard: @Composable LazyItemScope.() -> Unit =
      @Composable { Spacer(modifier = Modifier.height(24.dp)) }

  /**
   * Has the same content as happeningNowHeader, but it is a separate value, so editing one does
   * not change the other.
   */
  internal val happeningNowHeaderBelowShimmers: @Composable LazyItemScope.() -> Unit =
      @Composable
      {
          Text(
              text = amitySocialString("amity_social_button_happening_now"),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
              color = AmityTheme.colors.base,
              style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold),
          )
      }

  /**
   * Adds a 24dp gap before the next section.
   */
  internal val spacerAboveRecommended: @Composable LazyItemScope.() -> Unit =
      @Composable { Spacer(modifier = Modifier.height(24.dp)) }

  /**
   * Uses the same padding and bold title style as the other headers.
   */
  internal val recommendedForYouHeader: @Composable LazyItemScope.() -> Unit =
      @Composable
      {
          Text(
              text = amitySocialString("amity_social_label_recommended_for_you"),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
              color = AmityTheme.colors.base,
              style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold),
          )
      }

  /**
   * Shows three List-style loading cards and, unlike eventCardShimmer, adds no padding of its own.
   */
  internal val eventCardListShimmer: @Composable LazyItemScope.() -> Unit =
      @Composable { AmityEventCardListShimmer(style = EventCardStyle.List, count = 3) }

  internal val noEventsPlaceholder: @Composable LazyItemScope.() -> Unit =
      @Composable
      {
          // Fills the width and adds 80dp of space above and below the content, with each child
          // centered horizontally.
          Column(
              modifier = Modifier.fillMaxWidth().padding(vertical = 80.dp),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.CenterHorizontally,
          ) {
              // The icon has a null contentDescription, so screen readers skip it and rely on the
              // text below; it is tinted baseShade4.
              Image(
                  painter = painterResource(R.drawable.amity_ic_event_empty),
                  contentDescription = null,
                  modifier = Modifier.size(80.dp),
                  colorFilter = ColorFilter.tint(AmityTheme.colors.baseShade4),
              )
              Spacer(modifier = Modifier.height(16.dp))
              // Uses the lighter baseShade3 color with the bold title style.
              Text(
                  text = amitySocialString("amity_social_label_no_events_yet"),
                  color = AmityTheme.colors.baseShade3,
                  style = AmityTheme.typography.title.copy(fontWeight = FontWeight.Bold),
              )
          }
      }
}
