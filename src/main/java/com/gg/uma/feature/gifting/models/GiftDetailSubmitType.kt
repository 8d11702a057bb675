/*
 * Names the gift detail operation that was submitted, which sets its success check.
 */
package com.gg.uma.feature.gifting.models

enum class GiftDetailSubmitType {
    ADD,DELETE,UPDATE
}
