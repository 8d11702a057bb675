package com.gg.uma.feature.newmember.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPrefBottomSheetView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.DialogDietaryBottomSheetBinding

class DietaryBottomSheetDialog(val dietaryBottomSheetModel: DietaryBottomSheetModel): BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogDietaryBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogDietaryBottomSheetBinding.inflate(inflater, container, false)
        // The binding must be assigned before this call, because the setup reads mBinding.
        initDietaryPrefBottomSheetView()
        return mBinding.root
    }

    private fun initDietaryPrefBottomSheetView(){
        with(dietaryBottomSheetModel){
            mBinding.dietaryDialogComposeView.setContent {
                // Close and save both run the model's callback first and then dismiss the sheet,
                // so the caller's action always happens before the sheet closes.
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

        fun newInstance(
            dietaryBottomSheetModel: DietaryBottomSheetModel
        ): DietaryBottomSheetDialog {
            return DietaryBottomSheetDialog(dietaryBottomSheetModel)
        }
    }


}
