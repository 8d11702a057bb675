/*
 * Looks up a promo code and the catalog products tied to a promo code, reporting every result
 * through callbacks or posted LiveData values rather than return values. A lookup first checks the
 * local promo database on a background AsyncTask. Only when that finds nothing does it download
 * the full promo list and match the code ignoring case, then tell a PromoRepositoryDelegate. The
 * product fetch asks the network for the store's promo products and posts a DataWrapper with
 * SUCCESS or FAILED into a LiveData the caller observes.
 */
package com.dornerel.mcommerce.android.repository

import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.db.PromosDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

class PromoRepository {

    /**
     * Returns at once, and each call builds a new task because an AsyncTask instance can run only
     * once. The delegate hears later, either from onPostExecute or from the network fallback's
     * callback.
     */
    fun getPromoCodeObject(delegate: PromoRepositoryDelegate?, id: String?) {
        val retrievePromoCodeTask = RetrievePromoDetailsByIDTask(delegate)
        retrievePromoCodeTask.execute(id)
    }

    /**
     * The caller's LiveData is reused when given, so repeated fetches post into the same
     * observable; otherwise a new one is made. The returned LiveData stays empty until a callback
     * posts, and postValue lets the callbacks publish from any thread.
     */
    fun fetchPromoCodeCatalogProductsDetails(temp: MutableLiveData<DataWrapper<List<ProductModel?>?>?>?, promoCode: String?) :MutableLiveData<DataWrapper<List<ProductModel?>?>?> {
        val catalogProductLiveData : MutableLiveData<DataWrapper<List<ProductModel?>?>?> = temp?:MutableLiveData()
        // The store id comes from saved user preferences, and a null promoCode is sent as an empty
        // string.
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(object : Delegate<CatalogProductResponseObject>{
                override fun onSuccess(catalogProductResponseObject: CatalogProductResponseObject) {
                    // A response whose products are null still posts SUCCESS with an empty list,
                    // so observers can tell "no products" apart from a failure.
                    catalogProductResponseObject.products?.let {
                        catalogProductLiveData.postValue(DataWrapper(ProductModel.parseProducts(it), DataWrapper.STATUS.SUCCESS))
                    }?: let { catalogProductLiveData.postValue(DataWrapper(mutableListOf<ProductModel?>(), DataWrapper.STATUS.SUCCESS)) }
                }

                override fun onError(error: NetworkError) {
                    catalogProductLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString,  error.errorCode))
                }

            })
        .fetchPromoProductsList(UserPreferences(Settings.GetSingltone().getAppContext()).storeId, promoCode?:"")
        .startNwConnection()
        return catalogProductLiveData
    }

    inner class RetrievePromoDetailsByIDTask(var delegate: PromoRepositoryDelegate?) :
        AsyncTask<String?, Void?, PromoCode?>() {
        var id: String? = null
        var dbManager: PromosDBManager? = null
        /**
         * Only the first vararg is used, and a null id is looked up as an empty string. The id is
         * kept in a field so the network fallback can compare against it later.
         */
        override fun doInBackground(vararg id: String?): PromoCode? {
            this.id = id[0]
            dbManager = PromosDBManager()
            return dbManager!!.findPromoCode(if (this.id == null) "" else this.id!!)
        }

        override fun onPostExecute(promoCodeObject: PromoCode?) {
            // Without a delegate nothing happens, not even the network fallback.
            delegate?.let { delegate ->
                if (promoCodeObject != null) {
                    delegate.let {
                        it.onPromoCodeRetrieved(promoCodeObject)
                    }
                } else {
                    NetworkFactory.getGenericFactoryInstance()
                        .setCallBack(object : Delegate<List<PromoCode>> {
                            override fun onSuccess(promoCodes: List<PromoCode>) {
                                val iterator: Iterator<PromoCode> = promoCodes.iterator()
                                // The first match ignoring case wins, and the return ends the
                                // loop. So onError below runs only when no code matches, which
                                // includes an empty list.
                                while (iterator.hasNext()) {
                                    val promoCodeObject = iterator.next()
                                    if (promoCodeObject.promoCode.equals(id, ignoreCase = true)) {
                                        this@RetrievePromoDetailsByIDTask.delegate?.let { it.onPromoCodeRetrieved(promoCodeObject) }
                                        return
                                    }
                                }
                                // No matching promo code was found
                                this@RetrievePromoDetailsByIDTask.delegate?.let { it.onError() }
                            }
                            override fun onError(error: NetworkError) {
                                this@RetrievePromoDetailsByIDTask.delegate?.let { it.onError() }
                            }
                        })
                        .fetchGetPromos()
                        .startNwConnection()
                }
            }
        }

    }

    /**
     * The onError used on failure comes from RepositoryDelegate and is called with no arguments.
     */
    interface PromoRepositoryDelegate : RepositoryDelegate {
        fun onPromoCodeRetrieved(obj: PromoCode)
    }
}
