/*
 * A stand-alone ViewModelProvider.Factory that builds InfoViewModel from a Context, as
 * InfoViewModel.Factory does; a class that cannot hold an InfoViewModel throws
 * IllegalArgumentException.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InfoViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(InfoViewModel::class.java)) {
            return InfoViewModel(context) as T
        } else {
            throw  IllegalArgumentException("Not found the view model:$modelClass")
        }
    }
}
