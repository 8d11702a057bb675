package com.gg.uma.feature.ism.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun onClickDelayed(fragment: IsmHomeFragment, view: View, model: Any?) {
    // Short pause before forwarding the click to the bridge
    delay(75L)
    // If the coroutine is cancelled during the delay, the click is never forwarded.
    fragment.ismToHomeBridge.onClick(view, model)
}
