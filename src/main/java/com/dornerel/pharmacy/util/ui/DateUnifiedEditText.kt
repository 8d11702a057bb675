/*
 * Wraps an inflated edit field, floating label, placeholder, start icon and error row into one
 * vertical view, set up from UnifiedEditText XML attributes when it is built. init reads the hint
 * and required flag, label, error text, IME option, input type, start icon, maximum length and
 * initial value in a fixed order, and each step writes into the child views. The focus listener,
 * setText, updateState and showError together drive the placeholder's visibility and the
 * container's selected and enabled states, and selection depends on whether the error row is
 * visible. For date input, a watcher removes stray characters, adds or removes slash dividers and
 * rewrites the text after each change.
 */
package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.content.res.TypedArray
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.PlaceHolderVisibilityState
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

class DateUnifiedEditText : LinearLayout {
    lateinit var editText: EditText
    lateinit var floatingHint: TextView
    private lateinit var unifiedErrorTextView: TextView
    private lateinit var placeHolderTextView: TextView
    private lateinit var container: LinearLayout
    /**
     * IME option read from XML. A value of 0 (IME_NULL) means none was declared, and the
     * multi-line branch of setInputType then leaves the field's own option unchanged.
     */
    private var imeOption = 0
    private lateinit var unifiedErrorIcon: ImageView
    private var lines = -1
    private var mContext: Context? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Both constructors call this. The hint is set before the initial value because setHintText
     * shows the placeholder only while the field is empty, and setText, which runs last, hides it
     * again when a value is given.
     */
    fun init(context: Context, attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.unified_edit_text, this)
        orientation = VERTICAL
        editText = view.findViewById(R.id.unifiedEditText)
        floatingHint = view.findViewById(R.id.floatingHint)
        container = view.findViewById(R.id.container)
        unifiedErrorTextView = view.findViewById(R.id.errorTextView)
        placeHolderTextView = view.findViewById(R.id.placeholder)
        unifiedErrorIcon = view.findViewById(R.id.errorIcon)
        mContext = context
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UnifiedEditText, 0, 0
        )
        // This must run before any text is set: setRequiredMarker wraps whatever the placeholder
        // holds at that moment.
        array.addEditTextHints()
        array.setTextVal()
        if (array.hasValue(R.styleable.UnifiedEditText_unifiedErrorText)) {
            setUnifiedErrorText(array.getString(R.styleable.UnifiedEditText_unifiedErrorText))
        }
        if (array.hasValue(R.styleable.UnifiedEditText_android_imeOptions)) {
            // This is read before setInputType runs, so the IME choice made there during init
            // sees the declared option.
            imeOption = array.getInt(R.styleable.UnifiedEditText_android_imeOptions, 0)
        }
        if (array.hasValue(R.styleable.UnifiedEditText_android_inputType)) {
            setInputType(array.getInt(R.styleable.UnifiedEditText_android_inputType, 0))
        }
        if (array.hasValue(R.styleable.UnifiedEditText_unifiedDrawableStart)) {
            setUpDrawableStart(
                array.getResourceId(
                    R.styleable.UnifiedEditText_unifiedDrawableStart,
                    0
                )
            )
        }
        if (array.hasValue(R.styleable.UnifiedEditText_android_maxLength)) {
            setMaxLength(array.getInt(R.styleable.UnifiedEditText_android_maxLength, 0))
        }
        // A null or empty value leaves the field as it is, so the placeholder shown by the hint
        // step stays visible.
        setText(array.getString(R.styleable.UnifiedEditText_unifiedValue))
        array.recycle()
    }

    fun TypedArray.setTextVal() {
        val getFloatingTextVal =
            getString(R.styleable.UnifiedEditText_floatingText)
        if (getFloatingTextVal.isNotNullOrEmpty()) {
            floatingHint.text = getFloatingTextVal
        }
    }

    /**
     * There are three cases. With a hint and the required flag, the placeholder gets the hint
     * wrapped in the required marker and a required content description. With a hint alone, the
     * raw hint becomes the description. With only the flag, the marker wraps the placeholder's
     * existing layout text and no description is set.
     */
    fun TypedArray.addEditTextHints() {
        val isRequired =
            if (hasValue(R.styleable.UnifiedEditText_unifiedFieldRequired)) {
                getBoolean(R.styleable.UnifiedEditText_unifiedFieldRequired, false)
            } else {
                false
            }

        val hasEditTextHint = hasValue(R.styleable.UnifiedEditText_hint)

        if (hasEditTextHint && isRequired) {
            setHintText()
            setRequiredMarker()
            setRequiredContentDescription()
        } else if (hasEditTextHint) {
            val hint = setHintText()
            setUnrequiredContentDescription(hint)
        } else if (isRequired) {
            setRequiredMarker()
        }
    }

    /**
     * Returns "" when the attribute is missing, so setUnrequiredContentDescription always receives
     * a non-null string. An empty hint is returned but is not applied to the placeholder.
     */
    fun TypedArray.setHintText(): String {
        val hint = getString(R.styleable.UnifiedEditText_hint)
        if (hint.isNotNullOrEmpty()) {
            setHintText(hint)
        }
        return hint ?: ""
    }

    /**
     * The same formatted string, the required_field text with the hint inserted, is put on both
     * this view and the inner field, so either one announces it.
     */
    fun TypedArray.setRequiredContentDescription() {
        val requiredString = context.getString(
            R.string.unified_required_field,
            getString(R.styleable.UnifiedEditText_hint)
        )

        setContentDescription(requiredString)
        editText.contentDescription = requiredString
    }

    fun setUnrequiredContentDescription(hint: String) {
        editText.contentDescription = hint
        contentDescription = hint
    }

    /**
     * The icon comes from a lookup in the whole view tree, not only in this view's children. The
     * field, label and placeholder are all given the same padding_24 start inset so they sit
     * beside the icon. Their other three paddings are set to 0.
     */
    private fun setUpDrawableStart(getFloatingTextVal: Int) {
        rootView.findViewById<ImageView>(R.id.startIcon).setImageResource(getFloatingTextVal)
        val padding = context.resources.getDimension(R.dimen.padding_24).toInt()
        editText.setPaddingRelative(padding, 0, 0, 0)
        floatingHint.setPaddingRelative(padding, 0, 0, 0)
        placeHolderTextView.setPaddingRelative(padding, 0, 0, 0)
    }

    /**
     * The container is taken out of accessibility focus so that screen readers go to the
     * placeholder and field directly. Setting a listener here replaces any focus listener already
     * on the field.
     */
    fun setHintText(hintMessage: String?) {
        placeHolderTextView.text = hintMessage
        placeHolderTextView.contentDescription = hintMessage
        container.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        if (editText.text.isNullOrBlank() or editText.text.isNullOrEmpty()) {
            shouldShowPlaceholder(PlaceHolderVisibilityState.EmptyState)
        } else {
            shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
        }
        setHintOnFocusListener()
    }

    fun setUnifiedErrorText(unifiedErrorText: String?) {
        unifiedErrorTextView.text = unifiedErrorText
        unifiedErrorTextView.contentDescription = unifiedErrorText
    }

    /**
     * Lets the spoken error differ from the shown one. showError announces the content description
     * and falls back to the text only when the description is null.
     */
    fun setUnifiedErrorAndAccessibilityTexts(
        unifiedErrorText: String?,
        unifiedErrorAccessibilityText: String?
    ) {
        unifiedErrorTextView.text = unifiedErrorText
        unifiedErrorTextView.contentDescription = unifiedErrorAccessibilityText
    }

    /**
     * Hides the placeholder whatever the text or focus state, for callers that fill the field
     * without using setText.
     */
    fun updateState() {
        shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
    }

    fun setText(unifiedValue: String?) {
        if (unifiedValue.isNotNullOrEmpty()) {
            shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
            editText.setText(unifiedValue)
        }
    }

    /**
     * When true, the error row and icon are shown, the container is enabled, and a focused field
     * loses its selected state. When false, the row and icon are hidden and the container is
     * disabled. Only showing the error triggers an announcement.
     */
    fun showError(condition: Boolean) {
        if (editText.isFocused) {
            container.isSelected = !condition
        }
        container.isEnabled = condition
        unifiedErrorTextView.visibility = if (condition) VISIBLE else GONE
        unifiedErrorIcon.visibility =
            if (condition) VISIBLE else GONE
        if (condition) {
            announceForAccessibility(
                unifiedErrorTextView.contentDescription ?: unifiedErrorTextView.text
            )
        }
    }

    /**
     * Returns the raw text, including any slash dividers the date watcher added.
     */
    fun getUnifiedValue(): String {
        return editText.text.toString()
    }

    /**
     * Each call wraps the current text again, so calling it twice applies the marker twice.
     */
    fun setRequiredMarker() {
        val hint = placeHolderTextView.text
        placeHolderTextView.text = context.getString(R.string.required_formatting, hint)
    }

    fun setHintOnFocusListener() {
        // On focus gain the container is selected unless an error is visible, and an empty field
        // also hides the placeholder. On focus loss an empty field is deselected and shows the
        // placeholder again, and a disabled container (no error shown) is always deselected.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (editText.text.isNullOrBlank()) {
                    if (!isErrorVisible()) container.isSelected = true
                    shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
                } else if (!isErrorVisible()) {
                    container.isSelected = true
                }
            } else {
                if (editText.text.isNullOrBlank()) {
                    container.isSelected = false
                    shouldShowPlaceholder(PlaceHolderVisibilityState.EmptyState)
                }
                if (!container.isEnabled)
                    container.isSelected = false
            }
        }
    }

    private fun isErrorVisible(): Boolean = unifiedErrorTextView.visibility == VISIBLE

    private fun shouldShowPlaceholder(uiState: PlaceHolderVisibilityState) {
        placeHolderTextView.visibility = when (uiState) {
            PlaceHolderVisibilityState.EmptyState -> VISIBLE
            PlaceHolderVisibilityState.FocusedOrWithText -> GONE
        }
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
        when (inputType) {
            InputType.TYPE_CLASS_DATETIME,
            InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE -> {
                // The match is on the exact value, plain or with the date variation; other
                // variation flags fall to else. Each call adds another watcher.
                editText.addTextChangedListener(dateEntryWatcher)
            }
            InputType.TYPE_CLASS_PHONE -> {
                editText.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(Locale.US.country)
                )
            }
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE -> {
                val editTextParams = editText.layoutParams
                // -1 means no line count was set: use the fixed multi-line height
                if (lines == -1) {
                    editTextParams.height = resources.getDimension(com.dornerel.coreui.R.dimen.coreui_height_158)
                        .toInt()
                } else {
                    editTextParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    editText.setLines(lines)
                }
                when {
                    // setRawInputType reports plain text to the keyboard without the multi-line
                    // flag, so it can offer the Next action and not a new-line key, while the
                    // height and top gravity set here stay in place.
                    imeOption == EditorInfo.IME_ACTION_NEXT -> {
                        editText.imeOptions = imeOption
                        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                    }
                    imeOption != EditorInfo.IME_NULL -> editText.imeOptions = imeOption
                }
                editText.layoutParams = editTextParams
                editText.gravity = Gravity.TOP
            }
            else -> editText.imeOptions = imeOption
        }
    }

    /**
     * A length of -1 means no limit. Otherwise the existing filters are copied into an array one
     * slot larger and a LengthFilter goes into the last slot. Each call adds one more filter, and
     * the smallest limit wins.
     */
    fun setMaxLength(length: Int) {
        if (length != -1) {
            val filterArray = editText.filters
            val filters = arrayOfNulls<InputFilter>(filterArray.size + 1)
            System.arraycopy(filterArray, SOURCE_POSITION, filters, DESTINATION_POSITION, filterArray.size)
            filters[filterArray.size] = InputFilter.LengthFilter(length)
            editText.filters = filters
        }
    }

    fun enableEditText(enable: Boolean) {
        editText.isEnabled = enable
    }

    fun enableContainer(enable: Boolean) {
        container.isEnabled = enable
    }

    /**
     * Listens for edits on a date field and rewrites its text after each change. The rewrite calls
     * setText from inside the callback, which triggers this callback again. The edited flag makes
     * that nested call reset itself and return, so the watcher does not loop.
     */
    private val dateEntryWatcher = object : TextWatcher {
        var edited = false
        val dividerCharacter = "/"
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (edited) {
                edited = false
                return
            }
            // Works on a copy of the text cut to 10 characters. Every character that is neither a
            // digit nor the divider is removed, and replace removes all its occurrences at once.
            var working = editText
            val chars: CharSequence = working
            for (i in 0 until chars.length) {
                val c = chars[i]
                if (!Character.isDigit(c) && c.toString() != dividerCharacter) {
                    working = working.replace(c.toString(), "", false)
                }
            }
            // Month runs before Day because a divider added at length 2 is what lets the text
            // reach length 5. For example, typing "2" after "1" gives "12" with start 1 and before
            // 0, so the result is "12/". Typing "5" into "12/0" gives "12/05" with start 4, so the
            // result is "12/05/".
            working = manageDateDivider(working, DateEntryPosition.Month, start, before)
            working = manageDateDivider(working, DateEntryPosition.Day, start, before)
            // Clearing the field yields an empty string, which is not written back. Any other
            // result replaces the text and puts the cursor at the end, even if the result matches
            // the current text.
            if (working.isNotNullOrEmpty()) {
                edited = true
                this@DateUnifiedEditText.editText.setText(working)
                this@DateUnifiedEditText.editText.setSelection(this@DateUnifiedEditText.editText.text.length)
            }
        }

        override fun afterTextChanged(s: Editable) {}
        // Acts only when the text length equals the divider position. It appends the divider for
        // an insertion before that position. Otherwise it drops the last character. So deleting
        // the "/" from "12/" leaves "12" with start 2, which fails start < 2, and the result is
        // "1".
        private fun manageDateDivider(
            working: String,
            position: Int,
            start: Int,
            before: Int
        ): String {
            var workingPos = working
            if (workingPos.length == position) {
                if (before <= position && start < position) workingPos =
                    """$workingPos$dividerCharacter"""
                else {
                    workingPos =
                        workingPos.dropLast(1)
                }
            }
            return workingPos
        }

        // Current input, cut to the length of a full date
        private val editText: String
            get() = if (this@DateUnifiedEditText.editText.text.length >= 10) this@DateUnifiedEditText.editText.text.toString()
                .substring(0, 10) else this@DateUnifiedEditText.editText.text.toString()
    }

    /**
     * Text lengths at which a divider is inserted. They fit two digits, a divider, two digits, a
     * divider and four digits, which is the 10-character limit the watcher cuts to.
     */
    object DateEntryPosition {
        const val Month = 2
        const val Day = 5
    }

    private companion object {
        const val NO_MAX_LENGTH = -1
        /**
         * Offsets passed to System.arraycopy in setMaxLength. The old filters are copied from the
         * start of the source array to the start of the new one.
         */
        const val SOURCE_POSITION = 0
        const val DESTINATION_POSITION = 0
    }
}
