package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * Interaction state of a list row.
 */
private enum class ListRowState { DEFAULT, HOVER, ACTIVE, DISABLED }
