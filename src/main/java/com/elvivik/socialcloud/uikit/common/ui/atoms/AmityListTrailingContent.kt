/*
 * Holds the options for a list item's trailing slot: a required type plus icon, selection, label,
 * badge and reaction-count fields, each defaulted so only the needed ones are set.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

data class AmityListTrailingContent(
    val type: AmityListTrailingType,
    val icon: Int? = null,
    val checked: Boolean = false,
    val toggledOn: Boolean = false,
    val label: String? = null,
    val badgePreset: AmityBadgePreset? = null,
    val badgeIcon: Int? = null,
    val badgeLabel: String? = null,
    val reactionCount: Int? = null
)
