/*
 * Concrete binding for the in-store mode sheet that keeps the header text and primary-button text
 * in two-way sync with MutableLiveData on the view model. Three observed slots feed onFieldChange:
 * 0 is the button-text LiveData, 1 the header LiveData and 2 the view model, and each sets its own
 * dirty bit. executeBindings uses the masks 0xd and 0xe to reread only the texts whose inputs
 * changed. On a full refresh it also attaches text watchers whose inverse listeners write text
 * changes back into the LiveData, and applies the button announcement to the close button.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetIsmBindingImpl extends BottomSheetIsmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go to slots 4, 5 and 6: the top line, the logo and the support list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_line_bottom_sheet, 4);
        sViewsWithIds.put(R.id.iv_ism_logo, 5);
        sViewsWithIds.put(R.id.rv_supportItems, 6);
    }
    /**
     * Root ConstraintLayout, held so its tag can be cleared in the constructor; the base class has
     * no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called by the text watcher attached in executeBindings whenever primaryButton's text
     * changes, and pushes the new text into viewModel.getButtonText(). If the view model or its
     * LiveData is null, the change is dropped.
     */
    private androidx.databinding.InverseBindingListener primaryButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(primaryButton);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.getButtonText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
            // viewModel
            com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelButtonText = viewModel.getButtonText();

                viewModelJavaLangObjectNull1 = (viewModelButtonText) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // LiveData.setValue must run on the main thread; the text watcher that drives
                    // this listener runs there with the view.
                    viewModelButtonText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the button listener for tvIsmHeader, writing into viewModel.getIsmHeader() and
     * dropping the change when either is null.
     */
    private androidx.databinding.InverseBindingListener tvIsmHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIsmHeader);
            // viewModel.getIsmHeader()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIsmHeader = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsmHeader = viewModel.getIsmHeader();

                viewModelJavaLangObjectNull1 = (viewModelIsmHeader) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModelIsmHeader.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public BottomSheetIsmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 hold ivClose, tvIsmHeader and primaryButton, and 4 to
        // 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetIsmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.tvIsmHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set. Both masks 0xd and 0xe include it, so both
                // texts are still reread and the watchers are attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel ViewModel) {
        // Slot 2 follows the new view model. Slots 0 and 1 move to its LiveData objects on the
        // next executeBindings, since 0x4 is in both masks.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsmHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only field id 0 counts. Bit 0x1 is in mask 0xd but not 0xe, so a button-text change
        // leaves the header alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsmHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIsmHeader, int fieldId) {
        // Bit 0x2 is in 0xe but not 0xd, so only the header branch reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so changes that arrive during the bind set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelIsmHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        com.gg.uma.feature.ism.viewmodel.InStoreModeBottomSheetViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIsmHeader = null;

        // Example: the header LiveData emits, so the flags are 0x2. 0x2 & 0xd is 0, so the button
        // branch is skipped. 0x2 & 0xe is 0x2, so the header is reread and set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Runs even when viewModelButtonText is null, which drops observation of the
                    // previous LiveData. LiveData updates arrive only while a lifecycle owner is
                    // set on the binding.
                    updateLiveDataRegistration(0, viewModelButtonText);


                    // With a null LiveData or a null value, the text stays null and setText below
                    // receives null.
                    if (viewModelButtonText != null) {
                        // read viewModel.getButtonText().getValue()
                        viewModelButtonTextGetValue = ((java.lang.String) viewModelButtonText.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsmHeader()
                        viewModelIsmHeader = viewModel.getIsmHeader();
                    }
                    // Same re-registration for slot 1: a null view model or LiveData leaves the
                    // header unobserved.
                    updateLiveDataRegistration(1, viewModelIsmHeader);


                    if (viewModelIsmHeader != null) {
                        // read viewModel.getIsmHeader().getValue()
                        viewModelIsmHeaderGetValue = ((java.lang.String) viewModelIsmHeader.getValue());
                    }
            }
        }
        // Watchers and the announcement are applied once per full refresh. The listener fields
        // never change, so a text-only rebind does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryButton, null, null, null, primaryButtonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIsmHeader, null, null, null, tvIsmHeaderandroidTextAttrChanged);
        }
        // Runs for full refresh, a new view model or a new button text; a null value is passed on
        // as null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsmHeader, viewModelIsmHeaderGetValue);
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.ismHeader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
