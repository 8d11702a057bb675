/*
 * Builds a labelled text field from a data-bound layout whose look comes from three pieces of
 * state, editTextState, errorEnabled and editTextDisabled, which setBackgroundImage combines. All
 * setup happens in readAttributes from the XML attributes; with no AttributeSet nothing is
 * inflated, and every other member relies on the views bound there. Losing focus runs the
 * validator for the input type, which either calls setError to show up to two messages and install
 * an accessibility delegate that speaks the error, or calls clearErrorFields to undo all of that.
 * isFieldValid validates silently, while getIsValid only reports the last outcome.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaCoreUiPartnerEditTextViewBinding
import com.dornerel.coreui.util.CoreUIUtils
import unnamed.TextUtils

/**
 * Matches any run, including an empty one, of ASCII letters, hyphen, apostrophe, U+2019 right
 * single quotation mark, period and whitespace.
 */
const val NAME_CHAR_FIELD_REGEX = "^[a-zA-Z-'\u2019.\\s]*"

/**
 * Needs a leading letter, then allows one optional separator and repeated groups of letters or
 * spaces, each group optionally ending in one hyphen, apostrophe, U+2019 or period.
 */
const val NAME_FIELD_REGEX = "^[a-zA-Z]+[a-zA-Z-'.\u2019 ]?([a-zA-Z ]+(([-'\u2019.])?))+"

class UMAPartnerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var editTextLayout: ConstraintLayout

    lateinit var editTextView: TextInputEditText

    private lateinit var errorMessageTop: TextView

    private lateinit var errorMessageBottom: TextView

    private lateinit var hintLabel: TextView

    /**
     * Chosen by ordinal from the edit_type attribute; decides which validator runs.
     */
    private lateinit var type: InputTypeEnum

    /**
     * Together with errorEnabled and editTextDisabled this picks the background; it is null only
     * when no attributes were read.
     */
    private var editTextState: EDITTEXTSTATE? = null

    lateinit var textInputLayout: TextInputLayout

    /**
     * Receives the whole current text on every change; only one listener is kept.
     */
    private var textListener: (String) -> Unit = {}

    /**
     * Set by every setError call, silent ones included, and cleared only by clearErrorFields;
     * isFieldValid and getIsValid report its inverse.
     */
    private var errorEnabled: Boolean = false

    private var editTextDisabled: Boolean = false

    /**
     * Lets a focus loss on an empty field show the blank-field error only once the field has been
     * focused.
     */
    private var hasHadFocusAtLeastOnce: Boolean = false

    /**
     * Substituted into the name error strings; stays empty for non-name types.
     */
    var nameTypeString: String = ""

    /**
     * Ordinals map the partner_state attribute, 0 for DEFAULT through 3 for ERROR; any other value
     * makes the values() lookup throw.
     */
    enum class EDITTEXTSTATE {
        DEFAULT,
        FOCUSED,
        FILLED,
        ERROR
    }

    /**
     * Mapped from edit_type by ordinal, so 2 selects EMAIL_ADDRESS and 3 BIRTHDAY.
     */
    enum class InputTypeEnum {
        FIRST_NAME,
        LAST_NAME,
        EMAIL_ADDRESS,
        BIRTHDAY,
        PHONE_NUMBER
    }

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        if (attrs == null) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val dataBindingUtil = DataBindingUtil.inflate<UmaCoreUiPartnerEditTextViewBinding>(
            inflater, R.layout.uma_core_ui_partner_edit_text_view, this, true
        )

        editTextLayout = dataBindingUtil.umaPartnerEditTextLayout
        editTextView = dataBindingUtil.umaPartnerEditText
        errorMessageTop = dataBindingUtil.umaErrorMessage

        // Both error slots start hidden; setError looks at whether the top slot is empty to decide
        // where a new message goes.
        errorMessageTop.visibility = View.GONE

        errorMessageBottom = dataBindingUtil.umaErrorMessage2
        errorMessageBottom.visibility = View.GONE

        textInputLayout = dataBindingUtil.textInputLayout
        hintLabel = dataBindingUtil.hintLabel

        // A delegate with no error text, so the node speaks only the entered text.
        textInputLayout.setTextInputAccessibilityDelegate(
            CustomTextInputLayoutAccessibilityDelegate(
                textInputLayout,
                context
            )
        )

        editTextView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every change, including the setText below, which reaches only the default
            // no-op because no listener can be set before construction ends.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textListener(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        val a = context.obtainStyledAttributes(attrs, R.styleable.UMAPartnerEditText)
        // imeOptions falls back to TYPE_NULL (0); -1 marks an unset maxLength or maxLines, and
        // those are then not applied.
        val imeOptions =
            a.getInteger(R.styleable.UMAPartnerEditText_android_imeOptions, EditorInfo.TYPE_NULL)
        val maxLength = a.getInteger(R.styleable.UMAPartnerEditText_android_maxLength, -1)
        val maxLines = a.getInteger(R.styleable.UMAPartnerEditText_android_maxLines, -1)
        // android:enabled is inverted here: false in XML means the field is disabled.
        editTextDisabled = !a.getBoolean(R.styleable.UMAPartnerEditText_android_enabled, true)
        val enumState = a.getInt(R.styleable.UMAPartnerEditText_partner_state, 0)
        editTextState = EDITTEXTSTATE.values()[enumState]
        val editTextHint = a.getString(R.styleable.UMAPartnerEditText_android_hint)
        val editTextText = a.getString(R.styleable.UMAPartnerEditText_android_text)
        val typeEnum = a.getInt(R.styleable.UMAPartnerEditText_edit_type, 0)
        type = InputTypeEnum.values()[typeEnum]
        // Must run after the views are bound because the BIRTHDAY case changes editTextView; it
        // also fills nameTypeString before any validation.
        toggleType(type)

        editTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.uma_coreui_new_edit_text_text_color
            )
        )
        hintLabel.contentDescription = editTextHint
        textInputLayout.hint = editTextHint
        editTextView.setText(editTextText)
        if (editTextDisabled) {
            editTextView.isEnabled = false
        }
        editTextView.imeOptions = imeOptions

        if (maxLength != -1) {
            // Appends to the existing filters instead of replacing them; for example maxLength 20
            // adds LengthFilter(20).
            editTextView.filters = editTextView.filters + InputFilter.LengthFilter(maxLength)
        }

        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }

        editTextView.inputType = a.getInteger(
            R.styleable.UMAPartnerEditText_android_inputType,
            android.text.InputType.TYPE_CLASS_TEXT
        )

        // The first background comes from the attribute state; FILLED or ERROR, with no error and
        // not disabled, keep the layout's own background.
        setBackgroundImage()

        editTextView.tag = editTextView.id

        // Gaining focus only changes state and background; losing it validates the entry, whether
        // the user moves on or presses back (see dispatchKeyEventPreIme).
        editTextView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hasHadFocusAtLeastOnce = true
                editTextState = EDITTEXTSTATE.FOCUSED
                setBackgroundImage()

            } else {
                // Old messages are cleared first so the validator starts from a blank error state;
                // its result then sets the background through setError or clearErrorFields.
                // BIRTHDAY runs no validator.
                if (editTextView.text.toString().isNotEmpty()) {
                    editTextState = EDITTEXTSTATE.FILLED
                    clearErrorFields()
                    when (type) {
                        InputTypeEnum.FIRST_NAME,
                        InputTypeEnum.LAST_NAME -> {
                            validateName(showError = true)
                        }
                        InputTypeEnum.EMAIL_ADDRESS -> validateEmail(showError = true)
                        InputTypeEnum.PHONE_NUMBER -> validatePhoneNum(showError = true)
                        else -> {}
                    }
                    CoreUIUtils.hideKeyboard(context, this)
                } else {
                    if (this.errorEnabled && editTextView.text.toString().isNotEmpty()) {
                        editTextState = EDITTEXTSTATE.ERROR
                        clearErrorFields()
                        when (type) {
                            InputTypeEnum.FIRST_NAME,
                            InputTypeEnum.LAST_NAME -> validateName(showError = true)
                            InputTypeEnum.EMAIL_ADDRESS -> validateEmail(showError = true)
                            InputTypeEnum.PHONE_NUMBER -> validatePhoneNum(showError = true)
                            else -> {}
                        }
                        setBackgroundImage()
                    } else {
                        // A field focused earlier gets its blank-field error here, and
                        // setBackgroundImage runs after validation, so an error ends with the
                        // error_new drawable, not the one setError applied.
                        editTextState = EDITTEXTSTATE.DEFAULT
                        if (hasHadFocusAtLeastOnce) {
                            clearErrorFields()
                            when (type) {
                                InputTypeEnum.FIRST_NAME,
                                InputTypeEnum.LAST_NAME -> validateName(showError = true)
                                InputTypeEnum.EMAIL_ADDRESS -> validateEmail(showError = true)
                                InputTypeEnum.PHONE_NUMBER -> validatePhoneNum(showError = true)
                                else -> {}
                            }
                        }
                        setBackgroundImage()
                        CoreUIUtils.hideKeyboard(context, this)

                    }
                }
            }
        }
        a.recycle()
    }

    /**
     * Priority is error, then disabled, then state; the FILLED and ERROR states without an error
     * leave the background unchanged.
     */
    private fun setBackgroundImage() {
        if (errorEnabled) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_new_bg)
        } else {
            if (editTextDisabled) {
                editTextView.setBackgroundResource(R.drawable.uma_bg_disabled_edittextview)
            } else {
                if (editTextState == EDITTEXTSTATE.FOCUSED) {
                    editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_focused_bg)
                } else if (editTextState == EDITTEXTSTATE.DEFAULT) {
                    editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
                }
            }
        }
    }

    /**
     * Only name types set nameTypeString; BIRTHDAY stops the field taking focus by touch, and
     * other types do nothing.
     */
    private fun toggleType(inputType: InputTypeEnum) {
        when (inputType) {
            InputTypeEnum.FIRST_NAME -> nameTypeString = context.getString(R.string.first)
            InputTypeEnum.LAST_NAME -> nameTypeString = context.getString(R.string.last)
            InputTypeEnum.BIRTHDAY -> editTextView.isFocusableInTouchMode = false
            else -> {

            }
        }

    }

    /**
     * With showError false only the flag is set, with no message, background or delegate change,
     * and isFieldValid relies on that. Otherwise the first message fills the top slot and is
     * announced; a different later message fills the bottom slot, a repeat of the top text is
     * ignored, and a third distinct message replaces the bottom one without being announced.
     */
    fun setError(errorText: String, showError: Boolean = true) {
        if (!showError) {
            errorEnabled = true
            return
        } else {
            if (errorMessageTop.text.isEmpty()) {
                errorMessageTop.text = errorText
                errorMessageTop.visibility = View.VISIBLE
                readErrorOnAccessibilityEnabled(errorText)
            } else {
                if (errorMessageTop.text != errorText) {
                    errorMessageBottom.text = errorText
                    errorMessageBottom.visibility = View.VISIBLE
                }
            }
        }
        // The delegate carries only the latest error text, so a second message replaces the first
        // in what the node speaks.
        textInputLayout.setTextInputAccessibilityDelegate(
            CustomTextInputLayoutAccessibilityDelegate(
                textInputLayout, context, errorText
            )
        )
        errorEnabled = true
        editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
    }

    /**
     * Undoes setError completely; a disabled field keeps its disabled background.
     */
    private fun clearErrorFields() {
        errorEnabled = false
        errorMessageTop.visibility = View.GONE
        errorMessageBottom.visibility = View.GONE
        errorMessageTop.text = ""
        errorMessageBottom.text = ""
        if (!editTextDisabled) {
            editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
        }
        textInputLayout.setTextInputAccessibilityDelegate(
            CustomTextInputLayoutAccessibilityDelegate(
                textInputLayout,
                context
            )
        )
    }

    /**
     * Empty text gives the blank error, a name one character long after trimming gives the length
     * error, and anything longer must match the full pattern.
     */
    private fun validateName(showError: Boolean = true) {
        if (editTextView.text?.isEmpty() == true) {
            val errorString =
                String.format(context.getString(R.string.blank_name_error), nameTypeString)
            setError(errorString, showError)
        } else {
            // A single-character name is always too short; an invalid character adds a second error
            if (editTextView.text?.trim()?.length == 1) {
                // Example: "J" matches and gets only the length error, while "7" fails and gets
                // the length error in the top slot plus the character error in the bottom slot.
                val isMatch = Regex("^[a-zA-Z-'’.\\s]*").matches(
                    editTextView.text.toString()
                )
                if (isMatch) {
                    val errorString =
                        String.format(context.getString(R.string.length_name_error), nameTypeString)
                    setError(errorString, showError)
                } else {
                    val errorString =
                        String.format(context.getString(R.string.length_name_error), nameTypeString)
                    setError(errorString, showError)
                    val lastErrorString = String.format(
                        context.getString(R.string.bad_regex_name_error),
                        nameTypeString
                    )
                    setError(lastErrorString, showError)
                }
            } else {
                // A letter, then one or more letters or spaces each optionally preceded by one
                // hyphen, apostrophe, U+2019 or period, then one optional trailing separator.
                // "O'Neil" and "Mary-Ann" match; "Mary--Ann" fails because two separators sit side
                // by side.
                val isMatch = Regex("^[a-zA-Z](?:[-'’.]?[a-zA-Z ])+[-'’.]?").matches(
                    editTextView.text.toString()
                )
                if (!isMatch) {
                    val errorString = String.format(
                        context.getString(R.string.name_apos_peri_hypen_error),
                        nameTypeString
                    )
                    setError(errorString, showError)
                } else {
                    // A valid name also hides messages left by an earlier failure, even during a
                    // silent check.
                    clearErrorFields()
                }
            }
        }
    }

    /**
     * Emptiness is checked first, TextUtils.isValidEmail then decides the format, and a pass
     * clears all error state.
     */
    fun validateEmail(showError: Boolean = true) {
        if (editTextView.text?.isEmpty() == true) {
            setError(context.getString(R.string.empty_email_error), showError)
        } else {
            if (!TextUtils.isValidEmail(editTextView.text.toString())) {
                setError(context.getString(R.string.invalid_email_format), showError)
            } else {
                clearErrorFields()
            }
        }
    }

    /**
     * Same flow as validateEmail, with the phone checker and phone messages.
     */
    fun validatePhoneNum(showError: Boolean = true) {
        if (editTextView.text?.isEmpty() == true) {
            setError(context.getString(R.string.empty_phoneNum_error), showError)
        } else {
            if (!TextUtils.isValidUSphoneNum(editTextView.text.toString())) {
                setError(context.getString(R.string.invalid_phoneNum_format), showError)
            } else {
                clearErrorFields()
            }
        }
    }

    /**
     * Builds an announcement event only when CoreUIUtils reports accessibility enabled; API 30 and
     * above use the constructor because obtain() is deprecated there.
     */
    private fun readErrorOnAccessibilityEnabled(errorText: String) {
        if (CoreUIUtils.isAccessibilityEnabled(context)) {
            val accessibilityEvent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AccessibilityEvent()
                } else {
                    @Suppress("DEPRECATION")
                    AccessibilityEvent.obtain()
                }
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(errorText)
            val accessibilityManager =
                context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    /**
     * When the back key is released, before the keyboard consumes it, focus is cleared from the
     * focused child, which runs the focus-loss validation; the event still goes to super so the
     * keyboard reacts too.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                this.clearFocus()
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Empty text returns false without touching error state, and BIRTHDAY always returns false.
     * Other types validate silently: a failure sets errorEnabled without showing anything, but a
     * pass runs clearErrorFields and hides any visible messages.
     */
    fun isFieldValid(): Boolean {
        if (editTextView.text?.isEmpty() == true) {
            return false
        } else {
            when (type) {
                InputTypeEnum.FIRST_NAME,
                InputTypeEnum.LAST_NAME -> {
                    validateName(showError = false)
                    return !errorEnabled
                }
                InputTypeEnum.EMAIL_ADDRESS -> {
                    validateEmail(showError = false)
                    return !errorEnabled
                }
                InputTypeEnum.PHONE_NUMBER -> {
                    validatePhoneNum(showError = false)
                    return !errorEnabled
                }
                else -> {
                    return false
                }
            }
        }
    }

    /**
     * true disables the input and shows the disabled background unless an error is showing; false
     * clears the flag and recomputes the background but leaves isEnabled as it was.
     */
    fun setBackgroundDisable(disabledBackground: Boolean) {
        editTextDisabled = disabledBackground
        if (editTextDisabled) {
            editTextView.isEnabled = false
        }
        setBackgroundImage()
    }

    /**
     * Reflects the most recent setError or clearErrorFields call, not the current text.
     */
    fun getIsValid(): Boolean {
        return !errorEnabled
    }

    /**
     * Rebuilt on every setError and clearErrorFields call; an empty errorText means there is no
     * error.
     */
    private class CustomTextInputLayoutAccessibilityDelegate(
        textInputLayout: TextInputLayout,
        private val context: Context,
        private val errorText: String = ""
    ) :
        TextInputLayout.AccessibilityDelegate(textInputLayout) {
        private val layout: TextInputLayout = textInputLayout

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            val text = layout.editText?.text
            // Four cases: text with an error speaks the text and puts the error in the hint; text
            // alone blanks the hint; an error alone becomes the node text; with neither, both are
            // blanked.
            if (!text.isNullOrEmpty()) {
                if (errorText.isNotEmpty()) {
                    info.text = text
                    info.hintText = String.format(
                        context.getString(R.string.with_error_for_field),
                        errorText
                    )
                } else {
                    info.text = text
                    info.hintText = ""
                }
            } else if (errorText.isNotEmpty()) {
                info.text = String.format(context.getString(R.string.error_for_field), errorText)
            } else {
                info.text = ""
                info.hintText = ""
            }
        }
    }

    fun textChangeListener(textListener: (String) -> Unit) {
        this.textListener = textListener
    }
}
