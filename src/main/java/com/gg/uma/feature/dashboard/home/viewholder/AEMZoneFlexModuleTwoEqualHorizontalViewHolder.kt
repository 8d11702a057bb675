/*
 * Binds an AEM zone to a row of two equal cards side by side: the left card shows the first
 * container item and the right card the second. onBindData first calls removeShimmerView, which
 * turns off shimmer when any item is a GAM banner. It then passes the items to the binding and
 * calls setCardParams, which picks sponsored or default styling for each card. The two apply
 * methods undo each other's layout changes, so a recycled card ends up in the state its current
 * item needs. Non-zone data collapses the container.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding
import com.dornerel.mcommerce.android.util.Settings

class AEMZoneFlexModuleTwoEqualHorizontalViewHolder(
    private val binding: ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {
    /**
     * Last bound model, holding the shimmer-free copy when one was made. It is compared with
     * incoming data to skip rebinding, and cleared when the container is hidden so the next bind
     * with enough items runs in full.
     */
    var currentDataModel: BaseUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        (data as? AEMZoneUiModel)?.let { uiModel ->
            removeShimmerView(uiModel)?.let { displayModel ->
                if (currentDataModel != data) {
                    // Only the first two items are shown. With fewer than two items the container
                    // is hidden.
                    displayModel.containerItems?.takeIf { it.size >= 2 }?.let { items ->
                        binding.flexModuleTwoEqualHorizontalContainer.visibility = View.VISIBLE
                        binding.setLeftModel(items.getOrNull(0))
                        binding.setRightModel(items.getOrNull(1))
                        binding.setListener(onClick)
                        setCardParams(data)
                        currentDataModel = displayModel
                    } ?: run {
                        binding.flexModuleTwoEqualHorizontalContainer.visibility = View.GONE
                        currentDataModel = null
                    }
                }
                // Returning here keeps a zone model, even one with too few items, out of the
                // non-zone path below, which also shrinks the height.
                return
            }
        }
        // Hide the container when the data is not an AEM zone
        binding.flexModuleTwoEqualHorizontalContainer.visibility = View.GONE
        // Besides hiding the row, the height is set from the height_0_dp dimension so the row
        // takes no space in the list.
        binding.flexModuleTwoEqualHorizontalContainer.layoutParams.height =
            binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
    }

    /**
     * If any container item of [uiModel] is a GAM banner, returns a copy whose container items
     * have the shimmer turned off. Otherwise returns the original model unchanged.
     */
    private fun removeShimmerView(uiModel: AEMZoneUiModel?): AEMZoneUiModel? {
        // A null model or null item list falls through and returns the input as is. Example: items
        // [banner with isGAMBanner, promo] give a new model whose two items both have showShimmer
        // false, while items [promo, promo] give back the same instance.
        uiModel?.containerItems?.let { items ->
            if (items.any { it.isGAMBanner }) {
                return uiModel.copy(containerItems = items.map { item -> item.copy(showShimmer = false) })
            }
        }
        return uiModel
    }

    /**
     * Index 0 styles the left card and index 1 the right card. Items after the second are not
     * shown, so they style nothing.
     */
    private fun setCardParams(baseUiModel: BaseUiModel) {
        (baseUiModel as? AEMZoneUiModel)?.let { uiModel ->
            uiModel.containerItems?.take(2)?.forEachIndexed { index, aemZoneUiModel ->
                val cardView =
                    if (index == 0) binding.flexModuleTwoEqualHorizontalLeftCard else binding.flexModuleTwoEqualHorizontalRightCard
                if (aemZoneUiModel.isGAMBanner) applySponsoredCardParams(cardView) else applyDefaultCardParams(
                    cardView
                )
            }
        }
    }

    private fun applySponsoredCardParams(cardView: FlexModuleTwoEqualHorizontalAemCardBinding) {
        cardView.apply {
            glTextPlate.setGuidelinePercent(SPONSORED_GUIDELINE_PERCENT)
            ivCardImage.layoutParams.width =
                ivCardImage.context.resources.getDimension(R.dimen.width_0).toInt()
            ivCardImage.layoutParams.height =
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            Settings.GetSingltone().appContext.resources.let { res ->
                ivCardImage.setPaddingRelative(
                    res.getDimension(com.dornerel.andztp.R.dimen.padding_4).toInt(),
                    res.getDimension(R.dimen.padding_23).toInt(),
                    0,
                    res.getDimension(R.dimen.padding_7).toInt()
                )
            }
            // Cloning copies the text plate's current constraints, so applyTo changes only this
            // one link: the image start attaches to the guideline end, placing the image after the
            // guideline.
            ConstraintSet().apply {
                clone(clTextPlate)
                connect(ivCardImage.id, ConstraintSet.START, glTextPlate.id, ConstraintSet.END)
                applyTo(clTextPlate)
            }
        }
    }

    private fun applyDefaultCardParams(cardView: FlexModuleTwoEqualHorizontalAemCardBinding) {
        cardView.apply {
            glTextPlate.setGuidelinePercent(DEFAULT_GUIDELINE_PERCENT)
            ivCardImage.layoutParams.width =
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ivCardImage.layoutParams.height =
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ivCardImage.setPaddingRelative(0, 0, 0, 0)
            ConstraintSet().apply {
                clone(clTextPlate)
                // Clears the image start that the sponsored path ties to the guideline, and also
                // the guideline's end, so a recycled card drops the sponsored placement while the
                // rest of the cloned constraints stay.
                clear(ivCardImage.id, ConstraintSet.START)
                clear(glTextPlate.id, ConstraintSet.END)
                applyTo(clTextPlate)
            }
        }
    }

    companion object {
        /**
         * Fractions passed to setGuidelinePercent on glTextPlate: 0.5 places the guideline halfway
         * for sponsored cards, and 0.67 places it at about two thirds for default cards.
         */
        const val SPONSORED_GUIDELINE_PERCENT = 0.5f
        const val DEFAULT_GUIDELINE_PERCENT = 0.67f
    }
}
