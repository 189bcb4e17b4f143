/*
 * Decides whether a module may be used, from enabled flags and a catalog of declared requirements.
 * Outside ENFORCE mode, every module is reported Available with its raw flag. Under ENFORCE,
 * resolve walks the requirement graph recursively: a module is Available only when it is enabled
 * and either has no requirements or has at least one requirement that resolves as available.
 */
package com.elvivik.socialcloud.sdk.model.core.module

/**
 * Module availability snapshot.
 *
 * Use [availabilityOf] for the full decision.
 */
data class AmityModuleSettings(
    val enforcement: AmityModuleEnforcementMode,
    val modules: Map<String, Boolean>,
    /** key → module definition, including its requirements. */
    val catalog: Map<String, AmityModuleDefinition>
) {
    fun availabilityOf(module: AmityModule): AmityModuleAvailability = availabilityOf(module.key)

    /**
     * Starts the recursion with no modules on the current path.
     */
    fun availabilityOf(moduleKey: String): AmityModuleAvailability = resolve(moduleKey, emptySet())

    private fun resolve(moduleKey: String, visiting: Set<String>): AmityModuleAvailability {
        // A key missing from modules counts as disabled.
        val enabled = modules[moduleKey] ?: false

        if (enforcement != AmityModuleEnforcementMode.ENFORCE) {
            return AmityModuleAvailability.Available(moduleKey, enabled)
        }

        // A requirement cycle back to this module counts as unavailable.
        if (moduleKey in visiting) {
            return AmityModuleAvailability.PrerequisiteUnavailable(
                moduleKey,
                enabled,
                catalog[moduleKey]?.requires.orEmpty()
            )
        }
        // A cycle check runs before this, so a revisited key is reported PrerequisiteUnavailable
        // even if disabled.
        if (!enabled) {
            return AmityModuleAvailability.NotGranted(moduleKey)
        }

        val requirements = catalog[moduleKey]?.requires.orEmpty()
        if (requirements.isEmpty()) {
            return AmityModuleAvailability.Available(moduleKey, enabled)
        }

        // Available when at least one declared requirement is available.
        val visitingNow = visiting + moduleKey
        // Each branch gets the path plus this key, so with A requiring B and B requiring A, the
        // walk A→B→A stops at A rather than recursing forever; any stops at the first available
        // requirement.
        val parentAvailable = requirements.any { resolve(it, visitingNow).isAvailable }
        return if (parentAvailable) {
            AmityModuleAvailability.Available(moduleKey, enabled)
        } else {
            AmityModuleAvailability.PrerequisiteUnavailable(moduleKey, enabled, requirements)
        }
    }
}
