package com.gg.uma.feature.shoppinglist.viewmodel

// Clears the local list and publishes an empty product list
internal fun clearCustomListItems(viewModel: ShoppingListViewModel) {
    viewModel.myListDataList.clear()
    // postValue allows calls off the main thread; observers see the empty list later.
    viewModel._myProductListLiveData.postValue(emptyList())
}
