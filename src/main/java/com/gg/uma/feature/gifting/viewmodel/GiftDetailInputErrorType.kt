/*
 * Results of validating one gift detail field; NONE means the field passed.
 */
package com.gg.uma.feature.gifting.viewmodel

enum class GiftDetailInputErrorType {
    BLANK, NOT_VALID_CHARSET, GIFTING_MSG_MAX_LIMITS_OVERFLOW,
    GIFTING_MSG_MAX_CHARS_OVERFLOW, NONE
}
