package com.obrelia.util.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.obrelia.util.library.R
import java.util.Locale

/**
 * Uses a layout with an EditText whose right compound drawable acts as a clear X button. The [Listener.onSearchFilterChanged].
 * function is called when the text changes */
class FilterEditText : CardView {

    interface Listener {
        /**
         * Callback when the search text changes.
         *
         * @param filterText The new search text
         */
        fun onSearchFilterChanged(filterText: String)
    }

    private var editText: EditText? = null
    private var listener: Listener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        radius = 1f
        val inputService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inputService.inflate(
                R.layout.layout_filter_edit_text, this, true
        ).run {
            editText = findViewById(R.id.searchText)
            editText?.run {
                // Handle delete text button
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Index 2 is the right compound drawable, so a release within its width of
                        // the right edge counts as the clear button.
                        if (event.x >= (width - compoundDrawables[2].bounds.width())) {
                            // Clearing only non-empty text avoids a change callback when nothing
                            // would change.
                            if (!TextUtils.isEmpty(text.toString())) {
                                setText("")
                            }
                            // The event is consumed, so the touch on the clear button goes no
                            // further.
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // The listener gets the lowercased searchString, not the raw sequence s.
                        listener?.onSearchFilterChanged(searchString)
                    }

                    override fun afterTextChanged(s: Editable) = Unit
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                })
            }
        }
    }

    /**
     * Sets the text of the search string.
     */
    fun setText(text: String) { editText?.setText(text) }

    /**
     * Returns the search text as a string in current locale to lower case
     */
    val searchString: String
        get() = editText?.text.toString().lowercase(Locale.getDefault())

    /**
     * Only the inner EditText is enabled or disabled; the card's own state is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        editText?.isEnabled = enabled
    }

    /**
     * Sets a listener to receive events about potential state changes from the user.
     */
    fun setListener(listener: Listener) {
        // Replaces any earlier listener; only one receives changes.
        this.listener = listener
    }
}
