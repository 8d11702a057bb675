package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * One-shot event used to open the MTO landing screen.
 */
internal val triggerLaunchMTOLanding = SingleLiveEvent<Any>()
