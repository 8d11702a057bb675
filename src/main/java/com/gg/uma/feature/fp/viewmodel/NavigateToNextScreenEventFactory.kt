package com.gg.uma.feature.fp.viewmodel

import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/** Factory for creating the navigate-to-next-screen SingleLiveEvent instance in FPBaseViewModel. */
internal val NavigateToNextScreenEventFactory: () -> SingleLiveEvent<ScreenNavigation?> = { SingleLiveEvent() }
