/*
 * Binds an order-history carousel row in which one model decides which of three views are visible.
 * setModel stores the model, sets dirty bit 0x1 and requests a rebind. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, executeBindings asks the model for showComposeUI, showIndicator
 * and showCarouselUI and passes each result to DataBindingAdapter.isVisible. A null model makes
 * all three values false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel;

public class ViewholderOrderHistoryCarouselBindingImpl extends ViewholderOrderHistoryCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view here has an id without a binding expression, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderOrderHistoryCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root layout at 0, the pager at 1, the indicator at 2 and the
        // Compose view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderOrderHistoryCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root ConstraintLayout has no public field, so it is kept privately and only has its
        // tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCarousel.setTag(null);
        this.orderHistoryCarouselIndicator.setTag(null);
        this.orderHistoryCarouselViewPager.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply visibility even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which the 0x3 mask in executeBindings covers.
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
            setModel((com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderHistoryCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the monitor that executeBindings uses to read and clear the
            // flags, so a change during binding schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel model = mModel;
        boolean modelShowCarouselUI = false;
        boolean modelShowComposeUI = false;
        boolean modelShowIndicator = false;

        // The 0x3 mask covers both model changes and full invalidation; with no model each
        // visibility value stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showCarouselUI()
                    modelShowCarouselUI = model.showCarouselUI();
                    // read model.showComposeUI()
                    modelShowComposeUI = model.showComposeUI();
                    // read model.showIndicator()
                    modelShowIndicator = model.showIndicator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // What a false value does to each view is decided by DataBindingAdapter.isVisible.
            DataBindingAdapter.isVisible(this.orderCarousel, modelShowComposeUI);
            DataBindingAdapter.isVisible(this.orderHistoryCarouselIndicator, modelShowIndicator);
            DataBindingAdapter.isVisible(this.orderHistoryCarouselViewPager, modelShowCarouselUI);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable changes ever arrive here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
