/*
 * Enumerates the two divider variants, Content and Post, as constants.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityDividerVariant { Content, Post }
