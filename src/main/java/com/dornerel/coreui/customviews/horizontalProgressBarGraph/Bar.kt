/*
 * Holds the label and rater count for one bar in the rating graph.
 */
package com.dornerel.coreui.customviews.horizontalProgressBarGraph

class Bar {
    var raters: Int = 0
    var starLabel: String? = null
}
