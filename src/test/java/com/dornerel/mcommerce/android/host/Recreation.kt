package com.dornerel.mcommerce.android.host

import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * As [fragmentManager] restores [shown]: a new one through the no-argument constructor, given the
 * arguments that went through a parcel with the saved state.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> recreated(fragmentManager: FragmentManager, shown: T): T {
    val parcel = Parcel.obtain().apply { writeBundle(shown.arguments); setDataPosition(0) }
    return (fragmentManager.fragmentFactory.instantiate(shown.javaClass.classLoader!!, shown.javaClass.name) as T).also {
        it.arguments = parcel.readBundle(shown.javaClass.classLoader).also { parcel.recycle() }
    }
}
