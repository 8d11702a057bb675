/*
 * Two kinds of slot, each a single object matched by identity.
 */
package com.gg.uma.feature.slotselector.viewmodel

sealed class SlotType {
    object BIRTHDAY_CLUB_TYPE : SlotType()
    object FREE_FREEZER_TYPE : SlotType()
}
