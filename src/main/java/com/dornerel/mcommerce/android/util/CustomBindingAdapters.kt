/*
 * Data binding adapters that apply layout XML attribute values to views: visibility, images loaded
 * through Picasso or Glide, layout parameters, listeners, text styling, and the accessibility
 * switch on three ViewPager2 onboarding adapters. Generated binding code calls each static
 * function whenever its bound expression changes, and the functions share no state except the log
 * tag. Many of them treat a null view or a null value as "leave the view unchanged". The
 * layout-parameter adapters edit the view's existing params in place and then reassign them, which
 * makes the view lay itself out again.
 */
package com.dornerel.mcommerce.android.util

import android.content.res.Resources
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.gg.uma.feature.marketplace.adapter.MarketPlaceOnBoardingAdapter
import com.gg.uma.feature.mto.adapter.MtoOnBoardingAdapterV2
import com.gg.uma.feature.mylist.adapter.MyListOnBoardingAdapter
import com.dornerel.mcommerce.android.R
import com.squareup.picasso.Picasso

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Every adapter lives in the companion object and is marked JvmStatic, so the generated Java
 * binding classes can call it as a plain static method.
 */
class CustomBindingAdapters {
    companion object {
        /**
         * Tag for the verbose and error log lines written when a binding value is missing or a
         * resource cannot be resolved.
         */
        private const val TAG = "CustomBindingAdapters"
        @JvmStatic
        @BindingAdapter("android:visibility")
        fun setVisibility(view: View?, value: Boolean?) {
            // Nothing happens if either the view or the value is null. True shows the view and
            // false removes it from layout entirely; compare setInvisible, which keeps the space.
            view?.let { value?.let { view.visibility = if (value) View.VISIBLE else View.GONE } }
        }

        @JvmStatic
        @BindingAdapter("android:src")
        fun setImageViewResource(imageView: ImageView?, resource: Int?) {
            // A null resource id leaves whatever drawable is already set.
            if ((resource != null) && (imageView != null)) {
                // A missing resource id only produces a log line, so one bad id does not crash the
                // inflate or rebind pass.
                try {
                    imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                    imageView.context,
                                    resource
                            )
                    )
                } catch (e: Resources.NotFoundException) {
                    // The previous drawable stays on the view.
                    LogAdapter.error(TAG, "Image resource not found")
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:backgroundTint")
        fun setBackgroundTintColor(view: CardView?, resource: Int?) {
        if ((view != null) && (resource != null)) {
            // The int is treated as a color resource id and resolved to a ColorStateList against
            // the view's context, not used as a raw color value.
            view.setBackgroundTintList(resource.let { itValue ->
                ContextCompat.getColorStateList(view.context, itValue)
            })
        }
        }

        @JvmStatic
        @BindingAdapter("android:drawableTop")
        fun setDrawableTop(textView: TextView?, resource: Drawable?) {
            // Only the top compound drawable is set, and the left, right and bottom ones are
            // cleared. A null drawable removes the top one too.
            textView?.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
        }

        @JvmStatic
        @BindingAdapter("android:textStyle")
        fun setTextStyle(textView: TextView?, style: Int?) {
            // The null typeface with a style asks the platform for the default family in that
            // style, so any custom font already on the view is replaced.
            style?.let { textView?.setTypeface(null, style) }
        }

        @JvmStatic
        @BindingAdapter("backgroundColorRes")
        fun setBackgroundColorRes(view: View?, resource: Int?) {
            // The value is a color resource id resolved through the view's resources, not an ARGB
            // int.
            resource?.let { view?.setBackgroundColor(view.resources.getColor(it)) }
        }

        @JvmStatic
        @BindingAdapter("android:visibility_inv")
        fun setInvisible(view: View?, value: Boolean?) {
            // Unlike android:visibility, false maps to INVISIBLE, so the view keeps its space in
            // the layout.
            value?.let { view?.visibility = if (value) View.VISIBLE else View.INVISIBLE }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginBottom")
        fun setBottomMargin(view: View?, bottomMargin: Float?) {
            if (view != null && bottomMargin != null) {
                // The view's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException. The other three margins are copied back unchanged.
                val layoutParamsvalue = view.layoutParams as ViewGroup.MarginLayoutParams
                // The float pixel value is rounded to the nearest int, for example 12.5f becomes
                // 13 and 12.4f becomes 12.
                layoutParamsvalue.setMargins(
                        layoutParamsvalue.leftMargin,
                        layoutParamsvalue.topMargin,
                        layoutParamsvalue.rightMargin,
                        bottomMargin.roundToInt()
                )
                // Reassigning the same params object is what triggers a relayout, because editing
                // the fields alone does not request one.
                view.layoutParams = layoutParamsvalue
            }
        }

        @JvmStatic
        @BindingAdapter("android:minWidth")
        fun setMinWidth(view: LinearLayout?, minWidth: Int?) {
            // Nothing happens if the width is null. The value goes to the view's minimum width in
            // pixels.
            minWidth?.let { view?.minimumWidth = minWidth }
        }

        @JvmStatic
        @BindingAdapter("android:layout_height")
        fun setLayoutHeight(view: View?, height: Int?) {
            // The height can be a pixel size or a negative LayoutParams constant such as
            // MATCH_PARENT (-1).
            if (view != null && height != null) {
                val lp = view.layoutParams
                lp.height = height
                view.layoutParams = lp
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginTop")
        fun setTopMargin(view: View?, topMargin: Float?) {
            if (view != null && topMargin != null) {
                // The cast needs MarginLayoutParams, as in setBottomMargin. Only the top margin
                // changes, and it is rounded the same way.
                val layoutParamsvalue = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParamsvalue.setMargins(
                        layoutParamsvalue.leftMargin,
                        topMargin.roundToInt(),
                        layoutParamsvalue.rightMargin,
                        layoutParamsvalue.bottomMargin
                )
                view.layoutParams = layoutParamsvalue
            }
        }


        @JvmStatic
        @BindingAdapter("android:layout_centerVertical")
        fun setCenterVertical(view: View?, isCenterVertical: Boolean?) {
            view?.let {
                // The adapter only acts when the parent is a RelativeLayout. With any other params
                // type the attribute is silently ignored.
                if (it.layoutParams is RelativeLayout.LayoutParams) {
                    val relativeLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
                    // A null flag leaves the existing rule and the params untouched. True adds
                    // CENTER_VERTICAL and false removes it.
                    isCenterVertical?.let {itCenterVertical ->
                        if(itCenterVertical) {
                            relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        } else {
                            relativeLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        it.layoutParams = relativeLayoutParams
                    }
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_below")
        fun setLayoutBelow(view: View?, id: Int?) {
            view?.let {
                if (it.layoutParams is RelativeLayout.LayoutParams) {
                    val relativeLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
                    // A null id, or any id of 0 or below, removes the BELOW rule instead of
                    // leaving it, so binding null un-anchors the view.
                    if(id != null && id > 0) {
                        relativeLayoutParams.addRule(RelativeLayout.BELOW, id)
                    } else {
                        relativeLayoutParams.removeRule(RelativeLayout.BELOW)
                    }
                    it.layoutParams = relativeLayoutParams
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_alignParentRight")
        fun setAlignParentRight(view: View?, isAlignParentRight: Boolean?) {
            view?.let {
                if (it.layoutParams is RelativeLayout.LayoutParams) {
                    val relativeLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
                    // Same pattern as setCenterVertical: a null value changes nothing, and false
                    // removes ALIGN_PARENT_RIGHT.
                    isAlignParentRight?.let {itAlignParentRight ->
                        if(itAlignParentRight) {
                            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        } else {
                            relativeLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        it.layoutParams = relativeLayoutParams
                    }
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:createView")
        fun bindView(layout: FrameLayout, childResId: Int?) {
           // A null or 0 layout id keeps the current children. Any other id replaces all children
           // with a fresh inflation of that layout.
           childResId?.let {
               if (childResId != 0) {
                   layout.removeAllViews()
                   // Inflating with the parent but attachToRoot false means the child gets
                   // FrameLayout params from its XML before addView attaches it.
                   layout.addView(
                           LayoutInflater.from(layout.context)
                                   .inflate(childResId, layout, false)
                   )
               }
           }
        }

        @JvmStatic
        @BindingAdapter("android:onclick")
        fun  setOnClick(view: View?, clickListener: View.OnClickListener?) {
            // A null listener is passed straight through, which replaces any listener set earlier.
            view?.setOnClickListener(clickListener)
        }

        @JvmStatic
        @BindingAdapter("android:onTouch")
        fun  setOnTouch(view: View?, touchListener: View.OnTouchListener?) {
            // Any exception from setting the listener is swallowed, so the binding pass continues.
            try {
                view?.setOnTouchListener(touchListener)
            } catch (ex: Exception) {
                // Do nothing
            }
        }

        @JvmStatic
        @BindingAdapter("android:onFocusChange")
        fun  seOnFocusChange(view: View?, listener: View.OnFocusChangeListener?) {
            try {
                view?.setOnFocusChangeListener(listener)
            } catch (ex: Exception) {
                //Do Nothing
            }
        }

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageUrl(view: ImageView?, url: String?) {
            // A null or empty URL only logs and keeps the view's current image. Otherwise Picasso
            // shows the placeholder both while loading and on failure.
            if ((view != null) && (url != null) && (!TextUtils.isEmpty(url))) {
                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(view)

            } else {
                LogAdapter.verbose(TAG, "setImageUrl: ImageUrl is empty.$url")
            }
        }

        @JvmStatic
        @BindingAdapter("mkpHeaderImageUrl")
        fun setMkpHeaderImageUrl(view: ImageView?, url: String?) {
            if ((view != null) && (url != null) && (!TextUtils.isEmpty(url))) {
                // The header image falls back to a dedicated marketplace drawable while loading
                // and on error.
                Glide.with(view.context)
                    .load(url)
                    .placeholder(R.drawable.ic_marketplace_header_image)
                    .fitCenter()
                    .error(R.drawable.ic_marketplace_header_image)
                    // The last transform set wins, so circleCrop comes after fitCenter.
                    .circleCrop()
                    .into(view)

            } else {
                LogAdapter.verbose(TAG, "setImageUrl: ImageUrl is empty.$url")
            }
        }

        @JvmStatic
        @BindingAdapter("imageUrl","comingSoonPlaceHolder")
        fun setAislesImageUrl(view: ImageView?, url: String?,showPlaceHolder : Boolean?) {
            // Data binding picks this two-attribute adapter only when the XML sets both imageUrl
            // and comingSoonPlaceHolder. Otherwise the single-attribute setImageUrl handles
            // imageUrl. A null flag skips loading here.
            if ((view != null)&&(url != null)&&(showPlaceHolder != null) && (!TextUtils.isEmpty(url))) {
                // The flag only selects the error drawable: true shows the coming-soon image when
                // the load fails, and false shows the generic placeholder.
                Glide.with(view.context)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .circleCrop()
                    .error( if(showPlaceHolder) R.drawable.product_card_image_coming_soon else R.drawable.placeholder)
                    .circleCrop()
                    .into(view)

            } else {
                LogAdapter.verbose(TAG, "setImageUrl: ImageUrl is empty.$url")
            }
        }

        @JvmStatic
        @BindingAdapter("spannableText")
        fun setSpannableText(view: TextView?, spannableString: SpannableString?) {
            // Null or empty text only logs, so the TextView keeps its previous text.
            if ((view != null) && (spannableString != null) && (!TextUtils.isEmpty(spannableString))) {
                view.text = spannableString
                // LinkMovementMethod routes touches to ClickableSpans inside the text, which is
                // the only difference from setSpannableTextWithoutLink.
                view.movementMethod = LinkMovementMethod.getInstance()
            } else {
                LogAdapter.verbose(TAG, "spannableText: spannableString is empty.")
            }
        }

        @JvmStatic
        @BindingAdapter("spannableTextWithoutLink")
        fun setSpannableTextWithoutLink(view: TextView?, spannableString: SpannableString?) {
            if ((view != null) && (spannableString != null) && (!TextUtils.isEmpty(spannableString))) {
                // No movement method is set here, so clickable spans in the text do not react to
                // taps.
                view.text = spannableString
            } else {
                LogAdapter.verbose(TAG, "spannableText: spannableString is empty.")
            }
        }

        @JvmStatic
        @BindingAdapter("android:text", "boldedText", )
        fun setBoldedText(view: TextView?, text: String?, boldedText: String?) {
            // This runs only when android:text and boldedText are both bound on the same view. If
            // either value is null, nothing is set.
            if ((view != null) && (text != null) && (boldedText != null) ) {
                if (TextUtils.isEmpty(text)) {
                    view.text = ""
                    return;
                } else {
                    val sb =
                            SpannableStringBuilder(text)

                    //Span to make text bold
                    val bss = StyleSpan(Typeface.BOLD)

                    // The search is case-sensitive and finds only the first match. For text "Save
                    // 20% today" and boldedText "20%", sd is 5 and characters 5 to 8 turn bold. If
                    // there is no match, the text is set plain.
                    val sd = text.indexOf(boldedText, 0, false)

                    if (sd != -1) {
                        //Set the span
                        sb.setSpan(
                                bss,
                                sd,
                                sd + boldedText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    view.text = sb
                }
            }
        }

        @JvmStatic
        @BindingAdapter("blink")
        fun setBlink(view: View?, blink: Boolean?) {
            if (view != null && blink != null) {
                // True starts the blink animation resource each time the value binds.
                if (blink) {
                    view.startAnimation(
                            AnimationUtils.loadAnimation(
                                    view.context,
                                    R.anim.blink
                            )
                    )
                } else {
                    // False cancels the animation attached to the view, if there is one.
                    view.animation?.cancel()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("typeface")
        fun setTypeface(textView: TextView?, style: String?) {
            // Only the exact string "bold" gives BOLD. Any other non-null string resets the style
            // to NORMAL, and null leaves the typeface as it is.
            when (style) {
                "bold" -> textView?.setTypeface(null, Typeface.BOLD)
                null -> {
                    /** Do nothing **/
                }
                else -> textView?.setTypeface(null, Typeface.NORMAL)
            }
        }

        @JvmStatic
        @BindingAdapter("underline")
        fun setUnderline(textView: TextView?, underline: Boolean?) {
            // A null flag changes nothing. Otherwise the underline flag on the view's text paint
            // is set or cleared.
            underline?.apply { textView?.paint?.apply { isUnderlineText = underline } }
        }

        @JvmStatic
        @BindingAdapter("strikeThrough")
        fun setStrikeThrough(textView: TextView?, strikeThrough: Boolean?) {
            if (textView != null && strikeThrough != null) {
                if (strikeThrough) {
                    // OR-ing and AND-ing with the inverted flag toggle only the strike-through
                    // bit, so other paint flags such as anti-aliasing are kept.
                    textView.paintFlags = textView.paintFlags or STRIKE_THRU_TEXT_FLAG
                } else {
                    textView.paintFlags = textView.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("productImageUrl")
        fun  setProductImageUrl(imageView: ImageView?, productImageUrl: String?) {
            // The URL must pass URLUtil.isValidUrl. If it fails, nothing is loaded and nothing is
            // logged, and the previous image stays.
            if(imageView != null && productImageUrl != null &&  URLUtil.isValidUrl(productImageUrl)) {
                // The image is scaled down to fit inside a 1024 by 1024 box with its aspect ratio
                // kept. For example, a 2048 by 1024 source becomes 1024 by 512.
                Picasso.get()
                    .load(productImageUrl)
                    .placeholder(R.drawable.placeholder)
                    .resize(1024, 1024)
                    .centerInside()
                    .error(R.drawable.not_available_and_product_details)
                    .into(imageView)
            }
        }

        @JvmStatic
        @BindingAdapter("android:layout_marginStart")
        fun setMarginStart(view: View?, margin: Float?) {
            if ((view != null) && (margin != null)){
                // This needs MarginLayoutParams. Unlike the top and bottom margin adapters, the
                // value is truncated, so 12.7f becomes 12.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = margin.toInt()
                view.layoutParams = params
            }
        }

        @JvmStatic
        @BindingAdapter("setSrcImage")
        fun setSrcImage(appCompatImageView: AppCompatImageView?, drawable: Int?) {
            if ((drawable != null) && (appCompatImageView != null)) {
                    // There is no NotFoundException handling here, unlike setImageViewResource, so
                    // an invalid id propagates to the caller.
                    appCompatImageView.setImageDrawable(ContextCompat.getDrawable(appCompatImageView.context,drawable))
            }
        }

        @JvmStatic
        @BindingAdapter("android:setCustomTypeFace")
        fun  setCustomTypeFace(view: AppCompatTextView?, font: Int?) {
            if ((view != null) && (font != null)) {
               // The int is a font resource id, loaded synchronously through ResourcesCompat.
               view.typeface = ResourcesCompat.getFont(view.context, font)
            }
        }

        @JvmStatic
        @BindingAdapter("enableMKPAdapterAccessibility")
        fun updateMKPAccessibility(view: ViewPager2?, enable: Boolean?) {
            if ((view != null) && (enable != null)) {
                // The pager's adapter must be a MarketPlaceOnBoardingAdapter or null. A null
                // adapter is skipped, and any other adapter type makes the cast throw.
                val viewPagerAdapter = view.adapter as MarketPlaceOnBoardingAdapter?
                viewPagerAdapter?.handleViewAccessibility(enable)
            }
        }

        @JvmStatic
        @BindingAdapter("enableMtoAdapterAccessibility")
        fun updateMtoAccessibility(view: ViewPager2?, enable: Boolean?) {
            if ((view != null) && (enable != null)) {
                // Same contract with MtoOnBoardingAdapterV2: a null adapter is skipped, and a
                // different type throws on the cast.
                val viewPagerAdapter = view.adapter as MtoOnBoardingAdapterV2?
                viewPagerAdapter?.handleViewAccessibility(enable)
            }
        }
        @JvmStatic
        @BindingAdapter("enableMyListAdapterAccessibility")
        fun updateMyListOnboardingAccessibility(view: ViewPager2?, enable: Boolean?) {
            if ((view != null) && (enable != null)) {
                // Same contract with MyListOnBoardingAdapter: a null adapter is skipped, and a
                // different type throws on the cast.
                val viewPagerAdapter = view.adapter as MyListOnBoardingAdapter?
                viewPagerAdapter?.handleViewAccessibility(enable)
            }
        }
    }

}
