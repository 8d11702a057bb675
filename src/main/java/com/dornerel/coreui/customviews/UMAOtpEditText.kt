/*
 * Shows a one-time-code entry row, with one single-digit EditText per code position, an error
 * message and a next button, all inside an inflated ConstraintLayout. init reads styled
 * attributes, builds and chains the fields, applies any starting value and then attaches per-field
 * watchers and listeners. It also registers a clipboard listener, which lives until the view is
 * detached. Typing, deleting and pasting move focus between fields and set the shared enable flag.
 * update() redraws the button, background, error text and field colours from the shared flags
 * enable, showError, mHasFocus, editTextState, isPharmacyEnabled and signUpVisibility. The order
 * in init matters: the field count must be read before the fields are built, and the fields must
 * exist before the value and listeners are applied.
 */
package com.dornerel.coreui.customviews

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.UMAEditText.EDITTEXTSTATE
import com.dornerel.coreui.listener.TextChangeListener
import com.dornerel.coreui.util.leftDrawable
import com.dornerel.coreui.util.setCursorDrawable

class UMAOtpEditText : ConstraintLayout {
    /**
     * Drives the next button's enabled state and tint. It becomes true once every field holds
     * non-blank text, and setShowError(true) forces it back to false.
     */
    private var enable = false
    /**
     * The error flag alone; setShowError also disables the next button and redraws the field.
     */
    var showError = false
        /**
         * Renames the generated setter on the JVM so it does not clash with the explicit
         * setShowError(Boolean) below. Kotlin assignments to showError therefore change only the
         * flag.
         */
        @JvmName("assignShowError") set
    private var fieldRequired = false

    private lateinit var errorMessageView: TextView

