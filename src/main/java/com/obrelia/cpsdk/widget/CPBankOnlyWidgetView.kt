/*
 * Reuses BaseLandingWidgetView unchanged, overriding only the activity property.
 */
package com.obrelia.cpsdk.widget

import com.obrelia.sdk.ui.SDKActivity

class CPBankOnlyWidgetView constructor(override val activity: SDKActivity) : BaseLandingWidgetView(activity)
