/*
 * A compound form field that inflates a data-bound layout holding a label, two alternative inputs
 * (a plain EditText and an AutoCompleteTextView, with one shown and the other gone), an error
 * message and icon, a status image, a progress bar, a next button and a password toggle. The init
 * method reads the XML attributes into fields and child views, then calls update to turn the
 * boolean flags into visibility, backgrounds and accessibility output, and then calls
 * initListeners to wire up clearing, focus and the password toggle. The public flags such as
 * showError or loading are plain properties, so callers change them and then call update again to
 * see the result. The clear methods and setInputType (phone or date formatting) are further entry
 * points that change the text and re-run update.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiFormedEdittextLayoutBinding
import com.dornerel.coreui.util.leftDrawable

import java.util.Locale

/**
 * Each child view reference below is an alias into the inflated binding, so no member that touches
 * them may run before init.
 */
class FormEditText : RelativeLayout {
    /**
     * Controls whether tapping the status image clears the input. NEVER installs no clear handler,
     * ALWAYS clears on every tap, and ON_ERROR clears only while showError is true. init picks a
     * constant by the index of an integer XML attribute, so the declaration order must match that
     * attribute's values.
     */
    enum class CLEAR {
        NEVER,
        ALWAYS,
        ON_ERROR
    }

    /**
     * Also chosen by the index of an XML attribute. NORMAL makes initListeners reset the label
     * typeface, while BOLD leaves the layout's typeface as it is.
     */
    enum class TextStyle {
        BOLD,
        NORMAL
    }

    /**
     * Selects the background pair that update uses when the next button is hidden: BORDER_1 uses
     * the shape drawables and BORDER_2 the radius drawables. init's default index 1 matches this
     * initial value.
     */
    enum class EditTextBorder {
        EDIT_TEXT_BORDER_1,
        EDIT_TEXT_BORDER_2
    }

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * RelativeLayout.
     */
    lateinit var binding: CoreUiFormedEdittextLayoutBinding
    lateinit var editTextView: EditText
    lateinit var autoCompleteTextView: AutoCompleteTextView
    lateinit var labelView: TextView
    lateinit var errorMessageView: TextView
    lateinit var errorIconView: ImageView
    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton
    lateinit var passwordToggleView: CoreCheckableImageView
    lateinit var editTextLayoutView: LinearLayout
    /**
     * Selects which of the two inputs is active. init applies the auto-complete attributes and
     * initListeners wires the auto-complete focus and clear handlers only when this is true at
     * that moment.
     */
    private var shouldShowAutoCompleteTextView = false
    /**
     * Stays null until init reads it. A null value behaves like any option other than NEVER in
     * initListeners, but clear does nothing for it.
     */
    private var clearOption: CLEAR? = null
    /**
     * Read lazily by the focus lambdas in initListeners, so it may still be null when those
     * lambdas are installed.
     */
    private var focusListener: View.OnFocusChangeListener? = null
    private var labelStyleOption: TextStyle? = null
    /**
     * False means the password is masked. The toggle click flips it and the toggle's content
     * description follows it.
     */
    private var showPassword = false
    /**
     * -1 means the attribute was absent. It must be read before setInputType, whose multi-line
     * branch uses it to pick a fixed height or a line count.
     */
    private var lines = 0
    /**
     * Kept so the multi-line branch of setInputType can compare against it after the IME options
     * were applied.
     */
    private var imeOption = 0
    /**
     * Resource id of a label view elsewhere in the window hierarchy; 0 means this field's own
     * labelView labels the input.
     */
    var labelForEditText = 0
    private var isEditable = true
    private var editTextBorder = EditTextBorder.EDIT_TEXT_BORDER_2

    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Captured from the edit text at init, before anything else changes its padding.
     */
    var rightPadding = 0
    /**
     * 5dp converted to whole pixels, e.g. 10 on a display with density 2.0.
     */
    var extraPaddingRight = 0
    /**
     * When true, update announces errors through the edit text instead of focusing the error
     * message.
     */
    var errorAccessibilityHandled = false

