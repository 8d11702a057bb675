/*
 * Downloads a push image and, when it decodes, shows it as the notification's large icon and big
 * picture.
 */
package com.gg.uma.util.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.dornerel.mcommerce.android.util.LogAdapter

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object PushNotificationUtil {
    private const val TAG = "Push Notification Util"
    /**
     * Label values for push tracking; SENT is put under "label" before the sent-tracking call.
     */
    const val SENT = "sent"
    const val OPEN = "open"

    fun setBigPictureStyle(
        builder: NotificationCompat.Builder,
        imageUrl: String,
        contentBody: String?,
    ) = runBlocking {
        val url = URL(imageUrl)
        val image: Bitmap? =
            withContext(Dispatchers.IO) {
                try {
                    // use closes the stream. decodeStream yields null for data it cannot decode,
                    // and any thrown exception is logged and also yields null, leaving the builder
                    // unchanged.
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: java.lang.Exception) {
                    val stacktrace = e.stackTrace.contentDeepToString()
                    LogAdapter.error(
                        TAG,
                        "Push Notification Image Error: $e $stacktrace",
                        true,
                    )
                    null
                }
            }
        image?.let {
            builder.setLargeIcon(it)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(it),
                )
                .let {
                    // A non-null body is set again as content text; a null body keeps the text
                    // already on the builder.
                    contentBody?.let {
                        builder.setContentText(it)
                    }
                }
        }
    }
}
