/*
 * Describes a module's status in one of three shapes, each carrying its key and grant flag;
 * isAvailable is true only for Available.
 */
package com.elvivik.socialcloud.sdk.model.core.module

sealed class AmityModuleAvailability {
    abstract val moduleKey: String
    abstract val isGranted: Boolean
    abstract val isAvailable: Boolean

    data class Available(
        override val moduleKey: String,
        override val isGranted: Boolean,
    ) : AmityModuleAvailability() {
        override val isAvailable: Boolean = true
    }

    /**
     * A module that is not granted is always reported as unavailable, and it carries no list of
     * unsatisfied entries.
     */
    data class NotGranted(
        override val moduleKey: String,
    ) : AmityModuleAvailability() {
        override val isAvailable: Boolean = false
        override val isGranted: Boolean = false
    }

    /**
     * This case is unavailable whatever isGranted holds, and unsatisfied carries the prerequisite
     * keys it reports.
     */
    data class PrerequisiteUnavailable(
        override val moduleKey: String,
        override val isGranted: Boolean,
        val unsatisfied: List<String>,
    ) : AmityModuleAvailability() {
        override val isAvailable: Boolean = false
    }
}
