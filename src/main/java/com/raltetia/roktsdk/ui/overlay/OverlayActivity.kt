/*
 * startActivity puts the partner data, plugin id and execute id into intent extras, and onCreate
 * reads them back first. When all three are present, the activity adds itself to
 * applicationStateRepository as a closable reference, so the SDK can call closeLayout on it, and
 * then renders RoktScreen for that plugin and execute. Unload and closeLayout both end in finish,
 * and onDestroy drops the reference again.
 */
package com.raltetia.roktsdk.ui.overlay

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import com.raltetia.roktsdk.ui.RoktScreen

/**
 * Shows an overlay layout plugin of an execute over the partner's screen. It closes itself when
 * the placement unloads or when the SDK closes its overlays.
 */
internal class OverlayActivity : ComponentActivity(), LayoutCloseHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val partnerDataInfo = intent.partnerDataInfo()
        val pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID)
        val executeId = intent.getStringExtra(EXTRA_EXECUTE_ID)
        // If any of the three extras is null, the activity ends before it registers or calls
        // setContent. onDestroy still follows and calls removeClosableReference for a reference
        // that was never added.
        if (partnerDataInfo == null || pluginId == null || executeId == null) {
            finish()
            return
        }
        // This runs only after the extras check passes, so the SDK can close only an overlay that
        // is actually showing content.
        Rokt.roktImplementation.applicationStateRepository.addClosableReference(this)
        setContent {
            RoktScreen(
                viewName = partnerDataInfo.viewName,
                executeId = executeId,
                pluginId = pluginId,
                attributes = partnerDataInfo.attributes,
                timeStampedViewName = partnerDataInfo.timeStampedViewName,
                partnerAppConfigMode = partnerDataInfo.partnerAppConfigMode,
                onUnload = { finish() },
            )
        }
    }

    override fun closeLayout() {
        finish()
    }

    override fun onDestroy() {
        Rokt.roktImplementation.applicationStateRepository.removeClosableReference(this)
        super.onDestroy()
    }

    companion object {
        /**
         * These keys have the same strings as those in BottomSheetActivity but are separate
         * constants. startActivity and onCreate here must agree on them, or onCreate reads null
         * and finishes at once.
         */
        private const val EXTRA_PARTNER_DATA_INFO = "partner_data_info"
        private const val EXTRA_PLUGIN_ID = "plugin_id"
        private const val EXTRA_EXECUTE_ID = "execute_id"

        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
        ) {
            activity.startActivity(
                Intent(activity, OverlayActivity::class.java)
                    .putExtra(EXTRA_PARTNER_DATA_INFO, partnerDataInfo)
                    .putExtra(EXTRA_PLUGIN_ID, pluginId)
                    .putExtra(EXTRA_EXECUTE_ID, executeId),
            )
        }

        /**
         * On API 33 and above this uses the typed getParcelableExtra overload. Below that it uses
         * the untyped call, which is deprecated from 33 on.
         */
        private fun Intent.partnerDataInfo(): PartnerDataInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_PARTNER_DATA_INFO, PartnerDataInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(EXTRA_PARTNER_DATA_INFO)
            }
    }
}
