/*
 * Pairs a module label and its kind with a list of required keys.
 */
package com.elvivik.socialcloud.sdk.model.core.module

data class AmityModuleDefinition(
    val label: String,
    val kind: AmityModuleKind,
    val requires: List<String>,
)
