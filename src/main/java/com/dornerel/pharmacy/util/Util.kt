/*
 * Static helpers kept in a companion object. One reads the app's version name through a
 * PackageManager call chosen by API level. Another builds an indeterminate progress dialog in
 * code, with no layout resource. plantTimberDebug has an empty body.
 */
package com.dornerel.pharmacy.util

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import timber.log.Timber

class Util {
    companion object {

        /**
         * Returns the version name of the app's own package. Only NameNotFoundException is caught,
         * which is logged before an empty string is returned.
         */
        fun getVersionName(context: Context): String {
            return try {
                val packageManager: PackageManager = context.packageManager
                val packageName: String = context.packageName

                val packageInfo = getPackageInfoCompat(packageManager, packageName)
                packageInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e)
                ""
            }
        }

        @Throws(PackageManager.NameNotFoundException::class)
        private fun getPackageInfoCompat(
            packageManager: PackageManager,
            packageName: String,
            flags: Int = 0
        ): PackageInfo {
            // API 33 and above use the PackageInfoFlags overload; older releases use the int
            // overload, which is deprecated on newer SDKs. flags defaults to 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(flags.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, flags)
            }
        }

        fun plantTimberDebug() {
        }

        fun setProgressDialog(context: Context, message: String): AlertDialog {
            // setPadding takes raw pixels, so these values are not scaled by screen density.
            val llPadding = 30
            val llPaddingPadding = 30
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.HORIZONTAL
            ll.setPadding(llPadding,llPadding, llPadding, llPadding)
            ll.gravity = android.view.Gravity.CENTER
            // The same params object is shared by the container and the progress bar. A new
            // instance is then made for the text view so it gets its own params.
            var llParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llParam.gravity = android.view.Gravity.CENTER
            ll.layoutParams = llParam
            val progressBar = ProgressBar(context)
            progressBar.isIndeterminate = true
            // Right padding only, which sets a gap between the spinner and the message.
            progressBar.setPadding(0, 0, llPaddingPadding, 0)
            progressBar.layoutParams = llParam

            llParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llParam.gravity = android.view.Gravity.CENTER
            val tvText = TextView(context)
            tvText.text = message
            tvText.setTextColor(Color.parseColor("#000000"))
            tvText.textSize = 20.toFloat()
            tvText.layoutParams = llParam

            ll.addView(progressBar)
            ll.addView(tvText)

            val builder = AlertDialog.Builder(context)
            // Cancelable, so the back button can dismiss the dialog.
            builder.setCancelable(true)
            builder.setView(ll)
            val dialog = builder.create()
            val window = dialog.window
            if (window != null) {
                val layoutParams = WindowManager.LayoutParams()
                // Copies the existing window attributes and overrides only the size, so the dialog
                // wraps the row instead of taking the default dialog width.
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
            }
            // Returned without being shown; the caller must call show() and later dismiss it.
            return dialog
        }
    }

}
