package com.raltetia.roktsdk.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a url of a placement in a custom tab on top of the partner's screen and finishes once the
 * user comes back from the tab. The parent execute id ties the tab to the execute that opened it.
 */
internal class RoktCustomTabsActivity : Activity() {

    private var tabOpened = false
    private var leftForTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabOpened = savedInstanceState?.getBoolean(STATE_TAB_OPENED) ?: false
        // Recreated after the tab was opened: the tab covered this activity.
        leftForTab = tabOpened
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            finish()
            return
        }
        if (!tabOpened) {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
            try {
                customTabsIntent.launchUrl(this, Uri.parse(url))
                tabOpened = true
            } catch (e: ActivityNotFoundException) {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The tab now covers this activity.
        leftForTab = tabOpened
    }

    override fun onResume() {
        super.onResume()
        // Resumed after the tab covered it: the user has closed the tab.
        if (leftForTab) {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_TAB_OPENED, tabOpened)
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_PARENT_EXECUTE_ID = "parent_execute_id"
        private const val EXTRA_USE_EXPERIMENTAL_CHROME = "use_experimental_chrome"
        private const val STATE_TAB_OPENED = "tab_opened"

        fun createIntent(
            context: Context,
            url: String,
            parentExecuteId: String,
            useExperimentalChrome: Boolean,
        ): Intent = Intent(context, RoktCustomTabsActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_PARENT_EXECUTE_ID, parentExecuteId)
            .putExtra(EXTRA_USE_EXPERIMENTAL_CHROME, useExperimentalChrome)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
