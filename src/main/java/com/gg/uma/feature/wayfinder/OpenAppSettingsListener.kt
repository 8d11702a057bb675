/*
 * Opens the system's app details settings screen for this app when invoked, ignoring its argument.
 */
package com.gg.uma.feature.wayfinder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsListener(private val context: Context, private val fragment: WayFinderFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // The settings screen runs in its own task, is not kept in history once left and stays out
        // of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        fragment.startActivity(intent)
    }
}
