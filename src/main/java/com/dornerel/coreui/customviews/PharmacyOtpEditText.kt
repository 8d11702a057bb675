/*
 * Builds a one-digit-per-box code entry field. It inflates a layout holding an error text, a next
 * button and a container, then fills the container with one numeric EditText per code position,
 * chained horizontally by constraints. Each box has an OtpTextWatcher and a key listener that move
 * focus forward or back as digits are typed or deleted, and that recompute the shared `enable`
 * flag. update() reads `enable`, `showError`, `editTextState` and `mHasFocus` to set the button,
 * background, error visibility and colours, so each setter that changes them ends by calling it.
 * While the view is attached, a clipboard listener fills the boxes when a numeric clip of matching
 * length is copied.
 */
package com.dornerel.coreui.customviews

import android.content.ClipboardManager
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.UMAEditText.EDITTEXTSTATE
import com.dornerel.coreui.listener.TextChangeListener

class PharmacyOtpEditText : ConstraintLayout {

    /**
     * True once every box holds a non-blank character. update() uses it to enable and tint the
     * next button, and setShowError(true) forces it back to false.
     */
    private var enable: Boolean = false
    private lateinit var errorMessageView: TextView
    private lateinit var nextBtn: ImageButton
    private lateinit var containerLayout: ConstraintLayout
    /**
     * Number of boxes. addEditTextToLayout reads it once, so it must be set from the attribute,
     * which defaults to 4, before the boxes are built.
     */
    private var maxLength: Int = 4
    private var fieldRequired: Boolean = false
    private var showError: Boolean = false
    /**
     * Stays null until the first focus change. update() then falls through to the resting
     * background, the same as REST.
     */
    private var editTextState: EDITTEXTSTATE? = null
    private var imeOptions: Int = 0
    /**
     * Holds the hasFocus value from the most recent callback. Moving between boxes fires a loss
     * and a gain separately, so it ends at whichever callback ran last.
     */
    private var mHasFocus: Boolean = false
    private var umaEventListener: UmaEditTextEventChangeListener? = null
    /**
     * Boxes in left-to-right order. Watchers and key listeners capture their index in this list
     * when they are attached.
     */
    private val editTexts: MutableList<EditText> = mutableListOf()
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Reads the first item of the new clip. A missing clip or text becomes the string "null",
     * which setTextAutoFill rejects because it does not parse as a number.
     */
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        setTextAutoFill(clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
    var textChangeListener: TextChangeListener? = null

    /**
     * All boxes share this listener. The state is ACTIVE when any box still has focus, so moving
     * from box to box keeps the active background.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        mHasFocus = hasFocus
        var editTextState = EDITTEXTSTATE.REST
        for (editText in editTexts) {
            if (editText.hasFocus()) {
                editTextState = EDITTEXTSTATE.ACTIVE
            }
        }
        this.editTextState = editTextState
        update()
        // Focusing any box while an error is shown dismisses the error.
        if (hasFocus && showError) {
            clearError()
        }
        umaEventListener?.onFocusChanged(hasFocus)

        // With touch exploration on and nothing entered, focusing any box sends focus to the first
        // box and raises the keyboard.
        if (hasFocus && isAccessibilityEnabled() && getText().isEmpty()) {
            // Ensuring accessibility focus
            handleAccessibility()
        }
    }

    /**
     * Both constructors take an AttributeSet and delegate to init, so the view is built from
     * XML-style attributes.
     */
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
     * The order matters. Attributes come first because addEditTextToLayout needs maxLength and
     * imeOptions. setText runs after the boxes exist because it compares against their count.
     * Listeners are attached last, so the initial value does not trigger focus moves.
     */
    fun init(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.pharmacy_core_ui_otp_edittext_view, this
        )
        errorMessageView = view.findViewById(R.id.text_view)
        nextBtn = view.findViewById(R.id.btn_next)
        containerLayout = view.findViewById(R.id.edit_text_layout)
        val attrArr: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.UMAEditText, 0, 0)
        errorMessageView.text = attrArr.getString(R.styleable.UMAEditText_umaErrorMessage)
        maxLength = attrArr.getInt(R.styleable.UMAEditText_uma_otpLength, 4)
        imeOptions = attrArr.getInteger(R.styleable.UMAEditText_android_imeOptions, 0);
        // Both setters call update() while the box list is still empty, so only the button,
        // background and error text are refreshed here.
        setFieldRequired(attrArr.getBoolean(R.styleable.UMAEditText_uma_fieldRequired, false))
        setShowError(attrArr.getBoolean(R.styleable.UMAEditText_umaShowError, false))

