/*
 * Fills one product-list card from a MyProductListUiModel and routes four clickable views to one
 * shared OnClick listener. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock. It recomputes texts,
 * visibilities and accessibility strings only when the UI model bit or the full-invalidate bit is
 * set, and it attaches click callbacks only on a full invalidate. Clicks come back through
 * _internalCallbackOnClick, which reads the listener, model and position at click time, so
 * changing the listener or position needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class ViewholderProductCardForProductListBindingImpl extends ViewholderProductCardForProductListBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 8 to 12, so mapBindings can place the views found by id.
        // Slots 0 to 7 hold the views that binding expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 8);
        sViewsWithIds.put(R.id.cv_my_products_list_item_overlay, 9);
        sViewsWithIds.put(R.id.select_weight_stepper, 10);
        sViewsWithIds.put(R.id.tv_aisle_information_divider, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback133 is id 1 (remove text), mCallback134 is id 2 (checker image), mCallback135 is id
     * 3 (quantity link) and mCallback136 is id 4 (product image).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback134;
    @NonNull
    private final android.view.View.OnClickListener mCallback133;
    @NonNull
    private final android.view.View.OnClickListener mCallback136;
    @NonNull
    private final android.view.View.OnClickListener mCallback135;
    /**
     * The bits are 0x1 for a view model field change, 0x2 for uiModel, 0x4 for clickListener, 0x8
     * for position and 0x10 for a full invalidate. Starting with every bit set keeps the binding
     * pending until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderProductCardForProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, one slot per tagged or id-mapped view, and the
        // private constructor casts it into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardForProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[10]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the view tags once the views have been mapped into fields.
        this.ivDealsImage.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvProductQuantityLink.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectQuantityLink.setTag(null);
        this.viewItemCardChecker.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback136 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback133 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback134 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback135 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Leaves only 0x10 set, so the first pass runs both the model block and the listener
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because executeBindings tests the model block with mask
                // 0x12 and the listener block with 0x10, and this bit hits both.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including 0x4 or 0x8, which no block of
            // executeBindings acts on.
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
            setUiModel((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x2 makes the next pass recompute every value derived from the model, but it does
            // not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 matches neither mask in executeBindings, so no view changes; the new listener
            // still takes effect because callbacks read mClickListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the click listener bit, 0x8 changes no view; the position is read only when a
            // callback fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and any other localFieldId returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Only property id 0 sets 0x1 and reports a change; other property ids are ignored.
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
        // The snapshot and the clear happen under one lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one model even if setUiModel runs
        // meanwhile.
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        java.lang.String productImageUrl = null;
        java.lang.String cdProductCard = null;
        java.lang.Integer isSelectedValue = null;
        boolean selectWeightValue = false;
        java.lang.String productTitle = null;
        java.lang.String productWeight = null;
        java.lang.String removeString = null;
        java.lang.String selectString = null;
        int uiModelMyProductListCheckBoxDrawableInt = 0;
        java.lang.Integer uiModelIsSelected = null;
        AisleInfo aisleInfo = null;
        java.lang.Integer productQuantity = null;
        java.lang.String aisleInfoAisleLocation = null;
        java.lang.String uiModelProductQuantityToString = null;
        java.lang.String productQuantityText = null;
        java.lang.String selectedWeightText = null;
        java.lang.String quantityHeaderText = null;
        java.lang.String quantityContentDescription = null;
        int productQuantityVisibility = 0;
        int selectQuantityVisibility = 0;
        boolean isChecked = false;
        boolean isUnchecked = false;
        java.lang.String checkAnnouncement = null;
        java.lang.String uncheckAnnouncement = null;
        java.lang.String uncheckedContentDescription = null;
        java.lang.String checkedContentDescription = null;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String checkboxContentDescription = null;

        // Mask 0x12 is the uiModel bit plus the full-invalidate bit. With a null uiModel the
        // getters are skipped, so concatenated texts end in the literal "null" and isSelected
        // unboxes to 0.
        if ((dirtyFlags & 0x12L) != 0) {

                if (uiModel != null) {
                    // read uiModel.productImageUrl
                    productImageUrl = uiModel.getProductImageUrl();
                    // read uiModel.selectWeightVisibility
                    selectWeightValue = uiModel.getSelectWeightVisibility();
                    // read uiModel.productTitle
                    productTitle = uiModel.getProductTitle();
                    // read uiModel.isSelected()
                    uiModelIsSelected = uiModel.isSelected();
                    // read uiModel.aisleInfo
                    aisleInfo = uiModel.getAisleInfo();
                    // read uiModel.productQuantity
                    productQuantity = uiModel.getProductQuantity();
                    // read uiModel.myProductListCheckBoxDrawable
                    uiModelMyProductListCheckBoxDrawableInt = uiModel.myProductListCheckBoxDrawable();
                    // read uiModel.isSelected
                    isSelectedValue = uiModel.isSelected();
                    // read uiModel.selectedWeight
                    productWeight = uiModel.getSelectedWeight();
                }
            // selectWeightValue picks which quantity link shows: true hides tvProductQuantityLink
            // and shows tvSelectQuantityLink, false does the reverse, so exactly one is visible.
            if((dirtyFlags & 0x12L) != 0) {
                if(selectWeightValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read selectWeightValue ? View.GONE : View.VISIBLE
            productQuantityVisibility = ((selectWeightValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read selectWeightValue ? View.VISIBLE : View.GONE
            selectQuantityVisibility = ((selectWeightValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card), productTitle)
            cdProductCard = java.lang.String.format(ivDealsImage.getResources().getString(R.string.cd_product_image_card), productTitle);
            // read tvRemoveProductItem.getResources().getString(R.string.remove) + (productTitle)
            removeString = tvRemoveProductItem.getResources().getString(R.string.remove) + (productTitle);
            // read String.format(tvSelectQuantityLink.getResources().getString(R.string.select_weight_button), productTitle)
            selectString = java.lang.String.format(tvSelectQuantityLink.getResources().getString(R.string.select_weight_button), productTitle);
            // read ViewDataBinding.safeUnbox(uiModelIsSelected)
            int isSelectedInt = ViewDataBinding.safeUnbox(uiModelIsSelected);
            // read String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), productQuantity)
            productQuantityText = java.lang.String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), productQuantity);
            // read String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), selectedWeight)
            selectedWeightText = java.lang.String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), productWeight);
            // read aisleInfo.aisleLocation
            aisleInfoAisleLocation = ((aisleInfo) != (null) ? (aisleInfo.getAisleLocation()) : (null));
            // read productQuantity.toString()
            uiModelProductQuantityToString = ((productQuantity) != (null) ? (productQuantity.toString()) : (null));
            // safeUnbox has turned a null isSelected into 0, and only the value 1 counts as
            // checked, so for example 2 is treated as unchecked.
            isChecked = isSelectedInt == 1;
            isUnchecked = isSelectedInt != 1;
            // read tvProductQuantityLink.getResources().getString(R.string.quantity_header_txt) + (uiModelProductQuantityToString)
            quantityHeaderText = tvProductQuantityLink.getResources().getString(R.string.quantity_header_txt) + (uiModelProductQuantityToString);
            // These bits exist only in the local copy and choose which description string gets
            // built below: checked sets 0x40, unchecked sets 0x20.
            if((dirtyFlags & 0x12L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Likewise, unchecked sets 0x1000 for the check announcement and checked sets 0x800
            // for the uncheck one. For isSelected 1, only 0x40 and 0x800 are set, so only two of
            // the four strings are looked up.
            if((dirtyFlags & 0x12L) != 0) {
                if(isUnchecked) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // The quantity link's spoken text is the quantity header, the quantity value and then
            // the button description.
            if (quantityHeaderText != null) {
                quantityContentDescription = quantityHeaderText.concat(tvProductQuantityLink.getResources().getString(R.string.button_description));
            }
        }
        // 0x1000 and 0x800 are set only inside the 0x12 block, so these lookups always use the
        // productTitle just read.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.check_item_announced) + (productTitle)
            checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced) + (productTitle);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced) + (productTitle)
            uncheckAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced) + (productTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description) + (productTitle)
            uncheckedContentDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description) + (productTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewItemCardChecker.getResources().getString(R.string.checked_item_content_description) + (productTitle)
            checkedContentDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description) + (productTitle);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // an unchecked item announces the check action, a checked one the uncheck action
            checkboxAnnouncement = ((isUnchecked) ? (checkAnnouncement) : (uncheckAnnouncement));
            // For isSelected 1 this is the checked description followed by the title; otherwise it
            // is the unchecked one.
            checkboxContentDescription = ((isChecked) ? (checkedContentDescription) : (uncheckedContentDescription));
        }
        // batch finished

        if ((dirtyFlags & 0x12L) != 0) {
            DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, productImageUrl);
            TextViewBindingAdapter.setText(this.tvAisleInformation, aisleInfoAisleLocation);
            // All three alpha calls take isSelectedValue, so the title and both quantity links
            // change with the selection state together.
            DataBindingAdapter.setMyListItemAlpha(this.tvMyProductsListItemTitle, isSelectedValue);
            DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
            DataBindingAdapter.setMyListItemAlpha(this.tvProductQuantityLink, isSelectedValue);
            TextViewBindingAdapter.setText(this.tvProductQuantityLink, productQuantityText);
            this.tvProductQuantityLink.setVisibility(productQuantityVisibility);
            DataBindingAdapter.setMyListItemAlpha(this.tvSelectQuantityLink, isSelectedValue);
            TextViewBindingAdapter.setText(this.tvSelectQuantityLink, selectedWeightText);
            this.tvSelectQuantityLink.setVisibility(selectQuantityVisibility);
            // The drawable id comes from myProductListCheckBoxDrawable; with a null model it stays
            // 0.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, uiModelMyProductListCheckBoxDrawableInt);
            DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // Content descriptions are written only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.ivDealsImage.setContentDescription(cdProductCard);
                this.tvMyProductsListItemTitle.setContentDescription(productTitle);
                this.tvProductQuantityLink.setContentDescription(quantityContentDescription);
                this.tvRemoveProductItem.setContentDescription(removeString);
                this.tvSelectQuantityLink.setContentDescription(selectString);
                this.viewItemCardChecker.setContentDescription(checkboxContentDescription);
            }
        }
        // This block runs only when 0x10 is set, that is after invalidateAll; setters never set
        // that bit.
        if ((dirtyFlags & 0x10L) != 0) {
	        // The product image gets its click through setClickWithDebouncer, while the remove
	        // text, quantity link and checker image go through
	        // InstrumentationCallbacks.setOnClickListenerCalled.
	        com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivDealsImage, this.mCallback136);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivDealsImage, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvProductQuantityLink, mCallback135);
            CustomBindingAdapters.setUnderline(this.tvProductQuantityLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback133);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSelectQuantityLink, true);
            CustomBindingAdapters.setUnderline(this.tvSelectQuantityLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback134);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        // One click sees a single consistent set of listener, model and position values, even if
        // setters run while it is handled.
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Each sourceId is the id given to its OnClickListener in the constructor; an id outside 1
        // to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // With no listener the click is dropped; a null position reaches onClick as 0
                // through safeUnbox.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Id 1 comes from the remove text and sends the delete event name with the
                    // current model.
                    clickListener.onClick(uiModel, ViewDataBinding.safeUnbox(position), "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Id 2 comes from the checker image and sends the update event name.
                    clickListener.onClick(uiModel, ViewDataBinding.safeUnbox(position), "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Id 3 comes from the quantity link and sends the quantity event name.
                    clickListener.onClick(uiModel, ViewDataBinding.safeUnbox(position), "MY_LIST_ITEM_QUANTITY_CLICKED", callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Id 4 comes from the debounced product image and sends the details event
                    // name.
                    clickListener.onClick(uiModel, ViewDataBinding.safeUnbox(position), "MY_LIST_ITEM_DETAILS_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
}
