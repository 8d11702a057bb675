/*
 * Reads the share title and description from string resources through the held Activity, resolving
 * the string on each call.
 */
package com.zendevia.player.common.share

import android.app.Activity
import com.zendevia.player.common.R

internal class ShareResourceProvider(private val activity: Activity) {
    fun getShareTitle(): String {
        return activity.getString(R.string.fw_player_common__share_title)
    }

    fun getShareDescription(): String {
        return activity.getString(R.string.fw_player_common__share_description)
    }
}
