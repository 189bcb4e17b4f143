/*
 * Pairs an action label and an optional icon Int with the callback run on press.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

data class AmityEmptyStateAction(
    val label: String,
    val icon: Int? = null,
    val onPress: () -> Unit,
)
