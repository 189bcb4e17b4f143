package com.elvivik.socialcloud.uikit.common.ui.atoms

/** Avatar outline: Rounded is a circle. */
enum class AmityAvatarStyle { Rounded }
