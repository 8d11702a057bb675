/*
 * Lists exactly two kinds, ALL_DATA and PWMB, with no extra state.
 */
package com.obrelia.cpsdk

enum class OBLType {
    ALL_DATA, PWMB
}
