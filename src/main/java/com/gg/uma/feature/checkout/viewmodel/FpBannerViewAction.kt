/*
 * Takes a view and ignores it, so calling it has no effect.
 */
package com.gg.uma.feature.checkout.viewmodel

import android.view.View

internal val FpBannerViewAction: (View) -> Unit = { _ -> }
