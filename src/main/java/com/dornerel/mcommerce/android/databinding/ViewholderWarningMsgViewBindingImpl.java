/*
 * Copies a WarningMsgViewUiModel's plain text and spannable text into a UMAWarningMsgView.
 * setModel sets bit 0x1 and requests a rebind, and invalidateAll replaces the flags with 0x4.
 * executeBindings takes and clears the flags under the object lock, then updates the view when
 * either bit is set. setVariable maps id 975 to setModel and id 1061 to setOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderWarningMsgViewBindingImpl extends ViewholderWarningMsgViewBinding {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no id-only
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderWarningMsgViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: slot 0 is the root layout and slot 1 is the warning
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderWarningMsgViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UMAWarningMsgView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags, and setRootTag links the root to this binding before invalidateAll
        // schedules the first full pass.
        this.mboundView0.setTag(null);
        this.warningView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. That bit falls inside the 0x5 mask, so the
                // next pass reads the model again.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves variableSet false, which tells the caller the variable belongs
        // elsewhere.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses, so a change during a
            // pass triggers one more pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        // Only stores the handler. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because no observable fields are registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        android.text.SpannableStringBuilder modelSpannableText = null;
        com.gg.uma.feature.fp.uimodel.WarningMsgViewUiModel model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves both texts null, and those nulls are then passed on to the
                // view.
                if (model != null) {
                    // read model.spannableText
                    modelSpannableText = model.getSpannableText();
                    // read model.text
                    modelText = model.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both setters receive values on every model pass, plain text first and spannable text
            // second.
            this.warningView.setLabelText(modelText);
            this.warningView.setSpannableLabelText(modelSpannableText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
