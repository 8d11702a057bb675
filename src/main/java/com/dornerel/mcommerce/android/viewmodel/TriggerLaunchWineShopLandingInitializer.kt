package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Provides bundles that should open the Wine Shop landing experience.
 */
internal val triggerLaunchWineShopLanding = SingleLiveEvent<Bundle>()
