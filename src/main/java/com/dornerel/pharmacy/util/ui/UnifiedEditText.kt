/*
 * A compound text field that inflates its own layout into this vertical LinearLayout: an EditText,
 * a floating hint, a placeholder, error text with an icon, and an optional start icon. init reads
 * the XML attributes in a fixed order (hints, error text, IME options, input type, start icon, max
 * length, initial value) and then recycles the array. While the field is empty and unfocused the
 * placeholder shows and the floating hint is hidden; focus or text swaps them. The container's
 * selected state marks focus, and its enabled state follows the error state set by showError. The
 * input type can add extra behavior: multi-line sizing, phone-number formatting, or a date watcher
 * that inserts "/" dividers.
 */
package com.dornerel.pharmacy.util.ui

import android.content.Context
import android.content.res.TypedArray
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_DATETIME
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.PlaceHolderVisibilityState
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.Locale

class UnifiedEditText : LinearLayout {
    /**
     * Line count for multi-line input; NO_MAX_LENGTH (-1) means none is set, which selects the
     * fixed-height branch in setInputType.
     */
    private var lines = NO_MAX_LENGTH

    /**
     * IME action taken from XML; 0 means none was declared, and setInputType then leaves the
     * multi-line keyboard action alone.
     */
    private var imeOption = 0

    lateinit var floatingHint: TextView

    lateinit var editText: EditText

    private lateinit var container: LinearLayout

    private lateinit var placeHolderTextView: TextView

    private lateinit var unifiedErrorTextView: TextView

