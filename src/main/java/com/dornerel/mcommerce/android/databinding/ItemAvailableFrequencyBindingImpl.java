/*
 * Keeps one radio button's text and content description in step with five bound variables. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and recomputes only the strings whose inputs
 * changed. Both strings come from the view model, so both are null until a view model is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * One delivery frequency of save-and-schedule: the radio button shows the frequency as the
 * MainActivityViewModel words it (model from the subscription, or frequency from the saved list)
 * and is read with its place in the list (position of totalSize).
 */
public class ItemAvailableFrequencyBindingImpl extends ItemAvailableFrequencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAvailableFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, and slot 1 is the radio button that the superclass
        // keeps as rbWeeklyCandence.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAvailableFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UMARadioButton) bindings[1]
            );
        // The button's tag is cleared once it has been mapped, as the root's is below.
        this.rbWeeklyCandence.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind flag and lies inside both masks 0x33 and 0x3f, so a full
                // invalidation recomputes both the text and the content description.
                mDirtyFlags = 0x20L;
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
        // Each branch casts to the setter's type, so a value of the wrong type throws
        // ClassCastException while null passes every cast. An id outside these five returns false.
        if (com.dornerel.mcommerce.android.BR.frequency == variableId) {
            setFrequency((com.gg.uma.feature.subscriptionsall.model.SnsFrequency) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.model == variableId) {
            setModel((com.gg.uma.feature.subscriptions.model.AvailableFrequency) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.totalSize == variableId) {
            setTotalSize((java.lang.Integer) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * Bit 0x1. The frequency only feeds the strings when model is null.
     */
    public void setFrequency(@Nullable com.gg.uma.feature.subscriptionsall.model.SnsFrequency Frequency) {
        this.mFrequency = Frequency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.frequency);
        super.requestRebind();
    }
    /**
     * Bit 0x2. A non-null model takes precedence over frequency in both strings.
     */
    public void setModel(@Nullable com.gg.uma.feature.subscriptions.model.AvailableFrequency Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
        super.requestRebind();
    }
    /**
     * Position and total size are boxed and may be null, and executeBindings passes them through
     * safeUnbox, which turns null into 0.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8. Like position, this affects only the content description, not the text.
     */
    public void setTotalSize(@Nullable java.lang.Integer TotalSize) {
        this.mTotalSize = TotalSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.totalSize);
        super.requestRebind();
    }
    /**
     * Bit 0x10. Without a view model neither string is computed, and both views receive null.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings stay null unless a view model is set and either model or frequency is
        // non-null.
        java.lang.String modelJavaLangObjectNullViewModelAvailableFrequencyLabelModelViewModelAvailableFrequencyTextFrequency = null;
        java.lang.String modelJavaLangObjectNullViewModelAvailableFrequencyContentDescLabelModelPositionTotalSize = null;
        com.gg.uma.feature.subscriptionsall.model.SnsFrequency frequency = mFrequency;
        com.gg.uma.feature.subscriptions.model.AvailableFrequency model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.Integer totalSize = mTotalSize;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 is frequency, model, view model and the full-rebind flag, leaving out position
            // and total size, which the label does not use. Example: after only setPosition,
            // dirtyFlags is 0x4, and 0x4 & 0x33 is 0, so the label is skipped. But 0x4 & 0x3f is
            // nonzero, so the description is rebuilt.
            if ((dirtyFlags & 0x33L) != 0) {

                    // read model != null ? viewModel.getAvailableFrequencyLabel(model) : viewModel.getAvailableFrequencyText(frequency)
                    if (viewModel != null) {
                        modelJavaLangObjectNullViewModelAvailableFrequencyLabelModelViewModelAvailableFrequencyTextFrequency = (model != null) ? viewModel.getAvailableFrequencyLabel(model) : ((frequency != null) ? viewModel.getAvailableFrequencyText(frequency) : null);
                    }
            }

            if ((dirtyFlags & 0x3fL) != 0) {

                    // read model != null ? viewModel.getAvailableFrequencyContentDescLabel(model, position, totalSize) : viewModel.getAvailableFrequencyContentDescText(frequency, position, totalSize)
                    if (viewModel != null) {
                        // With both model and frequency null the description is null. A null
                        // position or totalSize is passed as 0, so position 2 with a null total
                        // becomes the arguments (2, 0).
                        modelJavaLangObjectNullViewModelAvailableFrequencyContentDescLabelModelPositionTotalSize = (model != null) ? viewModel.getAvailableFrequencyContentDescLabel(model, androidx.databinding.ViewDataBinding.safeUnbox(position), androidx.databinding.ViewDataBinding.safeUnbox(totalSize)) : ((frequency != null) ? viewModel.getAvailableFrequencyContentDescText(frequency, androidx.databinding.ViewDataBinding.safeUnbox(position), androidx.databinding.ViewDataBinding.safeUnbox(totalSize)) : null);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {
            // The same 0x33 mask guards this write, because outside it the local is still null and
            // setting it would wipe the shown text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbWeeklyCandence, modelJavaLangObjectNullViewModelAvailableFrequencyLabelModelViewModelAvailableFrequencyTextFrequency);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            if(getBuildSdkInt() >= 4) {
                // This depends on all five variables, so it is written whenever any flag is set.
                this.rbWeeklyCandence.setContentDescription(modelJavaLangObjectNullViewModelAvailableFrequencyContentDescLabelModelPositionTotalSize);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frequency
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): totalSize
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
