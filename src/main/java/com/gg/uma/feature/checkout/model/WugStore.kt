/*
 * Each constant carries the hyphenated string form it is matched or sent as.
 */
package com.gg.uma.feature.checkout.model

/**
 * Store type
 */
enum class WugStore(val value: String) {
    LOCKER_INSIDE("LOCKER-INSIDE"),
    LOCKER_OUTSIDE("LOCKER-OUTSIDE"),
    COUNTER_INSIDE("COUNTER-INSIDE"),
    KIOSK_OUTSIDE("KIOSK-OUTSIDE"),
}
