/*
 * Binds a store record and a click listener to the store-associated header row and keeps the row's
 * views in step with them. Each setter stores its value, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock. It then
 * rewrites the title, the opening status and its color, the close time and the call area's content
 * description from the store. Clicks on the call view go through a numbered callback to
 * _internalCallbackOnClick, which reads the current listener, store and position at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderStoreAssociatedDetailsHeaderBindingImpl extends ViewholderStoreAssociatedDetailsHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views the binding only keeps a reference to onto slots 6 to 11 of the bindings
     * array; slots 0 to 5 hold the views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_store_details, 6);
        sViewsWithIds.put(R.id.view_dot, 7);
        sViewsWithIds.put(R.id.img_expand_store_layout, 8);
        sViewsWithIds.put(R.id.img_expand_store, 9);
        sViewsWithIds.put(R.id.img_store_service_call, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback452;

    public ViewholderStoreAssociatedDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of the inflated hierarchy into a 12-slot array indexed by slot number
        // and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderStoreAssociatedDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by its slot number, so these indices have to match sViewsWithIds
        // and the views' slots in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.layoutStoreServiceCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.storeServiceCall.setTag(null);
        this.txtStoreAssociatedTitle.setTag(null);
        this.txtStoreOpeningStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback452 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so the first binding pass also attaches the click listener and the
        // header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because bit 0x8 alone makes
                // executeBindings redo both the store-driven views (mask 0xa) and the one-time
                // setup (mask 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and listener bits that trigger
            // no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1706 == variableId) {
            setStoreAssociated((com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position only feeds the click callback, so its bit 0x1 never makes executeBindings touch a
     * view.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setStoreAssociated(@Nullable com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj StoreAssociated) {
        this.mStoreAssociated = StoreAssociated;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1706);
        super.requestRebind();
    }
    /**
     * Bit 0x4 likewise updates no view; the new listener takes effect at the next click because
     * the callback reads the field at that point.
     */
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String storeAssociatedCloseTime = null;
        java.lang.String stringValueOfResourceIds3 = null;
        java.lang.Boolean storeAssociatedIsClosed = null;
        boolean isClosedStoreAssociatedClosed = false;
        java.lang.String storeAssociatedMStoreAssociatedName = null;
        com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj storeAssociated = mStoreAssociated;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        int txtStoreOpeningStatusAndroidColorTxtStoreDetailsClosedTxtStoreDetailsOpen = 0;
        java.lang.String androidTextClosedTxtStoreDetailOpen = null;
        java.lang.String storeAssociatedMStoreAssociatedInfoNa = null;

        // Runs when the store changed (bit 0x2) or a full rebind was requested (bit 0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null store the name, close time and closed flag all stay null. The row
                // then shows no title, the open status and the not-available close-time text.
                if (storeAssociated != null) {
                    // read storeAssociated.storeAssociated
                    storeAssociatedMStoreAssociatedName = storeAssociated.getStoreAssociated();
                    // read storeAssociated.closeTime
                    storeAssociatedCloseTime = storeAssociated.getCloseTime();
                    // read storeAssociated.isClosed
                    storeAssociatedIsClosed = storeAssociated.isClosed();
                }


                // read String.format(@string/txt_store_call_details_cd, storeAssociated.storeAssociated)
                stringValueOfResourceIds3 = java.lang.String.format(layoutStoreServiceCall.getResources().getString(R.string.txt_store_call_details_cd), storeAssociatedMStoreAssociatedName);
            // safeUnbox turns a null flag into false, so a store with no closed value is shown as
            // open. For example, isClosed null yields the txt_store_detail_open string and the
            // open color.
            isClosedStoreAssociatedClosed = androidx.databinding.ViewDataBinding.safeUnbox(storeAssociatedIsClosed);


            if (isClosedStoreAssociatedClosed) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(storeAssociatedCloseTime != null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if(isClosedStoreAssociatedClosed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read storeAssociated.isClosed ? @color/txt_store_details_closed : @color/txt_store_details_open
                txtStoreOpeningStatusAndroidColorTxtStoreDetailsClosedTxtStoreDetailsOpen = isClosedStoreAssociatedClosed ? getColorFromResource(txtStoreOpeningStatus, R.color.txt_store_details_closed) : getColorFromResource(txtStoreOpeningStatus, R.color.txt_store_details_open);
                // read storeAssociated.isClosed ? @string/txt_store_detail_closed : @string/txt_store_detail_open
                androidTextClosedTxtStoreDetailOpen = isClosedStoreAssociatedClosed ? txtStoreOpeningStatus.getResources().getString(R.string.txt_store_detail_closed) : txtStoreOpeningStatus.getResources().getString(R.string.txt_store_detail_open);
        }

        // A non-null closeTime is shown unchanged, while a null closeTime shows the
        // txt_store_detail_na string instead.
        if ((dirtyFlags & 0xaL) != 0) {


                // read storeAssociated.closeTime != null ? storeAssociated.closeTime : @string/txt_store_detail_na
                storeAssociatedMStoreAssociatedInfoNa = (storeAssociatedCloseTime != null) ? storeAssociatedCloseTime : mboundView3.getResources().getString(R.string.txt_store_detail_na);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The content description, which is the store name formatted into the call-details
            // string, is only set when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.layoutStoreServiceCall.setContentDescription(stringValueOfResourceIds3);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storeAssociatedMStoreAssociatedInfoNa);
            this.txtStoreAssociatedTitle.setText(storeAssociatedMStoreAssociatedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreOpeningStatus, androidTextClosedTxtStoreDetailOpen);
            this.txtStoreOpeningStatus.setTextColor(txtStoreOpeningStatusAndroidColorTxtStoreDetailsClosedTxtStoreDetailsOpen);
        }
        // Bit 0x8 is only set by invalidateAll, so the click listener and header announcement are
        // applied once per full rebind rather than on every store change.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.storeServiceCall, mCallback452);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtStoreAssociatedTitle, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // Copying the fields to locals gives one click a single consistent listener, store and
        // position even if a setter runs meanwhile.
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.storedetails.model.StoreAndAssociatedObj storeAssociated = mStoreAssociated;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener the click is ignored; otherwise the listener gets the store, the
        // position, a fixed event name and the clicked view.
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(storeAssociated, position, "STORE_DETAILS_DEPARTMENT_CALL_CLICKED", callbackArg_0);
        }
    }
    // dirty flag: bits 0-2 mark position, storeAssociated and clickListener; bit 3 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
