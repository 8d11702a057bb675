/*
 * Binds skinny-banner models and adjusts layout at bind time. When the text plate is "right", the
 * blur image's start edge is tied to a guideline; otherwise it is tied to the container. Carousel
 * mode zeroes the banner margins, sets the banner width to 85% of screen width and retunes header
 * padding. It also removes the banner from accessibility, leaving the root's description from
 * setContentDescription. Constraints cloned from the container are applied after these edits, and
 * then the DPCAT label is set and the bindings are flushed.
 */
package com.gg.uma.feature.zones.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.components.personalization.dpcat.DPCATType
import com.dornerel.coreui.components.personalization.dpcat.UMADPCATHiddenLabel
import com.dornerel.coreui.components.personalization.dpcat.getDPCATContentDescription
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding

/* ViewHolder for Skinny Banner. */
class AEMZoneSkinnyBannerViewHolder(
    private val binding: ViewholderAemZoneSkinnyBannerBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isCarouselMode: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        // Throws ClassCastException for any model that is not an AEMZoneUiModel.
        val skinnyBannerModel = (data as AEMZoneUiModel)
        binding.skinnyBannerModel = skinnyBannerModel
        binding.listener = onClick
        binding.carouselMode = isCarouselMode
        // Cloning keeps every existing constraint, so only the blur view's start edge changes.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        /* In Carousal Layout Text covering the banner , so we are connecting the blur view to container based on data in constraints, for rtl to ltr alignment*/
        if (skinnyBannerModel.displayTextPlate == "right") {
            // With text on the right, the blur begins at the guideline instead of the container
            // edge.
            constraintSet.connect(
                binding.ivAemCardBlurImage.id,
                ConstraintSet.START,
                binding.guideline.id,
                ConstraintSet.START
            )
        } else {
            constraintSet.connect(
                binding.ivAemCardBlurImage.id,
                ConstraintSet.START,
                binding.container.id,
                ConstraintSet.START
            )
        }
        /* In Carousal Layout, CL Skinny Banner and Header mismatch so  we applying margin programatically based on the in carouser set to be true.  */
        if (isCarouselMode) {
            // Because isCarouselMode is fixed per holder, these carousel-only view changes never
            // need undoing on a later bind.
            binding.skinnyBanner.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // Assumes the banner's layout params support margins; otherwise the cast throws.
            val layoutParams = binding.skinnyBanner.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart =
                binding.container.resources.getDimension(R.dimen.margin_0).toInt()
            layoutParams.marginEnd =
                binding.container.resources.getDimension(R.dimen.margin_0).toInt()
            layoutParams.topMargin =
                binding.container.resources.getDimension(R.dimen.margin_0).toInt()
            layoutParams.bottomMargin =
                binding.container.resources.getDimension(R.dimen.margin_0).toInt()
            /*Adding carousel banner width programatically , as xml property and added flows in CL during percentage calculations. */
            binding.flSkinnyBanner.layoutParams.width =
                (binding.container.context.resources.displayMetrics.widthPixels * 0.85).toInt()
            // Only the top and bottom padding change; the start and end padding are kept as they
            // were.
            binding.tvAemCardHeader1.setPadding(
                binding.tvAemCardHeader1.paddingStart,
                binding.container.context.resources.getDimension(R.dimen.padding_4).toInt(),
                binding.tvAemCardHeader1.paddingEnd,
                binding.container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt()
            )
            binding.tvAemCardSubHeader1.setPadding(
                binding.tvAemCardSubHeader1.paddingStart,
                binding.container.context.resources.getDimension(com.dornerel.mcommerce.android.R.dimen.padding_7).toInt(),
                binding.tvAemCardSubHeader1.paddingEnd,
                binding.container.context.resources.getDimension(R.dimen.padding_5).toInt()
            )
        }
        // Must follow the connect call, or the new start constraint would not take effect.
        constraintSet.applyTo(binding.container)
        // Positional arguments fill only the model configuration, data source and segment slots;
        // the rest stay null.
        binding.dpcatCv.setContent {
            UMADPCATHiddenLabel(
                contentDescription = getDPCATContentDescription(
                    DPCATType.BANNER,
                    null,
                    null,
                    skinnyBannerModel.modelConfigurationId,
                    null,
                    skinnyBannerModel.dataSource,
                    null,
                    skinnyBannerModel.segmentId
                )
            )
        }
        binding.executePendingBindings()
    }

    /**
     * Reuses the medium-banner description builder for skinny banners.
     */
    fun setContentDescription(item: BaseUiModel, position: Int, size: Int) {
        binding.root.contentDescription = (item as AEMZoneUiModel).mediumBannerContentDescription(isCarouselMode, position, size)
    }
}
