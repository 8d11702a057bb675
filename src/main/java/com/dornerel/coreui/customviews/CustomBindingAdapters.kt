/*
 * Binds custom XML attributes to view setters through data binding, with each adapter mapping one
 * attribute (or a small group of attributes) directly onto the view. Many adapters take a resource
 * id and resolve it against the view's own context before applying it. The selectedValue pair
 * gives a spinner two-way binding: the item-selected listener fires the inverse listener, which
 * makes data binding call captureSelectedValue. The accessibility adapters each install a new
 * delegate on the view, so only the last one applied to a view stays in effect.
 */
package com.dornerel.coreui.customviews

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.util.addRipple
import com.dornerel.coreui.util.increaseHitArea

@BindingAdapter("srcCompat")
fun loadImage(view: ImageView, id: Int) {
    // id must be a drawable resource id, not a bitmap or color.
    view.setImageResource(id)
}

@BindingAdapter("textColor")
fun setTextColor(view: TextView, id: Int) {
    // The resource id is resolved to a color int with the current theme, so a color resource is
    // required.
    view.setTextColor(ContextCompat.getColor(view.context, id))

}

@BindingAdapter("error")
fun setTextColor(view: TextInputLayout, id: Int) {
    // id must name a string resource, which is shown as the field's error text.
    view.error = view.context.getString(id)
}

@BindingAdapter("android:visibility")
fun setVisibility(view: View, value: Boolean) {
    // true gives VISIBLE and false gives GONE, so a hidden view takes no layout space.
    view.visibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter("android:visibility_inv")
fun setInvisible(view: View, value: Boolean) {
    // Unlike android:visibility, false gives INVISIBLE here, so the view keeps its layout space
    // while hidden.
    view.visibility = if (value) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("backgroundDrawableColor")
fun setCustomDrawableBackground(view: View, id: Int) {
    val background = view.background
    // Only a GradientDrawable background is recolored; any other background type is left
    // unchanged.
    if (background is GradientDrawable) {
        background.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    id
                )
            )
        )
    }
}

@BindingAdapter("backgroundColor")
fun setButtonBackground(button: Button, id: Int) {
    // setBackgroundColor can replace a non-color background, such as a shape or ripple, with a
    // plain color.
    button.setBackgroundColor(
        ContextCompat.getColor(
            button.context,
            id
        )
    )
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(view: EditText, listener: View.OnFocusChangeListener?) {
    // A null listener does nothing, so any listener set earlier stays in place.
    listener?.let {
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, it)
    }
}

@BindingAdapter("tint")
fun setIndeterminateTint(view: ProgressBar, id: Int) {
    // This tints only the indeterminate drawable; the determinate progress drawable keeps its
    // colors.
    view.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, id))
}

@BindingAdapter("linkHandler")
fun setLinkHandler(view: MessageExperience, linkHandler: MessageExperience.LinkHandler?) {
    // A null handler leaves the current listener unchanged.
    linkHandler?.let { view.listener = it }
}

@BindingAdapter("data")
fun setData(view: MessageExperience, experience: ContentExperience?) {
    view.with(experience)
}

@BindingAdapter("visible")
fun setData(view: MessageExperience, visible: Boolean) {
    view.visible = visible
}

@BindingAdapter("rippleEnabled")
fun addRipple(view: View, isRippleAdded: Boolean) {
    // false does nothing, so a ripple added earlier is not removed.
    if (isRippleAdded) {
        addRipple(view)
    }
}

@BindingAdapter("announceAsButton")
fun addButtonAnnouncement(view: View, isAnnouncedAsButton: Boolean) {
    if (isAnnouncedAsButton) {
        // This replaces any delegate the view already has, including one set by the other
        // accessibility adapters.
        view.accessibilityDelegate = object: View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        }
    }
}

/**
 * Both attributes must be set on the view for this adapter to run, because requireAll defaults to
 * true.
 */
@BindingAdapter("adaContentDescription", "adaReplaceTalkBackDescription")
fun setDynamicTalkBackDescription(view: View, adaContentDescription: String?, adaReplaceTalkBackDescription: String?){
    adaContentDescription?.let {
        // For example, "Submit" becomes "Submit, button" as the spoken description.
        view.contentDescription = "$adaContentDescription, button"
        ViewCompat.setAccessibilityDelegate(view, object: AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The click action's label is the replace text, or "activate" when that text is
                // null.
                val action =
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        adaReplaceTalkBackDescription ?: "activate"
                    )
                info.addAction(action)
            }
        })
    }
}

@BindingAdapter("announceAsHeader")
fun addHeaderAnnounce(view: TextView, isAnnouncedAsHeader: Boolean) {
    if (isAnnouncedAsHeader) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Marks the node as a heading so screen readers can jump to it by heading.
                info.isHeading = true
            }
        })
    }
}

