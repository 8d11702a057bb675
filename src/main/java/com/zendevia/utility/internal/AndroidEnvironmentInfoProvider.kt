/*
 * Reports device and host-app details for the running app: OS name and release, fixed platform
 * label, display size, locale data and app version name. Most values are read fresh from the
 * system on each call.
 */
package com.zendevia.utility.internal

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import com.zendevia.utility.EnvironmentInfoProvider
import com.zendevia.utility.getPackageInfoCompat
import java.util.Locale

internal class AndroidEnvironmentInfoProvider(private val context: Context) : EnvironmentInfoProvider {

    override fun getOS(): String = "android"

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override fun getPlatform(): String {
        return "android_sdk"
    }

    override fun getDisplayWidth(): Int {
        // Pixel size comes from the given context's resources, so it follows that context's
        // current configuration.
        return context.resources.displayMetrics.widthPixels
    }

    override fun getDisplayHeight(): Int {
        return context.resources.displayMetrics.heightPixels
    }

    override fun getLanguage(): String {
        // The default locale such as "en_US" is returned as "en-US".
        return Locale.getDefault().toString().replace("_", "-")
    }

    override fun getSystemCommaSeparatedLocales(): String {
        // Every locale in the system list is joined with commas, e.g. "en-US,fr-FR".
        return LocaleList.getDefault().toLanguageTags()
    }

    override fun getCountryCode(): String {
        // Takes the country of the first system locale, or an empty string when there is none.
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.country.orEmpty()
    }

    override fun getHostAppVersionName(): String? {
        return context.getPackageInfoCompat().versionName
    }
}
