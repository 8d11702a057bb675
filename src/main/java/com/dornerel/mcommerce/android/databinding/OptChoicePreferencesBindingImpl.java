/*
 * Concrete binding for opt_choice_preferences that pushes the selected preference of a
 * CommunicationPrefViewModel into the views. Setting the model, or a change notification from it,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and applies only the updates they select. The selected preference supplies the
 * name for boundView1, the opt choices for the RecyclerView and the description for subText, and a
 * null model or preference binds nulls. The header announce setting is applied only on a full
 * invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.communicationpref.response.OptChoices;
import com.dornerel.mcommerce.android.R;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class OptChoicePreferencesBindingImpl extends OptChoicePreferencesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions go to fixed slots in the bindings array: the
        // toolbar to 4 and the header to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_toolbar, 4);
        sViewsWithIds.put(R.id.notifications_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView boundView1;

    public OptChoicePreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3
        // are the bound views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptChoicePreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, which updateRegistration(0, ...)
        // uses for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the views that carry bindings are cleared once the views have been mapped.
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.boundView1.setTag(null);
        this.rvPreferences.setTag(null);
        this.subText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // header announce.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag, and both masks checked in executeBindings
                // (0x7 and 0x4) contain it, so both branches run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied flag, whether from invalidation, a new model or a property change,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 1874: viewModel
        if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel) {
        // Registers the new model in observable slot 0 so its property changes reach onFieldChange
        // with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 lies inside the 0x7 mask but not the 0x4 one, so the next pass rebinds the
            // texts and list but not the header announce.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, the view model; any other id
                // causes no rebind.
                return onChangeViewModel((com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object notification and id 1421 is the one named property listened
        // to, marked with 0x2. Returning true asks the base class to schedule a rebind, while any
        // other property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1421) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<OptChoices> optChoicePrefsViewModelOptChoices = null;
        com.gg.uma.feature.communicationpref.viewmodel.CommunicationPrefViewModel viewModel = mViewModel;
        java.lang.String optChoicePrefsViewModelName = null;
        java.lang.String optChoicePrefsViewModelDescription = null;
        com.gg.uma.feature.communicationpref.response.Preferences optChoicePrefsViewModel = null;

        // 0x7 covers the model, property 1421 and full invalidation, so any of them re-reads the
        // selected preference. A null model or preference leaves name, choices and description
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSelectedPreference()
                    optChoicePrefsViewModel = viewModel.getSelectedPreference();
                }


                if (optChoicePrefsViewModel != null) {
                    // read viewModel.getSelectedPreference().getName()
                    optChoicePrefsViewModelName = optChoicePrefsViewModel.getName();
                    // read viewModel.getSelectedPreference().getOptChoices()
                    optChoicePrefsViewModelOptChoices = optChoicePrefsViewModel.getOptChoices();
                    // read viewModel.getSelectedPreference().getDescription()
                    optChoicePrefsViewModelDescription = optChoicePrefsViewModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is set only when getBuildSdkInt() returns at least 4, while
            // the text below is always set from the same name.
            if (getBuildSdkInt() >= 4) {
                this.boundView1.setContentDescription(optChoicePrefsViewModelName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, optChoicePrefsViewModelName);
            // The opt choices list, possibly null, is handed to the shared RecyclerView binding
            // helper on BaseObservableViewModel.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvPreferences, optChoicePrefsViewModelOptChoices);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, optChoicePrefsViewModelDescription);
        }
        // Header announce does not depend on the model and runs only on full invalidation. For
        // example, setViewModel alone yields flags 0x1, and 0x1 & 0x4 is 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.boundView1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 1421
        flag 2 (0x4L): null
    flag mapping end*/
}
