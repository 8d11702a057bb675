/*
 * Binds a layout whose root ConstraintLayout includes the tool_bar layout as a nested
 * ToolBarBinding. On a full invalidate it sets that toolbar's back arrow, divider line, font
 * color, size and title from resources. The nested binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one. The position, listener and
 * view model setters only store their values, and executeBindings reads none of them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FpSnapBenefitsLandingFragmentBindingImpl extends FpSnapBenefitsLandingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots in all: the include tagged tool_bar inside the root in slot 0 becomes slot 1,
        // built from R.layout.tool_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = null;
    }

    public FpSnapBenefitsLandingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FpSnapBenefitsLandingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange maps id 0 to the toolbar and id 1 to the view model.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[1]
            );
        this.fpSnapHeaderLayout.setTag(null);
        // Registers the toolbar as contained in this binding, linking the nested binding to this
        // one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests; the toolbar is invalidated too, so
                // its own pass reruns as well.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1189 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; with no dirty bit or notifyPropertyChanged, setting it later updates
     * no view.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and are ignored. The bit is not
        // tested in executeBindings, but it keeps hasPendingBindings true until the next pass
        // clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Taken and cleared under one lock so a change during this pass is kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidate because the toolbar values are fixed resources; the font
        // size is text_size_16 in pixels from getDimension.
        if ((dirtyFlags & 0x10L) != 0) {

            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(true);
            this.toolbar.setFontColor(getColorFromResource(getRoot(), R.color.fp_plan_txt_color));
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.snap_benefits_title));
        }
        // Runs the toolbar's pending bindings on every pass, after the values above, so they take
        // effect in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
