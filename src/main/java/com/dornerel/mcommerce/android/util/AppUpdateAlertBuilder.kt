package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppUpdateSetting
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences

/**
 * Builds the dialog that asks the user to update the app. A mandatory update can't be dismissed;
 * an optional one offers "Not now" and stores the time it was built, so that MainActivity shows it
 * again only after the configured interval.
 */
object AppUpdateAlertBuilder {

    private const val PLAY_STORE_APP_LINK = "market://details?id="
    private const val PLAY_STORE_WEB_LINK = "https://play.google.com/store/apps/details?id="

    /**
     * Returns null when no update is asked for or the activity is going away.
     */
    @JvmStatic
    fun buildAppUpdateAlert(setting: AppUpdateSetting?, activity: Activity): AlertDialog? {
        if (setting == null || setting.level == AppUpdateSetting.AppUpdateLevel.NO_UPDATE ||
            activity.isFinishing
        ) {
            return null
        }
        val isMandatory = setting.level == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE
        val builder = AlertDialog.Builder(activity)
            .setTitle(setting.title?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.title_app_update))
            .setMessage(setting.message?.takeIf { it.isNotBlank() } ?: activity.getString(R.string.desc_app_update))
            .setCancelable(!isMandatory)
            .setPositiveButton(R.string.update) { _, _ -> openStorePage(activity) }
        if (!isMandatory) {
            builder.setNegativeButton(R.string.not_now) { dialog, _ -> dialog.dismiss() }
            TimeStampPreferences.getTimeStampPreferences().setAppUpdateAlertTimestamp(System.currentTimeMillis())
        }
        return builder.create()
    }

    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_APP_LINK + packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_WEB_LINK + packageName)))
        }
    }
}
