/*
 * Binds AEM medium-banner models, and large banners sharing the layout, to a data-bound view. It
 * also provides a binding adapter that loads banner images. onBindData casts the model and sets
 * the binding variables. It shows the price bug only when the model asks for it, always sets a
 * hidden DPCAT accessibility label, then flushes the bindings. setImageUrl is driven by layout
 * attributes. It picks a placeholder from the carousel, large and skinny flags and loads GIFs only
 * for large banners. Otherwise it loads a bitmap and, when blur is on, paints a palette-based
 * gradient onto a companion view.
 */
package com.gg.uma.feature.zones.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.ui.PriceBug
import com.dornerel.coreui.components.personalization.dpcat.DPCATType
import com.dornerel.coreui.components.personalization.dpcat.UMADPCATHiddenLabel
import com.dornerel.coreui.components.personalization.dpcat.getDPCATContentDescription
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.util.LogAdapter

/* ViewHolder for Medium Banner (and the large banner, which shares its layout). */
class AEMZoneMediumBannerViewHolder(
    private val binding: ViewholderAemZoneMediumBannerBinding,
    private val action: OnClick<BaseUiModel>,
    private val isCarouselMode: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Holders built through this factory always have carousel mode off.
     */
    companion object {
        fun get(binding: ViewholderAemZoneMediumBannerBinding, onClick: OnClick<BaseUiModel>): AEMZoneMediumBannerViewHolder =
            AEMZoneMediumBannerViewHolder(binding, onClick)
    }

    override fun onBindData(data: BaseUiModel) {
        // Any model other than AEMZoneUiModel throws ClassCastException here.
        val model = data as AEMZoneUiModel
        binding.model = model
        binding.listener = action
        binding.isCarouselMode = isCarouselMode
        binding.labelMediumBanner.model = model.disclaimerUiModel
        binding.labelMediumBanner.listener = action
        // Visibility is set on every bind, in both directions, so a reused holder never keeps a
        // previous model's price bug.
        if (model.showPriceBug()) {
            binding.priceBugCv.visibility = View.VISIBLE
            binding.priceBugCv.setContent {
                // A dollar value above 99, such as 120, switches PriceBug to its three-digit
                // layout.
                PriceBug(
                    priceHeader = model.priceBugHeader,
                    dollarValue = model.priceBugDollar.toString(),
                    centsValue = model.getPriceBugCentWithTwoDigits(),
                    isThreeDigitPrice = model.priceBugDollar > 99,
                    contentDescription = model.getPriceBugADAContent()
                )
            }
        } else {
            binding.priceBugCv.visibility = View.GONE
        }
        binding.dpcatCv.setContent {
            UMADPCATHiddenLabel(
                contentDescription = getDPCATContentDescription(
                    DPCATType.BANNER,
                    dataSource = model.dataSource,
                    segmentId = model.segmentId,
                    modelConfigurationId = model.modelConfigurationId
                )
            )
        }
        // Applies the binding variables immediately instead of on the next frame, so a recycled
        // view does not briefly show the old model.
        binding.executePendingBindings()
    }

    /**
     * Position and size come from the caller and are passed through to the model's description
     * builder.
     */
    fun setContentDescription(item: BaseUiModel, position: Int, size: Int) {
        binding.root.contentDescription = (item as AEMZoneUiModel).mediumBannerContentDescription(isCarouselMode, position, size)
    }
}

/**
 * Because requireAll is false, the adapter runs when any one of these attributes is set in the
 * layout.
 */
@BindingAdapter(
    value = ["bannerUrl", "blurView", "showBlur", "alignment", "isSkinnyBanner", "isLargeBanner", "isCarouselModel"],
    requireAll = false
)
fun setImageUrl(
    view: ImageView,
    url: String,
    blurView: View?,
    showBlur: Boolean,
    alignment: String,
    isSkinnyBanner: Boolean,
    isLargeBanner: Boolean,
    isCarouselModel: Boolean
) {
    when {
        // A blank URL loads nothing and only writes a verbose log.
        url.isNotBlank() -> {
            // Carousel placeholders win over the plain ones. Large takes precedence over skinny
            // when both flags are set.
            val placeHolder = when {
                isCarouselModel -> when {
                    isLargeBanner -> R.drawable.aem_zone_large_banner_carousel_banner_place_holder
                    isSkinnyBanner -> R.drawable.aem_zone_skinny_banner_carousel_banner_place_holder
                    else -> R.drawable.aem_zone_medium_banner_carousel_banner_place_holder
                }

                isLargeBanner -> R.drawable.large_banner_image_not_found
                isSkinnyBanner -> R.drawable.skinny_banner_image_not_found
                else -> R.drawable.medium_banner_image_not_found
            }

            // A ".gif" URL on a non-large banner goes down the bitmap path instead, which shows a
            // still image.
            if (url.contains(".gif") && isLargeBanner) {
                Glide.with(view.context).asGif().load(url).placeholder(placeHolder).error(placeHolder)
                    .into(view)
            } else {
                Glide.with(view.context).asBitmap()
                    .load(url)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(object : BitmapImageViewTarget(view) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The bitmap is set directly. The gradient below is computed only
                            // afterwards, and only when showBlur is true.
                            view.setImageBitmap(resource)
                            if (showBlur) {
                                // Palette extraction runs asynchronously, so the backdrop can
                                // appear after the image does.
                                Palette.from(resource).generate { palette ->
                                    palette?.let { p ->
                                        val colorShades = mutableListOf<Int>()
                                        // Each elvis chain adds at most one vibrant colour,
                                        // preferring light, then normal, then dark. The muted
                                        // chain below works the same way, and with white appended
                                        // the list holds one to three colours.
                                        p.lightVibrantSwatch?.let {
                                            colorShades.add(it.rgb)
                                        } ?: p.vibrantSwatch?.let {
                                            colorShades.add(it.rgb)
                                        } ?: p.darkVibrantSwatch?.let {
                                            colorShades.add(it.rgb)
                                        }

                                        p.lightMutedSwatch?.let {
                                            colorShades.add(it.rgb)
                                        } ?: p.mutedSwatch?.let {
                                            colorShades.add(it.rgb)
                                        } ?: p.darkMutedSwatch?.let {
                                            colorShades.add(it.rgb)
                                        }
                                        colorShades.add(Color.WHITE)
                                        // An alignment of "right" fades from top-right to
                                        // bottom-left; any other value fades from top-left to
                                        // bottom-right.
                                        GradientDrawable(
                                            if (alignment == "right") {
                                                GradientDrawable.Orientation.TR_BL
                                            } else {
                                                GradientDrawable.Orientation.TL_BR
                                            }, colorShades.toIntArray()
                                        ).also {
                                            blurView?.background = it
                                            // Alpha 245 out of 255 leaves the backdrop nearly
                                            // opaque.
                                            blurView?.background?.alpha = 245
                                        }
                                    }
                                }
                            }
                        }

                        // Shows the drawable passed to the failure callback, which comes from the
                        // placeholder set through error().
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            view.setImageDrawable(errorDrawable)
                        }
                    })
            }
        }

        else -> LogAdapter.verbose("CustomBindingAdapters", "setImageUrl: bannerUrl is empty.$url")
    }
}
