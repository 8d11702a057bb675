/*
 * Inflates the product card's binding from the application context and checks it two ways: its own
 * data-bound click, which reports the product and position to MainActivityViewModel, and
 * ProductV2ViewHolder.bind, which picks the add control from the sell-by value and any weight
 * stored in Settings.
 */
package com.dornerel.mcommerce.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The product card of the lists (product_item_v2), such as the made-to-order landing's: a tap opens the product. */
@RunWith(ProcessStartRunner::class)
class ProductItemV2BindingTest {

    @Test
    fun aTapOnTheCardOpensTheProductsDetails() {
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        val binding = ProductItemV2Binding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.viewModel = viewModel
        binding.product = ProductModel(id = "970002004", name = "Chocolate Chip Cookies 12 ct")
        binding.position = 2
        binding.executePendingBindings()
        binding.root.performClick()
        // The navigation value pairs the product with its list position, so both are compared in
        // one assertion.
        assertEquals("970002004" to 2, viewModel.productDetailsNav.value!!.let { it.product.id to it.position })
    }

    @Test
    fun onlyAProductSoldByWeightShowsTheWeightButtonInPlaceOfTheAddBarWhichHoldsTheCartQuantity() {
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        val binding = ProductItemV2Binding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The same binding is bound twice, sold by item ("I", type 1) then by weight ("W", type
        // 3), so the second bind must undo what the first showed.
        val shown = listOf("I" to 1, "W" to 3).map { (sellBy, type) ->
            val product = ProductModel(id = "184070125", name = "Fuji Apples", price = 1.99, displayType = type, sellByWeight = sellBy, qty = 2)
            ProductV2ViewHolder(binding).bind(viewModel, null, false, product, listOf(product), 0)
            listOf(binding.selectWeightButton.visibility, binding.selectWeightStepper.visibility, binding.stepperV2.visibility, binding.stepperV2.quantity)
        }
        // Sold by item shows only stepperV2; sold by weight shows only the weight button, while
        // the hidden stepper still holds qty 2.
        assertEquals(listOf(listOf(View.GONE, View.GONE, View.VISIBLE, 2), listOf(View.VISIBLE, View.GONE, View.GONE, 2)), shown)
        assertEquals("Add", binding.stepperV2.getAddButtonTextView().text.toString())
    }

    @Test
    fun aProductInTheCartByWeightShowsTheWeightStepperWithItsWeight() {
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        val binding = ProductItemV2Binding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val product = ProductModel(id = "184070125", name = "Fuji Apples", price = 1.99, displayType = 3, sellByWeight = "W")
        // A stored weight of 1.5 for this id marks the product as in the cart by weight, which
        // bind shows as "1.5 lb".
        Settings.addCartProductWeightIds(hashMapOf("184070125" to 1.5f))
        ProductV2ViewHolder(binding).bind(viewModel, null, false, product, listOf(product), 0)
        // Emptied before the assertion so later tests in the same process see no cart weight.
        Settings.addCartProductWeightIds(hashMapOf())
        val qty = binding.selectWeightStepper.findViewById<TextSwitcher>(R.id.umaWeightStepperQty).currentView as TextView
        assertEquals(View.VISIBLE to "1.5 lb", binding.selectWeightStepper.visibility to qty.text.toString())
    }
}
