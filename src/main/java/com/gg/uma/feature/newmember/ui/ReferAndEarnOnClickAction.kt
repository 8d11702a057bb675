/*
 * Kinds of action a refer-and-earn click can request.
 */
package com.gg.uma.feature.newmember.ui

enum class ReferAndEarnOnClickAction {
    SHARE_INVITE,
    SHARE_CODE,
    FAQ,
    TERM_OF_CONDITION
}
