/*
 * Implements the deals-category row binding by tracking two dirty bits. Bit 0x1 means the ui model
 * changed, and bit 0x2 means a full refresh. Setters and invalidateAll set these bits under a lock
 * and request a rebind. executeBindings later takes the bits, clears them and updates only the
 * views each bit affects. The header text is built from the model's section title and item count.
 * The row's clickability and the button announcement depend on a feature flag that is read only on
 * a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderDealsCategoryBindingImpl extends ViewholderDealsCategoryBinding {

    /**
     * No layouts are included, so this stays null and mapBindings has no included bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding tag to fixed slots 3 to 6 of the bindings array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_store_details_header, 3);
        sViewsWithIds.put(R.id.ic_forward, 4);
        sViewsWithIds.put(R.id.cl_uncheck_all_from_list, 5);
        sViewsWithIds.put(R.id.btn_uncheck_all_from_list_text2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderDealsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6: the root, two tagged views in slots 1 and 2,
        // and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderDealsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, so onFieldChange is never
        // needed; slot 2 feeds btnUncheckAllFromList and slot 1 feeds tvStoreDetailsHeader.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag on each view located through its tag, now that mapping is done.
        this.btnUncheckAllFromList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreDetailsHeader.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2 discards other pending bits, but 0x2 already passes both
                // the 0x3 and 0x2 checks in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the same id setUiModel passes to notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Sets only 0x1, so the next pass rebuilds the header text (mask 0x3) but skips the
            // feature-flag work (mask 0x2); for example, flags 0x1 give 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        // Rebinding is deferred; views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter that runs during this pass
            // sets bits again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variable
        com.gg.uma.feature.mylist.MyListUiModel uiModel = mUiModel;
        java.lang.String storeDetailsHeaderText = null;
        int uiModelItemListSize = 0;
        boolean isClippedDealsEnabled2 = false;
        boolean isClippedDealsEnabled = false;
        java.lang.String uiModelSectionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model the header is still formatted, using a null title and a count of
            // 0.
            if (uiModel != null) {
                uiModelItemListSize = uiModel.getItemListSize();
                uiModelSectionTitle = uiModel.getSectionTitle();
            }


            // header text: section title and item count
            storeDetailsHeaderText = java.lang.String.format(this.tvStoreDetailsHeader.getResources().getString(R.string.mylist_item_section_header), uiModelSectionTitle, java.lang.Integer.valueOf(uiModelItemListSize));
        }

        // The feature flag is read only on a full refresh (0x2), so a later change to it shows
        // only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isClippedDealsEnabled()
                isClippedDealsEnabled2 = com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isClippedDealsEnabled();


                // read !com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isClippedDealsEnabled()
                isClippedDealsEnabled = !isClippedDealsEnabled2;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnUncheckAllFromList, true);
            // The row root is clickable only while clipped deals are disabled.
            this.mboundView0.setClickable(isClippedDealsEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 means the header text is also set on a full refresh, even when no model was
            // ever given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetailsHeader, storeDetailsHeaderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
