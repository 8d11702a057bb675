/*
 * Holds the products and display flags for the quick-basket banner row.
 */
package com.gg.uma.feature.personalization.quickadd.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings

data class QuickBannerUiModel(var list: List<ProductModel>,
                              val showQuickBasketBanner : Boolean = false,
                              val quickBasketSubTitle : String = Settings.GetSingltone().appContext.getString(R.string.quick_banner_home_sub_title),
                              val isFromEmptyCart : Boolean = false,
override var uiType: Int = R.layout.viewholder_quick_banner) : BaseUiModel
