/*
 * Concrete binding for the deals category row. Each setter stores its variable, sets its dirty
 * bit, notifies property observers and requests a rebind. executeBindings then takes a snapshot of
 * the mask and clears it; when the model bit or the initial-bind bit is set, it copies image,
 * name, count, divider visibility and arrow state from the model into the views. The initial pass
 * also attaches a click callback to the root layout, and each click reads the model, position and
 * listener current at that moment, so position and listener take effect when a click happens
 * rather than through a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderDealsCategoriesV2BindingImpl extends ViewholderDealsCategoriesV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, mapBindings locates all six views through the layout alone.
        sViewsWithIds = null;
    }
    /**
     * A single click callback with source id 1; clicks on it are routed back to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback471;

    public ViewholderDealsCategoriesV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then image, name, count, arrow and divider, matching the casts
        // in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderDealsCategoriesV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears each view's tag after mapping; setRootTag then stores this binding on the root.
        this.dividerCategories.setTag(null);
        this.imgCategoryArrow.setTag(null);
        this.imgMyCategoryImage.setTag(null);
        this.mainLayout.setTag(null);
        this.tvMyCategoryCount.setTag(null);
        this.tvMyCategoryName.setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, because the 0x8 pass attaches it to
        // mainLayout.
        mCallback471 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by the initial-bind bit
                // 0x8.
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
        if (975 == variableId) {
            setModel((CategoriesUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CategoriesUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit for a later pass, instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoriesUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;

        boolean dividerVisibility = false;
        boolean collapsed = false;
        String url = null;
        Integer resId = null;
        String categoryName = null;
        String count = null;
        String arrowDescription = null;

        // The mask 0x9 covers the model bit and the initial-bind bit. With a null model the
        // defaults stay: no divider, null url, image, name and count, and collapsed true.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean expanded = false;
                boolean expandedForArrow = false;

                if (model != null) {
                    url = model.getUrl();
                    expanded = model.isExpanded();
                    dividerVisibility = model.getDividerVisibility();
                    categoryName = model.getCategoryName();
                    count = model.getCount();
                    expandedForArrow = model.isExpanded();
                    resId = model.getResID();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // The string depends on expanded: with expanded true the expanded description is
                // chosen and collapsed becomes false; with a null model the collapsed description
                // is used.
                arrowDescription = this.imgCategoryArrow.getResources().getString(
                        expanded ? R.string.clipped_deals_arrow_expanded : R.string.clipped_deals_arrow_collapsed);
                collapsed = !expandedForArrow;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All five model-driven views are updated together whenever either bit in 0x9 is set.
            DataBindingAdapter.isVisible(this.dividerCategories, dividerVisibility);
            DataBindingAdapter.setOrderExpandedDrawable(this.imgCategoryArrow, collapsed);
            DataBindingAdapter.bindImage(this.imgMyCategoryImage, url, resId);
            TextViewBindingAdapter.setText(this.tvMyCategoryCount, count);
            TextViewBindingAdapter.setText(this.tvMyCategoryName, categoryName);
            // The content description is set only when the build SDK is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.imgCategoryArrow.setContentDescription(arrowDescription);
            }
        }
        // The listener is attached only on a pass that includes 0x8, meaning the first bind or one
        // after invalidateAll; setModel alone does not attach it again.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mainLayout, mCallback471);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CategoriesUiModel model = mModel;
        Integer position = mPosition;
        OnClick listener = mListener;
        if (listener != null) {
            listener.onClick(model, position.intValue(), "", callbackArg_0);
        }
    }
    // bits: 0x1 model, 0x2 position, 0x4 listener, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
