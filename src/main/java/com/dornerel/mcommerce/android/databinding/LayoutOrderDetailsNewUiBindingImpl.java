/*
 * Binds an order-details screen to an OrderDetailsViewModel: it maps the inflated view tree,
 * including eleven included sub-layouts, into typed fields, then copies view-model values into
 * text, visibility, icons and margins and hands the view model to several child bindings. Change
 * notifications arrive through onFieldChange, which sets one bit per source in the shared
 * mDirtyFlags word. executeBindings later takes and clears those bits under the object lock and
 * reruns only the reads and view updates whose masks match. Bit 0x4000 stands for the view model
 * as a whole and bit 0x2000000000000 for a full rebind, so every update mask contains both. Four
 * click listeners built in the constructor all lead into _internalCallbackOnClick, which
 * dispatches on a source id to view-model actions. Until setViewModel (or setVariable with id
 * 1888) is called, every read falls back to null, false or 0.0f.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the generated click Listener interface so that each of the four OnClickListener
 * objects built in the constructor can call back into _internalCallbackOnClick with its own source
 * id, 1 to 4.
 */
public class LayoutOrderDetailsNewUiBindingImpl extends LayoutOrderDetailsNewUiBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Include table handed to mapBindings; it marks which binding slots are filled by inflating a
     * child layout and wrapping it in that layout's binding class rather than by a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 26 to match the 26 slots mapBindings fills; every include is declared under the
        // view at slot 1, the ConstraintLayout kept in mboundView1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The three arrays are parallel and must stay aligned: the n-th tag name, the n-th slot
        // (13 to 23) and the n-th layout resource describe one include. The delivery-section
        // layout appears three times, at slots 19, 21 and 22, so three independent bindings of
        // that same layout exist: driverDetailsLayout, layoutDeliveryAddress and
        // layoutDeliverysWindow.
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_status_progress", "layout_pickup_instructions", "layout_order_status_map_section", "layout_refund_reorder_chat_section", "layout_review_substitution_button_view", "layout_order_details_cart_preview", "layout_order_status_delivery_section", "layout_order_status_altpickup_person_section", "layout_order_status_delivery_section", "layout_order_status_delivery_section", "layout_pharmacy_banner"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_order_status_progress,
                com.dornerel.mcommerce.android.R.layout.layout_pickup_instructions,
                com.dornerel.mcommerce.android.R.layout.layout_order_status_map_section,
                com.dornerel.mcommerce.android.R.layout.layout_refund_reorder_chat_section,
                com.dornerel.mcommerce.android.R.layout.layout_review_substitution_button_view,
                com.dornerel.mcommerce.android.R.layout.layout_order_details_cart_preview,
                com.dornerel.mcommerce.android.R.layout.layout_order_status_delivery_section,
                com.dornerel.mcommerce.android.R.layout.layout_order_status_altpickup_person_section,
                com.dornerel.mcommerce.android.R.layout.layout_order_status_delivery_section,
                com.dornerel.mcommerce.android.R.layout.layout_order_status_delivery_section,
                com.dornerel.mcommerce.android.R.layout.layout_pharmacy_banner});
        // Views that have an id but no binding expression are still captured by mapBindings
        // through this map: viewLayout lands in slot 24 and barrierViewLayout in slot 25, and both
        // are passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.viewLayout, 24);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierViewLayout, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback411;
    private final android.view.View.OnClickListener mCallback412;
    private final android.view.View.OnClickListener mCallback413;
    /**
     * The number in each listener field name differs from its source id: mCallback410 is built
     * with id 1, 411 with 2, 412 with 3 and 413 with 4. _internalCallbackOnClick switches on the
     * source id, so that id decides which action runs.
     */
    private final android.view.View.OnClickListener mCallback410;

    /**
     * Public entry point: mapBindings walks the root once and returns an Object[26] of views and
     * child bindings, which the private constructor casts into typed fields; a slot holding an
     * unexpected type fails at that cast with ClassCastException.
     */
    public LayoutOrderDetailsNewUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 passed to super is the number of observable slots this binding may use, matching
     * local field ids 0 through 15 in onFieldChange. The cast arguments follow the superclass
     * constructor's parameter order, not slot order, which is why the slot indexes appear out of
     * sequence (25, 4, 6, 7, 11 and so on).
     */
    private LayoutOrderDetailsNewUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusAltpickupPersonSectionBinding) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) bindings[21]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) bindings[22]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding) bindings[15]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding) bindings[18]
            , (com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsBinding) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderStatusProgressBinding) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.LayoutPharmacyBannerBinding) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutRefundReorderChatSectionBinding) bindings[16]
            , (com.dornerel.mcommerce.android.databinding.LayoutReviewSubstitutionButtonViewBinding) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[8]
            );
        // Tags written into the inflated layout are how mapBindings finds each bound view; once a
        // view is held in a field its tag is reset to null.
        this.buttonProofOfDeliverySwitch.setTag(null);
        this.deliveryDateTextView.setTag(null);
        this.deliveryTimeTextView.setTag(null);
        this.dividerLine1.setTag(null);
        // Included layouts are registered as contained bindings instead of having their tags
        // cleared, so a rebind requested by the child is routed through this parent binding.
        setContainedBinding(this.driverDetailsLayout);
        this.flashIconV2.setTag(null);
        setContainedBinding(this.layoutAlternatePickupPerson);
        this.layoutBYOBTile.setTag(null);
        this.layoutBagPreference.setTag(null);
        this.layoutCancelOrder.setTag(null);
        this.layoutChat.setTag(null);
        setContainedBinding(this.layoutDeliveryAddress);
        setContainedBinding(this.layoutDeliverysWindow);
        setContainedBinding(this.layoutMapStatus);
        setContainedBinding(this.layoutOrderDetailsCartItems);
        setContainedBinding(this.layoutPickupInstructions);
        setContainedBinding(this.layoutProgress);
        // mboundView1 is the one view without a field in the superclass; it is kept here because
        // executeBindings shows or hides it from viewModel.getShowUI().
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.pharmacyLayoutInOrOutHours);
        this.podImage.setTag(null);
        setContainedBinding(this.refundReorderChatSection);
        setContainedBinding(this.reviewSubstitutionSection);
        this.scroller.setTag(null);
        this.viewLine.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback411 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Each listener wraps this binding with a fixed source id and is created once; none is
        // attached to a view here, only in the block of executeBindings guarded by
        // 0x2000000000000.
        mCallback412 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback413 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback410 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-rebind bit and
        // schedules the first pass, which is the pass that attaches listeners and the fixed icons.
        invalidateAll();
    }

    /**
     * Assigning exactly 0x2000000000000 rather than OR-ing is enough, because every update mask in
     * executeBindings includes that bit, so all blocks rerun. The eleven children are invalidated
     * as well so their own next pass also rebinds everything, and the assignment is made under the
     * same lock executeBindings uses when it takes the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000000L;
        }
        layoutProgress.invalidateAll();
        layoutPickupInstructions.invalidateAll();
        layoutMapStatus.invalidateAll();
        refundReorderChatSection.invalidateAll();
        reviewSubstitutionSection.invalidateAll();
        layoutOrderDetailsCartItems.invalidateAll();
        driverDetailsLayout.invalidateAll();
        layoutAlternatePickupPerson.invalidateAll();
        layoutDeliveryAddress.invalidateAll();
        layoutDeliverysWindow.invalidateAll();
        pharmacyLayoutInOrOutHours.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding does. Its own
     * flags are checked first under the lock, then the children in include order, returning true
     * at the first one that answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        if (layoutPickupInstructions.hasPendingBindings()) {
            return true;
        }
        if (layoutMapStatus.hasPendingBindings()) {
            return true;
        }
        if (refundReorderChatSection.hasPendingBindings()) {
            return true;
        }
        if (reviewSubstitutionSection.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderDetailsCartItems.hasPendingBindings()) {
            return true;
        }
        if (driverDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutAlternatePickupPerson.hasPendingBindings()) {
            return true;
        }
        if (layoutDeliveryAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutDeliverysWindow.hasPendingBindings()) {
            return true;
        }
        if (pharmacyLayoutInOrOutHours.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is recognised and routed to setViewModel through an unchecked
        // cast; any other id returns false and leaves all state untouched, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moving registration slot 14 to the new object means that object's property notifications
     * reach onChangeViewModel from now on, while the previous view model is no longer observed
     * there. Bit 0x4000 then marks every view-model-derived block dirty, because all update masks
     * include it.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that variable 1888 changed; requestRebind then
        // schedules executeBindings rather than binding at once, so several quick setViewModel
        // calls can collapse into one pass.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to all eleven included bindings so that lifecycle-aware
     * observers inside them follow the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
        layoutPickupInstructions.setLifecycleOwner(lifecycleOwner);
        layoutMapStatus.setLifecycleOwner(lifecycleOwner);
        refundReorderChatSection.setLifecycleOwner(lifecycleOwner);
        reviewSubstitutionSection.setLifecycleOwner(lifecycleOwner);
        layoutOrderDetailsCartItems.setLifecycleOwner(lifecycleOwner);
        driverDetailsLayout.setLifecycleOwner(lifecycleOwner);
        layoutAlternatePickupPerson.setLifecycleOwner(lifecycleOwner);
        layoutDeliveryAddress.setLifecycleOwner(lifecycleOwner);
        layoutDeliverysWindow.setLifecycleOwner(lifecycleOwner);
        pharmacyLayoutInOrOutHours.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used when the sender was registered; each case casts the sender to
     * that slot's type and returns whether a dirty bit was set, which the base class uses to
     * decide on a rebind. Cases 5, 8 and 11 are observables taken from the view model, 10 and 14
     * are the view model itself, and the remaining eleven cast to included binding types. Ids
     * outside 0 to 15 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDeliveryAddress((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOrderDetailsCartItems((com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPickupInstructions((com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsBinding) object, fieldId);
            case 3 :
                return onChangeRefundReorderChatSection((com.dornerel.mcommerce.android.databinding.LayoutRefundReorderChatSectionBinding) object, fieldId);
            case 4 :
                return onChangeLayoutMapStatus((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShowUI((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDriverDetailsLayout((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) object, fieldId);
            case 7 :
                return onChangeLayoutProgress((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusProgressBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsAltPickupPersonSectionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeReviewSubstitutionSection((com.dornerel.mcommerce.android.databinding.LayoutReviewSubstitutionButtonViewBinding) object, fieldId);
            case 10 :
                return onChangeViewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelProgressModelData((androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel>) object, fieldId);
            case 12 :
                return onChangeLayoutDeliverysWindow((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding) object, fieldId);
            case 13 :
                return onChangeLayoutAlternatePickupPerson((com.dornerel.mcommerce.android.databinding.LayoutOrderStatusAltpickupPersonSectionBinding) object, fieldId);
            case 14 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
            case 15 :
                return onChangePharmacyLayoutInOrOutHours((com.dornerel.mcommerce.android.databinding.LayoutPharmacyBannerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this slot. Bit 0x1, like the other included-binding bits 0x2, 0x4, 0x8,
     * 0x10, 0x40, 0x80, 0x200, 0x1000, 0x2000 and 0x8000, is absent from the 0x3ffffffff4d20 test
     * in executeBindings, so a pass caused only by such a bit reads no view-model values; the
     * child's own work is flushed by executeBindingsOn at the end.
     */
    private boolean onChangeLayoutDeliveryAddress(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding LayoutDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailsCartItems(com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding LayoutOrderDetailsCartItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPickupInstructions(com.dornerel.mcommerce.android.databinding.LayoutPickupInstructionsBinding LayoutPickupInstructions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefundReorderChatSection(com.dornerel.mcommerce.android.databinding.LayoutRefundReorderChatSectionBinding RefundReorderChatSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMapStatus(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding LayoutMapStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears only in mask 0x2000000004020, so a change to the showUI observable rereads
     * getShowUI().get() and toggles mboundView1, nothing else.
     */
    private boolean onChangeViewModelShowUI(androidx.databinding.ObservableBoolean ViewModelShowUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverDetailsLayout(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding DriverDetailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgress(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusProgressBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears only in mask 0x2000000004100, which rereads the alternate-pickup
     * observable and shows or hides that section's root.
     */
    private boolean onChangeViewModelIsAltPickupPersonSectionVisible(androidx.databinding.ObservableBoolean ViewModelIsAltPickupPersonSectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewSubstitutionSection(com.dornerel.mcommerce.android.databinding.LayoutReviewSubstitutionButtonViewBinding ReviewSubstitutionSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the view model a second time and is registered only while
     * getShowProofOfDeliveryImage() is true. A whole-object notification there sets 0x400, which
     * is part of mask 0x2000000304400 only, so just the proof-of-delivery image reads and binding
     * rerun.
     */
    private boolean onChangeViewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns only the progress-model read, so a new value placed in the ObservableField
     * reaches layoutProgress.setModel without rereading the other view-model getters.
     */
    private boolean onChangeViewModelProgressModelData(androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> ViewModelProgressModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDeliverysWindow(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusDeliverySectionBinding LayoutDeliverysWindow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAlternatePickupPerson(com.dornerel.mcommerce.android.databinding.LayoutOrderStatusAltpickupPersonSectionBinding LayoutAlternatePickupPerson, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each property notification from the view model into one dirty bit so executeBindings
     * reruns just the reads and views using it. fieldId 0 sets 0x4000, which every block tests.
     * Example: fieldId 405 sets 0x10000000; besides the outer test the only mask with that bit is
     * 0x2000010004000, so the next pass rereads getDeliveryTimeText() and calls setText on
     * deliveryTimeTextView alone. Unlisted fieldIds return false and trigger no rebind.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1564) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1458) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1178) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1567) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1594) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1280) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1595) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1549) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 406) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 1548) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 1562) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 1609) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1524) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 1531) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 466) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 463) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 1884) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 412) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 1153) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 1504) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 for the pharmacy banner child, like the other included-binding bits, takes no
     * part in the view-model reads; that child's pending work runs through executeBindingsOn.
     */
    private boolean onChangePharmacyLayoutInOrOutHours(com.dornerel.mcommerce.android.databinding.LayoutPharmacyBannerBinding PharmacyLayoutInOrOutHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: read every view-model value whose mask matches the dirty bits, push
     * those values into views and child bindings, then flush the included bindings. Because the
     * flags are copied and zeroed in one locked step, a notification that arrives mid-pass sets
     * bits for a later pass instead of being lost or cleared by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel call during the pass affects
        // only the next pass. Every getter below is guarded by a null check; with no view model
        // each local keeps its default, and views end up hidden, empty or unmargined.
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> viewModelProgressModelData = null;
        androidx.databinding.ObservableBoolean viewModelShowUI = null;
        boolean viewModelShowUIGet = false;
        com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel viewModelProgressModelDataGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAltPickupPersonSectionVisible = null;
        boolean viewModelIsAltPickupPersonSectionVisibleGet = false;
        java.lang.String viewModelCancelOrderCTA = null;
        float viewModelDeliveryDateTextTopMargin = 0.0f;
        java.lang.String viewModelDriverName = null;
        boolean viewModelShowMap = false;
        boolean viewModelGetPharmacyLayoutInfoDataGetLayoutEnabled = false;
        java.lang.String viewModelGetProofOfDeliveryImageUrl = null;
        android.graphics.drawable.Drawable viewModelGetCarIconPickupDeliveryWindowAppCompatResourcesGetDrawableGetRootGetContextRIdDrawableIcTruckDelivery = null;
        android.graphics.drawable.Drawable viewModelGetCarIconPickupDeliveryWindow = null;
        boolean viewModelGetCarIconPickupDeliveryWindowJavaLangObjectNull = false;
        java.lang.String viewModelAddressType = null;
        java.lang.String viewModelDeliveryWindow = null;
        android.graphics.drawable.Drawable viewModelShowFlashLightningDrawable = null;
        boolean viewModelShowFlashLightningDrawableV2 = false;
        int viewModelGetCancelOrderButtonVisibility = 0;
        java.lang.String viewModelDeliveryWindowType = null;
        java.lang.String viewModelAddress = null;
        java.lang.Boolean viewModelPickupInstructionVisibility = null;
        boolean viewModelShouldShowBYOBBanner = false;
        java.lang.String viewModelDeliveryDateText = null;
        boolean viewModelShowProofOfDeliveryImage = false;
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull = null;
        java.lang.String viewModelDeliveryTimeTextDescription = null;
        com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo viewModelPharmacyLayoutInfoData = null;
        boolean viewModelShowIncludeButtonLayout = false;
        boolean viewModelCancelOrderButtonVisibility = false;
        java.lang.String viewModelVehicleInformation = null;
        java.lang.String viewModelDeliveryTimeText = null;
        java.lang.String viewModelProofOfDeliveryToggleButtonText = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowLayoutProgress = false;
        boolean viewModelDeliveryTimeTextVisibility = false;
        boolean viewModelShowProofOfDeliveryToggle = false;
        boolean viewModelDeliveryDateVisibility = false;
        boolean viewModelShowDriverInfo = false;
        boolean viewModelShowDividerLine = false;
        boolean viewModelShowReviewSubstitutionLayout = false;
        boolean viewModelShowChatWithUsBottomCTAPostBeta = false;
        java.lang.String viewModelDriverInfoHeader = null;
        java.lang.String viewModelDeliveryWindowDescription = null;

        // This outer mask covers bits 5, 8, 10, 11, 14 and 16 through 49, which is every bit
        // except those of the included bindings, so a pass caused only by a child change skips the
        // whole read section.
        if ((dirtyFlags & 0x3ffffffff4d20L) != 0) {


            // A null view model or a null PharmacyLayoutInfo leaves the enabled flag false, which
            // hides the banner further down, and setModel then receives the info object even when
            // it is null.
            if ((dirtyFlags & 0x2200000004000L) != 0) {
                    // read viewModel.getPharmacyLayoutInfoData()
                    viewModelPharmacyLayoutInfoData = null;
                if ((dirtyFlags & 0x2200000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelPharmacyLayoutInfoData = viewModel.getPharmacyLayoutInfoData();
                    }
                }
                    // read viewModel.getPharmacyLayoutInfoData().getLayoutEnabled()
                    viewModelGetPharmacyLayoutInfoDataGetLayoutEnabled = false;
                if ((dirtyFlags & 0x2200000004000L) != 0) {
                    if(viewModelPharmacyLayoutInfoData != null) {
                        viewModelGetPharmacyLayoutInfoDataGetLayoutEnabled = viewModelPharmacyLayoutInfoData.getLayoutEnabled();
                    }
                }
            }
            if ((dirtyFlags & 0x2000010004000L) != 0) {
                    // read viewModel.getDeliveryTimeText()
                viewModelDeliveryTimeText = null;
                if ((dirtyFlags & 0x2000010004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryTimeText = viewModel.getDeliveryTimeText();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000024000L) != 0) {
                    // read viewModel.getShouldShowBYOBBanner()
                viewModelShouldShowBYOBBanner = false;
                if ((dirtyFlags & 0x2000000024000L) != 0) {
                    if(viewModel != null) {
                        viewModelShouldShowBYOBBanner = viewModel.getShouldShowBYOBBanner();
                    }
                }
            }
            if ((dirtyFlags & 0x2000080004000L) != 0) {
                    // read viewModel.getShowFlashLightningDrawable()
                viewModelShowFlashLightningDrawable = null;
                if ((dirtyFlags & 0x2000080004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowFlashLightningDrawable = viewModel.getShowFlashLightningDrawable();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000044000L) != 0) {
                    // read viewModel.getPickupInstructionVisibility()
                viewModelPickupInstructionVisibility = null;
                if ((dirtyFlags & 0x2000000044000L) != 0) {
                    if(viewModel != null) {
                        viewModelPickupInstructionVisibility = viewModel.getPickupInstructionVisibility();
                    }
                }
            }
            if ((dirtyFlags & 0x2000040004000L) != 0) {
                    // read viewModel.getDeliveryTimeTextVisibility()
                viewModelDeliveryTimeTextVisibility = false;
                if ((dirtyFlags & 0x2000040004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryTimeTextVisibility = viewModel.getDeliveryTimeTextVisibility();
                    }
                }
            }
            if ((dirtyFlags & 0x2004000004000L) != 0) {
                    // read viewModel.getVehicleInformation()
                viewModelVehicleInformation = null;
                if ((dirtyFlags & 0x2004000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelVehicleInformation = viewModel.getVehicleInformation();
                    }
                }
            }
            if ((dirtyFlags & 0x2000800004000L) != 0) {
                    // read viewModel.getShowDriverInfo()
                viewModelShowDriverInfo = false;
                if ((dirtyFlags & 0x2000800004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowDriverInfo = viewModel.getShowDriverInfo();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000804000L) != 0) {
                    // read viewModel.getShowProofOfDeliveryToggle()
                viewModelShowProofOfDeliveryToggle = false;
                if ((dirtyFlags & 0x2000000804000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowProofOfDeliveryToggle = viewModel.getShowProofOfDeliveryToggle();
                    }
                }
            }
            if ((dirtyFlags & 0x2010000004000L) != 0) {
                    // read viewModel.getAddressType()
                viewModelAddressType = null;
                if ((dirtyFlags & 0x2010000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelAddressType = viewModel.getAddressType();
                    }
                }
            }
            if ((dirtyFlags & 0x2080000004000L) != 0) {
                    // read viewModel.getCarIconPickupDeliveryWindow()
                viewModelGetCarIconPickupDeliveryWindow = null;
                if ((dirtyFlags & 0x2080000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelGetCarIconPickupDeliveryWindow = viewModel.getCarIconPickupDeliveryWindow();
                    }
                }
                // read viewModel.getCarIconPickupDeliveryWindow() == null
                viewModelGetCarIconPickupDeliveryWindowJavaLangObjectNull = viewModelGetCarIconPickupDeliveryWindow == null;
                // The two bits set here only record which branch was taken; they live in the local
                // dirtyFlags, are never written back to mDirtyFlags and are not tested later. The
                // drawable actually shown is chosen after the read section, in the 0x2080000004000
                // step.
                if(viewModelGetCarIconPickupDeliveryWindowJavaLangObjectNull) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else  {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000000304400L) != 0) {
                    // read viewModel.getShowProofOfDeliveryImage()
                viewModelShowProofOfDeliveryImage = false;
                if ((dirtyFlags & 0x2000000304400L) != 0) {
                    if(viewModel != null) {
                        viewModelShowProofOfDeliveryImage = viewModel.getShowProofOfDeliveryImage();
                    }
                }
                // Of the two branch bits, only 0x200000000000000 is tested later, where it decides
                // whether the image URL is read at all, so a hidden image never calls the URL
                // getter.
                if(viewModelShowProofOfDeliveryImage) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else  {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000200004000L) != 0) {
                    // read viewModel.getShowReviewSubstitutionLayout()
                viewModelShowReviewSubstitutionLayout = false;
                if ((dirtyFlags & 0x2000200004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowReviewSubstitutionLayout = viewModel.getShowReviewSubstitutionLayout();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000404000L) != 0) {
                    // read viewModel.getProofOfDeliveryToggleButtonText()
                viewModelProofOfDeliveryToggleButtonText = null;
                if ((dirtyFlags & 0x2000000404000L) != 0) {
                    if(viewModel != null) {
                        viewModelProofOfDeliveryToggleButtonText = viewModel.getProofOfDeliveryToggleButtonText();
                    }
                }
            }
            // Unlike the other reads, the margin has no reset line here; it keeps its 0.0f
            // declaration value when the view model is null, and setTopMargin receives that zero.
            if ((dirtyFlags & 0x2000002004000L) != 0) {
                    // read viewModel.getDeliveryDateTextTopMargin()
                if ((dirtyFlags & 0x2000002004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryDateTextTopMargin = viewModel.getDeliveryDateTextTopMargin();
                    }
                }
            }
            if ((dirtyFlags & 0x2000100004000L) != 0) {
                    // read viewModel.getShowIncludeButtonLayout()
                viewModelShowIncludeButtonLayout = false;
                if ((dirtyFlags & 0x2000100004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowIncludeButtonLayout = viewModel.getShowIncludeButtonLayout();
                    }
                }
            }
            if ((dirtyFlags & 0x2800000004000L) != 0) {
                    // read viewModel.getCancelOrderButtonVisibility()
                viewModelCancelOrderButtonVisibility = false;
                if ((dirtyFlags & 0x2800000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelCancelOrderButtonVisibility = viewModel.getCancelOrderButtonVisibility();
                    }
                }
                // These branch bits are local only and not tested later; what reaches the views is
                // the int computed next, GONE for false and VISIBLE for true, so a hidden cancel
                // button takes no layout space.
                if(viewModelCancelOrderButtonVisibility) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else  {
                        dirtyFlags |= 0x4000000000000L;
                }
                // read viewModel.getCancelOrderButtonVisibility() ? View.VISIBLE : View.GONE
                viewModelGetCancelOrderButtonVisibility = !viewModelCancelOrderButtonVisibility ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2008000004000L) != 0) {
                    // read viewModel.getAddress()
                viewModelAddress = null;
                if ((dirtyFlags & 0x2008000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelAddress = viewModel.getAddress();
                    }
                }
            }
            // getShowUI returns an ObservableBoolean rather than a plain value, so the observable
            // itself is read first and then its current value.
            if ((dirtyFlags & 0x2000000004020L) != 0) {
                    // read viewModel.getShowUI()
                viewModelShowUI = null;
                if ((dirtyFlags & 0x2000000004020L) != 0) {
                    if(viewModel != null) {
                        viewModelShowUI = viewModel.getShowUI();
                    }
                }
                    // read viewModel.getShowUI().get()
                viewModelShowUIGet = false;
                // Registering slot 5 on the instance just read keeps the observer on the current
                // ObservableBoolean, so later set() calls on it arrive as onFieldChange case 5;
                // when the view model is null, null is registered and the old observable is no
                // longer watched.
                updateRegistration(5, viewModelShowUI);
                if ((dirtyFlags & 0x2000000004020L) != 0) {
                    if(viewModelShowUI != null) {
                        viewModelShowUIGet = viewModelShowUI.get();
                    }
                }
            }
            if ((dirtyFlags & 0x2000004004000L) != 0) {
                    // read viewModel.getDeliveryDateText()
                viewModelDeliveryDateText = null;
                if ((dirtyFlags & 0x2000004004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryDateText = viewModel.getDeliveryDateText();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000084000L) != 0) {
                    // read viewModel.getShowMap()
                viewModelShowMap = false;
                if ((dirtyFlags & 0x2000000084000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowMap = viewModel.getShowMap();
                    }
                }
            }
            // Same pattern as showUI on slot 8: the observable is registered and then read, and
            // the section stays hidden when either the view model or the observable is null.
            if ((dirtyFlags & 0x2000000004100L) != 0) {
                    // read viewModel.isAltPickupPersonSectionVisible()
                viewModelIsAltPickupPersonSectionVisible = null;
                if ((dirtyFlags & 0x2000000004100L) != 0) {
                    if(viewModel != null) {
                        viewModelIsAltPickupPersonSectionVisible = viewModel.isAltPickupPersonSectionVisible();
                    }
                }
                    // read viewModel.isAltPickupPersonSectionVisible().get()
                viewModelIsAltPickupPersonSectionVisibleGet = false;
                updateRegistration(8, viewModelIsAltPickupPersonSectionVisible);
                if ((dirtyFlags & 0x2000000004100L) != 0) {
                    if(viewModelIsAltPickupPersonSectionVisible != null) {
                        viewModelIsAltPickupPersonSectionVisibleGet = viewModelIsAltPickupPersonSectionVisible.get();
                    }
                }
            }
            if ((dirtyFlags & 0x2400000004000L) != 0) {
                    // read viewModel.getShowChatWithUsBottomCTAPostBeta()
                viewModelShowChatWithUsBottomCTAPostBeta = false;
                if ((dirtyFlags & 0x2400000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowChatWithUsBottomCTAPostBeta = viewModel.getShowChatWithUsBottomCTAPostBeta();
                    }
                }
            }
            if ((dirtyFlags & 0x2002000004000L) != 0) {
                    // read viewModel.getDriverInfoHeader()
                viewModelDriverInfoHeader = null;
                if ((dirtyFlags & 0x2002000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDriverInfoHeader = viewModel.getDriverInfoHeader();
                    }
                }
            }
            if ((dirtyFlags & 0x2000020004000L) != 0) {
                    // read viewModel.getDeliveryTimeTextDescription()
                viewModelDeliveryTimeTextDescription = null;
                if ((dirtyFlags & 0x2000020004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryTimeTextDescription = viewModel.getDeliveryTimeTextDescription();
                    }
                }
            }
            if ((dirtyFlags & 0x2040000004000L) != 0) {
                    // read viewModel.getDeliveryWindowDescription()
                viewModelDeliveryWindowDescription = null;
                if ((dirtyFlags & 0x2040000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryWindowDescription = viewModel.getDeliveryWindowDescription();
                    }
                }
            }
            // Slot 11 is updated even when the field is null, so any observer left on a previous
            // view model's field is released; the unwrapped model stays null unless both the view
            // model and the field are non-null.
            if ((dirtyFlags & 0x2000000004800L) != 0) {
                    // read viewModel.getProgressModelData()
                viewModelProgressModelData = null;
                if ((dirtyFlags & 0x2000000004800L) != 0) {
                    if(viewModel != null) {
                        viewModelProgressModelData = viewModel.getProgressModelData();
                    }
                }
                updateRegistration(11, viewModelProgressModelData);
                    // read viewModel.progressModelData.get()
                if ((dirtyFlags & 0x2000000004800L) != 0) {
                    if(viewModelProgressModelData != null) {
                        viewModelProgressModelDataGet = viewModelProgressModelData.get();
                    }
                }
            }
            if ((dirtyFlags & 0x2100000004000L) != 0) {
                    // read viewModel.getDeliveryWindowType()
                viewModelDeliveryWindowType = null;
                if ((dirtyFlags & 0x2100000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryWindowType = viewModel.getDeliveryWindowType();
                    }
                }
            }
            if ((dirtyFlags & 0x2001000004000L) != 0) {
                    // read viewModel.getDriverName()
                viewModelDriverName = null;
                if ((dirtyFlags & 0x2001000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDriverName = viewModel.getDriverName();
                    }
                }
            }
            if ((dirtyFlags & 0x2000400004000L) != 0) {
                    // read viewModel.getShowDividerLine()
                viewModelShowDividerLine = false;
                if ((dirtyFlags & 0x2000400004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowDividerLine = viewModel.getShowDividerLine();
                    }
                }
            }
            if ((dirtyFlags & 0x2000008004000L) != 0) {
                    // read viewModel.getDeliveryDateVisibility()
                viewModelDeliveryDateVisibility = false;
                if ((dirtyFlags & 0x2000008004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryDateVisibility = viewModel.getDeliveryDateVisibility();
                    }
                }
            }
            if ((dirtyFlags & 0x2020000004000L) != 0) {
                    // read viewModel.getDeliveryWindow()
                viewModelDeliveryWindow = null;
                if ((dirtyFlags & 0x2020000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelDeliveryWindow = viewModel.getDeliveryWindow();
                    }
                }
            }
            if ((dirtyFlags & 0x2000001004000L) != 0) {
                    // read viewModel.getShowFlashLightningDrawableV2()
                viewModelShowFlashLightningDrawableV2 = false;
                if ((dirtyFlags & 0x2000001004000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowFlashLightningDrawableV2 = viewModel.getShowFlashLightningDrawableV2();
                    }
                }
            }
            if ((dirtyFlags & 0x3000000004000L) != 0) {
                    // read viewModel.getCancelOrderCTA()
                viewModelCancelOrderCTA = null;
                if ((dirtyFlags & 0x3000000004000L) != 0) {
                    if(viewModel != null) {
                        viewModelCancelOrderCTA = viewModel.getCancelOrderCTA();
                    }
                }
            }
            if ((dirtyFlags & 0x2000000014000L) != 0) {
                    // read viewModel.getShowLayoutProgress()
                viewModelShowLayoutProgress = false;
                if ((dirtyFlags & 0x2000000014000L) != 0) {
                    if(viewModel != null) {
                        viewModelShowLayoutProgress = viewModel.getShowLayoutProgress();
                    }
                }
            }
        }

        // When the view model is null or returns no car icon, the truck drawable is loaded from
        // resources with the root view's context; otherwise the view model's drawable is used as
        // returned.
        if ((dirtyFlags & 0x2080000004000L) != 0) {
                // read viewModel.getCarIconPickupDeliveryWindow() ?: AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_truck_delivery)
                viewModelGetCarIconPickupDeliveryWindowAppCompatResourcesGetDrawableGetRootGetContextRIdDrawableIcTruckDelivery = viewModelGetCarIconPickupDeliveryWindowJavaLangObjectNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_truck_delivery) : viewModelGetCarIconPickupDeliveryWindow;
        }
        // Bit 0x200000000000000 can only come from the branch above in this same pass, when
        // getShowProofOfDeliveryImage() returned true, so the URL is fetched only for an image
        // that will be shown.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
                // read viewModel.getGetProofOfDeliveryImageUrl()
            if(viewModel != null) {
                viewModelGetProofOfDeliveryImageUrl = viewModel.getGetProofOfDeliveryImageUrl();
            }
        }
        // When the image is not shown, both the view-model argument and the URL stay null, slot 10
        // then stops observing the view model, and the adapter receives two nulls. When it is
        // shown, slot 10 observes the view model again so a whole-object change reloads the image.
        if ((dirtyFlags & 0x2000000304400L) != 0) {
                // read viewModel.getShowProofOfDeliveryImage() ? viewModel : null
            if(viewModelShowProofOfDeliveryImage) {
                viewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull = viewModel;
            }
            updateRegistration(10, viewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull);
                // read viewModel.getShowProofOfDeliveryImage() ? viewModel.getGetProofOfDeliveryImageUrl() : null
            if(viewModelShowProofOfDeliveryImage) {
                viewModelImageUrl = viewModelGetProofOfDeliveryImageUrl;
            }
        }
        // Bit 0x2000000000000 is set only by invalidateAll, so this block runs on the first pass
        // and after each full invalidation. It attaches the debounced click listeners and
        // accessibility announcements, sets the fixed driver and address-pin icons and the heading
        // role description; none of these reads the view model.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.buttonProofOfDeliverySwitch, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.buttonProofOfDeliverySwitch, mCallback411);
            this.driverDetailsLayout.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_driver));
            // The role description text comes from string resources through the view's own
            // Resources, so it follows the device locale like other resource strings.
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.flashIconV2, this.flashIconV2.getResources().getString(R.string.heading_text));
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.layoutCancelOrder, mCallback413);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutCancelOrder, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.layoutChat, mCallback412);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutChat, true);

            this.layoutDeliveryAddress.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_address_pin));
            // layoutProgress receives its click handler as a variable of the included binding
            // rather than through setClickWithDebouncer; the child applies it when
            // executeBindingsOn runs at the end of this pass.
            this.layoutProgress.setOnClick(mCallback410);
        }
        if ((dirtyFlags & 0x2000000404000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonProofOfDeliverySwitch, viewModelProofOfDeliveryToggleButtonText);
        }
        if ((dirtyFlags & 0x2000000804000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.buttonProofOfDeliverySwitch, viewModelShowProofOfDeliveryToggle);
        }
        if ((dirtyFlags & 0x2000002004000L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.deliveryDateTextView, viewModelDeliveryDateTextTopMargin);
        }
        if ((dirtyFlags & 0x2000004004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryDateTextView, viewModelDeliveryDateText);
        }
        if ((dirtyFlags & 0x2000008004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliveryDateTextView, viewModelDeliveryDateVisibility);
        }
        if ((dirtyFlags & 0x2000010004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTimeTextView, viewModelDeliveryTimeText);
        }
        if ((dirtyFlags & 0x2000020004000L) != 0) {

            // The content description is set only when the build SDK reported by the binding is at
            // least 4; otherwise the view keeps whatever description it had.
            if (getBuildSdkInt() >= 4) {
                this.deliveryTimeTextView.setContentDescription(viewModelDeliveryTimeTextDescription);
            }
        }
        if ((dirtyFlags & 0x2000040004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.deliveryTimeTextView, viewModelDeliveryTimeTextVisibility);
        }
        if ((dirtyFlags & 0x2000080004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.deliveryTimeTextView, viewModelShowFlashLightningDrawable);
        }
        if ((dirtyFlags & 0x2800000004000L) != 0) {

            // The divider and the cancel button share the single visibility int computed from
            // getCancelOrderButtonVisibility, so they always appear and disappear together.
            this.dividerLine1.setVisibility(viewModelGetCancelOrderButtonVisibility);
            this.layoutCancelOrder.setVisibility(viewModelGetCancelOrderButtonVisibility);
        }
        if ((dirtyFlags & 0x2000800004000L) != 0) {

            // The driver section is toggled in two places from the same boolean: the child's root
            // view through the adapter, and the child's own visible variable, which it applies in
            // its own pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.driverDetailsLayout.getRoot(), viewModelShowDriverInfo);
            this.driverDetailsLayout.setVisible(viewModelShowDriverInfo);
        }
        if ((dirtyFlags & 0x2001000004000L) != 0) {

            this.driverDetailsLayout.setDescription(viewModelDriverName);
        }
        if ((dirtyFlags & 0x2002000004000L) != 0) {

            this.driverDetailsLayout.setTitle(viewModelDriverInfoHeader);
        }
        if ((dirtyFlags & 0x2004000004000L) != 0) {

            this.driverDetailsLayout.setVehicleInfo(viewModelVehicleInformation);
        }
        if ((dirtyFlags & 0x2000001004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.flashIconV2, viewModelShowFlashLightningDrawableV2);
        }
        if ((dirtyFlags & 0x2000000004100L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutAlternatePickupPerson.getRoot(), viewModelIsAltPickupPersonSectionVisibleGet);
        }
        // Only bits 0x4000 and 0x2000000000000 reach this block, so these five children receive
        // the view model when it is replaced, fully invalidated or announces a whole-object
        // change, not on single property notifications.
        if ((dirtyFlags & 0x2000000004000L) != 0) {

            this.layoutAlternatePickupPerson.setAltPickupPersonUiState(viewModel);
            this.layoutOrderDetailsCartItems.setViewModel(viewModel);
            this.layoutPickupInstructions.setViewModel(viewModel);
            this.refundReorderChatSection.setViewModel(viewModel);
            this.reviewSubstitutionSection.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2000000024000L) != 0) {

            // One banner flag controls two views, so the BYOB tile and the bag-preference layout
            // never differ in visibility.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutBYOBTile, viewModelShouldShowBYOBBanner);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutBagPreference, viewModelShouldShowBYOBBanner);
        }
        if ((dirtyFlags & 0x3000000004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.layoutCancelOrder, viewModelCancelOrderCTA);
        }
        if ((dirtyFlags & 0x2400000004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutChat, viewModelShowChatWithUsBottomCTAPostBeta);
        }
        if ((dirtyFlags & 0x2008000004000L) != 0) {

            this.layoutDeliveryAddress.setDescription(viewModelAddress);
        }
        if ((dirtyFlags & 0x2010000004000L) != 0) {

            this.layoutDeliveryAddress.setTitle(viewModelAddressType);
        }
        if ((dirtyFlags & 0x2020000004000L) != 0) {

            this.layoutDeliverysWindow.setDescription(viewModelDeliveryWindow);
        }
        if ((dirtyFlags & 0x2040000004000L) != 0) {

            this.layoutDeliverysWindow.setDescriptionContent(viewModelDeliveryWindowDescription);
        }
        if ((dirtyFlags & 0x2080000004000L) != 0) {

            // Receives either the view model's icon or the truck fallback chosen earlier; it is
            // never set to null by this step while that fallback resource loads.
            this.layoutDeliverysWindow.setIcon(viewModelGetCarIconPickupDeliveryWindowAppCompatResourcesGetDrawableGetRootGetContextRIdDrawableIcTruckDelivery);
        }
        if ((dirtyFlags & 0x2100000004000L) != 0) {

            this.layoutDeliverysWindow.setTitle(viewModelDeliveryWindowType);
        }
        if ((dirtyFlags & 0x2000000084000L) != 0) {

            this.layoutMapStatus.setIsMapVisible(viewModelShowMap);
        }
        if ((dirtyFlags & 0x2000000044000L) != 0) {

            // This visibility adapter belongs to a different class from the others and takes a
            // nullable Boolean, so a null from getPickupInstructionVisibility, or from a missing
            // view model, is passed on as null rather than turned into false.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.layoutPickupInstructions.getRoot(), viewModelPickupInstructionVisibility);
        }
        if ((dirtyFlags & 0x2000000014000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutProgress.getRoot(), viewModelShowLayoutProgress);
        }
        if ((dirtyFlags & 0x2000000004800L) != 0) {

            // The value passed is the unwrapped content of the ObservableField read this pass, so
            // layoutProgress sees null when the view model, the field or its value is null.
            this.layoutProgress.setModel(viewModelProgressModelDataGet);
        }
        if ((dirtyFlags & 0x2000000004020L) != 0) {

            // mboundView1 is the container holding every include, so a false showUI hides the
            // whole order-details content at once.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView1, viewModelShowUIGet);
        }
        if ((dirtyFlags & 0x2200000004000L) != 0) {

            // Visibility and model come from the same read, so the banner is hidden exactly when
            // the info is null or reports its layout as not enabled.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pharmacyLayoutInOrOutHours.getRoot(), viewModelGetPharmacyLayoutInfoDataGetLayoutEnabled);
            this.pharmacyLayoutInOrOutHours.setModel(viewModelPharmacyLayoutInfoData);
        }
        if ((dirtyFlags & 0x2000000104000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.podImage, viewModelShowProofOfDeliveryImage);
        }
        if ((dirtyFlags & 0x2000000304400L) != 0) {

            // The view-model argument is non-null only while the image is shown, which lets the
            // adapter tell a shown image from a hidden one even when the URL itself is null.
            com.gg.uma.databinding.DataBindingAdapter.bindProofOfDeliveryImageFromUrl(this.podImage, viewModelImageUrl, viewModelShowProofOfDeliveryImageViewModelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2000100004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.refundReorderChatSection.getRoot(), viewModelShowIncludeButtonLayout);
        }
        if ((dirtyFlags & 0x2000200004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.reviewSubstitutionSection.getRoot(), viewModelShowReviewSubstitutionLayout);
        }
        if ((dirtyFlags & 0x2000400004000L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewLine, viewModelShowDividerLine);
        }
        // Children run after this binding has set their variables above, so values pushed in this
        // pass are applied within it; the order follows the include list, and children with no
        // pending work are expected to return quickly.
        executeBindingsOn(layoutProgress);
        executeBindingsOn(layoutPickupInstructions);
        executeBindingsOn(layoutMapStatus);
        executeBindingsOn(refundReorderChatSection);
        executeBindingsOn(reviewSubstitutionSection);
        executeBindingsOn(layoutOrderDetailsCartItems);
        executeBindingsOn(driverDetailsLayout);
        executeBindingsOn(layoutAlternatePickupPerson);
        executeBindingsOn(layoutDeliveryAddress);
        executeBindingsOn(layoutDeliverysWindow);
        executeBindingsOn(pharmacyLayoutInOrOutHours);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is the progress section, 2 the proof-of-delivery
        // switch, 3 the chat button and 4 the cancel button. Each case copies mViewModel into a
        // local once, so a concurrent setViewModel cannot change the target mid-handler, and does
        // nothing when it is null; an unknown id leaves the switch without action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.progressModelData
                    androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel> viewModelProgressModelData = viewModel.getProgressModelData();
                    // read viewModel.progressModelData.get()
                    com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel viewModelProgressModelDataGet = null;
                    // read viewModel.progressModelData != null
                    boolean viewModelProgressModelDataJavaLangObjectNull = false;
                    // read viewModel.progressModelData.get().getTrackOrderUrl()
                    java.lang.String viewModelProgressModelDataGetTrackOrderUrl = null;

                    // The web-view navigation runs only when the view model, its progressModelData
                    // field and that field's current value are all non-null; the track-order URL
                    // itself is not checked and is passed on exactly as returned.
                    viewModelProgressModelDataJavaLangObjectNull = (viewModelProgressModelData) != (null);
                    if (viewModelProgressModelDataJavaLangObjectNull) {




                        viewModelProgressModelDataGet = viewModelProgressModelData.get();

                        if ((viewModelProgressModelDataGet) != (null)) {

                            viewModelProgressModelDataGetTrackOrderUrl = viewModelProgressModelDataGet.getTrackOrderUrl();

                            viewModel.getWebViewScreenNavigation(viewModelProgressModelDataGetTrackOrderUrl, "");
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // A click on the proof-of-delivery switch only calls into the view model; any
                // change to the button text, toggle visibility or image appears on screen only
                // through later notifications handled by onChangeViewModel.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.proofOfDeliveryToggleButtonAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The chat button always passes true to navigateToChatBot; with no view model
                // bound the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToChatBot(true);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The cancel button only triggers cancelOrderAction; its visibility and text are
                // driven separately by fieldIds 159 and 160 through onChangeViewModel.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelOrderAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
