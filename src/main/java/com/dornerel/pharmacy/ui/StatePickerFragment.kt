/*
 * Lists states in a dialog and returns the one the user picks. The starting name comes from the
 * arguments and is copied into temporarySelectedState. Each row click replaces that name and
 * refills the adapter from the shared ShopperInformationViewModel. Save posts the held name as a
 * fragment result under the dialog's tag and dismisses, while close dismisses with no result. The
 * action bar is hidden in onResume and shown again in onDetach.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.unified.state.StatePickerAdapter
import com.dornerel.pharmacy.adapter.unified.state.StateSelectedListener
import com.dornerel.pharmacy.databinding.PickerFragmentBinding
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.model.State
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Dialog for picking a state. The state it starts from comes in the arguments, and on save the
 * chosen state goes back as a fragment result under the tag the picker was shown with, so a picker
 * the system recreates after a rotation or a process restore still starts from it and delivers.
 */
class StatePickerFragment :
    DialogFragment(),
    StateSelectedListener,PharmacyKoinComponent
{

    companion object {
        /** Key of the state in the arguments and in the result. */
        const val STATE = "state"

        @JvmStatic
        fun newInstance(state: String) = StatePickerFragment().apply { arguments = bundleOf(STATE to state) }
    }

    // Read from the arguments on every access rather than cached, so it matches what newInstance
    // stored even after the fragment is recreated.
    val state: String
        get() = requireArguments().getString(STATE, "")

    private lateinit var binding: PickerFragmentBinding
    private val shopperInfoViewModel: ShopperInformationViewModel by sharedViewModel()
    // Name sent on Save; setRecycler sets it to the argument state, and each row click replaces
    // it.
    private var temporarySelectedState:String = ""


    override fun onStart() {
        super.onStart()
        // Dialog takes 90% of the screen width
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        // For example, a 1080-pixel-wide screen gives a 972-pixel-wide dialog whose height fits
        // its content.
        dialog?.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.picker_fragment, container, false)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.background_consent, null)
        )
        // The binding needs a lifecycle owner for any LiveData expressions in the layout to
        // update.
        binding.lifecycleOwner = this
        binding.viewModel = shopperInfoViewModel

        binding.btnSave.setOnClickListener {
            // requireNotNull throws if the dialog was shown without a tag; the caller must listen
            // for the result under that same tag and read the name from the STATE key.
            parentFragmentManager.setFragmentResult(requireNotNull(tag), bundleOf(STATE to temporarySelectedState))
            dismiss()
        }

        binding.close.setOnClickListener { dismiss() }


        this.setRecycler()


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }


    override fun onDetach() {
        super.onDetach()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }


    // Created on first use in setRecycler, with this fragment as the StateSelectedListener that
    // receives onItemClick.
    private val statePickerAdapter by lazy { StatePickerAdapter(this) }

    private fun setRecycler() {
        val stateList: RecyclerView = binding.rvStates
        temporarySelectedState = state
        statePickerAdapter.setData(shopperInfoViewModel.getUnifiedStatesForAdapter(temporarySelectedState))

        stateList.run {
            adapter = statePickerAdapter
            layoutManager = LinearLayoutManager(stateList.context)
        }
    }

    override fun onItemClick(state: State) {
        temporarySelectedState = state.name
        // Enables Save in the shared view model once the user has picked a row.
        shopperInfoViewModel.setStateSaveEnabled(true)
        // Passes the new name to getUnifiedStatesForAdapter and replaces the whole adapter list
        // with the result, as setRecycler does with the starting name.
        statePickerAdapter.setData(shopperInfoViewModel.getUnifiedStatesForAdapter(temporarySelectedState))

    }
}
