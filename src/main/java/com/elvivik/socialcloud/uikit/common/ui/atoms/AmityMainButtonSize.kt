/*
 * Gives the two sizes of the main button, large LG and small SM.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityMainButtonSize {
    LG,
    SM
}
