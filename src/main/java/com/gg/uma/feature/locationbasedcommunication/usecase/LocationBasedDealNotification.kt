/*
 * Builds and posts a high-priority Android notification for one location-based offer, with two
 * action buttons whose intents both carry the same randomly chosen notification id. The companion
 * object keeps an in-memory set of ids in use, so that each live notification gets its own request
 * code and PendingIntents. An id leaves the set only through stopNotification, which the broadcast
 * receiver calls when the first action is tapped. The large icon is downloaded synchronously, and
 * the button labels come from stored location-based deals preferences.
 */
package com.gg.uma.feature.locationbasedcommunication.usecase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import java.net.URL
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The same id is used for the builder and for the channel created before posting, so they must
 * match.
 */
private const val CHANNEL_ID = "999999"

private const val CHANNEL_NAME = "Location Based Deal Notification Service"

class LocationBasedDealNotification {

    companion object {
        const val TAG = "LocationBasedDealNotification"
        const val LBC_NOTIFICATION_GROUP_KEY = "lbc_deals"

        const val LBC_UNIQUE_ID = "lbc_unique_id"
        const val LBC_OFFER_OBJECT = "lbc_offer_object"

        private const val NOTIFICATION_ID_MIN = 10000
        private const val NOTIFICATION_ID_MAX = 99999

        /**
         * Process-wide and not persisted; it starts empty again whenever the process restarts.
         */
        private val notificationUniqueKeys = HashSet<Int>()

        /**
         * Cancels the posted notification and frees its id so getUniqueNotificationId can hand it
         * out again.
         */
        fun stopNotification(context: Context, notificationUniqueId: Int) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationUniqueId)
            notificationUniqueKeys.remove(notificationUniqueId)
        }

        // Picks a random id that is not already in use, giving up after 10 tries.
        private fun getUniqueNotificationId(): Int? {
            repeat(10) {
                // The upper bound is exclusive, so ids fall in 10000..99998; add returns false for
                // an id already taken, which triggers another try.
                val hash = Random.nextInt(NOTIFICATION_ID_MIN, NOTIFICATION_ID_MAX)
                if (notificationUniqueKeys.add(hash)) {
                    return hash
                }
            }
            return null
        }
    }

    fun sendNotification(offer: OfferObject) {
        val context = Settings.GetSingltone().appContext ?: return
        // If no free id is found after ten random picks, nothing is posted.
        val requestCode = getUniqueNotificationId() ?: return

        // The first action, labelled with the secondaryCta text, sends a broadcast that dismisses
        // the notification by its id.
        val primaryActionIntent = Intent(context, LocationBasedDealNotificationReceiver::class.java).apply {
            putExtra(TAG, true)
            putExtra(LBC_UNIQUE_ID, requestCode)
        }
        // The second action opens MainActivity with the offer attached, labelled by the clipped or
        // unclipped CTA text depending on offer.isClipped.
        val secondaryActionIntent = Intent(context, MainActivity::class.java).apply {
            putExtra(TAG, true)
            putExtra(LBC_OFFER_OBJECT, offer as Parcelable)
            putExtra(LBC_UNIQUE_ID, requestCode)
        }

        // Using the unique id as request code keeps each notification's PendingIntents distinct,
        // so FLAG_UPDATE_CURRENT does not overwrite another offer's extras.
        val primaryActionPendingIntent = PendingIntent.getBroadcast(context, requestCode, primaryActionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val secondaryActionPendingIntent = PendingIntent.getActivity(context, requestCode, secondaryActionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // May be null, in which case every action label becomes an empty string.
        val lbcData = AEMSupportPreferences.getInstance(context).locationBasedDealsData
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSound(alarmSound)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(offer.desc.orEmpty()).setBigContentTitle(offer.forUDescription.orEmpty())
            )
            .setLargeIcon(getBitmap(offer.image ?: ""))
            .setContentText(getDescription(offer))
            .setColor(ContextCompat.getColor(context, com.obrelia.sdk.R.color.colorPrimary))
            .setSmallIcon(R.drawable.transparent_logo_notification)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(LBC_NOTIFICATION_GROUP_KEY)
            .addAction(
                0, getActionText(lbcData?.secondaryCta.orEmpty(), context),
                primaryActionPendingIntent
            )
            .addAction(
                0, getActionText(
                    if (offer.isClipped)
                        lbcData?.primaryClippedCta.orEmpty()
                    else lbcData?.primaryUnClippedCta.orEmpty(), context
                ),
                secondaryActionPendingIntent
            )
        val notification = notificationBuilder.build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and later a channel must exist before notify, so it is created here on every
        // send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        NotificationManagerCompat.from(context).notify(requestCode, notification)
    }

    /**
     * Returns null without any network access for an invalid URL, such as the empty string passed
     * when the offer has no image.
     */
    private fun getBitmap(imgUrl: String): Bitmap? {
        return if (URLUtil.isValidUrl(imgUrl)) {
            // runBlocking blocks the calling thread until the download on the IO dispatcher
            // finishes.
            runBlocking {
                val url = URL(imgUrl)
                withContext(Dispatchers.IO) {
                    try {
                        url.openStream().use { inputStream ->
                            BitmapFactory.decodeStream(inputStream)
                        }
                    } catch (e: Exception) {
                        // Any failure to open or read the stream yields no large icon rather than
                        // stopping the post.
                        null
                    }
                }
            }
        } else null
    }

    /**
     * Joins the two texts, skipping null or empty ones, and capitalises the first character; for
     * example "save $2" and "on milk" give "Save $2, on milk", and two empty texts give "".
     */
    private fun getDescription(offerObject: OfferObject): String {
        var finalString = ""
        val forUDesc = offerObject.forUDescription.takeIf { !it.isNullOrEmpty() }
        val desc = offerObject.desc.takeIf { !it.isNullOrEmpty() }
        finalString = when {
            (forUDesc != null && desc == null) -> "$forUDesc"
            forUDesc == null && desc != null -> "$desc"
            forUDesc != null && desc != null -> "$forUDesc, $desc"
            else -> ""
        }

        return finalString.replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    /**
     * Colours the whole label; for an empty label the span covers zero characters.
     */
    private fun getActionText(action: String, context: Context): SpannableString {
        val spannablePrimaryStringAction = SpannableString(action).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.member_price_text_color
                    )
                ), 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannablePrimaryStringAction
    }
}
