/*
 * Drives the browse-by-recipe item. Each setter stores its value, sets its own bit in mDirtyFlags,
 * announces the change and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose inputs changed. One pass computes the tile name,
 * image path and two content descriptions from the AEM tile model, the count and the position,
 * then pushes them through binding adapters. Two click callbacks, built once in the constructor,
 * read the current model and item listener at click time, so both containers report clicks to the
 * same listener with the same model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ViewholderBrowseByRecipeItemBindingImpl extends ViewholderBrowseByRecipeItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the seven views by the tags the layout marks them
        // with. The setTag(null) calls below then remove those tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewholderBrowseByRecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root LinearLayout at 0 and the six public views at 1 to 6. Their order
        // in the super call follows their slot numbers, not the field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderBrowseByRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.aemCategoryContainer.setTag(null);
        this.aemCategoryName.setTag(null);
        this.aisleCarouselContainer.setTag(null);
        this.ivAemCategory.setTag(null);
        this.ivBrowseAisle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // Source id 1 is set on the carousel container and id 2 on the AEM category container.
        // _internalCallbackOnClick dispatches on these ids.
        mCallback39 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit with no variable behind it, and only a full invalidation sets
                // it. The click listeners and the container width depend on this bit alone.
                mDirtyFlags = 0x40L;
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
        // Each id routes to one setter. The casts here fail with ClassCastException if a value of
        // the wrong type is passed.
        if (209 == variableId) {
            setCategoryEventListener((com.gg.uma.util.listeners.OnCategoryEventListener) variable);
        }
        else if (327 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (785 == variableId) {
            setIsForBottomSheet((java.lang.Boolean) variable);
        }
        else if (59 == variableId) {
            setAemCategoryUiModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryEventListener(@Nullable com.gg.uma.util.listeners.OnCategoryEventListener CategoryEventListener) {
        this.mCategoryEventListener = CategoryEventListener;
        synchronized(this) {
            // Each setter ORs in only its own bit, so several changes made before the next pass
            // accumulate and are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }
    @Override
    public void setIsForBottomSheet(@Nullable java.lang.Boolean IsForBottomSheet) {
        this.mIsForBottomSheet = IsForBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(785);
        super.requestRebind();
    }
    @Override
    public void setAemCategoryUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel AemCategoryUiModel) {
        this.mAemCategoryUiModel = AemCategoryUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so this change updates no view. The click
            // handlers read the listener when a click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(851);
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
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a fresh bit and triggers a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.util.listeners.OnCategoryEventListener categoryEventListener = mCategoryEventListener;
        java.lang.Integer count = mCount;
        java.lang.Boolean isForBottomSheet = mIsForBottomSheet;
        int amt = 0;
        int uni = 0;
        int numm = 0;
        int num = 0;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel aemCategoryUiModel = mAemCategoryUiModel;
        java.lang.String textAisleNameAndroidContentDescription = null;
        java.lang.String aisleCarouselContainerAndroidContentDescription = null;
        java.lang.String aisleName = null;
        java.lang.String ivBrowseAisleViewImagePathUrlCompat = null;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheetBooleanFalseIsForBottomSheet = false;

        // 0x5a covers count, model, pos and full invalidation, the inputs of the positional
        // description. safeUnbox turns null into 0, so pos 2 and count 5 give amt 5 and uni 3. The
        // position is therefore one-based, and a null pos gives 1.
        if ((dirtyFlags & 0x5aL) != 0) {

                    // read ViewDataBinding.safeUnbox(count)
                    numm = androidx.databinding.ViewDataBinding.safeUnbox(count);
            amt = numm;

                    // read ViewDataBinding.safeUnbox(pos)
                    num = androidx.databinding.ViewDataBinding.safeUnbox(pos);
            uni = num + 1;
        }
        // 0x44 covers isForBottomSheet and full invalidation. A null or false flag passes false to
        // the AEM container and true to the carousel container. A true flag swaps them, so the two
        // containers always receive opposite values.
        if ((dirtyFlags & 0x44L) != 0) {

                    // read ViewDataBinding.safeUnbox(isForBottomSheet)
                    androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheet = androidx.databinding.ViewDataBinding.safeUnbox(isForBottomSheet);
                if(androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheet) {
                        androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheetBooleanFalseIsForBottomSheet = false;
                    }
                    else {
                        androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheetBooleanFalseIsForBottomSheet = true;
                    }
        }
        // 0x5b is the union of the three model-based masks below, so the model is consulted only
        // if at least one of them matched.
        if ((dirtyFlags & 0x5bL) != 0) {

            // With a null model these strings stay null and are still applied to the views below
            // as null.
            if ((dirtyFlags & 0x48L) != 0 && aemCategoryUiModel != null) {
                // read model.announceTileAsButton()
                textAisleNameAndroidContentDescription = aemCategoryUiModel.announceTileAsButton();
                // read model.getTileName()
                aisleName = aemCategoryUiModel.getTileName();
            }
            if ((dirtyFlags & 0x5aL) != 0 && aemCategoryUiModel != null) {
                // read model.announceTileAsButtonWithPosition(amt, uni)
                aisleCarouselContainerAndroidContentDescription = aemCategoryUiModel.announceTileAsButtonWithPosition(amt, uni);
            }
            // The mask includes the category event listener bit because the same path is passed,
            // together with that listener, to the category tile image adapter.
            if ((dirtyFlags & 0x49L) != 0 && aemCategoryUiModel != null) {
                // read model.getTileImage()
                ivBrowseAisleViewImagePathUrlCompat = aemCategoryUiModel.getTileImage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aemCategoryContainer, androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheet);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.aisleCarouselContainer, androidxDatabindingViewDataBindingSafeUnboxIsForBottomSheetBooleanFalseIsForBottomSheet);
        }
        // Runs only on full invalidation. The click listeners and the device-width layout width
        // are therefore set after construction or invalidateAll, not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.aemCategoryContainer, mCallback40);
            com.gg.uma.databinding.DataBindingAdapter.setLayoutWidth(this.aisleCarouselContainer, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth());
            InstrumentationCallbacks.setOnClickListenerCalled(this.aisleCarouselContainer, mCallback39);
        }
        // aisleName feeds both text views. The image path computed under 0x49 is ready here,
        // because any change matching 0x48 also matches 0x49.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                        // Applied only when the device API level is at least 4.
                        this.aemCategoryContainer.setContentDescription(textAisleNameAndroidContentDescription);
                    }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aemCategoryName, aisleName);
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivBrowseAisle, ivBrowseAisleViewImagePathUrlCompat, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleName);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                        // The carousel container gets the positional description, while the AEM
                        // container above gets the plain one.
                        this.aisleCarouselContainer.setContentDescription(aisleCarouselContainerAndroidContentDescription);
                    }
        }
        // The AEM category image is rebound whenever the model or the category event listener
        // changes, and receives both along with the path.
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.bindCategoryTileImage(this.ivAemCategory, ivBrowseAisleViewImagePathUrlCompat, categoryEventListener, aemCategoryUiModel);
        }
    }
    // Listener Stub Implementations
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so a listener or model set after the last pass is still
        // used. A null listener makes the click do nothing.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mAemCategoryUiModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onClick(callbackArg_0, model);
        }
        return;
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // Same effect as the id-2 handler: a click on either container reaches the same listener
        // with the same view and model.
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mAemCategoryUiModel;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onClick(callbackArg_0, model);
        }
        return;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 falls through and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Both callbacks live as long as the binding, so each full invalidation sets the same
     * instances again.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryEventListener
        flag 1 (0x2L): count
        flag 2 (0x4L): isForBottomSheet
        flag 3 (0x8L): aemCategoryUiModel
        flag 4 (0x10L): pos
        flag 5 (0x20L): itemClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
