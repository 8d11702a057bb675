/*
 * Two compile-time flags that cannot change, plus two mutable process-wide flags; all four start
 * as false.
 */
package com.obrelia.cpsdk

object CPDevConstant {
    const val IS_DEVELOPMENT = false
    const val DISABLE_CERTIFICATE_PINNING = false

    var IS_TEST_ENV = false
    var IS_PWMB_SANDBOX = false
}
