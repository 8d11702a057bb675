/*
 * Builds a GET type-ahead lookup for a free-form address. getUrl joins the type-ahead host from
 * UcaEnv with the same path that getEndPoint returns.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.util.UcaEnv
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.TypeAhead

class HandleCheckoutAddressTypeAhead(delegate: Delegate<TypeAhead>?, val address: String? = null) :
        UCAHandlerBase<TypeAhead>(delegate) {

    companion object {
        const val FREE_FORM_PARAMETER = "ff"
        const val MAX_RECORDS = "maxrecords"
        const val MAX_RECORDS_QUANTITY = "5"
    }

    override fun getUrl(): String {
        return UcaEnv.getUrlForTypeAhead() + "/typeahead/globalexpressfreeform"
    }

    override fun getResponseType(): Class<TypeAhead> {
        return TypeAhead::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getEndPoint(): String {
        return "/typeahead/globalexpressfreeform"
    }

    override fun getService(): Int {
        return 1
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val query = mutableListOf<Pair<String, String>>()
        // With an address, the query sends ff=address and maxrecords=5. With null, it sends an
        // empty ff and no record limit. An empty but non-null address still takes the first
        // branch.
        if (address != null) {
            query.add(Pair(FREE_FORM_PARAMETER, address))
            query.add(Pair(MAX_RECORDS, MAX_RECORDS_QUANTITY))
        }
        else {
            query.add(Pair(FREE_FORM_PARAMETER, ""))
        }

        return query
    }
}
