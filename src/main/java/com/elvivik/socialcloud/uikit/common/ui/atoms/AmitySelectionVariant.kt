package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * Internal selection-indicator variant. Not part of the consumer contract.
 */
internal enum class AmitySelectionVariant(val segment: String) {
    /**
     * Each variant carries its own distinct segment string.
     */
    RADIO("RadioAtomic"),
    CHECKBOX("CheckboxAtomic"),
}
