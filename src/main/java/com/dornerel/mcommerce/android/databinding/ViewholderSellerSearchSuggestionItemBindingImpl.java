/*
 * Binds one seller search suggestion row. It shows the search term and sets the close icon's
 * content description from a formatted string resource. The model's recent and last-item flags
 * drive the visibility of the icon and the divider, and two clicks are wired to the viewmodel.
 * Setting data sets bit 0x2, setting or observing the viewmodel sets 0x1, and invalidateAll sets
 * 0x4. executeBindings clears the flags, refreshes the row views when 0x2 or 0x4 is set, and
 * attaches the click listeners only when 0x4 is set. The click handlers read mData and mViewmodel
 * when clicked, so they see the latest values without being attached again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class ViewholderSellerSearchSuggestionItemBindingImpl extends ViewholderSellerSearchSuggestionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback182;
    /**
     * Callback id 1 goes on the root layout and callback id 2 on the close icon;
     * _internalCallbackOnClick switches on these ids.
     */
    private final View.OnClickListener mCallback181;

    private long mDirtyFlags = -1L;

    public ViewholderSellerSearchSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are mapped: the root at 0, the text at 1, the close icon at 2 and the divider at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderSellerSearchSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observable slot 0 for the viewmodel, which setViewmodel registers through
        // updateRegistration.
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
        mCallback182 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback181 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first executeBindings after construction sees 0x4, so it both fills the row
                // and attaches both click listeners.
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
            if (362 == variableId) {
                setData((com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel) variable);
        }
        else if (1892 == variableId) {
                setViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel Viewmodel) {
        // Registering the viewmodel in slot 0 routes its change notifications to onFieldChange and
        // onChangeViewmodel.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel ViewModel, int fieldId) {
        // Only field id 0 sets a dirty bit and returns true; any other field id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel data = mData;
        com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewmodel = mViewmodel;
        java.lang.CharSequence dataSearchTerm = null;
        boolean dataIsRecent = false;
        java.lang.String removeFromRecentContentDescription = null;
        boolean dataIsLastItem = false;

        // 0x6 is 0x2 | 0x4, so new data or a full refresh recomputes the row values, while a
        // change to the viewmodel alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data the term stays null and both flags stay false, and the content
                // description is still formatted, with a null term.
                if (data != null) {
                    // read data.searchTerm
                    dataSearchTerm = data.getSearchTerm();
                    // read data.isRecent
                    dataIsRecent = data.isRecent();
                    // read data.isLastItem
                    dataIsLastItem = data.isLastItem();
                }


                // content description of the remove icon, built from the search term
                removeFromRecentContentDescription = java.lang.String.format(ivClose.getResources().getString(R.string.remove_from_recent_cd), dataSearchTerm);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the content-description call is guarded by getBuildSdkInt(); the visibility and
            // text calls below always run inside this block.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(removeFromRecentContentDescription);
            }
            // The close icon's visibility follows isRecent and the divider's follows isLastItem,
            // each passed as a boolean to the shared setVisibility adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivClose, dataIsRecent);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.searchItemDivider, dataIsLastItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, dataSearchTerm);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the 0x4 pass because the callbacks are fixed objects that read the
            // current data and viewmodel when clicked.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback182);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback181);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the fields at click time and does nothing when the viewmodel is null;
        // data itself may be null and is passed on as it is.
        switch(sourceId) {
            case 2: {
                // data
                com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel data = mData;
                // viewmodel
                com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {






                    // A click on the close icon asks the viewmodel to delete this suggestion.
                    viewmodel.deleteSearchItem(data);
                }
                break;
            }
            case 1: {
                // data
                com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel data = mData;
                // viewmodel
                com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {






                    // A click on the row runs a product search with this suggestion, passing four
                    // fixed boolean arguments that the viewmodel interprets.
                    viewmodel.searchProductsV2(data, true, false, false, true);
                }
                break;
            }
        }
    }
}
