package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Reacts to search container landing requests, carrying a Bundle.
 */
internal val triggerSearchContainerLanding = SingleLiveEvent<Bundle>()
