/*
 * Binds the add-manual-item search screen to a MyListViewModel in both directions. setViewmodel
 * registers the view model as listener slot 0, and its notifications reach onFieldChange, which
 * ORs bits into mDirtyFlags. executeBindings takes those bits under the lock and redraws only what
 * they cover: the search text with its background and icons, or the result list. Typing flows back
 * through an inverse listener that the first full pass attaches to the search field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentAddManualItemBindingImpl extends FragmentAddManualItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression, mapped to array slots 4 to 7; slots 0 to 3
        // hold the views that carry expressions.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ctaScanBarcode, 5);
        sViewsWithIds.put(R.id.uma_progress_dialog, 6);
        sViewsWithIds.put(R.id.flSnackbarCoordinator, 7);
    }
    /**
     * The TextInputLayout around the search field. It has a binding expression but no public
     * field, so it is held here; it receives the clear-search end icon.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * Inverse side of the two-way search-text binding: on each text change it copies the field's
     * text into the view model, and with no view model the edit stays only in the view. If setting
     * the query raises a notification, the resulting pass writes the same text back, and
     * TextViewBindingAdapter.setText leaves unchanged text alone, which ends the round trip.
     */
    private androidx.databinding.InverseBindingListener etItemSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.addManualItemSearchQuery
            //         is viewmodel.setAddManualItemSearchQuery(newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etItemSearch);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {



                viewmodel.setAddManualItemSearchQuery(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * Bits: 0x1 means the view model was replaced or fully changed, 0x2 property 26 changed, 0x4
     * property 89 changed, and 0x8 a full invalidation. invalidateAll in the constructor replaces
     * the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddManualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* numBindings = */8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentAddManualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which holds the view model itself.
        super(bindingComponent, root, /* numBindings = */ 1, (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Toolbar) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            );
        this.etItemSearch.setTag(null);
        // Slot 1 has no base-class field, so it is cast and kept here.
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentLayout.setTag(null);
        this.rvSearchResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests, and it is the only bit that attaches
                // the text watcher.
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
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Moves listener slot 0 to the new view model, or drops it for null, so the view model's
        // later notifications come through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1 is in both 0xb and 0xd, so the next pass refreshes both the search field and the
            // result list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 is a whole-object change and sets 0x1. Id 26 sets 0x2, which only the search mask 0xb
     * contains. Id 89 sets 0x4, which only the list mask 0xd contains. Other ids return false and
     * queue no rebind.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change flagged during this pass queues a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAddManualItemSearchQuery = null;
        android.graphics.drawable.Drawable etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi = null;
        boolean viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery = false;
        java.util.List viewmodelAutoCompleteListFiltered = null;
        android.graphics.drawable.Drawable viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery1Viewmodel_ic_clearsearchMboundView1AndroidDrawableIcClearsearch = null;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        android.graphics.drawable.Drawable etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Null and an empty string both count as empty. With query "milk" the field gets the
            // colored background, the search icon at its start, and the clear icon on the
            // surrounding layout. With an empty or null query it gets the default background and
            // neither icon.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewmodel != null) {
                        // read viewmodel.addManualItemSearchQuery
                        viewmodelAddManualItemSearchQuery = viewmodel.getAddManualItemSearchQuery();
                    }


                    // read viewmodel.addManualItemSearchQuery.isNotEmpty()
                    viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery = viewmodelAddManualItemSearchQuery != null && viewmodelAddManualItemSearchQuery.length() > 0;
                    if(viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }


                        // read viewmodel.addManualItemSearchQuery.isNotEmpty() ? @drawable/ic_clearsearch : null
                        viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery1Viewmodel_ic_clearsearchMboundView1AndroidDrawableIcClearsearch = ((viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_clearsearch)) : (null));
                        // read viewmodel.addManualItemSearchQuery.isNotEmpty() ? @drawable/bg_manual_item_search_colored : @drawable/bg_manual_item_search_default
                        etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(etItemSearch.getContext(), (viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery) ? (R.drawable.bg_manual_item_search_colored) : (R.drawable.bg_manual_item_search_default));
                        // read viewmodel.addManualItemSearchQuery.isNotEmpty() ? @drawable/ic_search_uma : null
                        etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi = ((viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(etItemSearch.getContext(), R.drawable.ic_search_uma)) : (null));
            }
            // The filtered list is reread for 0x1, 0x4 or 0x8; a property-26 change alone leaves
            // the list untouched.
            if (((dirtyFlags & 0xdL) != 0)) {


                    if (viewmodel != null) {
                        // read viewmodel.autoCompleteListFiltered
                        viewmodelAutoCompleteListFiltered = viewmodel.getAutoCompleteListFiltered();
                    }
            }
        }
        // The background, text and both icons are applied together, so they all come from the same
        // read of the query.
        if ((0xbL & dirtyFlags) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etItemSearch, etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemSearch, viewmodelAddManualItemSearchQuery);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.etItemSearch, etItemSearchViewmodelIsStringNotEmptyEtItemSearchAndroi);
            this.mboundView1.setEndIconDrawable(viewmodelIsStringNotEmptyViewmodelAddManualItemSearchQuery1Viewmodel_ic_clearsearchMboundView1AndroidDrawableIcClearsearch);
        }
        // Attached only on a full pass. A later view model still reaches the same listener,
        // because the listener reads mViewmodel at each change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etItemSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etItemSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands both the list and the view model to the shared adapter; both are null when no
            // view model is set.
            com.gg.uma.databinding.DataBindingAdapter.setManualItemResultRecyclerViewProperties(this.rvSearchResult, viewmodelAutoCompleteListFiltered, viewmodel);
        }
    }
}
