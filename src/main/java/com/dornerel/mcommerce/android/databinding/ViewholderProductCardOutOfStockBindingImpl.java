/*
 * Turns a MyProductListUiModel into the out-of-stock card's text, image, visibility and
 * accessibility labels, and forwards taps on the remove label and the view-similar button to an
 * OnClick listener. Each setter ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those flags under the object lock and refreshes only the groups whose bits
 * are set. Bit 0x10 from invalidateAll attaches the listeners and the fixed styling, and the mask
 * 0x14 (a full refresh or a new UI model) recomputes every value taken from the model. The click
 * callbacks read the listener, position and model at tap time, so changing the position or the
 * listener does not change any view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductCardOutOfStockBindingImpl extends ViewholderProductCardOutOfStockBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here and maps only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 9 to 11, after the
        // expression-bound views in slots 0 to 8; the private constructor reads them back from
        // those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_products_list_item_underlay, 9);
        sViewsWithIds.put(R.id.tv_aisle_information_divider, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback702;
    /**
     * Built in the constructor with source ids 2 and 1. Both route back into
     * _internalCallbackOnClick, where id 1 handles the remove label and id 2 the view-similar
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback701;
    /**
     * Pending-work bits: 0x1 is a change to the observed view model, 0x2 the position, 0x4 the UI
     * model, 0x8 the click listener and 0x10 a full refresh. The field starts with every bit set,
     * and the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewholderProductCardOutOfStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-entry array with views, placed by their layout
        // markers and by sViewsWithIds, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCardOutOfStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: for example,
        // slot 9 goes to the underlay and slot 0 to the root slide layout. The local field count
        // of 1 gives the base class one observable slot, which it reports to onFieldChange as id
        // 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the marker tags that mapBindings used to find these views. The id-only views in
        // slots 9 to 11 carry no such marker and are not touched.
        this.ctaViewSimilar.setTag(null);
        this.cvMyProductsListItemOverlay.setTag(null);
        this.ivDealsImage.setTag(null);
        this.slideToRefreshLayoutForDeleteProduct.setTag(null);
        this.tvAisleInformation.setTag(null);
        this.tvMyProductsListItemTitle.setTag(null);
        this.tvProductQuantityLink.setTag(null);
        this.tvRemoveProductItem.setTag(null);
        this.tvSelectQuantityLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback702 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback701 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone makes executeBindings run both the
                // one-time wiring and the model block, which tests the mask 0x14.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. A pass triggered only by 0x2 or 0x8 finds neither
            // 0x10 nor 0x4 set, so it updates no views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the number that the corresponding setter passes to
        // notifyPropertyChanged. An unknown id returns false so the caller knows the variable is
        // not part of this layout, and a known id given a value of the wrong type throws
        // ClassCastException at the cast.
        if (1201 == variableId) {
            setPosition((Integer) variable);
        } else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
        } else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but no view displays the position; it is only read when a click is dispatched.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass recompute every value taken from the model. With a null model
     * the weight flag stays false, so the weight link is hidden and the quantity link is shown.
     */
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8 only; the listener is looked up when a tap arrives, so replacing it needs no
     * view update.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        this.mMyListViewModel = MyListViewModel;
    }

    /**
     * The base class calls this when an observed object in a local slot changes. Only slot 0
     * exists here, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Handles only property id 0, which data binding uses to signal that the whole object
        // changed; that case sets bit 0x1.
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
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one model instance even
        // if a setter replaces it while the pass runs.
        java.lang.Integer position = mPosition;
        java.lang.String tvProductQuantityLinkAndroidStringPlainStringToStringIntegerValue = null;
        com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;
        java.lang.String ctaViewSimilarContentDescriptionAndroidStringCartv2ViewSimilarContentDescriptionTvMyProductsListItemTitleGetTextToString = null;
        java.lang.String ivDealsImageUrl = null;
        boolean selectWeightVisibility = false;
        int selectWeightVisibilityVISIBLEViewGONE = 0;
        java.lang.String selectedWeight = null;
        java.lang.String tvRemoveProductItemContentDescriptionAndroidStringRemoveProductTitle = null;
        int selectWeightVisibilityGONEViewVISIBLE = 0;
        java.lang.Integer productQuantity = null;
        java.lang.String aisleLocation = null;
        java.lang.String productTitleUnavailableItemBoxedStringProductTitle = null;
        com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo = null;
        java.lang.String productTitle = null;
        java.lang.String productImageUrlTvSelectQuantityLinkAndroidStringProductWeightSelectedTvSelectQuantityLinkAndroidStringProductWeightSelectedToString = null;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;

        // Recomputes when the model changed (0x4) or on a full refresh (0x10). For example, with
        // the weight flag true the weight link becomes VISIBLE and the quantity link GONE, and
        // false gives the reverse, so exactly one of the two links shows.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null model leaves every local at its default: null strings and false for the
                // weight flag.
                if (uiModel != null) {
                    // read uiModel.productQuantity
                    productQuantity = uiModel.getProductQuantity();
                    // read uiModel.productImageUrl
                    ivDealsImageUrl = uiModel.getProductImageUrl();
                    // read uiModel.selectWeightVisibility
                    selectWeightVisibility = uiModel.getSelectWeightVisibility();
                    // read uiModel.productTitle
                    productTitle = uiModel.getProductTitle();
                    // read uiModel.aisleInfo
                    aisleInfo = uiModel.getAisleInfo();
                    // read uiModel.selectedWeight
                    selectedWeight = uiModel.getSelectedWeight();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(selectWeightVisibility) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), uiModel.productQuantity)
                tvProductQuantityLinkAndroidStringPlainStringToStringIntegerValue = java.lang.String.format(tvProductQuantityLink.getResources().getString(R.string.product_qty), productQuantity);
                // read uiModel.selectWeightVisibility ? View.VISIBLE : View.GONE
                selectWeightVisibilityVISIBLEViewGONE = ((selectWeightVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uiModel.selectWeightVisibility ? View.GONE : View.VISIBLE
                selectWeightVisibilityGONEViewVISIBLE = ((selectWeightVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.format(ctaViewSimilar.getResources().getString(R.string.cartv2_view_similar_content_description), uiModel.productTitle)
                ctaViewSimilarContentDescriptionAndroidStringCartv2ViewSimilarContentDescriptionTvMyProductsListItemTitleGetTextToString = java.lang.String.format(ctaViewSimilar.getResources().getString(R.string.cartv2_view_similar_content_description), productTitle);
                // read tvRemoveProductItem.getResources().getString(R.string.remove) + uiModel.productTitle
                tvRemoveProductItemContentDescriptionAndroidStringRemoveProductTitle = (tvRemoveProductItem.getResources().getString(R.string.remove)) + (productTitle);
                // read String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), uiModel.selectedWeight)
                productImageUrlTvSelectQuantityLinkAndroidStringProductWeightSelectedTvSelectQuantityLinkAndroidStringProductWeightSelectedToString = java.lang.String.format(tvSelectQuantityLink.getResources().getString(R.string.product_weight_selected), selectedWeight);


                // read (uiModel.productTitle != null) ? (uiModel.productTitle + cvMyProductsListItemOverlay.getResources().getString(R.string.unavailable_text)) : (null)
                productTitleUnavailableItemBoxedStringProductTitle = ((productTitle != null) ? (productTitle.concat(cvMyProductsListItemOverlay.getResources().getString(R.string.unavailable_text))) : (null));


                // The aisle text stays null when either the model or its aisle info is null, and
                // setText(null) then leaves the aisle view empty.
                if (aisleInfo != null) {
                    // read uiModel.aisleInfo.aisleLocation
                    aisleLocation = aisleInfo.getAisleLocation();
                }
        }

        // Runs only on a full refresh because none of this depends on a variable. It attaches both
        // click dispatchers through the instrumentation wrapper, underlines the two links and
        // marks the remove label to be announced as a button.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ctaViewSimilar, mCallback702);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvProductQuantityLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveProductItem, mCallback701);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveProductItem, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvSelectQuantityLink, true);
        }
        // Applies the values prepared above. The title view is the exception: it receives the
        // whole model and formats its own text.
        if ((dirtyFlags & 0x14L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, ivDealsImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleInformation, aisleLocation);
            com.gg.uma.databinding.DataBindingAdapter.setTextForProductListItem(this.tvMyProductsListItemTitle, uiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductQuantityLink, tvProductQuantityLinkAndroidStringPlainStringToStringIntegerValue);
            this.tvProductQuantityLink.setVisibility(selectWeightVisibilityGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectQuantityLink, productImageUrlTvSelectQuantityLinkAndroidStringProductWeightSelectedTvSelectQuantityLinkAndroidStringProductWeightSelectedToString);
            this.tvSelectQuantityLink.setVisibility(selectWeightVisibilityVISIBLEViewGONE);
                // View.setContentDescription exists from API level 4, so these labels are set only
                // on build levels 4 and above.
                if(getBuildSdkInt() >= 4) {
                    this.ctaViewSimilar.setContentDescription(ctaViewSimilarContentDescriptionAndroidStringCartv2ViewSimilarContentDescriptionTvMyProductsListItemTitleGetTextToString);
                    this.cvMyProductsListItemOverlay.setContentDescription(productTitleUnavailableItemBoxedStringProductTitle);
                    this.tvRemoveProductItem.setContentDescription(tvRemoveProductItemContentDescriptionAndroidStringRemoveProductTitle);
                }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback701 on the remove label and id 2 from mCallback702 on
        // the view-similar button. Each case passes the current model, the position and a fixed
        // event string to the listener, which tells the two actions apart by that string. When no
        // listener is set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;


                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // The position can still be null if setPosition was never called, and it is
                    // passed on unchanged.
                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel = mUiModel;


                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(uiModel, position, "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
}
