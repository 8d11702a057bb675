package com.gg.uma.feature.mylist.repository

import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import com.gg.uma.api.util.Utils
import com.obdaria.listservices.repo.MyListRepository
import com.dornerel.mcommerce.android.host.HostKeyStore
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.signIn
import com.dornerel.mcommerce.android.host.signOut
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.preferences.OktaMfaEnvPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.mylist.MyListSyncProductDataMapper
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.security.Security
import java.util.Base64

/**
 * Adding a product to the shopping list against the stand-in server through the list sync repository, as the
 * product details page adds it: the server gives the new item's id in the list, and the lists read back hold it.
 */
@RunWith(ProcessStartRunner::class)
class MyListSyncProductRepositoryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Security.addProvider(HostKeyStore()) // the stored refresh token is encrypted with a key of the key store
        server = StubServer.launch(0)
        System.setProperty("network.localServer", server.baseUrl())
    }

    @After
    fun tearDown() {
        signOut()
        System.clearProperty("network.localServer")
        server.stop()
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun addedProductIsInTheListReadBack() {
        val tokens = signIn(server) // the session the sign-in screens leave
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        // The product screens read the lists first: the shopping list's id is the one items are added to.
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, false, false) }

        val added = onMainLooper {
            repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "2"), null)
        }.data as Resource<*>
        assertEquals(added.message, Status.SUCCESS, added.status)
        val itemIds = (added.data as MyListSyncAddItemsResponse).response!!.itemIds

        val list = onMainLooper { repository.getAllListMyListSync() }.data!!.list!!.single()
        assertEquals(itemIds, list.listItems!!.map { it.itemId })
        assertEquals(listOf("960001001" to "2"), list.listItems!!.map { it.bpn to it.itemQuantity })
    }

    @Test
    fun addedProductIsHeldInTheLocalList() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        // Read with the local table rewritten from the server's (empty) list, so no earlier test's rows are left in it.
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, true, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "1"), null) }

        // The cards' add-to-list toggle reads the local list: the added product is there, synced, under its item id.
        val held = onMainLooper { repository.fetchAllFromMyListSyncDB() }.filter { it.bpn == "960001001" }
        assertEquals(listOf("960001001" to true), held.map { it.itemId to it.isSynced })
    }

    @Test
    fun productAddedAgainHasOneMoreOnTheServerAndInTheLocalList() {
        // Flags an earlier test fetched stay in the process-wide map of FeatureFlagsPreferences; emptied, this case
        // reads its own (empty) preferences, so the lists are looked up by product alone whatever ran before.
        Class.forName("com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences")
            .getDeclaredField("featureFlagsHashMap").apply { isAccessible = true }.set(null, HashMap<String, Boolean>())
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, true, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "3"), null) }

        // A card's add-to-list for a product already listed, as MainActivityViewModel.addToMyListSyncDB sends it.
        val listId = onMainLooper { repository.fetchAllFromMyListSyncDB() }.single { it.bpn == "960001001" }.listId
        onMainLooper { repository.addOrUpdateBPNToMyListSyncDB(MyListSyncEntity(bpn = "960001001", itemQuantity = "1", listId = listId)) }

        val onServer = onMainLooper { repository.getAllListMyListSync() }.data!!.list!!.single().listItems!!.single().itemQuantity
        val held = onMainLooper { repository.fetchAllFromMyListSyncDB() }.single { it.bpn == "960001001" }.itemQuantity
        assertEquals("4" to "4", onServer to held)
    }

    @Test
    fun launchSyncHoldsEachListedProductOnce() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        val useCase = MyListSyncProductUseCaseImpl(repository)
        onMainLooper { useCase.getAllListMyListSync(true, true, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "1"), null) }

        // Home's launch sync stores each product's list rows; they take the place of the rows held for the same items.
        onMainLooper { useCase.customListGetAllPrdItems() }
        assertEquals(listOf("960001001"), onMainLooper { repository.getAllMyListSyncData() }.orEmpty().map { it.bpn })
    }

    @Test
    fun customListIsCreatedRenamedAndDeleted() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        val useCase = MyListSyncProductUseCaseImpl(repository)
        onMainLooper { repository.customListV2GetAllList() } // the list landing reads the lists first

        val created = onMainLooper { useCase.createNewCustomList("Party") }
        assertEquals(created.message, Status.SUCCESS, created.status)
        val listId = created.data!!.response!!.listId!!
        assertEquals(Status.SUCCESS, onMainLooper { useCase.renameCustomList(listId, "Picnic") }.status)
        val lists = onMainLooper { repository.customListV2GetAllList() }.data!!.lists!!
        assertEquals(listOf("primary" to "My List", "secondary" to "Picnic"), lists.map { it.listType to it.listName })

        assertEquals(Status.SUCCESS, onMainLooper { useCase.deleteCustomList(listId) }.status)
        assertFalse(onMainLooper { repository.customListV2GetAllList() }.data!!.lists!!.any { it.listId == listId })
    }

    @Test
    fun listPageShowsTheItemsTheServerHolds() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, false, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "1"), null) }

        // The list page, back from the search that added the item: it syncs the list and shows what it read.
        val viewModel = ShoppingListViewModelFactory(RuntimeEnvironment.getApplication()).create(ShoppingListViewModel::class.java)
        viewModel.shoppingListDataModel = ShoppingListDataModel(Constants.xAPIShoppingListId, false, "Shopping list")
        viewModel.syncCustomListFromServer()
        val sections = waitFor { viewModel.myProductListLiveData.value?.takeIf { it.isNotEmpty() } }
        val items = sections.orEmpty().filterIsInstance<MyListUiModel>().flatMap { it.itemList }.filterIsInstance<MyProductListUiModel>()
        assertEquals(listOf("960001001"), items.map { it.bpnId })
    }

    @Test
    fun listPageSortedByAisleGroupsTheItemsByTheirAisle() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, false, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "960001001", itemQuantity = "1"), null) }

        // The sort sheet's "store aisle" choice, then the page's load.
        val viewModel = ShoppingListViewModelFactory(RuntimeEnvironment.getApplication()).create(ShoppingListViewModel::class.java)
        viewModel.shoppingListDataModel = ShoppingListDataModel(Constants.xAPIShoppingListId, false, "Shopping list")
        viewModel.setSelectedMyListType(ShoppingListViewModel.MyListTypes.STORE_AISLES)
        viewModel.syncCustomListFromServer()
        val sections = waitFor { viewModel.myProductListLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Milk & Cream"), sections.orEmpty().filterIsInstance<MyListUiModel>().map { it.sectionTitle })
    }

    @Test
    fun swappedFreeTextItemIsDeletedOnTheServer() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        val helper = MyListSyncRepositoryHelper()
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, false, false) }
        val added = onMainLooper { repository.addItemMyListSync(helper.createAddFftItemRequestData(AutoCompleteItem("Milk", null, "0"))) }
        val itemId = added.data!!.response!!.itemIds!!.single()

        // The list sync sends the free-text item the swap marked deleted.
        onMainLooper { repository.deleteItemMyListSyncNetworkCall(helper.createDeleteItemRequestData(listOf(MyListSyncEntity(itemId = itemId)))!!) }
        assertEquals(emptyList<Any>(), onMainLooper { repository.getAllListMyListSync() }.data!!.list!!.single().listItems.orEmpty())
    }

    @Test
    fun listedProductKeepsThePlaceTheStoreMapPlots() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val repository = MyListSyncProductRepositoryImpl()
        onMainLooper { MyListSyncProductUseCaseImpl(repository).getAllListMyListSync(true, false, false) }
        onMainLooper { repository.addOrUpdateBPNToMyListSync(MyListSyncEntity(bpn = "990004003", itemQuantity = "1"), null) } // Orange Juice 52 oz

        // The list page's item as the mapper makes it: My List's View on map plots the items whose aisle has coordinates.
        val lists = onMainLooper { repository.getAllListMyListSync() }.data
        val item = MyListSyncProductDataMapper().getAllListInMyListSync(lists).uiModelList.filterIsInstance<MyProductListUiModel>().single()
        assertEquals("Aisle 5" to true, item.aisleInfo?.aisleLocation to item.aisleInfo?.isValidCoordinates())
    }

    @Test
    fun shoppingListFetchedWithAnExpiredTokenCarriesTheRenewedOne() {
        val tokens = signIn(server)
        TokenRepository(RuntimeEnvironment.getApplication()).setRefreshToken(tokens["refresh_token"].asString)
        val env = OktaMfaEnvPreferences(RuntimeEnvironment.getApplication()).apply { isMfaUser = true } // the sign-in's client
        OktaMfaPreferences(RuntimeEnvironment.getApplication()).mfaClientMap = ClientMap(env.hostName, env.tokenUri, env.discoveryUri, env.clientId, null, true)
        // The session's token once its time is over (issued now, expired a second ago), as the list fetch finds it.
        val now = System.currentTimeMillis() / 1000
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"iat":$now,"exp":${now - 1}}""".toByteArray())
        UserSession.token = OktaAccessToken("eyJhbGciOiJub25lIn0.$claims.x")

        val fetched = onMainLooper { MyListRepository().fetchMyListShoppingListV2(Utils.getNetworkConfigForShoppingList(), "1001", false) }
        assertEquals(fetched.message, DataWrapper.STATUS.SUCCESS, fetched.status)
    }
}
