/*
 * Captures the MyListItemCountPref type as a Gson TypeToken for deserialization.
 */
package com.dornerel.mcommerce.android.preferences

import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.google.gson.reflect.TypeToken

class MyListItemCountPrefType : TypeToken<MyListItemCountPref>()
