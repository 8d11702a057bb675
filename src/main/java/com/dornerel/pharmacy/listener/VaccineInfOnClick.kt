/*
 * Callback reporting which vaccine item was clicked, identified by its integer position.
 */
package com.dornerel.pharmacy.listener

interface VaccineInfOnClick {

    fun vaccineItemClick(pos:Int)
}
