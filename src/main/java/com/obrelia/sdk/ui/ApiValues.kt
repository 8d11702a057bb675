/*
 * A single process-wide mutable map from string keys to nullable string values.
 */
package com.obrelia.sdk.ui

object ApiValues {

    var apiValues: MutableMap<String, String?> = mutableMapOf()
}
