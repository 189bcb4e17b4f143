/*
 * Models a feature's availability as three cases, each carrying its feature and a fixed flag,
 * where only Available reports true.
 */
package com.elvivik.socialcloud.uikit.common.config

/** Whether a feature module is available, and if not, why. */
sealed class AmityUIKitModuleAvailability {
    abstract val feature: AmityUIKitFeature
    abstract val isAvailable: Boolean

    data class Available(override val feature: AmityUIKitFeature) : AmityUIKitModuleAvailability() {
        override val isAvailable: Boolean = true
    }

    data class NotGranted(override val feature: AmityUIKitFeature) : AmityUIKitModuleAvailability() {
        override val isAvailable: Boolean = false
    }

    /**
     * Names the unmet prerequisites as plain strings; an empty list still reports unavailable.
     */
    data class PrerequisiteUnavailable(
        override val feature: AmityUIKitFeature,
        val unsatisfied: List<String>,
    ) : AmityUIKitModuleAvailability() {
        override val isAvailable: Boolean = false
    }
}
