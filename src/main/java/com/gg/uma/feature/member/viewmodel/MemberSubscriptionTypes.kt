/*
 * Lists the membership subscription states; the member pill starts at ERROR.
 */
package com.gg.uma.feature.member.viewmodel

enum class MemberSubscriptionTypes {
    ANNUAL_SUBSCRIPTION,
    MONTHLY_SUBSCRIPTION,
    FREE_TRAIL_SUBSCRIPTION,
    SUSPENDED, NOT_SUBSCRIBED, ERROR;


}
