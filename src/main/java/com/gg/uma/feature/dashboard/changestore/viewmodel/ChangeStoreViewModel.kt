/*
 * Backs the change-store screen. getSelectedStore publishes the current store to
 * selectedStoreLiveData, and onClick turns a clicked store's coordinates into an Address posted to
 * changeStoreLiveData. onClick remembers the last SelectedStoreUiModel in uiModel and reuses it
 * when a click carries any other model type. Lookups run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
package com.gg.uma.feature.dashboard.changestore.viewmodel

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel
import com.gg.uma.feature.dashboard.changestore.usecase.SelectedStoreUseCase
import com.gg.uma.util.GeoLocUtils
import java.util.Locale
import kotlinx.coroutines.launch

class ChangeStoreViewModel(
    val useCase: SelectedStoreUseCase,
    application: Application
) :
    BaseViewModel(), OnClick<Any> {

    /**
     * Unset until onClick first receives a SelectedStoreUiModel, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiModel: SelectedStoreUiModel

    val changeStoreLiveData: MutableLiveData<Address> = MutableLiveData()
    private val _selectedStoreLiveData: MutableLiveData<SelectedStoreUiModel> = MutableLiveData()
    val selectedStoreLiveData: MutableLiveData<SelectedStoreUiModel>
            get() = _selectedStoreLiveData

    private val context = application
    /**
     * Address lookups use Locale.US whatever the device locale is.
     */
    val geoCoder: Geocoder = Geocoder(application, Locale.US)

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (dataModel is SelectedStoreUiModel) {
            uiModel = dataModel as SelectedStoreUiModel
        }

        uiModel.apply {
            viewModelScope.launch {
                // When the lookup returns null, changeStoreLiveData keeps its previous value.
                GeoLocUtils.getAddressFromLatLong(
                    context,
                    geoCoder,
                    latitude,
                    longitude
                )?.let { changeStoreLiveData.value = it }
            }
        }
    }

    fun getSelectedStore() {
        // Uses setValue, so this must be called on the main thread.
        _selectedStoreLiveData.value = useCase.getCurrentSelectedStore()
    }
}
