package com.gg.uma.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.loadImageAsCircle
import com.gg.uma.extension.loadImageAsCircleFromUrl
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.orderdetail.viewmodel.ImageLoadedListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.coreui.util.ZoomableImageView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.squareup.picasso.Picasso

// Binding adapters that set images, text styles, padding, visibility, animation and the home recycler view.
object DataBindingAdapter {
    private const val ALL_CLIPPED_OFFSET = -38
    private const val CLIP_CONFIRMED_OFFSET = 56
    private const val DURATION = 150L
    private const val NUDGE_EFFECT_DISTANCE = 75
    private const val NUDGE_EFFECT_MAX_COUNTER = 4
    private const val OPACITY_ON_START = 0.5f
    private const val ORIGINAL_OPACITY = 1.0f
    private const val RESOURCE_PLACEHOLDER = -1
    private const val RV_POSITION_TOP = 0
    private var nudgeEffectCounter = 0
    private const val TAG = "DataBindingAdapter"
    /**
     * A cubic Bézier easing whose control points both sit at y = 1, so motion starts fast and
     * settles slowly.
     */
    private val interpolatorPath = PathInterpolator(0.22f, 1.0f, 0.36f, 1.0f)

    /**
     * requireAll defaults to true, so this adapter applies only when a layout sets both url and
     * resID.
     */
    @BindingAdapter(value = ["url", "resID"])
    @JvmStatic
    fun bindImage(imageView: ImageView, url: String?, resId: Int? = null) {
        // * This method loads a circular image from the given url into the imageView,
        // * or from resId when the url is missing or blank.
        if (!url.isNullOrBlank()) {
            imageView.loadImageAsCircleFromUrl(
                circleImageURL = url,
                placeHolderRes = resId ?: R.drawable.image_placeholder
            )
        } else {
            // A blank url falls back to resId. When resId is also null, category_image_not_found
            // is loaded.
            loadImageCategoriesFromResID(resId, imageView)
        }
    }

