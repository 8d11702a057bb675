/*
 * Binds an AEM zone model to the small banner layout through data binding, and does nothing when
 * the holder already shows an equal model. A bind sets the binding variables, moves the header
 * constraints according to the text plate alignment, and sets a Compose hidden label that carries
 * the DPCAT content description. It then runs the pending bindings at once. The constraint
 * snapshot taken at construction lets a recycled holder return to its original layout.
 */
package com.gg.uma.feature.zones.viewholder

import androidx.constraintlayout.widget.ConstraintSet
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.coreui.components.personalization.dpcat.DPCATType
import com.dornerel.coreui.components.personalization.dpcat.UMADPCATHiddenLabel
import com.dornerel.coreui.components.personalization.dpcat.getDPCATContentDescription
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmallBannerBinding

class AEMZoneSmallBannerViewHolder(
    private val binding: ViewholderAemZoneSmallBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    /**
     * Holds the last bound model. It is compared with equals, so an equal model given again skips
     * every binding step.
     */
    var currentData: AEMZoneUiModel? = null

    /**
     * Snapshot of the container's constraints taken before any right alignment is applied. The
     * else branch reapplies it, so a holder that earlier showed a right-aligned plate goes back to
     * the default layout.
     */
    private val defaultConstraints = ConstraintSet().apply { clone(binding.container) }

    companion object {
        /**
         * With a right-aligned plate the guideline sits at 40% of the width, so the header spans
         * from 40% to the container's end.
         */
        const val GUIDELINE_PERCENT = 0.4f
        const val GUIDELINE_PERCENT_IMAGE = 0.6f
        const val TEXT_PLATE_R = "right"
    }

    override fun onBindData(data: AEMZoneUiModel) {
        if (currentData != data) {
            binding.model = data
            binding.listener = onClick
            binding.labelSmallBanner.model = data.disclaimerUiModel
            binding.labelSmallBanner.listener = onClick
            setContentAlignmentRight(data)
            // Stored only after the alignment has been applied, so the next bind compares against
            // a fully applied model.
            currentData = data
            // Sets an invisible composable whose only job is to expose the banner's DPCAT content
            // description, built from the data source, segment and model configuration ids.
            binding.dpcatCv.setContent {
                UMADPCATHiddenLabel(
                    contentDescription = getDPCATContentDescription(
                        DPCATType.BANNER,
                        dataSource = data.dataSource,
                        segmentId = data.segmentId,
                        modelConfigurationId = data.modelConfigurationId
                    )
                )
            }
            // Forces the bindings to run now rather than on the next frame, so a recycled view
            // does not briefly show the previous model.
            binding.executePendingBindings()
        }
    }

    // Places the header to the end of the guideline when the text plate is aligned right
    private fun setContentAlignmentRight(aemZoneUiModel: AEMZoneUiModel) {
        // Exact, case-sensitive match on "right". Any other value, including null, falls back to
        // the default constraints.
        if (aemZoneUiModel.displayTextPlate == TEXT_PLATE_R) {
            binding.guideline.setGuidelinePercent(GUIDELINE_PERCENT)
            // Clones the current state so only the header's start and end connections change.
            // Every other constraint is kept as it is.
            val set = ConstraintSet()
            set.clone(binding.container)
            set.connect(binding.tvAemCardHeader.id, ConstraintSet.START, binding.guideline.id, ConstraintSet.END)
            set.connect(binding.tvAemCardHeader.id, ConstraintSet.END, binding.container.id, ConstraintSet.END)
            set.applyTo(binding.container)
        } else {
            defaultConstraints.applyTo(binding.container)
        }
    }

    /**
     * Appends the formatted swipe hint, filled with position and size, directly after the
     * description with no separator added.
     */
    fun setContentDescription(description: String, position: Int, size: Int) {
        binding.root.contentDescription =
            ("$description${binding.root.context.getString(R.string.two_finger_to_swipe, position, size)}")
    }
}
