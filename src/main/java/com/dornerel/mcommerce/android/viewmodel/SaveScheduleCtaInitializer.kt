package com.dornerel.mcommerce.android.viewmodel

import android.os.Bundle
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * One-shot event for the Save Schedule CTA, carrying a Bundle.
 */
internal val saveScheduleCta = SingleLiveEvent<Bundle>()
