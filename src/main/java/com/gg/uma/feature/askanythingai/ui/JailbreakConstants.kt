/*
 * Pairs each button action with its label's string resource ID.
 */
package com.gg.uma.feature.askanythingai.ui

import com.dornerel.andztp.R

enum class JailbreakConstants(val buttonTextRes: Int) {
    CLOSE(R.string.close),
    RESTART(com.dornerel.mcommerce.android.R.string.restart);
}
