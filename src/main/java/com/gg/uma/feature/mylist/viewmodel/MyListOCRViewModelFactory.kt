/*
 * Creates a MyListOCRViewModel from an OCR use case over a new MyListOCRRepositoryImpl, a sync use
 * case, the context and a UserPreferences built from it. Any other requested class throws
 * IllegalArgumentException.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.mylist.repository.MyListOCRRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListOCRUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.mcommerce.android.preferences.UserPreferences

class MyListOCRViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyListOCRViewModel::class.java)) {
            // The cast rests on the check above. The unnamed context and UserPreferences arguments
            // must stay in the constructor's third and fourth positions.
            @Suppress("UNCHECKED_CAST")
            return MyListOCRViewModel(
                myListOCRUseCaseImpl = MyListOCRUseCaseImpl(MyListOCRRepositoryImpl()),
                myListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl(),
                context,
                UserPreferences(context)
            ) as T
        }
        // Covers every class that fails the isAssignableFrom test.
        throw IllegalArgumentException("Not found the view model:$modelClass")
    }
}
