package com.gg.uma.api.model.reward

/*
    Event Source:
    - Grocery Purchase
    - Grocery Reward Redemption
    - Reward Reclaimed
    - Gas Reward Redemption
    - Expiration
    - Auto Cash Off Reclaimed
    - Points Reclaimed
    */
enum class EventSourceType(val eventSource: String) {

    GROCERY_PURCHASE("Grocery Purchase"),
    GROCERY_REWARD_REDEMPTION("Grocery Reward Redemption"),

    REWARD_RECLAIMED("Reward Reclaimed"),

    GAS_REWARD_REDEMPTION("Gas Reward Redemption"),

    POINTS_RECLAIMED("Points Reclaimed"),

    AUTO_CASH_OFF_RECLAIMED("Auto Cash Off Reclaimed"),

    /**
     * The constant name differs from its stored label, Expiration.
     */
    POINTS_EXPIRED("Expiration"),
    /**
     * The header list above does not include this label.
     */
    AUTO_CASH_OFF_REDEMPTION("Auto Cash Off Redemption")
}
