/*
 * Shows a marketplace banner card. onBindData casts the item to MkpMobileBannerUiModel, gives it
 * and the listener to the binding, and loads the banner image into the card background with Glide.
 * Any other BaseUiModel bound here throws ClassCastException at the cast.
 */
package com.gg.uma.feature.marketplace.viewholder

import com.bumptech.glide.Glide
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.uimodel.MkpMobileBannerUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBinding

/**
 * ViewHolder for displaying a marketplace mobile banner
 */
class MkpMobileBannerViewHolder(
    private val mBinding: ViewholderMkpMobileBannerUnitBinding, private val listener: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(mBinding.root) {


    override fun onBindData(data: BaseUiModel) {
        (data as MkpMobileBannerUiModel).let {
            mBinding.dataModel = it
        }
        // The URL comes from Util.getBannerImageUrl on the model's bannerImage.
        updateBannerLogo(Util.getBannerImageUrl(data.bannerData.bannerImage))
        mBinding.listener = listener
    }

    private fun updateBannerLogo(url: String?) {
        // A null URL starts no Glide request.
        url?.let {
            // The placeholder drawable shows while loading and also replaces the image if the load
            // fails.
            Glide
                .with(mBinding.mkpIvBannerCardBgImage.context)
                .load(url)
                .placeholder(com.dornerel.mcommerce.android.R.drawable.placeholder)
                .error(com.dornerel.mcommerce.android.R.drawable.placeholder)
                .into(mBinding.mkpIvBannerCardBgImage)
        }
    }

}
