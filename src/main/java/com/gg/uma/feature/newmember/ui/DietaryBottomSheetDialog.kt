/*
 * Shows a bottom sheet whose Compose content lets the user pick dietary preferences or
 * restrictions, then close or save. The model comes from the constructor, or after recreation is
 * rebuilt from the arguments the first time the dietaryBottomSheetModel getter is read, and
 * cached. onCreate sets the sheet style, and onCreateView inflates the binding before the Compose
 * view reads the model.
 */
package com.gg.uma.feature.newmember.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPrefBottomSheetView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.DialogDietaryBottomSheetBinding

/**
 * The model's title and kind go in the arguments. The sheet the system recreates after a rotation or
 * a process restore, through the no-argument constructor, has lost the model and builds it as the
 * profile screen opens the sheet: the kind's shared selection, selectable, with a save that reaches
 * the profile screen that showed the sheet.
 */
class DietaryBottomSheetDialog() : BottomSheetDialogFragment() {

    /**
     * Keeps the model in memory and copies only its title and kind into the arguments, since a
     * Bundle cannot hold the model's lambdas.
     */
    constructor(dietaryBottomSheetModel: DietaryBottomSheetModel) : this() {
        model = dietaryBottomSheetModel
        arguments = Bundle().apply {
            putString(ARG_TITLE, dietaryBottomSheetModel.dietaryPrefUiModel.title)
            putBoolean(ARG_IS_DIET_PREF, dietaryBottomSheetModel.dietaryPrefUiModel.isDietPref)
        }
    }

    /**
     * Null after recreation until the getter below fills it, so every later read returns the same
     * rebuilt model and callbacks.
     */
    private var model: DietaryBottomSheetModel? = null

    /**
     * With no cached model this reads the arguments; requireArguments throws if none were set. For
     * example, isDietPref true picks the preferences flow and false picks the restrictions flow.
     */
    val dietaryBottomSheetModel: DietaryBottomSheetModel
        get() = model ?: requireArguments().getBoolean(ARG_IS_DIET_PREF).let { isDietPref ->
            val uiModel = DietaryPrefUiModel(
                title = requireArguments().getString(ARG_TITLE),
                itemIndex = ProfileConstants.DIETARY_PREF,
                dietaryStateFlow = if (isDietPref) DietaryPreferencesUtils.dietaryPreferencesStateFlow else DietaryPreferencesUtils.dietaryRestrictionsStateFlow,
                isChipOnClick = true,
                isDietPref = isDietPref,
                dietaryPrefAction = DietaryPrefAction.SELECTABLE
            )
            // The parent is looked up at click time; if it is not a ProfileAndPreferencesFragment,
            // save changes nothing and the sheet still dismisses.
            DietaryBottomSheetModel(uiModel, saveOnclick = {
                (parentFragment as? ProfileAndPreferencesFragment)?.viewModel?.updateDietaryPreferencesOnSaveClick(uiModel)
            }).also { model = it }
        }

    private lateinit var mBinding: DialogDietaryBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogDietaryBottomSheetBinding.inflate(inflater, container, false)
        // Must follow the inflate above, because it writes into mBinding.
        initDietaryPrefBottomSheetView()
        return mBinding.root
    }

    private fun initDietaryPrefBottomSheetView(){
        with(dietaryBottomSheetModel){
            // Each button runs the model's action first and then dismisses the sheet.
            mBinding.dietaryDialogComposeView.setContent {
                DietaryPrefBottomSheetView(
                    uiModel = dietaryPrefUiModel,
                    closeOnClick = {
                        closeOnClick.invoke()
                        dismiss() },
                    saveOnclick = {
                        saveOnclick.invoke()
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        val TAG: String = DietaryBottomSheetDialog::class.java.simpleName
        private const val ARG_TITLE = "title"
        private const val ARG_IS_DIET_PREF = "isDietPref"

        fun newInstance(
            dietaryBottomSheetModel: DietaryBottomSheetModel
        ): DietaryBottomSheetDialog {
            return DietaryBottomSheetDialog(dietaryBottomSheetModel)
        }
    }


}
