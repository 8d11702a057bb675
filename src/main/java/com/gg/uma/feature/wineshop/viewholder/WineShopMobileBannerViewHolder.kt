/*
 * Binds a wine shop banner card from a carousel zone item. The model and optional listener go to
 * the layout, Glide loads the background image, and header and subheader share the zone item's
 * font color.
 */
package com.gg.uma.feature.wineshop.viewholder

import android.graphics.Color
import com.bumptech.glide.Glide
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.walledgarden.uimodel.WalledGardenCarouselUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderWineMobileBannerUnitBinding

class WineShopMobileBannerViewHolder(val mBinding: ViewholderWineMobileBannerUnitBinding) :
    BaseViewHolder<BaseUiModel>(mBinding.root) {

    override fun onBindData(data: BaseUiModel) {

    }

    fun bind(data: BaseUiModel, listener: OnClick<BaseUiModel>? = null) {
        (data as WalledGardenCarouselUiModel).let {
            mBinding.dataModel = it
            updateBannerLogo(it.zoneItem.bannerImage)
            mBinding.listener = listener
            // A missing fontColor falls back to black. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            mBinding.tvAemCardHeader.setTextColor(Color.parseColor(it.zoneItem?.fontColor ?: "#000000"))
            mBinding.tvAemCardSubHeader.setTextColor(Color.parseColor(it.zoneItem?.fontColor ?: "#000000"))
        }
    }

    private fun updateBannerLogo(imageUrl: String?) {
        // A null URL makes no request. Otherwise the placeholder shows while loading and stays if
        // the load fails.
        if (imageUrl != null) {
            Glide
                .with(mBinding.ivAemCardBgImage.context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(mBinding.ivAemCardBgImage);
        }
    }
}
