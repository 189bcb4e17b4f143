package com.elvivik.socialcloud.uikit.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color.parseColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.util.AppContext
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** A click with no ripple or other indication. */
fun Modifier.clickableWithoutRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/** A background of [color] in [shape] whose alpha pulses while content loads. */
fun Modifier.shimmerBackground(shape: Shape, color: Color): Modifier = composed {
    val alpha = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmerAlpha",
    )
    background(color.copy(alpha = color.alpha * alpha.value), shape)
}

/** A value of an element's customisation from the UI kit config. */
fun Map<String, Any>.getValue(key: String): Any? = this[key]

/** The drawable of the element's "icon" customisation. */
fun Map<String, Any>.getIcon(): Int = getValue("icon").asDrawableRes()

/** The element's "background_color" customisation ("#RRGGBB" or "#AARRGGBB"); transparent if none. */
fun Map<String, Any>.getBackgroundColor(): Color =
    (getValue("background_color") as? String)?.let { Color(parseColor(it)) } ?: Color.Transparent

/** A drawable given by its id or by its resource name; 0 for none. */
fun Any?.asDrawableRes(): Int = when (this) {
    is Number -> toInt()
    is String -> AppContext.get().let { it.resources.getIdentifier(this, "drawable", it.packageName) }
    else -> 0
}

/** The user's avatar: a custom URL if set, else the uploaded avatar image's URL. */
fun AmityUser.resolvedAvatarUrl(): String? =
    avatarCustomUrl?.takeIf { it.isNotEmpty() } ?: avatar?.getUrl()

/** [price] in [currencyCode] written as the device's locale writes money. */
fun formatCurrencyForLocale(context: Context, price: Double, currencyCode: String): String {
    val locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
    val format = NumberFormat.getCurrencyInstance(locale)
    runCatching { format.currency = Currency.getInstance(currencyCode) }
    return format.format(price)
}

/** Finishes the activity that shows this page. */
fun Context.closePage() {
    findActivity()?.finish()
}

/** Finishes the activity that shows this page with [resultCode] for the page that opened it. */
fun Context.closePageWithResult(resultCode: Int) {
    findActivity()?.apply {
        setResult(resultCode)
        finish()
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
