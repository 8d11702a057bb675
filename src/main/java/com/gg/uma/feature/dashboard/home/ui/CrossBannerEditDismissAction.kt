/*
 * No-op negative-button handler for the banner mismatch dialog that ignores its argument.
 */
package com.gg.uma.feature.dashboard.home.ui

internal val CrossBannerEditDismissAction: (Any?) -> Unit = { _ -> }
