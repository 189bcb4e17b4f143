package com.elvivik.socialcloud.uikit.community.compose.common

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A web page in the layout. [onLoading] tells when the page starts and stops loading; [onError]
 * tells that the page itself (not one of its parts) failed to load.
 */
@Composable
fun AmityWebView(
    url: String,
    modifier: Modifier = Modifier,
    onError: () -> Unit = {},
    onLoading: (Boolean) -> Unit = {},
) {
    val currentOnError = rememberUpdatedState(onError)
    val currentOnLoading = rememberUpdatedState(onLoading)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        currentOnLoading.value(true)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        currentOnLoading.value(false)
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        if (request.isForMainFrame) currentOnError.value()
                    }
                }
                loadUrl(url)
            }
        },
    )
}
