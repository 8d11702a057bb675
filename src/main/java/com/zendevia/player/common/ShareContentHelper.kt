package com.zendevia.player.common

import android.app.Activity
import android.content.Intent

/**
 * Opens the system share sheet from [activity]. Throws ActivityNotFoundException when no app can
 * share text.
 */
internal class ShareContentHelper(private val activity: Activity) {

    /**
     * [title] heads the chooser, [url] is the shared text and [subject] its subject line.
     */
    data class ShareContentModel(
        val title: String,
        val url: String,
        val subject: String,
    )

    fun share(model: ShareContentModel) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, model.subject)
            putExtra(Intent.EXTRA_TEXT, model.url)
        }
        activity.startActivity(Intent.createChooser(sendIntent, model.title))
    }
}
