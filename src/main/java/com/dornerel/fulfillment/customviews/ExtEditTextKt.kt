/*
 * Data-binding adapters give ExtEditText a two-way android:text attribute and a validator
 * attribute, reaching the inner EditText by its id. Each edit fires valueAttrChanged, after which
 * data binding reads getValue and may write back through setValue.
 */
@file:JvmName("ExtEditTextKt")

package com.dornerel.fulfillment.customviews

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.dornerel.fulfillment.R

@BindingAdapter("valueAttrChanged")
fun setValueChanged(view: ExtEditText, listener: InverseBindingListener?) {
    if (listener != null){
        view.findViewById<EditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                listener.onChange()
            }
        })
    }
}

@BindingAdapter("android:text")
fun setValue(view: ExtEditText, value: String?) {
    // Skipping identical text breaks the loop of setText, watcher, onChange, model update and
    // setValue, and leaves the cursor where it is.
    if (!view.findViewById<EditText>(R.id.editText).text.toString().equals(value)) {
        view.findViewById<EditText>(R.id.editText).setText(value)
    }
}

@InverseBindingAdapter(attribute = "android:text", event = "valueAttrChanged")
fun getValue(view: ExtEditText): String {
    return view.findViewById<EditText>(R.id.editText).text.toString()
}

@BindingAdapter("validator")
fun setValidator(view: ExtEditText, validator: ((String) -> Pair<Boolean, String>)?) {
    // Takes effect on the next text change, since validation runs only in afterTextChanged.
    view.textValidator = validator
}
