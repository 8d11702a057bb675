/*
 * Binds one cart line item's views to a product, a listener, a view model and several substitution
 * settings, and turns taps on four of those views into listener or view-model calls. Each setter
 * stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock and pushes only the view properties whose
 * inputs changed. During that pass it adds further bits to a local copy to record which side of a
 * condition was taken, so that secondary inputs are read only when needed. Three included layouts
 * receive the product, listener and substitution values and are executed at the end of each pass,
 * while click handlers dispatch by source id and read the current field values at the moment of
 * the tap.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.StepperViewV2Kt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the click-listener callback interface so the four per-view listeners created in the
 * constructor can route back into this instance by source id.
 */
public class ViewholderCartItemBindingImpl extends ViewholderCartItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty binding slots in all. The view in slot 2 hosts three included layouts whose
        // bindings land in slots 26, 27 and 28, paired with the layout names in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(2, 
            new String[] {"layout_cart_schedule_and_save", "layout_set_edit_substitution", "layout_cart_do_not_substitute"},
            new int[] {26, 27, 28},
            new int[] {R.layout.layout_cart_schedule_and_save,
                R.layout.layout_set_edit_substitution,
                R.layout.layout_cart_do_not_substitute});
        // Views that have an id but no bound expression, placed in slots 29 through 49 so they can
        // still be handed to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove_cart_item_card, 29);
        sViewsWithIds.put(R.id.iv_cart_product_image_sns_icon, 30);
        sViewsWithIds.put(R.id.tv_cart_ingredients_description, 31);
        sViewsWithIds.put(R.id.ingredients_ll, 32);
        sViewsWithIds.put(R.id.offerScp, 33);
        sViewsWithIds.put(R.id.options_accordion, 34);
        sViewsWithIds.put(R.id.move_to_list_view_barrier, 35);
        sViewsWithIds.put(R.id.cl_move_to_list_in_store, 36);
        sViewsWithIds.put(R.id.divider_deli_edit, 37);
        sViewsWithIds.put(R.id.group_deli_edit, 38);
        sViewsWithIds.put(R.id.divider_one, 39);
        sViewsWithIds.put(R.id.group_substitution_new, 40);
        sViewsWithIds.put(R.id.divider_line_in_store, 41);
        sViewsWithIds.put(R.id.group_remove, 42);
        sViewsWithIds.put(R.id.divider_line_2, 43);
        sViewsWithIds.put(R.id.group_ellipsis, 44);
        sViewsWithIds.put(R.id.group_tv_remove, 45);
        sViewsWithIds.put(R.id.divider, 46);
        sViewsWithIds.put(R.id.sns_barrier, 47);
        sViewsWithIds.put(R.id.stepper_overlay, 48);
        sViewsWithIds.put(R.id.divider_line, 49);
    }
    /**
     * Bit layout: 0x1, 0x2 and 0x4 are the three includes, 0x8 is the view model and 0x8000 its
     * property 754, 0x10 to 0x4000 are the setters in setVariable's order (view model aside), and
     * 0x10000 means a full rebind. Higher bits exist only in executeBindings' local copy. Starting
     * at -1 keeps the binding pending until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that the base class does not expose. Slot 18 only gets a button announcement,
     * and slot 25 is the spacer toggled by hideSpacer.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView18;
    private final androidx.legacy.widget.Space mboundView25;
    /**
     * Listeners for source ids 2, 1, 4 and 3; each forwards a tap to _internalCallbackOnClick with
     * its own id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public ViewholderCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into the 50-slot array before delegating to the private
        // constructor, which casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ViewholderCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields this binding tracks. Ids 0 to 3 are
        // exactly the cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[39]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding) bindings[28]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (com.dornerel.mcommerce.android.customviews.UMACouponScpView) bindings[33]
            , (androidx.compose.ui.platform.ComposeView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding) bindings[26]
            , (com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding) bindings[27]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[24]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // mapBindings found these views through tags placed by the layout; those tags are cleared
        // now that the views are held in fields.
        this.clCartViewItem.setTag(null);
        this.clPriceLayout.setTag(null);
        this.clSubsNotesLayout.setTag(null);
        // Links the include to this binding as its container, alongside the other two includes
        // below.
        setContainedBinding(this.doNotSubstituteView);
        this.flCartItemOverlay.setTag(null);
        this.groupSubstitution.setTag(null);
        this.ivCartProductImage.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView25 = (androidx.legacy.widget.Space) bindings[25];
        this.mboundView25.setTag(null);
        this.quantity.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        setContainedBinding(this.setSubstituteView);
        this.slideToRefresh.setTag(null);
        this.stepper.setTag(null);
        this.tvAddNotes.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvCartDeliEdit.setTag(null);
        this.tvCartDescription.setTag(null);
        this.tvCartMtoEdit.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvCartTitlePrice.setTag(null);
        this.tvMoreItems.setTag(null);
        this.tvMoveToListInStore.setTag(null);
        this.tvProp.setTag(null);
        this.tvRemove.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvSubstitution.setTag(null);
        this.tvSubstitutionNew.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass. Only a full pass attaches the four listeners above, so
        // without this call taps would do nothing.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the bit, because 0x10000 is part of every mask that tests setter or
     * view-model bits, so this single bit already forces every view update. The includes are
     * invalidated as well so they redo all of their own bindings, not only the ones fed from here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        scheduleAndSaveCtsView.invalidateAll();
        setSubstituteView.invalidateAll();
        doNotSubstituteView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The host's own bits are checked first. Any include with pending work also counts, so a
        // caller waiting for a settled item sees all three includes as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleAndSaveCtsView.hasPendingBindings()) {
            return true;
        }
        if (setSubstituteView.hasPendingBindings()) {
            return true;
        }
        if (doNotSubstituteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one its setter later passes to notifyPropertyChanged. An id this layout
        // does not declare returns false, telling the caller the value was ignored; a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (838 == variableId) {
            setIsSubsV2Enabled((java.lang.Boolean) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1729 == variableId) {
            setSubItemVisibility((java.lang.Boolean) variable);
        }
        else if (1728 == variableId) {
            setSubItemPriceQty((java.lang.String) variable);
        }
        else if (1727 == variableId) {
            setSubItem((com.dornerel.mcommerce.android.model.CartItem) variable);
        }
        else if (1201 == variableId) {
            // The value must be non-null because it is unboxed into setPosition's int parameter.
            setPosition((java.lang.Integer) variable);
        }
        else if (774 == variableId) {
            setIsCartToListEnabled((java.lang.Boolean) variable);
        }
        else if (492 == variableId) {
            setEditSubVisibility((java.lang.Boolean) variable);
        }
        else if (1122 == variableId) {
            setPastChoiceVisibility((java.lang.Boolean) variable);
        }
        else if (1737 == variableId) {
            setSubsBtnText((java.lang.String) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSubsV2Enabled(@Nullable Boolean IsSubsV2Enabled) {
        // Every setter follows the same order: store the field, set its bit under the lock,
        // announce the change, then request a rebind. The bit must be in place before
        // requestRebind so the scheduled pass sees it.
        this.mIsSubsV2Enabled = IsSubsV2Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x20 feeds most of the item. Every mask in executeBindings' product branch
            // includes it, so a new product rereads every product getter and reconfigures the
            // stepper.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setSubItemVisibility(@Nullable Boolean SubItemVisibility) {
        this.mSubItemVisibility = SubItemVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1729);
        super.requestRebind();
    }
    @Override
    public void setSubItemPriceQty(@Nullable String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1728);
        super.requestRebind();
    }
    @Override
    public void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1727);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x400 only feeds the schedule-and-save include. The click handlers read mPosition
        // directly, so a tap sees a new position even before the pass runs.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setIsCartToListEnabled(@Nullable Boolean IsCartToListEnabled) {
        this.mIsCartToListEnabled = IsCartToListEnabled;
        synchronized(this) {
            // Bit 0x800 drives only the visibility of the substitutions-and-notes layout.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }
    @Override
    public void setEditSubVisibility(@Nullable Boolean EditSubVisibility) {
        this.mEditSubVisibility = EditSubVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(492);
        super.requestRebind();
    }
    @Override
    public void setPastChoiceVisibility(@Nullable Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1122);
        super.requestRebind();
    }
    @Override
    public void setSubsBtnText(@Nullable String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1737);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Observes the new view model as local field 3 in place of the previous one, so its change
        // notifications reach onFieldChange. The registration is updated before the field is
        // stored.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so that all of them follow this item's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
        setSubstituteView.setLifecycleOwner(lifecycleOwner);
        doNotSubstituteView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the includes and 3 is the view model. Any other id returns false, which
        // means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDoNotSubstituteView((com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding) object, fieldId);
            case 1 :
                return onChangeScheduleAndSaveCtsView((com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding) object, fieldId);
            case 2 :
                return onChangeSetSubstituteView((com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoNotSubstituteView(com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding DoNotSubstituteView, int fieldId) {
        // Only a whole-object change (field id 0) counts. The bit marks this binding as pending,
        // and the next pass reaches executeBindingsOn for the include at its end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleAndSaveCtsView(com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding ScheduleAndSaveCtsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetSubstituteView(com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding SetSubstituteView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Field 0 is a change of the whole view model. Property 754 has its own bit 0x8000, which
        // reaches the substitution-and-prefs check and the add-notes visibility but not the
        // product-only branch or the substitution label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 754) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter running during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read once, so the whole pass works from one consistent snapshot even if a
        // setter runs on another thread meanwhile.
        java.lang.Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean subItemVisibility = mSubItemVisibility;
        java.lang.String subItemPriceQty = mSubItemPriceQty;
        com.dornerel.mcommerce.android.model.CartItem subItem = mSubItem;
        int position = mPosition;
        java.lang.Boolean isCartToListEnabled = mIsCartToListEnabled;
        java.lang.Boolean editSubVisibility = mEditSubVisibility;
        java.lang.Boolean pastChoiceVisibility = mPastChoiceVisibility;
        java.lang.String subsBtnText = mSubsBtnText;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // These defaults stand whenever the product is null or a branch is skipped: numbers are
        // zero, flags false and texts null.
        double productPrice = 0.0;
        float productIncrementWeight = 0;
        java.lang.String substitutionText = null;
        boolean productShowMTOToastMessage = false;
        double productOriginalPriceValue = 0.0;
        java.lang.String tvCartMtoEditContentDescription = null;
        boolean productSubstitutionV2PreferenceSet = false;
        boolean productToShowSubstitutionAndPrefs = false;
        boolean productWeightDescriptionNotEmpty = false;
        java.lang.String productWeightString = null;
        boolean productShowApprox = false;
        boolean productRestricted = false;
        int productDisplayType = 0;
        java.lang.String productEditNoteText = null;
        float stepperCollapsedWidth = 0;
        boolean productShowProp65IconValue = false;
        java.lang.Boolean productCanAddProductToMtoCart = null;
        java.lang.String productPriceUnit = null;
        boolean productStoreEligibleForMto = false;
        boolean productDescriptionNotEmpty = false;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        boolean productShowStrikePrice = false;
        java.lang.String productSelectedWeightType = null;
        java.lang.String productPriceContentDescription = null;
        java.lang.String productWeightDescription = null;
        java.lang.String tvCartDeliEditContentDescription = null;
        float productMaxWeight = 0;
        float productSelectedWeight = 0;
        java.lang.String productQtyString = null;
        int productMaxQty = 0;
        int productQty = 0;
        boolean hideSpacer = false;

        // 0x18038 covers a full rebind, view-model property 754, product, the subs-v2 flag and the
        // view model. The nested masks narrow this down to the inputs each value actually depends
        // on.
        if ((dirtyFlags & 0x18038L) != 0) {
            // 0x10020 means the product changed or a full rebind is running, and every plain
            // product getter is read here.
            if ((dirtyFlags & 0x10020L) != 0) {
                java.lang.String productName = null;
                java.lang.Boolean productShowProp65Icon = null;
                java.lang.Double productOriginalPrice = null;
                boolean productMadeToOrderProduct = false;
                java.lang.String productServiceDeptNum = null;
                // With a null product all getters are skipped. For example, qty stays 0, so the
                // quantity text becomes "0" and the strike price stays hidden.
                if (product != null) {
                    productName = product.getName();
                    productPrice = product.getPrice();
                    productSelectedWeightType = product.getSelectedWeightType();
                    productServiceDeptNum = product.getServiceDeptNum();
                    productDisplayType = product.getDisplayType();
                    productPriceUnit = product.getPriceUnit();
                    productShowProp65Icon = product.getShowProp65Icon();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productWeightString = product.getWeightString();
                    productShowApprox = product.getShowApprox();
                    productSelectedWeight = product.getSelectedWeight();
                    productMaxQty = product.getMaxQty();
                    productQty = product.getQty();
                    productWeightDescription = product.getWeightDescription();
                    productOriginalPrice = product.getOriginalPrice();
                    productMadeToOrderProduct = product.isMadeToOrderProduct();
                    productMaxWeight = product.getMaxWeight();
                    productRestricted = product.getRestricted();
                    productIncrementWeight = product.getIncrementWeight();
                }
                // These helpers are called even when product is null, so they receive null. Their
                // results set the stepper's MTO toast, add-item state and the add-notes text.
                productCanAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                productPriceContentDescription = ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), false);
                productShowMTOToastMessage = ProductModelKt.showMTOToastMessage(product);
                productEditNoteText = ProductModelKt.editNoteText(product);
                // The product name is the format argument for both edit buttons' spoken labels,
                // and the same string resource serves the MTO button and the deli button.
                tvCartMtoEditContentDescription = this.tvCartMtoEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
                tvCartDeliEditContentDescription = this.tvCartDeliEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
                // display type 3 gets the wider collapsed stepper
                boolean productDisplayTypeIsThree = productDisplayType == 3;
                productShowProp65IconValue = safeUnbox(productShowProp65Icon);
                boolean productDescriptionEmpty = TextUtils.isEmpty(productDescription);
                productQtyString = String.valueOf(productQty);
                boolean productWeightDescriptionEmpty = TextUtils.isEmpty(productWeightDescription);
                productOriginalPriceValue = safeUnbox(productOriginalPrice);
                productStoreEligibleForMto = ProductModelKt.isStoreEligibleForMto(productMadeToOrderProduct, productServiceDeptNum);
                // The bit pairs 0x400000/0x200000 and 0x4000000/0x2000000 record which side of
                // each condition was taken. They live only in the local copy for the rest of this
                // pass.
                if (productDisplayTypeIsThree) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // When the icon flag is false, the 0x2000000 side is recorded, and only then is
                // the warning-required getter read further down.
                if (productShowProp65IconValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                // getDimension returns pixels. For display type 3, dimen_65_dp is used; for any
                // other type, including the null-product default of 0, dimen_40_dp is used.
                stepperCollapsedWidth = this.stepper.getResources().getDimension(productDisplayTypeIsThree ? R.dimen.dimen_65_dp : R.dimen.dimen_40_dp);
                productDescriptionNotEmpty = !productDescriptionEmpty;
                productWeightDescriptionNotEmpty = !productWeightDescriptionEmpty;
                // A strike price shows only for a positive original price, and a null original
                // unboxes to 0.0 and hides it. For example, an original price of 4.99 gives true,
                // and the strike text is then formatted from 4.99.
                productShowStrikePrice = productOriginalPriceValue > 0.0;
            }
            // 0x10030 means the product, the subs-v2 flag or a full rebind changed. The preference
            // is reread here because the label depends on both the preference and the flag, and a
            // null product counts as not set.
            if ((dirtyFlags & 0x10030L) != 0) {
                if (product != null) {
                    productSubstitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet();
                }
                if (productSubstitutionV2PreferenceSet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // This mask also covers the view-model bits, because the add-notes decision below
            // combines this product check with the view model's edit mode.
            if ((dirtyFlags & 0x18028L) != 0) {
                productToShowSubstitutionAndPrefs = ProductModelKt.isToShowSubstitutionAndPrefs(product);
                if (productToShowSubstitutionAndPrefs) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // hideSpacer is computed only when the product branch applies, which is also the
                // only place the spacer is updated.
                if ((dirtyFlags & 0x10020L) != 0) {
                    hideSpacer = !productToShowSubstitutionAndPrefs;
                }
            }
        }
        boolean notCartToListEnabled = false;
        if ((dirtyFlags & 0x10800L) != 0) {
            // A null flag unboxes to false, so the substitutions-and-notes layout gets true here
            // unless cart-to-list is explicitly enabled.
            notCartToListEnabled = !safeUnbox(isCartToListEnabled);
        }
        boolean subsV2ChangeEnabled = false;
        // The subs-v2 flag is read only when the preference bit 0x40000 was set above, so the
        // outcome is preference AND flag. For example, preference set with a null flag gives false
        // and the plain substitution label.
        if ((dirtyFlags & 0x40000L) != 0) {
            subsV2ChangeEnabled = safeUnbox(isSubsV2Enabled);
        }
        boolean productProp65WarningIconRequired = false;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // This is read only on the 0x2000000 side, where the icon flag was false, so showProp
            // below is icon flag OR warning-required, and the second getter is skipped when the
            // first is true.
            productProp65WarningIconRequired = safeUnbox(product != null ? product.getProp65WarningIconRequired() : null);
        }
        boolean viewModelInEditMode = false;
        // Edit mode is asked of the view model only when the product does not already show
        // substitutions and prefs (0x80000). A null view model counts as not in edit mode.
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
            viewModelInEditMode = viewModel.isInEditMode();
        }
        if ((dirtyFlags & 0x10030L) != 0) {
            // Whenever the preference is not set, the label stays on the plain substitution text
            // regardless of the subs-v2 flag.
            if (!productSubstitutionV2PreferenceSet) {
                subsV2ChangeEnabled = false;
            }
            if (subsV2ChangeEnabled) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            substitutionText = subsV2ChangeEnabled
                    ? this.tvSubstitution.getResources().getString(R.string.cartv2_change_substitution)
                    : this.tvSubstitution.getResources().getString(R.string.cartv2_substitution);
        }
        boolean showAddNotes = false;
        if ((dirtyFlags & 0x18028L) != 0) {
            // Notes show when the product shows substitutions and prefs, or otherwise when the
            // view model is in edit mode. For example, a product that hides them still shows notes
            // during edit mode.
            showAddNotes = productToShowSubstitutionAndPrefs || viewModelInEditMode;
        }
        boolean showProp = false;
        if ((dirtyFlags & 0x10020L) != 0) {
            showProp = productShowProp65IconValue || productProp65WarningIconRequired;
        }

        if ((dirtyFlags & 0x10020L) != 0) {
            // Content descriptions are set only on SDK 4 and above, where View supports them.
            if (getBuildSdkInt() >= 4) {
                this.clPriceLayout.setContentDescription(productPriceContentDescription);
                this.flCartItemOverlay.setContentDescription(productDescription);
                this.tvCartDeliEdit.setContentDescription(tvCartDeliEditContentDescription);
                this.tvCartMtoEdit.setContentDescription(tvCartMtoEditContentDescription);
                this.tvCartPricePerQuantity.setContentDescription(productWeightDescription);
            }
            // The same product snapshot goes to all three includes. Their own bindings run at the
            // end of this method.
            this.doNotSubstituteView.setProduct(product);
            DataBindingAdapter.bindImageFromUrl(this.ivCartProductImage, productImageUrl);
            CustomBindingAdaptersKt.setVisibility(this.mboundView25, hideSpacer);
            TextViewBindingAdapter.setText(this.quantity, productQtyString);
            this.scheduleAndSaveCtsView.setProduct(product);
            this.setSubstituteView.setProduct(product);
            // All stepper properties are pushed together from one product snapshot, so quantity,
            // limits, weight and display type never mix values from two products.
            BaseStepperViewKt.setQuantity(this.stepper, productQty);
            BaseStepperViewKt.setMaxQuantity(this.stepper, productMaxQty);
            BaseStepperViewKt.setStepperFor(this.stepper, productDescription);
            BaseStepperViewKt.setWeight(this.stepper, productSelectedWeight);
            BaseStepperViewKt.setMaxWeight(this.stepper, productMaxWeight);
            BaseStepperViewKt.setDisplayType(this.stepper, productDisplayType);
            BaseStepperViewKt.setWeightIncrement(this.stepper, productIncrementWeight);
            StepperViewV2Kt.setInitCollapsedWidth(this.stepper, stepperCollapsedWidth);
            BaseStepperViewKt.setWeightType(this.stepper, productSelectedWeightType);
            BaseStepperViewKt.setShowToast(this.stepper, productShowMTOToastMessage);
            // Unlike the adapter calls above, these two go straight to setters on the stepper,
            // using the MTO helper results computed earlier.
            this.stepper.setCanAddItem(productCanAddProductToMtoCart);
            this.stepper.setMadeToOrderProduct(productStoreEligibleForMto);
            TextViewBindingAdapter.setText(this.tvAddNotes, productEditNoteText);
            DataBindingAdapter.isVisible(this.tvAgeRestricted, productRestricted);
            DataBindingAdapter.isVisible(this.tvApproxTitle, productShowApprox);
            TextViewBindingAdapter.setText(this.tvCartDescription, productDescription);
            CustomBindingAdaptersKt.setInvisible(this.tvCartDescription, productDescriptionNotEmpty);
            CustomBindingAdaptersKt.setInvisible(this.tvCartPricePerQuantity, productWeightDescriptionNotEmpty);
            TextViewBindingAdapter.setText(this.tvCartPricePerQuantity, productWeightString);
            // The title price and the strike price share the price unit. The fourth argument is
            // true only for the strike price.
            DataBindingAdapter.setPriceTextForValue(this.tvCartTitlePrice, productPrice, productPriceUnit, false, null, false, false);
            DataBindingAdapter.isVisible(this.tvProp, showProp);
            DataBindingAdapter.isVisible(this.tvStrikePrice, productShowStrikePrice);
            DataBindingAdapter.setPriceTextForValue(this.tvStrikePrice, productOriginalPriceValue, productPriceUnit, true, null, false, false);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            // Shown per the negated cart-to-list flag computed above.
            CustomBindingAdapters.setVisibility(this.clSubsNotesLayout, notCartToListEnabled);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            // The same listener goes to all three includes, so their taps reach the same handler
            // as this item's own taps.
            this.doNotSubstituteView.setListener(listener);
            this.scheduleAndSaveCtsView.setListener(listener);
            this.setSubstituteView.setListener(listener);
        }
        // This block runs only on a full rebind. Button announcements, listeners and the S&S v3
        // feature flag are set here, so a later change to that flag takes effect only after
        // invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.flCartItemOverlay, true);
            // The overlay, the Prop 65 text and the substitution text get their listeners through
            // setClickWithDebouncer. The add-notes text gets its listener through
            // InstrumentationCallbacks.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.flCartItemOverlay, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView18, true);
            this.scheduleAndSaveCtsView.setSsCartVthree(UtilFeatureFlagRetriever.isSnsCartV3Enabled());
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvAddNotes, mCallback4);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAddNotes, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCartDeliEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCartMtoEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMoreItems, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvMoveToListInStore, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvProp, mCallback2);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvProp, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemove, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubstitution, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSubstitution, mCallback3);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubstitutionNew, true);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            // The Boolean is passed through as is, with no unboxing here.
            CustomBindingAdapters.setVisibility(this.groupSubstitution, subItemVisibility);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            // The include receives the position for its own use. This item's click handlers read
            // mPosition separately.
            this.scheduleAndSaveCtsView.setPosition(position);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            // Each substitution setting below is forwarded only when its own bit changed, so
            // untouched values are not pushed into the include again.
            this.setSubstituteView.setIsSubsV2Enabled(isSubsV2Enabled);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            this.setSubstituteView.setSubItem(subItem);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.setSubstituteView.setSubItemPriceQty(subItemPriceQty);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.setSubstituteView.setPastChoiceVisibility(pastChoiceVisibility);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.setSubstituteView.setSubsBtnText(subsBtnText);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            // The visibility of the whole substitution include is set on its root view from
            // editSubVisibility.
            CustomBindingAdapters.setVisibility(this.setSubstituteView.getRoot(), editSubVisibility);
        }
        if ((dirtyFlags & 0x18028L) != 0) {
            // Applies the notes decision made above, which also reruns on view-model changes.
            CustomBindingAdaptersKt.setVisibility(this.tvAddNotes, showAddNotes);
        }
        if ((dirtyFlags & 0x10030L) != 0) {
            // Applies the label chosen from the preference and the subs-v2 flag.
            TextViewBindingAdapter.setText(this.tvSubstitution, substitutionText);
        }
        // The includes run last, so they bind with the values pushed into them earlier in this
        // pass.
        executeBindingsOn(scheduleAndSaveCtsView);
        executeBindingsOn(setSubstituteView);
        executeBindingsOn(doNotSubstituteView);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at tap time rather than values from the last pass.
        // callbackArg_0 is the view that was tapped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;

                // With no view model set, tapping the overlay does nothing. Whether the product is
                // a wine item is decided at tap time and passed along with the current position.
                if (viewModel != null) {
                    viewModel.openProductDetails(product, position, false, ProductModelKt.isWineCartItem(product));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.gg.uma.base.listener.OnClick listener = mListener;

                // A null listener makes the tap a no-op. The Prop 65 and substitution taps pass 0
                // as the position, while the add-notes tap passes mPosition, and the string tells
                // the listener which action occurred.
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_PROP_65_WARNING", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.gg.uma.base.listener.OnClick listener = mListener;

                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;

                if (listener != null) {
                    listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
}
