package com.belnovel.mobile.ble

// Passes every result when the scan request specifies no scan predicate.
internal class ScanPredicateFilter(
        private val request: BluetoothRequest<*>
): (BluetoothResult) -> Boolean {
    /**
     * The request must be a ScanRequest and the result a BluetoothScanResult, or the cast throws.
     */
    override fun invoke(result: BluetoothResult): Boolean {
        return (request as ScanRequest).scanPredicate?.test(result as BluetoothScanResult) ?: true
    }
}
