/*
 * Fills the quick-basket banner row by binding the banner model and listener and building the
 * inner list's adapter from the view model's current quick-add data. It sets the title, subtitle
 * and button description from string resources, and sends container taps to the item click
 * listener held statically on ProductBannerListAdapter.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.adapter.ProductBannerListAdapter
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding

class QuickBasketBannerViewHolder(
  val bindings: QuickBasketBannerLayoutBinding,
  private val onClick: OnClick<BaseUiModel>,
  val myListViewModel: MyListViewModel?
) :
  BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
  override fun onBindData(data: ProductBannerListUiModel) {
    bindings.uiModel = data
    bindings.listener = onClick
    // The LiveData value is read once per bind, so later emissions reach this list only when the
    // row is bound again.
    val quickAddLiveData = myListViewModel?.quickAddLiveData
    val value = quickAddLiveData?.value

      // With a null view model or no value yet, the inner list keeps the adapter it already had,
      // which may be none or one from an earlier bind of this holder.
      if(value != null) {
        val quickBasketBannerAdapter = QuickBasketBannerAdapter(value)
        bindings.rvQuickBascket.adapter = quickBasketBannerAdapter
      }

    // The texts are set after executePendingBindings, so they replace whatever the layout bindings
    // wrote into these views.
    bindings.executePendingBindings()
    bindings.quickBasketTitle.text =
      bindings.root.context.getString(R.string.quick_add_product_list_header)
    bindings.quickBasketSubtitle.text = bindings.root.context.getString(
      R.string.quick_basket_product_list_banner_subtitle
    )
    bindings.quickBasketContainer.setOnClickListener {
      ProductBannerListAdapter.itemClickListener?.onItemQuickBasketBannerClickListener()
    }
    bindings.quickBasketCta.contentDescription=bindings.root.context.getString(
      R.string.contentDescButtonSuffix, bindings.root.context.getString(R.string.quick_basket_more_items)
    )
  }
}
