/*
 * Concrete Peripheral subclass that Gson can instantiate when deserializing peripherals.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import com.belnovel.mobile.Peripheral

class GsonPeripheral : Peripheral()
