package com.elvivik.socialcloud.uikit.common.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeElementScope
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.scope.isElementExcluded
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import kotlinx.coroutines.flow.collectLatest

/**
 * A page of the UI kit: its content runs in the page's scope, and the messages published on
 * [AmityUIKitSnackbar] while it is shown appear at its bottom. A [screen] page fills the window
 * with the theme's background, inside the system bars.
 */
@Composable
fun AmityBasePage(
    pageId: String,
    screen: Boolean = false,
    content: @Composable AmityComposePageScope.() -> Unit,
) {
    val scope = remember(pageId) { AmityComposePageScope(pageId) }
    val snackbarHostState = remember { SnackbarHostState() }
    var shown by remember { mutableStateOf<AmityUIKitSnackbar.Event?>(null) }
    LaunchedEffect(Unit) {
        AmityUIKitSnackbar.events.collectLatest { event ->
            shown = event
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(event.message)
        }
    }
    val modifier = if (screen) {
        Modifier.fillMaxSize().background(AmityTheme.colors.background).systemBarsPadding()
    } else {
        Modifier
    }
    Box(modifier = modifier) {
        scope.content()
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) { data ->
            val isError = shown?.isError == true
            Snackbar(
                containerColor = if (isError) AmityTheme.colors.alert else AmityTheme.colors.base,
                contentColor = AmityTheme.colors.baseInverse,
            ) { Text(data.visuals.message) }
        }
    }
}

/** A component of a page; [needScaffold] gives it a box of its own, filling its modifier. */
@Composable
fun AmityBaseComponent(
    modifier: Modifier = Modifier,
    pageScope: AmityComposePageScope? = null,
    componentId: String,
    needScaffold: Boolean = false,
    content: @Composable AmityComposeComponentScope.() -> Unit,
) {
    val scope = remember(pageScope, componentId) { AmityComposeComponentScope(pageScope, componentId) }
    if (needScaffold) {
        Box(modifier = modifier) { scope.content() }
    } else {
        scope.content()
    }
}

/** An element of a page or component; one that the UI kit config excludes is not shown. */
@Composable
fun AmityBaseElement(
    pageScope: AmityComposePageScope? = null,
    componentScope: AmityComposeComponentScope? = null,
    elementId: String,
    content: @Composable AmityComposeElementScope.() -> Unit,
) {
    if (isElementExcluded(componentScope?.pageScope ?: pageScope, elementId)) return
    val scope = remember(pageScope, componentScope, elementId) {
        AmityComposeElementScope(pageScope, componentScope, elementId)
    }
    scope.content()
}
