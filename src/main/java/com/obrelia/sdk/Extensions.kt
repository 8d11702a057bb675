/*
 * Small helpers used by the SDK screens. One turns a child activity's result into an SDKResult.
 * Another wires a privacy-policy button that registers a widget configuration and then navigates
 * to it. The rest set HTML text, swap text without firing watchers, handle the user-deleted
 * sentinel, and mask displayed numbers.
 */
package com.obrelia.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView

import androidx.navigation.findNavController

import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.AppButton
import com.obrelia.util.widget.doMasking
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * Looked up from the Koin root scope on first access, then reused for every later call.
 */
internal val configurationManager: ConfigurationManager by lazy {
    getKoin()._scopeRegistry.rootScope.get<ConfigurationManager>(ConfigurationManager::class, null, null)
}


/**
 * INTERNAL FUNCTION
 * Function to parse algorithm on the SDKResult from child activity
 */
internal fun parseOnActivityResultInternal(requestCode: Int, resultCode: Int, data: Intent?): SDKResult<String>? {
    // Any other request code returns null.
    if (requestCode == Constant.SDK_REQUEST_CODE) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // With RESULT_OK, an ERROR extra is checked before RESULT. A missing bundle, or
                // one with neither key, falls through to null.
                data?.extras?.let { bundle ->
                    if (bundle.containsKey("ERROR")) {
                        return SDKResult(result = bundle.getString("ERROR"))
                    }
                    if (bundle.containsKey("RESULT")) {
                        return SDKResult(result = bundle.getString("RESULT"))
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // Cancellation becomes USER_CANCELLED with an empty message. Other result codes
                // return null.
                return SDKResult(error = SDKError(SDKErrorCode.USER_CANCELLED, ""))
            }
        }

    }
    return null
}

/**
 * The button is shown only when the privacy label is non-empty and hidden otherwise. With no
 * resources map at all, visibility is left untouched.
 */
internal fun AppButton.setupPrivacyPolicy(context: Activity, widgetConfiguration: WidgetConfiguration) {
    widgetConfiguration.otherResourcesMap?.let { resources ->
        resources["privacyPolicy.label"]?.takeIf { it.isNotEmpty() }?.let {
            setHtmlText(it)
            // The branding colour is stored without '#', so it is prefixed before parsing; for
            // example "1A2B3C" becomes "#1A2B3C".
            configurationManager.mainScreenConfiguration?.branding?.clientBranding?.primaryTextColor?.let { hexColor ->
                setTextColor(Color.parseColor("#$hexColor"))
            }
            visibility = View.VISIBLE
            setOnClickListener {
                // The configuration is registered before navigating, so the single-widget screen
                // can find it under the same widget id.
                injectPrivacyPolicyWidget(widgetConfiguration)
                findNavController().navigate(R.id.singleWidgetFragment, Bundle().apply {
                    putString("WIDGET_ID", "CPPrivacyPolicyWidget")
                })
            }
        } ?: run {
            visibility = View.GONE
        }
    }
}

/**
 * Replaces the view's background with a stroked rectangle outline, so any earlier background is
 * dropped.
 */
internal fun View.drawBorder(aBorderColor: Int, aBorderWidth: Float) {
    val shapeDrawable = ShapeDrawable()
    shapeDrawable.shape = RectShape()
    shapeDrawable.paint.color = aBorderColor
    shapeDrawable.paint.strokeWidth = aBorderWidth
    shapeDrawable.paint.style = Paint.Style.STROKE
    background = shapeDrawable
}

/**
 * Null or empty input shows defaultStr. Otherwise the HTML is parsed into styled spans.
 */
internal fun TextView.setHtmlText(str: String?, defaultStr: String = "") {
    val text = str?.takeIf { it.isNotEmpty() }?.let {
        Html.fromHtml(it) ?: defaultStr
    } ?: defaultStr
    setText(text, TextView.BufferType.SPANNABLE)
}

/**
 * Applies the same fallback rules as setHtmlText to the activity title.
 */
internal fun Activity.setHtmlTitle(str: String?, defaultStr: String = "") {
    val text = str?.takeIf { it.isNotEmpty() }?.let {
        Html.fromHtml(it) ?: defaultStr
    } ?: defaultStr
    title = text
}

/**
 * The watcher is detached while the text is set, so this change does not trigger it. The cursor is
 * then put at the end.
 */
internal fun MaterialEditText.setTextSilently(textWatcher:TextWatcher?, aText:String) {
    removeTextChangedListener(textWatcher)
    setText(aText)
    setSelection(aText.length)
    addTextChangedListener(textWatcher)
}

internal fun String.isUserDeletedAltString() = this == Constant.ALT_STRING_USER_DELETED

/**
 * The entry is blanked only when it equals the sentinel. Missing, null or other values are left as
 * they are.
 */
internal fun MutableMap<String, String?>.replaceUserDeletedAltString(key:String) {
    this[key]?.takeIf { it.isNotEmpty() && it.isUserDeletedAltString() }?.let {
        put(key,"")
    }
}

// Shows only the last four characters, masking the rest with '*'
private class MaskedSequence(val source: CharSequence?) : CharSequence {
    override val length: Int
        get() = source!!.length

    /**
     * Indexes above length-5 are the last four characters and are shown as they are. For example,
     * with length 16, indices 12 to 15 show and 0 to 11 become '*'.
     */
    override fun get(index: Int): Char {
        return if(index>length-5) source!![index]
        else '*'
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = source!!.subSequence(startIndex, endIndex)
}

/**
 * Changes only what the field displays. The text held by the field stays unchanged.
 */
internal val cardNumberMasker = object:PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedSequence(source)
    }
}

internal val customMasker = object : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        // Text of five characters or fewer is shown as is. Longer text is passed to doMasking.
        return if(source?.length!!>5) doMasking("S1", source.toString()) else source
    }
}
