/*
 * Binds a schedule-order screen to one ScheduleOrderViewModel, copying its address, delivery slot,
 * payment, contact and SMS-alert values into text, colours, icons, visibility, content
 * descriptions and the checkout button's enabled state. Changes arrive three ways: the setter
 * swaps the model, onChangeScheduleOrderViewModel reacts to one property of it, and invalidateAll
 * requests a full refresh. Each sets bits in mDirtyFlags. executeBindings later takes and clears
 * those bits under the lock, reads only the values whose bits are set, then pushes each one to its
 * views. The dirty mask is the only state shared between these paths, and every access to it is
 * synchronized on this instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Concrete binding for the layout; the view fields it fills in are declared in
 * FragmentScheduleOrderBinding, and the argument order passed to that constructor must match those
 * fields.
 */
public class FragmentScheduleOrderBindingImpl extends FragmentScheduleOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their fixed slots, 18 to 34, in the array
     * mapBindings returns; slots 0 to 17 hold the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 18);
        sViewsWithIds.put(R.id.ivBackButton, 19);
        sViewsWithIds.put(R.id.btnClose, 20);
        sViewsWithIds.put(R.id.backgroundContactInfo, 21);
        sViewsWithIds.put(R.id.checkout_container, 22);
        sViewsWithIds.put(R.id.gl_checkout_cards, 23);
        sViewsWithIds.put(R.id.divider_enter_payment, 24);
        sViewsWithIds.put(R.id.iv_slot_time_right_arrow, 25);
        sViewsWithIds.put(R.id.slotErrorTextView, 26);
        sViewsWithIds.put(R.id.paymentErrorTextView, 27);
        sViewsWithIds.put(R.id.iv_payment_preview, 28);
        sViewsWithIds.put(R.id.tv_card_description, 29);
        sViewsWithIds.put(R.id.iv_email_preview, 30);
        sViewsWithIds.put(R.id.iv_contact_right_arrow, 31);
        sViewsWithIds.put(R.id.tv_sns_terms, 32);
        sViewsWithIds.put(R.id.tv_cancellation_link, 33);
        sViewsWithIds.put(R.id.uma_progress_dialog, 34);
    }

    /**
     * Starts all ones, but the constructor's invalidateAll replaces this with the single
     * full-refresh bit before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentScheduleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // 35 is the array size and covers slots 0 to 34, so it must grow if a view is added to
        // sViewsWithIds or gains an expression.
        this(bindings, root, mapBindings(bindings, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleOrderBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The 1 is the number of observable objects this binding watches, matching the single
        // registration slot 0 used by the view model setter.
        super(bindings, root, 1
            , (android.view.View) bindingComponents[21]
            , (android.view.View) bindingComponents[18]
            , (android.widget.Button) bindingComponents[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[22]
            , (android.widget.TextView) bindingComponents[16]
            , (com.google.android.material.card.MaterialCardView) bindingComponents[12]
            , (com.google.android.material.card.MaterialCardView) bindingComponents[7]
            , (com.google.android.material.card.MaterialCardView) bindingComponents[3]
            , (android.view.View) bindingComponents[24]
            , (androidx.constraintlayout.widget.Guideline) bindingComponents[23]
            , (android.widget.ImageView) bindingComponents[19]
            , (android.widget.ImageView) bindingComponents[31]
            , (android.widget.ImageView) bindingComponents[30]
            , (android.widget.ImageView) bindingComponents[28]
            , (android.widget.ImageView) bindingComponents[10]
            , (android.widget.ImageView) bindingComponents[2]
            , (android.widget.ImageView) bindingComponents[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[27]
            , (android.widget.ImageView) bindingComponents[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[26]
            , (android.widget.TextView) bindingComponents[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[29]
            , (android.widget.TextView) bindingComponents[13]
            , (android.widget.TextView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[14]
            , (android.widget.TextView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[15]
            , (android.widget.TextView) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[32]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindingComponents[34]
            );
        // Clears the tags on the views that carry expressions once they have been placed in their
        // fields.
        this.btnCheckout.setTag(null);
        this.contactPreviewSmsAlert.setTag(null);
        this.cvEmailPreview.setTag(null);
        this.cvPaymentPreview.setTag(null);
        this.cvSlotAddressPreview.setTag(null);
        this.ivPaymentRightArrow.setTag(null);
        this.ivSlotAddress.setTag(null);
        this.paymentIcon.setTag(null);
        this.root.setTag(null);
        this.textviewConfirmCvv.setTag(null);
        this.tvContactFirstAndLastName.setTag(null);
        this.tvContactInfoTitle.setTag(null);
        this.tvDeliveryToHeader.setTag(null);
        this.tvEmail.setTag(null);
        this.tvEnterDeliveryAddress.setTag(null);
        this.tvEnterMobileNumber.setTag(null);
        this.tvEnterPaymentMethod.setTag(null);
        this.tvPaymentMethod.setTag(null);
        // The root is tagged with this binding after the child tags are cleared, then
        // invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x800000, and since
                // every mask tested in executeBindings includes that bit, the next pass rewrites
                // every view.
                mDirtyFlags = 0x800000L;
        }
        // Only schedules a pass; views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set. With no included bindings to ask, this mask is the whole
     * answer.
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
     * Accepts only variable id 1377. Any other id leaves everything untouched and returns false,
     * so a caller can tell the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1377 == variableId) {
            setScheduleOrderViewModel((com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the model sets bit 0x1, which is part of every mask in executeBindings. A new model
     * therefore refreshes every view except the header announcement, which is tied only to
     * 0x800000.
     */
    public void setScheduleOrderViewModel(@Nullable com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel ScheduleOrderViewModel) {
        // Registers the new model in slot 0 before storing it, so property callbacks from it reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ScheduleOrderViewModel);
        this.mScheduleOrderViewModel = ScheduleOrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1377 changed, then schedules the rebind.
        notifyPropertyChanged(1377);
        super.requestRebind();
    }

    /**
     * Routes a property-change callback by the registration slot that raised it. Slot 0 is the
     * only one in use, so any other slot returns false and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleOrderViewModel((com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the model to its own dirty bit, from 0x2 for addressIcon up to
     * 0x400000 for scheduleOrderError. A true return means the change matters to this layout; an
     * unknown id returns false with no bit set.
     */
    private boolean onChangeScheduleOrderViewModel(com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel ScheduleOrderViewModel, int fieldId) {
        // Field id 0 stands for the whole object changing, so it sets 0x1, the same bit the setter
        // uses, and every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // addressIcon
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1647) {
            // slotAddressContentDesc
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // addressHeader
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // address
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // addressError
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 378) {
            // dateAndTime
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 379) {
            // dateAndTimeError
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1119) {
            // paymentContentDesc
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1123) {
            // paymentMessageIcon
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1127) {
            // paymentTitle
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1126) {
            // paymentTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1116) {
            // paymentAlertVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 300) {
            // contactInfoContentDesc
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            // contactNameRedesign
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 310) {
            // contactNameRedesignError
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 297) {
            // contactEmailRedesign
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 298) {
            // contactEmailRedesignError
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 315) {
            // contactPhoneRedesign
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 316) {
            // contactPhoneRedesignError
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1655) {
            // smsAlert
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1656) {
            // smsAlertIcon
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1376) {
            // scheduleOrderError
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask while holding the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being wiped out by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass uses a single model, even if the
        // setter runs meanwhile.
        com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel scheduleOrderViewModel = mScheduleOrderViewModel;
        // These defaults are what the views receive when the model is null: null text, a 0 icon or
        // colour, visibility 0, and false flags.
        java.lang.String address = null;
        java.lang.String paymentContentDesc = null;
        java.lang.String paymentTitle = null;
        java.lang.String contactEmailRedesign = null;
        java.lang.String dateAndTime = null;
        java.lang.String contactPhoneRedesign = null;
        java.lang.String smsAlert = null;
        java.lang.String slotAddressContentDesc = null;
        java.lang.String contactInfoContentDesc = null;
        java.lang.String addressHeader = null;
        java.lang.String contactNameRedesign = null;
        java.lang.Integer paymentMessageIcon = null;
        Drawable smsAlertIcon = null;
        int addressIcon = 0;
        int paymentTextColor = 0;
        int contactNameColor = 0;
        int contactEmailColor = 0;
        int dateAndTimeColor = 0;
        int contactPhoneColor = 0;
        int addressColor = 0;
        int smsAlertVisibility = 0;
        boolean paymentAlertVisibility = false;
        boolean paymentArrowVisible = false;
        boolean checkoutEnabled = false;

        // Phase one reads values from the model; phase two, further down, writes to the views.
        // Both test the same masks, so a value is only pushed when it was read in this pass.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // Each mask is the property's own bit plus 0x1 (new model) and 0x800000 (full
            // refresh). For example, 0x800041 is 0x800000 + 0x40 + 0x1, so dateAndTime is re-read
            // only after invalidateAll, a model swap, or a dateAndTime change.
            if ((dirtyFlags & 0x800041L) != 0 && scheduleOrderViewModel != null) {
                dateAndTime = scheduleOrderViewModel.getDateAndTime();
            }
            if ((dirtyFlags & 0x800401L) != 0 && scheduleOrderViewModel != null) {
                paymentTitle = scheduleOrderViewModel.getPaymentTitle();
            }
            if ((dirtyFlags & 0x810001L) != 0 && scheduleOrderViewModel != null) {
                contactEmailRedesign = scheduleOrderViewModel.getContactEmailRedesign();
            }
            if ((dirtyFlags & 0x840001L) != 0 && scheduleOrderViewModel != null) {
                contactPhoneRedesign = scheduleOrderViewModel.getContactPhoneRedesign();
            }
            if ((dirtyFlags & 0x800011L) != 0 && scheduleOrderViewModel != null) {
                address = scheduleOrderViewModel.getAddress();
            }
            if ((dirtyFlags & 0x800101L) != 0 && scheduleOrderViewModel != null) {
                paymentContentDesc = scheduleOrderViewModel.getPaymentContentDesc();
            }
            // Error flags default to false, so with no model each label gets the normal brown
            // colour. When the flag is true the label switches to colorPrimary.
            if ((dirtyFlags & 0x808001L) != 0) {
                boolean contactNameRedesignError = false;
                if (scheduleOrderViewModel != null) {
                    contactNameRedesignError = scheduleOrderViewModel.getContactNameRedesignError();
                }
                // upper bits record which branch of the ternary was taken
                dirtyFlags |= contactNameRedesignError ? 0x20000000L : 0x10000000L;
                contactNameColor = ((contactNameRedesignError) ? (getColorFromResource(tvContactFirstAndLastName, R.color.colorPrimary)) : (getColorFromResource(tvContactFirstAndLastName, R.color.neutral_brown_text_color)));
            }
            if ((dirtyFlags & 0x800201L) != 0 && scheduleOrderViewModel != null) {
                paymentMessageIcon = scheduleOrderViewModel.getPaymentMessageIcon();
            }
            if ((dirtyFlags & 0x800003L) != 0 && scheduleOrderViewModel != null) {
                addressIcon = scheduleOrderViewModel.getAddressIcon();
            }
            if ((dirtyFlags & 0x820001L) != 0) {
                boolean contactEmailRedesignError = false;
                if (scheduleOrderViewModel != null) {
                    contactEmailRedesignError = scheduleOrderViewModel.getContactEmailRedesignError();
                }
                dirtyFlags |= contactEmailRedesignError ? 0x8000000L : 0x4000000L;
                contactEmailColor = ((contactEmailRedesignError) ? (getColorFromResource(this.tvEmail, R.color.colorPrimary)) : (getColorFromResource(this.tvEmail, R.color.neutral_brown_text_color)));
            }
            // paymentAlertVisibility stays false without a model, which makes the arrow visible
            // and the CVV confirm text hidden. The two views always show opposite states.
            if ((dirtyFlags & 0x801001L) != 0) {
                if (scheduleOrderViewModel != null) {
                    paymentAlertVisibility = scheduleOrderViewModel.getPaymentAlertVisibility();
                }
                paymentArrowVisible = !paymentAlertVisibility;
            }
            if ((dirtyFlags & 0x900001L) != 0 && scheduleOrderViewModel != null) {
                smsAlert = scheduleOrderViewModel.getSmsAlert();
            }
            if ((dirtyFlags & 0x800081L) != 0) {
                boolean dateAndTimeError = false;
                if (scheduleOrderViewModel != null) {
                    dateAndTimeError = scheduleOrderViewModel.getDateAndTimeError();
                }
                dirtyFlags |= dateAndTimeError ? 0x800000000L : 0x400000000L;
                dateAndTimeColor = ((dateAndTimeError) ? (getColorFromResource(this.tvEnterPaymentMethod, R.color.colorPrimary)) : (getColorFromResource(this.tvEnterPaymentMethod, R.color.neutral_brown_text_color)));
            }
            if ((dirtyFlags & 0x800009L) != 0 && scheduleOrderViewModel != null) {
                addressHeader = scheduleOrderViewModel.getAddressHeader();
            }
            if ((dirtyFlags & 0x880001L) != 0) {
                boolean contactPhoneRedesignError = false;
                if (scheduleOrderViewModel != null) {
                    contactPhoneRedesignError = scheduleOrderViewModel.getContactPhoneRedesignError();
                }
                // The same flag drives two outputs: contactPreviewSmsAlert visibility and the
                // colour of tvEnterMobileNumber, both written together under mask 0x880001.
                dirtyFlags |= contactPhoneRedesignError ? 0x82000000L : 0x41000000L;
                // the SMS alert is hidden while the phone number is in error
                smsAlertVisibility = ((contactPhoneRedesignError) ? (View.GONE) : (View.VISIBLE));
                contactPhoneColor = ((contactPhoneRedesignError) ? (getColorFromResource(this.tvEnterMobileNumber, R.color.colorPrimary)) : (getColorFromResource(this.tvEnterMobileNumber, R.color.neutral_brown_text_color)));
            }
            // The button is enabled whenever scheduleOrderError is false. A null model counts as
            // no error, so with no model the button is enabled.
            if ((dirtyFlags & 0xc00001L) != 0) {
                checkoutEnabled = !(scheduleOrderViewModel != null ? scheduleOrderViewModel.getScheduleOrderError() : false);
            }
            if ((dirtyFlags & 0x802001L) != 0 && scheduleOrderViewModel != null) {
                contactInfoContentDesc = scheduleOrderViewModel.getContactInfoContentDesc();
            }
            if ((dirtyFlags & 0x804001L) != 0 && scheduleOrderViewModel != null) {
                contactNameRedesign = scheduleOrderViewModel.getContactNameRedesign();
            }
            // Mask 0x800021 pairs the addressError bit 0x20 with the usual two. The colour is
            // taken against tvEnterDeliveryAddress, the same view the colour is later set on.
            if ((dirtyFlags & 0x800021L) != 0) {
                boolean addressError = false;
                if (scheduleOrderViewModel != null) {
                    addressError = scheduleOrderViewModel.getAddressError();
                }
                dirtyFlags |= addressError ? 0x200000000L : 0x100000000L;
                addressColor = ((addressError) ? (getColorFromResource(tvEnterDeliveryAddress, R.color.colorPrimary)) : (getColorFromResource(tvEnterDeliveryAddress, R.color.neutral_brown_text_color)));
            }
            if ((dirtyFlags & 0x800801L) != 0 && scheduleOrderViewModel != null) {
                paymentTextColor = scheduleOrderViewModel.getPaymentTextColor();
            }
            if ((dirtyFlags & 0xa00001L) != 0 && scheduleOrderViewModel != null) {
                smsAlertIcon = scheduleOrderViewModel.getSmsAlertIcon();
            }
            if ((dirtyFlags & 0x800005L) != 0 && scheduleOrderViewModel != null) {
                slotAddressContentDesc = scheduleOrderViewModel.getSlotAddressContentDesc();
            }
        }
        // Phase two writes each computed value to its views, guarded by the same mask that decided
        // whether the value was read.
        if ((dirtyFlags & 0xc00001L) != 0) {
                this.btnCheckout.setEnabled(checkoutEnabled);
        }
        if ((dirtyFlags & 0x900001L) != 0) {
                TextViewBindingAdapter.setText(this.contactPreviewSmsAlert, smsAlert);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {
                TextViewBindingAdapter.setDrawableStart(this.contactPreviewSmsAlert, smsAlertIcon);
        }
        // Visibility and colour share a mask because both come from contactPhoneRedesignError in
        // one branch above.
        if ((dirtyFlags & 0x880001L) != 0) {
                this.contactPreviewSmsAlert.setVisibility(smsAlertVisibility);
                this.tvEnterMobileNumber.setTextColor(contactPhoneColor);
        }
        if ((dirtyFlags & 0x802001L) != 0) {
                // The three content descriptions are applied only when the build SDK level
                // reported is at least 4.
                if(getBuildSdkInt() >= 4) {
                    this.cvEmailPreview.setContentDescription(contactInfoContentDesc);
                }
        }
        if ((dirtyFlags & 0x800101L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    this.cvPaymentPreview.setContentDescription(paymentContentDesc);
                }
        }
        if ((dirtyFlags & 0x800005L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    this.cvSlotAddressPreview.setContentDescription(slotAddressContentDesc);
                }
        }
        // Goes through the shared adapter with a boolean, so both views are toggled by that
        // adapter's rule rather than by a View visibility constant.
        if ((dirtyFlags & 0x801001L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.ivPaymentRightArrow, paymentArrowVisible);
                CustomBindingAdaptersKt.setVisibility(this.textviewConfirmCvv, paymentAlertVisibility);
        }
        // addressIcon is an int that defaults to 0 when there is no model. paymentMessageIcon, a
        // few lines down, is an Integer and stays null in that case.
        if ((dirtyFlags & 0x800003L) != 0) {
                CustomBindingAdapters.setImageViewResource(this.ivSlotAddress, addressIcon);
        }
        if ((dirtyFlags & 0x800201L) != 0) {
                CustomBindingAdapters.setImageViewResource(this.paymentIcon, paymentMessageIcon);
        }
        if ((dirtyFlags & 0x804001L) != 0) {
                TextViewBindingAdapter.setText(this.tvContactFirstAndLastName, contactNameRedesign);
        }
        if ((dirtyFlags & 0x808001L) != 0) {
                this.tvContactFirstAndLastName.setTextColor(contactNameColor);
        }
        // Tied to 0x800000 alone, so the header announcement is applied on invalidateAll and never
        // on model or property changes.
        if ((dirtyFlags & 0x800000L) != 0) {
                CustomBindingAdaptersKt.addHeaderAnnounce(this.tvContactInfoTitle, true);
        }
        // Like the other text setters, this one gets null when the model is absent, because the
        // local is only filled inside a null check.
        if ((dirtyFlags & 0x800009L) != 0) {
                TextViewBindingAdapter.setText(this.tvDeliveryToHeader, addressHeader);
        }
        if ((dirtyFlags & 0x810001L) != 0) {
                TextViewBindingAdapter.setText(this.tvEmail, contactEmailRedesign);
        }
        if ((dirtyFlags & 0x820001L) != 0) {
                this.tvEmail.setTextColor(contactEmailColor);
        }
        if ((dirtyFlags & 0x800011L) != 0) {
                TextViewBindingAdapter.setText(this.tvEnterDeliveryAddress, address);
        }
        // The colour written here was chosen above from addressError, colorPrimary when true and
        // neutral brown when false.
        if ((dirtyFlags & 0x800021L) != 0) {
                this.tvEnterDeliveryAddress.setTextColor(addressColor);
        }
        if ((dirtyFlags & 0x840001L) != 0) {
                TextViewBindingAdapter.setText(this.tvEnterMobileNumber, contactPhoneRedesign);
        }
        if ((dirtyFlags & 0x800041L) != 0) {
                TextViewBindingAdapter.setText(this.tvEnterPaymentMethod, dateAndTime);
        }
        // tvEnterPaymentMethod shows dateAndTime text under bit 0x40 and takes its colour from
        // dateAndTimeError under bit 0x80, so text and colour refresh on their own bits.
        if ((dirtyFlags & 0x800081L) != 0) {
                this.tvEnterPaymentMethod.setTextColor(dateAndTimeColor);
        }
        if ((dirtyFlags & 0x800401L) != 0) {
                TextViewBindingAdapter.setText(this.tvPaymentMethod, paymentTitle);
        }
        // paymentTextColor comes straight from the model, not from an error flag, and is applied
        // through DataBindingAdapter. Without a model it stays 0.
        if ((dirtyFlags & 0x800801L) != 0) {
                DataBindingAdapter.bindTextViewColor(this.tvPaymentMethod, paymentTextColor);
        }
    }
}
