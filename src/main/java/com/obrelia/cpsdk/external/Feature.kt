package com.obrelia.cpsdk.external

// Feature Key for Flag Service
object Feature {
    /**
     * Changing a string changes which flag is read, not just the constant's name.
     */
    const val KEY_ENABLE_PWMB_SAND_BOX = "feature_pwmb_sandbox"
    const val KEY_ENABLE_EWS = "feature_ews_enable"
}
