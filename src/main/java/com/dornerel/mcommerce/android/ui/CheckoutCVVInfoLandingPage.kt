/*
 * Shows the CVV information screen by inflating its layout through data binding. It hands itself
 * to the binding as fragment, so the layout's expressions can reach onClick, which pops the back
 * stack to leave the screen.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentFragmentCvvInfoBinding

class CheckoutCVVInfoLandingPage : BaseFragment() {

    lateinit var binding: PaymentFragmentCvvInfoBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.payment_fragment_cvv_info,
                container,
                false
            )

        // The cast holds only while the layout generates PaymentFragmentCvvInfoBinding; otherwise
        // it throws ClassCastException.
        binding = view as PaymentFragmentCvvInfoBinding
        binding.fragment = this
        return binding.root
    }

    /**
     * When the fragment is detached, activity is null and the click does nothing.
     */
    fun onClick() {
        activity?.also {
            val fm = it.supportFragmentManager
            fm.popBackStack()
        }
    }

}
