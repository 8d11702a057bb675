package com.obrelia.cpsdk.external

import com.obrelia.util.utils.FDLogger

/**
 * Report handler for CPSDK.
 */
class CPSDKReporter : FDLogger.Reporter {
    /**
     * Installing this reporter means every throwable sent through FDLogger goes nowhere.
     */
    override fun report(throwable: Throwable) {
        // Reported errors are ignored.
    }
}
