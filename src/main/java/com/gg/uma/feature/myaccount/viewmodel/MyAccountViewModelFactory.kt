/*
 * Gives ViewModelProvider a MyAccountViewModel built with no arguments.
 */
package com.gg.uma.feature.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Any other view model class throws IllegalArgumentException.
 */
class MyAccountViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype of MyAccountViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(MyAccountViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MyAccountViewModel() as T
        }
        throw IllegalArgumentException("Not found the view model")
    }
}
