package com.obrelia.cpsdk

/**
 * This class is used to hold DataCapture related information.
 */
data class CPDataCapture(val rawData: String, val dataEventId: String, val captureTime: String)
