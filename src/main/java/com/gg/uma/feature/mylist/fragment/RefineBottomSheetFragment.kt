/*
 * A bottom sheet that lets the user choose how the list is ordered (category, most recent or store
 * aisle) and toggle weekly-ad and clipped-deal filters, then writes those choices back into a
 * shared MyListViewModel. onViewCreated sets the controls and a working copy of the filter ids
 * from the view model. Listeners then compare each control with its state at open to switch the
 * bottom button between Close and Apply. Pressing that button while its text is anything but the
 * literal "Close" commits the list type, the filter ids and the count of ticked boxes, and it
 * always dismisses.
 */
package com.gg.uma.feature.mylist.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.obdaria.listservices.Constants
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.RefineBottomSheetFragmentBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

class RefineBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: RefineBottomSheetFragmentBinding
    /**
     * Filled only when the dialog is shown and the sheet container is found, so it stays null
     * before that.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    private var checkboxChanged = false
    private var radioChanged = false
    /**
     * Radio id that was selected at open and the baseline for radioChanged; the category default
     * is replaced in onViewCreated.
     */
    private var lastRadioButton = R.id.category_button
    private var clearAllCount = 0
    /**
     * Must be set through getInstance before onViewCreated runs, or reading it throws because it
     * is lateinit.
     */
    lateinit var myListViewModel: MyListViewModel
    /**
     * These flags are true only while their checkbox differs from its state at open;
     * checkboxChanged is their OR.
     */
    private var currentWeeklyAdChanged = false
    private var currentProductsChanged = false
    private var currentClippedDealsChanged = false
    /**
     * Checkbox states captured at open, used as the baseline for the changed flags above.
     */
    private var lastCheckedWeeklyAdOnly = false
    private var lastCheckedProductsOnly = false
    private var lastCheckedClippedDealsOnly = false
    /**
     * Working set of offer type ids that the checkbox listeners edit; the view model sees it only
     * when Apply is pressed.
     */
    private val filterList = mutableListOf<Int>()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.refine_bottom_sheet_fragment)

        // On show, looks up the sheet container and opens it fully expanded; skipCollapsed makes a
        // downward drag hide the sheet instead of stopping at the collapsed height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from<View>(it)
                mBehavior = behavior

                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefineBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            if(binding.closeButton.text != "Close"){
                // Assigns this list object itself, not a copy, so the view model and the fragment
                // then share one list.
                myListViewModel.filterCheckList = filterList
                when (binding.filterByRadioGroup.checkedRadioButtonId) {
                    R.id.category_button -> {
                        myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.CATEGORY)
                    }

                    R.id.most_recent_button -> {
                        myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.MOST_RECENT)
                    }

                    R.id.store_aisle_button -> {
                        myListViewModel.setSelectedMyListType(MyListViewModel.MyListTypes.STORE_AISLES)
                    }
                }
                // Runs after the type is set, so showRefineCountLd observers see the new count
                // last.
                countChecked()
            }
            dismiss()
        }

        // The when is exhaustive over MyListTypes, so every type maps to exactly one radio id.
        lastRadioButton = when(myListViewModel.selectedMyListType){
            MyListViewModel.MyListTypes.CATEGORY -> R.id.category_button
            MyListViewModel.MyListTypes.MOST_RECENT -> R.id.most_recent_button
            MyListViewModel.MyListTypes.STORE_AISLES -> R.id.store_aisle_button
        }

        val checkboxList = myListViewModel.filterCheckList
        // A box counts as ticked only if every id of its mapping is present; for example, clipped
        // deals needs all five of its ids.
        if(checkboxList.containsAll(filterToIdMapping("wa_product_only"))) {
            lastCheckedWeeklyAdOnly = true
            binding.weeklyAdProductsOnlyBox.isChecked = true
        }
        if(checkboxList.containsAll(filterToIdMapping("clipped_deals_only"))) {
            lastCheckedClippedDealsOnly = true
            binding.clippedDealsOnlyBox.isChecked = true
        }
        // The boxes are ticked before their listeners are attached, so no ids are added twice;
        // filterList gets the saved ids only from this copy.
        filterList.addAll(checkboxList)

        // Checked before the listener is set, so this initial selection does not mark
        // radioChanged.
        binding.filterByRadioGroup.check(lastRadioButton)

        binding.filterByRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            radioChanged = checkedId != lastRadioButton
            val enableClippedDeals = MyListFeatureFlagUtils.isClippedDealsEnabled()
            if(!enableClippedDeals){
                if(radioChanged || checkboxChanged){
                    binding.closeButton.text = getString(R.string.apply_btn_txt)
                    binding.closeButton.contentDescription = getString(R.string.apply_btn_txt)
                }else{
                    binding.closeButton.text = getString(R.string.close_btn_text)
                    binding.closeButton.contentDescription = getString(R.string.close_btn_text)
                }
            }

            // Announces the newly checked option for accessibility, using that option's own
            // description string.
            val selectedRadioButton = binding.filterByRadioGroup.findViewById<View>(binding.filterByRadioGroup.checkedRadioButtonId) as AppCompatRadioButton
            when(selectedRadioButton.id){
                R.id.category_button -> {
                    binding.categoryButton.announceForAccessibility("${getString(R.string.cd_rb_category)}")
                }
                R.id.store_aisle_button -> {
                    binding.storeAisleButton.announceForAccessibility("${getString(R.string.cd_rb_store_aisle)}")
                }
                R.id.most_recent_button -> {
                    binding.mostRecentButton.announceForAccessibility("${getString(R.string.cd_rb_most_recent)}")
                }
            }
        }

        binding.weeklyAdProductsOnlyBox.setOnCheckedChangeListener{ _, isChecked ->
            currentWeeklyAdChanged = isChecked != lastCheckedWeeklyAdOnly
            // currentProductsChanged is included but is not set anywhere in this class, so here it
            // stays false.
            checkboxChanged = currentProductsChanged || currentClippedDealsChanged || currentWeeklyAdChanged
            // filterList follows the box; the label reads Apply only while something differs from
            // the state at open, otherwise it returns to Close.
            if(isChecked) filterList.addAll(filterToIdMapping("wa_product_only")) else filterList.removeAll(filterToIdMapping("wa_product_only"))
            if(radioChanged || checkboxChanged) {
                binding.weeklyAdProductsOnlyBox.announceForAccessibility("${getString(R.string.cd_cb_weekly_ad_products_only)}")
                binding.closeButton.text = getString(R.string.apply_btn_txt)
                binding.closeButton.contentDescription = getString(R.string.apply_btn_txt)
            }else{
                binding.closeButton.text = getString(R.string.close_btn_text)
                binding.closeButton.contentDescription = getString(R.string.close_btn_text)
                binding.weeklyAdProductsOnlyBox.announceForAccessibility("${getString(R.string.cd_cb_weekly_ad_products_only)}")
            }
        }

        binding.clippedDealsOnlyBox.setOnCheckedChangeListener{ _, isChecked ->
            currentClippedDealsChanged = isChecked != lastCheckedClippedDealsOnly
            checkboxChanged = currentProductsChanged || currentClippedDealsChanged || currentWeeklyAdChanged
            // removeAll drops every occurrence of the five ids, so unticking clears them even if
            // the saved list held them more than once.
            if(isChecked) filterList.addAll(filterToIdMapping("clipped_deals_only")) else filterList.removeAll(filterToIdMapping("clipped_deals_only"))
            if(radioChanged || checkboxChanged) {
                binding.clippedDealsOnlyBox.announceForAccessibility("${getString(R.string.cd_cb_clipped_deals_only)}")
                binding.closeButton.text = getString(R.string.apply_btn_txt)
                binding.closeButton.contentDescription = getString(R.string.apply_btn_txt)
            }else{
                binding.closeButton.text = "Close"
                binding.closeButton.contentDescription = "Close"
                binding.clippedDealsOnlyBox.announceForAccessibility("${getString(R.string.cd_cb_clipped_deals_only)}")
            }
        }

        // Changing the controls triggers their listeners, so the filter ids and the button label
        // update, but nothing reaches the view model until Apply is pressed.
        binding.clearAllText.setOnClickListener {
            binding.weeklyAdProductsOnlyBox.isChecked = false
            binding.clippedDealsOnlyBox.isChecked = false
            binding.filterByRadioGroup.check(R.id.category_button)
            binding.clearAllText.announceForAccessibility("${getString(R.string.cd_cleared)}")
        }

        // Dismisses without committing anything, whatever the button label says.
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // With clipped deals enabled, the title is centered.
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()){
            binding.refineText.gravity = android.view.Gravity.CENTER
        }
    }


    /**
     * Publishes the number of ticked filter boxes, from 0 to 2, for whatever observes
     * showRefineCountLd.
     */
    fun countChecked(){
        var c = 0
        if(binding.weeklyAdProductsOnlyBox.isChecked)
            c += 1
        if(binding.clippedDealsOnlyBox.isChecked)
            c += 1

        myListViewModel.showRefineCountLd.value = c
    }

    companion object {
        val TAG: String = "RefineBottomSheetFragment"
        /**
         * The only path shown here that sets myListViewModel, so this is the one that must be used
         * to create the fragment.
         */
        fun getInstance(myListViewModel: MyListViewModel): RefineBottomSheetFragment{
            val fragment = RefineBottomSheetFragment()
            fragment.myListViewModel = myListViewModel
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the custom
        // theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    // Maps a filter key to the offer type ids it covers
    fun filterToIdMapping(filterType: String): List<Int> {
        // Unknown keys give an empty list, and containsAll on an empty list is always true, so a
        // mistyped key would show its box as ticked.
        return when (filterType) {
            "product_only" -> listOf(Constants.OfferType.TEXT_ITEM.intValue,Constants.OfferType.UPC.intValue)
            "wa_product_only"-> listOf(Constants.OfferType.WEEKLY_SPECIALS.intValue)
            "clipped_deals_only" -> listOf(
                Constants.OfferType.PERSONALIZED_DEALS.intValue,
                Constants.OfferType.MANUFACTURE_COUPON.intValue,
                Constants.OfferType.STORE_COUPON.intValue,
                Constants.OfferType.GROCERY_REWARDS.intValue,
                Constants.OfferType.TRIGGER_REWARDS.intValue)
            else -> listOf()
        }
    }
}
