package com.elvivik.socialcloud.uikit.community.compose.localization

import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.localization.AmityStringProvider

/** The social strings: a key resolves through [AmitySocialStrings] to its R.string. */
object DefaultAmitySocialStringProvider : AmityStringProvider(AmitySocialStrings::buildStringKeyMap) {
    fun getInstance(): DefaultAmitySocialStringProvider = this
}

@Composable
fun amitySocialString(key: String): String = DefaultAmitySocialStringProvider.getString(key)
