package com.dornerel.mcommerce.android.viewmodel

import android.app.Application
import android.view.View
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.snsVisibilityCheck
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MainActivityViewModel private constructor(val application: Application, private val clearDataRepository: ClearDataRepository,
                                                private val magicSearchUseCase: MagicSearchUseCase,
                                                val myListV2Repository: ShoppingListRepository,
                                                val selectServiceTypeRepository: SelectServiceTypeRepository,
                                                private val sharedPreferenceHelper: SharedPreferenceHelper,
                                                private val getMultipleOrdersUseCase : GetMultipleOrdersUseCase,
                                                lifecycleDFTAUseCase: LifecycleDFTAUseCase,
                                                tpwDFTAUseCase: TpwDFTAUseCase,
                                                private val sharedPreferenceUtils: SharedPreferenceUtils,
                                                private val pageTrackingUseCase: PageTrackingUseCase
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics
{

    // This is null until fetchMyListSyncProductListFromDB has run with custom list V1 on. Until
    // then the bpn-list path gives no added flags.
    private var bpnsInShoppingList: List<String>? = null
    // This is null until the first fetch. While null or empty, every product with an id is treated
    // as deleted from the list.
    private var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    lateinit var myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
    // This holds bpns of made-to-order products added in this session. It is read in place of the
    // shopping list when the e-com flag is on.
    private val sessionMtoAddedBpnIdList: MutableList<String>

    init {

        sessionMtoAddedBpnIdList = mutableListOf()

    }

    // This must run after myListSyncProductRepositoryImpl is assigned, since the lateinit access
    // throws before that.
    fun fetchMyListSyncProductListFromDB() {

        doInIo {

            val repo = myListSyncProductRepositoryImpl

            if (!MyListFeatureFlagUtils.isCustomListV1Enabled())
            {
                // Keys are bpn values with null turned into "", and toMap keeps the last row when
                // two rows share a bpn. This branch reads every row, with no shopping-list filter.
                setMyListSyncMapData(repo.fetchAllFromMyListSyncDB().map {
                    it.bpn.orEmpty() to it
                }.toMap())
            }
            else
            {
                val shoppingListId = ShoppingListUtils.getActiveShoppingListId()

                setMyListSyncMapData(myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(shoppingListId).map {
                    it.bpn.orEmpty() to it
                }.toMap())

                // The map above is limited to the active shopping list, but this bpn list is built
                // from every row, so a product can count as in a list here while missing from the
                // map.
                setBpnsInShoppingList(repo.fetchAllFromMyListSyncDB().map { it.bpn.orEmpty() }.distinct())
            }
        }
    }

    fun clearSessionForMtoAddedBpnIdList()
    {
        // The session list is cleared only while the custom list V1 flag is on. Otherwise added
        // made-to-order bpns stay for the life of this view model.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled())
        {
            if (sessionMtoAddedBpnIdList.isNotEmpty())
                sessionMtoAddedBpnIdList.clear()
        }
    }

    private fun setAddToListValue(
        bpnsInShoppingList: List<String>,
        bpnId: String,
        productModel: ProductModel
    ) {

        // Made-to-order products are tracked in the session list instead of the shopping list
        val isECom1pCustomListV1Enabled = MyListFeatureFlagUtils.isECom1pCustomListV1Enabled() && productModel.isMadeToOrderProduct

        // A made-to-order product under the e-com flag is looked up in the session list, so it
        // shows as added only after being added in this session.
        val isAddedToMtoSession = if (isECom1pCustomListV1Enabled) sessionMtoAddedBpnIdList.contains(bpnId) else bpnsInShoppingList.contains(bpnId)

        fun setAddedToProductList(addedToProductList: Boolean?) {

            productModel.addedToProductList = addedToProductList!!
        }
        setAddedToProductList(isAddedToMtoSession)

        fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

            productModel.itemDeletedFromList = itemDeletedFromList!!

        }

        // The deleted flag is always the inverse of the added flag for the same bpn.
        setItemDeletedFromList(!isAddedToMtoSession)

        fun setAddedToProductListState(addedToProductListState: Boolean?) {

            productModel.addedToProductListState = addedToProductListState!!

        }
        // This repeats the membership test from isAddedToMtoSession, so the state flag always
        // matches addedToProductList.
        setAddedToProductListState(if (isECom1pCustomListV1Enabled) sessionMtoAddedBpnIdList.contains(bpnId) else bpnsInShoppingList.contains(bpnId))
    }

    fun parseModel(
        data: ArrayList<ProductModel>,
        isAddToListCTAShown: Boolean? = false
    ): List<ProductModel> {

        // Only an explicit false takes this path. Passing null falls through to the map-based path
        // even with the flag on.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown != null && !isAddToListCTAShown) {

            return data.map {

                it.apply {

                    // A product without an id is returned unchanged. It never gets list flags, not
                    // even the forced deleted flag below.
                    val bpnId = it.id ?: return@apply

                    bpnsInShoppingList?.let { list ->
                        setAddToListValue(list, bpnId, it)
                    }
                    // A null or empty bpn list marks every product with an id as deleted,
                    // overriding whatever setAddToListValue set.
                    if (bpnsInShoppingList.isNullOrEmpty())
                        itemDeletedFromList = true
                }
            }
        } else {

            return data.map {

                it.apply {
                    val bpnId = it.id ?: return@apply

                    myListSyncMapData?.let {
                        fun setAddedToProductList(addedToProductList: Boolean?) {

                            this.addedToProductList = addedToProductList!!
                        }
                        setAddedToProductList(myListSyncMapData?.containsKey(bpnId))

                        fun setQuantityAddedInProductList(quantityAddedInProductList: Int?) {

                            this.quantityAddedInProductList = quantityAddedInProductList!!
                        }
                        // A blank quantity becomes 0. A non-blank quantity must be numeric,
                        // because toInt is strict here, unlike toIntOrNull in
                        // updateMyListSyncData.
                        setQuantityAddedInProductList(
                            if(myListSyncMapData?.get(bpnId)?.itemQuantity.isNullOrEmpty()) 0 else myListSyncMapData?.get(bpnId)?.itemQuantity?.toInt())

                        fun setSelectedWeightInProductList(selectedWeightInProductList: Float?) {

                            this.selectedWeightInProductList = selectedWeightInProductList!!
                        }
                        // An entry without a weight gives 0.0f, so a product not in the map also
                        // ends with weight 0.
                        setSelectedWeightInProductList(if (myListSyncMapData?.get(bpnId)?.weight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.weight?.toFloat() else 0.0f)

                        fun setMaxWeightForProductList(maxWeightForProductList: Float?) {

                            this.maxWeightForProductList = maxWeightForProductList!!
                        }
                        // If the list entry has no max weight, the product's own maxWeight is
                        // used.
                        setMaxWeightForProductList(if (myListSyncMapData?.get(bpnId)?.maxWeight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.maxWeight?.toFloat() else this.maxWeight )

                        fun setWeightIncrementForProductList(weightIncrementForProductList: Float?) {

                            this.weightIncrementForProductList = weightIncrementForProductList!!
                        }
                        setWeightIncrementForProductList(this.incrementWeight)

                        fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

                            this.itemDeletedFromList = itemDeletedFromList!!

                        }
                        // This is safe to force because it runs inside myListSyncMapData?.let, so
                        // the map is non-null here.
                        setItemDeletedFromList(!myListSyncMapData?.containsKey(bpnId)!!)

                        fun setAddedToProductListState(addedToProductListState: Boolean?) {

                            this.addedToProductListState = addedToProductListState!!
                        }
                        setAddedToProductListState(myListSyncMapData?.containsKey(bpnId))

                        fun setListItemId(listItemId: String?) {

                            this.listItemId = listItemId
                        }
                        setListItemId(myListSyncMapData?.get(bpnId)?.itemId)

                        fun setListId(listId: String?) {

                            this.listId = listId
                        }
                        setListId(myListSyncMapData?.get(bpnId)?.listId)
                    }

                    // A null or empty map marks every product with an id as deleted.
                    if (myListSyncMapData.isNullOrEmpty())
                        itemDeletedFromList = true
                }
            }
        }
    }

    // This applies the same list-state rules as parseModel to one product, with optional extras.
    // The product is changed in place and returned.
    fun updateMyListSyncData(
        productModel: ProductModel,
        isFromBuyItAgain: Boolean = false,
        isAddToListCTAShown: Boolean? = false,
        updateListQtyWeightState: Boolean ?= false
    ): ProductModel {

        productModel.apply {

            // With no id, the product is returned before the buy-it-again and save-and-schedule
            // fields are set.
            val bpnId = productModel.id ?: return productModel

            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown != null && !isAddToListCTAShown) {

                bpnsInShoppingList?.let { list ->
                    setAddToListValue(list, bpnId, this)
                }
                if (bpnsInShoppingList.isNullOrEmpty())
                    this.itemDeletedFromList = true
            } else {

                myListSyncMapData?.let {

                    fun setAddedToProductList(addedToProductList: Boolean?) {

                        this.addedToProductList = addedToProductList!!
                    }
                    setAddedToProductList(myListSyncMapData?.containsKey(bpnId))

                    fun setQuantityAddedInProductList(quantityAddedInProductList: Int?) {

                        this.quantityAddedInProductList = quantityAddedInProductList!!
                    }
                    setQuantityAddedInProductList(if(myListSyncMapData?.get(bpnId)?.itemQuantity.isNullOrEmpty()) 0 else myListSyncMapData?.get(bpnId)?.itemQuantity?.toInt())

                    fun setSelectedWeightInProductList(selectedWeightInProductList: Float?) {

                        this.selectedWeightInProductList = selectedWeightInProductList!!
                    }
                    setSelectedWeightInProductList(if (myListSyncMapData?.get(bpnId)?.weight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.weight?.toFloat() else 0.0f)

                    fun setMaxWeightForProductList(maxWeightForProductList: Float?) {

                        this.maxWeightForProductList = maxWeightForProductList!!
                    }
                    setMaxWeightForProductList(if (myListSyncMapData?.get(bpnId)?.maxWeight.isNotNullOrEmpty()) myListSyncMapData?.get(bpnId)?.maxWeight?.toFloat() else this.maxWeight )

                    fun setWeightIncrementForProductList(weightIncrementForProductList: Float?) {

                        this.weightIncrementForProductList = weightIncrementForProductList!!
                    }
                    setWeightIncrementForProductList(this.incrementWeight)

                    fun setItemDeletedFromList(itemDeletedFromList: Boolean?) {

                        this.itemDeletedFromList = itemDeletedFromList!!

                    }
                    setItemDeletedFromList(!myListSyncMapData?.containsKey(bpnId)!!)

                    fun setAddedToProductListState(addedToProductListState: Boolean?) {

                        this.addedToProductListState = addedToProductListState!!
                    }

                    setAddedToProductListState(myListSyncMapData?.containsKey(bpnId))

                    // These state copies use toIntOrNull and toFloatOrNull, so a malformed value
                    // becomes 0 instead of failing.
                    if (updateListQtyWeightState == true) {

                        val quantity = myListSyncMapData?.get(bpnId)?.itemQuantity?.toIntOrNull() ?: 0
                        fun setQuantityAddedInProductListState(quantityAddedInProductListState: Int?) {

                            this.quantityAddedInProductListState = quantityAddedInProductListState!!
                        }
                        setQuantityAddedInProductListState(quantity)

                        val weight = myListSyncMapData?.get(bpnId)?.weight?.toFloatOrNull() ?: 0.0f
                        fun setSelectedWeightInProductListState(selectedWeightInProductListState: Float?) {

                            this.selectedWeightInProductListState = selectedWeightInProductListState!!
                        }
                        setSelectedWeightInProductListState(weight)
                    }
                }
                if (myListSyncMapData.isNullOrEmpty())
                    this.itemDeletedFromList = true
            }

            // This only ever sets true. A false argument leaves any earlier true in place.
            if (isFromBuyItAgain){
                fun setFromBuyItAgain(fromBuyItAgain: Boolean?) {

                    this.fromBuyItAgain = fromBuyItAgain!!

                }
                setFromBuyItAgain(true)
            }

            fun setSaveAndScheduleLabel(saveAndScheduleLabel: String?) {

                this.saveAndScheduleLabel = saveAndScheduleLabel!!

            }
            // The label and visibility are recomputed on every call, whichever list path ran
            // above.
            setSaveAndScheduleLabel(saveAndScheduleBtnLabel(this, false))

            fun setSaveAndScheduleVisibility(saveAndScheduleVisibility: Boolean?) {

                this.saveAndScheduleVisibility = saveAndScheduleVisibility!!

            }
            // Visibility is kept as a Boolean that is true only when the helper returns
            // View.VISIBLE.
            setSaveAndScheduleVisibility(scheduleAndSaveTextVisibility(this, snsVisibilityCheck(this), false) == View.VISIBLE)
        }
        return productModel
    }


    // Update store and delivery preference through the service type repository
    fun updateUCADeliveryPrefs(
        storeId: String, banner: String, zipCode: String, fullAddress: String? = null,
        deliveryPreference: Int
    ) {

        doInIo {
            selectServiceTypeRepository.updateUCADeliveryPrefs(
                profileResLiveData,
                storeId, banner, zipCode,
                fullAddress, deliveryPreference
            )
        }
    }
}
