/*
 * Room converter that stores PromoCode.OFFER_TYPES as its enum ordinal and reads that integer back
 * into the enum.
 */
package com.gg.uma.room.promo

import androidx.room.TypeConverter
import com.dornerel.mcommerce.android.model.PromoCode

class PromoTypeConverter {
    @TypeConverter
    fun toOfferType(value: Int): PromoCode.OFFER_TYPES {
        // Only the two known ordinals map back; any other stored int, such as -1, falls back to
        // NEW_THIS_WEEK.
        return when (value) {
            PromoCode.OFFER_TYPES.NEW_THIS_WEEK.ordinal -> PromoCode.OFFER_TYPES.NEW_THIS_WEEK
            PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER.ordinal -> PromoCode.OFFER_TYPES.LIMITED_TIME_OFFER
            else -> PromoCode.OFFER_TYPES.NEW_THIS_WEEK
        }
    }

    @TypeConverter
    fun fromOfferType(value: PromoCode.OFFER_TYPES): Int {
        // Ordinals are persisted, so reordering the enum constants changes what existing rows
        // mean.
        return value.ordinal
    }
}
