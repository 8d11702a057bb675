/*
 * Creates RecipesSearchResultViewModel wired to SearchUseCaseImpl over a new SearchRepositoryImpl.
 * Any other requested class fails the require with an IllegalArgumentException.
 */
package com.gg.uma.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecipesSearchResultViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of RecipesSearchResultViewModel,
        // such as ViewModel itself.
        require(modelClass.isAssignableFrom(RecipesSearchResultViewModel::class.java)) { "Not found the view model" }
        return RecipesSearchResultViewModel(SearchUseCaseImpl(SearchRepositoryImpl(), null)) as T
    }
}
