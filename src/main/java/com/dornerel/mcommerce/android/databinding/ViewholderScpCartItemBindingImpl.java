/*
 * Binds one cart item row. It holds thirteen bindable variables: the product, listener, position
 * and view model, plus several visibility flags and texts. Each setter stores its value, sets its
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, recomputes only the groups whose masks they touch, and writes text, prices,
 * visibility and stepper settings into the row and its three included layouts. The view model is
 * observed through slot 3, so its changes also set bits. Six click callbacks route through
 * _internalCallbackOnClick, which forwards to the view model or the listener with the current
 * product.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.StepperViewV2Kt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderScpCartItemBindingImpl extends ViewholderScpCartItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * The include table and the id map are static, shared by every instance, and built once in the
     * static block below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 51 is the total number of binding slots. Slot 2 hosts three included layouts, whose
        // bindings land in slots 33, 34 and 35, in the same order as the name and layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(2,
                new String[] {"layout_cart_schedule_and_save", "layout_set_edit_substitution", "layout_cart_do_not_substitute"},
                new int[] {33, 34, 35},
                new int[] {R.layout.layout_cart_schedule_and_save, R.layout.layout_set_edit_substitution, R.layout.layout_cart_do_not_substitute});
        // Maps view ids to slots 36 to 50. mapBindings uses it to fill those slots, which the
        // private constructor then passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove_cart_item_card, 36);
        sViewsWithIds.put(R.id.iv_cart_product_image_sns_icon, 37);
        sViewsWithIds.put(R.id.tv_choose_new_selections, 38);
        sViewsWithIds.put(R.id.guideline, 39);
        sViewsWithIds.put(R.id.tv_cart_ingredients_description, 40);
        sViewsWithIds.put(R.id.ingredients_ll, 41);
        sViewsWithIds.put(R.id.options_accordion, 42);
        sViewsWithIds.put(R.id.sub_list_layout_barrier, 43);
        sViewsWithIds.put(R.id.divider_deli_edit, 44);
        sViewsWithIds.put(R.id.group_deli_edit, 45);
        sViewsWithIds.put(R.id.divider_vline, 46);
        sViewsWithIds.put(R.id.divider_vline_2, 47);
        sViewsWithIds.put(R.id.sns_barrier, 48);
        sViewsWithIds.put(R.id.divider_line, 49);
        sViewsWithIds.put(R.id.stepper_overlay, 50);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView31;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doNotSubstituteView
        flag 1 (0x2L): scheduleAndSaveCtsView
        flag 2 (0x4L): setSubstituteView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): isSubsV2Enabled
        flag 5 (0x20L): product
        flag 6 (0x40L): listener
        flag 7 (0x80L): cartOptionWithoutEllipses
        flag 8 (0x100L): subItemVisibility
        flag 9 (0x200L): subItemPriceQty
        flag 10 (0x400L): subItem
        flag 11 (0x800L): position
        flag 12 (0x1000L): isCartToListEnabled
        flag 13 (0x2000L): editSubVisibility
        flag 14 (0x4000L): pastChoiceVisibility
        flag 15 (0x8000L): subsBtnText
        flag 16 (0x10000L): viewModel property 754
        flag 17 (0x20000L): invalidate all
    flag mapping end*/

    public ViewholderScpCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 51 slots from the inflated root in one pass, using the include table and
        // the id map, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ViewholderScpCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local slots, matching the ids 0 to 3 that onFieldChange
        // dispatches on. Each cast below must match the view type at that slot, or it throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding) bindings[35]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (com.dornerel.mcommerce.android.customviews.UMACouponScpView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[42]
            , (com.dornerel.mcommerce.android.databinding.LayoutCartScheduleAndSaveBinding) bindings[33]
            , (com.dornerel.mcommerce.android.databinding.LayoutSetEditSubstitutionBinding) bindings[34]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (android.view.View) bindings[50]
            , (com.dornerel.coreui.customviews.StepperViewV2) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Clears each bound view's tag once the views have been mapped to their slots.
        this.clCartViewItem.setTag(null);
        this.clPriceLayoutScp.setTag(null);
        this.clSubsListLayout.setTag(null);
        this.clSubsNotesLayout.setTag(null);
        this.dividerVline1.setTag(null);
        this.dividerVline3.setTag(null);
        this.dividerVline4.setTag(null);
        // Included bindings are attached as children rather than tagged, so this binding can
        // invalidate, query and execute them alongside its own views.
        setContainedBinding(this.doNotSubstituteView);
        this.flCartItemOverlay.setTag(null);
        this.groupCartOptionWithEllipse.setTag(null);
        this.groupCartOptionWithoutEllipse.setTag(null);
        this.groupSubstitution.setTag(null);
        this.groupSubstitutionNew.setTag(null);
        this.ivCartProductImage.setTag(null);
        // Slot 31 is the only view this class keeps in its own field. executeBindings uses it only
        // to add a button announcement.
        this.mboundView31 = (androidx.appcompat.widget.AppCompatImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.offer.setTag(null);
        setContainedBinding(this.scheduleAndSaveCtsView);
        setContainedBinding(this.setSubstituteView);
        this.slideToRefresh.setTag(null);
        this.stepperQuantity.setTag(null);
        this.tvAddNotes.setTag(null);
        this.tvAddNotes1.setTag(null);
        this.tvAgeRestricted.setTag(null);
        this.tvApproxTitle.setTag(null);
        this.tvCartDeliEdit.setTag(null);
        this.tvCartDescription.setTag(null);
        this.tvCartMtoEdit.setTag(null);
        this.tvCartTitlePrice.setTag(null);
        this.tvEachPrice.setTag(null);
        this.tvMoreItems.setTag(null);
        this.tvProp.setTag(null);
        this.tvRemove.setTag(null);
        this.tvSaveToList.setTag(null);
        this.tvStrikePrice.setTag(null);
        this.tvSubstitution.setTag(null);
        this.tvSubstitutionNew.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // Each callback carries its source id (1 to 6), which _internalCallbackOnClick switches
        // on. executeBindings attaches them only under the invalidate-all bit.
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Starts the first bind. Until this runs, the all-ones initial flag value keeps
        // hasPendingBindings true.
        invalidateAll();
    }

    /**
     * Replaces the flags with the invalidate-all bit 0x20000 rather than ORing it in. Every mask
     * tested in executeBindings includes that bit, so every block reruns. The three included
     * bindings are invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        scheduleAndSaveCtsView.invalidateAll();
        setSubstituteView.invalidateAll();
        doNotSubstituteView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding still has
     * bindings to run. The own flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to its typed setter. Ids this layout does not declare return false, so
     * callers can tell an unused variable apart. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (838 == variableId) {
            setIsSubsV2Enabled((Boolean) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (191 == variableId) {
            setCartOptionWithoutEllipses((Boolean) variable);
        }
        else if (1729 == variableId) {
            setSubItemVisibility((Boolean) variable);
        }
        else if (1728 == variableId) {
            setSubItemPriceQty((String) variable);
        }
        else if (1727 == variableId) {
            setSubItem((com.dornerel.mcommerce.android.model.CartItem) variable);
        }
        else if (1201 == variableId) {
            // setPosition takes an int, so passing null for this id throws NullPointerException
            // when the Integer is unboxed.
            setPosition((Integer) variable);
        }
        else if (774 == variableId) {
            setIsCartToListEnabled((Boolean) variable);
        }
        else if (492 == variableId) {
            setEditSubVisibility((Boolean) variable);
        }
        else if (1122 == variableId) {
            setPastChoiceVisibility((Boolean) variable);
        }
        else if (1737 == variableId) {
            setSubsBtnText((String) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the field, OR the variable's bit into mDirtyFlags
     * under the lock, notify observers with the same id setVariable routes on, then request a
     * rebind. Views change only when executeBindings later runs.
     */
    @Override
    public void setIsSubsV2Enabled(@Nullable Boolean IsSubsV2Enabled) {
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
    public void setCartOptionWithoutEllipses(@Nullable Boolean CartOptionWithoutEllipses) {
        this.mCartOptionWithoutEllipses = CartOptionWithoutEllipses;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setSubItemVisibility(@Nullable Boolean SubItemVisibility) {
        this.mSubItemVisibility = SubItemVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1729);
        super.requestRebind();
    }
    @Override
    public void setSubItemPriceQty(@Nullable String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1728);
        super.requestRebind();
    }
    @Override
    public void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1727);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setIsCartToListEnabled(@Nullable Boolean IsCartToListEnabled) {
        this.mIsCartToListEnabled = IsCartToListEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }
    @Override
    public void setEditSubVisibility(@Nullable Boolean EditSubVisibility) {
        this.mEditSubVisibility = EditSubVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(492);
        super.requestRebind();
    }
    @Override
    public void setPastChoiceVisibility(@Nullable Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1122);
        super.requestRebind();
    }
    @Override
    public void setSubsBtnText(@Nullable String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1737);
        super.requestRebind();
    }
    /**
     * Registering the view model in observed slot 3 makes its changes call onFieldChange. A new
     * instance replaces the previous registration in that slot.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to the three included bindings so they observe with the same
     * owner as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.scheduleAndSaveCtsView.setLifecycleOwner(lifecycleOwner);
        this.setSubstituteView.setLifecycleOwner(lifecycleOwner);
        this.doNotSubstituteView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. Slots 0 to 3 match flag bits 0x1 to 0x8 in
     * the flag mapping. Returning true tells the base class a rebind is needed. Unknown slots
     * return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only field id 0, meaning the whole included binding changed, sets a bit. Any other field id
     * returns false and triggers no rebind.
     */
    private boolean onChangeDoNotSubstituteView(com.dornerel.mcommerce.android.databinding.LayoutCartDoNotSubstituteBinding DoNotSubstituteView, int fieldId) {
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
    /**
     * Field 0 means the whole view model changed and sets bit 0x8. Field 754 sets only 0x10000,
     * which lies in the masks 0x30038 and 0x30028. So it reruns the substitution-and-preferences
     * and divider logic without touching the product-only blocks.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 754) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First snapshots and clears the dirty bits and reads each variable once. It then derives
     * values only for the groups whose masks hit, writes the views group by group, and finally
     * executes the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a setter called during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local gives the whole pass one consistent set of values,
        // even if a setter runs meanwhile.
        java.lang.Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean cartOptionWithoutEllipses = mCartOptionWithoutEllipses;
        java.lang.Boolean subItemVisibility = mSubItemVisibility;
        java.lang.String subItemPriceQty = mSubItemPriceQty;
        com.dornerel.mcommerce.android.model.CartItem subItem = mSubItem;
        int position = mPosition;
        java.lang.Boolean isCartToListEnabled = mIsCartToListEnabled;
        java.lang.Boolean editSubVisibility = mEditSubVisibility;
        java.lang.Boolean pastChoiceVisibility = mPastChoiceVisibility;
        java.lang.String subsBtnText = mSubsBtnText;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // Derived values default to null, zero or false. A block that does not run leaves its
        // default, and each view is written only under the same mask that computed its value.
        java.lang.String productName = null;
        java.lang.String productSelectedWeightType = null;
        int productDisplayType = 0;
        java.lang.Boolean productShowProp65Icon = null;
        java.lang.String productImageUrl = null;
        java.lang.String productDescription = null;
        double productNetPromotionAmount = 0.0;
        boolean productShowApprox = false;
        float productSelectedWeight = 0.0f;
        double productNetPromotionAmountPer = 0.0;
        int productMaxQty = 0;
        int productQty = 0;
        boolean productMadeToOrder = false;
        float productMaxWeight = 0.0f;
        boolean productRestricted = false;
        float productIncrementWeight = 0.0f;
        java.lang.Boolean canAddProductToMtoCart = null;
        boolean shouldShowPerItemPrice = false;
        double strikeThroughPrice = 0.0;
        boolean showPriceEachScp = false;
        boolean showMTOToastMessage = false;
        java.lang.String editNoteText = null;
        java.lang.String priceContentDescription = null;
        boolean strikeThroughPriceVisible = false;
        java.lang.String priceUnitWithSymbol = null;
        java.lang.String mtoEditContentDescription = null;
        java.lang.String deliEditContentDescription = null;
        boolean showProp65Icon = false;
        boolean hasDescription = false;
        boolean qtyMoreThanOne = false;
        float stepperCollapsedWidth = 0.0f;
        boolean substitutionV2PreferenceSet = false;
        boolean toShowSubstitutionAndPrefs = false;
        boolean notToShowSubstitutionAndPrefs = false;
        boolean showCartOptionWithEllipse = false;
        boolean showSubsNotesLayout = false;
        boolean showOfferText = false;
        boolean subsV2Enabled = false;
        boolean prop65WarningIconRequired = false;
        boolean inEditMode = false;
        boolean showDividers = false;
        java.lang.String substitutionText = null;
        java.lang.String substitutionNewText = null;
        boolean showProp65 = false;

        // 0x30038 covers viewModel, isSubsV2Enabled, product, view model field 754 and
        // invalidate-all. The three inner blocks narrow it further.
        if ((dirtyFlags & 0x30038L) != 0) {
            // Runs on a product change or invalidate-all. A null product leaves the getter
            // defaults, but the ProductModelKt helpers and getString are still called with the
            // null product or name.
            if ((dirtyFlags & 0x20020L) != 0) {
                if (product != null) {
                    productName = product.getName();
                    productSelectedWeightType = product.getSelectedWeightType();
                    productDisplayType = product.getDisplayType();
                    productShowProp65Icon = product.getShowProp65Icon();
                    productImageUrl = product.getImageUrl();
                    productDescription = product.getDescription();
                    productNetPromotionAmount = product.getNetPromotionAmount();
                    productShowApprox = product.getShowApprox();
                    productSelectedWeight = product.getSelectedWeight();
                    productNetPromotionAmountPer = product.getNetPromotionAmountPer();
                    productMaxQty = product.getMaxQty();
                    productQty = product.getQty();
                    productMadeToOrder = product.isMadeToOrderProduct();
                    productMaxWeight = product.getMaxWeight();
                    productRestricted = product.getRestricted();
                    productIncrementWeight = product.getIncrementWeight();
                }
                canAddProductToMtoCart = ProductModelKt.canAddProductToMtoCart(product);
                shouldShowPerItemPrice = ProductModelKt.shouldShowPerItemPrice(product);
                strikeThroughPrice = ProductModelKt.strikeThroughPriceText(product);
                showPriceEachScp = ProductModelKt.showPriceEachScp(product);
                showMTOToastMessage = ProductModelKt.showMTOToastMessage(product);
                editNoteText = ProductModelKt.editNoteText(product);
                // The price description needs a Context, taken from the root view.
                priceContentDescription = ProductModelKt.getPriceContentDescription(product, getRoot().getContext(), true);
                strikeThroughPriceVisible = ProductModelKt.isStrikeThroughPriceVisible(product);
                priceUnitWithSymbol = ProductModelKt.getPriceUnitWithSymbol(product);
                // Both edit buttons use the same string resource formatted with the product name.
                // With a null product the format argument is null.
                mtoEditContentDescription = tvCartMtoEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
                deliEditContentDescription = tvCartDeliEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
                // display type 3 gets the wider collapsed stepper
                boolean wideStepper = productDisplayType == 3;
                // safeUnbox turns a null Boolean into false, so a missing flag falls through to
                // the warning-required check further down.
                showProp65Icon = ViewDataBinding.safeUnbox(productShowProp65Icon);
                boolean descriptionEmpty = TextUtils.isEmpty(productDescription);
                // True from quantity 2 up. It is passed only to the strike-through price text.
                qtyMoreThanOne = productQty > 1;
                // Bits above 0x20000 exist only in this local copy. They mark which branch this
                // pass took and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x20020L) != 0) {
                    dirtyFlags |= wideStepper ? 0x80000L : 0x40000L;
                }
                // When the icon flag is false, bit 0x10000000 makes a later block read
                // getProp65WarningIconRequired as a fallback. When it is true, that read is
                // skipped.
                if ((dirtyFlags & 0x20020L) != 0) {
                    if (showProp65Icon) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: display type 3 resolves dimen_65_dp to pixels, while type 1, or type 0
                // from a null product, resolves dimen_40_dp.
                if (wideStepper) {
                    stepperCollapsedWidth = stepperQuantity.getResources().getDimension(R.dimen.dimen_65_dp);
                } else {
                    stepperCollapsedWidth = stepperQuantity.getResources().getDimension(R.dimen.dimen_40_dp);
                }
                hasDescription = !descriptionEmpty;
            }
            // Runs on a product, isSubsV2Enabled or invalidate-all change. The product's V2
            // preference decides whether the isSubsV2Enabled variable is consulted at all: true
            // sets bit 0x800000, which the later read checks.
            if ((dirtyFlags & 0x20030L) != 0) {
                if (product != null) {
                    substitutionV2PreferenceSet = product.isSubstitutionV2PreferenceSet();
                }
                if ((dirtyFlags & 0x20030L) != 0) {
                    if (substitutionV2PreferenceSet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            // toShow and notToShow are opposites. The pair of branch bits set here always includes
            // 0x100000 or 0x1000000, so the edit-mode read below runs whenever this block runs and
            // a view model is set.
            if ((dirtyFlags & 0x30028L) != 0) {
                toShowSubstitutionAndPrefs = ProductModelKt.isToShowSubstitutionAndPrefs(product);
                if ((dirtyFlags & 0x30028L) != 0) {
                    dirtyFlags |= toShowSubstitutionAndPrefs ? 0x2000000L : 0x1000000L;
                }
                notToShowSubstitutionAndPrefs = !toShowSubstitutionAndPrefs;
                if ((dirtyFlags & 0x30028L) != 0) {
                    dirtyFlags |= notToShowSubstitutionAndPrefs ? 0x200000L : 0x100000L;
                }
            }
        }
        // A null value unboxes to false, so the with-ellipse group is shown.
        if ((dirtyFlags & 0x20080L) != 0) {
            showCartOptionWithEllipse = !ViewDataBinding.safeUnbox(cartOptionWithoutEllipses);
        }
        // The notes layout is the negation of the list layout. A null isCartToListEnabled unboxes
        // to false, so the notes layout is shown.
        if ((dirtyFlags & 0x21000L) != 0) {
            showSubsNotesLayout = !ViewDataBinding.safeUnbox(isCartToListEnabled);
        }
        // Without a view model the offer view gets false. The check reruns when either the view
        // model or the product changes.
        if ((dirtyFlags & 0x20028L) != 0 && viewModel != null) {
            showOfferText = viewModel.isToShowOfferText(product);
        }
        // Read only when the product's V2 preference is set. Otherwise subsV2Enabled stays false.
        if ((dirtyFlags & 0x800000L) != 0) {
            subsV2Enabled = ViewDataBinding.safeUnbox(isSubsV2Enabled);
        }
        // Fallback read, taken only when the product's own icon flag was false. A null product or
        // a null result gives false.
        if ((dirtyFlags & 0x10000000L) != 0) {
            prop65WarningIconRequired = ViewDataBinding.safeUnbox(product != null ? product.getProp65WarningIconRequired() : null);
        }
        // Edit state from the view model; it stays false when no view model is set.
        if ((dirtyFlags & 0x1100000L) != 0 && viewModel != null) {
            inEditMode = viewModel.isInEditMode();
        }
        // Worked cases: if the product should show substitution and prefs, the dividers follow the
        // view model's edit mode and the edit controls are forced visible. If not, the dividers
        // are always shown and the edit controls follow edit mode.
        if ((dirtyFlags & 0x30028L) != 0) {
            showDividers = notToShowSubstitutionAndPrefs ? true : inEditMode;
            if (toShowSubstitutionAndPrefs) {
                inEditMode = true;
            }
        } else {
            showDividers = false;
            inEditMode = false;
        }
        // subsV2Enabled ends true only when the product's V2 preference is set and isSubsV2Enabled
        // unboxes to true. In that case both substitution buttons get cartv2_change_substitution;
        // otherwise they get cartv2_substitution and cartv2_substitution_label respectively.
        if ((dirtyFlags & 0x20030L) != 0) {
            if (!substitutionV2PreferenceSet) {
                subsV2Enabled = false;
            }
            if ((dirtyFlags & 0x20030L) != 0) {
                dirtyFlags |= subsV2Enabled ? 0x88000000L : 0x44000000L;
            }
            Resources resources = tvSubstitution.getResources();
            substitutionText = subsV2Enabled ? resources.getString(R.string.cartv2_change_substitution)
                    : resources.getString(R.string.cartv2_substitution);
            substitutionNewText = tvSubstitutionNew.getResources()
                    .getString(subsV2Enabled ? R.string.cartv2_change_substitution : R.string.cartv2_substitution_label);
        }
        // Example: icon flag false with warning-required true gives true. An icon flag of true
        // skips the warning read and gives true directly.
        if ((dirtyFlags & 0x20020L) != 0) {
            showProp65 = showProp65Icon ? true : prop65WarningIconRequired;
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            // Content descriptions are applied only when the build SDK integer is at least 4.
            if (getBuildSdkInt() >= 4) {
                clPriceLayoutScp.setContentDescription(priceContentDescription);
                flCartItemOverlay.setContentDescription(productDescription);
                tvCartDeliEdit.setContentDescription(deliEditContentDescription);
                tvCartMtoEdit.setContentDescription(mtoEditContentDescription);
            }
            // The product is pushed into each included binding here. They apply it when
            // executeBindingsOn runs them at the end of this pass.
            doNotSubstituteView.setProduct(product);
            DataBindingAdapter.bindImageFromUrl(ivCartProductImage, productImageUrl);
            scheduleAndSaveCtsView.setProduct(product);
            setSubstituteView.setProduct(product);
            // All stepper quantity, weight and width settings sit in this one block, so the
            // stepper is updated only on a product change or a full rebind.
            BaseStepperViewKt.setMaxQuantity(stepperQuantity, productMaxQty);
            BaseStepperViewKt.setQuantity(stepperQuantity, productQty);
            BaseStepperViewKt.setWeight(stepperQuantity, productSelectedWeight);
            BaseStepperViewKt.setMaxWeight(stepperQuantity, productMaxWeight);
            BaseStepperViewKt.setDisplayType(stepperQuantity, productDisplayType);
            BaseStepperViewKt.setWeightIncrement(stepperQuantity, productIncrementWeight);
            BaseStepperViewKt.setStepperFor(stepperQuantity, productDescription);
            StepperViewV2Kt.setInitCollapsedWidth(stepperQuantity, stepperCollapsedWidth);
            BaseStepperViewKt.setWeightType(stepperQuantity, productSelectedWeightType);
            BaseStepperViewKt.setShowToast(stepperQuantity, showMTOToastMessage);
            stepperQuantity.setCanAddItem(canAddProductToMtoCart);
            stepperQuantity.setMadeToOrderProduct(productMadeToOrder);
            TextViewBindingAdapter.setText(tvAddNotes, editNoteText);
            TextViewBindingAdapter.setText(tvAddNotes1, editNoteText);
            DataBindingAdapter.isVisible(tvAgeRestricted, productRestricted);
            DataBindingAdapter.isVisible(tvApproxTitle, productShowApprox);
            // The description view gets both hasDescription, which is false for a null or empty
            // description, and the description text.
            CustomBindingAdaptersKt.setInvisible(tvCartDescription, hasDescription);
            TextViewBindingAdapter.setText(tvCartDescription, productDescription);
            CustomBindingAdaptersKt.setVisibility(tvCartMtoEdit, productMadeToOrder);
            // The title price uses the promotion amount with an empty unit. The each price uses
            // the per-unit amount with the unit symbol. Only the strike price passes
            // qtyMoreThanOne and the per-item flag.
            DataBindingAdapter.setPriceTextForValue(tvCartTitlePrice, productNetPromotionAmount, "", false, null, false, false);
            DataBindingAdapter.isVisible(tvEachPrice, showPriceEachScp);
            DataBindingAdapter.setPriceTextForValue(tvEachPrice, productNetPromotionAmountPer, priceUnitWithSymbol, false, null, false, false);
            DataBindingAdapter.isVisible(tvProp, showProp65);
            DataBindingAdapter.isVisible(tvStrikePrice, strikeThroughPriceVisible);
            DataBindingAdapter.setPriceTextForValue(tvStrikePrice, strikeThroughPrice, priceUnitWithSymbol, true, qtyMoreThanOne, true,
                    shouldShowPerItemPrice);
        }
        // The list layout takes the raw Boolean, and the notes layout takes its unboxed negation.
        if ((dirtyFlags & 0x21000L) != 0) {
            CustomBindingAdapters.setVisibility(clSubsListLayout, isCartToListEnabled);
            CustomBindingAdapters.setVisibility(clSubsNotesLayout, showSubsNotesLayout);
        }
        // Written under the same mask that computed showDividers and inEditMode, so a pass that
        // skipped that logic leaves these views untouched.
        if ((dirtyFlags & 0x30028L) != 0) {
            CustomBindingAdaptersKt.setVisibility(dividerVline1, showDividers);
            CustomBindingAdaptersKt.setVisibility(dividerVline3, showDividers);
            CustomBindingAdaptersKt.setVisibility(dividerVline4, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvAddNotes, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvAddNotes1, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvRemove, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvSaveToList, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvSubstitution, inEditMode);
            CustomBindingAdaptersKt.setVisibility(tvSubstitutionNew, inEditMode);
        }
        // Whenever the listener changes, it is passed down to all three included bindings.
        if ((dirtyFlags & 0x20040L) != 0) {
            doNotSubstituteView.setListener(listener);
            scheduleAndSaveCtsView.setListener(listener);
            setSubstituteView.setListener(listener);
        }
        // Runs only on a full rebind. The final click callbacks and button announcements are wired
        // once per invalidateAll. The feature flag for the schedule-and-save binding is also read
        // only here, so a later change to it arrives only with the next invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(flCartItemOverlay, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(flCartItemOverlay, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(mboundView31, true);
            scheduleAndSaveCtsView.setSsCartVthree(UtilFeatureFlagRetriever.isSnsCartV3Enabled());
            // The add-note views register their callbacks through InstrumentationCallbacks. The
            // overlay, prop65 and substitution views use setClickWithDebouncer instead.
            InstrumentationCallbacks.setOnClickListenerCalled(tvAddNotes, mCallback4);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvAddNotes, true);
            InstrumentationCallbacks.setOnClickListenerCalled(tvAddNotes1, mCallback6);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvAddNotes1, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvCartDeliEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvCartMtoEdit, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvMoreItems, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(tvProp, mCallback2);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvProp, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvRemove, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvSaveToList, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(tvSubstitution, mCallback3);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvSubstitution, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(tvSubstitutionNew, mCallback5);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvSubstitutionNew, true);
        }
        // Complementary groups: the with-ellipse group takes the negated, unboxed value, and the
        // other group takes the raw Boolean.
        if ((dirtyFlags & 0x20080L) != 0) {
            CustomBindingAdapters.setVisibility(groupCartOptionWithEllipse, showCartOptionWithEllipse);
            CustomBindingAdapters.setVisibility(groupCartOptionWithoutEllipse, cartOptionWithoutEllipses);
        }
        // One variable drives both substitution groups.
        if ((dirtyFlags & 0x20100L) != 0) {
            CustomBindingAdapters.setVisibility(groupSubstitution, subItemVisibility);
            CustomBindingAdapters.setVisibility(groupSubstitutionNew, subItemVisibility);
        }
        if ((dirtyFlags & 0x20028L) != 0) {
            CustomBindingAdaptersKt.setVisibility(offer, showOfferText);
        }
        // The remaining variables are forwarded one to one into the included bindings, each under
        // its own bit plus invalidate-all.
        if ((dirtyFlags & 0x20800L) != 0) {
            scheduleAndSaveCtsView.setPosition(position);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            setSubstituteView.setIsSubsV2Enabled(isSubsV2Enabled);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            setSubstituteView.setSubItem(subItem);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            setSubstituteView.setSubItemPriceQty(subItemPriceQty);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            setSubstituteView.setPastChoiceVisibility(pastChoiceVisibility);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            setSubstituteView.setSubsBtnText(subsBtnText);
        }
        // editSubVisibility controls the whole root view of the included substitution layout, not
        // a view inside it.
        if ((dirtyFlags & 0x22000L) != 0) {
            CustomBindingAdapters.setVisibility(setSubstituteView.getRoot(), editSubVisibility);
        }
        // The labels were chosen in the 0x20030 block above and are written under that same mask.
        if ((dirtyFlags & 0x20030L) != 0) {
            TextViewBindingAdapter.setText(tvSubstitution, substitutionText);
            TextViewBindingAdapter.setText(tvSubstitutionNew, substitutionNewText);
        }
        // Included bindings run last, so they apply the product, listener and other values pushed
        // into them earlier in this pass.
        executeBindingsOn(scheduleAndSaveCtsView);
        executeBindingsOn(setSubstituteView);
        executeBindingsOn(doNotSubstituteView);
    }

    /**
     * sourceId is the number each of the six callbacks was created with. Fields are read at click
     * time, so the latest product, position and listener are used rather than those of the last
     * bind. A null view model or listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1, the item overlay, opens product details through the view model. It passes
            // the current position and whether the product is a wine cart item.
            case 1: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openProductDetails(product, position, false, ProductModelKt.isWineCartItem(product));
                }
                break;
            }
            // Source 2, the prop65 view, reports the tag CARTV2_PROP_65_WARNING with position 0.
            case 2: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_PROP_65_WARNING", callbackArg_0);
                }
                break;
            }
            // Sources 3 and 5, the two substitution buttons, send the same tag with position 0, so
            // the listener receives identical calls from either.
            case 3: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            // Sources 4 and 6, the two add-note views, send the same tag together with the real
            // position.
            case 4: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 5: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            case 6: {
                com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
                int position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(product, position, "CARTV2_ADD_NOTE_CLICKED", callbackArg_0);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
}
