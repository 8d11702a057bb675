package com.obrelia.cpsdk

/**
 * This class is used to hold provider information. The default provider is InAuth.
 */
data class CPDetail(
    val provider: String = "InAuth",
    val dataCapture: CPDataCapture
) // Setting default value for provider parameter
