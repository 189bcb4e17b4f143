package com.elvivik.socialcloud.uikit.common.ui.atoms

/** The button's form: a text button, a round icon button, or a square icon-over-label button. */
enum class AmityButtonVariant { MAIN, ICON, SQUARE }
