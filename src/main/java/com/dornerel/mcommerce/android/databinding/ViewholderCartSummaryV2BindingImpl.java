/*
 * Binds a CartSummaryV2UiModel and an OnClick listener onto the cart summary views. It forwards
 * lifecycle, invalidation and pending-binding checks to the two nested layout bindings. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind;
 * executeBindings later snapshots and clears those bits, recomputes only the texts, visibilities
 * and styles whose inputs changed, then runs the nested bindings. The constructor resolves views
 * through index tables built in the static block and ends with invalidateAll, so the first pass
 * binds everything. Clicks on infoImg return through _internalCallbackOnClick, which reads the
 * listener current at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderCartSummaryV2BindingImpl extends ViewholderCartSummaryV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the includes in the 24-slot bindings array: the view at slot 7 hosts two included
     * layouts, which occupy slots 8 and 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 10 to 23 for views that are only referenced by id; the private
     * constructor reads those slots by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 must equal the slot count passed to mapBindings, since slots up to index 23 are
        // filled and then cast.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(7, 
            new String[] {"layout_trash_and_move_all_to_list", "accepted_payments_view"},
            new int[] {8, 9},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_trash_and_move_all_to_list,
                com.dornerel.mcommerce.android.R.layout.accepted_payments_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvCartItems, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.layoutEstimatedSavings, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cart_tax_info, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_est_tax, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.llCartTax, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.mp_and_wine_subtotal_divider, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvEstSubtotal, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvEstSubtotalValue, 17);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.estSubtotalGroup, 18);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_payment_info, 19);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.payment_divider, 20);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvPaymentText, 21);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvPaymentValue, 22);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tvPaymentDescription, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1; this class implements that callback's
     * Listener, so clicks land in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback396;

    public ViewholderCartSummaryV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 24-slot array using the include and id tables;
        // the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewholderCartSummaryV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two nested bindings handled by onFieldChange cases 0 and 1. Slot order
        // must follow the abstract constructor's parameter order, for example slot 12 becomes
        // cartTaxInfo and slot 1 becomes tvCartItemsPrice, so reordering either side silently
        // mismatches views.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Views in slots 0 to 7 carry binding expressions or includes, and their tags are cleared
        // once mapping is done.
        this.infoImg.setTag(null);
        // Registers each nested binding as contained by this one, before the first invalidateAll
        // reaches them.
        setContainedBinding(this.layoutAcceptedPaymentsView);
        setContainedBinding(this.layoutTrashMoveAllToList);
        this.llCartSavings.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentContainer.setTag(null);
        this.tvCartItemsPrice.setTag(null);
        this.tvEstimatedSavings.setTag(null);
        this.tvEstimatedSavingsValue.setTag(null);
        this.tvTaxTotal.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find the existing
        // instance.
        setRootTag(root);
        // listeners
        mCallback396 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and the click callback exist, because executeBindings reads
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 alone makes executeBindings take every branch, because
        // each mask it tests (0x10, 0x14, 0x18) contains that bit.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Nested bindings are invalidated too, so a full refresh also rebinds the included
        // layouts.
        layoutTrashMoveAllToList.invalidateAll();
        layoutAcceptedPaymentsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or either nested binding has work of its
            // own; the lock only guards the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTrashMoveAllToList.hasPendingBindings()) {
            return true;
        }
        if (layoutAcceptedPaymentsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id: 1062 goes to the listener setter and 201 to the
        // model setter, and any other id returns false without touching state.
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (201 == variableId) {
            setCartSummaryV2UiModel((com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Bit 0x4 only enters the listener block of executeBindings (mask 0x14), so model-derived
        // views are left as they are.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    public void setCartSummaryV2UiModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel CartSummaryV2UiModel) {
        this.mCartSummaryV2UiModel = CartSummaryV2UiModel;
        // Bit 0x8 drives every model-derived view (mask 0x18), so a new model reruns all text,
        // visibility and style updates even if only one field differs.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings so all three share one lifecycle.
        layoutTrashMoveAllToList.setLifecycleOwner(lifecycleOwner);
        layoutAcceptedPaymentsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the nested binding index: 0 is the accepted payments binding and 1
        // the trash and move binding, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAcceptedPaymentsView((com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTrashMoveAllToList((com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAcceptedPaymentsView(com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBinding LayoutAcceptedPaymentsView, int fieldId) {
        // Only fieldId 0 counts; the bit it sets keeps hasPendingBindings true, and returning true
        // tells the caller a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTrashMoveAllToList(com.dornerel.mcommerce.android.databinding.LayoutTrashAndMoveAllToListBinding LayoutTrashMoveAllToList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so a setter called during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cartSummaryV2UiModelSavingsStyle = 0;
        java.lang.Double cartSummaryV2UiModelEstimatedSavings = null;
        int cartSummaryV2UiModelSavingsValueStyle = 0;
        java.lang.Double cartSummaryV2UiModelTaxTotal = null;
        java.lang.String cartSummaryV2UiModelTaxTotalJavaLangString = null;
        java.lang.String cartSummaryV2UiModelCartItemsPriceJavaLangString = null;
        java.lang.String cartSummaryV2UiModelCartItemsPrice = null;
        java.lang.Double cartSummaryV2UiModelEstimatedClubCardSavings = null;
        boolean cartSummaryV2UiModelIsAnySavingsEnabled = false;
        java.lang.String cartSummaryV2UiModelEstimatedSavingsJavaLangStringR1TvEstimatedSavingsAndroidStringEstimatedSavingJavaLangStringR0TvEstimatedSavingsAndroidStringCartv2EstimatedSavings = null;
        java.lang.Double cartSummaryV2UiModelEstimatedSavings1 = null;
        boolean cartSummaryV2UiModelEnableWYSIWYG1B = false;
        com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
        com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel cartSummaryV2UiModel = mCartSummaryV2UiModel;
        java.lang.String tvEstimatedSavingsValueResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscountTvEstimatedSavingsValueGetResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscount = null;

        // Model values are read only when the model changed or everything was invalidated;
        // otherwise the locals keep their defaults and the later 0x18 block is skipped too.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model, the booleans stay false, the styles stay 0 and the price
                // fields stay null; these defaults then flow into the formatting below.
                if (cartSummaryV2UiModel != null) {
                    // read cartSummaryV2UiModel.enableWYSIWYG_1B
                    cartSummaryV2UiModelEnableWYSIWYG1B = cartSummaryV2UiModel.getEnableWYSIWYG1B();
                    // read cartSummaryV2UiModel.isAnySavingsEnabled()
                    cartSummaryV2UiModelIsAnySavingsEnabled = cartSummaryV2UiModel.isAnySavingsEnabled();
                    // read cartSummaryV2UiModel.taxTotal
                    cartSummaryV2UiModelTaxTotal = cartSummaryV2UiModel.getTaxTotal();
                    // read cartSummaryV2UiModel.savingsStyle
                    cartSummaryV2UiModelSavingsStyle = cartSummaryV2UiModel.getSavingsStyle();
                    // read cartSummaryV2UiModel.savingsValueStyle
                    cartSummaryV2UiModelSavingsValueStyle = cartSummaryV2UiModel.getSavingsValueStyle();
                    // read cartSummaryV2UiModel.cartItemsPrice
                    cartSummaryV2UiModelCartItemsPrice = cartSummaryV2UiModel.getCartItemsPrice();
                }
            // Decides which savings source this pass reads; the added bits live only in the local
            // copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x18L) != 0) {
                // True selects estimatedSavings (0x40) and the cartv2_estimated_savings label;
                // false selects estimatedClubCardSavings (0x20) and the estimated_saving label.
                if(cartSummaryV2UiModelEnableWYSIWYG1B) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.dornerel.mcommerce.android.util.ExtensionsKt.formatPrice(cartSummaryV2UiModel.taxTotal)
                cartSummaryV2UiModelTaxTotalJavaLangString = com.dornerel.mcommerce.android.util.ExtensionsKt.formatPrice(cartSummaryV2UiModelTaxTotal);


                // read (cartSummaryV2UiModel.enableWYSIWYG_1B) ? (tvEstimatedSavings.getResources().getString(R.string.cartv2_estimated_savings)) : (tvEstimatedSavings.getResources().getString(R.string.estimated_saving))
                cartSummaryV2UiModelEstimatedSavingsJavaLangStringR1TvEstimatedSavingsAndroidStringEstimatedSavingJavaLangStringR0TvEstimatedSavingsAndroidStringCartv2EstimatedSavings = ((cartSummaryV2UiModelEnableWYSIWYG1B) ? (tvEstimatedSavings.getResources().getString(R.string.cartv2_estimated_savings)) : (tvEstimatedSavings.getResources().getString(R.string.estimated_saving)));
                // read String.format(tvCartItemsPrice.getResources().getString(R.string.cartv2_dollar), cartSummaryV2UiModel.cartItemsPrice)
                cartSummaryV2UiModelCartItemsPriceJavaLangString = java.lang.String.format(tvCartItemsPrice.getResources().getString(R.string.cartv2_dollar), cartSummaryV2UiModelCartItemsPrice);
                // read String.format(tvTaxTotal.getResources().getString(R.string.cartv2_dollar), com.dornerel.mcommerce.android.util.ExtensionsKt.formatPrice(cartSummaryV2UiModel.taxTotal))
                cartSummaryV2UiModelTaxTotalJavaLangString = java.lang.String.format(tvTaxTotal.getResources().getString(R.string.cartv2_dollar), cartSummaryV2UiModelTaxTotalJavaLangString);
        }
        // Club card savings are read only on the false branch, so the unselected source is never
        // queried.
        if ((dirtyFlags & 0x20L) != 0) {



                if (cartSummaryV2UiModel != null) {
                    // read cartSummaryV2UiModel.estimatedClubCardSavings
                    cartSummaryV2UiModelEstimatedClubCardSavings = cartSummaryV2UiModel.getEstimatedClubCardSavings();
                }
        }
        // Estimated savings are read only on the true branch.
        if ((dirtyFlags & 0x40L) != 0) {



                if (cartSummaryV2UiModel != null) {
                    // read cartSummaryV2UiModel.estimatedSavings
                    cartSummaryV2UiModelEstimatedSavings1 = cartSummaryV2UiModel.getEstimatedSavings();
                }
        }

        // Merges the branches: the selected Double is passed through formatPrice and inserted into
        // the cartv2_dollar_discount string, while the unselected source stays null and is
        // ignored.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (cartSummaryV2UiModel.enableWYSIWYG_1B) ? (estimatedSavings) : (estimatedClubCardSavings)
                cartSummaryV2UiModelEstimatedSavings = ((cartSummaryV2UiModelEnableWYSIWYG1B) ? (cartSummaryV2UiModelEstimatedSavings1) : (cartSummaryV2UiModelEstimatedClubCardSavings));

                // read String.format(tvEstimatedSavingsValue.getResources().getString(R.string.cartv2_dollar_discount), formatPrice(...))
                tvEstimatedSavingsValueResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscountTvEstimatedSavingsValueGetResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscount =
                        java.lang.String.format(tvEstimatedSavingsValue.getResources().getString(R.string.cartv2_dollar_discount), new java.lang.Object[]{com.dornerel.mcommerce.android.util.ExtensionsKt.formatPrice(cartSummaryV2UiModelEstimatedSavings)});
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.infoImg, mCallback396);
        }
        // Pushes the current listener, possibly null, into the nested trash and move binding on a
        // listener change or a full invalidation, but not on a model change alone.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.layoutTrashMoveAllToList.setListener(onClickListener);
        }
        // All model-derived views update together; llCartSavings visibility depends on the WYSIWYG
        // flag, while both savings texts depend on isAnySavingsEnabled.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.llCartSavings, cartSummaryV2UiModelEnableWYSIWYG1B);
            // The item price text comes from the cartv2_dollar string formatted with the raw
            // cartItemsPrice string, whereas the tax total goes through formatPrice first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartItemsPrice, cartSummaryV2UiModelCartItemsPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedSavings, cartSummaryV2UiModelEstimatedSavingsJavaLangStringR1TvEstimatedSavingsAndroidStringEstimatedSavingJavaLangStringR0TvEstimatedSavingsAndroidStringCartv2EstimatedSavings);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEstimatedSavings, cartSummaryV2UiModelIsAnySavingsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimatedSavingsValue, tvEstimatedSavingsValueResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscountTvEstimatedSavingsValueGetResourcesGetStringRTvEstimatedSavingsValueAndroidStringCartv2DollarDiscount);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEstimatedSavingsValue, cartSummaryV2UiModelIsAnySavingsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxTotal, cartSummaryV2UiModelTaxTotalJavaLangString);
        
            // api target 23
            if (getBuildSdkInt() >= 23) {
                    // setTextAppearance(int) exists only from API 23, so older devices keep the
                    // layout's own styles; a null model passes style 0 here.
                    this.tvEstimatedSavings.setTextAppearance(cartSummaryV2UiModelSavingsStyle);
                    this.tvEstimatedSavingsValue.setTextAppearance(cartSummaryV2UiModelSavingsValueStyle);
            }
        }
        // Nested bindings run after this layout's own views, in the fixed order trash and move
        // first, then accepted payments.
        executeBindingsOn(layoutTrashMoveAllToList);
        executeBindingsOn(layoutAcceptedPaymentsView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Reads the listener once into a local, so a concurrent setOnClickListener cannot null it
        // between the check and the call; with no listener the click is dropped.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {










            // sourceId is not consulted because the only callback uses id 1, and the second
            // argument passed to onClick is always null.
            onClickListener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAcceptedPaymentsView
        flag 1 (0x2L): layoutTrashMoveAllToList
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): cartSummaryV2UiModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): estimatedClubCardSavings is read (enableWYSIWYG_1B false)
        flag 6 (0x40L): estimatedSavings is read (enableWYSIWYG_1B true)
        flag 7 (0x80L): estimated_saving label (enableWYSIWYG_1B false)
        flag 8 (0x100L): cartv2_estimated_savings label (enableWYSIWYG_1B true)
    flag mapping end*/
}
