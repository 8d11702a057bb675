/*
 * Captures List<Address> so Gson can deserialize the list with its element type.
 */
package com.dornerel.mcommerce.android.preferences

import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.account.Address

class GamesAddressListType : TypeToken<List<Address>>()
