package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * One-shot event used to launch the home page.
 */
internal val triggerLaunchHomePage = SingleLiveEvent<Any>()
