/*
 * Turns lists of Recipe into JSON and back with Gson; the anonymous TypeToken subclass keeps the
 * List<Recipe> element type at runtime, which Gson needs to build Recipe objects.
 */
package com.gg.uma.room.myListSync.typeConverter

import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

object RecipesTypeConverter {

    fun recipeToString(value: List<MyListSyncGetAllListResponse.Recipe>?): String {
        return Gson().toJson(value, object : TypeToken<List<MyListSyncGetAllListResponse.Recipe>>() {}.type)
    }

    fun stringToRecipe(value: String?): List<MyListSyncGetAllListResponse.Recipe> {
        return Gson().fromJson(value, object : TypeToken<List<MyListSyncGetAllListResponse.Recipe>>() {}.type)
    }

}
