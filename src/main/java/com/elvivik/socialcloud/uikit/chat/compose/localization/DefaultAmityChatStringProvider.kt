package com.elvivik.socialcloud.uikit.chat.compose.localization

import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.localization.AmityStringProvider

/** The chat strings: a key ("chat.home.title") resolves through [AmityChatStrings] to its R.string. */
object DefaultAmityChatStringProvider : AmityStringProvider(AmityChatStrings::buildStringKeyMap)

@Composable
fun amityChatString(key: String): String = DefaultAmityChatStringProvider.getString(key)
