/*
 * Fills a category row from a CategoriesUiModel: image, name, count, divider visibility and root
 * description, and reports root clicks to an OnClick listener. Setters set dirty bits and request
 * a rebind; executeBindings clears the bits, reads the model when bit 0x1 or 0x8 is set, and
 * attaches the click callback on the initial 0x8 pass. Position and listener affect no view and
 * are read at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderCategoriesBindingImpl extends ViewholderCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The right arrow is located by id into slot 5 and is never set by the bindings below.
        sViewsWithIds.put(R.id.img_my_category_right_arrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback98;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5; slot 0 is the root ConstraintLayout kept as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.dividerCategories.setTag(null);
        this.imgMyCategoryImage.setTag(null);
        // The root is not a field of the abstract binding, so it is held here for the description
        // and click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyCategoryCount.setTag(null);
        this.tvMyCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 1);
        // Runs after mCallback98 exists, because the initial pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x8, so the first pass applies model defaults and attaches the
                // click callback.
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
        // Ids 975, 1201 and 905 map to model, position and listener; anything else returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.CategoriesUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.CategoriesUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit alone refreshes the row contents without reattaching the click
            // callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter racing with this pass schedules a new
            // one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDividerVisibilityViewVISIBLEViewGONE = 0;
        boolean modelDividerVisibility = false;
        java.lang.String modelUrl = null;
        com.gg.uma.feature.deals.uimodel.CategoriesUiModel model = mModel;
        java.lang.String modelCount = null;
        java.lang.Integer modelResID = null;
        java.lang.String modelCategoryName = null;
        java.lang.Integer position = mPosition;
        java.lang.String modelContentDesc = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x9L) != 0) {



                // When the model is null every value keeps its default; for example the divider
                // flag stays false, so the divider becomes GONE.
                if (model != null) {
                    // read model.getUrl()
                    modelUrl = model.getUrl();
                    // read model.getDividerVisibility()
                    modelDividerVisibility = model.getDividerVisibility();
                    // read model.getCategoryName()
                    modelCategoryName = model.getCategoryName();
                    // read model.getCount()
                    modelCount = model.getCount();
                    // read model.getResID()
                    modelResID = model.getResID();
                    // read model.getContentDesc()
                    modelContentDesc = model.getContentDesc();
                }
                    // Bits 0x20 and 0x10 record which visibility branch was taken in the local
                    // copy only; the value itself comes from the ternary below.
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (modelDividerVisibility) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                // read model.getDividerVisibility() ? View.VISIBLE : View.GONE
                modelDividerVisibilityViewVISIBLEViewGONE = ((modelDividerVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                this.dividerCategories.setVisibility(modelDividerVisibilityViewVISIBLEViewGONE);
                // Passes both a URL and a resource id; which one is shown is decided by
                // DataBindingAdapter.bindImage.
                com.gg.uma.databinding.DataBindingAdapter.bindImage(this.imgMyCategoryImage, modelUrl, modelResID);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryCount, modelCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryName, modelCategoryName);
            if (getBuildSdkInt() >= 4) {
                    this.mboundView0.setContentDescription(modelContentDesc);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial pass, so later model changes leave the click handling in
            // place.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback98);
        }
    }
    /**
     * The click hands the listener the current model and position, an empty tag string and the
     * clicked root view; nothing happens when no listener is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.deals.uimodel.CategoriesUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener.onClick(model, position, "", callbackArg_0)
        boolean listenerHasNonNull = (listener) != (null);
        if (listenerHasNonNull) {

            listener.onClick(model, position, "", callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.getDividerVisibility() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.getDividerVisibility() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
