package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.net.Uri
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val ui = Dispatchers.Main
private val ioDispatcher = Dispatchers.IO
private val background = Dispatchers.Default

fun Uri.getParametersFromUrl(): Map<String, String> {
    return HashMap<String, String>().apply {
        queryParameterNames.forEach {
            // Keys are lowercased, so names differing only in case collapse and the last one wins;
            // only the first value of a repeated name is kept.
            this[it.lowercase(Locale.US)] = getQueryParameter(it) as String
        }
    }
}

fun String.getParametersFromPharmacyUrl(): Map<String, String> {
    return Uri.parse(this).getParametersFromPharmacyUrl()
}

fun Uri.getParametersFromPharmacyUrl(): Map<String, String> {
    val map = HashMap<String, String>()
    queryParameterNames.forEach {
        // Keys keep their original case.
        map[it] = getQueryParameter(it) as String
    }
    return map
}

fun String.appendParametersFromUrl(parameters: Map<String, String>): String {
    val uri = with(Uri.parse(this).buildUpon()) {
        parameters.forEach { (key, value) ->
            this.appendQueryParameter(key, value)
        }
        build()
    }
    return uri.toString()
}

fun ViewModel.doInUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ui) {
    block()
}

fun ViewModel.doInIo(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(ioDispatcher) {
    block()
}

fun ViewModel.launchWithDispatcher(dispatcher: CoroutineDispatcher = Dispatchers.IO,
                                   block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(dispatcher) {
    block()
}

fun ViewModel.doInBackground(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(background) {
    block()
}

fun List<String>.toBulletedList(gapWidthPx: Int = 0): SpannableString {
    val items = this
    var startIndex = 0
    // For ["ab", "c"] the text is "ab\n\nc", with spans 0..4 and 4..5.
    return SpannableString(java.lang.String.join("\n\n", items)).apply {
        items.forEachIndexed { index, item ->
            // Each span except the last also covers the two separating newlines
            val endIndex = startIndex + item.length + (if (index == items.size - 1) 0 else 2)
            setSpan(BulletSpan(gapWidthPx), startIndex, endIndex, 0)
            startIndex = endIndex
        }
    }
}

fun <T> MutableList<T>.changeItemIndex(item: T, newIndex: Int) {
    val oldIndex = this.indexOf(item)
    if (oldIndex == -1) {
        LogAdapter.info(javaClass.simpleName, "invalid Index")
        return
    }
    this.removeAt(oldIndex)
    // newIndex counts positions after the removal, so [a, b, c] moving a to 2 gives [b, c, a]; it
    // must be within 0..size or add throws.
    this.add(newIndex, item)
}

fun String.asterisk(): String {
    return "$this*"
}

fun String?.getFirstLine(): String {
    return this?.lines()?.first()?.trim() ?: ""
}

fun EditText.onDone(callback: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        // Returning false lets the default editor action still run after the callback.
        false
    }
}

fun Double?.formatPrice(): String {
    // 1234.5 gives "1,234.50" in an English locale; null gives "0.00".
    val decimalFormat = DecimalFormat("#,##0.00")
    return this?.let {
        decimalFormat.format(this)
    } ?: kotlin.run {
        "0.00"
    }
}

fun Float?.formatRating(): Float {
    val decimalFormat = DecimalFormat("#.#")
    return this?.let {
        // Rounds to one decimal, so 4.26f becomes 4.3; null gives 0.0.
        decimalFormat.format(this)
    }?.toFloat() ?: kotlin.run {
        "0.0".toFloat()
    }
}

fun BottomSheetDialogFragment.closeSoftKeyboard() {
    val view = requireView()
    val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)

    view.clearFocus()
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Removes itself after the first value; if the LiveData already holds one, that
            // current value is the one delivered.
            removeObserver(this)
        }
    })
}

fun Double?.formatCurrency(): String {
    // Null gives an empty string, not a zero amount.
    return this?.let {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.format(this)
    } ?: kotlin.run {
        ""
    }
}

fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun String.ellipsizeWithSuffix(suffix: String, maxLength: Int): String {
    var str = this
    if (str.length > maxLength) {
        val builder = StringBuilder(str.subSequence(0, maxLength))
        val tripleDot =
            Settings.GetSingltone().getAppContext().resources.getString(R.string.ellipsis) + suffix
        // If the ellipsis plus suffix is longer than maxLength, startIndex is negative and the
        // text is only cut to maxLength with no marker; otherwise the result is exactly maxLength
        // long.
        val startIndex = maxLength - tripleDot.length
        if (startIndex >= 0) {
            builder.replace(startIndex, maxLength, tripleDot)
        }
        str = builder.toString()
    }
    return str
}
