/*
 * A labelled text-input control: it inflates a layout holding an inner EditText, an error label, a
 * left icon and a right action button, then configures them from XML attributes. Its visual state
 * lives in editTextState (REST or ACTIVE) and errorEnabled. The focus handler and update() change
 * these, and setBackgroundImage and setValueColor then repaint the border and text colour. The
 * pharmacy and kiosk flags choose alternate drawables and colours throughout. Callers register an
 * UmaEditTextEventChangeListener to hear focus and editor-action events forwarded from the inner
 * EditText.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.dornerel.coreui.R
import com.dornerel.coreui.util.leftDrawable

import java.util.Locale

class UMAEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UMABaseEditText(context, attrs, defStyleAttr) {

    /**
     * Created only when a suffix attribute is present, so it must not be read when mSuffix is
     * null.
     */
    private lateinit var mTextPaint: TextPaint
    private lateinit var mSuffixDrawable: Drawable
    private var mSuffix: String? = null
    /**
     * Stays null until readAttributes runs. While it is null, setBackgroundImage changes nothing
     * unless an error is active, and setValueColor uses the active colours.
     */
    private var editTextState: EDITTEXTSTATE? = null
    private var umaEventListener: UmaEditTextEventChangeListener? = null

    lateinit var leftImageView: ImageView
    lateinit var labelView: TextView
    lateinit var editTextLayout: LinearLayout
    lateinit var btnRightView: ImageButton
    private var focusListener: OnFocusChangeListener? = null

    companion object {
        /**
         * The right button is shown only when the rightIcon attribute differs from this value.
         */
        private const val RIGHT_BUTTON_NONE = 0
        private const val RIGHT_BUTTON_NEXT = 1
    }

    var rightButtonEnabled = false
    var isPharmacyEnabled = false
    var isKioskEdittext = false
    private var showLeftImage = false
    private var rightIcon = 0

    val suffix: String?
        get() = mSuffix

    /**
     * All view wiring happens here, so the layout exists only when the view is built with
     * attributes.
     */
    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With a null AttributeSet nothing is inflated and the lateinit views stay unset. This
        // view must therefore be created with attributes before any method that touches them is
        // called.
        if (attrs != null) {
            val customView = LayoutInflater.from(context).inflate(R.layout.uma_core_ui_edittext_view, this)
            editTextLayout = customView.findViewById(R.id.uma_edit_text_layout) as LinearLayout
            labelView = customView.findViewById(R.id.uma_error_message) as TextView
            labelView.visibility = View.GONE
            labelView.leftDrawable(View.GONE)
            editTextView = customView.findViewById(R.id.uma_edit_text) as EditText
            btnRightView = customView.findViewById(R.id.uma_btn_next) as ImageButton
            leftImageView = customView.findViewById(R.id.uma_btn_left) as ImageView
            leftImageView.visibility = View.GONE
            val attributeArray =
                context.obtainStyledAttributes(attrs, R.styleable.UMAEditText)
            val imeOptions = attributeArray.getInteger(R.styleable.UMAEditText_android_imeOptions, 0)
            val maxLength = attributeArray.getInteger(R.styleable.UMAEditText_android_maxLength, -1)
            val maxLines = attributeArray.getInteger(R.styleable.UMAEditText_android_maxLines, -1)
            val textStyle = attributeArray.getInteger(R.styleable.UMAEditText_fontName, 0)
            // The attribute is used as an ordinal: 0 gives REST and 1 gives ACTIVE.
            editTextState = EDITTEXTSTATE.values()[attributeArray.getInt(R.styleable.UMAEditText_state, 0)]
            rightButtonEnabled = attributeArray.getBoolean(R.styleable.UMAEditText_umaButtonEnable, false)
            mSuffix = attributeArray.getString(R.styleable.UMAEditText_uma_suffix)
            val suffixSize = attributeArray.getDimension(R.styleable.UMAEditText_uma_suffix_size, 0f)
            val hint = attributeArray.getString(R.styleable.UMAEditText_uma_hint)
            val edittextData = attributeArray.getString(R.styleable.UMAEditText_android_text)
            val cursorIndex = attributeArray.getInteger(R.styleable.UMAEditText_uma_cursor_selection, -1)
            val currentPF = getDimension(R.dimen.uma_core_ui_edit_text_padding_16dp)
            val defaultPF = getDimension(R.dimen.uma_core_ui_edit_text_padding_17dp)
            val defaultPT = getDimension(R.dimen.uma_core_ui_margin_20)
            attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_paddingLeft, defaultPF)
            isPharmacyEnabled = attributeArray.getBoolean(R.styleable.UMAEditText_umaPharmacy, false)
            isKioskEdittext = attributeArray.getBoolean(R.styleable.UMAEditText_umaKiosk, false)
            errorMessage = attributeArray.getString(R.styleable.UMAEditText_umaErrorMessage)
            showError = attributeArray.getBoolean(R.styleable.UMAEditText_umaShowError, false)
            showLeftImage = attributeArray.getBoolean(R.styleable.UMAEditText_showLeftIcon, false)
            rightIcon = attributeArray.getInteger(R.styleable.UMAEditText_rightIcon, 0)
            // rightIcon serves as both the show flag and the icon choice. Examples: 0 hides the
            // button, 2 shows the add icon, and 3 shows the scan icon. This runs after
            // rightButtonEnabled, showLeftImage and rightIcon are read, because setImageTint
            // inside it depends on all three.
            updateDrawables(showLeftImage, rightIcon, rightIcon)
            attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_paddingRight, currentPF)
            attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_paddingTop, currentPF)
            attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_paddingBottom, currentPF)
            // Left and right default to the margin_20 dimension and top and bottom default to 0.
            // All four are applied below as padding of this container.
            val marginLeft = attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_marginLeft, defaultPT)
            val marginRight = attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_marginRight, defaultPT)
            val marginTop = attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_marginTop, 0)
            val marginBottom = attributeArray.getDimensionPixelOffset(R.styleable.UMAEditText_marginBottom, 0)
            val marginTopParent =
                attributeArray.getDimensionPixelOffset(
                    R.styleable.UMAEditText_marginTopParent,
                    getDimension(R.dimen.uma_core_ui_margin_16)
                )
            setPadding(marginLeft, marginTop, marginRight, marginBottom)
            setLayoutTopMargin(marginTopParent)
            setValueColor()
            val alignMent = attributeArray.getInteger(R.styleable.UMAEditText_textAlignment, 1)
            setEditTextHint(hint)
            setEditTextData(edittextData)
            // This runs after setEditTextData so the index refers to the text just set. An index
            // past the text length makes setSelection throw.
            setEditTextSelection(cursorIndex)
            setIMEOptions(imeOptions)
            setMaxLength(maxLength)
            setEditTextMaxLines(maxLines)
            editTextView.inputType = attributeArray.getInteger(R.styleable.UMAEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
            // The fontName attribute is passed as a Typeface style integer, which keeps the
            // current typeface family.
            editTextView.setTypeface(editTextView.typeface, textStyle)
            dataAlignment(alignMent)
            setBackgroundImage()
            setSuffix(mSuffix, suffixSize)
            // Tags the inner EditText with its own id.
            editTextView.tag = editTextView.id
            editTextView.setOnFocusChangeListener { _, hasFocus ->
                getValue().length
                // && binds tighter than ||, so the field is ACTIVE when focused or when it holds
                // text while an error is shown. For example, an unfocused field containing "abc"
                // with no error goes to REST.
                if (hasFocus ||
                    !TextUtils.isEmpty(getValue()) &&
                    errorEnabled
                ) {
                    editTextState = EDITTEXTSTATE.ACTIVE
                    setBackgroundImage()
                    labelView.leftDrawable(View.GONE)
                } else {
                    editTextState = EDITTEXTSTATE.REST
                    setBackgroundImage()
                }
                setValueColor()
                umaEventListener?.onFocusChanged(hasFocus)
            }
            // Returning false lets the platform still perform its default handling of the IME
            // action after the listener is told.
            editTextView.setOnEditorActionListener { v, actionId, event ->
                umaEventListener?.onEditorActionListener(v!!, actionId, event)
                false
            }
            // If both flags are set on Q or later, the kiosk cursor below wins because it is
            // applied second.
            if (isPharmacyEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editTextView.setTextCursorDrawable(R.drawable.and_coreui_cursor_drawable)
            }
            if (isKioskEdittext && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editTextView.setTextCursorDrawable(R.drawable.kiosk_core_ui_cursor_drawable)
            }
            if (isKioskEdittext) {
                // Runs last so its gravity overrides the one set by dataAlignment.
                setEditTextHeight()
            }
            attributeArray.recycle()
        }
    }

    /**
     * Keeps the existing start and end margins and forces the bottom margin to 0. The layout's
     * params must be ConstraintLayout params or the cast throws.
     */
    fun setLayoutTopMargin(topMargin: Int) {
        val params: ConstraintLayout.LayoutParams =
            editTextLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(params.marginStart, topMargin, params.marginEnd, 0)
        editTextLayout.top
    }

    /**
     * Only stores the text. It becomes visible on the next update() call when showError is true.
     */
    override fun setErrorTextView(errorText: String?) {
        errorMessage = errorText
    }

    /**
     * An active error overrides the state-based border. Within each state, pharmacy takes
     * precedence over kiosk, and the default drawable is used when neither flag is set.
     */
    private fun setBackgroundImage() {
        if (errorEnabled) {
            editTextLayout.setBackgroundResource(errorBackgroundRes())
        } else {
            if (editTextState == EDITTEXTSTATE.REST) {
                if (isPharmacyEnabled) {
                    editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_inacitive_ci_bg)
                } else if (isKioskEdittext) {
                    editTextLayout.setBackgroundResource(R.drawable.kiosk_core_ui_edittext_inactive_ci_bg)
                } else {
                    editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_inacitive_bg)
                }
            } else if (editTextState == EDITTEXTSTATE.ACTIVE) {
                if (isPharmacyEnabled) {
                    editTextLayout.setBackgroundResource(R.drawable.pharmacy_core_ui_edittext_active_bg)
                } else if (isKioskEdittext) {
                    editTextLayout.setBackgroundResource(R.drawable.kiosk_core_ui_active_bg)
                } else {
                    editTextLayout.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_bg)
                }
            }
        }
    }

    private fun errorBackgroundRes() = if (isKioskEdittext) R.drawable.kiosk_core_ui_edittext_error_bg else R.drawable.uma_core_ui_edittext_error_bg

    /**
     * Both icons share one colour. It is blue or primary when the button is enabled (blue for
     * pharmacy) and the secondary colour when disabled. mutate() keeps the tint from spreading to
     * other users of the same drawable resource.
     */
    private fun setImageTint() {
        val color = if (rightButtonEnabled) {
            if (isPharmacyEnabled) {
                R.color.blue_arrow_color
            } else {
                R.color.uma_primary_1
            }
        } else {
            R.color.colorSecondaryVariant
        }
        // Tints only when a right icon was configured, since btnRightView otherwise may have no
        // drawable.
        if (rightIcon != 0) {
            DrawableCompat.setTint(btnRightView.drawable.mutate(), ContextCompat.getColor(context, color))
        }
        btnRightView.isEnabled = rightButtonEnabled
        if (showLeftImage) {
            DrawableCompat.setTint(leftImageView.drawable.mutate(), ContextCompat.getColor(context, color))
        }
    }

    /**
     * Only REST gets the dimmer colours; ACTIVE and a null state both get the darker ones.
     */
    private fun setValueColor() {
        editTextView.setTextColor(
            if (editTextState == EDITTEXTSTATE.REST) {
                if (isPharmacyEnabled) {
                    ContextCompat.getColor(
                        context,
                        R.color.light_gray_CI
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.colorSecondaryVariant
                    )
                }
            } else {
                if (isPharmacyEnabled) {
                    ContextCompat.getColor(
                        context,
                        R.color.uma_black
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimaryVariant
                    )
                }
            }
        )
    }

    fun setOnUmaBtnClickListener(l: OnClickListener) {
        btnRightView.setOnClickListener(l)
    }

    /**
     * Applies the pending showError flag. The flag is consumed here, so a second update() without
     * setting showError again clears the error border.
     */
    override fun update() {
        // In pharmacy mode an empty label stays hidden even when showError is true.
        if (isPharmacyEnabled && labelView.text.isNullOrEmpty()) {
            labelView.visibility = View.GONE
            labelView.leftDrawable(View.GONE)
        } else {
            val visibility = if (showError) View.VISIBLE else View.GONE
            labelView.visibility = visibility
            labelView.leftDrawable(visibility)
        }
        if (showError) {
            // Disabling the right button takes effect through setImageTint at the end of this
            // method.
            rightButtonEnabled = false
            showError = false
            editTextLayout.setBackgroundResource(errorBackgroundRes())
            setErrorText(errorMessage)
            // Prefixes the message with the localized "error" string and sends a focus event, so
            // screen readers announce the label.
            val errorString = context.getString(R.string.error) + " " + labelView.text
            labelView.setContentDescription(errorString)
            labelView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            errorEnabled = false
            setBackgroundImage()
        }
        setImageTint()
    }

    /**
     * Draws the suffix as text inside a custom drawable placed in the right compound slot. Calling
     * setDrawables later replaces it.
     */
    private fun setSuffix(suffix: String?, suffixSize: Float) {
        this.mSuffix = suffix
        if (suffix != null) {
            mTextPaint = TextPaint()
            mTextPaint.textSize = suffixSize
            mTextPaint.color = ContextCompat.getColor(context, R.color.colorPrimaryVariant)
            // With right alignment at x = 0, the text ends at the drawable's origin and extends to
            // its left. The baseline sits 10 px down.
            mTextPaint.textAlign = Paint.Align.RIGHT
            mSuffixDrawable = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    canvas.drawText(suffix, 0f, 10f, mTextPaint)
                }

                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                override fun getOpacity() = PixelFormat.OPAQUE
            }
            val editText = editTextView
            // setCompoundDrawables uses the drawable's current bounds rather than intrinsic ones,
            // and clears the other three slots.
            editText.setCompoundDrawables(null, null, mSuffixDrawable, null)
        }
    }

    /**
     * Converts a dimension resource to whole pixels.
     */
    private fun getDimension(dimenRes: Int) = resources.getDimensionPixelSize(dimenRes)

    private fun setErrorText(errorText: String?) {
        // A null message leaves the label and error state unchanged.
        errorText?.let {
            errorEnabled = true
            labelView.visibility = View.VISIBLE
            labelView.leftDrawable(View.VISIBLE)
            labelView.text = it
            setBackgroundImage()
            setValueColor()
        }
    }

    private fun removeErrorText() {
        errorEnabled = false
        labelView.visibility = View.GONE
        labelView.leftDrawable(View.GONE)
        labelView.text = ""
        editTextView.setBackgroundResource(R.drawable.uma_core_ui_edittext_active_bg)
    }

    /**
     * Values come from the textAlignment attribute, which defaults to 1. Values 2, 3 and 4 give
     * right, center and horizontal centering. Any other value, including 1, gives start.
     */
    private fun dataAlignment(position: Int) {
        when (position) {
            2 -> editTextView.gravity = Gravity.RIGHT
            3 -> editTextView.gravity = Gravity.CENTER
            4 -> editTextView.gravity = Gravity.CENTER_HORIZONTAL
            else -> editTextView.gravity = Gravity.START
        }
    }

    override fun getValue(): String {
        return editTextView.text.toString()
    }

    override fun setIsEditable(isEditable: Boolean?) {
        // A null argument counts as editable.
        editTextView.isEnabled = isEditable ?: true
    }

    override fun clearText() {
        editTextView.text?.clear()
        // Resets the cursor to the start of the now-empty text.
        editTextView.setSelection(0)
    }

    fun setDrawables(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        // Unlike setSuffix, this sizes each drawable by its intrinsic bounds. Passing null for end
        // removes the suffix.
        editTextView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
    }

    fun getDrawables(): Array<Drawable?> {
        return editTextView.compoundDrawables
    }

    override fun setEditTextHint(s: String?) {
        editTextView.hint = s
        editTextView.setHintTextColor(ContextCompat.getColor(context, R.color.light_gray_CI))
    }

    override fun setEditTextData(s: String?) {
        editTextView.setText(s)
    }

    /**
     * -1 means no selection. Any other index also requests focus, which fires the focus handler
     * and so switches the field to ACTIVE.
     */
    override fun setEditTextSelection(pos: Int) {
        if (pos != -1) {
            editTextView.setSelection(pos)
            editTextView.requestFocus()
        }
    }

    override fun isErrorEnabled(): Boolean {
        return errorEnabled
    }

    private fun updateDrawables(showLeftImage: Boolean, rightButton: Int, rightIcon: Int) {
        if (rightButton != RIGHT_BUTTON_NONE) {
            val resId = when (rightIcon) {
                RIGHT_BUTTON_NEXT -> {
                    R.drawable.ic_arrow_cta_
                }
                2 -> R.drawable.uma_ic_add
                3 -> R.drawable.uma_scan_icon
                else -> R.drawable.ic_arrow_cta_
            }
            btnRightView.setImageResource(resId)
            setImageTint()
            btnRightView.visibility = View.VISIBLE
        }
        // The left image is always the search icon. It shares the tint colour with the right
        // button.
        if (showLeftImage) {
            leftImageView.visibility = View.VISIBLE
            leftImageView.setImageResource(R.drawable.ic_search)
            setImageTint()
        }
    }

    override fun addTextChangeListner(textWatcher: TextWatcher) {
        editTextView.addTextChangedListener(textWatcher)
    }

    fun removeTextChangeListner(textWatcher: TextWatcher) {
        editTextView.removeTextChangedListener(textWatcher)
    }

    /**
     * Replaces the handler installed in readAttributes. After this call, focus changes no longer
     * update state, background or text colour, nor notify umaEventListener.
     * updateUMAEdittextBorder can do the border part manually.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        this.focusListener = l
        editTextView.setOnFocusChangeListener(focusListener)
    }

    override fun getOnFocusChangedListner(onFocusChangeListener: OnFocusChangeListener) {
        editTextView.onFocusChangeListener
    }

    override fun setEditTextClickable(clickable: Boolean) {
        // Sets clickability on this container, not on the inner EditText.
        isClickable = clickable
    }

    override fun setEditTextFocusable(focusable: Boolean) {
        editTextView.isFocusable = focusable
    }

    override fun setEditTextCursorVisible(visible: Boolean) {
        editTextView.isCursorVisible = visible
    }

    override fun setCursorIndexSelection(index: Int) {
        editTextView.setSelection(index)
    }

    override fun clearEditTextFocus() {
        editTextView.clearFocus()
        // Only records the state. The focus handler repaints the border and colour when the
        // EditText actually loses focus.
        editTextState = EDITTEXTSTATE.REST
    }

    fun setOnTouchedListner(onTouchListener: OnTouchListener) {
        editTextView.setOnTouchListener(onTouchListener)
    }

    override fun setIMEOptions(imeOptions: Int) {
        editTextView.imeOptions = imeOptions
    }

    /**
     * For the phone class, a watcher formats digits as they are typed, using US conventions.
     */
    override fun setTextInputType(inputType1: Int) {
        editTextView.inputType = inputType1
        if (inputType1 == InputType.TYPE_CLASS_PHONE) {
            editTextView.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    Locale.US.country
                )
            )
        }
    }

    /**
     * Existing filters are kept and a LengthFilter is appended. Every appended filter applies, so
     * after several calls the smallest limit wins. -1 means no limit.
     */
    override fun setMaxLength(maxLengthVal: Int) {
        if (maxLengthVal != -1) {
            val maxLength = InputFilter.LengthFilter(maxLengthVal)
            val editText = editTextView
            val currentFilters: Array<InputFilter> = editText.filters
            val newFilters: Array<InputFilter> =
                currentFilters.plus(maxLength) as Array<InputFilter>
            editText.filters = newFilters
        }
    }

    override fun setEditTextMaxLines(maxLine: Int) {
        // -1, the attribute default, leaves the EditText's own maxLines setting.
        if (maxLine != -1) {
            editTextView.maxLines = maxLine
        }
    }

    override fun setSelection(startIndex: Int, stopIndex: Int) {
        editTextView.setSelection(startIndex, stopIndex)
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(l)
    }

    /**
     * Pre-IME dispatch lets the view see Back before the keyboard consumes it. Clearing focus on
     * release drops the inner field's focus, and the event still goes to super so the keyboard can
     * close.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    this.clearFocus()
                }
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Toggles only the inner EditText and the right button; the label and left image are not
     * changed.
     */
    fun updateAccessibility(enable: Boolean) {
        if (enable) {
            editTextView.importantForAccessibility =
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            btnRightView.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            editTextView.importantForAccessibility =
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
            btnRightView.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Repeats the focus handler's border logic for callers that replaced that handler. Unlike the
     * handler, it does not refresh the text colour or hide the label's drawable.
     */
    fun updateUMAEdittextBorder(hasFocus: Boolean) {
        getValue().length
        if (hasFocus || !TextUtils.isEmpty(getValue()) && errorEnabled
        ) {
            editTextState = EDITTEXTSTATE.ACTIVE
            setBackgroundImage()
        } else {
            editTextState = EDITTEXTSTATE.REST
            setBackgroundImage()
        }
        umaEventListener?.onFocusChanged(hasFocus)
    }

    /**
     * Gives kiosk fields a fixed height from kiosk_edittext_height, with wrap-content width. The
     * text is left-aligned and vertically centred.
     */
    private fun setEditTextHeight() {
        editTextView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        val linearLayoutParamsKioskET = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            getDimension(R.dimen.kiosk_edittext_height)
        )
        linearLayoutParamsKioskET.gravity = Gravity.CENTER
        editTextView.layoutParams = linearLayoutParamsKioskET
    }

    fun setOnUmaEventChangeListener(l: UmaEditTextEventChangeListener) {
        this.umaEventListener = l
    }

    /**
     * Drives which border drawable and text colour are used.
     */
    enum class EDITTEXTSTATE {
        REST,
        ACTIVE
    }

    /**
     * Receives events forwarded from the inner EditText by the listeners installed in
     * readAttributes.
     */
    interface UmaEditTextEventChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onEditorActionListener(v: TextView, actionId: Int, event: KeyEvent?)
    }
}
