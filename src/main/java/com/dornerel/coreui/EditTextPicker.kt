package com.dornerel.coreui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of the date field. With a mask set, the typed digits are laid out in the mask:
 * each '#' takes the next digit, any other character of the mask is put in as it stands.
 */
class EditTextPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * When true, paste is refused, from the context menu as well as from the keyboard.
     */
    var disablePaste = false

    private var mask: String? = null
    private var maskWatcher: TextWatcher? = null

    fun setMask(mask: String) {
        disableMask()
        this.mask = mask
        val watcher = object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return
                val formatted = applyMask(s.toString())
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
            }
        }
        maskWatcher = watcher
        addTextChangedListener(watcher)
    }

    fun disableMask() {
        maskWatcher?.let { removeTextChangedListener(it) }
        maskWatcher = null
        mask = null
    }

    private fun applyMask(text: String): String {
        val currentMask = mask ?: return text
        val digits = text.filter { it.isDigit() }
        val result = StringBuilder()
        var digitIndex = 0
        for (maskChar in currentMask) {
            if (digitIndex >= digits.length) break
            if (maskChar == '#') {
                result.append(digits[digitIndex++])
            } else {
                result.append(maskChar)
            }
        }
        return result.toString()
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (disablePaste && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }
}
