/*
 * Fills one in-progress order card from an OrderHistoryInProgressOrdersModel and sends its four
 * clicks to an OnClickAction with a fixed action string. setModel, setListener, invalidateAll and
 * changes reported by the included layoutProgress binding raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads every model value once
 * when the model or invalidation bit is up, and writes texts, visibilities, margins and the nested
 * progress model. Click listeners are attached only on the invalidation bit, and each click reads
 * mModel and mListener at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class OrderHistoryInProgressOrdersItemBindingImpl extends OrderHistoryInProgressOrdersItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Slot table for mapBindings: the status-details layout is included under the root (slot 0)
     * and lands in slot 15.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array and matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_status_details"},
            new int[] {15},
            new int[] {R.layout.layout_order_status_details});
        // Views reached only by resource id get slots 16 to 19; they are stored in fields, but no
        // binding expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orderDateTextView, 16);
        sViewsWithIds.put(R.id.orderNumberTextView, 17);
        sViewsWithIds.put(R.id.constraintFlow, 18);
        sViewsWithIds.put(R.id.spaceMap, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Each callback forwards to _internalCallbackOnClick with its own id: mCallback73 uses 1,
     * mCallback74 uses 2, mCallback75 uses 3 and mCallback76 uses 4.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback76;
    @NonNull
    private final android.view.View.OnClickListener mCallback74;
    @NonNull
    private final android.view.View.OnClickListener mCallback75;

    public OrderHistoryInProgressOrdersItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 20 slots, including the nested binding at 15 and the id-only
        // views at 16 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderHistoryInProgressOrdersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the slot for layoutProgress, whose changes come back through
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding) bindings[15]
            , (com.google.android.gms.maps.MapView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.bannerImageView.setTag(null);
        this.bannerNameTextView.setTag(null);
        this.btnResCheckOrderHistory.setTag(null);
        this.cardItemExpandImageView.setTag(null);
        this.deliveryDateTextView.setTag(null);
        this.deliveryTimeTextView.setTag(null);
        this.editOrderButton.setTag(null);
        this.layoutBgForOrderProgressMap.setTag(null);
        // Registers layoutProgress as a contained binding, so its changes reach this binding
        // through local field 0.
        setContainedBinding(this.layoutProgress);
        this.mapViewOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDateTextValue.setTag(null);
        this.orderNumberTextValue.setTag(null);
        this.seperatorView.setTag(null);
        this.seperatorView1.setTag(null);
        this.txtViewOrderDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback76 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops the model, listener and layoutProgress bits; 0x8 alone
                // passes both the 0xa data check and the listener check, so a full rebind follows.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so it rewrites all of its own views on its next
        // pass.
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings also
        // runs it.
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 selects the model and 905 the listener, the same ids passed to
        // notifyPropertyChanged; unmatched ids return false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of the 0xa mask, so the next pass rereads every model value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No check in executeBindings tests bit 0x4: the callbacks read mListener when
            // clicked, so a new listener takes effect without any view being rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the card and its included progress layout on the same lifecycle owner.
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, layoutProgress, is observed; other ids report no change.
                return onChangeLayoutProgress((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgress(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDetailsBinding LayoutProgress, int fieldId) {
        // Returning true reports the change; bit 0x1 is outside the 0xa and 0x8 masks, so no view
        // of this card is rewritten for it, while executeBindingsOn still runs for the nested
        // binding.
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
            // Taking and clearing under the lock makes a setter call during this pass raise bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;
        com.gg.uma.base.listener.OnClickAction listener = mListener;

        int modelLogoDrawable = 0;
        java.lang.String modelFormattedBannerName = null;
        boolean modelShowProgress = false;
        boolean modelItemExpanded = false;
        boolean modelLastItem = false;
        java.lang.String modelOrderNumber = null;
        java.lang.String modelDisplayStatusTimeFormat = null;
        java.lang.Boolean modelEditOrderButtonClickable = null;
        java.lang.String modelResCheckButtonTitle = null;
        com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel modelProgressModelData = null;
        boolean modelButtonResCheckVisibility = false;
        java.lang.String modelOrderDateFormat = null;
        java.lang.String modelDisplayStatusFormat = null;
        boolean modelMapShowing = false;
        int modelItemExpandedViewGONEViewVISIBLE = 0;
        int modelItemExpandedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelItemExpandedContentDescription = null;
        float modelLastItemBottomMargin = 0.0F;
        boolean modelEditOrderButtonClickableSafeUnbox = false;
        int modelButtonResCheckVisibilityViewVISIBLEViewGONE = 0;
        float modelMapShowingTopMargin = 0.0F;
        int modelMapShowingViewVISIBLEViewGONE = 0;
        int modelEditOrderButtonClickableViewVISIBLEViewGONE = 0;

        // 0xa is the model bit (0x2) or the invalidation bit (0x8); for example, after only
        // setListener the flags are 0x4, so this block and the view writes below are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null model every local keeps its default: null texts, false flags, logo 0
                // and a null progress model, so the card shows its collapsed state without the map
                // or the reschedule button.
                if (model != null) {
                    // read model.formattedBannerName
                    modelFormattedBannerName = model.getFormattedBannerName();
                    // read model.showProgress
                    modelShowProgress = model.showProgress();
                    // read model.itemExpanded
                    modelItemExpanded = model.getItemExpanded();
                    // read model.logoDrawable
                    modelLogoDrawable = model.getLogoDrawable();
                    // read model.lastItem
                    modelLastItem = model.isLastItem();
                    // read model.orderNumber
                    modelOrderNumber = model.getOrderNumber();
                    // read model.displayStatusTimeFormat
                    modelDisplayStatusTimeFormat = model.getDisplayStatusTimeFormat();
                    // read model.editOrderButtonClickable
                    modelEditOrderButtonClickable = model.isEditOrderButtonClickable();
                    // read model.resCheckButtonTitle
                    modelResCheckButtonTitle = model.getResCheckButtonTitle();
                    // read model.progressModelData
                    modelProgressModelData = model.getProgressModelData();
                    // read model.buttonResCheckVisibility
                    modelButtonResCheckVisibility = model.isButtonResCheckVisibility();
                    // read model.orderDateFormat
                    modelOrderDateFormat = model.getOrderDateFormat();
                    // read model.displayStatusFormat
                    modelDisplayStatusFormat = model.getDisplayStatusFormat();
                    // read model.mapShowing
                    modelMapShowing = model.isMapShowing();
                }
            // These branches add bits only to the local dirtyFlags copy, recording which side of
            // each choice was taken; mDirtyFlags is already zero, and the later writes are guarded
            // by 0xa alone.
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelItemExpanded) {
                        dirtyFlags |= 0x80a00L;
                }
                else {
                        dirtyFlags |= 0x40500L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelLastItem) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelButtonResCheckVisibility) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelMapShowing) {
                        dirtyFlags |= 0x2020L;
                }
                else {
                        dirtyFlags |= 0x1010L;
                }
            }

                // read model.itemExpanded ? View.GONE : View.VISIBLE
                modelItemExpandedViewGONEViewVISIBLE = (modelItemExpanded) ? View.GONE : View.VISIBLE;
                // read model.itemExpanded ? View.VISIBLE : View.INVISIBLE
                modelItemExpandedViewVISIBLEViewINVISIBLE = (modelItemExpanded) ? View.VISIBLE : View.INVISIBLE;
                // read model.itemExpanded ? @string/history_item_expanded : @string/history_item_collapsed
                modelItemExpandedContentDescription = cardItemExpandImageView.getResources().getString((modelItemExpanded) ? R.string.history_item_expanded : R.string.history_item_collapsed);
                // read model.lastItem ? @dimen/margin_16 : @dimen/margin_0
                modelLastItemBottomMargin = ((modelLastItem) ? (mboundView0.getResources().getDimension(R.dimen.margin_16)) : (mboundView0.getResources().getDimension(R.dimen.margin_0)));
                // read safeUnbox(model.editOrderButtonClickable)
                modelEditOrderButtonClickableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelEditOrderButtonClickable);
                // read model.buttonResCheckVisibility ? View.VISIBLE : View.GONE
                modelButtonResCheckVisibilityViewVISIBLEViewGONE = (modelButtonResCheckVisibility) ? View.VISIBLE : View.GONE;
                // read model.mapShowing ? @dimen/margin_12 : @dimen/zero_width
                modelMapShowingTopMargin = btnResCheckOrderHistory.getResources().getDimension((modelMapShowing) ? R.dimen.margin_12 : R.dimen.zero_width);
                // read model.mapShowing ? View.VISIBLE : View.GONE
                modelMapShowingViewVISIBLEViewGONE = (modelMapShowing) ? View.VISIBLE : View.GONE;
            // Same recording for the unboxed editOrderButtonClickable value.
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelEditOrderButtonClickableSafeUnbox) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read safeUnbox(model.editOrderButtonClickable) ? View.VISIBLE : View.GONE
                modelEditOrderButtonClickableViewVISIBLEViewGONE = (modelEditOrderButtonClickableSafeUnbox) ? View.VISIBLE : View.GONE;
        }
        // Example: itemExpanded true gives seperatorView VISIBLE, seperatorView1 GONE,
        // txtViewOrderDetails shown and the expanded content description; false gives INVISIBLE,
        // VISIBLE, hidden details and the collapsed description.
        if ((dirtyFlags & 0xaL) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.bannerImageView, modelLogoDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerNameTextView, modelFormattedBannerName);
            // mapShowing picks the top margin: margin_12 when the map is shown and zero_width
            // otherwise.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.btnResCheckOrderHistory, modelMapShowingTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResCheckOrderHistory, modelResCheckButtonTitle);
            // buttonResCheckVisibility false hides the button with GONE, so it takes no space in
            // the layout.
            this.btnResCheckOrderHistory.setVisibility(modelButtonResCheckVisibilityViewVISIBLEViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.setOrderExpandedDrawable(this.cardItemExpandImageView, modelItemExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDateTextView, modelDisplayStatusFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeTextView, modelDisplayStatusTimeFormat);
            // A null editOrderButtonClickable unboxes to false, so the edit button is both
            // unclickable and GONE.
            this.editOrderButton.setClickable(modelEditOrderButtonClickableSafeUnbox);
            this.editOrderButton.setVisibility(modelEditOrderButtonClickableViewVISIBLEViewGONE);
            // showProgress drives both the map background view and the root of the included
            // progress layout.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutBgForOrderProgressMap, modelShowProgress);
            // The nested binding receives the progress model here; its own views are written when
            // executeBindingsOn runs at the end.
            this.layoutProgress.setModel(modelProgressModelData);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutProgress.getRoot(), modelShowProgress);
            this.mapViewOrder.setVisibility(modelMapShowingViewVISIBLEViewGONE);
            // lastItem picks the card's bottom margin: margin_16 for the last row and margin_0
            // otherwise.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.mboundView0, modelLastItemBottomMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateTextValue, modelOrderDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberTextValue, modelOrderNumber);
            this.seperatorView.setVisibility(modelItemExpandedViewVISIBLEViewINVISIBLE);
            this.seperatorView1.setVisibility(modelItemExpandedViewGONEViewVISIBLE);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtViewOrderDetails, modelItemExpanded);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.cardItemExpandImageView.setContentDescription(modelItemExpandedContentDescription);
            }
        }
        // Only invalidation sets 0x8, so listeners and button announcements are attached on the
        // first pass and after invalidateAll, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The reschedule or check-in button and the edit button go through
            // setClickWithDebouncer; the expand icon and details text get their callbacks through
            // InstrumentationCallbacks.setOnClickListenerCalled.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnResCheckOrderHistory, mCallback75);
            InstrumentationCallbacks.setOnClickListenerCalled(this.cardItemExpandImageView, mCallback73);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.cardItemExpandImageView, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.editOrderButton, mCallback74);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editOrderButton, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtViewOrderDetails, mCallback76);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtViewOrderDetails, true);
        }
        // Runs the nested binding's pending work on every pass, whichever bits were set here.
        executeBindingsOn(layoutProgress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by callback id: 1 is the expand icon, 2 the edit button, 3 the reschedule or
        // check-in button and 4 the details text. Each case copies mModel and mListener first, so
        // one click uses a single model and listener pair.
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;

                // Without a listener the click is dropped; a null model is still passed on.
                if (listener != null) {
                    // listener.onClickAction
                    listener.onClickAction(model,"ORDER_HISTORY_IN_PROGRESS_ITEM_EXPAND");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;

                if (listener != null) {
                    // listener.onClickAction
                    listener.onClickAction(model,"ORDER_HISTORY_IN_PROGRESS_VIEW_DETAILS");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;

                if (listener != null) {
                    // listener.onClickAction
                    listener.onClickAction(model,"ORDER_HISTORY_EDIT_ORDER");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // model
                com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;

                if (listener != null) {

                    // This case needs the model to choose its action: isRescheduleFlow true sends
                    // the reschedule check action and false the check-in-now action; with a null
                    // model nothing is sent.
                    if (model != null) {
                        // listener.onClickAction
                        boolean listenerRescheduleFlow = model.isRescheduleFlow();
                        if (listenerRescheduleFlow) {
                            listener.onClickAction(model, "ORDER_HISTORY_IN_PROGRESS_RES_CHECK_ORDER");
                        } else {
                            listener.onClickAction(model, "ORDER_HISTORY_IN_PROGRESS_CHECK_IN_NOW");
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProgress
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
