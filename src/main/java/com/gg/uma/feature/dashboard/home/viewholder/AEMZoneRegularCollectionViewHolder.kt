/*
 * Binds an AEM zone model to a regular-collection data-binding layout, and gives screens an
 * accessibility description and a visibility check for the collection's parent view.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding

class AEMZoneRegularCollectionViewHolder(
    private val binding: ViewholderAemZoneRegularCollectionBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    var currentDataModel:AEMZoneUiModel? = null

    override fun onBindData(data: AEMZoneUiModel) {
        // Comparing with the last bound model makes a repeat bind of an equal model do nothing, so
        // the listener and model are set again only when the data changes.
        if(currentDataModel != data){
            currentDataModel = data
            binding.listener = onClick
            binding.dataModel = data
        }
    }

    /**
     * Builds the spoken text from the caller's description plus fixed swipe and page hints, for
     * example "Deals, two finger to swipe left/right to scroll. Page 2 of 5 , Double-tap to
     * activate".
     */
    fun setContentDescription(description: String, position: Int, size: Int) {
        binding.root.contentDescription = description +
                ", two finger to swipe left/right to scroll. " +
                "Page $position of $size" + " , Double-tap to activate"
    }

    fun isProductCarouselVisible(): Boolean {
        // 75 is the visibility threshold passed to the checker
        return ViewVisibilityChecker.isVisible(binding.regularCollectionParent, 75)
    }
}