    private lateinit var unifiedErrorIcon: ImageView

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context, attributeSet)
    }

    fun init(context: Context, attributeSet: AttributeSet) {
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search its own children.
        val view = LayoutInflater.from(context).inflate(R.layout.unified_edit_text, this)
        orientation = VERTICAL
        editText = view.findViewById(R.id.unifiedEditText)
        floatingHint = view.findViewById(R.id.floatingHint)
        container = view.findViewById(R.id.container)
        unifiedErrorTextView = view.findViewById(R.id.errorTextView)
        placeHolderTextView = view.findViewById(R.id.placeholder)
        unifiedErrorIcon = view.findViewById(R.id.errorIcon)

        // Style defaults of 0 and 0 mean values come only from the XML attributes and the theme;
        // the array must be recycled, which happens at the end of init.
        val attributesArray = context.theme.obtainStyledAttributes(
            attributeSet,
            com.dornerel.pharmacy.R.styleable.UnifiedEditText,
            0,
            0,
        )
        // Hints go first so placeholder text and the focus listener exist before the initial value
        // is set below.
        attributesArray.addEditTextHints()

        if (attributesArray.hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedErrorText)) {
            val unifiedErrorTextViewText =
                attributesArray.getString(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedErrorText)
            setUnifiedErrorText(unifiedErrorTextViewText)
        }
        if (attributesArray.hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_imeOptions)) {
            imeOption =
                attributesArray.getInt(com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_imeOptions, 0)
            editText.imeOptions = imeOption
        }
        // Runs after imeOptions is read just above, so setInputType sees the declared imeOption
        // during inflation.
        if (attributesArray.hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_inputType)) {
            setInputType(
                attributesArray.getInt(
                    com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_inputType,
                    0,
                ),
            )
        }
        if (attributesArray.hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedDrawableStart)) {
            val drawable =
                attributesArray.getResourceId(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedDrawableStart, 0)
            setUpDrawableStart(drawable)
        }
        if (attributesArray.hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_maxLength)) {
            val maxLength =
                attributesArray.getInt(com.dornerel.pharmacy.R.styleable.UnifiedEditText_android_maxLength, 0)
            setMaxLength(maxLength)
        }

        val unifiedValue =
            attributesArray.getString(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedValue)
        // A missing or empty unifiedValue is a no-op in setText, so the hint state chosen above
        // stays.
        setText(unifiedValue)

        attributesArray.recycle()
    }

    /**
     * Picks one of three cases. With a hint and required, it gets hint text, a required marker and
     * a required-field content description. With only a hint, the hint becomes the content
     * description. With only required, the marker formats whatever the placeholder already holds
     * and no content description is set.
     */
    fun TypedArray.addEditTextHints() {
        val isRequiredField = hasValue(
            com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedFieldRequired
        ) && getBoolean(com.dornerel.pharmacy.R.styleable.UnifiedEditText_unifiedFieldRequired, false)
        val hintHasValue = hasValue(com.dornerel.pharmacy.R.styleable.UnifiedEditText_hint)
        when {
            // With a required field and a hint, the hint is applied first and the marker then
            // formats it.
            hintHasValue && isRequiredField -> {
                setHintText()
                setRequiredMarker()
                setRequiredContentDescription()
            }
            hintHasValue -> {
                setUnrequiredContentDescription(setHintText())
            }
            isRequiredField -> {
                setRequiredMarker()
            }
        }
    }

    /**
     * Applies the hint only when it is non-empty, but returns "" for a missing one so callers
     * always get a String.
     */
    fun TypedArray.setHintText(): String {
        val hint = getString(com.dornerel.pharmacy.R.styleable.UnifiedEditText_hint)
        if (hint.isNotNullOrEmpty()) {
            setHintText(hint)
        }
        return hint ?: ""
    }

    fun setUnrequiredContentDescription(hint: String) {
        editText.contentDescription = hint
        contentDescription = hint
    }

    fun TypedArray.setRequiredContentDescription() {
        val hint = getString(com.dornerel.pharmacy.R.styleable.UnifiedEditText_hint)
        // Formats the raw hint into the unified_required_field string, so screen readers hear the
        // required wording rather than the visual marker.
        val hintString = context.getString(com.dornerel.pharmacy.R.string.unified_required_field, hint)
        contentDescription = hintString
        editText.contentDescription = hintString
    }

    private fun setUpDrawableStart(drawable: Int) {
        // Start padding of padding_24 is applied to the text, hint and placeholder so all three
        // line up past the icon; the other three paddings are reset to 0.
        val imageView = rootView.findViewById<ImageView>(com.dornerel.pharmacy.R.id.startIcon)
        imageView.setImageResource(drawable)
        val padding = context.resources.getDimension(com.dornerel.pharmacy.R.dimen.padding_24).toInt()
        editText.setPaddingRelative(padding, 0, 0, 0)
        floatingHint.setPaddingRelative(padding, 0, 0, 0)
        placeHolderTextView.setPaddingRelative(padding, 0, 0, 0)
    }

    fun setHintText(hint: String?) {
        placeHolderTextView.text = hint
        placeHolderTextView.contentDescription = hint
        // The container itself is skipped by accessibility services, while its children stay
        // reachable.
        container.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        floatingHint.text = hint
        if (editText.text.isNullOrBlank()) {
            shouldShowPlaceholder(PlaceHolderVisibilityState.EmptyState)
            floatingHint.visibility = View.GONE
        } else {
            floatingHint.visibility = View.VISIBLE
            shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
        }
        // setOnFocusChangeListener replaces any earlier listener, so focus-driven hint behavior
        // exists only after this has run.
        setHintOnFocusListener()
    }

    fun setUnifiedErrorText(errorText: String?) {
        unifiedErrorTextView.text = errorText
        unifiedErrorTextView.contentDescription = errorText
    }

    /**
     * Lets the spoken error differ from the visible one; showError announces the content
     * description when it is set.
     */
    fun setUnifiedErrorAndAccessibilityTexts(errorText: String?, accessibilityText: String?) {
        unifiedErrorTextView.text = errorText
        unifiedErrorTextView.contentDescription = accessibilityText
    }

    /**
     * Shows the floating hint and hides the placeholder.
     */
    fun updateState() {
        floatingHint.visibility = View.VISIBLE
        shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
    }

    /**
     * Null or empty text is ignored rather than clearing the field. The hint state is switched
     * before the text lands, so it doesn't depend on focus.
     */
    fun setText(text: String?) {
        if (text.isNotNullOrEmpty()) {
            updateState()
            editText.setText(text)
        }
    }

    /**
     * While focused, an error removes the selection highlight, and clearing the error restores it.
     * The container's enabled flag is set to match the error state, which the focus listener reads
     * on blur.
     */
    fun showError(shouldShowError: Boolean) {
        if (editText.isFocused) {
            container.isSelected = !shouldShowError
        }
        container.isEnabled = shouldShowError
        unifiedErrorTextView.isVisible = shouldShowError
        unifiedErrorIcon.isVisible = shouldShowError
        if (shouldShowError) {
            announceForAccessibility(unifiedErrorTextView.contentDescription ?: unifiedErrorTextView.text)
        }
    }

    fun enableEditText(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    fun enableContainer(enabled: Boolean) {
        container.isEnabled = enabled
    }

    val unifiedValue: String
        get() = editText.text.toString()

    fun setRequiredMarker() {
        val placeholderText = placeHolderTextView.text
        placeHolderTextView.text = context.getString(
            com.dornerel.pharmacy.R.string.required_formatting,
            placeholderText,
        )

        floatingHint.text = context.getString(
            com.dornerel.pharmacy.R.string.required_formatting,
            placeholderText,
        )
    }

    /**
     * On focus the highlight is set unless an error shows, and an empty field swaps the
     * placeholder for the floating hint. On blur an empty field reverts to the placeholder. Any
     * field whose container is disabled, meaning no error is shown, also loses the highlight.
     */
    fun setHintOnFocusListener() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (editText.text.isNullOrBlank()) {
                    floatingHint.isVisible = true
                    if (!isErrorVisible()) {
                        container.isSelected = true
                    }
                    shouldShowPlaceholder(PlaceHolderVisibilityState.FocusedOrWithText)
                } else {
                    if (!isErrorVisible()) {
                        container.isSelected = true
                    }
                }
            } else {
                if (editText.text.isNullOrBlank()) {
                    floatingHint.isGone = true
                    container.isSelected = false
                    shouldShowPlaceholder(PlaceHolderVisibilityState.EmptyState)
                }
                if (!container.isEnabled) {
                    container.isSelected = false
                }
            }
        }
    }

    private fun isErrorVisible(): Boolean {
        return unifiedErrorTextView.isVisible
    }

    private fun shouldShowPlaceholder(placeHolderVisibilityState: PlaceHolderVisibilityState) {
        placeHolderTextView.visibility = when (placeHolderVisibilityState) {
            PlaceHolderVisibilityState.EmptyState -> View.VISIBLE
            PlaceHolderVisibilityState.FocusedOrWithText -> View.GONE
        }
    }

    /**
     * The plain value replaces the whole input type, so flags must be included by the caller; only
     * exact matches pick a branch below.
     */
    fun setInputType(inputType: Int) {
        editText.inputType = inputType
        when (inputType) {
            TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE -> {
                val useAutoSizeEditTextParams = editText.layoutParams
                if (lines == NO_MAX_LENGTH) {
                    // No line count set: use a fixed height
                    useAutoSizeEditTextParams.height =
                        resources.getDimension(com.dornerel.coreui.R.dimen.coreui_height_158).toInt()
                } else {
                    useAutoSizeEditTextParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    editText.setLines(lines)
                }

                if (imeOption == EditorInfo.IME_ACTION_NEXT) {
                    // Keeps the "Next" action on the keyboard instead of inserting a new line
                    editText.imeOptions = imeOption
                    editText.setRawInputType(TYPE_CLASS_TEXT)
                } else if (imeOption != 0) {
                    // Allow change keyboard key interaction
                    editText.imeOptions = imeOption
                }
                editText.layoutParams = useAutoSizeEditTextParams
                editText.gravity = Gravity.TOP
            }
            // Formats digits as a US phone number while typing. Each call adds another watcher,
            // and earlier ones stay attached.
            TYPE_CLASS_PHONE ->
                editText.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
            // Like the phone branch, each call attaches the same watcher again.
            TYPE_CLASS_DATETIME -> editText.addTextChangedListener(dateEntryWatcher)
            else -> editText.imeOptions = imeOption
        }
    }

    /**
     * Rewrites the text on every change: it keeps only digits and "/", caps the text at 10
     * characters, and adds or removes a divider when the length reaches 2 or 5.
     */
    private val dateEntryWatcher = object : TextWatcher {
        val dividerCharacter = "/"
        // Set just before the watcher's own setText so the nested callback that setText triggers
        // returns at once instead of looping.
        var edited = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (edited) {
                edited = false
                return
            }

            var truncatedText = truncatedText()
            var working = truncatedText

            truncatedText.forEach { c ->
                if (!c.isDigit() && c.toString() != dividerCharacter) {
                    working = working.replace(c.toString(), "")
                }
            }

            working = working.manageDateDivider(2, start, before)
            working = working.manageDateDivider(5, start, before)

            edited = true
            editText.setText(working)
            // The cursor moves to the end because the whole text was replaced.
            editText.setSelection(editText.text.length)
        }

        override fun afterTextChanged(s: Editable) {}

        // At the given length, typing forward appends the divider. For example, typing "2" after
        // "1" gives start 1 and before 0, so "12" becomes "12/". Deleting the "/" of "12/" gives
        // start 2 and before 1, so "12" fails start < 2 and drops to "1", removing the digit
        // before it too.
        private fun String.manageDateDivider(position: Int, start: Int, before: Int): String {
            return if (length == position) {
                if (before <= position && start < position) {
                    this.plus(dividerCharacter)
                } else {
                    dropLast(1)
                }
            } else {
                this
            }
        }

        // With both constants 0 this is substring(0, 10), so text of 10 or more characters keeps
        // its first 10.
        private fun truncatedText(): String {
            return if (editText.text.length >= 10) {
                editText.text.toString().substring(SOURCE_POSITION, DESTINATION_POSITION + 10)
            } else {
                editText.text.toString()
            }
        }
    }

    /**
     * The length filter is added to the existing filters rather than replacing them, so repeated
     * calls stack and the shortest limit wins; -1 leaves the filters unchanged.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != NO_MAX_LENGTH) {
            editText.filters = editText.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(maxLength))
            }.toTypedArray()
        }
    }

    private companion object {
        @Deprecated("Use of extension for stream")
        const val SOURCE_POSITION = 0

        @Deprecated("Use of extension for stream")
        const val DESTINATION_POSITION = 0

        @Deprecated("Enum or dimension value")
        const val NO_MAX_LENGTH = -1
    }
}
