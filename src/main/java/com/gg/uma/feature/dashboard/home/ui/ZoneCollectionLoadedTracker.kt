/*
 * Sends a server-side analytics state when a regular collection zone has loaded. The state is
 * built from the holder's zone analytics and seller id.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper

internal object ZoneCollectionLoadedTracker : (AEMZoneRegularCollectionViewHolder?) -> Unit {
    override fun invoke(viewHolder: AEMZoneRegularCollectionViewHolder?) {
        // A null holder, or a holder with no current data model, sends nothing.
        viewHolder?.currentDataModel?.let {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForThemeCollectionLoaded(it.aemZoneAnalytics, it.sellerId)
            )
        }
    }
}
