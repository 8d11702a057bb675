/*
 * Converts lists of MyListSyncSelectedModifierItemResponse to JSON text and back with Gson; unlike
 * the object converters beside it, this is a class, so callers need an instance.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class SelectedModifierTypeConverter {

    fun selectedModifiersToString(value: List<MyListSyncSelectedModifierItemResponse>?): String {
        // A fresh Gson is built on every call.
        return Gson().toJson(value, object : TypeToken<List<MyListSyncSelectedModifierItemResponse>>() {}.type)
    }

    fun stringToSelectedModifiers(value: String?): List<MyListSyncSelectedModifierItemResponse> {
        return Gson().fromJson(value, object : TypeToken<List<MyListSyncSelectedModifierItemResponse>>() {}.type)
    }
}
