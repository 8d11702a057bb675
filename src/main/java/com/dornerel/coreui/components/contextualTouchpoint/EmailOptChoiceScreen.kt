/*
 * Names four screen variants, including a combined weekly ad and push notification case.
 */
package com.dornerel.coreui.components.contextualTouchpoint

enum class EmailOptChoiceScreen {
    IS_WEEKLY_AD,
    PUSH_NOTIFICATION,
    DEFAULT,
    WEEKLY_AD_PUSH_NOTIFICATION
}
