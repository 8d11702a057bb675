/*
 * Binds one wine search suggestion row: the search term in tvItem, a close icon tied to the recent
 * flag, a divider tied to the last-item flag, and two click actions routed to the view model. Each
 * setter stores its value, sets a dirty bit under the instance lock and requests a rebind: 0x2 for
 * data and 0x1 for the view model, while 0x4 marks a full invalidate. executeBindings then applies
 * only the parts whose bits are set. Both click listeners are created once in the constructor,
 * attached only on a full invalidate, and dispatched through _internalCallbackOnClick by source
 * id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineSearchSuggestionItemBindingImpl extends ViewholderWineSearchSuggestionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback698;
    private final android.view.View.OnClickListener mCallback699;

    public ViewholderWineSearchSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: 0 is the root layout, 1 is tvItem, 2 is ivClose
        // and 3 is searchItemDivider, matching the casts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderWineSearchSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchItemDivider.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback698 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the keys _internalCallbackOnClick switches on: 1 for the row
        // click and 2 for the close icon.
        mCallback699 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first executeBindings sees bit 0x4 and can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, the only bit that makes executeBindings set the
                // click listeners.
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
        // 362: data, 1892: viewmodel
        if (362 == variableId) {
            setData((com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) variable);
        }
        else {
            // An unknown variable id leaves all state untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel Viewmodel) {
        // Registers the new view model in local slot 0, so its property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setter that runs during the
        // bind leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetSearchTerm2FormatIvCloseResourcesGetStringIvCloseResourcesGetStringRidR_strin = null;
        com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel data = mData;
        boolean dataIsLastItem = false;
        com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewmodel = mViewmodel;
        boolean dataIsRecent = false;
        java.lang.CharSequence dataSearchTerm = null;

        // Mask 0x6 means new data or a full invalidate. With null data, the term stays null and
        // both flags stay false. The close icon's content description is still formatted from
        // remove_from_recent_cd with that term on every such pass.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.searchTerm
                    dataSearchTerm = data.getSearchTerm();
                    // read data.isRecent
                    dataIsRecent = data.isRecent();
                    // read data.isLastItem
                    dataIsLastItem = data.isLastItem();
                }

                // read ivClose.resources.getString(R.string.remove_from_recent_cd).format(data.searchTerm)
                dataGetSearchTerm2FormatIvCloseResourcesGetStringIvCloseResourcesGetStringRidR_strin = java.lang.String.format(ivClose.getResources().getString(R.string.remove_from_recent_cd), dataSearchTerm);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivClose, dataIsRecent);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.searchItemDivider, dataIsLastItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, dataSearchTerm);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(dataGetSearchTerm2FormatIvCloseResourcesGetStringIvCloseResourcesGetStringRidR_strin);
            }
        }
        // The listeners depend on no variable, so they are set only on bit 0x4. For example, after
        // setData the flags are 0x2, and 0x2 & 0x4 = 0, so the listeners are not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback699);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback698);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewmodel and mData into locals first, so a setter running at the same
        // time cannot swap them partway through the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewmodel = mViewmodel;
                // data
                com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel data = mData;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no view model the click is ignored; data is passed on even when it is null.
                if (viewmodelJavaLangObjectNull) {
                    // The row click forwards the suggestion with the arguments false and true.
                    viewmodel.wineSearchPathWayAndGRSApiCall(data, false, true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewmodel = mViewmodel;
                // data
                com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel data = mData;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // The close-icon click passes this row's suggestion to deleteSearchItem.
                    viewmodel.deleteSearchItem(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
