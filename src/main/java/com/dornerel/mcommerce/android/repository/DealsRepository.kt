/*
 * Supplies deal data: offer details for a UPC are read synchronously from the offers database,
 * while carousel promo codes are loaded on a background thread and posted into a LiveData the
 * caller supplies.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.db.PromosDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

class DealsRepository {

    /** move to OfferRepository please*/
    @Deprecated("please getOffersByUpc from OfferRepository")
    fun getOffersByUpc(upc: String?, isBogoAvailable: Boolean, promoText: String,
                       promoDescription: String): ArrayList<OfferObject> {
        // A new OffersDBManager is created on every call, and the query runs on the caller's
        // thread.
        return OffersDBManager()
            .getOffersDetails(upc, isBogoAvailable, promoText, promoDescription)
    }

    var timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)

    fun fetchDealsFromDb(init: MutableLiveData<DataWrapper<List<PromoCode>>>) {
        // A raw thread keeps the database read off the caller; postValue lets the result reach
        // observers from this background thread, and the status is always SUCCESS.
        Thread(Runnable {
            val promos = PromosDBManager().findDealsCarouselPromoCodes()
            init.postValue(DataWrapper(promos , DataWrapper.STATUS.SUCCESS))
        }).start()
    }

}
