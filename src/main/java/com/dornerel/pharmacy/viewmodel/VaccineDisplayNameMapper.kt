/*
 * Maps a vaccine to its shown name and splits Hepatitis B into two or three dose series.
 */
package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.Vaccine

val Vaccine.displayName: CharSequence
    get() = if (drugName == "Hepatitis B") {
        when {
            // Any other Hepatitis B service type shows as the 3 dose series.
            serviceTypeName.equals(
                "Hep B (2 Dose Series Selected)",
                ignoreCase = true
            ) -> "Hep B (2 Dose Series)"

            else -> "Hep B (3 Dose Series)"
        }
    } else {
        drugName ?: ""
    }
