/*
 * Shows a WebView for the "url" intent extra under a Compose title bar that displays the current
 * page title and closes the screen when its icon is tapped. The title flows from TitleChromeClient
 * into viewModel.text, and the title bar collects that as state.
 */
package com.synerix.android.downloader.scaffold.uicore.web

import android.os.Bundle
import selnevia.instagram.video.downloader.photo.R
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.ui.TitleBar
import app.viewmodel2.StringStateViewModel

class SimpleWebActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Read lazily on first use in onCreate; an absent extra becomes an empty string.
     */
    private val url by lazy {
        intent.getStringExtra("url").orEmpty()
    }

    /**
     * Public so that TitleChromeClient can write the page title into it.
     */
    val viewModel by viewModels<StringStateViewModel>()
    private val chromeClient by lazy { TitleChromeClient(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uicore_web)
        findViewById<WebView>(R.id.webView)?.run {
            webChromeClient = chromeClient
            loadUrl(url)
        }
        window?.setBackgroundDrawableResource(android.R.color.white)
        findViewById<ComposeView>(R.id.composeView)?.setContent {
            val text by viewModel.text.collectAsState()

            TitleBar(title = text, onTitleIconClick = {
                finish()
            })
        }
    }
}
