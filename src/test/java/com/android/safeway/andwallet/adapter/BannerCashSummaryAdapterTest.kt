package com.android.safeway.andwallet.adapter

import android.app.Application
import android.widget.FrameLayout
import com.android.safeway.andwallet.model.bannercash.ParentTransactionsItem
import com.android.safeway.andwallet.model.bannercash.TransactionsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The banner cash summary rows: a recycled row shows the total of the transaction bound to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerCashSummaryAdapterTest {

    @Test
    fun rowWithoutChildTransactionsDoesNotKeepThePreviousRowsAmount() {
        val adapter = BannerCashSummaryAdapter(listOf(
            ParentTransactionsItem(transactionType = "RELOAD", transactions = listOf(TransactionsItem(approvedAmount = 25.0))),
            ParentTransactionsItem(transactionType = "RELOAD", transactions = null)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1) // the same row, recycled for the second item
        assertEquals("0.0", holder.accountAmount.text.toString())
    }
}
