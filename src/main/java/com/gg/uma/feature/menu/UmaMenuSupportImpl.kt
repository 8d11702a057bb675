/*
 * Implements the MenuSupport bridge, through which the menu SDK asks the app for configuration,
 * tokens, A/B values, fulfillment, analytics and navigation. Cart, order and navigation requests
 * go to the hosting MainActivity. A/B values and tokens are fetched on IO coroutines, and answers
 * go back through the Resolver or Rejecter passed with each call. addToOrder stores the store ID
 * and changed item count that showOrderEdit reads later. The closed flag makes requestClose act at
 * most once. addToMyList builds a JSON request, parses it back into local entities, sends it, then
 * gives the entities the returned item IDs and merges them into the local list database.
 */
package com.gg.uma.feature.menu

import aci.menu.MenuSupport
import aci.menu.Rejecter
import aci.menu.Resolver
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.obdaria.core.analytics.audit.reportError as auditReportError
import com.obdaria.core.analytics.audit.reportMetric as auditReportMetric
import com.obdaria.core.analytics.audit.startTimer as auditStartTimer
import com.obdaria.core.analytics.audit.stopTimer as auditStopTimer
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.ListItems
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.Recipes
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.google.gson.Gson
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "UmaMenuSupportImpl"

private const val SF_NAV = "sf.nav"

private const val SF_CAROUSEL = "sf.carousel"

private const val SF_SUBSECTION2 = "sf.subsection2"

private const val SF_SUBSECTION3 = "sf.subsection3"

private const val SF_USER_MESSAGES = "sf.usermessages"

