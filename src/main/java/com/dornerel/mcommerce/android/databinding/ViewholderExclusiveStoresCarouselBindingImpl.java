/*
 * Completes the exclusive stores carousel binding. It locates six views, five by id and the card
 * root through its tag, and keeps the model and listener values. The setters only store their
 * argument and executeBindings only clears the dirty flags, so neither variable drives any view
 * content here. Callers read the values back through the getters. There are no observed fields and
 * no included layouts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderExclusiveStoresCarouselBindingImpl extends ViewholderExclusiveStoresCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views are located by id; each value is the view's slot in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exclusive_stores, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guidelineDealCard, 3);
        sViewsWithIds.put(R.id.cv_exclusive_store_deals, 4);
        sViewsWithIds.put(R.id.section_header_compose_view, 5);
    }

    public ViewholderExclusiveStoresCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card root, 1 image, 2 and 3 guidelines, 4 carousel, 5 Compose view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderExclusiveStoresCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        // Only the root's tag is cleared; the root then holds this binding as its tag.
        this.cvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit 0x4 keeps hasPendingBindings true until the first pass
                // clears it.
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
        // Id 975 selects the model and 905 the listener; any other id returns false.
        boolean variableSet = true;
        // 975: model, 905: listener
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HomeExclusiveDealsUiModel Model) {
        // The model is only stored. No flag, notification or rebind follows, and no view reads it.
        this.mModel = Model;
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; it ends the true result of hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
