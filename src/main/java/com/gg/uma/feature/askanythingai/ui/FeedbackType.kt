/*
 * Separates positive from negative feedback as two constants.
 */
package com.gg.uma.feature.askanythingai.ui

enum class FeedbackType {
    THUMBS_UP,
    THUMBS_DOWN
}
