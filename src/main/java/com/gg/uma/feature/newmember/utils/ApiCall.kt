/*
 * Names API calls individually, plus an ALL entry.
 */
package com.gg.uma.feature.newmember.utils

enum class ApiCall {
    REWARD_SAVINGS, REWARD_SCORECARD, ORDER_STATUS, FRESH_PASS, PROFILE, ALL
}
