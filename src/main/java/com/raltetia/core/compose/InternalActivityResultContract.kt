package com.raltetia.core.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import com.raltetia.core.ui.BaseContract

/**
 * The url of a link opened inside the app, in a custom tab.
 */
typealias InternalUrl = String

/**
 * Opens the url in a custom tab; the result, true, comes when the tab is closed. When no app on
 * the device can show the url, onError is told and the result is false at once.
 */
internal class InternalActivityResultContract(
    private val onError: (BaseContract.Event.UrlError) -> Unit,
) : ActivityResultContract<InternalUrl, Boolean>() {
    override fun createIntent(context: Context, input: InternalUrl): Intent =
        CustomTabsIntent.Builder().build().intent.apply { data = Uri.parse(input) }

    override fun getSynchronousResult(context: Context, input: InternalUrl): SynchronousResult<Boolean>? =
        if (createIntent(context, input).resolveActivity(context.packageManager) == null) {
            onError(BaseContract.Event.UrlError(ActivityNotFoundException("No activity to open $input")))
            SynchronousResult(false)
        } else {
            null
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = true
}