        editTexts.clear()
        addEditTextToLayout()
        // The uma_value attribute is applied only when its length equals the number of boxes.
        setText(attrArr.getString(R.styleable.UMAEditText_uma_value))
        update()
        setListenersAndWatcher()

        // Registered here and again on attach. onAttachedToWindow removes it before adding, which
        // keeps a single registration.
        clipboard?.let {
            it.addPrimaryClipChangedListener(clipChangedListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clipboard.removePrimaryClipChangedListener(clipChangedListener)
        clipboard.addPrimaryClipChangedListener(clipChangedListener)
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach stops clips copied while the view is off-screen from filling it.
        clipboard.removePrimaryClipChangedListener(clipChangedListener)
        super.onDetachedFromWindow()
    }

    private fun addEditTextToLayout() {
        val listIds = mutableListOf<Int>()
        for (i in 0 until maxLength) {
            // Each box is numeric, transparent, centred, and uses the imeOptions read from the
            // attributes.
            val editText = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                hint = context.getString(R.string.hint_desabled)
                setBackgroundColor(Color.TRANSPARENT)
                id = View.generateViewId() // Generar un ID único para el EditText
                gravity = Gravity.CENTER
                imeOptions = this@PharmacyOtpEditText.imeOptions
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_24)
                )
            }
            editTexts.add(editText) // Añadir a la lista
            listIds.add(editText.id)
            // Configurar LayoutParams para el EditText
            val sizeDimension = resources.getDimensionPixelOffset(R.dimen.uma_padding_large)
            val layoutParams = LinearLayout.LayoutParams(
                sizeDimension, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            editText.layoutParams = layoutParams
            containerLayout.addView(editText)
        }

        // Crear un ConstraintSet para manejar las cadenas horizontales
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints already on the container's children, so applyTo keeps
        // them.
        constraintSet.clone(containerLayout)

        for (i in editTexts.indices) {
            constraintSet.connect(
                editTexts[i].id,
                ConstraintSet.TOP,
                containerLayout.id,
                ConstraintSet.TOP
            )
            // The first box starts at the container start, and each later box starts at the
            // previous box's end. The last box is also tied to the container end.
            constraintSet.connect(
                editTexts[i].id,
                ConstraintSet.START,
                if (i == 0) containerLayout.id else editTexts[i - 1].id,
                if (i == 0) ConstraintSet.START else ConstraintSet.END
            )
            if (i == editTexts.size - 1) {
                constraintSet.connect(
                    editTexts[i].id,
                    ConstraintSet.END,
                    containerLayout.id,
                    ConstraintSet.END
                )
            }
            constraintSet.constrainDefaultHeight(editTexts[i].id, ConstraintSet.MATCH_CONSTRAINT)
        }

        // Chains the boxes between the parent's start and end with spread style, so they are
        // spaced evenly. Start/end sides follow the layout direction.
        constraintSet.createHorizontalChainRtl(
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            listIds.toIntArray(),
            null,
            ConstraintSet.CHAIN_SPREAD
        )

