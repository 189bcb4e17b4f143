/*
 * Names the two progress variants, a scrubber and a spinner.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityProgressVariant {
    Scrubber,
    Spinner
}
