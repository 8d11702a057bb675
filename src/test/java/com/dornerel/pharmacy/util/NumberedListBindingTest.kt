/*
 * Applies setNumberedList to a text view with two string resources and inspects the
 * OrderedListSpan objects it attaches. Each span must indent its text, and when asked to draw its
 * margin it must write its number. A Canvas subclass records the strings passed to drawText,
 * capturing the numbers instead of rendering them.
 */
package com.dornerel.pharmacy.util

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import androidx.appcompat.widget.AppCompatTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The numberedList binding of the vaccine confirmation screen's lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberedListBindingTest {

    @Test
    fun itemsShowTheirNumberFromOneIndentedPastIt() {
        val view = AppCompatTextView(RuntimeEnvironment.getApplication())
        // Two items, so two numbered spans are expected.
        view.setNumberedList(listOf(android.R.string.ok, android.R.string.cancel))

        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, OrderedListSpan::class.java)
        // A positive leading margin leaves room for the number before the item's text.
        assertTrue(spans.all { it.getLeadingMargin(true) > 0 })
        val drawn = mutableListOf<String>()
        // Only drawText is overridden; the span's numbers are collected rather than painted.
        val canvas = object : Canvas() {
            override fun drawText(value: String, x: Float, y: Float, paint: Paint) {
                drawn += value
            }
        }
        // Each span draws at x 0, direction 1, top 0, baseline 10 and bottom 20 on a first line.
        // Only the text it draws is checked.
        spans.forEach { it.drawLeadingMargin(canvas, view.paint, 0, 1, 0, 10, 20, text, 0, 1, true, null) }
        // Sorted, so the check does not depend on the order getSpans returns. Items are numbered
        // from 1 with a dot and a space.
        assertEquals(listOf("1. ", "2. "), drawn.sorted())
    }
}
