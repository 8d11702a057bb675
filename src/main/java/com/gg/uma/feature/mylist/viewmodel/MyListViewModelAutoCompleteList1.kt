/*
 * Gson type token that keeps the ArrayList<AutoCompleteItem> generic type, which erasure would
 * lose.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.google.gson.reflect.TypeToken

class MyListViewModelAutoCompleteList1 : TypeToken<ArrayList<AutoCompleteItem>?>()
