package com.gg.uma.feature.marketplace.viewmodel

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.Aisle
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.Shelve
import com.gg.uma.feature.marketplace.repository.SellerRepositoryImpl
import com.gg.uma.feature.marketplace.usecase.SellerUseCase
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The seller L3 screen's shelf pills, taken as the screen takes them (a copy of the list posted): "View all", then the
 * shelves of the seller's aisle. The stub server has no aisles for sellers and no shelves, so the seller's hierarchy is
 * given by the use case here.
 */
@RunWith(ProcessStartRunner::class)
class SellerL3ViewModelTest {

    /** A posted value reaches its observers at once, as if the main thread took it the moment it was posted. */
    @Before
    fun deliverPostedValuesAtOnce() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun restoreMainThread() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun theShelfPillsListTheShelvesAfterViewAll() {
        val produce = Department(listOf(Aisle("1_1_1", "Fresh Fruit", listOf(Shelve("1_1_1_1", "Apples"), Shelve("1_1_1_2", "Pears")))), "1_1", "Produce")
        val sellerUseCase = object : SellerUseCase by SellerUseCaseImpl(SellerRepositoryImpl()) {
            override suspend fun fetchSellerAisleOrShelfList(sellerId: String, categoryId: String) =
                DataWrapper(listOf(produce), DataWrapper.STATUS.SUCCESS)
        }
        val viewModel = SellerL3ViewModel(sellerUseCase).apply { l3AisleID = "1_1_1" }
        val pills = CompletableFuture<List<String>>()
        viewModel.getShelfListLiveData().observeForever { shelves -> pills.complete(shelves.data.orEmpty().map { it.aisleName }) }

        val shown = onOneIoThread {
            viewModel.fetchShelfListData()
            pills.get(30, TimeUnit.SECONDS)
        }

        assertEquals(listOf("View all", "Apples", "Pears"), shown)
    }

    /**
     * Runs [fetch] with every IO thread but one held, so that a job the fetch launches on IO waits for the fetch's own
     * job instead of running beside it; the threads are let go when [fetch] returns.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> onOneIoThread(fetch: () -> T): T {
        val held = CountDownLatch(maxOf(64, Runtime.getRuntime().availableProcessors()) - 1)
        val release = CountDownLatch(1)
        repeat(held.count.toInt()) { GlobalScope.launch(Dispatchers.IO) { held.countDown(); release.await() } }
        try {
            held.await(30, TimeUnit.SECONDS)
            return fetch()
        } finally {
            release.countDown()
        }
    }
}
