/*
 * Builds a Gson that writes characters such as < and & without HTML escaping and uses custom
 * adapters for every Collection and FakeSparseArray subtype.
 */
@file:JvmName("GsonKt")

package com.obrelia.sdk.singleton

import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun buildGson(): Gson =
    GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeHierarchyAdapter(Collection::class.java, CollectionAdapter())
        .registerTypeHierarchyAdapter(FakeSparseArray::class.java, FakeSparseArrayAdapter())
        .create()