    /**
     * Both constructors require attributes and finish by calling init once the RelativeLayout
     * itself exists.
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
     * These flags have no setters with side effects, so changing one has no visible effect until
     * update is called.
     */
    var showError = false
    var showErrorBorder = false
    var showErrorIcon = false
    var showPasswordToggle = false
    var loading = false
    var showStatus = false
    var showButton = false
    var fieldRequired = false
    /**
     * Gates every call of enableAlertIcon; set once from XML.
     */
    private var showAlertIcon = false

    /**
     * The order here matters: the binding and view aliases come first, the auto-complete flag is
     * set before the block that depends on it, lines is read before setInputType, all flags are
     * set before update, update runs before initListeners, and the typed array is recycled last.
     */
    fun init(context: Context, attrs: AttributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.core_ui_formed_edittext_layout, this,
            true
        )
        errorMessageView = binding.errorMessage
        errorIconView = binding.errorIcon
        labelView = binding.labelText
        editTextView = binding.editText
        autoCompleteTextView = binding.autoComplete
        progressBarView = binding.progressBar
        imageStatusView = binding.statusImage
        btnNextView = binding.btnNext
        passwordToggleView = binding.passwordToggles
        editTextLayoutView = binding.editTextLayout
        rightPadding = editTextView.paddingRight
        // applyDimension returns a float in pixels; toInt truncates, e.g. 5 × 2.625 = 13.125
        // becomes 13.
        extraPaddingRight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources
                    .displayMetrics
            ).toInt()
        val typedArray =
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)
        // Must run before the shouldShowAutoCompleteTextView check below, which reads the field
        // this sets.
        setAutoCompleteEditText(
            typedArray.getBoolean(R.styleable.FormEditText_autoCompleteEditText, false)
        )
        setAutoCompleteEditTextHintTextColor(
            typedArray.getInt(
                R.styleable.FormEditText_autoCompleteEditTextHintTextColor,
                ContextCompat.getColor(context, R.color.uma_tertiary_3)
            )
        )
        labelView.text = typedArray.getString(R.styleable.FormEditText_labelName)
        errorMessageView.text = typedArray.getString(R.styleable.FormEditText_errorMessage)
        editTextView.setText(typedArray.getString(R.styleable.FormEditText_value))
        editTextView.hint = typedArray.getString(R.styleable.FormEditText_hint)
        autoCompleteTextView.setText(typedArray.getString(R.styleable.FormEditText_value))
        autoCompleteTextView.hint = typedArray.getString(R.styleable.FormEditText_hint)
        // An attribute value outside 0..2 would throw an ArrayIndexOutOfBoundsException here. The
        // default 0 selects NEVER.
        clearOption =
            CLEAR.values()[typedArray.getInt(R.styleable.FormEditText_clear, 0)]
        // -1 is the sentinel for an absent lines attribute.
        lines = typedArray.getInt(R.styleable.FormEditText_android_lines, -1)
        labelStyleOption =
            TextStyle.values()[typedArray.getInt(R.styleable.FormEditText_labelStyleEnum, 0)]
        // setMaxLength and setMaxLines both treat -1, the absent default, as "leave unchanged".
        setMaxLength(typedArray.getInt(R.styleable.FormEditText_android_maxLength, -1))
        setMaxLines(typedArray.getInt(R.styleable.FormEditText_android_maxLines, -1))
        imeOption = typedArray.getInt(R.styleable.FormEditText_android_imeOptions, 0)
        // Stored in the field as well, because setInputType's multi-line branch compares against
        // it.
        setImeOptions(imeOption)

        // Auto-complete attributes are applied only when that mode is active, so this view keeps
        // its layout defaults otherwise.
        if (shouldShowAutoCompleteTextView) {
            setAutoCompleteImeOptions(imeOption)
            setAutoCompleteMaxLength(
                typedArray.getInt(
                    R.styleable.FormEditText_android_maxLength, -1
                )
            )
            setAutoCompleteMaxLines(
                typedArray.getInt(
                    R.styleable.FormEditText_android_maxLines, -1
                )
            )
            setAutoCompleteTextColor(
                typedArray.getInt(
                    R.styleable.FormEditText_edittextTextColor,
                    ContextCompat.getColor(
                        context,
                        R.color.coreui_charcoal
                    )
                )
            )
            setAutoCompleteEditTextValue(typedArray.getString(R.styleable.FormEditText_autoCompleteEditTextValue))
        }

        // With the default 0 no branch in setInputType matches, so only the input type itself is
        // set.
        setInputType(typedArray.getInt(R.styleable.FormEditText_android_inputType, 0))
        showError = typedArray.getBoolean(R.styleable.FormEditText_showError, false)
        showErrorBorder =
            typedArray.getBoolean(R.styleable.FormEditText_showErrorBorder, false)
        // Gravity.LEFT is used when the attribute is absent.
        errorMessageView.gravity = typedArray.getInt(R.styleable.FormEditText_errorMessageLayoutGravity, Gravity.LEFT)
        showStatus = typedArray.getBoolean(R.styleable.FormEditText_showStatus, false)
        showButton = typedArray.getBoolean(R.styleable.FormEditText_showButton, false)
        // When true, every clear method sets showButton back to true before it redraws.
        actionable = typedArray.getBoolean(R.styleable.FormEditText_actionable, false)
        showPasswordToggle =
            typedArray.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
        // -1 is the sentinel for "keep the layout's bottom margin".
        setLabelBottomMargin(typedArray.getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1))
        // hasValue is used because an absent colour or icon must not override what the layout
        // already defines.
        if (typedArray.hasValue(R.styleable.FormEditText_nextButtonColor))
            setNextButtonColor(typedArray.getInt(R.styleable.FormEditText_nextButtonColor, 0))
        if (typedArray.hasValue(R.styleable.FormEditText_nextButtonIcon))
            btnNextView.setImageResource(typedArray.getInt(R.styleable.FormEditText_nextButtonIcon, 0))

        // getResourceId yields 0 when absent, which onAttachedToWindow treats as "use the built-in
        // label".
        setLabelForEditText(
            typedArray.getResourceId(R.styleable.FormEditText_labelForEditText, 0)
        )
        fieldRequired = typedArray.getBoolean(R.styleable.FormEditText_fieldRequired, false)

        setIsEditable(typedArray.getBoolean(R.styleable.FormEditText_isEditable, true))


        setDisableCopyPaste(typedArray.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))

        setLabelTextColor(typedArray.getInt(R.styleable.FormEditText_labelTextColor,
            ContextCompat.getColor(context, R.color.coreui_charcoal)))
        // The value goes straight into LayoutParams.topMargin, which is measured in pixels.
        setEditTextLayoutTopMargin(typedArray.getInt(R.styleable.FormEditText_editTextLayoutTopMargin, 16))

        setEditTextColor(typedArray.getInt(R.styleable.FormEditText_edittextTextColor,
            ContextCompat.getColor(context, R.color.coreui_charcoal)))
        setEditTextHintTextColor(typedArray.getInt(R.styleable.FormEditText_editTextHintTextColor,
            ContextCompat.getColor(context, R.color.uma_tertiary_3)))

        // Index 1 selects EDIT_TEXT_BORDER_2; any index other than 0 or 1 throws.
        editTextBorder = EditTextBorder.values()[typedArray.getInt(R.styleable.FormEditText_editTextBorder, 1)]
        errorAccessibilityHandled = typedArray.getBoolean(R.styleable.FormEditText_errorAccessibilityHandled, false)

        showAlertIcon = typedArray.getBoolean(R.styleable.FormEditText_showEnableAlertIcon, false)
        // Starts the alert drawable hidden; update then shows it only if showError is set.
        enableAlertIcon(View.GONE)
        update()
        initListeners()
        typedArray.recycle()
    }

     /**
      * Does nothing unless showAlertIcon was set from XML; otherwise passes the visibility to the
      * leftDrawable extension on the error message.
      */
     private fun enableAlertIcon(viewVisibility : Int) {
        if(showAlertIcon)
            errorMessageView.leftDrawable(viewVisibility)
    }

    /**
     * Null counts as editable. Only the plain EditText is enabled or disabled, never the
     * auto-complete view.
     */
    private fun setIsEditable(isEditable: Boolean?) {
        editTextView.isEnabled = isEditable ?: true
    }

    /**
     * Acts only on true: long press is turned off and a selection callback whose
     * onCreateActionMode returns false keeps the action mode from starting. A false value leaves
     * the current behaviour untouched.
     */
    private fun setDisableCopyPaste(disableCopyPaste: Boolean?) {
        if(disableCopyPaste == true) {
            editTextView.isLongClickable = false
            // Suppress the text selection action mode so copy and paste are not offered
            editTextView.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
        }
    }

    private var actionable = false

    /**
     * -1 skips the change. The cast requires the label to sit directly in a RelativeLayout, and
     * the margin is in pixels.
     */
    private fun setLabelBottomMargin(bottomMarginValue: Int){
        if (bottomMarginValue != -1){
            val data = labelView.layoutParams
            (data as RelativeLayout.LayoutParams).bottomMargin = bottomMarginValue
        }
    }

    /**
     * A null id is stored as 0, which means no external label.
     */
    fun setLabelForEditText(labelForEditText: Int?) {
        this.labelForEditText = labelForEditText ?: 0
    }

    fun setLabelTextColor(color: Int) {
        labelView.setTextColor(color)
    }

    fun setEditTextColor(color: Int) {
        editTextView.setTextColor(color)
    }

    fun setAutoCompleteTextColor(color: Int) {
        autoCompleteTextView.setTextColor(color)
    }

    fun setEditTextHintTextColor(color: Int) {
        editTextView.setHintTextColor(color)
    }

    fun setAutoCompleteEditTextHintTextColor(color: Int) {
        autoCompleteTextView.setHintTextColor(color)
    }

    /**
     * The margin is in pixels, and the cast requires the layout container to be a direct
     * RelativeLayout child.
     */
    fun setEditTextLayoutTopMargin(margin: Int) {
        val data = editTextLayoutView.layoutParams
        (data as RelativeLayout.LayoutParams).topMargin = margin
    }

    /**
     * The external label is looked up from rootView here because other parts of the hierarchy can
     * be found only once the view is attached. If the id is 0, or the view found is missing or not
     * a TextView, the built-in label is bound with labelFor instead of a delegate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val labelViewFor: View? = rootView.findViewById(labelForEditText)
        if(labelForEditText != 0 && labelViewFor is TextView) {
            ViewCompat.setAccessibilityDelegate(
                editTextView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Makes accessibility services read the external label as the label of the
                        // plain edit text.
                        info.setLabeledBy(labelViewFor)
                    }
                }
            )
        } else {
            labelView.labelFor = editTextView.id
        }

        // In auto-complete mode the built-in label's labelFor is reassigned to the auto-complete
        // view, replacing the edit text id set just above.
        if (shouldShowAutoCompleteTextView) {
            if(labelForEditText != 0 && labelViewFor is TextView) {
                ViewCompat.setAccessibilityDelegate(
                    autoCompleteTextView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.setLabeledBy(labelViewFor)
                        }
                    }
                )
            } else {
                labelView.labelFor = autoCompleteTextView.id
            }
        }
    }

    /**
     * Recomputes every visual state from the current flags, so calling it twice in a row gives the
     * same result. clear, clearAutoComplete and init all end by calling it.
     */
    fun update() {
        // Transparent input backgrounds let the container drawables chosen below act as the
        // visible border.
        editTextView.setBackgroundColor(Color.TRANSPARENT)
        autoCompleteTextView.setBackgroundColor(Color.TRANSPARENT)
        val errorStatusImg =
            if (showError) R.drawable.ic_coreui_error else R.drawable.ic_confirmed
        imageStatusView.setImageResource(errorStatusImg)
        // The three parts are joined with no separator: the label text, then either the error or
        // the validate string, then the clear-input string.
        val contentDiscription = (labelView.text.toString() + context.getString(
            if (showError) R.string.error else R.string.validate
        ) +
            context.getString(R.string.clear_input))
        imageStatusView.contentDescription = contentDiscription
        imageStatusView.visibility = if (showStatus) View.VISIBLE else View.GONE
        progressBarView.visibility = if (loading) View.VISIBLE else View.GONE
        errorMessageView.visibility = if (showError) View.VISIBLE else View.GONE
        enableAlertIcon(if (showError) VISIBLE else GONE)
        errorIconView.visibility = if (showError && showErrorIcon) View.VISIBLE else View.GONE
        // Without errorAccessibilityHandled the error message gets a focus event. With it, the
        // edit text gets the focus event and the error text is announced 500 ms later, so the
        // announcement follows the focus.
        if (showError && !errorAccessibilityHandled) {
            errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else if (showError && errorAccessibilityHandled) {
            editTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            editTextView.postDelayed({
                editTextView.announceForAccessibility(errorMessageView.text)
            }, 500)
        }
        btnNextView.visibility = if (showButton) View.VISIBLE else View.GONE
        val labelFiledHasValue = labelView.text
        // The label is hidden entirely when its text is empty, e.g. when no labelName attribute
        // was given.
        labelView.visibility = if (labelFiledHasValue.isNotEmpty()) View.VISIBLE else View.GONE

        // Priority: the button with an error border shows the error radius drawable, the button
        // alone shows the no-radius drawable, and otherwise the border style and showError decide.
        // showErrorBorder is consulted only while showButton is true.
        if (showButton && this.showErrorBorder) {
            editTextLayoutView.setBackgroundResource(
                R.drawable
                    .edittext_border_radius_error
            )
        } else if (showButton) {
            editTextLayoutView.setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else if (editTextBorder == EditTextBorder.EDIT_TEXT_BORDER_1) {
            editTextLayoutView.setBackgroundResource(if (showError) R.drawable.error_edittext_shape else R.drawable.edittext_shape)
        } else {
            editTextLayoutView.setBackgroundResource(if (showError) R.drawable.edittext_border_radius_error else R.drawable.edittext_border_radius)
        }

        // setBackgroundResource can apply a drawable's own padding, so it is reset to zero after
        // each background change.
        editTextLayoutView.setPadding(0, 0, 0, 0)

        // Each asterisk in the label is replaced by the field_required string for screen readers,
        // e.g. "Name*" becomes "Name" followed by that string.
        if (fieldRequired) {
            labelView.contentDescription = labelView.text.toString()
                .replace(
                    Regex("\\*"), resources.getString(
                        R.string.field_required
                    )
                )
        }
    }

    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(color: Int) {
        btnNextView.setBackgroundColor(color)
    }

    /**
     * This function needs to be invoked to use the autoCompleteEditTextView.
     */
    fun setAutoCompleteEditText(shouldShowAutoCompleteTextView: Boolean) {
        // Only the visibility changes here; attribute values and listeners that init and
        // initListeners applied for the other mode are not redone.
        this.shouldShowAutoCompleteTextView = shouldShowAutoCompleteTextView
        if(shouldShowAutoCompleteTextView){
            editTextView.visibility = View.GONE
            autoCompleteTextView.visibility = View.VISIBLE
        } else {
            editTextView.visibility = View.VISIBLE
            autoCompleteTextView.visibility = View.GONE
        }
    }

    /**
     * Ignored unless auto-complete mode is on. setText on an AutoCompleteTextView can start
     * filtering and open the suggestion list, so the list is dismissed right after.
     */
    fun setAutoCompleteEditTextValue(text: String?){
        if(shouldShowAutoCompleteTextView) {
            autoCompleteTextView.setText(text)
            autoCompleteTextView.dismissDropDown()
        }
    }
     /**
      * For any clear option other than NEVER, the status image gets a clear handler. In
      * auto-complete mode the second setOnClickListener replaces the first, so taps clear the
      * auto-complete view. The focus lambdas look up focusListener only when focus changes, which
      * makes a null listener harmless.
      */
     fun initListeners(){
        if (clearOption != CLEAR.NEVER) {
            imageStatusView.setOnClickListener { clear() }
            if(shouldShowAutoCompleteTextView) {
                imageStatusView.setOnClickListener { clearAutoComplete() }
                autoCompleteTextView.onFocusChangeListener =
                    OnFocusChangeListener { v, hasFocus ->
                        focusListener?.onFocusChange(
                            v,
                            hasFocus
                        )
                    }
            }
            editTextView.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    focusListener?.onFocusChange(
                        v,
                        hasFocus
                    )
                }
        } else if (focusListener != null) {
            // In NEVER mode a stored listener is attached directly, and only if one already
            // exists.
            editTextView.onFocusChangeListener = focusListener
            if(shouldShowAutoCompleteTextView) {
                autoCompleteTextView.onFocusChangeListener = focusListener
            }
        }
        if (labelStyleOption == TextStyle.NORMAL) {
            labelView.setTypeface(
                null, Typeface
                    .NORMAL
            )
        }
        // The click handler saves the selection before swapping the transformation method and
        // restores it afterwards, so the cursor and any selected range stay where they were.
        if (showPasswordToggle) {
            (imageStatusView.layoutParams as MarginLayoutParams).rightMargin = 5
            passwordToggleView.setOnClickListener { c ->
                passwordToggleView.toggle()
                val start = editTextView.selectionStart
                val end = editTextView.selectionEnd
                showPassword = !showPassword
                if (showPassword) {
                    editTextView.transformationMethod = null
                } else {
                    editTextView.transformationMethod = PasswordTransformationMethod()
                }
                passwordToggleView.contentDescription = passwordToggleDescription()
                editTextView.setSelection(start, end)
            }
            // Applies the initial masking; since showPassword starts false, the field starts
            // masked.
            if (showPassword) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod = PasswordTransformationMethod()
            }
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The toggle appears with the first character and hides again once the text is
                // emptied, and its description is refreshed each time.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    with(passwordToggleView) {
                        contentDescription = passwordToggleDescription()
                        visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                }

                override fun afterTextChanged(s: Editable) {}
            })
        }

    }

    /**
     * Describes the next action: "hide" while the text is visible, "show" while it is masked.
     */
    private fun passwordToggleDescription() = context.getString(if (showPassword) R.string.coreui_hide_password else R.string.coreui_show_password)

    /**
     * Acts only on the plain edit text. ON_ERROR requires showError, ALWAYS always clears, and
     * NEVER or null does nothing. The flags are reset before update so that the status image,
     * error views and border all return to their normal state.
     */
    fun clear(){
        if (clearOption == CLEAR.ON_ERROR && showError) {
            editTextView.setText("")
            errorMessageView.text = ""
            enableAlertIcon(GONE)
            // Hiding error
            showStatus = false
            showError = false
            showErrorBorder = false
            if (actionable) {
                showButton = true
            }
            update()
        } else if (clearOption == CLEAR.ALWAYS) {
            editTextView.setText("")
            errorMessageView.text = ""
            enableAlertIcon(GONE)
            enableAlertIcon(GONE)
            // Hiding error
            showStatus = false
            showError = false
            showErrorBorder = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    /**
     * Same rules and reset as clear, applied to the auto-complete input in a single combined
     * condition.
     */
    fun clearAutoComplete() {
        if ( (clearOption == CLEAR.ON_ERROR && showError) || clearOption == CLEAR.ALWAYS) {
            autoCompleteTextView.setText("")
            errorMessageView.text = ""
            enableAlertIcon(GONE)
            // Hiding error
            showStatus = false
            showError = false
            showErrorBorder = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    fun setImeOptions(value: Int) {
        editTextView.imeOptions = value
    }

    private fun setAutoCompleteImeOptions(value: Int) {
        autoCompleteTextView.imeOptions = value
    }

    /**
     * Inserts "/" after the second and fifth characters as the user types. Setting the text inside
     * onTextChanged fires the watcher again, so the edited flag makes that nested call return at
     * once and then resets itself.
     */
    private val mDateEntryWatcher = object : TextWatcher{
        var edited = false
        val dividerCharacter = "/"

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (edited) {
                edited = false
                return
            }

            val working = getEditText()

            // Position 2 is handled before 5, so a divider added at 2 already counts toward the
            // length checked at 5. Example: "12/3" plus "4" gives "12/34" with start 4 and before
            // 0, which becomes "12/34/".
            var withDividers = manageDateDivider(working, 2, start, before)
            withDividers = manageDateDivider(withDividers, 5, start, before)

            edited = true
            editTextView.setText(withDividers)
            // The cursor is moved to the end, since replacing the text would otherwise reset it.
            editTextView.setSelection(editTextView.text.length)
        }

        /**
         * Get the number (and not only) values in the edit text input
         */
        private fun getEditText(): String {
            // Only the first ten characters are kept, e.g. an eleven-character paste is cut to
            // ten.
            return if (editTextView.text.length >= 10 ) {
                editTextView.text.toString().substring(0, 10)
            } else {
                editTextView.text.toString()
            }
        }

        /**
         * If needed, add or subtract the divider character
         */
        private fun manageDateDivider(working: String, position: Int, start: Int, before: Int): String {
            var updated = working
            // Typing into "1" gives "12" (start 1, before 0), which becomes "12/". Deleting the
            // "/" of "12/" leaves "12" with start 2, so start < 2 fails and the divider and the
            // digit before it are both removed, giving "1".
            if (updated.length == position) {
                if ( before <= position && start < position ) {
                    updated += dividerCharacter
                } else {
                    updated = updated.dropLast(1)
                }
            }
            return updated
        }
    }

    fun setInputType(value: Int) {
        editTextView.inputType = value

        // The whole value is matched, so a class combined with any variation or flag falls through
        // and gets no watcher or layout change.
        when(value){
            InputType.TYPE_CLASS_PHONE ->{
                // Numbers are formatted by the platform watcher using US conventions, whatever the
                // device locale is.
                editTextView.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(
                        Locale.US.country
                    )
                )
            }
            InputType.TYPE_CLASS_DATETIME ->{ //DateInputType
                editTextView.addTextChangedListener(mDateEntryWatcher)
            }
            // The two constants occupy separate bits, so adding them equals OR-ing them. Only
            // exactly multi-line plain text enters this branch.
            InputType.TYPE_TEXT_FLAG_MULTI_LINE + InputType.TYPE_CLASS_TEXT -> {
                val params = editTextView.layoutParams
                // Default values for height multi-line
                if (lines == -1) {
                    // An absent lines attribute (-1) gives a fixed height from the dimension
                    // resource; otherwise the view wraps the requested number of lines.
                    params.height = resources.getDimension(R.dimen.coreui_height_158).toInt()
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    editTextView.setLines(lines)
                }
                // When imeOption equals 5, setRawInputType reports plain text to the keyboard
                // without resetting the view's own input handling, which keeps the multi-line
                // layout set up above.
                val blank = 5
                if (imeOption == blank) {
                    editTextView.imeOptions = imeOption
                    editTextView.setRawInputType(InputType.TYPE_CLASS_TEXT)
                }
                // Reassigning the params is what applies the height changed above.
                editTextView.layoutParams = params
                editTextView.gravity = Gravity.TOP
            }
        }
    }

    /**
     * Appends a LengthFilter to the existing filters instead of replacing them, e.g. [A] becomes
     * [A, LengthFilter(n)]. -1 leaves the filters unchanged.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val editArray = editTextView.filters
            val newArray = arrayOfNulls<InputFilter>(editArray.size + 1)
            System.arraycopy(editArray, 0, newArray, 0, editArray.size)
            newArray[editArray.size] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = newArray
        }
    }

    /**
     * Same append as setMaxLength, applied to the auto-complete view.
     */
    fun setAutoCompleteMaxLength(maxLength: Int){
        if(maxLength != -1){
            val editArray = autoCompleteTextView.filters
            val newArray = arrayOfNulls<InputFilter>(editArray.size + 1)
            System.arraycopy(editArray, 0, newArray, 0, editArray.size)
            newArray[editArray.size] = InputFilter.LengthFilter(maxLength)
            autoCompleteTextView.filters = newArray
        }
    }

    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    private fun setAutoCompleteMaxLines(maxLines: Int){
        if(maxLines != -1){
            autoCompleteTextView.maxLines = maxLines
        }
    }

    /**
     * Only the plain edit text receives editor actions; the auto-complete view is not wired here.
     */
    fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(l)
    }

    /**
     * Sets the item click listener of the AutoCompleteTextView.
     */
    fun setOnItemClickListener(l: AdapterView.OnItemClickListener){
        autoCompleteTextView.onItemClickListener = l
    }

    /**
     * The listener goes to the next button, which update shows only while showButton is true.
     */
    fun setOnBtnClickListener(l: OnClickListener) {
        btnNextView.setOnClickListener(l)
    }

    /**
     * super is not called, so the listener is attached to the input views, not to this container.
     * It replaces any forwarding lambda from initListeners and is also kept for them.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        this.focusListener = l
        editTextView.onFocusChangeListener = this.focusListener
        if(shouldShowAutoCompleteTextView){
            autoCompleteTextView.onFocusChangeListener = this.focusListener
        }
    }

    /**
     * Read by clear and clearAutoComplete to decide whether the next button returns after
     * clearing.
     */
    fun setActionable(actionable: Boolean) {
        this.actionable = actionable
    }
}
