/*
 * Renders one AEM zone model as a priority banner by inflating one of three layouts, chosen by the
 * model's uiType, into this ConstraintLayout and binding the model and click listener to it. The
 * view starts hidden, and a styled boolean attribute or the visible property can show or hide it.
 * Each with() call clears the previous content first. The dismissible layout gets a shortened
 * subtitle with a trailing arrow span and grows taller once laid out if the text wraps. The image
 * layout loads its picture with Picasso and reports success through onImageLoad.
 */
package com.gg.uma.feature.zones.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DismissiblePriorityBannerBinding
import com.dornerel.mcommerce.android.databinding.PriorityBannerImageLayoutBinding
import com.dornerel.mcommerce.android.databinding.PriorityBannerTextLayoutBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.plusImageSpan
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

private const val TAG = "AemPriorityBanner"

class AemPriorityBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Invoked only from the Picasso success callback of the image layout, and kept across with()
     * calls.
     */
    var onImageLoad: (() -> Unit)? = null

    /**
     * The setter maps true to VISIBLE and false to GONE; with() changes visibility directly
     * without touching this flag.
     */
    var visible = true
        set(value) {
            field = value
            updateVisibility(value)
        }

    init {
        // Without attrs the view stays GONE, because the default value of visible never runs its
        // setter.
        visibility = GONE
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AemPriorityBanner, 0, 0)
            // Index 0 is the first attribute of the styleable, and its default is true, so an XML
            // declaration that omits it makes the view visible.
            visible = typedArray.getBoolean(0, true)
            typedArray.recycle()
        }
    }

    private fun updateVisibility(show: Boolean) {
        visibility =
            if (show)
                VISIBLE
            else
                GONE
    }

    fun with(uiModel: AEMZoneUiModel?, listener: OnClick<BaseUiModel>?) {
        // Drops any earlier banner so repeated calls don't stack layouts; with a null model the
        // view is left empty and GONE.
        removeAllViews()
        uiModel?.let {
            visibility = VISIBLE
            initView(it, listener)
        } ?: run {
            visibility =
                GONE
        }
        invalidate()
    }

    private fun initView(uiModel: AEMZoneUiModel, listener: OnClick<BaseUiModel>?) {
        // uiType is a layout resource id, used both to pick the branch and as the layout to
        // inflate; an unknown id only logs, leaving the view empty but VISIBLE.
        when(uiModel.uiType) {
            R.layout.dismissible_priority_banner -> {
                val binding = DataBindingUtil.inflate<DismissiblePriorityBannerBinding>(
                    LayoutInflater.from(context),
                    uiModel.uiType, this, true
                )

                binding.priorityBannerModel = uiModel
                binding.listener = listener

                // Subtitles longer than 100 characters become the first 100 plus "...", so a
                // 120-character subtitle ends up 103 characters long, while 100 or fewer pass
                // through unchanged.
                val modifiedTitle = uiModel.subTitle?.takeIf { it.length > 100 }?.let {
                    it.substring(0, 100) + "..."
                } ?: uiModel.subTitle

                // Trailing spaces leave room for the arrow image span
                val paddedTitle = modifiedTitle?.let { it.padEnd(it.length + 3) }

                // The arrow's width and height come from two dimension resources, and its tint
                // uses the model's font color, falling back to neutral brown.
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_banner_right_arrow,
                    null
                )?.apply {
                    setBounds(
                        0,
                        0,
                        resources.getDimensionPixelSize(com.dornerel.pharmacy.R.dimen.margin_7),
                        resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_12)
                    )
                    val color = uiModel.fontColor ?: resources.getColor(R.color.neutral_brown_text_color, null)
                    setTint(color)
                }

                // The match is exact and case-sensitive, and a null link type counts as not none,
                // so the arrow is added.
                val isCtaLinkTypeNone = uiModel.ctaLinkType?.equals("none") ?: false

                if (isCtaLinkTypeNone) {
                    binding.dismissiblePriorityBannerTitle.text =
                        paddedTitle?.asSpannableString()
                } else {
                    // The span covers the last padded space: a 10-character title padded to 13
                    // gets the image over index 12 to 13. If the drawable can't be loaded, this
                    // branch sets no title text.
                    drawable?.let {
                        binding.dismissiblePriorityBannerTitle.text =
                            paddedTitle?.asSpannableString()?.plusImageSpan(
                                it,
                                paddedTitle.length - 1,
                                paddedTitle.length
                            )
                    }
                }
                // Posted so that lineCount reflects the laid-out text; a title that wraps raises
                // the banner height to height_50.
                binding.dismissiblePriorityBannerTitle.post {
                    if (binding.dismissiblePriorityBannerTitle.lineCount > 1) {
                        val _params = binding.dismissiblePriorityBanner.layoutParams as LayoutParams
                        _params.height = this.resources.getDimension(R.dimen.height_50).toInt()
                        binding.dismissiblePriorityBanner.layoutParams = _params
                    }
                }
            }

            R.layout.priority_banner_image_layout -> {
                val binding = DataBindingUtil.inflate<PriorityBannerImageLayoutBinding>(
                    LayoutInflater.from(context),
                    uiModel.uiType, this, true
                )

                // The load is asynchronous, so onImageLoad may run after with() has returned.
                Picasso.get().load(uiModel.bannerImage).into(binding.aemPriorityBannerImage, object :
                    Callback {
                    override fun onSuccess() {
                        onImageLoad?.invoke()
                    }

                    override fun onError(e: Exception?) {
                        TODO("Not yet implemented")
                    }
                })
                // A focusable image with the alt text as its description can be announced by
                // accessibility services.
                binding.aemPriorityBannerImage.apply {
                    isFocusable = true
                    isClickable = true
                    contentDescription = uiModel.imageAltText
                }
                binding?.also {
                    it.listener = listener
                }
                binding?.also {
                    it.model = uiModel
                }
            }

            R.layout.priority_banner_text_layout -> {
                val binding = DataBindingUtil.inflate<PriorityBannerTextLayoutBinding>(
                    LayoutInflater.from(context),
                    uiModel.uiType, this, true
                )

                binding.priorityBannerModel = uiModel
                binding.listener = listener
            }

            else -> LogAdapter.debug(TAG, String.format("Illegal AEMZoneUiModel UiType: %d", uiModel.uiType))
        }

    }
}
