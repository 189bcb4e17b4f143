package com.elvivik.socialcloud.uikit.chat.compose.common

/** The initial a chat avatar shows for [displayName]: its first letter, upper-cased; "" for none. */
fun toChatAvatarInitial(displayName: String?): String =
    displayName?.trim()?.firstOrNull()?.uppercase().orEmpty()
