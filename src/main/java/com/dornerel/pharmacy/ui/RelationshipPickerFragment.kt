/*
 * Shows a bottom sheet listing relationships and holds the user's pick until they save it. The
 * view model is shared with the host, so a saved value is visible outside this sheet. A click only
 * changes temporarySelectedRelationship and rebuilds the list around it. The Save button then
 * copies that value into the view model, while the close button dismisses without copying.
 */
package com.dornerel.pharmacy.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.unified.relationship.RelationshipPickerAdapter
import com.dornerel.pharmacy.adapter.unified.relationship.RelationshipSelectedListener
import com.dornerel.pharmacy.databinding.RelationshipPickerFragmentBinding
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.model.Relationship
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class RelationshipPickerFragment : BottomSheetDialogFragment(),
    RelationshipSelectedListener,
    PharmacyKoinComponent {

    companion object {
        @JvmStatic
        fun newInstance() =
            RelationshipPickerFragment()
    }

    //Data Binding
    private lateinit var binding: RelationshipPickerFragmentBinding

    //View Model
    private val confirmationViewModel: UnifiedConfirmationViewModel by sharedViewModel()

    /**
     * Lazy, so the adapter is built on first use in setRecycler, after the fragment exists;
     * passing this routes item clicks to onItemClick.
     */
    private val relationshipPickerAdapter by lazy {
        RelationshipPickerAdapter(this)
    }

    //Saved for temporary data storing and reinitializing adapters
    private var temporarySelectedRelationship = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.relationship_picker_fragment,
            container, false)

        binding.lifecycleOwner = this
        binding.viewModel = confirmationViewModel

        // Save is the only path that writes the pending choice back. Close dismisses and drops it,
        // and the next opening starts again from the stored value.
        InstrumentationCallbacks
            .setOnClickListenerCalled(binding.btnSave) {
                confirmationViewModel.relationship = temporarySelectedRelationship
                dismiss()
            }
        InstrumentationCallbacks
            .setOnClickListenerCalled(binding.close) {
                dismiss()
            }

        setRecycler()
        confirmationViewModel.initSaveEnabled()

        return binding.root
    }

    private fun setRecycler(){
        val rvRelationship = binding.rvRelationship
        // Seeds the pending value from the view model, so a reopened sheet shows the earlier pick
        // and Save without a click writes the same value back.
        temporarySelectedRelationship = confirmationViewModel.relationship
        relationshipPickerAdapter.setData(confirmationViewModel
            .getUnifiedRelationshipsForAdapter(temporarySelectedRelationship))
        rvRelationship.adapter = relationshipPickerAdapter
        rvRelationship.layoutManager = LinearLayoutManager(rvRelationship.context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        //Expands the sheet fully and keeps it from being dragged
        bottomSheetDialog.setOnShowListener { di ->
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.designBottomSheet)
            // Setting the peek height to the sheet's full height, with the state expanded and
            // dragging off, keeps the sheet fully open so it cannot be swiped down. This runs on
            // show, after onCreateView has set binding.
            behavior.peekHeight = binding.designBottomSheet.height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }

        return bottomSheetDialog
    }

    override fun onItemClick(relationship: Relationship) {
        // Only the name is kept; rebuilding the adapter data with it lets the list reflect the new
        // selection.
        temporarySelectedRelationship = relationship.name
        relationshipPickerAdapter
            .setData(confirmationViewModel.getUnifiedRelationshipsForAdapter(temporarySelectedRelationship))
        // Any item click enables Save, whether or not the pick differs from the stored value.
        confirmationViewModel.setRelationshipSaveEnabled(true)
        //validating the relationship
        confirmationViewModel.validateRelationship(relationship)
    }

}
