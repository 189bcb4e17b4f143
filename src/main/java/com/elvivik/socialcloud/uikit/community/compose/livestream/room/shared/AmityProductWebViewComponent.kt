/*
 * Shows a product's web page inside a composable, with a top bar and a content area below it. The
 * top bar has a close button, a label with the URL's host and an open-in-browser button. Three
 * remembered flags pick what the content area shows: isWebViewVisible, isLoading and showError.
 * AmityWebView sets the last two through its onLoading and onError callbacks. Both browser actions
 * open the raw product URL and then call onClick, so the caller can dismiss the component.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductStatus
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.common.AmityWebView
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import org.joda.time.DateTime

@Composable
fun AmityProductWebViewComponent(
    modifier: Modifier = Modifier,
    product: AmityProduct,
    onClick: () -> Unit = {},
) {
    val uriHandler = LocalUriHandler.current
    val rawUrl = product.productUrl
    val displayHost = remember(rawUrl) {
        Uri.parse(rawUrl).host
            ?.removePrefix("www.")
            ?.takeIf { it.isNotBlank() }
            ?: rawUrl
    }
    // true while the WebView is loading its content
    var isLoading by remember { mutableStateOf(true) }
    // true when the WebView reports an error
    var showError by remember { mutableStateOf(false) }

    // Wait one frame before showing the WebView.
    var isWebViewVisible by remember { mutableStateOf(false) }
    // The Unit key means this runs once each time the component enters composition, not on every
    // recomposition. Until the frame passes, the content area stays empty and only the top bar and
    // background are drawn. Setting the flag triggers a recomposition that adds the WebView.
    LaunchedEffect(Unit) {
        withFrameNanos { /* wait one Choreographer frame */ }
        isWebViewVisible = true
    }

    // The content Box below uses weight(1f), so it takes whatever height is left after the top
    // bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AmityTheme.colors.background)
    ) {
        // ── Top Nav Bar ──────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close
            IconButton(onClick = onClick, modifier = Modifier.size(24.dp)) {
                // Close only calls onClick. Unlike the browser actions, it opens nothing.
                Icon(
                    painter = painterResource(R.drawable.amity_ic_close),
                    contentDescription = "Close item",
                )
            }

            // weight(1f) fills the space between the two 24dp buttons, so the host label is
            // centred between them.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.amity_ic_product_lock),
                        contentDescription = "webview secure",
                    )
                    Text(
                        text = displayHost,
                        modifier = Modifier.padding(start = 2.dp),
                        color = Color(0xFF292B32),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            // The URL is opened first, and onClick runs only after openUri returns. This lets the
            // caller close the component once the external browser has been launched.
            IconButton(
                onClick = {
                    uriHandler.openUri(rawUrl)
                    onClick()
                },
                modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.amity_ic_browser),
                    contentDescription = "open browser",
                )
            }
        }

        // ── WebView ──────────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(AmityTheme.colors.background),
            contentAlignment = Alignment.TopStart,
        ) {
            // ── Error screen ─────────────────────────────────────────────────
            if (showError) {
                // Nothing in this component sets showError back to false. Once an error is
                // reported, this screen stays until the component leaves composition and its
                // remembered state is dropped.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = amitySocialString("amity_social_label_unable_to_load_page"),
                        color = Color(0xFF292B32),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = amitySocialString("amity_social_label_the_page_could_not_be_loaded_you_can_open_it_in_your_br"),
                        color = Color(0xFF636878),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Does the same as the top-bar browser button. It is the only way forward from
                    // the error screen apart from closing.
                    Button(
                        onClick = {
                            uriHandler.openUri(rawUrl)
                            onClick()
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF1054DE),
                        ),
                    ) {
                        Text(
                            text = amitySocialString("amity_social_button_open_in_browser"),
                            color = AmityTheme.colors.baseInverse,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }

            // ── WebView ───────────────────────────────────────────────────────
            if (!showError && isWebViewVisible) {
                // Setting showError to true makes this branch's condition false, so the WebView is
                // removed from composition on the next recomposition. isLoading is cleared at the
                // same time so that no spinner is left behind. onLoading passes through whatever
                // loading state AmityWebView reports.
                AmityWebView(
                    url = rawUrl,
                    modifier = Modifier.fillMaxSize(),
                    onError = { showError = true; isLoading = false },
                    onLoading = { isLoading = it },
                )

                // Loading overlay — sits on top of the WebView while it loads
                if (isLoading) {
                    // Children of a Box are drawn in order, so this overlay sits above the
                    // WebView. Its opaque background hides a partly loaded page. isLoading starts
                    // as true, so the overlay is shown from the first frame the WebView appears
                    // until AmityWebView reports false.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AmityTheme.colors.background),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = Color(0xFF1054DE),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the component in the IDE preview with a hand-built sample product.
 */
@Preview(showBackground = true)
@Composable
fun AmityProductWebViewComponentPreview() {
    val product = AmityProduct(
        "prod1",
        "Sample Product 1",
        "",
        AmityProductStatus.ACTIVE,
        29.99,
        "$",
        "https://via.placeholder.com/150",
        null,
        "",
        null,
        false,
        DateTime.now(),
        DateTime.now()
    )

    // Passes a no-op onClick, so in the preview, close does nothing and the browser actions only
    // attempt to open the URL.
    AmityProductWebViewComponent(product = product, onClick = {})
}
