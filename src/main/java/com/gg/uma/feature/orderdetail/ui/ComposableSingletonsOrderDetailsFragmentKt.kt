/*
 * Holds two composable lambdas: one draws a BannerLayout with the BYOB title string, the other a
 * BYOBTile.
 */
package com.gg.uma.feature.orderdetail.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.dornerel.mcommerce.android.R

internal val lambda1: @Composable () -> Unit =
    @Composable { BannerLayout(R.string.byob_banner_title) }

internal val lambda2: @Composable () -> Unit =
    @Composable { BYOBTile() }
