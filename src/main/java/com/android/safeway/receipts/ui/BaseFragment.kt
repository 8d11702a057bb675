package com.android.safeway.receipts.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.safeway.receipts.R
import com.android.safeway.receipts.model.PointHistoryParams
import com.android.safeway.receipts.util.Utils

/**
 * Base for the receipts screens, like the wallet's BaseFragment: the host must be a
 * ReceiptsActivity, or the first use of receiptsActivity throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseFragment : Fragment() {
    lateinit var receiptsActivity: ReceiptsActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is ReceiptsActivity -> receiptsActivity = context
        }
    }

    /**
     * Opens the details of the receipt chosen in the list, above the list, so back returns to it.
     */
    fun loadReceiptDetailsFragment(transactionId: String, source: String) {
        Utils.setupActionBar("receipt_details", receiptsActivity)
        val fragment = ReceiptDetailsFragment()
        fragment.arguments = Bundle().apply {
            putString("transactionId", transactionId)
            putString("source", source)
        }
        receiptsActivity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            .add(R.id.fragmentContainer, fragment, "receipt_details")
            .addToBackStack("receipt_details")
            .commit()
    }

    /**
     * Opens the screen that emails the receipt, above the current one, so back returns to it.
     */
    fun loadEmailReceiptFragment(transactionId: String, pointHistoryParams: PointHistoryParams?) {
        val fragment = EmailReceiptFragment()
        fragment.arguments = Bundle().apply {
            putString("transactionId", transactionId)
            putSerializable("pointHistoryParams", pointHistoryParams)
        }
        receiptsActivity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            .add(R.id.fragmentContainer, fragment, "email_receipt")
            .addToBackStack("email_receipt")
            .commit()
    }
}
