/*
 * Binds one bogo-deals category row. From the ui model it sets the name, count and image, a
 * progress indicator, an expandable product carousel and a rotating arrow, and it puts one click
 * handler on the container. Setters set dirty bits: 0x1 for a view-model field change, 0x2 for the
 * ui model, 0x4 for the position, 0x8 for the click listener and 0x10 for a full refresh.
 * executeBindings clears them, but only 0x2 and 0x10 lead to view writes. The click callback reads
 * the position and listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderBogoCategoriesBindingImpl extends ViewholderBogoCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the carousel is found by id alone, in slot 7 of the eight slots. Slots 0 to 6 are
        // the bound views that the private constructor casts by index.
        sViewsWithIds.put(R.id.cv_bogo_deals, 7);
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public ViewholderBogoCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderBogoCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0, which onFieldChange routes to the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.bogoDealsListContainer.setTag(null);
        this.carousalProductCardComposeView.setTag(null);
        this.imgBogoCategoryArrow.setTag(null);
        this.imgBogoCategoryImage.setTag(null);
        this.progressBar.setTag(null);
        this.tvBogoCategoryCount.setTag(null);
        this.tvBogoCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. executeBindings checks it alone for the click
                // handler and, together with 0x2, through the 0x12 mask.
                mDirtyFlags = 0x10L;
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
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel) {
        // The view model is only stored. It sets no dirty bit, requests no rebind, and
        // executeBindings never reads it.
        this.mViewmodel = Viewmodel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 sets bit 0x1 and returns true to ask for a rebind. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelImageId = null;
        java.lang.String uiModelCategoryName = null;
        boolean uiModelIsBogoCarouselVisible = false;
        java.lang.String uiModelCount = null;
        java.lang.String arrowContentDescription = null;
        com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel uiModel = mUiModel;
        float arrowRotation = 0;
        boolean uiModelIsUmaProgressVisible = false;

        // Mask 0x12 is the ui-model bit 0x2 or the full-refresh bit 0x10. A setPos or
        // setItemClickListener call on its own therefore skips every view update.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null ui model every value keeps its default: texts null, carousel and
                // progress hidden, the collapsed arrow description and rotation 0.
                if (uiModel != null) {
                    // read uiModel.imageId
                    uiModelImageId = uiModel.getImageId();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                    // read uiModel.isBogoCarouselVisible
                    uiModelIsBogoCarouselVisible = uiModel.isBogoCarouselVisible();
                    // read uiModel.count
                    uiModelCount = uiModel.getCount();
                    // read uiModel.isUmaProgressVisible
                    uiModelIsUmaProgressVisible = uiModel.isUmaProgressVisible();
                }
            if ((dirtyFlags & 0x12L) != 0) {
                if(uiModelIsBogoCarouselVisible) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // expanded carousel shows the "expanded" description and flips the arrow
                arrowContentDescription = this.imgBogoCategoryArrow.getResources().getString(uiModelIsBogoCarouselVisible ? R.string.bogo_deals_expanded_arrow_description : R.string.bogo_deals_collapsed_arrow_description);
                // Example: isBogoCarouselVisible true gives rotation 180 and the expanded
                // description. False keeps the 0 set above, so the arrow turns back when a row
                // collapses.
                if (uiModelIsBogoCarouselVisible) {
                    arrowRotation = 180.0F;
                }
        }
        // The container's handler is installed only on a full refresh, because mCallback1 never
        // changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.bogoDealsListContainer, mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.carousalProductCardComposeView, uiModelIsBogoCarouselVisible);
            DataBindingAdapter.bindAisleImage(this.imgBogoCategoryImage, uiModelImageId);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelIsUmaProgressVisible);
            TextViewBindingAdapter.setText(this.tvBogoCategoryCount, uiModelCount);
            TextViewBindingAdapter.setText(this.tvBogoCategoryName, uiModelCategoryName);
                // The SDK checks guard the arrow calls by the API levels where
                // setContentDescription (4) and setRotation (11) are available.
                if (getBuildSdkInt() >= 4) {
                    this.imgBogoCategoryArrow.setContentDescription(arrowContentDescription);
                }
                if (getBuildSdkInt() >= 11) {
                    this.imgBogoCategoryArrow.setRotation(arrowRotation);
                }
        }
    }
    /**
     * Runs when the container is clicked. With no listener the click is ignored. Otherwise pos
     * must not be null, since it is unboxed with intValue(). The listener receives the ui model,
     * the position, a fixed event label and the container view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pos
        java.lang.Integer pos = mPos;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // uiModel
        com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel uiModel = mUiModel;



        if(itemClickListener!= null) {
            itemClickListener.onClick(uiModel, pos.intValue(), "See_All_BOGO_Deals_Button_Clicked", bogoDealsListContainer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
