/*
 * Groups a titled banner section holding product models and a separate list of generic UI models,
 * rendered by default with the buy-it-again layout.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class ProductBannerListUiModel(var title: String = "",
                                    var subTitle: String= "",
                                    var quickBannerItemList: List<ProductModel> = listOf(),
                                    var inspiredBuildList: List<BaseUiModel> = listOf(),
                                    override var uiType: Int = R.layout.buy_it_again_layout) : BaseUiModel
