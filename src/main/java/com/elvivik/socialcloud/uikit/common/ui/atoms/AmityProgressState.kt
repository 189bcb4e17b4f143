/*
 * Lists the three states a progress indicator can take: empty, filled or loading.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityProgressState {
    Empty,
    Filled,
    Loading
}
