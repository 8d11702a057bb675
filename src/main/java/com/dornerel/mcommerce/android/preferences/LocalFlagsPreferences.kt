/*
 * Keeps boolean feature flags in a preferences file whose name ends with the app version name and
 * version code. Flags saved under one build are therefore not read by a build with a different
 * version. setFlag stores a value and also pushes it to Features at once. toggleSavedFlags replays
 * every stored boolean into Features, and getAllValues lists the stored booleans sorted by name.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.dornerel.mcommerce.android.model.DevSettingsObject
import com.dornerel.mcommerce.android.util.Features

class LocalFlagsPreferences(context: Context) {

    var fileName = "localFlagPreferences"

    var settings: SharedPreferences

    init {
        try {
            val info =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode is only available from API 28 onward, and toInt keeps its low 32
            // bits. Example: versionName "5.1" with code 123 gives the file name
            // "localFlagPreferences_5.1_123".
            val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode.toInt()

            } else {
                info.versionCode
            }
            val version = info.versionName + "_" + code
            fileName += "_" + version

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    }

    fun setFlag(name: String, value: Boolean) {
        val edit = settings.edit()
        edit?.putBoolean(name, value)
        edit?.apply()
        Features.setFlagValue(name, value)
    }

    fun toggleSavedFlags() {
        val allEntries = settings.all
        for ((key, value) in allEntries) {
            // Entries that are not booleans are skipped here and in getAllValues.
            if (value is Boolean) {
                Features.setFlagValue(key, value)
            }
        }
    }

    fun getAllValues(): ArrayList<DevSettingsObject> {
        val listItems = ArrayList<DevSettingsObject>()

        val allEntries = settings.all
        for ((key, value) in allEntries) {
            if (value is Boolean) {
                listItems.add(DevSettingsObject(key, value))
            }
        }
        if (listItems.size > 1) {
            listItems.sortBy { it.featureName }
        }

        return listItems
    }
}
