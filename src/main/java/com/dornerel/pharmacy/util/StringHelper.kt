/*
 * Resolves string resources through a Context that Koin injects lazily on first use, so code
 * without its own Context can look up strings.
 */
package com.dornerel.pharmacy.util

import android.content.Context
import androidx.annotation.StringRes
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import org.koin.core.inject

object StringHelper: PharmacyKoinComponent {
    private val context: Context by inject()

    fun getStringFromResource(@StringRes resourceId:Int):String{
       return context.getString(resourceId)
    }
}
