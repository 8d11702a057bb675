/*
 * A date form field that inflates its own layout of label, input, status icon, progress bar, error
 * text, next button and password toggle, and configures them from FormEditText XML attributes
 * during construction. Display state lives in public flags such as showError, showStatus, loading
 * and showButton; callers change them and then call update(), which recomputes visibilities, the
 * status icon, content descriptions and the border drawable. init runs update() before
 * initListeners(), which wires clearing, focus forwarding and the optional password toggle.
 * setBirthdayDateEditText switches to a masked, centred style with themed borders, reserved error
 * space and back-key reporting through OnBackPressListener, and accessibility labelling is
 * resolved when the view is attached.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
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
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.dornerel.coreui.EditTextPicker
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiDateEdittextLayoutBinding

import java.util.Locale

class DateEditText : RelativeLayout {

    lateinit var editTextView: EditTextPicker
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Chosen from the clear attribute; anything other than NEVER makes the status image clickable
     * and decides when clear() actually empties the field.
     */
    private var clearOption: CLEAR? = null

    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var errorMessageView: TextView
    lateinit var labelView: TextView

    // Assign it with an id of the TextView that is used for text label.
    var labelForEditText = 0
    lateinit var binding: CoreUiDateEdittextLayoutBinding

    /**
     * These four flags are read only by update() (and clear()), so setting them has no visible
     * effect until update() runs.
     */
    var showError = false
    var loading = false
    var showStatus = false
    var actionable = false

    private var labelStyleOption: TextStyle? = null
    /**
     * Read in init before setInputType, which uses it: -1 gives a multi-line field a fixed height,
     * any other value gives it wrap-content height with that many lines.
     */
    private var lines: Int = 0
    /**
     * Kept so the clearing branch of initListeners can forward focus events through a wrapper
     * while still letting a listener be swapped in later.
     */
    private var focusListener: OnFocusChangeListener? = null
    private var isEditable = true
    private var isSSN: Boolean = false

    /**
     * True, if the field is required
     */
    var fieldRequired = false

    lateinit var btnNextView: ImageButton
    private var nextButtonColor: Int? = null
    private var nextButtonIcon: Int? = null
    /**
     * These three stay false unless setBirthdayDateEditText sets them; they select the themed
     * border, make a hidden error message INVISIBLE instead of GONE, and enable back-key
     * reporting.
     */
    private var displayBorderTheme = false
    private var errorMessageVisibility = false
    private var handleBackKeyPress = false

    var showButton = false

    /**
     * @showPasswordToggle : Shows a toggle that switches the EditText
     * between hidden and visible text.
     */
    var showPasswordToggle = false
    /**
     * Starts false, so a password-toggle field shows masked text until the toggle is first
     * clicked.
     */
    private var showPassword = false
    lateinit var passwordToggleView: CoreCheckableImageView

    /**
     * ExtraPaddingRight : Extra right padding of 5dp for the EditText.
     */
    var extraPaddingRight: Int = 0
    /**
     * Holds the edit text's right padding as captured during init.
     */
    var rightPadding: Int = 0

    /**
     * The clear attribute's integer is used directly as an ordinal: 0 is NEVER, 1 is ALWAYS, 2 is
     * ON_ERROR.
     */
    enum class CLEAR {
        NEVER,
        ALWAYS,
        ON_ERROR
    }

    /**
     * Same ordinal mapping for labelStyleEnum: 0 is BOLD (the default), 1 is NORMAL.
     */
    enum class TextStyle {
        BOLD,
        NORMAL
    }

    /**
     * Both constructors need a non-null AttributeSet because init reads every setting from it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * The layout's root, added to this view (inflate returns this view, which carries its own layout's binding tag).
     */
    fun getLayoutView(context: Context): View {
        LayoutInflater.from(context).inflate(R.layout.core_ui_date_edittext_layout, this)
        // Inflating with this view as root attaches the layout's root as the newest child, so the
        // last child is that root.
        return getChildAt(childCount - 1)
    }

    fun init(context: Context, attrs: AttributeSet) {
        val view = getLayoutView(context)
        binding = CoreUiDateEdittextLayoutBinding.bind(view)
        errorMessageView = view.findViewById(R.id.error_message)
        labelView = view.findViewById(R.id.label_text)
        editTextView = view.findViewById(R.id.edit_text)
        progressBarView = view.findViewById(R.id.progress_bar)
        imageStatusView = view.findViewById(R.id.status_image)
        btnNextView = view.findViewById(R.id.btn_next)
        passwordToggleView = view.findViewById(R.id.password_toggles)
        rightPadding = editTextView.paddingRight
        // Converts 5dp to whole pixels for the current density, for example 10 at a density of 2.0
        // after truncation.
        extraPaddingRight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                context.resources.displayMetrics
            ).toInt()
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)
        labelView.text = typedArray.getString(R.styleable.FormEditText_labelName)
        errorMessageView.text = typedArray.getString(R.styleable.FormEditText_errorMessage)
        editTextView.setText(typedArray.getString(R.styleable.FormEditText_value))
        editTextView.setHint(typedArray.getString(R.styleable.FormEditText_hint))
        // Must run before setInputType below, and lines must be read first too, since
        // setInputType's multi-line branch depends on lines.
        clearOption =
            CLEAR.values()[typedArray.getInt(R.styleable.FormEditText_clear, CLEAR.NEVER.ordinal)]
        lines = typedArray.getInt(R.styleable.FormEditText_android_lines, -1)
        labelStyleOption =
            TextStyle.values()[typedArray.getInt(
                R.styleable.FormEditText_labelStyleEnum,
                TextStyle.BOLD.ordinal
            )]
        // Attribute defaults of -1 make setMaxLength and setMaxLines leave the field untouched.
        setMaxLength(typedArray.getInt(R.styleable.FormEditText_android_maxLength, -1))
        setMaxLines(typedArray.getInt(R.styleable.FormEditText_android_maxLines, -1))
        setImeOptions(typedArray.getInt(R.styleable.FormEditText_android_imeOptions, 0))
        setInputType(typedArray.getInt(R.styleable.FormEditText_android_inputType, 0))
        showError = typedArray.getBoolean(R.styleable.FormEditText_showError, false)
        showStatus = typedArray.getBoolean(R.styleable.FormEditText_showStatus, false)
        showButton = typedArray.getBoolean(R.styleable.FormEditText_showButton, false)
        actionable = typedArray.getBoolean(R.styleable.FormEditText_actionable, false)
        showPasswordToggle = typedArray.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
        setLabelBottomMargin(typedArray.getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1))
        nextButtonColor = typedArray.getInt(
            R.styleable.FormEditText_nextButtonColor,
            ContextCompat.getColor(context, R.color.coreui_charcoal)
        )

        //next button icon resource
        nextButtonIcon = typedArray.getInt(
            R.styleable.FormEditText_nextButtonIcon,
            R.drawable.coreui_ic_arrow_forward
        )
        // Only stores the id here; it is looked up in onAttachedToWindow.
        setLabelForEditText(typedArray.getResourceId(R.styleable.FormEditText_labelForEditText, 0))
        fieldRequired = typedArray.getBoolean(R.styleable.FormEditText_fieldRequired, false)
        setIsEditable(typedArray.getBoolean(R.styleable.FormEditText_isEditable, true))
        setDisableCopyPaste(typedArray.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))
        isSSN = typedArray.getBoolean(R.styleable.FormEditText_isSSN, false)
        setAnnounceForAccessibility(typedArray.getString(R.styleable.FormEditText_announceForAccessibility))
        // update() needs the flags read above, and initListeners needs clearOption,
        // labelStyleOption and showPasswordToggle, so both come after all attributes are read; the
        // TypedArray is recycled last and must not be used afterwards.
        update()
        initListeners()
        typedArray.recycle()
    }

    private fun setIsEditable(isEditable: Boolean?) {
        // A null argument counts as editable; false disables the whole input, not just typing.
        editTextView.isEnabled = isEditable ?: true
    }

    private fun setAnnounceForAccessibility(
        announceForAccessibility: String?
    ) {
        editTextView.announceForAccessibility(announceForAccessibility)
    }


    /**
     * Sets flags that only change the border and error space on the next update(), while the mask,
     * gravity and colours apply at once.
     */
    fun setBirthdayDateEditText() {
        displayBorderTheme = true
        errorMessageVisibility = true
        handleBackKeyPress = true
        editTextView.setMask(context.getString(R.string.mask_date_without_year))
        editTextView.gravity = Gravity.CENTER
        editTextView.setTextColor(resources.getColor(R.color.uma_primary_1))
        errorMessageView.setTextColor(resources.getColor(R.color.uma_coreui_error_text_color))
    }


    private fun setDisableCopyPaste(disableCopyPaste: Boolean?) {
        if (disableCopyPaste == true) {
            editTextView.isLongClickable = false
            editTextView.disableMask()
            editTextView.disablePaste = true
            // Returning false from onCreateActionMode stops the text-selection action mode from
            // starting, so no copy or paste menu appears.
            editTextView.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
            editTextView.invalidate()
        }
    }

    private fun setLabelBottomMargin(bottomMarginValue: Int) {
        if (bottomMarginValue != -1) {
            // Casting to this class's LayoutParams requires the label's parent to be a
            // RelativeLayout; the integer is used as pixels and the params are changed in place.
            val layoutParams = binding.labelText.layoutParams as LayoutParams
            layoutParams.bottomMargin = bottomMarginValue
        }
    }

    fun setLabelForEditText(labelId: Int?) {
        labelForEditText = labelId ?: 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If an external label TextView is set, it labels the EditText for
        // accessibility; otherwise the built-in label is used.
        val labelForStaticText = rootView.findViewById<View>(labelForEditText)
        // Uses the external label only when the id is non-zero and resolves in the whole view
        // hierarchy to a TextView; otherwise the built-in label is linked instead.
        if (labelForEditText != 0 && (labelForStaticText != null && labelForStaticText is TextView)) {
            ViewCompat.setAccessibilityDelegate(
                editTextView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The delegate sets the labelled-by relation every time a node info is
                        // built for the edit text.
                        info.setLabeledBy(labelForStaticText)
                    }
                }
            )
        } else {
            labelView.labelFor = editTextView.id
        }
    }

    fun update() {
        editTextView.setBackgroundColor(Color.TRANSPARENT)
        imageStatusView.setImageResource(
            if (showError) R.drawable.ic_coreui_error else R.drawable.ic_confirmed
        )
        val labelText = labelView.text
        // The status icon reads as the label text followed by the error or validate string,
        // matching whichever icon was just chosen.
        val labelContentDescription =
            labelText.toString() + context.getString(if (showError) R.string.error else R.string.validate)
        imageStatusView.contentDescription = labelContentDescription
        imageStatusView.visibility = if (showStatus) View.VISIBLE else View.GONE
        progressBarView.visibility = if (loading) View.VISIBLE else View.GONE
        // Order of precedence: an error always shows; with birthday mode a hidden message stays
        // INVISIBLE so its space is kept; otherwise it is removed with GONE.
        errorMessageView.visibility =
            if (showError) View.VISIBLE else if (errorMessageVisibility) View.INVISIBLE else View.GONE
        btnNextView.visibility = if (showButton) View.VISIBLE else View.GONE
        labelView.visibility = if (labelView.text.isNotEmpty()) View.VISIBLE else View.GONE

        // Background precedence: a visible next button wins, then the birthday theme, then the
        // default bordered style with its error variant.
        if (showButton) {
            binding.editTextLayout.setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else if (displayBorderTheme) {
            binding.editTextLayout.setBackgroundResource(
                if (showError) {
                    R.drawable.edittext_border_radius_theme_error
                } else {
                    // In birthday mode an empty field and a field of exactly 7 characters both get
                    // the grey border; any other length without an error gets the themed border.
                    if (editTextView.text?.isEmpty() == true) {
                        R.drawable.edittext_grey_border_radius
                    } else if (editTextView.text?.length == 7 && !showError) {
                        R.drawable.edittext_grey_border_radius
                    } else {
                        R.drawable.edittext_border_theme_radius
                    }
                }
            )
        } else {
            binding.editTextLayout.setBackgroundResource(
                if (showError) {
                    R.drawable.edittext_border_radius_error
                } else {
                    R.drawable.edittext_border_radius
                }
            )
        }
        // Setting a background can apply the drawable's own padding to the view, so padding is
        // reset to zero after every background change.
        binding.editTextLayout.setPadding(0, 0, 0, 0)

        // If Field is required, read the "*" in the label as the required text.
        if (fieldRequired) {
            // Every asterisk is replaced by the required-field string, so a label "Name *" is
            // announced as "Name " followed by that string.
            labelView.contentDescription = labelView.text.toString()
                .replace("\\*".toRegex(), resources.getString(R.string.field_required))
        }
    }


    /**
     * Replaces the image directly; the nextButtonIcon and nextButtonColor read in init are not
     * applied by these setters.
     */
    fun setNextButtonIcon(drawable: Drawable) {
        this.btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(nextButtonColor: Int) {
        this.btnNextView.setBackgroundColor(nextButtonColor)
    }


    fun initListeners() {
        // With clearing enabled, focus goes through a wrapper that reads focusListener at event
        // time; without clearing, the listener known at this point is set directly.
        if (clearOption != CLEAR.NEVER) {
            imageStatusView.setOnClickListener { view: View? -> clear() }
            editTextView.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (focusListener != null) {
                    focusListener!!.onFocusChange(view, hasFocus)
                }
            }
        } else if (focusListener != null) {
            editTextView.setOnFocusChangeListener(focusListener)
        }
        if (labelStyleOption === TextStyle.NORMAL) {
            // A null typeface with NORMAL falls back to the default typeface in normal style,
            // undoing a bold label.
            val typeface = null
            labelView.setTypeface(typeface, Typeface.NORMAL)
        }

        if (showPasswordToggle) {
            val layoutParams = imageStatusView.layoutParams as ViewGroup.MarginLayoutParams
            // This margin is 5 raw pixels, not converted from dp like extraPaddingRight.
            layoutParams.rightMargin = 5
            passwordToggleView.setOnClickListener {
                passwordToggleView.toggle()
                //To persist cursor position between text translation
                val start = editTextView.selectionStart
                val end = editTextView.selectionEnd
                // Flips the state and the transformation together: showing uses no transformation,
                // hiding restores dot masking, and the saved selection is then put back.
                showPassword = !showPassword
                if (showPassword) {
                    editTextView.transformationMethod = null
                } else {
                    editTextView.transformationMethod = PasswordTransformationMethod()
                }
                editTextView.setSelection(start, end)
            }
            // Applies the starting state once, so the field opens masked because showPassword
            // starts false.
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

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The description names the next action: while the text is shown it offers
                    // hiding, otherwise showing, with SSN wording when isSSN is set.
                    passwordToggleView.contentDescription = if (isSSN) {
                        context.getString(if (showPassword) R.string.coreui_hide_ssn else R.string.coreui_show_ssn)
                    } else {
                        context.getString(if (showPassword) R.string.coreui_hide_password else R.string.coreui_show_password)
                    }
                    // The toggle only becomes visible once the text is non-empty, and it is hidden
                    // again whenever the text is emptied.
                    passwordToggleView.visibility = if (s.length > 0) View.VISIBLE else View.GONE
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    /**
     * Clear edittext.
     */
    fun clear() {
        // ON_ERROR only clears while an error is showing, ALWAYS clears unconditionally, and NEVER
        // does nothing; both clearing paths reset error and status, restore the next button for
        // actionable fields and re-render with update().
        if (clearOption === CLEAR.ON_ERROR) {
            if (showError) {
                editTextView.setText("")
                errorMessageView.text = ""
                showStatus = false
                showError = false
                if (actionable) {
                    showButton = true
                }
                update()
            }
        } else if (clearOption === CLEAR.ALWAYS) {
            editTextView.setText("")
            errorMessageView.text = ""
            showStatus = false
            showError = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    fun setImeOptions(imeOptions: Int) {
        editTextView.imeOptions = imeOptions
    }

    fun setInputType(nType: Int) {
        editTextView.inputType = nType
        // when compares the whole value, so only exactly TEXT plus MULTI_LINE (0x1 or 0x20000 =
        // 0x20001) matches; adding another flag such as CAP_SENTENCES falls into else.
        when (nType) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE -> {
                val layoutParams = editTextView.layoutParams
                // With lines at -1 the field gets the fixed coreui_height_158 height, otherwise it
                // wraps to the given number of lines.
                if (lines == -1) {
                    layoutParams.height =
                        resources.getDimension(R.dimen.coreui_height_158).toInt()
                } else {
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                    editTextView.setLines(lines)
                }

                editTextView.layoutParams = layoutParams
                editTextView.gravity = Gravity.TOP
            }
            InputType.TYPE_CLASS_PHONE -> {
                // Formats phone numbers by US rules; each call with TYPE_CLASS_PHONE adds another
                // watcher to the field.
                editTextView.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(Locale.US.country)
                )
            }
            else -> {}
        }
    }

    /**
     * Appends a length filter to the EditText field in the DateEditText.
     * A value of -1 leaves the filters unchanged.
     *
     * @param maxLength value to apply
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            // Existing filters are kept: with two filters present a three-slot array is built and
            // the new LengthFilter goes at index 2, and repeated calls keep appending more.
            val arrayOfInputFilter = editTextView.filters
            val extendedFilters =
                arrayOfNulls<InputFilter>(arrayOfInputFilter.size + 1)
            System.arraycopy(
                arrayOfInputFilter, 0,
                extendedFilters, 0, arrayOfInputFilter.size
            )
            extendedFilters[arrayOfInputFilter.size] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = extendedFilters
        }
    }

    /**
     * Set Max Lines
     *
     * @param lines
     */
    fun setMaxLines(lines: Int) {
        // -1 is the sentinel for leaving maxLines unchanged.
        if (lines != -1) {
            editTextView.maxLines = lines
        }
    }

    /**
     * Set the editor action listener on the Edittext
     *
     * @param listener
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(listener)
    }

    /**
     * Set the click listener on the NextValue Button
     *
     * @param listener
     */
    fun setOnBtnClickListener(listener: OnClickListener) {
        btnNextView.setOnClickListener(listener)
    }

    /**
     * Set the focus listener on the Edittext
     *
     * @param focusListener
     */
    override fun setOnFocusChangeListener(focusListener: OnFocusChangeListener) {
        // Sets the listener straight on the edit text, replacing the clearing wrapper from
        // initListeners; the stored copy is what that wrapper would call.
        this.focusListener = focusListener
        editTextView.setOnFocusChangeListener(this.focusListener)
    }

    /**
     * Called only from dispatchKeyEventPreIme, and only in birthday mode.
     */
    private var backPressListener: OnBackPressListener? = null

    fun setBackPressListener(listener: OnBackPressListener?) {
        backPressListener = listener
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Reacts to the release of the back key, before the keyboard handles it, and only after
        // setBirthdayDateEditText set handleBackKeyPress.
        if( event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackKeyPress){
            if(backPressListener != null){
                backPressListener!!.onBackKeyPressed()
            }
        }
        // Returns false unconditionally, so the back event is never consumed here and still
        // reaches the keyboard and normal key handling.
        return false
    }
    interface OnBackPressListener {
        fun onBackKeyPressed()
    }
}
