/*
 * Identifies which gift detail field an entered text belongs to.
 */
package com.gg.uma.feature.gifting.viewmodel

enum class GiftDetailInputType {
    SENDER_NAME, RECIPIENT_NAME, GIFT_MSG
}
