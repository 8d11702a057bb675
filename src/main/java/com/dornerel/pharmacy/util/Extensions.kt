package com.dornerel.pharmacy.util

import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.Patterns
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import com.dornerel.pharmacy.model.CustomerData
import kotlin.math.roundToLong

/**
 * Joins items with blank lines and bullets each one. Each span also covers the following
 * separator, e.g. ["ab","c"] gives "ab\n\nc" with spans 0..4 and 4..5. An empty list gives an
 * empty string with no spans.
 */
fun List<String>.toBulletedList(gapWidthPx: Int = 0): SpannableString {
    return SpannableString(this.joinToString("\n\n")).also { sb ->
        this.foldIndexed(0) { index, start, current ->
            // Each item except the last also covers the "\n\n" separator
            (start + current.length + if (index != this.size - 1) 2 else 0).also { end ->
                sb.setSpan(BulletSpan(gapWidthPx), start, end, 0)
            }
        }
    }
}

/**
 * Returns the start of the first match, or null when the text is absent. The argument is matched
 * literally.
 */
fun String.indexOfFirst(string: String, ignoreCase: Boolean): Int? =
    indexOf(string, ignoreCase = ignoreCase).takeIf { it >= 0 }

/**
 * Builds a new list that holds the same element references.
 */
fun <T> List<T>.copy(): List<T> = mapTo(ArrayList(10)) { it }

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()

/**
 * True when the whole string is an email address as Android's address pattern defines it.
 */
fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * A null receiver gives null. Null question lists become empty ArrayLists rather than staying
 * null.
 */
fun CustomerData?.deepCopy() =
    this?.run {
        copy(
            medicalQuestionData = ArrayList(medicalQuestionData?.map { it.copy() } ?: emptyList()),
            medicalQuestionAnswers = ArrayList(medicalQuestionAnswers?.map { it.copy() } ?: emptyList()),
            allMedicalQuestions = ArrayList(allMedicalQuestions?.map { it.copy() } ?: emptyList()),
            customerProfile = customerProfile?.copy(),
            providerProfile = providerProfile?.copy(),
            primaryProvideProfile = primaryProvideProfile?.copy(),
            insuranceData = insuranceData?.copy(),
            dosageInfo = dosageInfo?.copy(),
            selectedVaccines = selectedVaccines.map { it.copy() },
            schedulerState = schedulerState.copy()
        )
    }

/**
 * Only 2 or 3 digits are honoured. Any other value rounds to one decimal, e.g. 1.26 with 5 digits
 * gives 1.3.
 */
fun Double.roundToDecimals(digits: Int): Double {
    val multiplier = when (digits) {
        2 -> 100.0
        3 -> 1000.0
        else -> 10.0
    }
    // NaN makes roundToLong throw, and the input is then returned unchanged.
    return try {
        (this * multiplier).roundToLong() / multiplier
    } catch (e: Exception) {
        this
    }
}

/**
 * Shows numeric keyboard in the webview
 *
 * @param elementId Element ID to set to numeric
 */
fun WebView.showNumericKeyboard(elementId: String) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Escape the id so it stays inside the JS string literal
    val safeElementId = elementId.replace("\\", "\\\\").replace("'", "\\'")
    val injection =
        """
            document.getElementById('$safeElementId').type='number';
            document.getElementById('$safeElementId').focus();

        """.trimIndent()

    // Focus the WebView first so the soft keyboard has a target view.
    if (!hasFocus()) {
        requestFocus() // Ensure focus
    }
    // The 500 ms delay lets focus settle before the script runs. The keyboard is requested only
    // after the script finishes.
    postDelayed(
        {
            evaluateJavascript(injection) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        },
        500
    )
}

fun Context.isAdaEnabled() =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.let {
        it.isEnabled && it.isTouchExplorationEnabled
    } ?: false

/** The function form of [isNotNullOrEmpty], as callers that pass the string as an argument write it. */
@JvmName("isNotNullOrEmptyOf")
fun isNotNullOrEmpty(value: String?): Boolean = value.isNotNullOrEmpty()
