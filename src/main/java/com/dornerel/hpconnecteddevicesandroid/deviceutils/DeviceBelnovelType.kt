/*
 * Two device kinds; the string argument is not kept as a property.
 */
package com.dornerel.hpconnecteddevicesandroid.deviceutils

enum class DeviceBelnovelType (data: String){
    bluetooth("bluetooth"),
    vitalsnap("vitalsnap"),
}
