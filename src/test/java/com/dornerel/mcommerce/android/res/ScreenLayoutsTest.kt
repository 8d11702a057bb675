package com.dornerel.mcommerce.android.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBinding
import com.dornerel.coreui.customviews.UMAStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.FragmentAllDealsForCategoriesBinding
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetProductManageListBinding
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailsBinding
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.databinding.FragmentProfileAndPreferencesBinding
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllBinding
import com.dornerel.mcommerce.android.databinding.FragmentStoreDetailsPageBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.util.CustomBindingAdapters
import com.dornerel.mcommerce.android.util.Utils
import com.gg.uma.databinding.DataBindingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The layouts give their screens' code what it reads: lists a layout manager (the code sets only adapters),
 * bottom sheets their behavior inside a CoordinatorLayout, views the type and parent the code casts to,
 * containers their nav host, and the views, sizes and resource forms the code looks up.
 */
@RunWith(ProcessStartRunner::class)
class ScreenLayoutsTest {

    @Test
    fun layoutsGiveTheirCodeWhatItReads() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)

        val profile = FragmentProfileAndPreferencesBinding.inflate(inflater)
        listOf(profile.expandableRecyclerView, profile.unexpandableRecyclerView, profile.legalHelpRecyclerView)
            .forEach { assertNotNull(it.layoutManager) }
        assertTrue(FragmentAllDealsForCategoriesBinding.inflate(inflater).rvCategoryDetails.layoutManager is GridLayoutManager)

        BottomSheetBehavior.from(FragmentStoreDetailsPageBinding.inflate(inflater).storeRootBottomSheet)

        UMAStepperView(activity).getAddButtonTextView()
        DataBindingAdapter.setConditionalConstraintOnSavingsSheetlayout(FragmentSeeAllBinding.inflate(inflater).bottomSheetSubTitle, true)
        CustomBindingAdapters.setTopMargin(FragmentItemDetailsBinding.inflate(inflater).reorderButton, 8f)
        assertTrue(FragmentBottomSheetProductManageListBinding.inflate(inflater).tvTitle.layoutParams is ConstraintLayout.LayoutParams)
        assertTrue(inflater.inflate(R.layout.pl_filter_header, null).findViewById<TextView>(R.id.title_text_view) != null)

        // A store row's banner logo has its own size (Glide fills a wrap_content image to the screen's size, and the
        // store sheet showed one row); the product page's marketplace banner holds its image and texts, which hide with it.
        assertTrue(DugStoreItemLayoutBinding.inflate(inflater).bannerLogo.layoutParams.height > 0)
        val product = FragmentProductDetailsLayoutBinding.inflate(inflater)
        listOf(product.imgMkpBannerImage, product.txtMkpBannerTitle, product.txtMkpBannerSubTitle)
            .forEach { assertTrue(it.parent === product.mkpBannerLayout) }

        for (layout in listOf(R.layout.fragment_product_list_container, R.layout.frag_productdetails_container)) {
            val container = inflater.inflate(layout, FrameLayout(activity), false)
            assertTrue(activity.supportFragmentManager.findFragmentById(container.id) is NavHostFragment)
        }

        assertNotNull(inflater.inflate(R.layout.two_button_alert_dialog_layout, null).findViewById<AppCompatCheckBox>(R.id.checkBox_do_not_ask_again))
        // The order confirmation's summary rows (V2) hold every view the adapter looks up, as the V1 rows do.
        val summary = EstimatedTotalAdapter(object : EstimatedTotalAdapter.Listener {
            override fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean) {}
            override fun onPromoDeleted(promoCode: String) {}
        }, version = EstimatedTotalAdapter.Version.V2)
        summary.onCreateViewHolder(FrameLayout(activity), 0)
        assertEquals(1, AndAuthOktaMfaOtpValidationFragmentBinding.inflate(inflater).scrollLyt.childCount)

        // The add-to-list toast underlines "My List" in one of the messages the array holds; a points balance
        // is formatted into its plural.
        Utils.getUnderlinedTextForMyListAdd(Utils.getAddToastMsg("Orange Juice"))
        assertEquals("Current balance 5 points", String.format(activity.resources.getQuantityString(R.plurals.current_balance_d_points, 5), 5))
    }
}
