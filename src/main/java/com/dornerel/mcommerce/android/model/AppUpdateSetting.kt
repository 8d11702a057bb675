/*
 * Pairs an update level with optional title and message text; the nested enum converts levels to
 * and from integer codes.
 */
package com.dornerel.mcommerce.android.model

data class AppUpdateSetting(
    var level: AppUpdateLevel,
    var title: String?,
    var message: String?
) {

    enum class AppUpdateLevel(private val lvlInt: Int) {
        NO_UPDATE(0), MANDATORY_UPDATE(1), OPTIONAL_UPDATE(2);

        fun toInt(): Int {
            return lvlInt
        }

        companion object {
            @JvmStatic
            fun fromInt(level: Int): AppUpdateLevel? {
                // Compares against each constant's code: 1 gives MANDATORY_UPDATE, 2 gives
                // OPTIONAL_UPDATE, 0 or 7 gives NO_UPDATE, so null never returns.
                return when (level) {
                    MANDATORY_UPDATE.lvlInt -> MANDATORY_UPDATE
                    OPTIONAL_UPDATE.lvlInt -> OPTIONAL_UPDATE
                    else -> NO_UPDATE // default value even when the level not found
                }
            }
        }
    }
}
