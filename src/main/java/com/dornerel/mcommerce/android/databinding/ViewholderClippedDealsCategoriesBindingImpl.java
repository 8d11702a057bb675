/*
 * Keeps the views of a clipped-deals category row in step with its bound variables and forwards
 * row taps to a listener. Each of the three rebinding setters stores its value, sets that
 * variable's bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears
 * the bits, then refreshes only the views whose bits are set. Construction maps the inflated views
 * into slots, hands them to the superclass fields and calls invalidateAll, so the first pass binds
 * everything. A tap on the container reaches _internalCallbackOnClick through mCallback494, which
 * passes the current model, position and container to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderClippedDealsCategoriesBindingImpl extends ViewholderClippedDealsCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id, and the value is their
        // slot in the bindings array, so the separator lands in slot 5 and the arrow image in slot
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.img_clipped_deals_category_arrow, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback494;

    public ViewholderClippedDealsCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6: slots 0 to 4 hold the bound views and slots 5 and 6
        // hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderClippedDealsCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which onFieldChange routes to the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags after mapping leaves the views tag-free, and setRootTag then ties the
        // root back to this binding.
        this.clippedDealsListContainer.setTag(null);
        this.imgClippedDealsCategoryImage.setTag(null);
        this.progressBar.setTag(null);
        this.tvClippedDealsCategoryCount.setTag(null);
        this.tvClippedDealsCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback494 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with the all-views bit, so the first executeBindings also attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone already matches both refresh
                // checks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no included layouts to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.wallet.model.ClippedDealUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every model field, but 0x10 stays clear, so the
            // click listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Position only feeds the click callback: 0x4 matches neither 0x12 nor 0x10, so the rebind
        // leaves every view as it is.
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 also matches neither refresh mask, because the listener is read only at tap
        // time.
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel) {
        // Only stores the reference: unlike the other setters it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count passed to the superclass
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other property id returns false
            // and schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the same lock the setters use, so a bit set while this pass
        // runs is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelCount = null;
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;
        boolean uiModelIsUmaProgressVisible = false;
        java.lang.Integer pos = mPos;
        java.lang.Integer uiModelImageRes = null;
        java.lang.String uiModelImageId = null;
        java.lang.String uiModelCategoryName = null;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // Example: after only setUiModel, dirtyFlags is 0x2. Since 0x2 & 0x12 is nonzero the model
        // is read, and since 0x2 & 0x10 is zero the listener block is skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null model leaves the defaults: null texts, a null image id and resource, and
                // false for the progress flag.
                if (uiModel != null) {
                    // read uiModel.count
                    uiModelCount = uiModel.getCount();
                    // read uiModel.isUmaProgressVisible
                    uiModelIsUmaProgressVisible = uiModel.isUmaProgressVisible();
                    // read uiModel.imageRes
                    uiModelImageRes = uiModel.getImageRes();
                    // read uiModel.imageId
                    uiModelImageId = uiModel.getImageId();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on an all-views pass, because the callback object is fixed at
            // construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clippedDealsListContainer, mCallback494);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The image adapter receives both the image id and the resource, and either may be
            // null.
            com.gg.uma.databinding.DataBindingAdapter.bindImage(this.imgClippedDealsCategoryImage, uiModelImageId, uiModelImageRes);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelIsUmaProgressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryCount, uiModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryName, uiModelCategoryName);
        }
    }
    /**
     * Called by mCallback494 when the container is tapped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // pos
        java.lang.Integer pos = mPos;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // uiModel
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;



        // The fields were copied to locals first, so the listener checked here is the same one
        // invoked, even if a setter runs in between.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // uiModel and pos may be null here; the fixed tag string and the container view are
            // passed along with them.
            itemClickListener.onClick(uiModel, pos, "CLIPPED_DEALS_DEPARTMENT_EXPANDED", clippedDealsListContainer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): pos
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
