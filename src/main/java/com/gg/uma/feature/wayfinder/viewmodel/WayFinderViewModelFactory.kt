/*
 * Creates WayFinderViewModelImpl once Di is initialized, passing the my-list sync use case lazily
 * so it is built on first use; modelClass is ignored by the unchecked cast.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.dornerel.ui.map.abwayfinder.di.Di

class WayFinderViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!Di.isInitialized()) {
            Di.initialize()
        }
        return WayFinderViewModelImpl(lazy { MyListSyncProductUseCaseImpl() }) as T
    }
}
