/*
 * Binds a store-details header row to a store record, a position and a click listener. The
 * constructor maps 15 views from the layout root and creates two click callbacks. It then calls
 * invalidateAll, which marks a full rebind. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, then
 * writes only the views whose inputs are marked. Clicks on the change-store link and on the call
 * view come back through _internalCallbackOnClick, which forwards them to the listener along with
 * a tag string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.storedetails.model.Address;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.Utils;

public class ViewholderStoreDetailsInfoHeaderBindingImpl extends ViewholderStoreDetailsInfoHeaderBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression but still need a field; mapBindings finds each one by
     * its id and stores it at the index given here, 8 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback670;
    @Nullable
    private final android.view.View.OnClickListener mCallback671;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_store_info_banner, 8);
        sViewsWithIds.put(R.id.layout_store_details, 9);
        sViewsWithIds.put(R.id.view_dot, 10);
        sViewsWithIds.put(R.id.img_expand_layout, 11);
        sViewsWithIds.put(R.id.img_expand, 12);
        sViewsWithIds.put(R.id.img_store_service_call, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }

    public ViewholderStoreDetailsInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 slots: indices 0 to 7 are views with expressions, and 8 to 14 come
        // from sViewsWithIds. The private constructor casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewholderStoreDetailsInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable sub-object is watched; onFieldChange returns
        // false to match.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[10]
        );
        // Clears the tags on bound views that mapBindings used to find them, so the views carry no
        // leftover tag data.
        this.bannerLayout.setTag(null);
        this.layoutStoreServiceCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.storeServiceCall.setTag(null);
        this.tvChangeStoreLink.setTag(null);
        this.txtStoreInfoAddress.setTag(null);
        this.txtStoreOpeningStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback670 = new OnClickListener(this, 1);
        mCallback671 = new OnClickListener(this, 2);
        // Marks the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, every pending bit with 0x8. Because executeBindings also
            // treats 0x8 as part of the 0xc mask, the store text is recomputed as well.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the variable id and calls the typed setter; an unknown id returns false so the
        // caller knows this binding does not own that variable.
        if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (1706 == variableId) {
            setStoreAssociated((com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener. No view depends on it, because the click callbacks read
            // mClickListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x2 marks the position, which is also read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setStoreAssociated(@Nullable com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj StoreAssociated) {
        this.mStoreAssociated = StoreAssociated;
        synchronized (this) {
            // Bit 0x4 marks the store record, and it drives the address, status and close-time
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1706);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits under the lock, so a setter that runs after this point
        // schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj storeAssociated = mStoreAssociated;
        java.lang.String storeAssociatedCloseTime = null;
        boolean hasCloseTime = false;
        java.lang.String storeInfoAddressText = null;
        int storeOpeningStatusColor = 0;
        java.lang.String storeOpeningStatusText = null;
        java.lang.String mboundView5Text = null;

        if ((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= Utils.showChangeStoreLink() ? 0xa0L : 0x50L;
        }
        // Runs when the store changed (0x4) or on a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            Address address = null;
            java.lang.Boolean storeAssociatedIsClosed = null;
            java.lang.String addressLine1 = null;
            java.lang.String addressCity = null;
            java.lang.String addressState = null;
            java.lang.String addressZipcode = null;

            // A null store leaves the address, closed flag and close time null, and the steps
            // below handle those nulls.
            if (storeAssociated != null) {
                // read storeAssociated.address
                address = storeAssociated.getAddress();
                // read storeAssociated.isClosed
                storeAssociatedIsClosed = storeAssociated.isClosed();
                // read storeAssociated.closeTime
                storeAssociatedCloseTime = storeAssociated.getCloseTime();
            }

            if (address != null) {
                // read storeAssociated.address.city
                addressCity = address.getCity();
                // read storeAssociated.address.state
                addressState = address.getState();
                // read storeAssociated.address.zipcode
                addressZipcode = address.getZipcode();
                // read storeAssociated.address.line1
                addressLine1 = address.getLine1();
            }
            // A null isClosed unboxes to false, so a store with no flag is shown as open.
            boolean closed = safeUnbox(storeAssociatedIsClosed);
            hasCloseTime = storeAssociatedCloseTime != null;
            dirtyFlags |= closed ? 0xa00L : 0x500L;
            dirtyFlags |= hasCloseTime ? 0x2000L : 0x1000L;
            // The address parts fill the format in the order line1, city, state, zipcode.
            storeInfoAddressText = java.lang.String.format(txtStoreInfoAddress.getResources().getString(R.string.txt_store_details_address), addressLine1, addressCity, addressState, addressZipcode);
            // Closed picks both the closed color and the closed label. For example, isClosed true
            // gives txt_store_details_closed with txt_store_detail_closed, and false or null gives
            // the open pair.
            storeOpeningStatusColor = getColorFromResource(txtStoreOpeningStatus, closed ? R.color.txt_store_details_closed : R.color.txt_store_details_open);
            storeOpeningStatusText = txtStoreOpeningStatus.getResources().getString(closed ? R.string.txt_store_detail_closed : R.string.txt_store_detail_open);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // fall back to a placeholder when the store has no closing time
            mboundView5Text = hasCloseTime ? storeAssociatedCloseTime : mboundView5.getResources().getString(R.string.txt_store_detail_na);
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
            // Content descriptions are set only on the full-rebind pass and only when the build
            // SDK check passes.
            if (getBuildSdkInt() >= 4) {
                this.bannerLayout.setContentDescription(bannerLayout.getResources().getString(R.string.title_home).concat(bannerLayout.getResources().getString(R.string.content_desc_header)));
                this.layoutStoreServiceCall.setContentDescription(java.lang.String.format(layoutStoreServiceCall.getResources().getString(R.string.txt_store_call_details_cd), layoutStoreServiceCall.getResources().getString(R.string.title_home)));
            }
            // Click callbacks are installed through InstrumentationCallbacks rather than by
            // calling setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.storeServiceCall, mCallback671);
            // The link's visibility and the address top margin both follow
            // Utils.showChangeStoreLink(). When the link is shown, the address sits lower
            // (margin_27); when it is not, the address gets margin_10.
            this.tvChangeStoreLink.setVisibility(Utils.showChangeStoreLink() ? View.VISIBLE : View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvChangeStoreLink, mCallback670);
            CustomBindingAdaptersKt.setDynamicTalkBackDescription(this.tvChangeStoreLink, tvChangeStoreLink.getResources().getString(R.string.order_info_dug_change_store), null);
            Resources resources = this.txtStoreInfoAddress.getResources();
            CustomBindingAdapters.setTopMargin(this.txtStoreInfoAddress, resources.getDimension(Utils.showChangeStoreLink() ? R.dimen.margin_27 : R.dimen.margin_10));
            CustomBindingAdaptersKt.addHeaderAnnounce(this.txtStoreInfoAddress, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Writes the texts and color computed above. The close-time view shows either the
            // close time or the txt_store_detail_na string.
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            TextViewBindingAdapter.setText(this.txtStoreInfoAddress, storeInfoAddressText);
            TextViewBindingAdapter.setText(this.txtStoreOpeningStatus, storeOpeningStatusText);
            this.txtStoreOpeningStatus.setTextColor(storeOpeningStatusColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read when the click happens, so a listener or position set after binding
        // takes effect without a rebind. A null listener drops the click, and a null position is
        // passed as 0.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj storeAssociated = mStoreAssociated;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // The tag string tells the shared listener which control was clicked.
                    clickListener.onClick(storeAssociated, safeUnbox(position), "STORE_DETAILS_CHANGE_STORE_LINK_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj storeAssociated = mStoreAssociated;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(storeAssociated, safeUnbox(position), "STORE_DETAILS_DEPARTMENT_CALL_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
