/*
 * Two version values; each passes a lowercase string to an unstored constructor parameter.
 */
package com.dornerel.hpconnecteddevicesandroid.deviceutils

enum class BuildTypeVersion (data: String){
    V1("v1"),
    V2("v2"),
}
