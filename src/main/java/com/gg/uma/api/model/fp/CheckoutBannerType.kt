/*
 * Enumerates twelve banner kinds, each tied to a camelCase string in value; since names like
 * PLAN_ADDED differ from "planAdded", a raw type string must be matched against value, not name.
 */
package com.gg.uma.api.model.fp

enum class CheckoutBannerType(val value: String) {
    TRIAL("trial"),
    REENROLLING("reenrolling"),
    PLAN_ADDED("planAdded"),
    DISCOUNT_WITH_EXPIRATION("discountWithExpiration"),
    DISCOUNT_WITHOUT_EXPIRATION("discountWithoutExpiration"),
    FLASH_PLAN_ADDED("flashPlanAdded"),
    FLASH_TRIAL("flashTrial"),
    FLASH_REENROLLING("flashReenrolling"),
    MONTHLY_DISCOUNT("monthlyDiscount"),
    EXTENDED_FREE_TRIAL_WITH_EXPIRATION("extendedFreeTrialWithExpiration"),
    EXTENDED_FREE_TRIAL_WITH_OUT_EXPIRATION("extendedFreeTrialWithoutExpiration"),
    DUG_PLAN_ADDED("dugPlanAdded")
}