@BindingAdapter("announceAsButtonAndHeader")
fun addButtonAndHeaderAnnounce(view: TextView, isAnnouncedAsButtonAndHeader: Boolean) {
    if (isAnnouncedAsButtonAndHeader) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Combines the heading flag, the Button class name and an explicit click action,
                // because a separate header delegate and button delegate would replace each other.
                info.isHeading = true
                info.className = Button::class.java.name
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            }
        })
    }
}

@BindingAdapter("nextButtonEnabled")
fun setNextButtonEnabled(view: FormEditText, nextButtonEnabled: Boolean) {
    // btnNextView is used as FormEditText exposes it; only its enabled state changes.
    view.btnNextView.isEnabled = nextButtonEnabled
}

@BindingAdapter("nextButtonContentDescription")
fun setNextButtonContentDescription(view: FormEditText, nextButtonContentDescription: String) {
    view.btnNextView.contentDescription = nextButtonContentDescription
}

@BindingAdapter("extraHitArea")
fun setExtraHitArea(view: View, length: Float) {
    // length is passed on unchanged; no unit conversion happens here.
    increaseHitArea(view, length)
}

@BindingAdapter("drawableRight")
fun setDrawableRight(view: TextView, id: Int) {
    // A 0 means no drawable, so this clears the left, top and bottom compound drawables while
    // setting the right one.
    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
}

@BindingAdapter(value = ["selectedValue", "selectedValueAttrChanged"], requireAll = false)
fun bindSpinnerData(
    pAppCompatSpinner: AppCompatSpinner,
    newSelectedValue: String?,
    newTextAttrChanged: InverseBindingListener?
) {
    // Every call installs a new listener, replacing the previous one; selections made by the user
    // or in code call onChange, so data binding then reads the value back through
    // captureSelectedValue.
    pAppCompatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            newTextAttrChanged?.onChange()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    // A null value leaves the current selection as it is.
    if (newSelectedValue != null) {
        @Suppress("UNCHECKED_CAST")
        val array = pAppCompatSpinner.adapter as ArrayAdapter<String?>
        val spinnerPosition = array.getPosition(newSelectedValue)
        pAppCompatSpinner.setSelection(spinnerPosition, true)
    }
}


@InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
fun captureSelectedValue(pAppCompatSpinner: AppCompatSpinner): String {
    // The selected item must be a String, or this cast throws.
    return pAppCompatSpinner.selectedItem as String
}

@BindingAdapter("typeface")
fun setTypeface(v: TextView, style: String?) {
    // The match is exact and case-sensitive, so "Bold", null or any other value falls through to
    // NORMAL.
    if (style == "bold") {
        v.setTypeface(null, Typeface.BOLD)
    } else if (style == "italic") {
        v.setTypeface(null, Typeface.ITALIC)
    } else {
        v.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("layoutMarginTop")
fun setLayoutMarginBottom(view: View, dimen: Float) {
    // The layout params must be MarginLayoutParams, or this cast throws.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // toInt truncates, so 12.7f gives a 12 px margin.
    params.topMargin = dimen.toInt()
    // Assigning the params again makes the view request a new layout so the margin takes effect.
    view.layoutParams = params
}

@BindingAdapter("spannableText")
fun setSpannableText(view: TextView, spannableString: SpannableString?) {
    // A null or empty string leaves the current text untouched.
    if (!spannableString.isNullOrEmpty()) {
        view.text = spannableString
        // LinkMovementMethod is what lets clickable spans in the text respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * color is a color int, not a resource id as in the other color adapters.
 */
@BindingAdapter("textViewDrawableTint")
fun setDrawableTint(textView: AppCompatTextView, color: Int) {

    // compoundDrawablesRelative holds start, top, end and bottom slots, and empty ones are null,
    // so they are filtered out.
    textView.compoundDrawablesRelative.filterNotNull().forEach { drawable ->
        drawable.mutate()
        // SRC_IN keeps each drawable's alpha shape and fills it with the given color; mutate
        // before this stops the filter from reaching other users of the same drawable state.
        drawable.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

@BindingAdapter("layoutStartMargin")
fun setStartMargin(view: View, startMargin: Float) {
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    // marginStart follows layout direction, so it becomes the right margin in right-to-left
    // layouts; toInt truncates the float.
    layoutParams.marginStart = startMargin.toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("underline")
fun setUnderline(textView: TextView? , underline: Boolean?) {
    if (underline != null) {
        // A null flag leaves the paint unchanged; the flag is set on the view's paint directly,
        // not through spans.
        textView?.paint?.isUnderlineText = underline
    }
}

@BindingAdapter("bindUrl")
fun bindImageFromUrl(imageView: ImageView, url: String?) {
    // Null, empty or whitespace-only URLs, such as "  ", show the not-found image right away
    // without starting a Glide request.
    if (url.isNullOrBlank()) {
        imageView.setImageResource(R.drawable.image_not_found)
    } else {
        // Glide loads the image asynchronously, shows the not-found image until it arrives, and
        // scales it with fitCenter.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_not_found)
            .fitCenter()
            .into(imageView)
    }
}
