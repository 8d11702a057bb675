/*
 * Lists the call-to-action kinds as enum constants in alphabetical order; inserting one in the
 * middle shifts the ordinal of each later constant.
 */
package com.zendevia.common.cta

enum class ActionType {
    APPLY,
    BOOK,
    BOOK_A_TEST_DRIVE,
    BUY,
    CONTACT,
    DONATE,
    DOWNLOAD,
    ENROLL_NOW,
    GET_OFFER,
    GET_QUOTE,
    GET_SHOWTIMES,
    INVEST_NOW,
    JOIN_COMMUNITY,
    LEARN_MORE,
    LIVE,
    ORDER,
    PLAY,
    READ_MORE,
    RSVP,
    SEE_FULL_RECIPE,
    SHOP_NOW,
    SHOP_RECIPE,
    SIGN_UP,
    SUBSCRIBE,
    VIEW,
    VIEW_MENU,
    VIEW_RECIPE
}
