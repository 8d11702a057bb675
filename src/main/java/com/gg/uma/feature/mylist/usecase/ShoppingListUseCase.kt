/*
 * Turns shopping-list data from ShoppingListDataSource and MyListRepository into UI models through
 * ShoppingListDataMapper. It also rearranges in-memory section lists when items are checked,
 * unchecked or deleted. Fetch methods either switch to Dispatchers.IO and return a Resource, or
 * pass a cold flow, together with this use case, into a flow type such as
 * CategoryClippedDealsFlow, so no request runs until that flow is collected. The section-editing
 * methods change the caller's dataList in place and find sections by title strings such as
 * "Checked", "Special Offers" and "ITEM_OUT_OF_STOCK". The isCurrentStoreAisleNotSupported flag is
 * shared state: fetchStoreAislesV2 and setErrorFlag write it and loadAislesForClippedDeals reads
 * it, so the aisle fetch must run first for the clipped-deals aisle view to match the current
 * store.
 */
package com.gg.uma.feature.mylist.usecase

import android.content.Context
import android.text.Html
import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.aislefeedback.MyListAisleFeedbackResponse
import com.obdaria.listservices.model.update.UpdateOrDeleteItemRequestModel
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.feature.mylist.repository.ShoppingListDataSource
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no list data of its own. Most methods read through dataSource or myListRepository and map
 * the result through shoppingListDataMapper, or edit a dataList that the caller passes in.
 */
