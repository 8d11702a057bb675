/*
 * Binds a V2 clipped-deals category row: the header shows the category name and its deal count,
 * the arrow reflects the expanded state, and a progress view follows the model's flag. The setters
 * for uiModel, pos and itemClickListener record a dirty bit and request a rebind. executeBindings
 * snapshots those bits, derives the header text and arrow state from uiModel, and writes them to
 * the views. A tap on the container goes through mCallback29 to _internalCallbackOnClick, which
 * passes the current model and position to the listener. categoryUtils and viewmodel are stored
 * without triggering any refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderClippedDealsCategoriesV2BindingImpl extends ViewholderClippedDealsCategoriesV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by id, in slot 4; slots 0 to 3 hold the bound views.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback29;

    public ViewholderClippedDealsCategoriesV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderClippedDealsCategoriesV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, index 0, used for the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clippedDealsListContainer.setTag(null);
        this.imgClippedDealsCategoryArrow.setTag(null);
        this.progressBar.setTag(null);
        this.tvClippedDealsCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Bit 0x20 matches both refresh checks in executeBindings, so the first pass binds the
        // views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, because 0x20 alone already covers every refresh.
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
        // Unknown ids fall through to false, so the caller can tell the variable does not belong
        // to this layout.
        if (213 == variableId) {
            setCategoryUtils((com.gg.uma.util.ClippedDealsUtils) variable);
        }
        else if (1826 == variableId) {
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

    public void setCategoryUtils(@Nullable com.gg.uma.util.ClippedDealsUtils CategoryUtils) {
        // Only stored: no dirty bit, notification or rebind follows.
        this.mCategoryUtils = CategoryUtils;
    }
    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0x24 mask, so the next pass recomputes the header text, the
            // arrow and the progress visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x8 matches neither 0x24 nor 0x20, because pos is read only when the row is
            // tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x10 likewise changes no view, because the listener is read only at tap time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 for field id 0 only; any other id returns false and
                        // requests nothing.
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
        // Reads and clears under the setters' lock, so a bit set during this pass survives for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;
        boolean isExpanded = false;
        java.util.List<com.gg.uma.base.BaseUiModel> uiModelDealsList = null;
        java.lang.String imgClippedDealsCategoryArrowContentDescription = null;
        int uiModelDealsListSize = 0;
        boolean uiModelIsUmaProgressVisible = false;
        java.lang.String uiModelCategoryName = null;
        java.lang.String tvClippedDealsCategoryNameText = null;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



        // Runs when uiModel changed or on an all-views pass. A null model leaves the name null,
        // the count 0, the row not expanded and the progress flag false.
        if ((dirtyFlags & 0x24L) != 0) {


                if (uiModel != null) {
                    // read uiModel.dealsList
                    uiModelDealsList = uiModel.getDealsList();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                    // read uiModel.isUmaProgressVisible
                    uiModelIsUmaProgressVisible = uiModel.isUmaProgressVisible();
                    // read uiModel.isExpanded
                    isExpanded = uiModel.isExpanded();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(isExpanded) {
                            // These bits are set only on the local copy and record which branch of
                            // isExpanded was taken.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null deals list counts as zero deals.
                if (uiModelDealsList != null) {
                    // read uiModel.dealsList.size()
                    uiModelDealsListSize = uiModelDealsList.size();
                }
                // read isExpanded ? @string/clipped_deals_arrow_expanded : @string/clipped_deals_arrow_collapsed
                imgClippedDealsCategoryArrowContentDescription = ((isExpanded) ? (imgClippedDealsCategoryArrow.getResources().getString(R.string.clipped_deals_arrow_expanded)) : (imgClippedDealsCategoryArrow.getResources().getString(R.string.clipped_deals_arrow_collapsed)));
                // read String.format(@string/mylist_item_section_header, uiModel.categoryName, uiModel.dealsList.size())
                tvClippedDealsCategoryNameText = java.lang.String.format(tvClippedDealsCategoryName.getResources().getString(R.string.mylist_item_section_header), uiModelCategoryName, uiModelDealsListSize);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on an all-views pass, because the callback object is fixed at construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clippedDealsListContainer, mCallback29);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imgClippedDealsCategoryArrow.setContentDescription(imgClippedDealsCategoryArrowContentDescription);
            }
            // Receives the inverse of isExpanded: an expanded row passes false and a collapsed row
            // passes true.
            com.gg.uma.databinding.DataBindingAdapter.setOrderExpandedDrawable(this.imgClippedDealsCategoryArrow, !isExpanded);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelIsUmaProgressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryName, tvClippedDealsCategoryNameText);
        }
    }
    /**
     * Invoked by mCallback29; sourceId is not checked because 1 is the only source created.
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



        // Copying the fields to locals above makes the null check and the call use the same
        // listener, even if a setter runs in between.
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
        flag 1 (0x2L): categoryUtils
        flag 2 (0x4L): uiModel
        flag 3 (0x8L): pos
        flag 4 (0x10L): itemClickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): !uiModel.isExpanded
        flag 7 (0x80L): uiModel.isExpanded
    flag mapping end*/
}
