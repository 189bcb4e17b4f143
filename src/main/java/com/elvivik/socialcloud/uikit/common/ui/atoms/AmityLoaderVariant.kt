/*
 * Names the four loader variants: spinner, upload, upload spinner and refresher.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityLoaderVariant {
    Spinner,
    Upload,
    UploadSpinner,
    Refresher
}
