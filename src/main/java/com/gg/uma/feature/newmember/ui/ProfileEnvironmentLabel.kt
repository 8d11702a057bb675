/*
 * Returns the current server environment's display name as a label, or an empty string for the
 * excluded build types.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

internal object ProfileEnvironmentLabel : () -> String {

    override fun invoke(): String {
        // No environment label for build types 0 and 5
        return if (Constants.BUILD_TYPE != 0 &&
            Constants.BUILD_TYPE != 5
        ) {
            Settings.getServerEnv().displayName
        } else {
            ""
        }
    }
}
