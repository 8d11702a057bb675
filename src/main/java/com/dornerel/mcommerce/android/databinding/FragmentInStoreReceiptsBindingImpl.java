/*
 * Implements the in-store receipts binding by keeping a five-bit dirty mask and rewriting only the
 * views whose inputs changed. setViewModel and property-change notifications from the observed
 * view model set bits and request a rebind. executeBindings later takes and clears the mask under
 * a lock, reads the needed view model getters and pushes the values into the switch and text
 * views. User toggles of the switch travel the other way, through mCallback1 into
 * _internalCallbackOnCheckedChanged and on to the view model. Bit 0x10 stands for a full rebind
 * and is part of every mask tested.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentInStoreReceiptsBindingImpl extends FragmentInStoreReceiptsBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * There are no included layouts, so null is handed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array, here
        // slots 5 to 19. Slots 0 to 4 hold the root and the four views with expressions, which the
        // constructor casts from bindings[0] to bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow_in_store_receipts, 5);
        sViewsWithIds.put(R.id.line_store_receipts, 6);
        sViewsWithIds.put(R.id.tv_go_paperless, 7);
        sViewsWithIds.put(R.id.tv_go_paperless_subtext, 8);
        sViewsWithIds.put(R.id.sep_line_1_line_store_receipts, 9);
        sViewsWithIds.put(R.id.tv_paperless_store_receipts, 10);
        sViewsWithIds.put(R.id.tv_paperless_in_store_subtext, 11);
        sViewsWithIds.put(R.id.sep_line_2_store_receipts, 12);
        sViewsWithIds.put(R.id.tv_receipt_notification, 13);
        sViewsWithIds.put(R.id.sep_line_3_store_receipts, 14);
        sViewsWithIds.put(R.id.rv_notification_store_receipts, 15);
        sViewsWithIds.put(R.id.sep_line_4_store_receipts, 16);
        sViewsWithIds.put(R.id.tv_sms_disc_title_store_receipts, 17);
        sViewsWithIds.put(R.id.tv_sms_disc_desc_store_receipts, 18);
        sViewsWithIds.put(R.id.space, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public FragmentInStoreReceiptsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 20 covers indices 0 through 19, and 19 is the highest slot assigned in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentInStoreReceiptsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setViewModel uses as slot
        // 0. Each cast must match the view's type in the layout; for example, bindings[2] is the
        // switch and bindings[1] is the title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.legacy.widget.Space) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and the four views with expressions, the same views whose
        // slots are not listed in sViewsWithIds.
        this.rootLayout.setTag(null);
        this.switchPaperlessStoreReceipts.setTag(null);
        this.titleStoreReceipts.setTag(null);
        this.tvLegalTextStoreReceipts.setTag(null);
        this.tvSmsDescStoreReceipts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Forces the first executeBindings to run every binding, including the listener and
        // content description setup, which run only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough for a full rebind because every mask tested in
                // executeBindings includes that bit. The plain assignment also replaces any bits
                // set earlier.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel ViewModel) {
        // Registers the new model as observable slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model itself as changed. Masks 0x13, 0x15 and 0x19 all include it,
            // so all three model-driven views refresh, but the setup guarded by 0x10 alone does
            // not run again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id into its dirty bit. Returning true tells the base class a rebind is
     * needed, and false means the property does not affect this layout. A fieldId of 0 means every
     * property changed, so it sets the same bit as a new model.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // paperLessSwitchState
        else if (fieldId == 1115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // smsText
        else if (fieldId == 1676) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // legalTextUpdated
        else if (fieldId == 893) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelGetSmsText = null;
        boolean viewModelGetPaperLessSwitchState = false;
        android.text.SpannableString viewModelGetLegalTextUpdated = null;
        // The model is read once into a local. When it is null, the getters are skipped and the
        // defaults above are applied: null text and an unchecked switch.
        com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel viewModel = mViewModel;

        // 0x1f covers all five bits. Each inner mask is 0x11 (model or full rebind) plus one
        // property bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, if only smsText fires, the mask is 0x4. 0x4 & 0x15 is nonzero, so
            // smsText is read, while 0x4 & 0x13 and 0x4 & 0x19 are both zero, so the switch and
            // the legal text are left alone.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smsText
                    viewModelGetSmsText = viewModel.getSmsText();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paperLessSwitchState
                    viewModelGetPaperLessSwitchState = viewModel.getPaperLessSwitchState();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalTextUpdated
                    viewModelGetLegalTextUpdated = viewModel.getLegalTextUpdated();
                }
            }
        }
        // The switch's checked state follows paperLessSwitchState whenever that property, the
        // model or a full rebind is flagged.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPaperlessStoreReceipts, viewModelGetPaperLessSwitchState);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full rebind, not on every model change. The null
            // InverseBindingListener means the switch's state is not written back to the model by
            // two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchPaperlessStoreReceipts, mCallback1, (androidx.databinding.InverseBindingListener)null);
            // The content description joins three string resources with no separator between them.
            // It is built only on full rebinds, so it does not follow model changes.
            if (getBuildSdkInt() >= 4) { 
                String titleText = titleStoreReceipts.getResources().getString(R.string.heading_in_store_receipts);
                StringBuilder contentTitleBuilder = new StringBuilder();
                contentTitleBuilder.append(titleText);
                contentTitleBuilder.append(titleStoreReceipts.getResources().getString(R.string.empty_string_ADA));
                contentTitleBuilder.append(titleStoreReceipts.getResources().getString(R.string.heading_text));
                titleStoreReceipts.setContentDescription(contentTitleBuilder.toString());
            }
        }
        // The legal text and the SMS description are each refreshed only under their own property
        // bit, the model bit or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvLegalTextStoreReceipts, viewModelGetLegalTextUpdated);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvSmsDescStoreReceipts, viewModelGetSmsText);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.instorereceipts.viewmodel.InStoreReceiptsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only listener routed here. The model
        // is read at call time, so toggles made while no model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the CompoundButton and its new checked state. Nothing here changes the
            // switch, so it shows the user's choice until paperLessSwitchState next rebinds it.
            viewModel.onPaperlessSwitchChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.paperLessSwitchState
        flag 2 (0x4L): viewModel.smsText
        flag 3 (0x8L): viewModel.legalTextUpdated
        flag 4 (0x10L): null
    flag mapping end*/
}
