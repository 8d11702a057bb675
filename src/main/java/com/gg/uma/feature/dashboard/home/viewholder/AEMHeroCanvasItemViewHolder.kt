/*
 * Binds a hero canvas banner, switches its layout between a sponsored arrangement and the default
 * one, and tells taps apart from long presses. A touch listener times each press and sets
 * isLongPressEvent, which the click listener reads to suppress the click. Both listeners are
 * installed only when the bound model changes, while the call-to-action tint is reapplied on every
 * bind. defaultConstraintSet holds the constraints captured at construction, so a recycled holder
 * can undo the sponsored constraints.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemHeroCanvasItemBinding

class AEMHeroCanvasItemViewHolder(
    private val binding: ViewholderAemHeroCanvasItemBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {
    private var startTime: Long = 0
    private var isLongPressEvent: Boolean = false
    private var currentData: AEMZoneUiModel? = null
    /**
     * Cloned in the constructor before any bind changes the layout, so it holds the constraints as
     * inflated.
     */
    private val defaultConstraintSet = ConstraintSet().apply { clone(binding.clHeroCanvasBanner) }
    /**
     * This function is responsible for binding the data to the view.
     * @param data The data to bind.
     */
    override fun onBindData(data: AEMZoneUiModel) {
        // The comparison uses equals. Rebinding an equal model skips the listener and layout work
        // but still reaches the tint below.
        if (currentData != data) {
            binding.listener = onClick
            binding.model = data
            // Runs after binding.model is assigned, because setSponsoredBannerParams reads the
            // title, subtitle and background color through binding.model.
            setSponsoredBannerParams(data)
            currentData = data

            binding.clHeroCanvasBanner.setOnTouchListener { view, motionEvent ->
                handleBannerLongPress(motionEvent, view)
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs after this listener has timed the press.
                false
            }

            InstrumentationCallbacks.setOnClickListenerCalled(binding.clHeroCanvasBanner) { view ->
                if(!isLongPressEvent) {
                    // Reads currentData at click time rather than capturing the data parameter.
                    onClick.onClick(view, currentData)
                }
            }

            binding.executePendingBindings()
        }

        val background = binding.heroCarouselCTAButton.background as? LayerDrawable
        // Only the first layer of a LayerDrawable background is tinted, and a background of any
        // other type is left as it is. uma_primary_2 is the fallback when fontColor is null.
        background?.getDrawable(0)?.setColorFilter(
            PorterDuffColorFilter(
                data.fontColor ?: binding.root.context.resources.getColor(
                    R.color.uma_primary_2, null
                ), PorterDuff.Mode.SRC_IN
            )
        )
    }


    private fun setSponsoredBannerParams(aemZoneUiModel: AEMZoneUiModel) {
        if (aemZoneUiModel.isSponsoredBanner()) {
            binding.textPlate.visibility = View.INVISIBLE

            binding.model?.backgroundColor?.let {
                binding.clHeroCanvasBanner.setBackgroundColor(it)
            }

            binding.model?.let {
                // for sponsored banner we need to show title and body text when its not null or not empty
                if (it.title.isNullOrEmpty()) {
                    binding.heroCarouselBannerTitle.layoutParams.height = 0
                } else {
                    binding.heroCarouselBannerTitle.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }

                if (it.subTitle.isNullOrEmpty()) {
                    binding.heroCarouselBannerBody.layoutParams.height = 0
                } else {
                    binding.heroCarouselBannerBody.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }

            // increase the width of image view to match parent to take entire banner space when it is sponsored
            binding.ivHeroCarouselBannerImage.layoutParams.width = 0

            val constraintSet = ConstraintSet()
            // Starting from the current constraints keeps everything else and overrides only the
            // image's start and end. With zero width, the image spans from the divider's start to
            // the banner's end.
            constraintSet.clone(binding.clHeroCanvasBanner)

            constraintSet.connect(
                binding.ivHeroCarouselBannerImage.id,
                ConstraintSet.END,
                binding.clHeroCanvasBanner.id,
                ConstraintSet.END, 0
            )

            constraintSet.connect(
                binding.ivHeroCarouselBannerImage.id,
                ConstraintSet.START,
                binding.heroCarouselBannerDivider.id,
                ConstraintSet.START, 0
            )

            constraintSet.applyTo(binding.clHeroCanvasBanner)

            binding.notifyChange()

        } else {
            // Applied first to undo image constraints that a sponsored bind may have left on this
            // recycled holder.
            defaultConstraintSet.applyTo(binding.clHeroCanvasBanner)
            binding.textPlate.visibility = View.VISIBLE
            binding.clHeroCanvasBanner.setBackgroundColor(Color.TRANSPARENT)

            // for non-sponsored banner we need to always show title and body text
            binding.heroCarouselBannerTitle.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.heroCarouselBannerBody.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

            binding.ivHeroCarouselBannerImage.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT

            val constraintSet = ConstraintSet()
            constraintSet.clear(binding.clHeroCanvasBanner.id)
        }
    }

    private fun handleBannerLongPress(motionEvent: MotionEvent, view: View) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // The flag is cleared on every new press, so one long press does not block later
                // taps.
                isLongPressEvent = false
                startTime = System.currentTimeMillis()
                (onClick as? HomeFragment)?.handleHeroCanvasBannerTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val clickDuration = System.currentTimeMillis() - startTime
                // For example, a press from 1000 ms to 1350 ms lasts 350 ms, which is above the
                // 200 ms threshold, so the click that follows is skipped. A 150 ms press leaves
                // the flag false.
                if (clickDuration > CLICK_ACTION_THRESHOLD) {
                    isLongPressEvent = true
                }
                (onClick as? HomeFragment)?.handleHeroCanvasBannerTouchEvent(false)
            }
        }
    }
}
