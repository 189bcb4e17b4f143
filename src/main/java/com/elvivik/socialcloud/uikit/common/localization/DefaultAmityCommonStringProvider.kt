package com.elvivik.socialcloud.uikit.common.localization

import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

/** The common strings: each key is the name of its R.string in the common module. */
object DefaultAmityCommonStringProvider : AmityStringProvider({
    R.string::class.java.fields.associate { it.name to it.getInt(null) }
})

/** A reaction's name ("like", "love", ...) as the social strings show it, else the name itself. */
@Composable
fun amitySocialReactionDisplayName(name: String): String =
    DefaultAmitySocialStringProvider.find("amity_social_button_reaction_${name.lowercase()}") ?: name
