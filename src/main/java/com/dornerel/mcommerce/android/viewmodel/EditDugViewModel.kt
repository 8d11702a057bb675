/*
 * Backs a screen for picking a store by ZIP code, bound through data binding and LiveData. The ZIP
 * starts from user preferences and is checked in syncDugStores, which either posts a failure into
 * storesLive at once or asks DugRepository to fill it. The screen observes storesLive and passes
 * each result to onDugStoresChanged, which clears loading and sets the list and error flags the
 * layout shows. A chosen store goes to updateSelectedStore, which saves its banner and sends the
 * preference update into updatePreferenceLive. The mode, unless it is ACCOUNT_MODE or
 * ORDER_INFO_MODE, decides whether the searched ZIP is written back to the temporary ZIP
 * preference.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Store
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DugRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

class EditDugViewModel : BaseObservableViewModel() {
    private var context: Context
    private val dugRepository: DugRepository
    private val serviceTypeRepository: SelectServiceTypeRepository
    private val storeRepository: StoreRepository
    private val loginPreferences: LoginPreferences
    private var userPreferences: UserPreferences

    /**
     * Stays 0 unless set; any value other than ACCOUNT_MODE or ORDER_INFO_MODE enables the
     * temporary ZIP handling, so it must be set before injectUserPreferences runs.
     */
    var mode = 0

    companion object {
        const val ACCOUNT_MODE = 1
        const val ORDER_INFO_MODE = 2
        private const val TAG = "EditDugViewModel"
    }

    init {
        // These are built from the application context; injectContext can later replace only the
        // context used for string lookups, while the preference objects keep the app context.
        context = Settings.GetSingltone().getAppContext()
        dugRepository = DugRepository()
        serviceTypeRepository = SelectServiceTypeRepository()
        storeRepository = StoreRepository()
        loginPreferences = LoginPreferences(context)
        userPreferences = UserPreferences(context)
    }

    @Bindable
    var selectedStoreId = ""
        set(selectedStoreId) {
            field = selectedStoreId
            notifyPropertyChanged(BR.selectedStoreId)
        }

    @Bindable
    var startingStoreId = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.startingStoreId)
        }

    @Bindable
    var loading = false
        set(loading) {
            field = loading
            notifyPropertyChanged(BR.loading)
        }

    @Bindable
    var zipCode: String? = null
        set(zipCode) {
            field = zipCode
            notifyPropertyChanged(BR.zipCode)
        }

    @Bindable
    var stores: MutableList<DugObject> = mutableListOf()
        set(value) {
            // The change is announced before the new list is stored.
            notifyPropertyChanged(BR.stores)
            field = value
        }

    @Bindable
    var showZipCodeStatus = false
        set(showZipCodeStatus) {
            field = showZipCodeStatus
            notifyPropertyChanged(BR.showZipCodeStatus)
        }

    @Bindable
    var zipCodeError = false
        set(zipCodeError) {
            field = zipCodeError
            notifyPropertyChanged(BR.zipCodeError)
        }

    @Bindable
    var zipCodeErrorMessage: String? = null
        set(zipCodeErrorMessage) {
            field = zipCodeErrorMessage
            notifyPropertyChanged(BR.zipCodeErrorMessage)
        }

    /**
     * Holds the banner of the store last passed to updateSelectedStore, and is compared by
     * isSameBanner.
     */
    var bannerSaved: String? = null

    val storesLive = MutableLiveData<DataWrapper<List<DugObject>>>()
    val observableStores: LiveData<DataWrapper<List<DugObject>>>
        get() = storesLive

    val updateStoreLive = MutableLiveData<DataWrapper<Store>>()
    val observableUpdateStore: LiveData<DataWrapper<Store>>
        get() = updateStoreLive

    val updatePreferenceLive = MutableLiveData<DataWrapper<ProfileResponse>>()
    val updatePreferenceLiveData: LiveData<DataWrapper<ProfileResponse>>
        get() = updatePreferenceLive


    fun injectContext(_context: Context) {
        context = _context
    }

    /**
     * Replaces the preferences object and, outside account and order-info modes, picks the
     * starting ZIP: a non-empty temporaryZip wins, while a null or empty one falls back to
     * postalCode. With temporaryZip "" and postalCode "30301", zipCode becomes "30301" and is
     * written back to temporaryZip.
     */
    fun injectUserPreferences(up: UserPreferences) {
        userPreferences = up
        if (mode != ACCOUNT_MODE && mode != ORDER_INFO_MODE) {
            zipCode = if (userPreferences.temporaryZip != null) userPreferences.temporaryZip!!.length.takeIf { it > 0 }
                ?.run { userPreferences.temporaryZip } ?: userPreferences.postalCode else userPreferences.postalCode
            notifyPropertyChanged(BR.zipCode)
            userPreferences.temporaryZip = zipCode
        }

    }

    fun isSameBanner(): Boolean {
        return BannerUtils.isSameBanner(bannerSaved ?: "")
    }

    /**
     * Unlike injectUserPreferences, an empty but non-null temporaryZip is used as it is here and
     * does not fall back to postalCode.
     */
    fun refreshZipCode() {
        zipCode =
            if (userPreferences.temporaryZip != null) userPreferences.temporaryZip else userPreferences.postalCode
    }

    /**
     * Only the IME search action starts a lookup and reports the event as handled; every other
     * action returns false so the default handling goes on.
     */
    fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //search clicked
            syncDugStores()
            return true
        }
        return false
    }

    /**
     * Sets loading at the start, but only onDugStoresChanged clears it, so the observer of
     * storesLive must forward each result there.
     */
    fun syncDugStores() {
        loading = true
        if (zipCode != null) {
            // The filter check runs before the length check, so a filtered ZIP of any length gets
            // the redirect error code and the message looked up for that ZIP.
            if (storeRepository.isFilteredZip(zipCode!!)) {
                storesLive.value = DataWrapper(
                    mutableListOf<DugObject>(), DataWrapper.STATUS.FAILED, "",
                    StoreRedirectFilterObject.ERROR_CODE,
                    StoreRedirectFilterObject.LIST[zipCode!!]
                )
                return
            }
            // Only five-character ZIPs reach the repository; "1234" or "123456" post the
            // invalid-ZIP message without a network call.
            if (zipCode?.length == 5) {
                dugRepository.getDugStoresByZipCode(storesLive, zipCode!!, false)
            } else {
                storesLive.value = DataWrapper(
                    mutableListOf(),
                    DataWrapper.STATUS.FAILED,
                    context!!.getString(R.string.account_dug_text_zip_code_not_valid)
                )
            }
        } else {
            storesLive.value = DataWrapper(
                mutableListOf(),
                DataWrapper.STATUS.FAILED,
                context!!.getString(R.string.account_dug_text_zip_code_not_valid)
            )
        }
    }

    fun updateSelectedStore(dugStore: DugObject?, selectedStoreId: String?) {
        // Falls back to the app banner's host name when no store is given; a null store also sends
        // empty store number and ZIP.
        bannerSaved = dugStore?.banner ?: Settings.GetSingltone().appBanner.hostName
        serviceTypeRepository.updateUCADeliveryPrefs(
            updatePreferenceLive,
            dugStore?.roNo ?: "",
            bannerSaved ?: "",
            dugStore?.zipCode ?: "",
            dugStore?.fullAddress,
            6
        )
    }

    /**
     * The list is a new copy of wrapper.data, so the clear calls below empty only the bound list.
     * A NO_STORES_FOUND result shows the wrapper's message, while other failures set the error
     * flags and keep whatever zipCodeErrorMessage was set last.
     */
    fun onDugStoresChanged(wrapper: DataWrapper<List<DugObject>>) {
        loading = false
        stores = wrapper.data.toMutableList()
        if (wrapper.status != null && wrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (mode != ACCOUNT_MODE && mode != ORDER_INFO_MODE) {
                // Remembers the ZIP that returned stores so that later screens outside these two
                // modes start from it.
                userPreferences.temporaryZip = zipCode
            }
            zipCodeError = false
            showZipCodeStatus = true

        } else if (wrapper.errorCode != null && wrapper.errorCode.equals("NO_STORES_FOUND", ignoreCase = true)) {
            stores.clear()
            zipCodeError = true
            showZipCodeStatus = true
            zipCodeErrorMessage = wrapper.message
        } else {
            stores.clear()
            zipCodeError = true
            showZipCodeStatus = true
        }
    }
}
