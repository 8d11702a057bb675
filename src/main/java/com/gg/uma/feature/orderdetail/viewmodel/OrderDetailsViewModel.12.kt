package com.gg.uma.feature.orderdetail.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsAlternatePickerData
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderDetailsProofOfDelivery
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.ui.altpickupperson.AltPickupPersonUiState
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.dugarrival.ui.alternativePicker.AltPickupPersonFormInfoData
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlinx.coroutines.Job

/**
 * Every AltPickupPersonUiState member is forwarded to the injected altPickupPersonUiState, so the
 * alternate-pickup state lives in that object and not in this view model.
 */
class OrderDetailsViewModel(
  private val altPickupPersonUiState: AltPickupPersonUiState,
) : BaseViewModel(), AltPickupPersonUiState, ImageLoadedListener {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException. Its
   * DataWrapper comes from a different package than the imported DataWrapper used elsewhere in
   * this class.
   */
  lateinit var reorderAddItemsToCartResponse:
    com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse>

  val isReorderAddItemsToCartResponseSuccess = MutableLiveData<Boolean>()
  var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null
  var cartItemsImageList: List<String> = listOf()
  var navArgumentsForAnalytics: HashMap<DataKeys, Any> = hashMapOf()

  var showProgressView: ObservableBoolean = ObservableBoolean()
  var showPullToRefreshView: ObservableBoolean = ObservableBoolean()
  var showUI: ObservableBoolean = ObservableBoolean()

  var navigateToDugArrivalFlow: MutableLiveData<Boolean> = MutableLiveData()

  val cancelOrderLiveData = MutableLiveData<DataWrapper<Boolean>>()

  val liveTrackingOrderDetailsResponse = MutableLiveData<LiveTrackingOrderDetails>()
  var liveTrackingJob: Job? = null

  val startRTSUFlow = MutableLiveData<Boolean>()

  var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
  var pickInstructionActionPerformed = false

  var isApiSuccess: MutableLiveData<Boolean> = MutableLiveData()

  var ctaTrackActionValue: String? = null
    private set

  var currentEventStatus: OrderDetailsObject.Event? = null

  var pickupInstructionsModelList: List<PickupInstructionsModel> = listOf()

  var isDataLoadedToUi = false

  var homeCtaActionFlow = false

  var isFromReviewSubstitutionFlow = false

  var isUpdatePaymentAvailable = false

  var updatePaymentUrl: String = ""

  var isPHFlow = false

  /**
   * The setter is private, so only this class can change the value. It starts as true, so the
   * section is expanded by default.
   */
  @get:Bindable
  var pickupInstructionExpanded: Boolean = true
    private set

  var pickupInstructionVisibility: Boolean? = null

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var announcePickupInstructionHeading: String

  var isFromHome: Boolean? = null
  var autoDisplayDUG = false
  var autoDisplayReviewSubs = false
  var showErrorStateInDugArrivalFlow = false
  var showErrorDirectlyInDugArrivalFlow = false

  /**
   * Only this class can set this, and it stays null until then.
   */
  @get:Bindable
  var proofOfDeliveryType: OrderDetailsProofOfDelivery? = null
    private set

  var proofOfDeliveryCoordinates: LatLng? = null

  @get:Bindable
  var toShowMap: Boolean = false
    private set

  @get:Bindable
  var showProofOfDeliveryToggle: Boolean = false
    private set

  @get:Bindable
  var pharmacyLayoutInfoData: PharmacyLayoutInfo? = null
    private set

  var isCoordinatesAvailable = false

  val proofOfDeliveryV2MapZoomEffect = MutableLiveData<Boolean>()

  var newUIButtonVisibility: Boolean = false

  var differenceText: String = ""
  var editOrderButtonText: String? = null
  var showNudgeEffect: Boolean? = false
  var buttonVisibility: Boolean? = false

  /**
   * Returns the delegate's own observable, so bindings and the delegate read and write the same
   * instance.
   */
  override val altPickupButtonText: ObservableField<String>
    get() = altPickupPersonUiState.altPickupButtonText
  override val altPickupPersonTitle: ObservableField<String>
    get() = altPickupPersonUiState.altPickupPersonTitle
  override val altPickupPersonEmail: ObservableField<String>
    get() = altPickupPersonUiState.altPickupPersonEmail
  override val isAltPickupButtonVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupButtonVisible
  override val isAltPickupPersonSectionVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupPersonSectionVisible
  override val isAltPickupPersonEmailVisible: ObservableBoolean
    get() = altPickupPersonUiState.isAltPickupPersonEmailVisible

  override fun showAltPickupAddTextButton(): Boolean =
    altPickupPersonUiState.showAltPickupAddTextButton()

  override fun showAltPickupEditTextButton(): Boolean =
    altPickupPersonUiState.showAltPickupEditTextButton()

  override fun updateAlternatePickupUiState(
    isAltPickUpEnabled: Boolean?,
    altPickUpPerson: OrderDetailsAlternatePickerData?,
  ) {
    altPickupPersonUiState.updateAlternatePickupUiState(
      isAltPickUpEnabled,
      altPickUpPerson,
    )
  }

  override fun getAlternatePickupFormData(
    ossClient: OrderDetailsObject.OSSClient?
  ): AltPickupPersonFormInfoData? {
    return altPickupPersonUiState.getAlternatePickupFormData(ossClient)
  }

  /**
   * Forwarded so that change notifications fire on the delegate's observables, which are the ones
   * bound through the properties above.
   */
  override fun notifyObservablesValues() {
    altPickupPersonUiState.notifyObservablesValues()
  }

  // More than five items are shown as four
  fun getCartItemsCount(data: Int) =
    when {
      // For example 6 or 10 gives 4 and 5 gives 5. Zero and negative counts are returned
      // unchanged.
      data > 5 -> 4
      else -> data
    }

  enum class LatLngType {
    CUSTOMER,
    STORE,
    DRIVER,
    DELIVERED,
  }

  enum class OrderPageLinkText(val text: String) {
    TRACK_ORDER("Track Order")
  }

  companion object {
    /**
     * These live in the companion, so every instance shares them. Only this class can set them,
     * and reading one before it is set throws.
     */
    lateinit var inputDateFormat: SimpleDateFormat
      private set
    lateinit var outputDateFormat: SimpleDateFormat
      private set
  }
}
