/*
 * Tags an activity as earning or spending, each constant carrying its wire string.
 */
package com.gg.uma.api.model.reward

enum class ActivityType(val type: String) {
    EARN("EARN"),
    BURN("BURN")
}
