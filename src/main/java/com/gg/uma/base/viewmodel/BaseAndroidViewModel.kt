/*
 * ViewModel base that gives observers read-only navigation and error-message streams, while
 * subclasses post values through protected mutable accessors.
 */
package com.gg.uma.base.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.common.ScreenNavigation

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    private val _screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation> = _screenNavigationLiveData

    /**
     * Returns the same MutableLiveData, so values that subclasses post here reach
     * screenNavigationLiveDataObserver.
     */
    protected val screenNavigationLiveData get() = _screenNavigationLiveData

    private val _errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveDataObserver: LiveData<String> = _errorMessageLiveData

    /**
     * Same backing object as errorMessageLiveDataObserver; subclasses set values here.
     */
    protected val errorMessageLiveData get() = _errorMessageLiveData
}
