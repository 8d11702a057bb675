/*
 * Plays a vibration whose length depends on the requested type, choosing the vibrator service by
 * API level and falling back to the WebView's haptic feedback when the device has no vibrator.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import android.webkit.WebView

const val TYPE_LONG = "long"

const val TYPE_LONG_VALUE = 750

const val TYPE_SHORT_VALUE = 250

const val KEY_TYPE = "type"

fun performHapticFeedback(
  context: Context,
  webView: WebView,
  type: String
) {
  // Any type other than "long" gets the 250 ms short duration.
  val effectDuration =
    if (type == TYPE_LONG) {
      TYPE_LONG_VALUE
    } else {
      TYPE_SHORT_VALUE
    }

  // API 31 (S) and above obtain the vibrator through VibratorManager.
  val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
  } else {
    @Suppress("DEPRECATION")
    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  }

  if (vibrator.hasVibrator()) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val vibrationEffect = VibrationEffect.createOneShot(effectDuration.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
      vibrator.vibrate(vibrationEffect)
    } else {
      // Deprecated method for older versions
      @Suppress("DEPRECATION")
      vibrator.vibrate(effectDuration.toLong())
    }
  } else {
    // Without a vibrator, the long duration maps to LONG_PRESS and the short one to VIRTUAL_KEY.
    @Suppress("DEPRECATION")
    val feedbackType = if (effectDuration == TYPE_LONG_VALUE) {
      HapticFeedbackConstants.LONG_PRESS
    } else {
      HapticFeedbackConstants.VIRTUAL_KEY
    }
    webView.performHapticFeedback(feedbackType)
  }
}
