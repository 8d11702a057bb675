/*
 * Turns a requested color mode into the string "DARK" or "LIGHT". A null or SYSTEM request follows
 * the night-mode bits of the current activity's configuration. If no activity is available, uiMode
 * falls back to 0, which gives "LIGHT".
 */
package com.raltetia.roktsdk

import android.content.res.Configuration
import com.raltetia.core.models.ColorMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceConfigurationProvider @Inject constructor(
    private val applicationStateRepository: ApplicationStateRepository
) {
    fun getColorMode(intentColorMode: ColorMode?): String {
        return when (intentColorMode) {
            null,
            ColorMode.SYSTEM -> {
                val currentNightMode = applicationStateRepository
                    .currentActivity
                    .get()
                    ?.resources
                    ?.configuration
                    ?.uiMode
                    ?: 0
                // The mask keeps only the night bits. For example, uiMode 0x21 (NIGHT_YES 0x20
                // with TYPE_NORMAL 0x01) masks to 0x20, which gives "DARK".
                when (currentNightMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        "DARK"
                    }

                    else -> {
                        "LIGHT"
                    }
                }
            }

            // DARK is forced whatever the system setting is. Any other explicit mode falls through
            // to "LIGHT".
            ColorMode.DARK -> {
                "DARK"
            }

            else -> {
                "LIGHT"
            }
        }
    }
}
