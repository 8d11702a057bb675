package com.obrelia.cpsdk.widget

import com.obrelia.sdk.ui.SDKActivity

class CPRelinkWidgetView(private val activity: SDKActivity) : BaseLandingWidgetView(activity) {

    /**
     * Returns the activity passed to the constructor.
     */
    override fun getActivity(): SDKActivity {
        return activity
    }
}
