/*
 * Declares no members, and the activity is only passed to BaseLandingWidgetView.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.ui.SDKActivity

class CPStreamlinedEnrollmentWidget(activity: SDKActivity) : BaseLandingWidgetView(activity)
