package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import org.junit.Assert.assertEquals
import org.junit.Test

/** The address book's row: an address that the server sends with no store shows the default banner logo. */
class AddressBookAdapterViewModelTest {

    @Test
    fun anAddressWithNoStoreShowsTheDefaultLogo() {
        assertEquals(R.drawable.logo_w_color_banner, AddressBookAdapterViewModel(Address(stores = emptyList())).getStoreBannerImage())
    }
}
