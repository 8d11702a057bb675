package com.dornerel.pharmacy.model

import android.os.SystemClock

class HealthSession {
    companion object {
        @JvmStatic
        var uuid: String? = null
        @JvmStatic
        var healthToken: String? = null
        @JvmStatic
        var pharmacyExitTime: Long = 0    //INFO: This is needed for safely comparison if device time is changed manually
        /**
         * 600,000 ms, i.e. ten minutes from pharmacyExitTime.
         */
        private const val AUTHORIZATION_TOKEN_EXPIRE_AFTER: Long = (10 * 60 * 1000).toLong()

        /**
         * Remaining token lifetime in whole minutes, or -1 once it has expired.
         */
        val expirationTime: Long
            @JvmStatic
            get() {
                // Boot-relative clock; exit at 1,000,000 ms, now 1,300,000 gives 300,000 ms left.
                val tokenExpire = AUTHORIZATION_TOKEN_EXPIRE_AFTER - SystemClock.elapsedRealtime() + pharmacyExitTime
                // Integer division truncates: 59,999 ms left yields 0, reported as -1.
                val expiredTimeDuration = tokenExpire / 60_000
                return if (expiredTimeDuration <= 0) {
                    -1
                } else {
                    expiredTimeDuration
                }
            }

        @JvmStatic
        fun clearData(){
            healthToken = null
            uuid = null
            pharmacyExitTime = 0
        }

        @JvmStatic
        fun clearHealthToken(){
            healthToken = null
            // uuid is kept, unlike clearData.
            pharmacyExitTime = 0
        }
    }
}
