/*
 * Keeps two composable blocks for the event setup usage examples, each drawing the fixed text
 * Create Event in a row-scoped slot. They are built once with composableLambdaInstance and tracked
 * set to false, so every composition reuses the same instance.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AmityEventSetupPageUsageExamplesKt` {
    //region: Lambdas
    internal val `lambda$-495432009`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -495432009,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text("Create Event")
        }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This block has the same content as lambda$-495432009, but it is a separate instance with its
     * own key.
     */
    internal val `lambda$1593792218`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1593792218,
        tracked = false,
        block = @Composable { _: RowScope ->
            Text("Create Event")
        }) as Function3<RowScope, Composer, Int, Unit>
    //endregion
}
