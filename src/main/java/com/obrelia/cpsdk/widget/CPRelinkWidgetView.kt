/*
 * Declares no members, so all behavior comes from BaseLandingWidgetView.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.ui.SDKActivity

class CPRelinkWidgetView(override val activity: SDKActivity) : BaseLandingWidgetView(activity)
