/*
 * Builds a form text field that inflates a layout holding two TextInputLayouts, one wrapping a
 * plain edit text and one wrapping an autocomplete view, and shows only one of them, picked by
 * shouldShowAutoCompleteTextView. XML attributes are read once in the constructor and passed to
 * setters, and most of those setters branch on that flag when they are called. Background, helper
 * text and end icon follow shared state held in editTextState, errorEnabled, showError,
 * infoLabelEnabled and errorMessage. Focus changes on either field reach
 * updateUMAExtEdittextBorder, which picks REST or ACTIVE and redraws the background through
 * setBackgroundImage. update() reconciles error or info display, the progress bar and the clear
 * icon, so setters that only store a value, such as setErrorTextView and setProgressBarEnabled,
 * show nothing until update() runs again.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.util.CoreUIUtils
import java.util.Locale

class UMAExtEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : UMABaseEditText(context, attrs, defStyleAttr) {

    /**
     * Wraps editTextView; it is visible only while shouldShowAutoCompleteTextView is false.
     */
    private lateinit var textInputLayout: TextInputLayout
    /**
     * Wraps autoCompleteTextView; setAutoCompleteTextView makes this one visible and hides
     * textInputLayout.
     */
    private lateinit var autoCompleteTextInputLayout: TextInputLayout

    /**
     * Stays null if no attributes are read; setBackgroundImage then draws nothing unless
     * errorEnabled is set.
     */
    private var editTextState: EDITTEXTSTATE? = null

    private lateinit var progressBar: ProgressBar
    /**
     * Read only by update(), so a change through setProgressBarEnabled appears on the next update
     * call.
     */
    private var showProgressBar: Boolean = false

    private lateinit var helperTextView: AppCompatTextView
    /**
     * When true, the message in errorMessage appears as neutral info text: setErrorText clears
     * errorEnabled instead of setting it, and no clear icon is shown.
     */
    private var infoLabelEnabled = false
    /**
     * Used only by setIsEditable, and only for the plain field, to switch to the DISABLED
     * background.
     */
    private var showDisabledBackground = false
    /**
     * False while the constructor runs, because this initializer comes before the init block, so
     * every attribute applied in readAttributes goes to the plain field and its layout.
     */
    private var shouldShowAutoCompleteTextView = false

    /**
     * Once setCustomEndDrawable sets this, setRightDrawable returns at once, so update() no longer
     * replaces or removes the custom end icon; nothing in this class sets it back to false.
     */
    private var isCustomEndIcon = false
    /**
     * Picks which error branch update() takes; the true branch also sends a focus event and makes
     * the helper text a polite live region after a delay.
     */
    private var errorAccessibilityHandled = false
    /**
     * When null, setErrorText uses core_ui_ic_alert as the helper text's left icon.
     */
    private var umaHelperTextLeftDrawable: Drawable? = null

    /**
     * Receives editor actions from both fields and focus changes from updateUMAExtEdittextBorder.
     */
    private var umaEventListener: UmaEditTextEventChangeListener? = null

    /**
     * Only stored here; the listener itself is installed on the field by the setter that receives
     * it.
     */
    private var focusListener: OnFocusChangeListener? = null

    init {
        readAttributes(context, attrs)
    }

    /**
     * Called once from init. It inflates uma_text_input_layout into this view, so each call adds
     * the children again. With null attrs nothing is inflated, no view field is assigned, and null
     * is returned.
     */
    @Suppress("DEPRECATION")
    fun readAttributes(context: Context, attrs: AttributeSet?): Unit? {
        return attrs?.let {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.uma_text_input_layout, this)

            textInputLayout = inflate.findViewById(R.id.umaNewTextInputLayout)
            autoCompleteTextInputLayout = inflate.findViewById(R.id.umaNewTextInputLayoutAutoComplete)
            editTextView = inflate.findViewById(R.id.umaNewEditText)
            autoCompleteTextView = inflate.findViewById(R.id.umaNewAutoCompleteTextView)
            helperTextView = inflate.findViewById(R.id.helperTextView)
            progressBar = inflate.findViewById(R.id.progress_bar)

            // Every value below comes from this TypedArray, which is recycled at the end of the
            // block; reads after recycle would fail.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMAEditText)
            val imeOptions = typedArray.getInteger(R.styleable.UMAEditText_android_imeOptions,
                EditorInfo.IME_NULL)
            val maxLength = typedArray.getInteger(R.styleable.UMAEditText_android_maxLength, -1)
            val maxLines = typedArray.getInteger(R.styleable.UMAEditText_android_maxLines, -1)
            val minLines = typedArray.getInteger(R.styleable.UMAEditText_android_minLines, -1)
            val fontName = typedArray.getInteger(R.styleable.UMAEditText_fontName, Typeface.NORMAL)
            // The state attribute is used as an index into the enum: 0 gives REST, 1 ACTIVE, 2
            // DISABLED. Any other value throws ArrayIndexOutOfBoundsException.
            editTextState = EDITTEXTSTATE.values()[typedArray
                .getInt(R.styleable.UMAEditText_state, 0)]
            val hint = typedArray.getString(R.styleable.UMAEditText_uma_hint)
            val data = typedArray.getString(R.styleable.UMAEditText_android_text)
            // -1 means no cursor position; setEditTextSelection skips it.
            val cursorSelection = typedArray
                .getInteger(R.styleable.UMAEditText_uma_cursor_selection, -1)
            val requestFocusEnabled = typedArray.getBoolean(
                R.styleable.UMAEditText_umaRequestFocusEnabled,
                false
            )
            val umaEditTextHint = typedArray.getString(R.styleable.UMAEditText_umaEditTextHint)
            showProgressBar =
                typedArray.getBoolean(R.styleable.UMAEditText_umaShowProgressBar, false)
            val isEditable = typedArray.getBoolean(R.styleable.UMAEditText_umaEditable, true)
            showDisabledBackground = typedArray.getBoolean(R.styleable.UMAEditText_umaShowDisabledBackground, false)
            val leftDrawableIcon =
                typedArray.getDrawable(R.styleable.UMAEditText_umaDrawableLeftIcon)
            val rightDrawableIcon =
                typedArray.getDrawable(R.styleable.UMAEditText_umaDrawableRightIcon)
            val isLeftIconEnabled =
                typedArray.getBoolean(R.styleable.UMAEditText_umaLeftIconEnable, false)
            val isRightIconEnabled =
                typedArray.getBoolean(R.styleable.UMAEditText_umaRightIconEnable, false)
            umaHelperTextLeftDrawable =
                typedArray.getDrawable(R.styleable.UMAEditText_umaHelperTextLeftDrawable)

            errorMessage = typedArray.getString(R.styleable.UMAEditText_umaErrorMessage)
            showError = typedArray.getBoolean(R.styleable.UMAEditText_umaShowError, false)
            infoLabelEnabled = typedArray.getBoolean(R.styleable.UMAEditText_umaInfoEnabled, false)
            val counterEnabled =
                typedArray.getBoolean(R.styleable.UMAEditText_umaCounterEnabled, false)
            val counterMaxLength =
                typedArray.getInteger(R.styleable.UMAEditText_umaCounterMaxLength, 0)
            val textAlignment =
                typedArray.getInteger(R.styleable.UMAEditText_textAlignment, View.TEXT_ALIGNMENT_GRAVITY)

            // Default for all four inner padding attributes when they are absent.
            val zero = getDimension(R.dimen.uma_no_padding)
            val paddingLeft = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_paddingLeft, zero
            )
            val paddingRight = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_paddingRight, zero
            )
            val paddingTop = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_paddingTop, zero
            )
            val paddingBottom = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_paddingBottom, zero
            )

            // The margin attributes are applied below as padding of this whole view, not as layout
            // margins.
            val marginNone = getDimension(R.dimen.uma_no_padding)
            val leftMargin = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_marginLeft, marginNone)
            val rightMargin = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_marginRight, marginNone)
            val topMargin = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_marginTop, marginNone)
            val bottomMargin = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_marginBottom,marginNone
            )

            // Top margin of the active TextInputLayout, uma_core_ui_margin_8 when absent.
            val typedValue = typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_marginTopParent, getDimension(R.dimen.uma_core_ui_margin_8)
            )

            // Defaults to 0 here, so a layout without inputType first gets 0. Lines after
            // setIsEditable then set TYPE_CLASS_TEXT on both fields.
            val inputTypeU = typedArray.getInt(R.styleable.UMAEditText_android_inputType, 0)
            val isErrorHandled = typedArray.getBoolean(R.styleable.UMAEditText_umaErrorHandled, false)

            // Set before anything can call update(), so the first error display already uses the
            // right accessibility branch.
            setErrorAccessibilityHandled(isErrorHandled)
            setTextInputType(inputTypeU)
            setPadding(leftMargin, topMargin, rightMargin, bottomMargin)
            setLayoutTopMargin(typedValue)
            setTextInputLayoutPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // Because the flag is still false here, dataAlignment runs. For example, the default
            // TEXT_ALIGNMENT_GRAVITY, which is 1, falls to the else branch and gives
            // Gravity.START.
            if(shouldShowAutoCompleteTextView) dataAlignmentAutoCompleteTextView(textAlignment) else dataAlignment(textAlignment)
            // Runs before setHelperText, so the state background is drawn first. An error message
            // from XML then replaces it with the error background.
            setBackgroundImage()
            setEditTextHint(hint)
            setInputEditTextHint(umaEditTextHint)
            // Text is set before setEditTextSelection so the cursor index is measured against it.
            // With no text, any index above 0 would make setSelection throw.
            setEditTextData(data)
            setIMEOptions(imeOptions)
            setMaxLength(maxLength)
            setEditTextMaxLines(maxLines)
            setEditTextSelection(cursorSelection)
            setLeftDrawable(leftDrawableIcon, isLeftIconEnabled)
            setRightDrawable(rightDrawableIcon, isRightIconEnabled)
            // Shows umaErrorMessage whenever it is present, even if umaShowError is false, because
            // setErrorText does not look at showError.
            setHelperText()
            if(shouldShowAutoCompleteTextView) setRequestFocusAutoCompleteTextView(requestFocusEnabled) else setRequestFocus(requestFocusEnabled)
            // minLines is applied only inside the counter branch. For example, counter disabled
            // with minLines 3 leaves the line count unchanged.
            setCounterValue(counterEnabled, counterMaxLength, minLines)
            // Comes after setBackgroundImage so that, with umaShowDisabledBackground, the DISABLED
            // background replaces the state background drawn earlier.
            setIsEditable(isEditable)
            // Both fields receive the input type regardless of the flag, with TYPE_CLASS_TEXT when
            // the attribute is absent. This overrides the 0 given to setTextInputType.
            editTextView.setInputType(typedArray.getInteger(R.styleable.UMAEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT))
            autoCompleteTextView.setInputType(typedArray.getInteger(R.styleable.UMAEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT))
            editTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color))
            // The fontName value is passed as a typeface style, Typeface.NORMAL by default.
            editTextView.setTypeface(editTextView.typeface, fontName)
            editTextView.tag = editTextView.id
            // setOnFocusChangeListener replaces this listener on editTextView, and
            // setOnFocusChangeListenerAutoComplete replaces the one on autoCompleteTextView. After
            // that, focus no longer redraws the border unless the caller calls
            // updateUMAExtEdittextBorder.
            editTextView.setOnFocusChangeListener { _, hasFocus ->
                updateUMAExtEdittextBorder(hasFocus)
            }
            autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color))
            autoCompleteTextView.setTypeface(autoCompleteTextView.typeface, fontName)
            autoCompleteTextView.tag = autoCompleteTextView.id
            autoCompleteTextView.setOnFocusChangeListener { _, hasFocus ->
                updateUMAExtEdittextBorder(hasFocus)
            }

            // Returning false leaves the action unconsumed, so the field's default IME handling
            // still runs after the listener is told. A call to setOnEditorActionListener replaces
            // this lambda on the active field.
            editTextView.setOnEditorActionListener{v, actionId, event ->
                umaEventListener?.onEditorActionListener(v, actionId, event)
                false
            }

            autoCompleteTextView.setOnEditorActionListener{v, actionId, event ->
                umaEventListener?.onEditorActionListener(v, actionId, event)
                false
            }

            typedArray.recycle()
        }
    }

    private fun setValueColor() {
        editTextView.setTextColor(
            if (editTextState == EDITTEXTSTATE.REST) ContextCompat.getColor(context, R.color.colorSecondaryVariant)
            else ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color)
        )
    }

    /**
     * Applies the inner padding attributes to whichever layout is active at call time.
     */
    private fun setTextInputLayoutPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        if (shouldShowAutoCompleteTextView) {
            autoCompleteTextInputLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            textInputLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Counter limit and minimum lines go to the active field only when counterEnabled is true.
     * setLines also fixes the height to that many lines before minLines is set.
     */
    private fun setCounterValue(counterEnabled: Boolean, counterMaxLength: Int, minLines: Int) {
        if (counterEnabled) {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.isCounterEnabled = true
                autoCompleteTextInputLayout.counterMaxLength = counterMaxLength
                if (minLines != -1) {
                    autoCompleteTextView.setLines(minLines)
                    autoCompleteTextView.minLines = minLines
                }
            } else {
                textInputLayout.isCounterEnabled = true
                textInputLayout.counterMaxLength = counterMaxLength
                if (minLines != -1) {
                    editTextView.setLines(minLines)
                    editTextView.minLines = minLines
                }
            }
        }
    }

    /**
     * Needs both the enable flag and a non-null drawable; otherwise the start icon is left
     * unchanged.
     */
    private fun setLeftDrawable(drawableLeftIcon: Drawable?, isEnabled: Boolean) {
        if (isEnabled && drawableLeftIcon != null) {
            if (shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.startIconDrawable = drawableLeftIcon else textInputLayout.startIconDrawable = drawableLeftIcon
        }
    }

    @Suppress("DEPRECATION")
    private fun setRightDrawable(drawableRightIcon: Drawable?, isEnabled: Boolean, clearText: Boolean = false) {
        if(isCustomEndIcon) return
        if (isEnabled) {
            if (drawableRightIcon != null) {
                if (shouldShowAutoCompleteTextView) {
                    autoCompleteTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                    autoCompleteTextInputLayout.endIconDrawable = drawableRightIcon
                    setTextInputLayoutEndIconClickListener(clearText, autoCompleteTextInputLayout)
                    autoCompleteTextInputLayout.isEndIconCheckable = false
                    // The description is the remove string, a space and the layout's current hint.
                    // A hint set later does not update it.
                    autoCompleteTextInputLayout.endIconContentDescription = context
                        .getString(R.string.coreui_stepper_view_remove)+ " " + autoCompleteTextInputLayout.hint
                } else {
                    textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    textInputLayout.endIconDrawable = drawableRightIcon
                    setTextInputLayoutEndIconClickListener(clearText, textInputLayout)
                    textInputLayout.isEndIconCheckable = false
                    textInputLayout.endIconContentDescription = context
                        .getString(R.string.coreui_stepper_view_remove)+ " " + textInputLayout.hint
                }
            }
        } else {
            if (shouldShowAutoCompleteTextView) {
                autoCompleteTextInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            } else {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
    }

    /**
     * On tap, a non-empty field is cleared first. A tap on an already empty field hides the error
     * through showError and update(). So clearing an errored field takes two taps.
     */
    private fun setTextInputLayoutEndIconClickListener(clearText: Boolean, targetLayout: TextInputLayout) {
        if (clearText) {
            targetLayout.setEndIconOnClickListener {
                if(shouldShowAutoCompleteTextView) {
                    // The !! assumes the field always has an Editable, which an EditText normally
                    // provides.
                    if(autoCompleteTextView.text!!.isEmpty()) {
                        showError = false
                        update()
                        autoCompleteTextView.setSelection(0)
                    } else {
                        clearText()
                    }
                }
                else{
                    if(editTextView.text!!.isEmpty()) {
                        showError = false
                        update()
                        editTextView.setSelection(0)
                    } else {
                        clearText()
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun setCustomEndDrawable(
            endIconDrawable: Drawable?,
            @ColorInt endIconDrawableTint: Int? = null,
            drawableContentDescription: String? = null,
            clickListener: OnClickListener? = null,
    ) {
        isCustomEndIcon = true
        val activeTextInputLayout = if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout else textInputLayout
        activeTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        activeTextInputLayout.endIconDrawable = endIconDrawable
        activeTextInputLayout.endIconContentDescription = drawableContentDescription
        endIconDrawableTint?.let {
            activeTextInputLayout.setEndIconTintList(ColorStateList.valueOf(it))
        }
        activeTextInputLayout.setEndIconOnClickListener(clickListener)
    }

    /**
     * Used for the plain field; setRequestFocusAutoCompleteTextView covers the autocomplete field.
     */
    fun setRequestFocus(requestFocusEnabled: Boolean) {
        if (requestFocusEnabled) editTextView.requestFocus()
    }

    fun setRequestFocusAutoCompleteTextView(requestFocusEnabled: Boolean) {
        if (requestFocusEnabled) autoCompleteTextView.requestFocus()
    }

    /**
     * Does nothing when errorMessage is null; otherwise it styles the message as an error or as
     * info, depending on infoLabelEnabled.
     */
    fun setHelperText() {
        errorMessage?.let {
            setErrorText(it)
        }
    }

    /**
     * Requires the active layout's params to be ConstraintLayout.LayoutParams, which holds when
     * its parent in uma_text_input_layout is a ConstraintLayout; otherwise the cast throws. Start
     * and end margins are kept and the bottom margin becomes 0.
     */
    fun setLayoutTopMargin(topMargin: Int) {
        val activeTextInputLayout = if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout else textInputLayout
        val linearLayoutTextInput =
            activeTextInputLayout.layoutParams as ConstraintLayout.LayoutParams
        val paddingLeft = linearLayoutTextInput.marginStart
        val paddingRight = linearLayoutTextInput.marginEnd
        linearLayoutTextInput.setMargins(paddingLeft,
            topMargin,
            paddingRight,
            0)
        val paddingTop = activeTextInputLayout.top
    }

    /**
     * Call this before other setters: each of them picks its target from the flag at call time,
     * and attributes already applied to the plain field are not copied over.
     */
    fun setAutoCompleteTextView(flag: Boolean) {
        shouldShowAutoCompleteTextView = flag
        if(flag) {
            textInputLayout.visibility = GONE
            editTextView.visibility = GONE
            autoCompleteTextInputLayout.visibility = VISIBLE
            autoCompleteTextView.visibility = VISIBLE
        } else {
            textInputLayout.visibility = VISIBLE
            editTextView.visibility = VISIBLE
            autoCompleteTextInputLayout.visibility = GONE
            autoCompleteTextView.visibility = GONE
        }
    }

    /**
     * A null text leaves the field as it is. The cursor moves to the end only in autocomplete
     * mode, because setCursorPositionForAutoComplete checks the flag.
     */
    fun setAutoCompleteTextViewValue(text: String?) {
        if(text != null) {
            val value = Editable.Factory.getInstance().newEditable(text)
            autoCompleteTextView.text = value
            setCursorPositionForAutoComplete(value.length)
        }
    }

    /**
     * errorEnabled takes priority over the state. Text colour changes only for the plain field,
     * with uma_neutral_d2_2 for DISABLED.
     */
    private fun setBackgroundImage() {
        if (errorEnabled) {
            if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg) else textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
        } else {
            if (editTextState == EDITTEXTSTATE.REST) {
                if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg) else {
                    textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_default_bg)
                    editTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color))
                }
            } else if (editTextState == EDITTEXTSTATE.ACTIVE) {
                if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_blue_bg) else {
                    textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_blue_bg)
                    editTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_new_edit_text_text_color))
                }
            } else if (editTextState == EDITTEXTSTATE.DISABLED) {
                if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_disabled_bg) else {
                    textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_disabled_bg)
                    editTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_neutral_d2_2))
                }
            }
        }
    }

    /**
     * helperTextView visibility is first tied to showError, but setErrorText with a non-null
     * message makes it visible again. With infoLabelEnabled, the message therefore shows as a
     * neutral info line even without an error.
     */
    override fun update() {
        // Progress bar and helper visibility are reset first on every call; the branches below
        // then adjust them.
        progressBar.visibility = if(showProgressBar) VISIBLE else GONE
        helperTextView.visibility = if(showError) VISIBLE else GONE
        // In this branch the helper text is excluded from accessibility, so its message is not
        // read on its own.
        if(showError && !errorAccessibilityHandled) {
            setRightDrawableAccordingToInfoLable()
            setErrorText(errorMessage)
            helperTextView.contentDescription = context.getString(R.string.error) + " " + helperTextView.text
            helperTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        else if(showError && errorAccessibilityHandled) {
            setRightDrawableAccordingToInfoLable()
            setErrorText(errorMessage)
            helperTextView.contentDescription = context.getString(R.string.error) + " " + helperTextView.text
            editTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // After 500 ms the helper text becomes readable and a polite live region, so screen
            // readers announce it after the focus event sent just before.
            editTextView.postDelayed({
                helperTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                helperTextView.accessibilityLiveRegion = ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE
            }, 500)
        }
        else {
            // Info mode: the message is styled neutrally by setErrorText and the clear icon is
            // removed. The description still starts with the error string.
            if(infoLabelEnabled) {
                setErrorText(errorMessage)
                setRightDrawable(null, false)
                helperTextView.contentDescription = context.getString(R.string.error) + " " + helperTextView.text
            }
            else {
                // No error and no info: the end icon goes away and the background returns to the
                // current state. The helper text stays hidden from the first step.
                setRightDrawable(null, false)
                errorEnabled = false
                setBackgroundImage()
            }
        }
    }

    /**
     * Info mode never shows the clear icon. In error mode the cancel icon is installed with
     * clearText true, so tapping it clears the field or hides the error.
     */
    private fun setRightDrawableAccordingToInfoLable() {
        if(infoLabelEnabled) setRightDrawable(null, false) else setRightDrawable(ResourcesCompat.getDrawable(context.resources,
            R.drawable.ic_baseline_cancel_24,
            context.theme),
            true,
            true)
    }

    /**
     * Re-runs update() so the helper text is restyled at once for the new mode.
     */
    fun setInfoEnabled(enabled: Boolean) {
        infoLabelEnabled = enabled
        update()
    }

    /**
     * Only stores the message; it is shown by the next update() or setHelperText call.
     */
    override fun setErrorTextView(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    override fun isErrorEnabled(): Boolean = errorEnabled

    private fun getDimension(@DimenRes id: Int): Int {
        return resources.getDimensionPixelSize(id)
    }

    /**
     * A null error changes nothing, not even visibility. Otherwise the helper text is shown, and
     * infoLabelEnabled picks neutral styling or error styling with an icon.
     */
    private fun setErrorText(error: String?) {
        if (error != null) {
            helperTextView.visibility = VISIBLE
            helperTextView.text = error
            if (infoLabelEnabled) {
                // Info mode clears errorEnabled, so setBackgroundImage draws the state background
                // rather than the error one.
                errorEnabled = false
                setBackgroundImage()
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_neutral_n700))
                helperTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // errorEnabled stays true until update() takes its final branch or info mode
                // clears it. Until then setBackgroundImage keeps the error background.
                errorEnabled = true
                if(shouldShowAutoCompleteTextView) autoCompleteTextInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg) else textInputLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_error_bg)
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_error_text_color_new))
                if(umaHelperTextLeftDrawable != null) helperTextView.setCompoundDrawablesWithIntrinsicBounds(umaHelperTextLeftDrawable, null, null, null) else
                    helperTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.core_ui_ic_alert, 0, 0, 0)
            }
        }
    }

    /**
     * Reads the field that is active at call time. For example, after switching to autocomplete
     * mode, text typed earlier in the plain field is no longer returned.
     */
    override fun getValue(): String {
        return if(shouldShowAutoCompleteTextView) autoCompleteTextView.text.toString() else editTextView.text.toString()
    }

    /**
     * Maps the alignment attribute: 2 gives RIGHT, 3 CENTER, 4 CENTER_HORIZONTAL, and any other
     * value gives START.
     */
    private fun dataAlignment(alignment: Int) {
        when (alignment) {
            2 -> editTextView.gravity = Gravity.RIGHT
            3 -> editTextView.gravity = Gravity.CENTER
            4 -> editTextView.gravity = Gravity.CENTER_HORIZONTAL
            else -> editTextView.gravity = Gravity.START
        }
    }

    private fun dataAlignmentAutoCompleteTextView(alignment: Int) {
        when (alignment) {
            2 -> autoCompleteTextView.gravity = Gravity.RIGHT
            3 -> autoCompleteTextView.gravity = Gravity.CENTER
            4 -> autoCompleteTextView.gravity = Gravity.CENTER_HORIZONTAL
            else -> autoCompleteTextView.gravity = Gravity.START
        }
    }

    /**
     * A null argument enables the field. Only the plain field gets the DISABLED background, and
     * only when it is made non-editable with showDisabledBackground set.
     */
    override fun setIsEditable(isEditable: Boolean?) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.isEnabled = isEditable ?: true else {
            editTextView.isEnabled = isEditable ?: true
            if(isEditable == false && showDisabledBackground) {
                editTextState = EDITTEXTSTATE.DISABLED
                setBackgroundImage()
            }
        }
    }

    /**
     * Clears the active field and puts the cursor at 0.
     */
    override fun clearText() {
        if(shouldShowAutoCompleteTextView) {
            autoCompleteTextView.text?.clear()
            autoCompleteTextView.setSelection(0)
        }
        else {
            editTextView.text?.clear()
            editTextView.setSelection(0)
        }
    }

    /**
     * Sets the floating hint on both layouts, so it survives a later switch between modes. A null
     * hint keeps the previous one.
     */
    override fun setEditTextHint(hintText: String?) {
        if (hintText != null) {
            autoCompleteTextInputLayout.hint = hintText
            textInputLayout.hint = hintText
        }
    }

    /**
     * Sets the hint inside the plain EditText itself, separate from the layout's floating hint.
     * Null removes it.
     */
    private fun setInputEditTextHint(hintText: String?) {
        editTextView.hint = hintText
    }

    override fun setEditTextData(data: String?) {
        if (data != null) {
            if(shouldShowAutoCompleteTextView) autoCompleteTextView.setText(data) else editTextView.setText(data)
        }
    }

    /**
     * A cursor index of -1 is skipped, and so is any index while
     * CoreUIUtils.isAccessibilityEnabled reports true. Otherwise the cursor moves and the field
     * takes focus. An index past the text length makes setSelection throw.
     */
    override fun setEditTextSelection(cursorSelection: Int) {
        if (cursorSelection != -1) {
            if(!CoreUIUtils.isAccessibilityEnabled(context)) {
                if(shouldShowAutoCompleteTextView) {
                    autoCompleteTextView.setSelection(cursorSelection)
                    autoCompleteTextView.requestFocus()
                } else {
                    editTextView.setSelection(cursorSelection)
                    editTextView.requestFocus()
                }
            }
        }
    }

    /**
     * Item clicks apply only to the autocomplete dropdown, whatever the flag is.
     */
    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener){
        autoCompleteTextView.setOnItemClickListener(listener)
    }

    /**
     * Replaces the listener set in readAttributes, so umaEventListener stops receiving editor
     * actions from that field.
     */
    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        if(shouldShowAutoCompleteTextView) {
            autoCompleteTextView.setOnEditorActionListener(onEditorActionListener)
        }
        else {
            editTextView.setOnEditorActionListener(onEditorActionListener)
        }
    }

    /**
     * The watcher goes to the field active at call time and is not moved over by a later mode
     * switch.
     */
    override fun addTextChangeListner(listener: TextWatcher) {
        if(shouldShowAutoCompleteTextView) {
            autoCompleteTextView.addTextChangedListener(listener)
        }
        else {
            editTextView.addTextChangedListener(listener)
        }
    }

    /**
     * Replaces the border-updating focus listener on editTextView.
     */
    override fun setOnFocusChangeListener(onFocusChangedListener: OnFocusChangeListener) {
        focusListener = onFocusChangedListener
        editTextView.setOnFocusChangeListener(onFocusChangedListener)
    }

    fun setOnFocusChangeListenerAutoComplete(onFocusChangedListener: OnFocusChangeListener) {
        focusListener = onFocusChangedListener
        autoCompleteTextView.setOnFocusChangeListener(onFocusChangedListener)
    }

    /**
     * ACTIVE when focused, or when unfocused with text while an error is shown. For example,
     * leaving an empty field gives REST. In all cases the focus change is then passed on to
     * umaEventListener.
     */
    fun updateUMAExtEdittextBorder(hasFocus: Boolean) {
        val inputTextValueLength = getValue().length
        if (hasFocus || (!TextUtils.isEmpty(getValue()) && errorEnabled)) {
            editTextState = EDITTEXTSTATE.ACTIVE
            setBackgroundImage()
        } else {
            editTextState = EDITTEXTSTATE.REST
            setBackgroundImage()
        }
        umaEventListener?.onFocusChanged(hasFocus)
    }

    override fun getOnFocusChangedListner(onFocusChangedListener: OnFocusChangeListener) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.onFocusChangeListener else editTextView.onFocusChangeListener
    }

    /**
     * Sets clickability on this container, not on either inner field.
     */
    override fun setEditTextClickable(flag: Boolean) {
        isClickable = flag
    }

    override fun setEditTextFocusable(flag: Boolean) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.isFocusable = flag else editTextView.isFocusable = flag
    }

    override fun setEditTextCursorVisible(flag: Boolean) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.isCursorVisible = flag else editTextView.isCursorVisible = flag
    }

    override fun setCursorIndexSelection(index: Int) {
        if(shouldShowAutoCompleteTextView) {
            autoCompleteTextView.setSelection(index)
        }
        else {
            editTextView.setSelection(index)
        }
    }

    /**
     * Does nothing unless autocomplete mode is on.
     */
    fun setCursorPositionForAutoComplete(index: Int) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.setSelection(index)
    }

    /**
     * Resets editTextState without redrawing. The background follows through the focus listener,
     * if it is still installed.
     */
    override fun clearEditTextFocus() {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.clearFocus() else editTextView.clearFocus()
        editTextState = EDITTEXTSTATE.REST
    }

    override fun setIMEOptions(imeOptions: Int) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.imeOptions = imeOptions else editTextView.imeOptions = imeOptions
    }

    /**
     * The phone formatting watcher is added only for exactly TYPE_CLASS_PHONE on the plain field.
     * Each such call adds another watcher.
     */
    override fun setTextInputType(inputType: Int) {
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.inputType = inputType else {
            editTextView.inputType = inputType
            if(inputType == InputType.TYPE_CLASS_PHONE) editTextView.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
        }
    }

    /**
     * -1 skips both branches. Each call appends another LengthFilter, so the smallest limit wins:
     * for example, 10 and then 5 leaves 5 in effect.
     */
    override fun setMaxLength(maxLength: Int) {
        if(maxLength != -1)
        if(shouldShowAutoCompleteTextView) autoCompleteTextView.filters += InputFilter.LengthFilter(maxLength) else
            editTextView.filters += InputFilter.LengthFilter(maxLength)
    }

    override fun setEditTextMaxLines(maxLines: Int) {
        if(maxLines != -1) {
            if(shouldShowAutoCompleteTextView) autoCompleteTextView.maxLines = maxLines else editTextView.maxLines = maxLines
        }
    }

    /**
     * A back key release clears focus before the IME sees the key. The focus listener can then
     * return the border to REST. The super result is still returned, so the keyboard handles the
     * key as usual.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        event?.let {
            if (it.keyCode == KeyEvent.KEYCODE_BACK && it.action == KeyEvent.ACTION_UP) {
                clearFocus()
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Changes only the active field's importance for accessibility.
     */
    fun updateAccessibility(isEnabled: Boolean) {
        if (isEnabled) {
            if(shouldShowAutoCompleteTextView) autoCompleteTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES else
                editTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            if(shouldShowAutoCompleteTextView) autoCompleteTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO else
                editTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    fun setErrorAccessibilityHandled(isHandled: Boolean) {
        errorAccessibilityHandled = isHandled
    }

    /**
     * The order of these constants is the value of the state attribute, so reordering them changes
     * what existing layouts select.
     */
    enum class EDITTEXTSTATE {
        REST, ACTIVE, DISABLED
    }

    fun setOnUmaEventChangeListener(listener: UmaEditTextEventChangeListener){
        umaEventListener = listener
    }

    /**
     * Only stores the flag; the progress bar shows or hides on the next update().
     */
    fun setProgressBarEnabled(isEnabled: Boolean) {
        showProgressBar = isEnabled
    }

    override fun setSelection(start: Int, stop: Int) {
        // Intentionally does nothing.
    }

    /**
     * onEditorActionListener returns Unit, so listeners cannot consume the action; the field's
     * lambda always returns false.
     */
    interface UmaEditTextEventChangeListener{
        fun onEditorActionListener(textView: TextView, actionId: Int, event: KeyEvent?)
        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * Whether the text change that onTextChanged reports removed characters without typing any: count is the number
     * of characters that came in.
     */
    fun isBackspaceAction(s: CharSequence?, count: Int): Boolean = s != null && count == 0

    /**
     * After a deletion, also removes a mask character (dash or space) left at the end of the text, so that one
     * backspace takes the mask character and the digit before it is next; the cursor stays at the end.
     */
    fun removeMaskCharForDeletion() {
        // Acts on the active field; a null text returns without change.
        val field = if (shouldShowAutoCompleteTextView) autoCompleteTextView else editTextView
        val text = field.text?.toString() ?: return
        // Only one trailing dash or space is removed per call. For example, "555-" becomes "555"
        // with the cursor at 3. setText notifies the field's TextWatchers again, including any
        // phone formatting watcher.
        if (text.endsWith("-") || text.endsWith(" ")) {
            val trimmed = text.dropLast(1)
            field.setText(trimmed)
            field.setSelection(trimmed.length)
        }
    }
}