    private lateinit var nextBtn: ImageButton
    /**
     * Stays null until the first focus change. update() treats null like REST, so the rest
     * background is shown.
     */
    private var editTextState: EDITTEXTSTATE? = null
    /**
     * Holds the last hasFocus value reported to the shared focus listener by any field. It picks
     * the focused colour set in update().
     */
    private var mHasFocus = false
    /**
     * Chooses, in update(), whether the error focus event goes to the error text or to the first
     * field with a delayed announcement.
     */
    private var handledErrorAccessibilityEvent = false
    private var imeOptions = 0
    /**
     * Sets the number of digit fields to build, for example 6 when uma_otpLength is 6.
     */
    private var maxLength = 4
    /**
     * Holds the fields in left-to-right order. The list index is the position that each watcher
     * and key listener works with.
     */
    var editTexts = mutableListOf<EditText>()
    var isPharmacyEnabled = false
    private lateinit var containerLayout: ConstraintLayout

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        init(ctx, attrs)
    }

    fun init(ctx: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(ctx).inflate(R.layout.uma_core_ui_otp_edittext_view, this, true)

        // Find views in the layout
        errorMessageView = view.findViewById(R.id.text_view)
        nextBtn = view.findViewById(R.id.btn_next)
        containerLayout = view.findViewById(R.id.edit_text_layout)


            // The attributes come from the UMAEditText styleable, so this view accepts the same
            // XML attributes as that text field plus the OTP-specific ones.
            val attrArray = ctx.theme.obtainStyledAttributes(attrs, R.styleable.UMAEditText, 0, 0)

            errorMessageView.text = attrArray.getString(R.styleable.UMAEditText_umaErrorMessage)
            errorMessageView.contentDescription = attrArray.getString(R.styleable.UMAEditText_umaAlertMessage)
            errorMessageView.leftDrawable(8)

            // This must be read before addEditTextToLayout(), because it fixes how many fields are
            // created and the length that setText and setTextAutoFill accept.
            maxLength = attrArray.getInt(R.styleable.UMAEditText_uma_otpLength, 4)
            imeOptions = attrArray.getInteger(R.styleable.UMAEditText_android_imeOptions, 0)
            setFieldRequired(attrArray.getBoolean(R.styleable.UMAEditText_uma_fieldRequired, false))
            // update() runs here before any field exists, so only the button, background and error
            // text are styled. Field colours wait for the update() call after the fields are
            // built.
            setShowError(attrArray.getBoolean(R.styleable.UMAEditText_umaShowError, false))
            isPharmacyEnabled = attrArray.getBoolean(R.styleable.UMAEditText_umaPharmacy, false)
            setUmaHandledErrorAccessibilityEvent(attrArray.getBoolean(R.styleable.UMAEditText_umaHandledErrorAccessibilityEvent, false))

            // Emptying the list first makes indices 0 until maxLength match the fields about to be
            // created.
            editTexts.clear()
            addEditTextToLayout()
            // This only takes effect when the attribute value has exactly one character per field
            // and all fields are blank.
            setText(attrArray.getString(R.styleable.UMAEditText_uma_value))
            update()
            setListenersAndWatcher()
            // This stays registered until onDetachedFromWindow removes it.
            clipboard.addPrimaryClipChangedListener(clipboardListener)

    }

    // Function to add EditText fields programmatically
    private fun addEditTextToLayout() {
        val context = context
        val ids = mutableListOf<Int>()

        for (i in 0 until maxLength) {
            val editText = EditText(context).apply {
                this.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                hint = context.getString(R.string.hint_desabled)
                setBackgroundColor(Color.TRANSPARENT)
                // A generated id is needed because ConstraintSet connects views by id.
                id = View.generateViewId()
                gravity = Gravity.CENTER
                // Every field gets the same IME action, which reaches umaEventListener through the
                // editor action listener.
                this.imeOptions = this@UMAOtpEditText.imeOptions
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_24))

            }


            editTexts.add(editText)
            ids.add(editText.id)

            // Each field gets a fixed width from the uma_padding_large dimension and wraps its
            // content vertically.
            val TestIdEndOfLayout=resources.getDimensionPixelOffset(R.dimen.uma_padding_large)
            editText.layoutParams = LinearLayout.LayoutParams(TestIdEndOfLayout, LinearLayout.LayoutParams.WRAP_CONTENT)

            // Add the EditText to the layout
            containerLayout.addView(editText)
        }

        // Chain the fields horizontally inside the container
        val constraintSet = ConstraintSet().apply {
            // Cloning starts from the container's current constraints, so views already in the
            // container keep theirs when the set is applied.
            clone(containerLayout)
            for (idx in editTexts.indices) {
                connect(editTexts[idx].id, ConstraintSet.TOP, containerLayout.id, ConstraintSet.TOP)

                // The first field starts at the container's start and each later field starts at
                // the previous field's end. With a single field, both this branch and the end
                // connection below apply to it.
                if(idx==0){
                    connect(editTexts[idx].id, ConstraintSet.START, containerLayout.id, ConstraintSet.START)
                    }else{
                    connect(editTexts[idx].id, ConstraintSet.START, editTexts[idx-1].id, ConstraintSet.END)


                }

                if (idx == editTexts.size - 1) {
                    connect(editTexts[idx].id, ConstraintSet.END, containerLayout.id, ConstraintSet.END)
                }
                constrainDefaultHeight(editTexts[idx].id, 0)
            }
            // A spread chain across the container shares the free horizontal space evenly between
            // the fields.
            createHorizontalChainRtl(ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.PARENT_ID,
                ConstraintSet.END, ids.toIntArray(), null, ConstraintSet.CHAIN_SPREAD)

        }
        constraintSet.applyTo(containerLayout)
    }

    /**
     * Moves screen-reader focus to the error message.
     */
    fun addFocusToErrorText() {
        errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Recomputes every visual from the current flags, so callers change a flag first and then call
     * this. While showError is true, each call sends the accessibility focus events again and, in
     * handled mode, schedules another delayed announcement.
     */
    fun update() {
        nextBtn.drawable?.let {
            // The tint is light_blue for pharmacy and enabled, uma_primary_1 for non-pharmacy and
            // enabled, and colorSecondaryVariant whenever the button is disabled.
            DrawableCompat.setTint(it, ContextCompat.getColor(context, if (isPharmacyEnabled) {
                if (enable) R.color.light_blue
                else
                    R.color.colorSecondaryVariant
            } else {
                if (enable) R.color.uma_primary_1
                else
                    R.color.colorSecondaryVariant
            }))
        }

        nextBtn.isEnabled = enable

        if (isPharmacyEnabled) {
            // An error background takes priority over the active background, and the active one
            // takes priority over the rest background.
            containerLayout.setBackgroundResource(
                if (showError) R.drawable.coreui_uma_form_bg_error
                else if (editTextState == EDITTEXTSTATE.ACTIVE)  R.drawable.pharmacy_core_ui_edittext_active_bg // Active state selector
                else R.drawable.coreui_uma_form_bg_ci
            )
        } else {
            containerLayout.setBackgroundResource(
                if (showError) R.drawable.coreui_uma_form_bg_error
                else if (editTextState == EDITTEXTSTATE.ACTIVE)  R.drawable.uma_core_ui_edittext_active_bg // Active state selector
                else R.drawable.coreui_uma_form_bg
            )
        }




        errorMessageView.visibility = if (showError) View.VISIBLE else View.GONE
        // The pharmacy error styling is set on every call, whatever showError is, and the
        // visibility set just above decides whether it is seen.
        if (isPharmacyEnabled) {
            errorMessageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.core_ui_ic_alert, 0, 0, 0)
            errorMessageView.compoundDrawablePadding = 10
            errorMessageView.gravity = Gravity.LEFT
            errorMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            errorMessageView.setTextColor(ContextCompat.getColor(context, R.color.uma_coreui_error_text_color_new))
        } else {
            errorMessageView.leftDrawable(if (showError) 0 else 8)
        }
        for (editText in editTexts) {
            if (showError) {
                if (!handledErrorAccessibilityEvent) {
                    // Only the first field triggers the event, so the loop sends at most one focus
                    // event per update.
                    if (editText === editTexts[0]) errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else if (editText === editTexts[0]) {
                    editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    // The first field schedules one announcement of the error text after 500 ms,
                    // which then returns accessibility focus to the first field.
                    editText.postDelayed({
                        editText.announceForAccessibility(errorMessageView.text)
                        editTexts.get(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }, 500)
                }
                // The error colours are set instead of the focus colours below, even while a field
                // has focus.
                editText.setTextColor(resources.getColor(R.color.colorSecondaryVariant))
                editText.setHintTextColor(resources.getColor(R.color.uma_coreui_error_text_color))
            } else if (mHasFocus) {
                if (isPharmacyEnabled) {
                    editText.setTextColor(resources.getColor(R.color.blue_text_color))
                    editText.setHintTextColor(resources.getColor(R.color.fresh_pass_color_warm_gray))

                } else {
                    editText.setTextColor(resources.getColor(R.color.uma_primary_1))
                    editText.setHintTextColor(resources.getColor(R.color.uma_primary_1))
                }


            } else {
                // Without focus or error, only the hint colour is reset, and the text colour keeps
                // whatever was last set.
                editText.setHintTextColor(resources.getColor(R.color.colorSecondaryVariant))
            }
        }
        // Update NextBtn based on signUpVisibility
        nextBtn.visibility = if (signUpVisibility) View.VISIBLE else View.GONE

        // The 29 dp end padding leaves room for the next button, and it is removed when the button
        // is hidden.
        if(!signUpVisibility){
            containerLayout.setPadding(0, 0, 0, 0)
        }else{
            containerLayout.setPadding(0, 0,  DpToPx(29), 0)
        }

    }
    /**
     * This uses the system display density and truncates the result. For example, 29 dp at density
     * 2.75 gives 79.75, which becomes 79 px.
     */
    private fun DpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }



    /**
     * Each setText("") fires that field's watcher with empty text, which moves focus backwards.
     * Focus is then set on the first field, so at least one field must exist.
     */
    fun clear() {
        clearError()
        for (editText in editTexts) {
            editText.setText("")
        }
        editTexts.get(0).requestFocus()
    }

    /**
     * This does nothing when no error is shown.
     */
    fun clearError() {
        if (showError) {
            errorMessageView.leftDrawable(8)
            showError = false
            update()
        }
    }

    /**
     * This reaches only fields that already exist, so it has effect only after init.
     */
    fun setCursorDrawable(resId: Int) {
        for (editText in editTexts){
            editText.setCursorDrawable(resId)
        }
    }

    private fun setListenersAndWatcher() {
        for (editText in editTexts) {
            // Each watcher gets the field's position once, at registration.
            editText.addTextChangedListener(OtpTextWatcher(editTexts.indexOf(editText)))

            // While an error is shown, tapping any field wipes all digits and the error, then
            // focuses the tapped field.
            editText.setOnClickListener {
                if (showError) {
                    clear()
                    showError = false
                    update()
                    editText.requestFocus()
                }
            }

          // One focus listener is shared by all fields, and it works out the overall state from
          // every field, not only from the view passed to it.
          InstrumentationCallbacks.setOnFocusChangeListenerCalled(editText,focusChangeListener)
            editTexts[editTexts.indexOf(editText)].setOnKeyListener(onKeyListener(editTexts.indexOf((editText))))
            // Returning true consumes the editor action. The listener also receives enable, so it
            // can tell whether the code is complete.
            editText.setOnEditorActionListener { v, actionId, event ->
                umaEventListener?.onEditorActionListener(v!!, actionId, event, enable)
                true
            }
        }
        // A tap on the container focuses the first field and asks for the keyboard, but only when
        // no digit has been entered.
        containerLayout.setOnClickListener {
            if (getText().length == 0) {
                editTexts.get(0).requestFocus()
                showSoftKeyboard(editTexts.get(0))
            }
        }


    }

    /**
     * Keeps the cursor at the end of a non-empty field. When delete is released in an
     * already-empty field (not the first), focus moves to the previous one. Returning false lets
     * the field still handle the key, and deleting an existing digit is handled by the watcher's
     * empty branch instead.
     */
    inner class onKeyListener(private val index: Int): OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (editTexts[index].text.length !=0 ) {
                editTexts[index].setSelection(editTexts[index].text.length)
            }

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_UP) {
                    val currentText = editTexts[index].text
                    if (currentText.isEmpty() && index != 0) {
                        editTexts[index - 1].requestFocus()

                    }

                }
            }
            return false
        }
    }

    /**
     * Per-field watcher that reacts only in onTextChanged. isFirst and isLast come from the
     * position and from editTexts.size when it is built, so it must be created after all fields
     * exist.
     */
    inner class OtpTextWatcher(_currentIndex: Int) : TextWatcher {
        var edited = false
        private var isFirst = false
        private var isLast = false
        private val currentIndex: Int

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {

                if (s.isNotEmpty()) {
                    // A value as long as the field count is treated as a full paste, and a single
                    // character as a normal entry. Anything else means a second character was
                    // typed into a field that already held one.
                    when (s.length) {
                        // A value with one character per field counts as a one-shot paste or
                        // autofill; setTextAutoFill applies it when it parses as a number,
                        // otherwise it is ignored.
                        editTexts.size -> {
                            setTextAutoFill(it.toString())
                        }
                        1 -> {
                            moveToNext("")
                        }
                        else -> {
                            // Example: the field holds "3" and the user types "7" after it, giving
                            // s = "37", start = 1 and before = 0. The field is reset to "3" and
                            // '7' goes to the next field. Typed in front instead, s = "73" and
                            // start = 0, so the field keeps "7".
                            if (start + before >= 0 && start + before < s.length) {
                                val charAt = s[start]
                                if (start == 0) {
                                    // Calling setText here fires this watcher again with one
                                    // character, which runs moveToNext("") as well.
                                    editTexts.get(currentIndex).setText(charAt.toString())
                                    moveToNext("")
                                } else {
                                    editTexts.get(currentIndex).setText(s.toString().substring(0, 1))
                                    editTexts.get(currentIndex).requestFocus()
                                    moveToNext(charAt.toString())
                                }
                            }
                        }
                    }
                } else {
                    // Empty text means this field's digit was deleted.
                    moveToPrevious()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }

        /**
         * When this is not the last field, the carried character goes into the next field only if
         * that field is blank, and focus moves there. From the last field, focus goes to the next
         * button. enable is only ever raised here, never lowered. Listeners receive the joined
         * text on every call.
         */
        private fun moveToNext(charAfterDelete: String) {
            if (!isLast) {
                val text = editTexts.get(currentIndex + 1).text
                if (text.isNullOrBlank()) {
                    editTexts[currentIndex + 1].setText(charAfterDelete)
                }
                editTexts[currentIndex + 1].requestFocus()
            }
            else if(enable || isAllEditTextsFilled()) {
                nextBtn.requestFocus()
            }
            if (isAllEditTextsFilled()){
                enable=true
                update()}
            textChangeListener?.onTextChanged(getText())
        }

        /**
         * Focus steps back unless this is the first field. enable follows the all-filled check in
         * both directions, and update() runs only when that check changes it.
         */
        private fun moveToPrevious() {
            if (!isFirst) {
                editTexts[currentIndex - 1].requestFocus()
            }
            if (enable != isAllEditTextsFilled()) {
                enable = isAllEditTextsFilled()
                update()
            }
            textChangeListener?.onTextChanged(getText())
        }

        private fun hideSoftKeyboard(ediText: EditText){
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(ediText.windowToken,0)

        }



        /**
         * Index 0 is marked first, and the final index is marked last only when it is not also 0.
         */
        init {
            currentIndex = _currentIndex
            if (_currentIndex == 0) {
                isFirst = true
            } else if (_currentIndex == editTexts.size - 1) {
                isLast = true
            }
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a non-forced request.
     */
    private fun showSoftKeyboard(v: EditText) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setFieldRequired(required: Boolean) {
        fieldRequired = required
        update()
    }

    private var signUpVisibility = true

    /**
     * This shows or hides the next button together with the end padding reserved for it.
     */
    fun setSignUpVisibility(visibility: Boolean) {
        signUpVisibility = visibility
        update()
    }

    /**
     * Raising the error disables the button. Clearing it leaves enable unchanged until typing
     * recomputes it.
     */
    fun setShowError(uma_showError: Boolean) {
        showError = uma_showError
        if (showError) enable = false
        update()
    }

    fun setOnBtnClickListener(l: OnClickListener) {
           InstrumentationCallbacks.setOnClickListenerCalled(nextBtn,l)
    }

    /**
     * Empty fields add nothing, so fields holding "1", "" and "3" give "13". The length can
     * therefore be shorter than the field count.
     */
    fun getText(): String {
        var text=""
        for (editText in editTexts) {
            text+=editText.text
        }
        return text
    }

    /**
     * The value is applied only when it is non-null, its length equals the field count, every
     * field is currently blank and it differs from the current text. Example: "1234" with four
     * empty fields puts one digit into each field.
     */
    fun setText(text: String?) {
        if (!(text == null || text.length != editTexts.size || getText().isNotBlank() || text.equals(getText(), ignoreCase = false))) {
            for (editText in editTexts) {
                editText.setText(text[editTexts.indexOf(editText)].toString())
            }
            enable=isAllEditTextsFilled()
        }
    }

    /**
     * Unlike setText, this overwrites digits already entered, but the value must parse with
     * toIntOrNull. A code beyond the Int range, such as ten digits above 2147483647, is ignored,
     * while a leading minus sign passes. The redraw comes from the field watchers that each
     * setText fires.
     */
    fun setTextAutoFill(text: String?) {
        if (!(text == null || text.toIntOrNull() == null || text.length != editTexts.size)) {
            for (editText in editTexts) {
                editText.setText(text[editTexts.indexOf(editText)].toString())
            }
            enable=isAllEditTextsFilled()
        }
    }

    /**
     * Whitespace-only text counts as empty.
     */
    fun isAllEditTextsFilled(): Boolean {
        for (editText in editTexts) {
            val text = editText.text
            if (text.isBlank()) {
                return false
            }
        }
        return true
    }


    /**
     * Focuses the first field and asks for the keyboard.
     */
    private fun handleAccessibility() {
        editTexts[0].requestFocus()
        showSoftKeyboard(editTexts[0])
    }

    /**
     * This is created as a property during construction, so it exists before init registers the
     * listener.
     */
    val clipboard = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * This fires on any clipboard change and uses the first clip item. A missing clip or text
     * becomes the string "null", which fails the number check and is ignored.
     */
    private val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
        val clip = clipboard.primaryClip
        setTextAutoFill(clip?.getItemAt(0)?.text.toString())
    }

    /**
     * True only when accessibility and touch exploration are both on.
     */
    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }



    /**
     * The state becomes ACTIVE when any field has focus, which covers focus moving between fields.
     * update() runs before the error is cleared, and clearError() redraws again when it changes
     * something. With a screen reader on and no digits entered, gaining focus sends focus back to
     * the first field.
     */
    private var focusChangeListener: OnFocusChangeListener = object : OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            mHasFocus = hasFocus
            editTextState = EDITTEXTSTATE.REST
            for (editTv in editTexts) {
                if (editTv.hasFocus()) editTextState = EDITTEXTSTATE.ACTIVE
            }
            update()
            if (hasFocus && showError) clearError()
            umaEventListener?.onFocusChanged(hasFocus)
            if (hasFocus && isAccessibilityEnabled() && getText().length == 0) {
                handleAccessibility()
            }
        }
    }

    /**
     * On release of the back key, focus is cleared before the IME sees the key. The event still
     * continues through super.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                clearFocus()
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Removes the clipboard listener that init registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clipboard.removePrimaryClipChangedListener(clipboardListener)
    }


    private var umaEventListener: UmaEditTextEventChangeListener? = null

    /**
     * Receives focus changes, and editor actions along with the current enable state.
     */
    interface UmaEditTextEventChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onEditorActionListener(v: TextView?, actionId: Int, event: KeyEvent?, isEnable: Boolean)
    }


    fun setOnUmaEventChangeListener(l: UmaEditTextEventChangeListener?) {
        umaEventListener = l
    }

    /**
     * Sets the mode read by update() when it sends the error accessibility events.
     */
    fun setUmaHandledErrorAccessibilityEvent(isHandle: Boolean) {
        handledErrorAccessibilityEvent = isHandle
    }

    /**
     * Called with the joined text after each forward or backward focus move made by the watchers.
     */
    var textChangeListener: TextChangeListener? = null

    fun setValueChangeListener(valueChangeListener: TextChangeListener) {
        textChangeListener = valueChangeListener
    }



}
