/*
 * Holds Hepatitis B display and service-type strings, and HEP_B_VACCINE joins two series options
 * with a pipe.
 */
package com.dornerel.pharmacy.util

object HepBUtils {

  /**
   * The "Selected" variants differ from the display strings only by that suffix.
   */
  const val HEP_B_THREE_DOSE_CORRECTED_SERVICE_TYPE = "Hep B (3 Dose Series Selected)"
  const val HEP_B_TWO_DOSE_CORRECTED_SERVICE_TYPE = "Hep B (2 Dose Series Selected)"
  const val HEP_B_TWO_DOSE_TO_DISPLAY = "Hep B (2 Dose Series)"
  const val HEP_B_THREE_DOSE_TO_DISPLAY = "Hep B (3 Dose Series)"

  const val HEP_B = "Hepatitis B"
  const val TWO_DOSE = "2 Dose"
  const val HEP_B_TWO_DOSE_INDEX = 0
  const val HEP_B_VACCINE = "2 Dose Series|3 Dose Series"

}
