package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Notifies the UI that the quick basket should open, carrying a Bundle.
 */
internal val triggerLaunchQuickBasket = SingleLiveEvent<Bundle>()
