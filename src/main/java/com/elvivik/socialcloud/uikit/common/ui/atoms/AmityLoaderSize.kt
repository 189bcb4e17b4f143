/*
 * Lists the four sizes a loader can take: Sm, Lg, Medium and Large.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityLoaderSize {
    Sm, Lg, Medium, Large
}
