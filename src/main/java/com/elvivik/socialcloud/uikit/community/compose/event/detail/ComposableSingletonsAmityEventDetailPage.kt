/*
 * Holds fixed pieces of composable content for the event detail page, such as back and plus icons,
 * icon-and-label row contents, a small rounded bar and a cancel label. Each piece is a val on a
 * singleton object, so each lambda is created once and then shared by every caller. Colors,
 * typography and localized strings are looked up each time a lambda runs. The RowScope lambdas can
 * only be invoked with a RowScope receiver, which lets them fill row-shaped content slots.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

internal object `ComposableSingletons$AmityEventDetailPageKt` {
    /**
     * Tinted with the theme's base color, while the otherwise identical icon below uses fixed
     * white.
     */
    val `lambda$1726813281`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.amity_ic_back),
            contentDescription = "Back",
            tint = AmityTheme.colors.base,
        )
    }
    val `lambda$-762340534`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.amity_ic_back),
            contentDescription = "Back",
            tint = amityColorWhite,
        )
    }
    /**
     * Sized to 32dp, larger than the 20dp icons in the row contents below.
     */
    val `lambda$-1590451333`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.amity_ic_plus),
            contentDescription = "create post",
            tint = amityColorWhite,
            modifier = Modifier.size(32.dp),
        )
    }
    /**
     * The 8dp spacer separates the 20dp icon from the bold label, whose text is fetched by key
     * through the string provider's shared instance.
     */
    val `lambda$-1325909977`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.amity_ic_event_external),
            contentDescription = "Set up live stream",
            tint = amityColorWhite,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = DefaultAmitySocialStringProvider.instance.getString("amity_social_status_set_up_live_stream"),
            style = AmityTheme.typography.body.copy(fontWeight = FontWeight.Bold),
            color = amityColorWhite,
        )
    }
    /**
     * Holds text only, with no icon or spacer, unlike the neighbouring row contents.
     */
    val `lambda$856332903`: @Composable RowScope.() -> Unit = {
        Text(
            text = DefaultAmitySocialStringProvider.instance.getString("amity_social_button_go_back"),
            style = AmityTheme.typography.body.copy(fontWeight = FontWeight.Bold),
            color = amityColorWhite,
        )
    }
    /**
     * One key supplies both the icon's content description and the visible label, so changing that
     * key changes both.
     */
    val `lambda$854227707`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.amity_ic_event_add_to_calendar_button),
            contentDescription = DefaultAmitySocialStringProvider.instance.getString("amity_social_label_add_to_calendar"),
            tint = amityColorWhite,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = DefaultAmitySocialStringProvider.instance.getString("amity_social_label_add_to_calendar"),
            style = AmityTheme.typography.body.copy(fontWeight = FontWeight.Bold),
            color = amityColorWhite,
        )
    }
    /**
     * Padding comes before the size and background, so only the 36 by 4dp area is painted. The 2dp
     * corner radius is half the height, which makes the ends fully round. The bar takes 12 + 4 + 8
     * = 24dp of vertical space.
     */
    val `lambda$1762235119`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .width(36.dp)
                .height(4.dp)
                .background(
                    color = AmityTheme.colors.baseShade3,
                    shape = RoundedCornerShape(2.dp),
                ),
        )
    }
    /**
     * Uses semibold weight and the theme's secondary color, while the other labels here are bold
     * and white.
     */
    val `lambda$-282343816`: @Composable RowScope.() -> Unit = {
        Text(
            text = DefaultAmitySocialStringProvider.instance.getString("amity_social_modal_dialog_cancel_button"),
            style = AmityTheme.typography.body.copy(fontWeight = FontWeight.SemiBold),
            color = AmityTheme.colors.secondary,
        )
    }
}
