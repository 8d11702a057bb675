/*
 * Maps each feedback choice to a numeric rating: GOOD gives 5, BAD gives 1.
 */
package com.dornerel.twowaycomm.model

enum class FeedbackRating(val rating: Int) {
    GOOD(5),
    BAD(1)
}
