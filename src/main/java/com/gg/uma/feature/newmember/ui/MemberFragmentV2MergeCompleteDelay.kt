/*
 * Waits 500 ms, then runs the fragment's merge-complete success handling.
 */
package com.gg.uma.feature.newmember.ui

import kotlinx.coroutines.delay

suspend fun MemberFragmentV2.delayedMergeCompleteSuccess() {
    delay(500L)
    handleMergeCompleteSuccessStatus()
}