class ShoppingListUseCase constructor(
  internal val dataSource: ShoppingListDataSource,
  internal val myListRepository: MyListRepository,
  internal val shoppingListDataMapper: ShoppingListDataMapper
) :
  IShoppingListUseCase {
  /**
   * Set from the aisle-sort response in fetchStoreAislesV2, reset to false there when the shopping
   * list is empty, and set by setErrorFlag. While it is true, loadAislesForClippedDeals returns an
   * error instead of building aisle sections.
   */
  private var isCurrentStoreAisleNotSupported = false
  companion object {
    /**
     * Compared against isSelected in the MOST_RECENT branch of updateUiItemStatus.
     */
    private const val DELETED = 1
    /**
     * Used by addItemToRespectiveSection as both the section index and the insert position within
     * that section.
     */
    const val INDEX_FIRST: Int = 0
    const val INDEX_SECOND: Int = 1
    /**
     * Log tag passed to LogAdapter.error when the aisle-sort call fails.
     */
    internal val TAG = "ShoppingListUseCase"
  }
  /**
   * Also used by clipOfferToDB to stamp each new entity with the store it belongs to.
   */
  override fun fetchLastSyncedStoreId() = dataSource.getLastSyncStoreId()

  override fun fetchStoreZipCode() = dataSource.getStoreZipCode()

  /**
   * Returns success only when the status is SUCCESS and the payload is non-null. A successful
   * status with null data still yields the 1002 error with the "Received data is empty" message.
   */
  override suspend fun fetchClippedDealsV2(storeId: String): Resource<ClippedDealsUiModel> {
    val response = dataSource.fetchMyShoppingListV2(storeId)
    val categoryList = response.data
    return if (response.status == Status.SUCCESS && categoryList != null) {
      Resource.success(shoppingListDataMapper.parseShoppingListToClippedDealsUiModel(categoryList))
    } else {
      Resource.error("Received data is empty", 1002, null, Exception("Received data is empty"))
    }
  }

  /**
   * Fetches the clipped deals of the given store as a flow of UI models.
   */
  override suspend fun fetchCategoryClippedDeals(storeId: String): Flow<Resource<List<ClippedDealUiModel>>> {
    // The network call sits inside the flow builder, so it runs again on every collection and not
    // when this method is called.
    val responseFlow = flow {
      val responseResource = dataSource.fetchMyShoppingListV2(storeId)
      emit(responseResource)
    }

    return CategoryClippedDealsFlow(responseFlow, this)
  }

  /**
   * Retrieves new clipped deals based on the provided store ID. It makes a call to a Flow which returns a Resource with a list of NewClippedDealCardUiModel.
   */
  override suspend fun fetchClippedDealsForNewClippedUi(storeId: String): Flow<Resource<List<NewClippedDealCardUiModel>>> {
    // Built the same way as in fetchCategoryClippedDeals, so one fetchMyShoppingListV2 call runs
    // per collection. The result is handed to ClippedDealsNewUiFlow along with this use case.
    val responseFlow = flow {
      val responseResource = dataSource.fetchMyShoppingListV2(storeId)
      emit(responseResource)
    }

    return ClippedDealsNewUiFlow(responseFlow, this)

  }

  override suspend fun fetchClippedDealsCategory(offersList: List<String>): Flow<Resource<List<DealUiModel>>> {
    // The data source already supplies a flow here, so no flow builder is needed before handing it
    // on.
    val responseFlow = dataSource.getClippedDealsOnCategorySelected(offersList)
    return ClippedDealsCategoryFlow(responseFlow, this)
  }

  //cached  call for getting the count of product from the DB
  override suspend fun fetchCachedClippedDealCount(): Flow<Resource<ClippedDealsUiModel>> {
    val responseFlow = dataSource.fetchShoppingListCached()
    return CachedClippedDealCountFlow(responseFlow, this)
  }

  /**
   * Passes the ids and the nullable status straight to the data source, with no mapping and no
   * thread switch.
   */
  suspend fun updateCheckedStatus(ids: List<Long>, status: Int?): Resource<Boolean> {
    return dataSource.updateCheckedStatus(ids, status)
  }

  /**
   * Clips an offer to the database based on the given AutoCompleteItem.
   *
   * @param item The AutoCompleteItem representing the offer to be clipped.
   */
  fun clipOfferToDB(item: AutoCompleteItem, categoryId: String): Flow<Resource<Void?>> {

    val responseFlow = flow {

      val autogentItemId = myListRepository.getAutoGenShoppingListItemId()
      myListRepository.addMyListItemInDB(
        shoppingListDataMapper.mapToShoppingListEntity(
          autogentItemId,
          item,
          fetchLastSyncedStoreId()
        )
      )
        emit(Resource.success(null))

    }

    return responseFlow
  }

  suspend fun fetchDealsAndAddsFromDB(
    filter: List<Int> = emptyList(),
    fromProductList: Boolean =
      false
  ): Resource<MyListDataModel> {
    // The repository reads run on the IO dispatcher. The async/await pair runs in a scope built
    // from the current withContext context, so the caller still suspends until the list is loaded.
    return withContext(Dispatchers.IO) {
      val list: MutableList<ShoppingListEntity> = CoroutineScope(coroutineContext).async {
        return@async myListRepository.loadMyListFromDBV2(filter)
      }.await().toMutableList()
      // Always returns success. An empty filtered list gives the mapper's empty model, and only a
      // non-empty list is mapped together with the repository's aisle list and the fromProductList
      // flag.
      if (list.isNotEmpty()) {
        return@withContext Resource.success(
          shoppingListDataMapper.covertShoppingListEnityToUiModel(
            list,
            myListRepository.getAisleList(),
            fromProductList
          )
        )
      } else {
        Resource.success(
          shoppingListDataMapper.getEmptyMyListDataModel()
        )
      }
    }
  }

  /**
   * Fetches deals by sort type from the database for the shopping list.
   *
   * @param filter The list of filters to apply on the deals.
   * @param sortType The sort type to apply on the deals.
   * @return A Resource containing the fetched deals with the applied sort type.
   */
  suspend fun fetchDealsBySortTypeFromDBForShoppingList(
    filter: List<Int> = emptyList(), sortType: ShoppingListViewModel.MyListTypes
  ): Resource<MyListDataModel> {
    return withContext(Dispatchers.IO) {
      val list: MutableList<ShoppingListEntity> = CoroutineScope(coroutineContext).async {
        return@async myListRepository.loadMyListFromDBV2(filter)
      }.await().toMutableList()

      // The list is loaded once with the filter, and the sort type only picks the mapper. CATEGORY
      // passes true as the third argument, MOST_RECENT does not use the aisle list, and
      // STORE_AISLES puts the aisle list first. This takes ShoppingListViewModel.MyListTypes, not
      // the MyListViewModel.MyListTypes used by the section-editing methods.
      if (list.isNotEmpty()) {
        when (sortType) {
          ShoppingListViewModel.MyListTypes.CATEGORY -> {
            return@withContext Resource.success(
              shoppingListDataMapper.covertShoppingListEnityToUiModel(
                list,
                myListRepository.getAisleList(),
                true
              )
            )
          }

          ShoppingListViewModel.MyListTypes.MOST_RECENT -> {
            return@withContext Resource.success(
              shoppingListDataMapper.mapShoppingListDealsToMostRecentUiModel(list)
            )
          }

          ShoppingListViewModel.MyListTypes.STORE_AISLES -> {
            return@withContext Resource.success(
              shoppingListDataMapper.convertAisleInfoToUiModel(
                myListRepository.getAisleList(), list, true
              )
            )
          }
        }
      } else {
        return@withContext Resource.success(
          shoppingListDataMapper.getEmptyMyListDataModel()
        )
      }
    }
  }

  /**
   * Returns the unfiltered repository shopping list, wrapped in success whether or not it has
   * entries.
   */
  suspend fun getDealsFromShoppingListDB(): Resource<List<ShoppingListEntity>> {
    return withContext(Dispatchers.IO) {
      val list: List<ShoppingListEntity> = CoroutineScope(coroutineContext).async {
        return@async myListRepository.getShoppingList()
      }.await()
      return@withContext if (list.isNotEmpty()) {
        Resource.success(list)
      } else {
        Resource.success(
          emptyList()
        )
      }
    }
  }

  /**
   * Same flow as fetchDealsAndAddsFromDB, except that the mapper's own default is used for the
   * third argument. fetchStoreAisleForClippedDeals reads it to decide whether aisle sections are
   * needed at all.
   */
  suspend fun loadDealsListForClippedDeals(filter: List<Int> = emptyList()): Resource<MyListDataModel> {
    return withContext(Dispatchers.IO) {
      val list: MutableList<ShoppingListEntity> = CoroutineScope(coroutineContext).async {
        return@async myListRepository.loadMyListFromDBV2(filter)
      }.await().toMutableList()
      if (list.isNotEmpty()) {
        return@withContext Resource.success(
          shoppingListDataMapper.covertShoppingListEnityToUiModel(
            list, myListRepository.getAisleList()
          )
        )
      } else {
        Resource.success(
          shoppingListDataMapper.getEmptyMyListDataModel()
        )
      }
    }
  }

  /**
   * Bridges to a suspend result by hand. getShoppingAisleListV2 runs on the calling thread before
   * the flag is checked. When the flag is set, the continuation resumes at once with the 1002
   * error. Otherwise the cached entities are read on Dispatchers.IO in GlobalScope, and the
   * continuation is resumed from there with the aisle sections.
   */
  private suspend fun loadAislesForClippedDeals(): Resource<MyListDataModel> =
    suspendCancellableCoroutine {
      val aisleList = myListRepository.getShoppingAisleListV2()
      if (isCurrentStoreAisleNotSupported){
        it.resume(Resource.error("myListStoreAisleEmptyResponse", 1002, null, Throwable("No data")))
      }else {
        GlobalScope.launch(Dispatchers.IO) {
          val cachedItemList = dataSource.fetchCachedShoppingListEntityFromDB()
          it.resume(
            Resource.success(
              shoppingListDataMapper.convertAisleInfoToUiModel(
                aisleList,
                cachedItemList
              )
            )
          )
        }
      }
    }

  /**
   * The flow body calls ShoppingListUseCaseDeleteStatusInDbFlow with this flow's collector, so
   * whatever that type emits goes out through this flow, and only when it is collected.
   */
  fun updateMyListItemDeleteStatusInDB(myListItems: List<MyListBaseUiModel>): Flow<Resource<Any?>> {
    return flow {
      ShoppingListUseCaseDeleteStatusInDbFlow(myListItems, this@ShoppingListUseCase)(this)
    }
  }

  /**
   * Same pattern as updateMyListItemDeleteStatusInDB, for one item, through
   * ShoppingListUseCaseDetailsInDbFlow.
   */
  fun updateMyListItemDetailsInDB(myListItem: MyListBaseUiModel): Flow<Resource<Any?>> {
    return flow {
      ShoppingListUseCaseDetailsInDbFlow(myListItem, this@ShoppingListUseCase)(this)
    }
  }

  /**
   * Gives the section title that an item belongs under: categoryName for CATEGORY and STORE_AISLES
   * views, and sectionTitle for any other view type. The same lookup is used to add and to remove
   * an item, so both sides must go through it.
   */
  private fun getCategoryOrSectionName(
    dataModel: MyListBaseUiModel,
    myListTypes: MyListViewModel.MyListTypes
  ): String? {
    return if (myListTypes == MyListViewModel.MyListTypes.CATEGORY || myListTypes == MyListViewModel.MyListTypes.STORE_AISLES) {
      dataModel.categoryName
    } else {
      dataModel.sectionTitle
    }
  }

  /**
   * The result depends on isSelected, so it changes once the status is updated. For example, an
   * unselected, in-stock product gives its aisleLocation. The same product with isSelected 1 gives
   * "Checked". An out-of-stock product that is not selected, or a non-product model with
   * isSelected 0 or null, gives "Unknown, Ask for Help".
   */
  private fun getAisleName(dataModel: MyListBaseUiModel): String? {
    // 1 = checked status
    return  if ((dataModel is MyProductListUiModel) && !dataModel.isItemOutOfStock && dataModel.isSelected == 0)
      dataModel.aisleInfo?.aisleLocation else if (dataModel.isSelected == 1) "Checked" else "Unknown, Ask for Help"
  }

  /**
   * Moves the given items between sections after their checked status changes, working on dataList
   * in place, and returns a freshly ordered list for display. MOST_RECENT keeps unchecked items as
   * top-level entries with sections after them. Every other view keeps items only inside titled
   * sections and ends by passing the result through updateMiscItemPosition.
   */
  fun updateUiItemStatus(
    itemModelList: List<MyListBaseUiModel>, status: Int?,
    dataList: MutableList<BaseUiModel>,
    myListTypes: MyListViewModel.MyListTypes
  ): List<BaseUiModel> {

    val uiModelListResult = mutableListOf<BaseUiModel>()
    // "Misc items" sections are renamed to the mapper's default category first, so later title
    // lookups and the ordering in updateMiscItemPosition find them under that name.
    dataList.filter { it is MyListUiModel && it.sectionTitle == "Misc items" }
      .forEach { (it as MyListUiModel).sectionTitle = ShoppingListDataMapper.defaultCategory() }

    if (myListTypes == MyListViewModel.MyListTypes.MOST_RECENT) {
      // Step 1: Move the dealItem to the respective section
      (itemModelList).forEach { dataModel ->
        dataModel.isSelected = status
       // DELETED and "checked" share the value 1. A checked item leaves the top level and joins
       // the "Checked" section in dataList. A new "Checked" section is
       // created only when there is none yet.
       if (dataModel.isSelected == DELETED) {
          dataList.remove(dataModel)
          // Looked up again for each item, so a "Checked" section created for an earlier item in
          // the same call is reused by later ones.
          val CheckedSection = dataList.filterIsInstance<MyListUiModel>().firstOrNull { it.sectionTitle == "Checked" }
          if (CheckedSection != null) {
            CheckedSection.itemList.add(dataModel)
            if (CheckedSection.itemList.size > 1) {
              // The section is reordered by each element's hashCode only once it holds more than
              // one entry.
              CheckedSection.itemList.sortBy { it.hashCode() }
            }
          } else {
            val newCheckedSection = MyListUiModel(
              sectionTitle = "Checked",
              isExpanded = true,
              itemList = mutableListOf(dataModel)
            )
            dataList.add(newCheckedSection)
          }
        } else {
          // An unchecked item is appended back to the top level. It is then removed from the first
          // MyListUiModel in dataList, whatever that section's title is. That section is dropped
          // when it becomes empty.
          dataList.add(dataModel)
          val CheckedSection = dataList.filterIsInstance<MyListUiModel>().firstOrNull()
          if (CheckedSection != null) {
            CheckedSection.itemList.remove(dataModel)
            if (CheckedSection.itemList.isEmpty()) {
              dataList.remove(CheckedSection)
            }
          }
        }
      }

      // Step 2: New Head section
      val newHeadSection = dataList.filterIsInstance<MyListBaseUiModel>().sortedByDescending { it.hashCode() }
      // The margin entry goes in front of the head items only when at least one top-level item
      // exists, so an all-checked list starts directly with its sections.
      if (newHeadSection.isNotEmpty()) {
        uiModelListResult.add(MyListMarginUiModel())
      }
      uiModelListResult.addAll(newHeadSection)

      // Step 3: Add the sections after the head items
      val myListUiModelList = dataList.filterIsInstance<MyListUiModel>()
      uiModelListResult.addAll(myListUiModelList)

      // Returns before updateMiscItemPosition, so the MOST_RECENT layout keeps its top-level
      // items, which that method would filter out.
      return uiModelListResult

    } else {

      // Step 1: Create the map of itemModel, and respective sectionTitle in List<MyListUiModel>
      val sectionTitleMap = mutableMapOf<MyListBaseUiModel, List<MyListUiModel>>()
      // Snapshot of the sections taken before any item moves. Sections created later in this call
      // are not in it.
      val myListUiModelList = dataList.filterIsInstance<MyListUiModel>()

      (itemModelList).forEach { dataModel ->

        if (myListTypes == MyListViewModel.MyListTypes.STORE_AISLES && (dataModel is MyProductListUiModel)) {
          // Overwrites the item's categoryName with its aisle location, so the model itself now
          // carries the aisle as its category.
          dataModel.categoryName = (dataModel as MyProductListUiModel).aisleInfo?.aisleLocation
        }

        // Maps each item to the sections whose title matches where it belongs at its current
        // isSelected value. A previously checked item therefore maps to "Checked" here in the
        // STORE_AISLES view.
        val sectionUIModel = if (myListTypes == MyListViewModel.MyListTypes.STORE_AISLES) {
          myListUiModelList.filter { it.sectionTitle == getAisleName(dataModel) }
        } else {
          myListUiModelList.filter { it.sectionTitle == getCategoryOrSectionName(dataModel, myListTypes) }
        }
        sectionTitleMap[dataModel] = sectionUIModel

      }

      // Get the Checked Section From DataList,
      val CheckedSectionFrom = myListUiModelList.filter { it.sectionTitle == "Checked" }

      // Step 2 and 3: Loop through the Map, 'isSelected = 0' to its respective section, and 'isSelected = 1' to Checked PL
      sectionTitleMap.keys.forEach { dataModel ->

        if( status == null || status != 1 ) { // Move the item from checked to respective section
          // The status is reset before any lookup below, so getAisleName now gives the aisle
          // instead of "Checked".
          dataModel.isSelected = 0
          val respectiveSection = sectionTitleMap[dataModel]
          if (respectiveSection != null) { // Move to the respective section if exists, else create new section with new items

            if (myListTypes == MyListViewModel.MyListTypes.STORE_AISLES) {
              // In STORE_AISLES the section is looked up again in the live dataList rather than
              // taken from the map. The map entry was built while isSelected could still be 1,
              // which pointed at "Checked". Example: a checked item in aisle "A5" mapped to
              // "Checked" in step 1, and after the reset it resolves to the "A5" section.
              addItemToRespectiveSection(dataModel, dataList, dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == getAisleName(dataModel) }, getAisleName(dataModel))
            }else  {
              addItemToRespectiveSection(dataModel, dataList, respectiveSection, getCategoryOrSectionName(dataModel, myListTypes))
            }
          }
          // Runs after the add, and also for items that were never checked; in that case the id is
          // not found and nothing changes. The Checked section is removed from dataList when this
          // empties it.
          removeItemFromRespectiveSection(dataModel, dataList, CheckedSectionFrom, "Checked")

        } else {  // Move to Checked PL by Default, in order of addItemToRespectiveSection
          // This branch only adds the item to Checked. Nothing in it removes the item from its
          // previous section in dataList.
          dataModel.isSelected = 1
          addItemToRespectiveSection(
            dataModel,
            dataList,
            CheckedSectionFrom,
            "Checked"
          )
        }
      }

      // Step 4: Set the Special Offers List at the head item of PL
      val specialOffersSection =
        dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == "Special Offers" }
      // Every section other than Checked and Special Offers is ordered by hashCode. Top-level
      // entries that are not MyListUiModel are not carried into the result.
      val otherSectionList =
        dataList.filterIsInstance<MyListUiModel>().filter { (it).sectionTitle != "Checked" && (it).sectionTitle != "Special Offers" }.sortedBy { it.hashCode() }

      val  CheckedSection = dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == "Checked"  }

      uiModelListResult.addAll(specialOffersSection + otherSectionList + CheckedSection)
    }

    // Reorders once more: out-of-stock sections first, then the default category, then the rest by
    // hashCode, then Checked. Special Offers therefore ends up among the hashCode-sorted sections.
    return updateMiscItemPosition(uiModelListResult)
  }

  /**
   * Adds an item to the respective section in the data list.
   *
   * @param dataModel The MyListBaseUiModel item to be added.
   * @param dataList The mutable list of BaseUiModel representing the sections.
   * @param sectionUiModel The list of MyListUiModel sections.
   * @param category The category of the section to which the item should be added.
   */
  private fun addItemToRespectiveSection(
    dataModel: MyListBaseUiModel, dataList: MutableList<BaseUiModel>,
    sectionUiModel: List<MyListUiModel>, category: String?
  ) {
    // Returns early when any section titled category already holds an item with the same id, so
    // repeated moves do not add duplicates. The check scans the live dataList, while the insert
    // below uses the sectionUiModel list passed in by the caller.
    if (dataList.isNotEmpty() && dataList.size > 0) {
      dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == category }
        .forEach { uiModel ->
          uiModel.itemList.forEach { model ->
            if ((model is MyListBaseUiModel) && model.id == dataModel.id)
              return
          }
        }
    }

    // With no matching section, a new expanded section holding just this item is appended to the
    // end of dataList. Its final position is left to the ordering done by the caller.
    if (sectionUiModel.isEmpty()) {
      dataList.add(
        MyListUiModel(
          sectionTitle = category,
          isExpanded = true,
          itemList = mutableListOf<BaseUiModel>(dataModel)
        )
      )
    } else {
      // The item is inserted at the front and the list is then replaced with a copy sorted by
      // hashCode, so the front position does not last. The section's itemList becomes a new list
      // object.
      sectionUiModel[INDEX_FIRST].itemList.add(INDEX_FIRST, dataModel)
      sectionUiModel[INDEX_FIRST].itemList =
        sectionUiModel[INDEX_FIRST].itemList.sortedBy { it.hashCode() }.toMutableList()
    }
  }

  private fun removeItemFromRespectiveSection(
    dataModel: MyListBaseUiModel, dataList: MutableList<BaseUiModel>,
    sectionUiModel: List<MyListUiModel>, category: String?
  ) {
    // Items are matched by id, not by equality, and only inside the first section of
    // sectionUiModel. A null or -1 index leaves dataList untouched.
    val index: Int? =
      sectionUiModel.firstOrNull()?.itemList?.indexOfFirst { it is MyListBaseUiModel && it.id == dataModel.id }

    if (index != null && index != -1) {
      sectionUiModel.firstOrNull()?.itemList?.removeAt(index)

      // Remove Section or Checked PL when it's empty
      if (sectionUiModel.firstOrNull()?.itemList?.isEmpty() == true) {
        // The section is dropped by title. Every section in dataList with that title is removed,
        // not only the one that became empty.
        dataList.removeIf { it is MyListUiModel && it.sectionTitle == category }
      }
    }
  }

  /**
   * Updates the checked status of items in the API V2 endpoint.
   *
   * @param dataModel A list of MyListBaseUiModel representing the items to be updated.
   * @param status An optional status value for all items in the list.
   * @param statusList An optional list of status values for each item in the list.
   * @return A Resource containing the result of the update operation.
   */
  suspend fun updateCheckedInApiV2(
    dataModel: List<MyListBaseUiModel>,
    status: Int?,
    statusList: List<Int>? = null
  ): Resource<MutableList<ShoppingListEntity>> {
    // A null result from the data source becomes a 1000 "No data" error instead of a null
    // Resource.
    val myListRequestList = getMyListRequestList(dataModel, status, statusList)
    return dataSource.updateCheckedInApiV2(myListRequestList)
      ?: Resource.error("No data", 1000, null, Throwable("No data"))
  }

  private fun getMyListRequestList(
    dataModelList: List<MyListBaseUiModel>,
    status: Int?,
    statusList: List<Int>?
  ): ArrayList<UpdateOrDeleteItemRequestModel> {
    val myListRequestList: ArrayList<UpdateOrDeleteItemRequestModel> = ArrayList()
    // When statusList is given it must have at least as many entries as dataModelList, because it
    // is read by position and status is then ignored. Example: statusList [1, 0] marks the first
    // item checked and the second unchecked. Only the value 1 counts as checked, so a null status
    // sends false.
    dataModelList.forEachIndexed { index, dataModel ->
      val isSelected = if (statusList != null) statusList[index] else status
      myListRequestList.add(
        if (Constants.OfferType.TEXT_ITEM.stringValue == dataModel.itemType) {
          // Text items resolve category ids from categoryName through the app context held by
          // Settings. The category name is sent only when that lookup gives a non-empty list;
          // otherwise the name goes as null.
          val categoriesIds = Util.getCategoriesIds(
            dataModel.categoryName,
            Settings.GetSingltone().appContext
          )
          UpdateOrDeleteItemRequestModel(
            dataModel.id, isSelected == 1, Constants.OfferType.TEXT_ITEM.stringValue,
            dataModel.description, dataModel.quantity,
            (if (!categoriesIds.isNullOrEmpty()) dataModel.categoryName else null),
            categoriesIds
          )
        } else if (Constants.OfferType.UPC.stringValue == dataModel.itemType) {
          // UPC entries send only the id, the checked flag, the UPC type and the quantity. Other
          // types send just the id, the flag and their own itemType.
          UpdateOrDeleteItemRequestModel(
            dataModel.id, isSelected == 1, Constants.OfferType.UPC.stringValue,
            quantity = dataModel.quantity
          )
        } else {
          UpdateOrDeleteItemRequestModel(
            dataModel.id, isSelected == 1, dataModel.itemType
          )
        }
      )
    }
    return myListRequestList
  }

  /**
   * Deletes an item from the MyList based on the provided dataModel and myListTypes.
   *
   * @param dataModel The MyListBaseUiModel representing the item to be deleted.
   * @param dataList The mutable list of BaseUiModel representing the list items.
   * @param myListTypes The MyListTypes indicating the type of MyList (CATEGORY or other).
   * @return The updated list of BaseUiModel representing the remaining items.
   */
  fun deleteItemFromTheMyList(
    dataModel: MyListBaseUiModel,
    dataList: MutableList<BaseUiModel>,
    myListTypes: MyListViewModel.MyListTypes
  ): List<BaseUiModel> {

    if (myListTypes == MyListViewModel.MyListTypes.MOST_RECENT) {

      // In MOST_RECENT, a checked item lives in the first "Checked" section. Deal models are
      // matched there by id, because the instance in the section may differ from the one passed
      // in. Every entry of that section must be a MyListBaseUiModel, or the cast fails.
      if (dataModel.isSelected == 1) { // Dlete From "Checked" section

        dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == "Checked" }
          .firstOrNull()?.let {
            if (dataModel is MyListDealsWithEligibleItemsUiModel || dataModel is MyListDealsUiModel) {
              val myListBaseUiModel = it.itemList.find { model ->
                (model as MyListBaseUiModel).id == dataModel.id
              }
              it.itemList.remove(myListBaseUiModel)
            } else {
              it.itemList.remove(dataModel)
            }
            if (it.itemList.isEmpty()) {
              dataList.remove(it)
            }
          }

      } else if ((dataModel is MyProductListUiModel) && (dataModel).isItemOutOfStock) { // Delete From Head Section

        // Out-of-stock products are removed from the first MyListUiModel in dataList, found by
        // position, not by title.
        dataList.filterIsInstance<MyListUiModel>().firstOrNull()?.let {
          it.itemList.remove(dataModel)
          if (it.itemList.isEmpty()) {
            dataList.remove(it)
          }
        }
      } else {

        if (dataModel is MyListDealsWithEligibleItemsUiModel || dataModel is MyListDealsUiModel) {
          // Unchecked deals are removed from the top level by id. Other items are removed by
          // equality. Either way the item is also removed from an "EMPTY"-titled section if one
          // exists.
          dataList.removeIf { it is MyListBaseUiModel && it.id == dataModel.id }
        } else {
          dataList.remove(dataModel)
        }
        dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == "EMPTY" }.firstOrNull()?.let {
          if (dataModel is MyListDealsWithEligibleItemsUiModel || dataModel is MyListDealsUiModel) {
            val myListBaseUiModel = it.itemList.find { model ->
              (model as MyListBaseUiModel).id == dataModel.id
            }
            it.itemList.remove(myListBaseUiModel)
          } else {
            it.itemList.remove(dataModel)
          }
          if (it.itemList.isEmpty()) {
            dataList.remove(it)
          }
        }
      }

      // Removing the margin item when no list item is left
      if (dataList.filterIsInstance<MyListBaseUiModel>().isEmpty()) {
        // Once no MyListBaseUiModel entries remain in dataList, the margin entry added by
        // updateUiItemStatus is removed as well.
        dataList.removeIf { it is MyListMarginUiModel }
      }

      return dataList

    } else {

      if (myListTypes == MyListViewModel.MyListTypes.CATEGORY) {
        // Only the CATEGORY view also removes the item from a "Misc items" section, by equality,
        // before the normal removal below.
        val miscSectionUI =
          dataList.filterIsInstance<MyListUiModel>().firstOrNull { it.sectionTitle == "Misc items" }
        miscSectionUI?.let {
          it.itemList.remove(dataModel)
          if (it.itemList.isEmpty()) {
            dataList.remove(it)
          }
        }
      }

      val myListUiModelList = dataList.filterIsInstance<MyListUiModel>()
      // Matching uses the same title rules as updateUiItemStatus, so an item is removed from the
      // section it was placed in.
      val sectionUIModel = if (myListTypes == MyListViewModel.MyListTypes.STORE_AISLES) {
        myListUiModelList.filter { it.sectionTitle == getAisleName(dataModel) }
      } else {
        myListUiModelList.filter { it.sectionTitle == getCategoryOrSectionName(dataModel, myListTypes) }
      }

      val checkedUiModel = myListUiModelList.filter { it.sectionTitle == "Checked" }
      val oosUiModel =
        myListUiModelList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }

      // The item's current status decides where it is removed from: Checked for isSelected 1,
      // "ITEM_OUT_OF_STOCK" for an out-of-stock product, and otherwise its aisle or category
      // section. Each removal matches by id.
      if (dataModel.isSelected == 1) { // If Delete From Checked PL
        removeItemFromRespectiveSection(dataModel, dataList, checkedUiModel, "Checked") // Remove from list
      } else if ((dataModel is MyProductListUiModel) && (dataModel).isItemOutOfStock) { // Delete From ITEM_OUT_OF_STOCK sactions
        removeItemFromRespectiveSection(dataModel, dataList, oosUiModel, "ITEM_OUT_OF_STOCK") // Remove from list
      } else { // If Delete From respective category, or store aisle
        if (myListTypes == MyListViewModel.MyListTypes.STORE_AISLES) {
          removeItemFromRespectiveSection(dataModel, dataList, sectionUIModel, getAisleName(dataModel)) // Remove from list
        } else {
          removeItemFromRespectiveSection(
            dataModel, dataList, sectionUIModel,
            getCategoryOrSectionName(dataModel, myListTypes)
          ) // Remove from list
        }
      }
    }



    // dataList is changed in place and the same list is returned, not a reordered copy.
    return dataList
  }

  /**
   * The same cached source feeds fetchMyListEmailContent, but each call opens its own flow and
   * wraps it differently.
   */
  override suspend fun fetchCachedShoppingListEntity(): Flow<Resource<MyListDataModel>> {
    val cachedFlow = dataSource.fetchCachedShoppingListEntity()
    return CachedShoppingListEntityFlow(cachedFlow, this)
  }

  override suspend fun fetchMyListEmailContent(): Flow<Resource<MyListEmailModel>?> {
    val cachedFlow = dataSource.fetchCachedShoppingListEntity()
    return MyListEmailContentFlow(cachedFlow, this)
  }

  /**
   * The recipient is the email from user preferences. The subject is the app name followed by "
   * Shopping List".
   */
  fun getProductListEmailContent(productList: List<MyListUiModel>): MyListEmailModel {
    val email = dataSource.fetchUserPreferences().email

    //Generate email subject
    val subject =
      BannerUtils.getString(com.dornerel.andztp.R.string.app_name) + " Shopping List"

    //Generate email html body
    val selectedStore = dataSource.fetchSelectedStoreInfo()
    // Html.fromHtml(..., 0).toString() keeps the text of the resulting Spanned, so the markup tags
    // from the mapper are not in the returned string.
    val html = Html.fromHtml(shoppingListDataMapper.mapProductListToEmailBody(selectedStore, productList), 0).toString()

    return MyListEmailModel(email, subject, html, "text/html")

  }

  /**
   * Delegates to the mapper; no data-source or repository read is involved.
   */
  override fun getCategoryListingUiData(categoryName: String?): List<BaseUiModel> {
    return shoppingListDataMapper.getUiDataForCategoryListingScreen(categoryName)
  }

  override suspend fun fetchStoreAislesV2(): Resource<MyListDataModel> {
    return withContext(Dispatchers.IO) {

      val selectedStore = dataSource.fetchSelectedStoreInfo()
      // Falls back to an empty store id when no store is selected; the request is still built and
      // sent with it.
      val storeId = selectedStore?.locactionId ?: ""

      val shoppingList = myListRepository.getShoppingList()
      if (shoppingList.isEmpty()) {
        // With nothing on the list the flag is cleared and no aisle request is made.
        isCurrentStoreAisleNotSupported = false
        return@withContext Resource.success(
          shoppingListDataMapper.getEmptyMyListDataModel()
        )
      }

      val config = Utils.getNetworkConfigForStoreAisles(myListRepository.getShoppingList(), storeId)
      val dataWrapper = myListRepository.aisleSortItemsV2(config, storeId, false)
      // The flag follows the exact message text, so it is recalculated on every call that reaches
      // the aisle request.
      isCurrentStoreAisleNotSupported = (dataWrapper.message == "Sort Aisle Not Supported")

      if (dataWrapper.status != DataWrapper.STATUS.SUCCESS) {
        LogAdapter.error(
          TAG,
          "MyListRepository error " + dataWrapper.message + " " + dataWrapper.errorCode + " - fetchStoreAisles",
          true
        )
        // An unsupported store counts as success with an empty model. Any other failure gives a
        // generic error, which syncMyListDataWithServerV2 turns into a failed sync.
        if (isCurrentStoreAisleNotSupported){
          return@withContext Resource.success(
             shoppingListDataMapper.getEmptyMyListDataModel()
          )
        }
        return@withContext Resource.genericError()
      }

      // Null data after a successful status is also a generic error. An empty aisle list gives the
      // empty model.
      val aisleList = dataWrapper.data ?: return@withContext Resource.genericError()
      if (aisleList.isEmpty()) {
        Resource.success(
          shoppingListDataMapper.getEmptyMyListDataModel()
        )
      } else {
        val cachedList = dataSource.fetchCachedShoppingListEntityFromDB()
        Resource.success(
          shoppingListDataMapper.convertAisleInfoToUiModel(aisleList, cachedList)
        )
      }
    }
  }

  /**
   * Fetches store aisles for clipped deals based on the provided filter.
   *
   * @param filter The filter to be applied to the deals list. Default is an empty list.
   * @return A `Resource` object containing a `MyListDataModel` representing the fetched data, or null when the deals list has no data.
   */
  suspend fun fetchStoreAisleForClippedDeals(filter: List<Int> = emptyList()): Resource<MyListDataModel>? {

    // Four outcomes: a failed deals load gives a generic error, null data gives null, an empty
    // uiModelList gives the empty model, and otherwise aisle sections are built. That last step
    // depends on the flag set by fetchStoreAislesV2.
    val dealsListResponse = loadDealsListForClippedDeals(filter)
    if (dealsListResponse.status != Status.SUCCESS) {
      return Resource.genericError()
    }
    val dealsList = dealsListResponse.data ?: return null

    if (dealsList.uiModelList.isEmpty()) {
      return Resource.success(
       shoppingListDataMapper.getEmptyMyListDataModel()
      )
    }
    return loadAislesForClippedDeals()
  }

  suspend fun aisleFeedbackItemsV2(
    itemUiModel: MyListItemUiModel,
    newAisle: String
  ): DataWrapper<MyListAisleFeedbackResponse> {

    return withContext(Dispatchers.IO) {

      val selectedStore = dataSource.fetchSelectedStoreInfo()
      val storeId = selectedStore?.locactionId ?: ""

      val config = Utils.getNetworkConfigForAisleFeedback(itemUiModel, storeId, newAisle)
      // The store id falls back to an empty string as in fetchStoreAislesV2. The repository result
      // is returned unchanged.
      return@withContext myListRepository.aisleFeedbackItemsV2(config, storeId, false)
    }

  }

  suspend fun syncMyListDataWithServerV2(
    forceRefresh: Boolean,
    shouldFetchStoreAisleApi: Boolean = false
  ): DataWrapper<out Any> {
    return withContext(Dispatchers.IO) {
      val syncResult = dataSource.syncShoppingListDataV2(forceRefresh)
      // A result that is not a DataWrapper is replaced by a FAILED wrapper, so the caller always
      // gets a status to check.
      var dataWrapper: DataWrapper<out Any> = syncResult as? DataWrapper<out Any> ?: DataWrapper(null, DataWrapper.STATUS.FAILED)
      if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {

        if (com.dornerel.mcommerce.android.util.Utils.isNetworkAvailable() && shouldFetchStoreAisleApi) {
          // Runs only after a successful sync, with network available, and when the caller asks
          // for it. An aisle error turns the returned status into FAILED with
          // "myListStoreAisleEmptyResponse", even though the sync itself succeeded.
          val fetchStoreAisleRes = fetchStoreAislesV2()
          if (fetchStoreAisleRes.status == Status.ERROR) {
            dataWrapper = DataWrapper(
              null,
              DataWrapper.STATUS.FAILED,
              "myListStoreAisleEmptyResponse"
            )
          }
        }

        // Update the weekly offer status of the synced offers
        val resultList = syncResult?.data as? List<ShoppingListEntity>?
        if (!GeoExt.isNull(syncResult?.data) && resultList != null) {
          // Reads the original sync result, not dataWrapper, so weekly-offer statuses are still
          // updated when the aisle step has marked the result FAILED. Entities without an offerId
          // are skipped.
          ClipOfferUtils.updateWeeklyOffersStatus(resultList.filter { !GeoExt.isNull(it.offerId) }
            .mapNotNull { entity -> entity.offerId })
        }
      }
      return@withContext dataWrapper
    }
  }

  /**
   * Not a suspend function and no dispatcher switch, so both repository reads run on the calling
   * thread.
   */
  fun fetchMostRecentForClippedDeals(filter: List<Int> = emptyList()): Resource<MyListDataModel> {
    val list: MutableList<ShoppingListEntity> =
      myListRepository.loadMyListFromDBV2(filter).toMutableList()
    if (list.isNotEmpty()) {
      return Resource.success(
        shoppingListDataMapper.mapShoppingListToMostRecentUiModel(
          list, myListRepository.getAisleList()
        )
      )
    } else {
      return Resource.success(
        shoppingListDataMapper.getEmptyMyListDataModel()
      )
    }
  }

  /**
   * Fetches the list of aisle feedback items from the resources and converts them to a list of AisleFeedbackUiModel.
   *
   * @param context The context from which to retrieve the aisle feedback items.
   * @return A list of AisleFeedbackUiModel objects representing the aisle feedback items.
   */
  fun fetchAisleFeedbackList(context: Context): List<AisleFeedbackUiModel> {
    // Reads the string array resource on each call and leaves the conversion to the mapper.
    val aisleFeedbackStringResList = context.resources.getStringArray(com.dornerel.mcommerce.android.R.array.aisle_category_feedback_items)
    return shoppingListDataMapper.convertAisleFeedbackListToUiModel(aisleFeedbackStringResList)
  }

  /**
   * Fetches the SA flag status for the MyList feature.
   *
   * @return The flag status as a Boolean value. Returns true if the SA flag status is enabled, false otherwise.
   */
  fun fetchSaFlagStatusForMyList(): Boolean {
    // Read from user preferences on every call, with no caching here.
    return dataSource.fetchUserPreferences().getMyListSaStatus()
  }


  /**
   * Rebuilds the list in a fixed order: "ITEM_OUT_OF_STOCK", the default category, the other
   * sections by hashCode, then "Checked". Only MyListUiModel entries survive. Example: sections
   * [Checked, Dairy, Default, ITEM_OUT_OF_STOCK] come out as [ITEM_OUT_OF_STOCK, Default, Dairy,
   * Checked].
   */
  private fun updateMiscItemPosition(dataList: List<BaseUiModel>):MutableList<BaseUiModel> {

    val uiModelListResult = mutableListOf<BaseUiModel>()
    val misUiModel = dataList.filterIsInstance<MyListUiModel>()
      .filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }

    val otherSectionList =
      dataList.filterIsInstance<MyListUiModel>()
        .filter {
          it.sectionTitle != "Checked" && it.sectionTitle != ShoppingListDataMapper.defaultCategory() &&
            it.sectionTitle != "ITEM_OUT_OF_STOCK"
        }.sortedBy { it.hashCode() }

    val checkedUiModel =
      dataList.filterIsInstance<MyListUiModel>().filter { it.sectionTitle == "Checked" }

    val misItemSectionFrom =
      dataList.filterIsInstance<MyListUiModel>()
        .filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }

    uiModelListResult.addAll(misItemSectionFrom + misUiModel + otherSectionList + checkedUiModel)

    return uiModelListResult
  }

  /**
   * itemType may arrive either as the numeric code in text form or as the string value. Each type
   * is therefore tested both ways, e.g. UPC.intValue.toString() and UPC.stringValue. UPC and
   * SIMPLE_NUTRITION are counted here along with the coupon types.
   */
  fun isClippedDeals(itemType: String?): Boolean {
    return (itemType ==  Constants.OfferType.MANUFACTURE_COUPON.intValue.toString()
        || itemType ==  Constants.OfferType.MANUFACTURE_COUPON.stringValue
        || itemType == Constants.OfferType.STORE_COUPON.intValue.toString()
        || itemType == Constants.OfferType.STORE_COUPON.stringValue
        || itemType == Constants.OfferType.PERSONALIZED_DEALS.intValue.toString()
        || itemType == Constants.OfferType.PERSONALIZED_DEALS.stringValue
        || itemType == Constants.OfferType.COUPON_CENTER.intValue.toString()
        || itemType == Constants.OfferType.COUPON_CENTER.stringValue
        || itemType == Constants.OfferType.UPC.intValue.toString()
        || itemType == Constants.OfferType.UPC.stringValue
        || itemType == Constants.OfferType.SIMPLE_NUTRITION.intValue.toString()
        || itemType == Constants.OfferType.SIMPLE_NUTRITION.stringValue)
  }

  /**
   * Same two-form match, for the grocery and trigger reward types.
   */
  fun isRewards(itemType: String?): Boolean {
    return (itemType == Constants.OfferType.GROCERY_REWARDS.intValue.toString()
        || itemType == Constants.OfferType.GROCERY_REWARDS.stringValue
        || itemType == Constants.OfferType.TRIGGER_REWARDS.intValue.toString()
        || itemType == Constants.OfferType.TRIGGER_REWARDS.stringValue)
  }

  /**
   * Matches WEEKLY_SPECIALS in either its numeric or its string form.
   */
  fun isWeeklyAds(itemType: String?): Boolean {
    return (itemType ==  Constants.OfferType.WEEKLY_SPECIALS.intValue.toString()
        || itemType ==  Constants.OfferType.WEEKLY_SPECIALS.stringValue)
  }

  /**
   * True only for TEXT_ITEM, in either form. getMyListRequestList checks only the string form when
   * it picks the request shape.
   */
  fun isFFItem(itemType: String?): Boolean {
     return itemType ==  Constants.OfferType.TEXT_ITEM.intValue.toString()
         || itemType ==  Constants.OfferType.TEXT_ITEM.stringValue
  }

  /**
   * Lets a caller set the aisle-support flag without an aisle request. The next fetchStoreAislesV2
   * call that reaches the aisle request, or finds an empty list, overwrites it.
   */
  fun setErrorFlag(flag: Boolean) {
  isCurrentStoreAisleNotSupported = flag
  }
}
