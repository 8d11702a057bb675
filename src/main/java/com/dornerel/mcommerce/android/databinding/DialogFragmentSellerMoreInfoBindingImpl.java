/*
 * Binds the seller "more info" bottom-sheet layout to two variables: a SellerMoreInfoBottomSheet
 * fragment that supplies the minimum-order and shipping-fee strings, and a SellerListItemUiModel
 * that supplies the seller's name, address, categories, email and description. Each setter stores
 * its value, sets one bit in the shared mDirtyFlags mask under the object's lock, and requests a
 * rebind. executeBindings later takes and clears that mask and writes only the views whose inputs
 * changed. Every bound text has a matching visibility: an empty string hides the view, while a
 * null or non-empty string leaves it visible.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.marketplace.ui.SellerMoreInfoBottomSheet;
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Concrete binding for the seller info dialog; the view fields it fills are declared in
 * DialogFragmentSellerMoreInfoBinding and reached here through this.
 */
public class DialogFragmentSellerMoreInfoBindingImpl extends DialogFragmentSellerMoreInfoBinding  {

    /**
     * Stays null because this layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have no binding expressions to their slots (14 to 19) in
     * the bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_View, 14);
        sViewsWithIds.put(R.id.linear_layout_seller_more_info, 15);
        sViewsWithIds.put(R.id.seller_more_info_view_divider_line_1, 16);
        sViewsWithIds.put(R.id.seller_more_info_view_divider_line_2, 17);
        sViewsWithIds.put(R.id.seller_more_info_txt_support_order, 18);
        sViewsWithIds.put(R.id.btn_continue_shopping, 19);
    }
    /**
     * The root ConstraintLayout (slot 0), held here because the base class exposes no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 20-element array, one slot for each index 0 to 19
     * used below; the private constructor then casts those slots.
     */
    public DialogFragmentSellerMoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSellerMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The casts follow
        // the base constructor's parameter order, not slot order; for example the
        // continue-shopping button from slot 19 is passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tags of the views that carry binding expressions, which mapBindings used to
        // find them, so those tags do not stay on the views.
        this.imgSellerLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sellerMoreInfoAddressIcon.setTag(null);
        this.sellerMoreInfoCloseIcon.setTag(null);
        this.sellerMoreInfoEmailIcon.setTag(null);
        this.sellerMoreInfoTxtAddress.setTag(null);
        this.sellerMoreInfoTxtDescription.setTag(null);
        this.sellerMoreInfoTxtEmail.setTag(null);
        this.sellerMoreInfoTxtFreqAskedQuestions.setTag(null);
        this.sellerMoreInfoTxtHeaderTitle.setTag(null);
        this.sellerMoreInfoTxtMinimumOrder.setTag(null);
        this.sellerMoreInfoTxtReportAnIssue.setTag(null);
        this.sellerMoreInfoTxtSellerCategory.setTag(null);
        this.sellerMoreInfoTxtShippingFee.setTag(null);
        // Links this binding to the root view so that later bind calls on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full pass, so every view is written once even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x4 instead of OR-ing into it. executeBindings treats 0x4 as
     * part of both its 0x5 and 0x6 tests, so this one bit redoes every view and also the
     * announcement adapters that only run on 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so the only pending work is a non-zero dirty mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 677 is the fragment and 1826 the ui model, the
     * same ids the setters pass to notifyPropertyChanged. Any other id returns false, so callers
     * learn the variable is not part of this layout. A value of the wrong type for a known id
     * fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.marketplace.ui.SellerMoreInfoBottomSheet) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the value and dirty bit 0x1 before notifying and requesting a rebind, so the pass that
     * follows sees the new fragment and rereads its minimum-order and fee strings.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.marketplace.ui.SellerMoreInfoBottomSheet Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Works like setFragment but uses dirty bit 0x2, which is read by the 0x6 tests in
     * executeBindings that cover all seller text and content descriptions.
     */
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0), so no field change can mark the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty bits and resets them to 0 inside one lock. A setter that runs during this
     * pass then flags a new pass instead of having its bit wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass uses the same
        // snapshot even if a setter runs at the same time.
        SellerMoreInfoBottomSheet fragment = mFragment;
        SellerListItemUiModel uiModel = mUiModel;
        java.lang.String fragmentCheckMinAmountValue = null;
        java.lang.String fragmentCheckShippingFeeValue = null;
        int fragmentCheckMinAmountValueEmptyViewGONEViewVISIBLE = 0;
        int fragmentCheckShippingFeeValueEmptyViewGONEViewVISIBLE = 0;
        java.lang.String uiModelSellerName = null;
        java.lang.String uiModelSellerAddress = null;
        java.lang.String uiModelSellerCategories = null;
        java.lang.String uiModelSellerEmail = null;
        java.lang.String uiModelSellerDescription = null;
        java.lang.String imgSellerLogoContentDescription = null;
        java.lang.String sellerMoreInfoCloseIconContentDescription = null;
        int uiModelSellerNameEmptyViewGONEViewVISIBLE = 0;
        int uiModelSellerAddressEmptyViewGONEViewVISIBLE = 0;
        int uiModelSellerCategoriesEmptyViewGONEViewVISIBLE = 0;
        int uiModelSellerEmailEmptyViewGONEViewVISIBLE = 0;
        int uiModelSellerDescriptionEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x5 means the fragment changed (0x1) or everything was invalidated (0x4). With a
        // null fragment both strings stay null, and null does not count as empty, so both views
        // show with no text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fragment != null) {
                    // read fragment.checkMinAmountValue()
                    fragmentCheckMinAmountValue = fragment.checkMinAmountValue();
                    // read fragment.checkShippingFeeValue()
                    fragmentCheckShippingFeeValue = fragment.checkShippingFeeValue();
                }

                // read fragment.checkMinAmountValue().equals("")
                boolean fragmentCheckMinAmountValueEmpty = fragmentCheckMinAmountValue != null && fragmentCheckMinAmountValue.equals("");
            if((dirtyFlags & 0x5L) != 0) {
                if(fragmentCheckMinAmountValueEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read fragment.checkShippingFeeValue().equals("")
                boolean fragmentCheckShippingFeeValueEmpty = fragmentCheckShippingFeeValue != null && fragmentCheckShippingFeeValue.equals("");
            if((dirtyFlags & 0x5L) != 0) {
                if(fragmentCheckShippingFeeValueEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read fragment.checkMinAmountValue().equals("") ? View.GONE : View.VISIBLE
                fragmentCheckMinAmountValueEmptyViewGONEViewVISIBLE = ((fragmentCheckMinAmountValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read fragment.checkShippingFeeValue().equals("") ? View.GONE : View.VISIBLE
                fragmentCheckShippingFeeValueEmptyViewGONEViewVISIBLE = ((fragmentCheckShippingFeeValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x6 means the ui model changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model all five strings stay null, so their views stay visible and
                // the two content descriptions are built with a null seller name.
                if (uiModel != null) {
                    // read uiModel.getSellerName()
                    uiModelSellerName = uiModel.getSellerName();
                    // read uiModel.getSellerAddress()
                    uiModelSellerAddress = uiModel.getSellerAddress();
                    // read uiModel.getSellerCategories()
                    uiModelSellerCategories = uiModel.getSellerCategories();
                    // read uiModel.getSellerEmail()
                    uiModelSellerEmail = uiModel.getSellerEmail();
                    // read uiModel.getSellerDescription()
                    uiModelSellerDescription = uiModel.getSellerDescription();
                }

                // read imgSellerLogo.getResources().getString(R.string.marketplace_content_description_seller_logo_with_seller_name, uiModel.getSellerName())
                imgSellerLogoContentDescription = imgSellerLogo.getResources().getString(R.string.marketplace_content_description_seller_logo_with_seller_name, uiModelSellerName);
                // read sellerMoreInfoCloseIcon.getResources().getString(R.string.close_button_marketplace, uiModel.getSellerName())
                sellerMoreInfoCloseIconContentDescription = sellerMoreInfoCloseIcon.getResources().getString(R.string.close_button_marketplace, uiModelSellerName);

                // read uiModel.getSellerName().equals("")
                boolean uiModelSellerNameEmpty = uiModelSellerName != null && uiModelSellerName.equals("");
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSellerNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read uiModel.getSellerAddress().equals("")
                boolean uiModelSellerAddressEmpty = uiModelSellerAddress != null && uiModelSellerAddress.equals("");
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSellerAddressEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read uiModel.getSellerCategories().equals("")
                boolean uiModelSellerCategoriesEmpty = uiModelSellerCategories != null && uiModelSellerCategories.equals("");
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSellerCategoriesEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read uiModel.getSellerEmail().equals("")
                boolean uiModelSellerEmailEmpty = uiModelSellerEmail != null && uiModelSellerEmail.equals("");
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSellerEmailEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read uiModel.getSellerDescription().equals("")
                boolean uiModelSellerDescriptionEmpty = uiModelSellerDescription != null && uiModelSellerDescription.equals("");
            if((dirtyFlags & 0x6L) != 0) {
                if(uiModelSellerDescriptionEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read uiModel.getSellerName().equals("") ? View.GONE : View.VISIBLE
                uiModelSellerNameEmptyViewGONEViewVISIBLE = ((uiModelSellerNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read uiModel.getSellerAddress().equals("") ? View.GONE : View.VISIBLE
                uiModelSellerAddressEmptyViewGONEViewVISIBLE = ((uiModelSellerAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read uiModel.getSellerEmail().equals("") ? View.GONE : View.VISIBLE
                uiModelSellerEmailEmptyViewGONEViewVISIBLE = ((uiModelSellerEmailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read uiModel.getSellerDescription().equals("") ? View.GONE : View.VISIBLE
                uiModelSellerDescriptionEmptyViewGONEViewVISIBLE = ((uiModelSellerDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read uiModel.getSellerCategories().equals("") ? View.GONE : View.VISIBLE
                uiModelSellerCategoriesEmptyViewGONEViewVISIBLE = ((uiModelSellerCategoriesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The SDK check guards the two setContentDescription calls only; the text and visibility
        // writes run on every version.
        if ((dirtyFlags & 0x6L) != 0) {
            if(getBuildSdkInt() >= 4) {

                this.imgSellerLogo.setContentDescription(imgSellerLogoContentDescription);
                this.sellerMoreInfoCloseIcon.setContentDescription(sellerMoreInfoCloseIconContentDescription);
            }
            // The address icon and address text share one visibility value, so they hide together
            // when the address is empty; the email icon and email text are paired in the same way.
            this.sellerMoreInfoAddressIcon.setVisibility(uiModelSellerAddressEmptyViewGONEViewVISIBLE);
            this.sellerMoreInfoEmailIcon.setVisibility(uiModelSellerEmailEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtAddress, uiModelSellerAddress);
            this.sellerMoreInfoTxtAddress.setVisibility(uiModelSellerAddressEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtDescription, uiModelSellerDescription);
            this.sellerMoreInfoTxtDescription.setVisibility(uiModelSellerDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtEmail, uiModelSellerEmail);
            this.sellerMoreInfoTxtEmail.setVisibility(uiModelSellerEmailEmptyViewGONEViewVISIBLE);
            // The seller name becomes the header title and the title hides when the name is empty;
            // the name also feeds the two content descriptions above.
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtHeaderTitle, uiModelSellerName);
            this.sellerMoreInfoTxtHeaderTitle.setVisibility(uiModelSellerNameEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtSellerCategory, uiModelSellerCategories);
            this.sellerMoreInfoTxtSellerCategory.setVisibility(uiModelSellerCategoriesEmptyViewGONEViewVISIBLE);
        }
        // Only a full invalidation sets 0x4 (as does the initial all-ones mask), so these
        // accessibility announcement adapters run on the first bind and on invalidateAll, not
        // after each setter call.
        if ((dirtyFlags & 0x4L) != 0) {
                CustomBindingAdaptersKt.addButtonAnnouncement(this.sellerMoreInfoTxtFreqAskedQuestions, true);
                CustomBindingAdaptersKt.addHeaderAnnounce(this.sellerMoreInfoTxtHeaderTitle, true);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.sellerMoreInfoTxtReportAnIssue, true);
        }
        // Writes the fragment-derived minimum-order and shipping-fee texts together with their
        // empty-string visibility; this is the only place the fragment's values reach views.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtMinimumOrder, fragmentCheckMinAmountValue);
            this.sellerMoreInfoTxtMinimumOrder.setVisibility(fragmentCheckMinAmountValueEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sellerMoreInfoTxtShippingFee, fragmentCheckShippingFeeValue);
            this.sellerMoreInfoTxtShippingFee.setVisibility(fragmentCheckShippingFeeValueEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
