/*
 * Binds a birthday-entry bottom sheet layout to a MemberViewModel. The view model's observable
 * properties drive the confirm button's look, enabled state and visibility, the later link's
 * visibility and an error message, and three click callbacks send fixed action names back to the
 * view model. Changes arrive through setViewmodel or onFieldChange, and each one sets a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose masks match. invalidateAll sets the one bit that also installs the click
 * listeners and the underline, so the first pass after construction does that wiring.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

// Helper class to support data binding
public class DealsAddBirthdayCardLayoutBindingImpl extends DealsAddBirthdayCardLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array. Slots
        // 0 to 4 are left to the five views whose tags the constructor clears, which is why this
        // table starts at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.birthdayCardLayout, 6);
        sViewsWithIds.put(R.id.bottom_sheet_head, 7);
        sViewsWithIds.put(R.id.iv_birthday_icon, 8);
        sViewsWithIds.put(R.id.txt_birthday_title, 9);
        sViewsWithIds.put(R.id.txt_birthday_add_card, 10);
        sViewsWithIds.put(R.id.text_input_layout, 11);
        sViewsWithIds.put(R.id.inputEditText, 12);
        sViewsWithIds.put(R.id.hint_label, 13);
    }
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on. The field names
     * do not follow the id order: 530 has id 1, 531 has id 2 and 532 has id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback530;
    @Nullable
    private final android.view.View.OnClickListener mCallback532;
    @Nullable
    private final android.view.View.OnClickListener mCallback531;

    public DealsAddBirthdayCardLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DealsAddBirthdayCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only slot 0 uses it, for the view model
        // registered in setViewmodel. Each cast picks a view by its slot index, so this order must
        // match the super constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.CustomTextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on the views found by tag are cleared once they sit in the array, and setRootTag
        // links the root view back to this binding.
        this.btnClose.setTag(null);
        this.btnConfirm.setTag(null);
        this.iWillDoLater.setTag(null);
        this.nestedScrollView.setTag(null);
        this.umaErrorMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback530 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback532 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback531 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Instance field initializers have already run by this point, so this call replaces the
        // all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x40 rather than OR-ing it in. 0x40 is inside every mask tested in
        // executeBindings (0x45, 0x49, 0x51, 0x61 and 0x7d), so one full pass rebuilds every view
        // and also reattaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that executeBindings uses to take and clear the
        // flags, so a bit set on another thread is seen.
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
        // Routes a variable by its binding id: 905 goes to the listener and 1892 to the view
        // model. Any other id returns false, so the caller can tell the variable was not consumed
        // here.
        if (905 == variableId) {
            setListener((com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment Listener) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, because no
        // binding expression in executeBindings reads mListener.
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
        // Registers this binding as an observer of the new view model under local field 0, so its
        // property change events come back through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is in every view model mask, so a new view model, or null, recomputes all
            // four derived values on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the change under the same id that setVariable routes, 1892.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit: 0 (the whole object) to 0x1, 1563 to 0x4,
     * 747 to 0x8, 1878 to 0x10 and 279 to 0x20. Returning true asks for a rebind, and unknown ids
     * return false and cause no work. For example, id 747 sets only 0x8, which matches only the
     * masks 0x49 and 0x7d, so just the later link's visibility is refreshed.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1563) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 747) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1878) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 279) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that lands while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsValidDateColorIdViewBtnConfirmViewBtnConfirmAndroidColorWhiteViewBtnConfirmAndroidColorMy_account_legal_about_small_textViewmodelIconVisibilityViewBtnConfirmGetColorFromResourceViewBtnConfirmContextResourcesViewmodelIsValidDateR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmGetColorFromResourceViewBtnConfirmR_color_uma_white = 0;
        boolean viewmodelShowInvalidBdayError = false;
        android.graphics.drawable.Drawable viewmodelIsValidDateDrawableViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_disable_bg = null;
        boolean viewmodelIsValidDate = false;
        int viewmodelIWillDoLaterVisibilityViewmodelIWillDoLaterCtaVisibilityViewIWillDoLaterVISIBLEViewIWillDoLaterINVISIBLE = 0;
        int viewmodelConfirmCtaVisibilityViewmodelConfirmVisibilityViewBtnConfirmGONEViewBtnConfirmVISIBLE = 0;
        boolean viewmodelConfirmCtaVisibility = false;
        boolean viewmodelIWillDoLaterCtaVisibility = false;
        // The view model is read once into a local, so the whole pass uses one object even if
        // setViewmodel runs meanwhile. When it is null, each derived boolean stays false.
        com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;

        // 0x7d is the union of the four masks tested below, so the getter calls run only when at
        // least one of them applies.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Mask 0x45 means the error property changed (0x4), the view model changed (0x1) or a
            // full rebind is under way (0x40).
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewmodel != null) {
                    viewmodelShowInvalidBdayError = viewmodel.getShowInvalidBdayError();
                }
            }
            // Mask 0x51 covers the validity property (0x10). An invalid date or a null view model
            // gives the disabled background and the muted text color.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewmodel != null) {
                    viewmodelIsValidDate = viewmodel.getValidBirthdayDate();
                }

                if (viewmodelIsValidDate) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }


                // read viewmodel.validBirthdayDate ? @color/uma_white : @color/my_account_legal_about_small_text
                viewmodelIsValidDateColorIdViewBtnConfirmViewBtnConfirmAndroidColorWhiteViewBtnConfirmAndroidColorMy_account_legal_about_small_textViewmodelIconVisibilityViewBtnConfirmGetColorFromResourceViewBtnConfirmContextResourcesViewmodelIsValidDateR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmGetColorFromResourceViewBtnConfirmR_color_uma_white = ((viewmodelIsValidDate) ? (getColorFromResource(btnConfirm, R.color.uma_white)) : (getColorFromResource(btnConfirm, R.color.my_account_legal_about_small_text)));
                // read viewmodel.validBirthdayDate ? @drawable/deals_add_birthday_button_enable_bg : @drawable/deals_add_birthday_button_disable_bg
                viewmodelIsValidDateDrawableViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_disable_bg = AppCompatResources.getDrawable(btnConfirm.getContext(), ((viewmodelIsValidDate) ? (R.drawable.deals_add_birthday_button_enable_bg) : (R.drawable.deals_add_birthday_button_disable_bg)));
            }
            // Mask 0x61 covers the confirm visibility property (0x20). False maps to GONE, so the
            // button then takes no space in the layout.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    viewmodelConfirmCtaVisibility = viewmodel.getConfirmCtaVisibility();
                }

                if (viewmodelConfirmCtaVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                // read viewmodelConfirmCtaVisibility ? View.VISIBLE : View.GONE
                viewmodelConfirmCtaVisibilityViewmodelConfirmVisibilityViewBtnConfirmGONEViewBtnConfirmVISIBLE = ((viewmodelConfirmCtaVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x49 covers the later link's property (0x8). False maps to INVISIBLE, unlike
            // the confirm button, so the link keeps its space in the layout.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewmodel != null) {
                    viewmodelIWillDoLaterCtaVisibility = viewmodel.getIWillDoLaterCtaVisibility();
                }

                if (viewmodelIWillDoLaterCtaVisibility) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }


                // read viewmodelIWillDoLaterCtaVisibility ? View.VISIBLE : View.INVISIBLE
                viewmodelIWillDoLaterVisibilityViewmodelIWillDoLaterCtaVisibilityViewIWillDoLaterVISIBLEViewIWillDoLaterINVISIBLE = ((viewmodelIWillDoLaterCtaVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Only invalidateAll sets 0x40, so the listeners and the underline are applied on the
        // first pass and after full invalidations, not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback530);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnConfirm, mCallback532);
            InstrumentationCallbacks.setOnClickListenerCalled(this.iWillDoLater, mCallback531);
            CustomBindingAdapters.setUnderline(this.iWillDoLater, true);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Background, enabled state and text color all come from the same boolean, so a
            // disabled button never shows the enabled look.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConfirm, viewmodelIsValidDateDrawableViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmAndroidViewViewOverlayImplGetContextViewBtnConfirmR_drawable_deals_add_birthday_button_disable_bg);
            this.btnConfirm.setEnabled(viewmodelIsValidDate);
            this.btnConfirm.setTextColor(viewmodelIsValidDateColorIdViewBtnConfirmViewBtnConfirmAndroidColorWhiteViewBtnConfirmAndroidColorMy_account_legal_about_small_textViewmodelIconVisibilityViewBtnConfirmGetColorFromResourceViewBtnConfirmContextResourcesViewmodelIsValidDateR_drawable_deals_add_birthday_button_enable_bgViewBtnConfirmGetColorFromResourceViewBtnConfirmR_color_uma_white);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnConfirm.setVisibility(viewmodelConfirmCtaVisibilityViewmodelConfirmVisibilityViewBtnConfirmGONEViewBtnConfirmVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.iWillDoLater.setVisibility(viewmodelIWillDoLaterVisibilityViewmodelIWillDoLaterCtaVisibilityViewIWillDoLaterVISIBLEViewIWillDoLaterINVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // This adapter takes a boolean rather than a visibility constant.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.umaErrorMessage, viewmodelShowInvalidBdayError);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClick(0, "CLOSE_BUTTON");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClick(0, "CONFIRM_BUTTON");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClick(0, "I_WILL_DO_LATER");
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x40 before any
     * binding runs. Every later access holds the lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
