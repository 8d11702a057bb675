/*
 * Binds a seller global-search result row from a SellerGlobalSearchUiModel: it sets the root's
 * content description, the search-result text's underline text and content description, and the
 * shipping amount text, and sends clicks on the search-result text to an OnClick listener. Each
 * setter marks its input as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views tied to the bits that are
 * set. The listener is never pushed into a view: _internalCallbackOnClick reads mListener and
 * mDataModel when the click happens.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderMkpGlobalSearchResultBindingImpl extends ViewholderMkpGlobalSearchResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slots in the bindings
        // array. Slots 0 to 3 hold the root and the three views that have expressions, so the
        // array needs 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_find_more, 4);
        sViewsWithIds.put(R.id.tv_mkp_header, 5);
        sViewsWithIds.put(R.id.iv_mkp_logo, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    /**
     * Bit 0x1 marks a new data model, 0x2 a new listener and 0x4 a full rebind. The field starts
     * with all bits set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * The only click callback, with source id 1. It is attached to txtSearchResult on a full
     * rebind and ends up in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback20;

    public ViewholderMkpGlobalSearchResultBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }private ViewholderMkpGlobalSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                );
        // The root ConstraintLayout sits in slot 0 and receives the content description and the
        // background.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the views located through bindings are cleared once the mapping is done.
        this.mboundView0.setTag(null);
        this.rvMkpGlobalSearchResults.setTag(null);
        this.txtSearchResult.setTag(null);
        this.txtShippingAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Ensures the first executeBindings sets the backgrounds and the click callback even if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies the 0x5 mask for the
            // model views and also drives the full-rebind block.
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
        // These ids are the same ones the two setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (365 == variableId) {
            setDataModel((com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable SellerGlobalSearchUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener-only change rebinds no view: with dirtyFlags 0x2, both 0x2 & 0x5 and 0x2
            // & 0x4 are 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel dataModel = mDataModel;
        SpannableStringBuilder dataModelShippingTextCharSe = null;
        String dataModelSearchCountTextContentDescriptionCharSequence = null;
        String dataModelAnnounceButtonString = null;
        String dataModelSearchCountText = null;
        String dataModelSearchQueryStringMboundView0ResourcesGetStringGlobalSearchSellerCarouselAdaDataModelSearchQuery = null;
        android.text.SpannableStringBuilder dataModelShippingText = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all four values stay null, and the null query is still passed
                // as the format argument of the carousel string below.
                if (dataModel != null) {
                    // read dataModel.shippingText
                    dataModelShippingText = dataModel.getShippingText();
                    // read dataModel.searchCountText
                    dataModelSearchCountTextContentDescriptionCharSequence = dataModel.getSearchCountText();
                    // read dataModel.searchQuery
                    dataModelSearchQueryStringMboundView0ResourcesGetStringGlobalSearchSellerCarouselAdaDataModelSearchQuery = dataModel.getSearchQuery();
                    // read dataModel.announceButton
                    dataModelAnnounceButtonString = dataModel.getAnnounceButton();
                }
                // read dataModel.shippingText
                dataModelShippingTextCharSe = dataModelShippingText;
                // read dataModel.searchCountText
                dataModelSearchCountText = dataModelSearchCountTextContentDescriptionCharSequence;

                // read mboundView0.getResources().getString(R.string.global_search_seller_carousel_ada, dataModel.searchQuery == null ? null : dataModel.searchQuery)
                dataModelSearchQueryStringMboundView0ResourcesGetStringGlobalSearchSellerCarouselAdaDataModelSearchQuery = mboundView0.getResources().getString(R.string.global_search_seller_carousel_ada, dataModelSearchQueryStringMboundView0ResourcesGetStringGlobalSearchSellerCarouselAdaDataModelSearchQuery);
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Content descriptions are set only when getBuildSdkInt() is at least 4. The root
                // gets the formatted carousel string, and txtSearchResult gets the announce-button
                // text instead of its visible text.
                mboundView0.setContentDescription(dataModelSearchQueryStringMboundView0ResourcesGetStringGlobalSearchSellerCarouselAdaDataModelSearchQuery);
                this.txtSearchResult.setContentDescription(dataModelAnnounceButtonString);
            }
            // The search count text goes through DataBindingAdapter.setUnderlineText rather than
            // being set directly.
            com.gg.uma.databinding.DataBindingAdapter.setUnderlineText(this.txtSearchResult, dataModelSearchCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShippingAmount, dataModelShippingTextCharSe);
        }
        // Only a full rebind reaches this block, because the background color resource and the
        // click callback do not depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView0, R.color.marketplace_global_search_bg_color)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rvMkpGlobalSearchResults, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.rvMkpGlobalSearchResults, R.color.marketplace_global_search_bg_color)));
            // txtSearchResult receives mCallback20 through
            // InstrumentationCallbacks.setOnClickListenerCalled.
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtSearchResult, mCallback20);
        }
    }

    /**
     * sourceId is not checked because mCallback20 is the only callback. The listener receives the
     * clicked view and the model as it is at click time, which may be null; if there is no
     * listener, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel dataModel = mDataModel;

        com.gg.uma.base.listener.OnClick listener = mListener;
        if (listener != null) {





            listener.onClick(callbackArg_0, dataModel);

        }

    }

}