class UmaMenuSupportImpl(
    val context: Context,
    val activity: FragmentActivity,
    val pushSection:String?,
    val analyticsBundle: Bundle? = null,
    val recipeId: String? = null,
    var closed: Boolean = false
): MenuSupport {

    private val dataHelper = MenuDataHelper(analyticsBundle)
    private val myListRepository = MyListSyncProductRepositoryImpl()
    var modifiedItemCount:Int? = null
    var storeId: String? = null

    /**
     * Uses the item count from the last successful addToOrder unless it is null or -1. For
     * example, a stored 4 is passed as-is, while a stored -1 falls back to addedItemCount.
     */
    override fun showOrderEdit(orderId: Int, addedItemCount: Int, addedRecipeName: String?) {
        (activity as MainActivity).launchEditCartFromRecipe(orderId.toString(), storeId, modifiedItemCount?.takeIf { it != -1 }?:addedItemCount)
    }

    override fun addToOrder(orderId: Int, items: List<MenuSupport.MenuCartItem>, resolver: Resolver<Void>, rejecter: Rejecter) {
        (activity as MainActivity).addProductsToOrderFromRecipe(orderId.toString(), items.map { ProductRequest(it.productPid,it.quantity) }, object: BaseActivity.AddToOrderApiCallBack {
            // Both fields are kept only when the callback supplies a store ID; the SDK is resolved
            // either way.
            override fun onSuccess(storeId:String?, modifiedItemCount:Int) {
                if (storeId != null) {
                    this@UmaMenuSupportImpl.storeId = storeId
                    this@UmaMenuSupportImpl.modifiedItemCount = modifiedItemCount
                }
                resolver.resolve(null)
            }

            override fun onError(code: String?, error: String?) {
                rejecter.reject(code,error)
            }
        })
    }

    override fun getConfiguration(
        resolver: Resolver<MenuSupport.MenuConfiguration>,
        rejecter: Rejecter
    ) {
        val config = MenuSupport.MenuConfiguration()
        config.themeName = getThemeName()
        config.environmentType = getEnvironmentType()
        config.banner = MenuSupport.BannerConfiguration()
        config.banner.id = context.getString(R.string.safeway)
        config.banner.displayName =  context.getString(R.string.title_home)
        config.banner.urlScheme =  context.getString(R.string.in_app_deep_link_scheme_uma_cc) + "://"
        config.banner.baseUrl = context.getString(R.string.fcm_dynamic_link).replace("www.", "")

        resolver.resolve(config)
    }

    override fun getPushSection(resolve: Resolver<String>, reject: Rejecter) {
        LogAdapter.debug(TAG,"getPushSection")
        resolve.resolve(pushSection)
    }

    override fun getMboxValue(
        mboxName: String?,
        notify: Boolean,
        resolve: Resolver<String>,
        reject: Rejecter
    ) {
        LogAdapter.debug(TAG,"getMboxValue $mboxName")
        // Null or empty mbox names are rejected at once with BAD_PARAM, and no lookup is started.
        if (!mboxName.isNotNullOrEmpty()) {
            reject.reject("BAD_PARAM", "Invalid mbox name requested")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                mboxName.toString(), "", notify,
                object : AbTestingCallBack {
                    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                        // Only a PrefetchMeals response resolves the SDK call; any other response
                        // type is rejected as BAD_RESPONSE.
                        when(responseV2) {
                            is ABTestingResponseV2.PrefetchMeals -> resolve.resolve(responseV2.abTestValue)
                            else -> reject.reject("BAD_RESPONSE", "Unexpected response from prefetch")
                        }
                    }
                }
            )
        }
    }

    override fun getValidAccessToken(resolver: Resolver<String>, rejecter: Rejecter) {
        LogAdapter.debug(TAG,"getValidAccessToken")
        CoroutineScope(Dispatchers.IO).launch {
            getValidAccessTokenAsync(resolver, rejecter)
        }
    }

    /**
     * Enriches the SDK's context data from the launch bundle before tracking. An sf.nav in the
     * bundle is copied directly. Otherwise, when both the banner title and the rank are present,
     * they are appended with no separator, for example "cta:home|dwell-banner|Deals2". When
     * contextData is null nothing is added, and the helper receives null.
     */
    override fun trackState(contextData: MutableMap<String, String>?) {
        analyticsBundle?.let { bundle ->
            bundle.getString(SF_NAV)?.also { contextData?.put(SF_NAV, it) } ?: run {
                bundle.getString(DataKeys.BANNER_TITLE.toString())?.let { banner ->
                    bundle.getString(DataKeys.RANK.toString())?.let { rank ->
                        contextData?.put(SF_NAV, "cta:home|dwell-banner|$banner$rank")
                    }
                }
            }
            bundle.getString(SF_CAROUSEL)?.let { contextData?.put(SF_CAROUSEL, it) }
            bundle.getString(SF_SUBSECTION2)?.let { contextData?.put(SF_SUBSECTION2, it) }
            bundle.getString(SF_SUBSECTION3)?.let { contextData?.put(SF_SUBSECTION3, it) }
            bundle.getString(SF_USER_MESSAGES)?.let { contextData?.put(SF_USER_MESSAGES, it) }
        }
        LogAdapter.info(TAG,"trackState $contextData")
        Log.d(TAG,"trackState $contextData")
        // Copied into a map with nullable values to match MenuDataHelper's signature.
        dataHelper.trackState(contextData?.toMutableMap<String, String?>())
    }

    override fun trackAction(action: String?, contextData: MutableMap<String, String>?) {
        LogAdapter.info(TAG,"trackAction $action $contextData")
        Log.d(TAG,"trackAction $action $contextData")
        dataHelper.trackAction(action, contextData?.toMutableMap<String, String?>())
    }

     override fun addToMyList(items: List<MenuSupport.MenuMyListItem>, resolver: Resolver<Void>, rejecter: Rejecter) {
        LogAdapter.debug(TAG,"addToMyList ${items.size}")
        // The whole add-to-my-list flow, including the network check and the database writes, runs
        // on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch { clipOfferForListMealsBpn(resolver, rejecter,items) }
    }

    override fun addToCart(items: List<MenuSupport.MenuCartItem>, resolver: Resolver<Void>, rejecter: Rejecter) {
        LogAdapter.debug(TAG,"addToCart $items")
        (activity as MainActivity).onQuantityUpdate(
            NetworkHelper.convertToProductRequest(items),
            object : MainActivity.ApiCallBack {
                override fun onSuccess() {
                    resolver.resolve(null)
                }

                override fun onError(code: String, error: String) {
                    rejecter.reject(code, error)
                }
            }
        )
    }

    override fun showMyList() {
        LogAdapter.debug(TAG,"showMyList")
        // These flags are set before navigation so the list screen can tell it was opened from the
        // meal plan SDK and select the product tab.
        Constants.isFromMealPlanSDK = true
        CoroutineScope(Dispatchers.Main).launch {
        MyItemsFragment.openMyProductTab = true
            // The first-time flag is set to true only when auto-scroll is enabled; otherwise it is
            // left unchanged.
            if (UserPreferences(Settings.GetSingltone().appContext).isProductListShouldAutoScroll) {
                UserPreferences(Settings.GetSingltone().appContext).isFirstTimeUserForAddIngredients = (
                    true
                )
            }
            resetWindowInsets()
            (activity as MainActivity).navigateFromMealsPlanToList()

        }
    }

    override fun showCart() {
        LogAdapter.debug(TAG,"showCart")
        resetWindowInsets()
        (activity as MainActivity).launchCartFragment(false)
    }

    override fun getFulfillment(
        resolve: Resolver<MenuSupport.MenuFulfillment>,
        reject: Rejecter
    ) {
        LogAdapter.debug(TAG,"getFulfillment")
        val fulfillment = MenuSupport.MenuFulfillment()
        fulfillment.storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        fulfillment.deliveryType = getDeliveryType()
        resolve.resolve(fulfillment)
    }

    override fun requestClose() {
        // Guards against repeated close requests, so the back action runs only once per instance
        // unless the closed flag is reset.
        if (closed) return
        closed = true
        LogAdapter.debug(TAG,"requestClose")
        resetWindowInsets()
        (activity as MainActivity).invokeDefaultOnBackPressed()
    }

    override fun reportError(message: String?) {
        LogAdapter.debug(TAG,"reportError($message)")
        auditReportError(RuntimeException(message))
    }

    override fun reportMetric(metricName: String?, value: Int?) {
        LogAdapter.debug(TAG,"reportMetric($metricName,$value)")
        // Metrics with a null name or value are logged but not reported; the value is widened to
        // Long for the audit call.
        if (metricName != null && value != null) {
            auditReportMetric(metricName, value.toLong())
        }
    }

    override fun startTimer(timerName: String?) {
        LogAdapter.debug(TAG,"startTimer($timerName)")
        auditStartTimer(timerName)
    }

    override fun stopTimer(timerName: String?) {
        LogAdapter.debug(TAG,"stopTimer($timerName)")
        auditStopTimer(timerName)
    }

    /**
     * A repository error rejects with its tag and message. Otherwise the output must be an
     * OktaAccessToken, and a null token rejects with empty_token.
     */
    private suspend fun getValidAccessTokenAsync(resolver: Resolver<String>, rejecter: Rejecter) {
        val repo = TokenRepository(context)
        val result = repo.getAccessToken(false, null, Settings.getBannerHost())
        result.err?.let {
            rejecter.reject(it.tag, it.errorString)
        } ?: run {
            val accessToken = result.outputContent as OktaAccessToken?
            if (accessToken != null) {
                resolver.resolve(accessToken.rawValue)
            } else {
                rejecter.reject("empty_token", "Valid auth token wasn't returned")
            }
        }
    }

    private fun getEnvironmentType(): MenuSupport.EnvironmentTypes {
        // Build types 0 and 5 both map to PROD, and any value outside 0–5 falls back to QA2.
        return when (Constants.BUILD_TYPE) {
            0 -> MenuSupport.EnvironmentTypes.PROD
            1 -> MenuSupport.EnvironmentTypes.QA1
            2 -> MenuSupport.EnvironmentTypes.QA2
            3 -> MenuSupport.EnvironmentTypes.QA3
            4 -> MenuSupport.EnvironmentTypes.STAGING
            5 -> MenuSupport.EnvironmentTypes.PROD
            else -> MenuSupport.EnvironmentTypes.QA2
        }
    }

    private fun getThemeName(): MenuSupport.ThemeName {
        // The theme string is uppercased and compared with the enum names; unknown names fall back
        // to GOLDEN_GATE.
        return when (context.getString(R.string.theme_name).uppercase(Locale.ENGLISH)) {
            MenuSupport.ThemeName.BAKER.name -> MenuSupport.ThemeName.BAKER
            MenuSupport.ThemeName.PRESIDIO.name -> MenuSupport.ThemeName.PRESIDIO
            MenuSupport.ThemeName.SUTRO.name -> MenuSupport.ThemeName.SUTRO
            else -> MenuSupport.ThemeName.GOLDEN_GATE
        }
    }

    private fun getDeliveryType(): MenuSupport.DeliveryTypes {
        // Only preference values 0, 6 and 3 get special types; every other value is reported as
        // DELIVERY.
        return when (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType) {
            0 -> MenuSupport.DeliveryTypes.UNATTENDED_DELIVERY
            6 -> MenuSupport.DeliveryTypes.DRIVE_UP_AND_GO
            3 -> MenuSupport.DeliveryTypes.IN_STORE
            else -> MenuSupport.DeliveryTypes.DELIVERY
        }
    }

    /**
     * Removes any insets listener from the decor view and requests a fresh insets pass on the UI
     * thread. showMyList, showCart and requestClose call it before leaving the SDK screen.
     */
    private fun resetWindowInsets() {
        activity.runOnUiThread {
            val decorView = activity.window.decorView
            decorView.setOnApplyWindowInsetsListener(null)
            ViewCompat.requestApplyInsets(decorView)
        }

    }

    /**
     * A category whose string is "0" leaves departmentName unset, and a null or blank quantity
     * defaults to "1".
     */
    private fun getFreeFormTextModel(item: MenuSupport.MenuMyListItem): ListItems {
        val model = ListItems()
        model.itemType = ItemType.FREE_FORM_TEXT.stringValue
        model.itemId = MyListSyncProductRepositoryImpl().getDefaultItemIdForNewlyAddedItems()
        model.name = item.name
        item.category?.let {
            if (!it.toString().equals("0", true)) model.departmentName = it.toString()
        }
        model.checked = false
        model.itemQuantity = item.quantity?.let {
            if (it.trim().isNotEmpty()) it else "1"
        } ?: "1"
        return model
    }

    /**
     * Unlike convertToMyListSyncEntity, this treats every parsed item as free-form text.
     */
    private fun convertMenuItemListToMyListSyncEntity(requestData: String?): List<MyListSyncEntity> {
        val listSyncAddEntity = ArrayList<MyListSyncEntity>()
        val syncRequestDataModel: MyListSyncCommonRequestModel =
            Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
        syncRequestDataModel.listItems?.forEach { item ->
            listSyncAddEntity.add(mapFreeFormToMyListSyncEntity(item))
        }
        return listSyncAddEntity
    }

    /**
     * Fills a missing department with the default category and gives the entity a placeholder item
     * ID until updateItemId replaces it. It also marks the entity as synced and stamps it with the
     * current time in milliseconds.
     */
    fun mapFreeFormToMyListSyncEntity(item: ListItems): MyListSyncEntity {
        return item.let {
            MyListSyncEntity(
                name = it.name,
                departmentName = it.departmentName?.toString() ?: ShoppingListDataMapper.defaultCategory(),
                checked = false,
                itemType = ItemType.FREE_FORM_TEXT.stringValue,
                itemQuantity = it.itemQuantity,
                updateDate = System.currentTimeMillis().toString(),
                itemId = MyListSyncProductRepositoryImpl().getDefaultItemIdForNewlyAddedItems(),
                isSynced = true
            )
        }
    }

    /**
     * Assigns the returned IDs by position, so the i-th ID goes to the i-th entity, changing the
     * entities in place and returning the same list. When custom lists are enabled, each updated
     * entity also gets the primary list ID. With null IDs the list comes back unchanged.
     */
    fun updateItemId(itemList: List<MyListSyncEntity>,itemIds: List<String>?): List<MyListSyncEntity> {
        itemIds?.let { ids ->
            for (i in ids.indices) {
                itemList[i].apply {
                    itemId = ids[i]
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        listId = ShoppingListUtils.getPrimaryShoppingListId()
                    }
                }
            }
        }
        return itemList
    }

    /**
     * Builds the request first, then loads the local items keyed by BPN, with a null BPN stored
     * under "". It converts the request into entities before checking connectivity, so an offline
     * call rejects without any remote or database change.
     */
    private suspend fun clipOfferForListMealsBpn(resolver: Resolver<Void>, rejecter: Rejecter,items: List<MenuSupport.MenuMyListItem>) {
        val addItemRequestData = createAddBpnItemRequestData(items)
        val shoppingListId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.getPrimaryShoppingListId()
        } else null
        // This local map shadows the items parameter for the rest of the method.
        val items = myListRepository.fetchAllFromMyListSyncDB(shoppingListId).associateBy({it.bpn ?: ""}, {it})
        val listSyncAddEntity: List<MyListSyncEntity>?
        listSyncAddEntity = if (!addItemRequestData.isNullOrEmpty()) convertToMyListSyncEntity(addItemRequestData) else null
        val customList = listSyncAddEntity
        if (!Utils.isNetworkAvailable()) {
            rejecter.reject(context.getString(com.dornerel.pharmacy.R.string.auth_network_problem), context.getString(com.dornerel.pharmacy.R.string.auth_no_internet_connection))
            return
        }
        // On success the local database is updated before the SDK is resolved; every failure path
        // rejects without touching it.
        addItemRequestData?.let { data ->
            val myListSyncAddItemResponses: Resource<MyListSyncAddItemsResponse?> = myListRepository.addItemMyListSync(data)
            if (myListSyncAddItemResponses.status == Status.SUCCESS) {
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                }
                customList?.let {
                    val listItems = updateItemId(
                        it,
                        myListSyncAddItemResponses.data?.response?.itemIds
                    )
                    listItems.forEach { listItem ->
                        if (listItem.bpn.isNotNullOrEmpty()) {
                            // if db contains same BPN then check if it is a checked item
                            // in case it is not a checked item then update DB with incremented item quantity.
                            if (items.containsKey(listItem.bpn)) {
                                // Quantities are added as integers; for example, a new "2" merged
                                // into an unchecked existing "3" is written as "5". A checked or
                                // empty existing entry keeps the new quantity alone.
                                var bpnItemQuantity = listItem.itemQuantity
                                if (bpnItemQuantity != null) {
                                    if (items[listItem.bpn]?.checked != true && items[listItem.bpn]!!.itemQuantity.isNotNullOrEmpty()) {
                                        val prevQuantity = items[listItem.bpn!!]?.itemQuantity
                                        if (prevQuantity != null) {
                                            bpnItemQuantity =
                                                (bpnItemQuantity.toInt() + prevQuantity.toInt()).toString()
                                        }
                                    }
                                    // The update uses the item ID just assigned from the response.
                                    myListRepository.updateBpnModelInMyListSyncDB(listItem.itemId, bpnItemQuantity, false, true)
                                }
                            } else {
                                myListRepository.addListItemToMyListSyncDB(listOf(listItem))
                            }
                        } else {
                            // Free-form entries have no BPN, so they are always inserted rather
                            // than merged.
                            myListRepository.addListItemToMyListSyncDB(listOf(listItem))

                        }
                    }
                }
                resolver.resolve(null)
            } else if (myListSyncAddItemResponses.errorCode == 500) {
                rejecter.reject(context.getString(com.dornerel.andztp.R.string.service_error_title), context.getString(com.dornerel.andztp.R.string.auth_500_error_alert))
            } else if (myListSyncAddItemResponses.errorCode == 400
                && myListSyncAddItemResponses.message?.contains("DOM0005") == true) {
                rejecter.reject(context.getString(R.string.myList_sync_oh_nuts_title), context.getString(R.string.myList_sync_item_limit_exceeded))
            } else if (myListSyncAddItemResponses.message != null) {
                rejecter.reject(myListSyncAddItemResponses.errorCodeString, myListSyncAddItemResponses.message)
            } else {
                rejecter.reject(myListSyncAddItemResponses.errorCodeString, null)
            }
        } ?: return
    }

    private suspend fun updateItem(quantity: String?,bpn: String?) {
        myListRepository.updateItemBasedOnBPN(quantity, false, false, bpn)
    }

    /**
     * Products need a non-null ID and quantity, and are kept only when the quantity is above 0.
     * Items missing either value become free-form text if they have a non-blank name. A product
     * with quantity 0 is dropped even if it has a name.
     */
    private fun createAddBpnItemRequestData(myListData: List<MenuSupport.MenuMyListItem>?): String {
        val itemsList = ArrayList<ListItems>()
        myListData?.forEach { item ->
            if (item.productPid != null && item.productQuantity != null ) {
                if (item.productQuantity!! > 0) {
                    getBpnModel(item).let {
                        itemsList.add(it)
                    }
                }
            } else if (item.name?.trim()?.isNotEmpty() == true) {
               getFreeFormTextModel(item).let {
                    itemsList.add(it)
                }
            }
        }
        val syncRequestDataModel = MyListSyncCommonRequestModel()
        syncRequestDataModel.listId =
            if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                // With custom lists enabled, a missing primary list ID is sent as an empty string;
                // otherwise the constant shopping list ID is used.
                ShoppingListUtils.getPrimaryShoppingListId() ?: "" else Constants.xAPIShoppingListId
        syncRequestDataModel.listItems = itemsList
        return Gson().toJson(syncRequestDataModel)
    }

    private fun getBpnModel(item: MenuSupport.MenuMyListItem): ListItems {
        val model = ListItems()
        model.itemType = ItemType.ACTUAL_PRODUCT.stringValue
        model.bpn = item.productPid?.toString()
        model.itemQuantity = item.productQuantity.toString()
        model.recipes = convertMenuRecipesToListSync(item.recipes)
        return model
    }

    /**
     * No item ID is set here; updateItemId assigns it after the add request returns.
     */
    private fun mapBPNToMyListSyncEntity(item: ListItems): MyListSyncEntity {
        return item.let { model ->
            MyListSyncEntity(
                bpn = model.bpn,
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                itemQuantity = model.itemQuantity,
                recipes = convertRecipesModelToListSyncResponseRecipeModel(model.recipes).toMutableList(),
                isSynced = true
            )
        }
    }

    private fun convertRecipesModelToListSyncResponseRecipeModel(recipesItems: List<Recipes>?): List<MyListSyncGetAllListResponse.Recipe> {
        val recipes = ArrayList<MyListSyncGetAllListResponse.Recipe>()
        recipesItems?.forEach { recipesModel ->
            val recipe = MyListSyncGetAllListResponse.Recipe()
            recipe.recipeName = recipesModel.recipeName
            recipe.recipeId = recipesModel.recipeId
            recipe.ingredientQty = recipesModel.ingredientQty
            recipes.add(recipe)
        }
        return recipes
    }

    /**
     * Recipe IDs are turned into strings, while names and quantities are copied as given.
     */
    private fun convertMenuRecipesToListSync(recipesItems: List<MenuSupport.IRecipeItem>?): List<Recipes> {
        val recipes = ArrayList<Recipes>()
        recipesItems?.forEach { recipesModel ->
            val recipe = Recipes()
            recipe.recipeName = recipesModel.name
            recipe.recipeId = recipesModel.id?.toString()
            recipe.ingredientQty = recipesModel.quantity
            recipes.add(recipe)
        }
        return recipes
    }

    /**
     * Parses the JSON built by createAddBpnItemRequestData and maps each item by its type.
     * Anything that is not an actual product is treated as free-form text.
     */
    private fun convertToMyListSyncEntity(requestData: String?): List<MyListSyncEntity> {
        val listSyncAddEntity = ArrayList<MyListSyncEntity>()
        val syncRequestDataModel: MyListSyncCommonRequestModel =
            Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
        syncRequestDataModel.listItems?.forEach { item ->
            listSyncAddEntity.add(
                if (item.itemType == ItemType.ACTUAL_PRODUCT.stringValue) mapBPNToMyListSyncEntity(
                    item
                ) else mapFreeFormToMyListSyncEntity(item)
            )
        }
        return listSyncAddEntity
    }
}