    private fun loadImageCategoriesFromResID(resId: Int?, imageView: ImageView) {
        // * if the resid is null then we load the category_image_not_found image
        if (resId != null) imageView.loadImageAsCircle(
            resId, placeHolderRes = R.drawable.image_placeholder
        )
        else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            Glide.with(imageView.context).load(R.drawable.category_image_not_found)
                .into(imageView)
        }
    }

    @BindingAdapter(value = ["bindUrl"], requireAll = false)
    @JvmStatic
    fun bindImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            // fitCenter scales the whole image to fit inside the view without cropping.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.square_image_not_found)
                .fitCenter().into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    @BindingAdapter(value = ["bindIntroUrl"], requireAll = false)
    @JvmStatic
    fun loadHeadlineIntroTitleImage(imageView: ImageView, url: String?) {
        // * This method loads images when its is a header intro
        val transparency = ColorDrawable(Color.TRANSPARENT)
        // No blank check here. A transparent placeholder keeps the view empty until Glide delivers
        // the image.
        Glide.with(imageView.context).load(url).placeholder(transparency).into(imageView)
    }

    @BindingAdapter(value = ["bindUrl", "isStandardIntro"])
    @JvmStatic
    fun loadStandardIntroBackgroundImage(
        imageView: ImageView, url: String?, isStandardIntro: Boolean
    ) {
        // * This method loads the intro background with a placeholder that depends on
        // * whether it is a standard or a hero intro
        val imgPlaceHolder = if (isStandardIntro) {
            // Standard intros get their own fallback art, and every other intro uses the square
            // one.
            R.drawable.standard_intro_not_found
        } else {
            R.drawable.square_image_not_found
        }

        Glide.with(imageView.context).load(url).placeholder(imgPlaceHolder).into(imageView)
    }

    @BindingAdapter(value = ["setIntroExpandedTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setIntroExpandedTitleCustomStyle(isStandardIntro: Boolean) {
        // * set the style of the expanded item title
        if (isStandardIntro) {
            // setTextAppearance replaces the text styling attributes with those of the chosen
            // style, so later calls override earlier ones.
            this.setTextAppearance(R.style.standardIntroTitleExpandedStyle)
        } else {
            this.setTextAppearance(R.style.heroIntroTitleExpandedStyle)
        }
    }

    @BindingAdapter(
        value = ["containHTMLTag", "setCustomPaddingTop", "setCustomPaddingBottom"], requireAll = false
    )
    @JvmStatic
    fun setCustomPaddingForHtmlTag(
        view: AppCompatTextView,
        containHTMLTag: Boolean,
        paddingTop: Float? = null,
        paddingBottom: Float? = null
    ) {
        if (containHTMLTag) {
            //for html text, override the top and bottom padding when given
            view.setPadding(
                view.paddingStart,
                paddingTop?.toInt() ?: view.paddingTop,
                view.paddingEnd,
                paddingBottom?.toInt() ?: view.paddingBottom
            )
        }
    }

    @BindingAdapter(value = ["setIntroExpandedTitleCustomLineHeight"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setIntroExpandedTitleCustomLineHeight(isStandardIntro: Boolean) {
        // * set the style of the expanded item title line height
        if (isStandardIntro) {
            // The dimension is read in pixels and truncated to an Int line height, 20 for standard
            // intros and 24 for the others.
            this.setLineHeight(
                this.context.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_20).toInt()
            )
        } else {
            this.setLineHeight(
                this.context.resources.getDimension(com.dornerel.andztp.R.dimen.text_size_24).toInt()
            )
        }
    }

    @BindingAdapter(value = ["setTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setTitleCustomStyle(isSectionHeaders: Boolean) {
        // * set the collapsed title style for section headers or the toolbar
        if (isSectionHeaders) {
            this.setTextAppearance(R.style.sectionHeadersCollapsedTitleStyle)
        } else {
            this.setTextAppearance(R.style.Toolbar_TitleTextCollapsed)
        }
    }

    @BindingAdapter(value = ["setCarouselTitleCustomStyle"], requireAll = false)
    @JvmStatic
    fun AppCompatTextView.setCarouselTitleCustomStyle(isFromMto: Boolean) {
        if (isFromMto) {
            this.setTextAppearance(R.style.BaseTextViewTheme_XXMediumPoppinsTitle)
        } else {
            this.setTextAppearance(R.style.BaseTextViewTheme_XMediumTitle)
        }
    }

    @BindingAdapter(value = ["setDealsModuleCardImage"], requireAll = false)
    @JvmStatic
    fun setDealsModuleCardImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using centerCrop and rounded corners
        if (!url.isNullOrBlank()) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
            // getDimension gives pixels, which toInt truncates, for example 16.5 becomes 16.
            Glide.with(imageView.context).load(url)
                .placeholder(R.drawable.uma_ic_product_card_image_camera_shy).transform(
                    CenterCrop(), RoundedCorners(
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                    )
                ).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.uma_ic_product_card_image_camera_shy)
        }
    }

    /**
     * Both attributes are required. placeHolderImage is shown while Picasso loads and is also the
     * image for a blank url.
     */
    @BindingAdapter(value = ["bindPicassoImageFromUrl", "placeHolderImage"])
    @JvmStatic
    fun bindPicassoImageFromUrl(
        imageView: ZoomableImageView, url: String?, placeHolderImage: Int
    ) {
        // * This method loads images using picasso
        if (!url.isNullOrBlank()) {
            Picasso.get().load(url).placeholder(placeHolderImage).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(placeHolderImage)
        }
    }

    @BindingAdapter(value = ["setHeroCarouselImage"], requireAll = false)
    @JvmStatic
    fun setHeroCarouselImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            Glide.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter()
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }

    @BindingAdapter(value = ["bindProofOfDeliveryImageUrl", "isImageLoaded"])
    @JvmStatic
    fun bindProofOfDeliveryImageFromUrl(
        imageView: ImageView, url: String?, listener: ImageLoadedListener?
    ) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            // The spinner shows only while loading. Both a failed load and a blank url hide the
            // view instead of showing a fallback image.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.spinner_animation)
                .fitCenter().listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogAdapter.error(TAG, "oops!! something went wrong")
                        imageView.visibility = View.GONE
                        listener?.imageLoaded(false)
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target. The view is already GONE, and the listener is told the load
                        // failed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener?.imageLoaded(true)
                        // Returning false lets Glide set the drawable into the imageView as usual.
                        // The callback only reports success.
                        return false
                    }
                }).into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            listener?.imageLoaded(false)
            imageView.visibility = View.GONE
        }
    }

    @BindingAdapter(value = ["bindFenrolorImageUrl"], requireAll = false)
    @JvmStatic
    fun bindFenrolorImageFromUrl(imageView: ImageView, url: String?) {
        // * This method loads images using fitCenter
        if (!url.isNullOrBlank()) {
            // The spinner appears only while the url loads. A blank url shows image_placeholder
            // instead.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.spinner_animation)
                .fitCenter().into(imageView)
        } else {
            LogAdapter.error(TAG, "oops!! something went wrong")
            imageView.setImageResource(R.drawable.image_placeholder)
        }
    }

    @BindingAdapter(value = ["imgResUrl", "imgResId"])
    @JvmStatic
    fun bindAisleImage(imageView: ImageView, url: String?, imgResId: Int? = null) {
        // * This method search for an Image from the given url and place the image in the imageView
        if (!url.isNullOrBlank() || imgResId == null) {
            if (!url.isNullOrBlank()) {
                Glide.with(imageView.context).load(url)
                    .placeholder(R.drawable.square_image_not_found).fitCenter().into(imageView)
            } else {
                LogAdapter.error(TAG, "oops!! something went wrong")
                imageView.setImageResource(R.drawable.square_image_not_found)
            }

        } else {
            Glide.with(imageView.context).load(imgResId)
                .placeholder(R.drawable.square_image_not_found).fitCenter().into(imageView)
        }
    }

    @BindingAdapter(value = ["hideAndPresent"], requireAll = false)
    @JvmStatic
    fun animateViewHideAndPresent(view: View, shouldPresent: Boolean) {
        // Both branches check the current visibility, so rebinding with the same value does not
        // replay the animation.
        if (shouldPresent && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.present)
            view.startAnimation(animation)
        } else if (!shouldPresent && view.visibility != View.GONE) {
            // Set the view to VISIBLE first so the hide animation is actually drawn even when the
            // view was INVISIBLE; it only becomes GONE in onAnimationEnd.
            view.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.hide)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }
            })
            view.startAnimation(animation)
        }
    }

    @BindingAdapter(value = ["setDrawable"], requireAll = false)
    @JvmStatic
    fun setDrawableImage(imageView: ImageView, image: Int) {
        // RESOURCE_PLACEHOLDER (-1) marks a missing drawable, and image_placeholder is shown in
        // its place. Any other value is passed straight to setImageResource.
        if (image != RESOURCE_PLACEHOLDER) imageView.setImageResource(image) else {
            imageView.setImageResource(R.drawable.image_placeholder)
            LogAdapter.error(TAG, "The Drawable image is wrong")
        }
    }

    @BindingAdapter(value = ["isVisible"], requireAll = false)
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        view.setVisible(isVisible)
    }

    @BindingAdapter(value = ["homeListItems", "homeItemClickListener", "mainActivityViewModel"])
    @JvmStatic
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel
    ) {
        // An existing HomeDataAdapter is reused and only gets the new list, which may be null when
        // the LiveData has no value. A new adapter is created only when there is data.
        when (val element = recyclerView.adapter) {
            is HomeDataAdapter -> element.updateDataList(data.value?.dataList)
            else -> {
                val value = data.value
                if (value != null) {
                    val adapter = HomeDataAdapter(onClick, viewmodel)
                    adapter.updateDataList(value.dataList)
                    recyclerView.adapter = adapter
                }
            }
        }
    }

}
