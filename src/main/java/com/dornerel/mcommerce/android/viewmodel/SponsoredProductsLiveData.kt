/*
 * Each invoke creates a new SingleLiveEvent holding a DataWrapper of ProductModel lists, so no two
 * calls share one event holder.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object SponsoredProductsLiveData : () -> SingleLiveEvent<DataWrapper<List<ProductModel>>> {

    override fun invoke(): SingleLiveEvent<DataWrapper<List<ProductModel>>> {
        return SingleLiveEvent()
    }

}
