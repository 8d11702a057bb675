/*
 * Binds a shopping-list section header row. A MyListUiModel decides which category container is
 * visible and supplies the formatted title-and-count text. A subheader string supplies the
 * unavailable label and the out-of-stock container's spoken description. Each setter stores its
 * value, sets a dirty bit and requests a rebind; executeBindings later takes and clears the bits
 * under the instance lock and updates only the views whose inputs changed. Bit 0x1 marks the
 * model, 0x2 the subheader and 0x4 a full refresh, so masks 0x5 and 0x6 pick the model-driven and
 * subheader-driven work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.MyListUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderShoppingListItemHeaderBindingImpl extends ViewholderShoppingListItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that take no bound value are found by id and stored at slots 6 to 11 of the bindings
     * array; slots 0 to 5 hold the views located through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_store_details_header, 6);
        sViewsWithIds.put(R.id.ic_forward, 7);
        sViewsWithIds.put(R.id.cl_uncheck_all_from_list, 8);
        sViewsWithIds.put(R.id.btn_uncheck_all_from_list_text2, 9);
        sViewsWithIds.put(R.id.ivAlertRed, 10);
        sViewsWithIds.put(R.id.ivCancelOutOfStock, 11);
    }

    public ViewholderShoppingListItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array, one slot for each view index used below, 0
        // through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderShoppingListItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked; each cast picks a
        // view out of the array by slot, with slot 0 being the header's root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags are cleared once mapBindings has used them to find these views.
        this.btnUncheckAllFromList.setTag(null);
        this.clOutOfStockCategory.setTag(null);
        this.clRegularCategory.setTag(null);
        this.clShoppingListItemHeader.setTag(null);
        this.lblItemsUnavailable.setTag(null);
        this.tvStoreDetailsHeader.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so every view is filled once even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, which is enough because
                // every mask tested in executeBindings includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since sIncludes is null and there are no
        // included child bindings.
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
        // The numbers are binding variable ids; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (1826 == variableId) {
            setUiModel((MyListUiModel) variable);
        }
        else if (1735 == variableId) {
            setSubheader((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a bind that runs afterwards reads the new
     * model; the views themselves change only when executeBindings runs.
     */
    public void setUiModel(@Nullable MyListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Works like setUiModel but sets bit 0x2, which reaches only the unavailable label and the
     * content description.
     */
    public void setSubheader(@Nullable String Subheader) {
        this.mSubheader = Subheader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1735);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListUiModel uiModel = mUiModel;
        java.lang.String subheader = mSubheader;
        java.lang.String uiModelTvHeaderJavaLangStringStoreDetailsHeaderAndUiModelItemListSizeInt = null;
        android.content.res.Resources uiModelItemSectionHeaderTvStoreDetailsHeaderGetResources = null;
        boolean uiModelOutOfStockHeader = false;
        boolean uiModelRegularHeader = false;
        java.lang.String uiModelSectionTitle = null;
        int uiModelItemListSizeInt = 0;
        java.lang.String clOutOfStockCategoryGetResourcesGetStringRRStringSorryJavaLangStringSubheader = null;
        android.content.res.Resources clOutOfStockCategoryGetResources = null;

        // With a null model the title stays null and the count 0, and the header is still
        // formatted with those values; a model titled Produce with 3 items passes Produce and 3
        // into the mylist_item_section_header string.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (uiModel != null) {
                        // read uiModel.itemListSize
                        uiModelItemListSizeInt = uiModel.getItemListSize();
                        // read uiModel.outOfStockHeader
                        uiModelOutOfStockHeader = uiModel.isOutOfStockHeader();
                        // read uiModel.regularHeader
                        uiModelRegularHeader = uiModel.isRegularHeader();
                        // read uiModel.sectionTitle
                        uiModelSectionTitle = uiModel.getSectionTitle();
                    }


                    // read tvStoreDetailsHeader.getResources()
                    uiModelItemSectionHeaderTvStoreDetailsHeaderGetResources = tvStoreDetailsHeader.getResources();

                    // read @string/mylist_item_section_header
                    uiModelTvHeaderJavaLangStringStoreDetailsHeaderAndUiModelItemListSizeInt = String.format(uiModelItemSectionHeaderTvStoreDetailsHeaderGetResources.getString(R.string.mylist_item_section_header), uiModelSectionTitle, uiModelItemListSizeInt);
        }
        // This runs when subheader changed or on a full refresh. A null subheader leaves the
        // description as the sorry text alone, including on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {

                // read clOutOfStockCategory.getResources()
                clOutOfStockCategoryGetResources = clOutOfStockCategory.getResources();

                // read @string/sorry
                clOutOfStockCategoryGetResourcesGetStringRRStringSorryJavaLangStringSubheader = clOutOfStockCategoryGetResources.getString(R.string.sorry).concat(subheader != null ? subheader : "");
        }

        // The button announcement depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnUncheckAllFromList, true);
        }
        // After setSubheader alone the bits are 0x2, so this block is skipped and the category
        // visibility and header text keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clOutOfStockCategory, uiModelOutOfStockHeader);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clRegularCategory, uiModelRegularHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetailsHeader, uiModelTvHeaderJavaLangStringStoreDetailsHeaderAndUiModelItemListSizeInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.clOutOfStockCategory.setContentDescription(clOutOfStockCategoryGetResourcesGetStringRRStringSorryJavaLangStringSubheader);
            }
            // A null subheader reaches the label as null, unlike the description above, which
            // replaces it with an empty string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblItemsUnavailable, subheader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are registered, so the empty switch falls through and every change
     * notification is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
