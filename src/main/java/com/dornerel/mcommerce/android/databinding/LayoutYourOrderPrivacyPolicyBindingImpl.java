/*
 * Applies a privacy policy model to the layout. It sets the inner container's background from the
 * model and sets the visibility of a separator line from the negation of the model's dismissible
 * flag. The model is stored without observation, so edits inside a model that is already set show
 * only after setModel is called again. Each setModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings clears the bits under the lock and, if either bit was set,
 * re-reads both values and pushes them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutYourOrderPrivacyPolicyBindingImpl extends LayoutYourOrderPrivacyPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The line, the text and the icon have no binding expressions and are found by id at slots
        // 3, 4 and 5 of the 6 slots. Slots 0 to 2 hold the root, the new line view and the inner
        // container.
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.tv_privacy_policy, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public LayoutYourOrderPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutYourOrderPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order icon, line, new line, text, which is why the
        // slot indices are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner container at slot 2 has no public field, so it is kept here for the background
        // binding.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newLineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone is enough because the only mask tested in executeBindings is 0x3,
            // which includes it.
            mDirtyFlags = 0x2L;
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy Model) {
        // No listener is registered; the model reference is simply replaced.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy model = mModel;
        android.graphics.drawable.Drawable modelBackgroundDrawable = null;
        // Defaults to false, so a null model leaves the background null and, after the negation
        // below, passes true for the new line view.
        boolean modelDismissibleViewVISIBLEInvisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both values are read together, since a single bit covers the whole model.
                if (model != null) {
                    // read model.backgroundDrawable
                    modelBackgroundDrawable = model.getBackgroundDrawable();
                    // read model.dismissible
                    modelDismissibleViewVISIBLEInvisible = model.isDismissible();
                }


                // newLineView is visible only when the model is not dismissible
                modelDismissibleViewVISIBLEInvisible = modelDismissibleViewVISIBLEInvisible ? false : true;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, modelBackgroundDrawable);
            // Example: a dismissible model gives false here, while a non-dismissible or null model
            // gives true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.newLineView, modelDismissibleViewVISIBLEInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