        constraintSet.applyTo(containerLayout)
    }

    /**
     * The background is chosen in order of precedence: error, then active, then resting.
     */
    fun update() {
        nextBtn.drawable?.let {
            DrawableCompat.setTint(
                it, ContextCompat.getColor(
                    context, if (enable) R.color.light_blue else R.color.colorSecondaryVariant
                )
            )
        }
        nextBtn.isEnabled = enable
        val backgroundRes = when {
            showError -> R.drawable.coreui_uma_form_bg_error
            editTextState == EDITTEXTSTATE.ACTIVE -> R.drawable.pharmacy_core_ui_edittext_active_bg
            else -> R.drawable.coreui_uma_form_bg
        }
        containerLayout.setBackgroundResource(backgroundRes)
        errorMessageView.visibility = if (showError) VISIBLE else GONE
        for (editText in editTexts) {
            if (showError) {
                errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                editText.setTextColor(resources.getColor(R.color.colorSecondaryVariant))
                editText
                    .setHintTextColor(resources.getColor(R.color.uma_coreui_error_text_color))
            } else if (mHasFocus) {
                editText.setTextColor(resources.getColor(R.color.light_blue))
                editText.setHintTextColor(resources.getColor(R.color.light_blue))
            } else {
                editText.setHintTextColor(resources.getColor(R.color.colorSecondaryVariant))
            }
        }
    }

    /**
     * Each emptied box fires its watcher with length 0, which moves focus back and recomputes
     * `enable`. Focus is then placed on the first box, so at least one box must exist.
     */
    fun clear() {
        clearError()
        editTexts.forEach { it.setText("") }
        editTexts[0].requestFocus()
    }

    fun clearError() {
        if (showError) {
            showError = false
            update()
        }
    }

    private fun setListenersAndWatcher() {
        editTexts.forEach { editText ->
            editText.addTextChangedListener(OtpTextWatcher(editTexts.indexOf(editText)))
            // Tapping a box during an error empties all boxes, which focuses box 0 via clear().
            // Focus then returns to the tapped box.
            editText.setOnClickListener {
                if (showError) {
                    clear()
                    showError = false
                    update()
                    editText.requestFocus()
                }
            }
            editText.onFocusChangeListener = focusChangeListener
            editText.setOnKeyListener(onKeyListener(editTexts.indexOf(editText)))
            // Every editor action is consumed. The listener learns whether the code is complete
            // through `enable`.
            editText.setOnEditorActionListener { v, actionId, event ->
                umaEventListener?.onEditorActionListener(v, actionId, event, enable)
                true
            }
        }
        // Tapping the container only moves focus when nothing has been entered yet.
        containerLayout.setOnClickListener {
            if (getText().isEmpty()) {
                editTexts[0].requestFocus()
                showSoftKeyboard(editTexts[0])
            }
        }
    }

    private fun showSoftKeyboard(editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
        update()
    }

    /**
     * Showing an error disables the next button. Clearing the error leaves `enable` false until a
     * watcher recomputes it.
     */
    fun setShowError(uma_showError: Boolean) {
        this.showError = uma_showError
        if (uma_showError) {
            enable = false
        }
        update()
    }

    fun setOnBtnClickListener(l: View.OnClickListener) {
        nextBtn.setOnClickListener(l)
    }

    /**
     * Joins the boxes in order. Empty boxes add nothing, so with boxes "1", "", "3", "" the result
     * is "13", shorter than the box count.
     */
    fun getText(): String {
        var text = ""
        for (editText in editTexts) {
            text += editText.text
        }
        return text
    }

    /**
     * Applies only when the length equals the box count and every box is blank. For example,
     * "1234" fills four empty boxes, but it does nothing if any box already has a digit.
     */
    fun setText(text: String?) {
        if (text != null && text.length == editTexts.size && getText().isBlank()) {
            if (!text.equals(getText(), false)) {
                // Once watchers are attached, each single-character set fires that box's watcher
                // with length 1, which moves focus along.
                editTexts.forEach {
                    it.setText("${text[editTexts.indexOf(it)]}")
                }
                enable = isAllEditTextsFilled()
            }
        }
    }

    /**
     * Unlike setText, this overwrites existing digits. The text must parse as an Int, so with four
     * boxes "0421" is accepted but "12a4" is not.
     */
    fun setTextAutoFill(text: String?) {
        if (text?.toIntOrNull() != null && text.length == editTexts.size) {
            editTexts.forEach {
                it.setText("${text[editTexts.indexOf(it)]}")
            }
            enable = isAllEditTextsFilled()
        }
    }

    fun isAllEditTextsFilled(): Boolean {
        // A box holding only whitespace counts as empty.
        return editTexts.all { it.text.isNotBlank() }
    }

    /**
     * One watcher per box. It turns text changes into focus moves and keeps `enable` and the
     * change listener current.
     */
    inner class OtpTextWatcher(private val currentIndex: Int) : TextWatcher {
        private var isFirst = false
        private var isLast = false

        var edited = false

        /**
         * Index 0 is marked first and the final index is marked last. The flags stop moves past
         * either end.
         */
        init {
            if (currentIndex == 0) {
                isFirst = true
            } else if (currentIndex == editTexts.size - 1) {
                isLast = true
            }
        }

        /**
         * The new length of this box decides the action. 0 means it was cleared, so focus moves
         * back. 1 means a digit was typed, so focus moves forward. A length equal to the box count
         * is treated as a whole code landing in one box. Any other length (usually 2, from typing into a filled box) keeps
         * one character and moves the other on.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                when (s.length) {
                    0 -> {
                        moveToPrevious()
                    }

                    1 -> {
                        moveToNext("")
                    }

                    editTexts.size -> {
                        // setTextAutoFill rewrites every box, this one included, with one
                        // character each. That re-enters this watcher with length 1.
                        setTextAutoFill(s.toString())
                    }

                    else -> {
                        // Example: a box holds "3" and 7 is typed after it. Then start=1, before=0
                        // and s="37". The box is reset to "3" and "7" goes to the next box if that
                        // box is empty. Typed before the existing digit, start=0, so the box
                        // becomes "7".
                        val currentPosition = start + before
                        if (currentPosition >= 0 && currentPosition < s.length) {
                            val character = s[start]
                            if (start == 0) {
                                editTexts[currentIndex].setText("$character")
                                moveToNext("")
                            } else {
                                editTexts[currentIndex].setText(
                                    s.toString().substring(0, 1)
                                )
                                editTexts[currentIndex].requestFocus()
                                moveToNext("$character")
                            }
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        /**
         * The carried text is placed in the next box only when that box is empty, and then focus
         * moves there. From the last box, focus goes to the next button only when the code is
         * complete.
         */
        private fun moveToNext(text: String) {
            // `enable` is only raised here. Lowering it is left to moveToPrevious.
            if (isAllEditTextsFilled()) {
                enable = true
                update()
            }
            if (!isLast) {

                // Setting the next box's text fires that box's own watcher, so moves can cascade.
                if (editTexts[currentIndex + 1].text.isNullOrBlank()) {
                    editTexts[currentIndex + 1].setText(text)
                }
                editTexts[currentIndex + 1].requestFocus()
            } else if (enable) {
                nextBtn.requestFocus()
            }
            textChangeListener?.onTextChanged(getText())
        }

        private fun moveToPrevious() {
            if (!isFirst) {
                editTexts[currentIndex - 1].requestFocus()
            }
            // Calls update() only when the filled state actually changed.
            if (enable != isAllEditTextsFilled()) {
                enable = isAllEditTextsFilled()
                update()
            }
            textChangeListener?.onTextChanged(getText())
        }

        private fun hideSoftKeyboard(editText: EditText) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Keeps the cursor at the end of the box, so a new digit appends and takes the start=1 path in
     * the watcher.
     */
    inner class onKeyListener(private val currentIndex: Int) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (editTexts[currentIndex].text.isNotEmpty()) {
                editTexts[currentIndex].setSelection(editTexts[currentIndex].text.length)
            }
            // Deleting in an already empty box changes no text, so the watcher never fires. The
            // key-up of delete moves focus back instead.
            if ((keyCode == KeyEvent.KEYCODE_DEL) && event.action == KeyEvent.ACTION_UP) {
                if (editTexts[currentIndex].text.isEmpty() && currentIndex != 0) {
                    editTexts[currentIndex - 1].requestFocus()
                }
            }
            // Returning false lets the box's default key handling still run.
            return false
        }
    }


    private fun handleAccessibility() {
        // Puts focus on the first box and raises the keyboard, so screen-reader users start
        // entering the code at the beginning.
        editTexts[0].requestFocus()
        showSoftKeyboard(editTexts[0])


    }

    fun isAccessibilityEnabled(): Boolean {
        val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // True only when accessibility is on and touch exploration is enabled.
        return am?.isEnabled == true && am.isTouchExplorationEnabled
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Back key-up clears focus from the focused box, which runs the focus listener and returns
        // the state to REST. The event still reaches super, so normal back handling continues.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    fun setOnUmaEventChangeListener(l: UmaEditTextEventChangeListener) {
        umaEventListener = l
    }


    /**
     * Callers receive focus changes, and each editor action along with whether the code is
     * complete.
     */
    interface UmaEditTextEventChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onEditorActionListener(
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
            isEnable: Boolean
        )
    }

    /**
     * Holds a single listener. Setting a new one replaces the previous one.
     */
    fun setValueChangeListener(textChangeListener: TextChangeListener) {
        this.textChangeListener = textChangeListener
    }
}
