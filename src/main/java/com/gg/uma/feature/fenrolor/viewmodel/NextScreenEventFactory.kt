/*
 * Supplies a new, empty SingleLiveEvent for screen navigation each time it is invoked.
 */
package com.gg.uma.feature.fenrolor.viewmodel

import com.gg.uma.common.ScreenNavigation
import com.gg.uma.util.SingleLiveEvent

internal object NextScreenEventFactory : () -> SingleLiveEvent<ScreenNavigation> {
    override fun invoke(): SingleLiveEvent<ScreenNavigation> = SingleLiveEvent()
}
