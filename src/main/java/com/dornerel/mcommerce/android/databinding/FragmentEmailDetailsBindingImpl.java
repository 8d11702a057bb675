/*
 * Keeps the fragment_email_details views in step with a PPEmailDetailsViewModel and forwards
 * clicks to a PPEmailDetailsFragment. All pending work is one long bit set, mDirtyFlags. Setters
 * and onFieldChange OR bits into it under the object lock and request a rebind. executeBindings
 * then takes and clears the bits, reads only the viewmodel values whose bits are set, and writes
 * only the views that depend on them. The viewmodel's mobileProgressiveFlowEnabled flag picks
 * which of two observable strings each of four views shows, and executeBindings records that
 * choice as extra bits. Five click listeners route back into _internalCallbackOnClick by number.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentEmailDetailsBindingImpl extends FragmentEmailDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by binding tag, landing in slots
        // 10, 11 and 12 of the bindings array given to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 10);
        sViewsWithIds.put(R.id.linkDescription, 11);
        sViewsWithIds.put(R.id.tvAccountContactDescription, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback364;
    /**
     * Each listener carries the source number it was built with in the constructor: 1 close, 2
     * emailBack, 3 linkedEmailContainer, 4 linkedMobileContainer, 5 continueBtn, as wired in
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback366;
    private final android.view.View.OnClickListener mCallback365;
    private final android.view.View.OnClickListener mCallback367;
    private final android.view.View.OnClickListener mCallback363;

    public FragmentEmailDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 13-slot array, filled from the views' binding tags and
        // from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEmailDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed slots, matching cases 0 to 8 in onFieldChange. The casts fix
        // which array slot feeds which field; for example, slot 1 is close and slot 9 is
        // continueBtn.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate views; the three views found by
        // id are not touched here.
        this.close.setTag(null);
        this.continueBtn.setTag(null);
        this.emailBack.setTag(null);
        this.linkHeading.setTag(null);
        this.linkedEmailContainer.setTag(null);
        this.linkedMobileContainer.setTag(null);
        // Slot 0 is the ConstraintLayout root, kept privately because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountPhoneNumber.setTag(null);
        this.tvContinueUsing.setTag(null);
        this.tvSignInTo.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it again for that view.
        setRootTag(root);
        // listeners
        mCallback364 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The number passed here is the sourceId later switched on in _internalCallbackOnClick; it
        // must stay in step with the view each listener is attached to in executeBindings.
        mCallback366 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback365 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback367 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback363 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with only the initial-binding bit set; every
        // view-writing mask there includes 0x800, so the first pass reads and writes all bound
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, because 0x800 alone already
                // forces every view to be rebound.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or observed change until executeBindings copies and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller that sets variables
        // generically can tell the value was ignored. The casts throw ClassCastException on an
        // object of the wrong type.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment) variable);
        }
        else if (1202 == variableId) {
            setPpEmailDetailsViewmodel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings contains 0x200, so a new fragment changes no view. It
            // still takes effect because the click handlers read mFragment when each click
            // arrives.
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id that setVariable maps to the fragment.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setPpEmailDetailsViewmodel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel PpEmailDetailsViewmodel) {
        // Observes the viewmodel itself as slot 1, replacing any earlier one, so its property
        // callbacks arrive through onFieldChange case 1.
        updateRegistration(1, PpEmailDetailsViewmodel);
        this.mPpEmailDetailsViewmodel = PpEmailDetailsViewmodel;
        synchronized(this) {
            // 0x2 is in every viewmodel mask of executeBindings, so a new viewmodel makes the next
            // pass re-read all of its fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case marks its own
        // dirty bit and returns true so the base class schedules a rebind; unknown slots return
        // false and cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangePpEmailDetailsViewmodelLinkedEmailId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePpEmailDetailsViewmodel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel) object, fieldId);
            case 2 :
                return onChangePpEmailDetailsViewmodelContentDescLoggedEmailMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePpEmailDetailsViewmodelContentDescLinkedEmailMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePpEmailDetailsViewmodelLinkedMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePpEmailDetailsViewmodelLoggedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePpEmailDetailsViewmodelLinkedPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePpEmailDetailsViewmodelLinkedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePpEmailDetailsViewmodelLoggedMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedEmailId(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedEmailId, int fieldId) {
        // fieldId 0 is how ObservableField.set reports a change of its whole value; other ids are
        // ignored. 0x1 appears only in 0xc43, so this refreshes tvAccountPhoneNumber alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel PpEmailDetailsViewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-viewmodel change is treated like setting a new viewmodel, re-reading
                    // every field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 971) {
            // Sets 0x400, which is in the four flag-dependent masks but not in 0x806 or 0x80a. A
            // flag change therefore re-chooses the four texts and leaves both content descriptions
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelContentDescLoggedEmailMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelContentDescLoggedEmailMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is only in the 0x806 mask, so this rewrites just linkedMobileContainer's
                    // content description.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelContentDescLinkedEmailMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelContentDescLinkedEmailMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is only in the 0x80a mask, so this rewrites just linkedEmailContainer's
                    // content description.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 feeds the 0xc92 mask, which updates tvSignInTo.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLoggedEmail(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLoggedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 feeds the 0xd22 mask, which updates tvContinueUsing.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedPhoneNumber(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 feeds the 0xc43 mask, which updates tvAccountPhoneNumber.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLinkedEmail(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLinkedEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 feeds the 0xc92 mask, which updates tvSignInTo.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpEmailDetailsViewmodelLoggedMobile(androidx.databinding.ObservableField<java.lang.String> PpEmailDetailsViewmodelLoggedMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 feeds the 0xd22 mask, which updates tvContinueUsing.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. Views receive those values when the viewmodel or one of
        // its fields is null.
        java.lang.String linkedEmailIdValue = null;
        java.lang.String accountPhoneNumberText = null;
        boolean mobileProgressiveFlowEnabled = false;
        java.lang.String loggedMobileValue = null;
        java.lang.String linkedPhoneNumberValue = null;
        java.lang.String continueUsingText = null;
        java.lang.String linkedEmailValue = null;
        com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelContentDescLoggedEmailMobile = null;
        java.lang.String linkHeadingText = null;
        java.lang.String linkedMobileValue = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedEmail = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedPhoneNumber = null;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
        java.lang.String contentDescLinkedEmailMobileValue = null;
        java.lang.String signInToText = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelContentDescLinkedEmailMobile = null;
        java.lang.String loggedEmailValue = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLoggedEmail = null;
        java.lang.String contentDescLoggedEmailMobileValue = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLoggedMobile = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedEmailId = null;
        androidx.databinding.ObservableField<java.lang.String> ppEmailDetailsViewmodelLinkedMobile = null;

        // 0xdff is every source bit except the fragment's 0x200, so a fragment-only change skips
        // all viewmodel reads.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0x806L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.contentDescLoggedEmailMobile
                        ppEmailDetailsViewmodelContentDescLoggedEmailMobile = ppEmailDetailsViewmodel.getContentDescLoggedEmailMobile();
                    }
                    // Re-registers slot 2 on each read so that a replaced ObservableField is
                    // observed instead of the old one; a null viewmodel passes null here.
                    updateRegistration(2, ppEmailDetailsViewmodelContentDescLoggedEmailMobile);


                    if (ppEmailDetailsViewmodelContentDescLoggedEmailMobile != null) {
                        // read ppEmailDetailsViewmodel.contentDescLoggedEmailMobile.get()
                        contentDescLoggedEmailMobileValue = ppEmailDetailsViewmodelContentDescLoggedEmailMobile.get();
                    }
            }
            if ((dirtyFlags & 0x80aL) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.contentDescLinkedEmailMobile
                        ppEmailDetailsViewmodelContentDescLinkedEmailMobile = ppEmailDetailsViewmodel.getContentDescLinkedEmailMobile();
                    }
                    updateRegistration(3, ppEmailDetailsViewmodelContentDescLinkedEmailMobile);


                    if (ppEmailDetailsViewmodelContentDescLinkedEmailMobile != null) {
                        // read ppEmailDetailsViewmodel.contentDescLinkedEmailMobile.get()
                        contentDescLinkedEmailMobileValue = ppEmailDetailsViewmodelContentDescLinkedEmailMobile.get();
                    }
            }
            // 0xdf3 covers the sources of the four flag-dependent views. For example, if only
            // loggedEmail changed (0x20), it matches 0xdf3 and 0xd22 but not 0xc92, 0xc02 or
            // 0xc43. Only the tvContinueUsing choice bit is then added, and only that view is
            // rewritten.
            if ((dirtyFlags & 0xdf3L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
                        mobileProgressiveFlowEnabled = ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled();
                    }
                if((dirtyFlags & 0xc92L) != 0) {
                    // Records tvSignInTo's source as a local bit: 0x2000 reads linkedMobile,
                    // 0x1000 reads linkedEmail. These bits exist only in the local copy and are
                    // never written back to mDirtyFlags.
                    if(mobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xd22L) != 0) {
                    // Same choice for tvContinueUsing: 0x8000 reads loggedEmail, 0x4000 reads
                    // loggedMobile.
                    if(mobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(mobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc43L) != 0) {
                    // Same choice for tvAccountPhoneNumber: 0x80000 reads linkedEmailId, 0x40000
                    // reads linkedPhoneNumber.
                    if(mobileProgressiveFlowEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Only the field chosen for each view is read and registered. For example, with the
            // flag false, 0x4000 reads loggedMobile here, and loggedEmail under 0x8000 is not read
            // in this pass.
            if ((dirtyFlags & 0x4000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.loggedMobile
                        ppEmailDetailsViewmodelLoggedMobile = ppEmailDetailsViewmodel.getLoggedMobile();
                    }
                    updateRegistration(8, ppEmailDetailsViewmodelLoggedMobile);


                    if (ppEmailDetailsViewmodelLoggedMobile != null) {
                        // read ppEmailDetailsViewmodel.loggedMobile.get()
                        loggedMobileValue = ppEmailDetailsViewmodelLoggedMobile.get();
                    }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.loggedEmail
                        ppEmailDetailsViewmodelLoggedEmail = ppEmailDetailsViewmodel.getLoggedEmail();
                    }
                    updateRegistration(5, ppEmailDetailsViewmodelLoggedEmail);


                    if (ppEmailDetailsViewmodelLoggedEmail != null) {
                        // read ppEmailDetailsViewmodel.loggedEmail.get()
                        loggedEmailValue = ppEmailDetailsViewmodelLoggedEmail.get();
                    }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.linkedPhoneNumber
                        ppEmailDetailsViewmodelLinkedPhoneNumber = ppEmailDetailsViewmodel.getLinkedPhoneNumber();
                    }
                    updateRegistration(6, ppEmailDetailsViewmodelLinkedPhoneNumber);


                    if (ppEmailDetailsViewmodelLinkedPhoneNumber != null) {
                        // read ppEmailDetailsViewmodel.linkedPhoneNumber.get()
                        linkedPhoneNumberValue = ppEmailDetailsViewmodelLinkedPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.linkedEmail
                        ppEmailDetailsViewmodelLinkedEmail = ppEmailDetailsViewmodel.getLinkedEmail();
                    }
                    updateRegistration(7, ppEmailDetailsViewmodelLinkedEmail);


                    if (ppEmailDetailsViewmodelLinkedEmail != null) {
                        // read ppEmailDetailsViewmodel.linkedEmail.get()
                        linkedEmailValue = ppEmailDetailsViewmodelLinkedEmail.get();
                    }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.linkedMobile
                        ppEmailDetailsViewmodelLinkedMobile = ppEmailDetailsViewmodel.getLinkedMobile();
                    }
                    updateRegistration(4, ppEmailDetailsViewmodelLinkedMobile);


                    if (ppEmailDetailsViewmodelLinkedMobile != null) {
                        // read ppEmailDetailsViewmodel.linkedMobile.get()
                        linkedMobileValue = ppEmailDetailsViewmodelLinkedMobile.get();
                    }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (ppEmailDetailsViewmodel != null) {
                        // read ppEmailDetailsViewmodel.linkedEmailId
                        ppEmailDetailsViewmodelLinkedEmailId = ppEmailDetailsViewmodel.getLinkedEmailId();
                    }
                    updateRegistration(0, ppEmailDetailsViewmodelLinkedEmailId);


                    if (ppEmailDetailsViewmodelLinkedEmailId != null) {
                        // read ppEmailDetailsViewmodel.linkedEmailId.get()
                        linkedEmailIdValue = ppEmailDetailsViewmodelLinkedEmailId.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc43L) != 0) {
                // With the flag true this shows linkedEmailId, read under 0x80000; with it false
                // it shows linkedPhoneNumber, read under 0x40000.
                accountPhoneNumberText = ((mobileProgressiveFlowEnabled) ? (linkedEmailIdValue) : (linkedPhoneNumberValue));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                // Looks the heading up through linkHeading's resources on each matching pass,
                // taking the mobile string when the flag is true.
                linkHeadingText = ((mobileProgressiveFlowEnabled) ? (linkHeading.getResources().getString(R.string.account_linked_header_mobile)) : (linkHeading.getResources().getString(R.string.account_linked_header)));
        }
        if ((dirtyFlags & 0xd22L) != 0) {
                // With the flag true this shows loggedEmail, otherwise loggedMobile; the value not
                // chosen stays null and is never used.
                continueUsingText = ((mobileProgressiveFlowEnabled) ? (loggedEmailValue) : (loggedMobileValue));
        }
        if ((dirtyFlags & 0xc92L) != 0) {
                // With the flag true this shows linkedMobile, otherwise linkedEmail.
                signInToText = ((mobileProgressiveFlowEnabled) ? (linkedMobileValue) : (linkedEmailValue));
        }
        // Listeners and accessibility announcements are applied only on the initial pass, since
        // only invalidateAll sets 0x800. They are not reapplied when variables change.
        if ((dirtyFlags & 0x800L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback363);
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueBtn, mCallback367);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.emailBack, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.emailBack, mCallback364);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.linkHeading, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.linkedEmailContainer, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.linkedEmailContainer, mCallback365);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.linkedMobileContainer, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.linkedMobileContainer, mCallback366);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkHeading, linkHeadingText);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            // getBuildSdkInt() gates setContentDescription to API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                // linkedEmailContainer takes contentDescLinkedEmailMobile, while
                // linkedMobileContainer below takes contentDescLoggedEmailMobile.
                this.linkedEmailContainer.setContentDescription(contentDescLinkedEmailMobileValue);
            }
        }
        if ((dirtyFlags & 0x806L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.linkedMobileContainer.setContentDescription(contentDescLoggedEmailMobileValue);
            }
        }
        if ((dirtyFlags & 0xc43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountPhoneNumber, accountPhoneNumberText);
        }
        if ((dirtyFlags & 0xd22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueUsing, continueUsingText);
        }
        if ((dirtyFlags & 0xc92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignInTo, signInToText);
        }
    }
    /**
     * Receives clicks from all five listeners and switches on the number each was built with. A
     * null fragment makes any click a no-op, and an unknown sourceId falls through with no action.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackClicked();
                }
                break;
            }
            // linkedEmailContainer: with a null viewmodel nothing happens. Otherwise the flag,
            // read at click time, calls onLinkedMobileBtnClicked when true and
            // onLinkedEmailBtnClicked when false, the same split that picks tvSignInTo's text.
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
                if (ppEmailDetailsViewmodel != null) {
                    if (ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled()) {
                        if (fragment != null) {
                            fragment.onLinkedMobileBtnClicked();
                        }
                    }
                    else if (fragment != null) {
                        fragment.onLinkedEmailBtnClicked();
                    }
                }
                break;
            }
            // linkedMobileContainer: with a null viewmodel nothing happens. Otherwise a true flag
            // calls onLoggedEmailBtnClicked and a false one calls onLoggedMobileBtnClicked,
            // matching the choice behind tvContinueUsing.
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailDetailsViewModel ppEmailDetailsViewmodel = mPpEmailDetailsViewmodel;
                if (ppEmailDetailsViewmodel != null) {
                    if (ppEmailDetailsViewmodel.isMobileProgressiveFlowEnabled()) {
                        if (fragment != null) {
                            fragment.onLoggedEmailBtnClicked();
                        }
                    }
                    else if (fragment != null) {
                        fragment.onLoggedMobileBtnClicked();
                    }
                }
                break;
            }
            // continueBtn needs only the fragment, so it works even before a viewmodel is set.
            case 5: {
                // localize variables for thread safety
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailDetailsFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onContinueButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: ppEmailDetailsViewmodel.linkedEmailId
        0x2L: ppEmailDetailsViewmodel
        0x4L: ppEmailDetailsViewmodel.contentDescLoggedEmailMobile
        0x8L: ppEmailDetailsViewmodel.contentDescLinkedEmailMobile
        0x10L: ppEmailDetailsViewmodel.linkedMobile
        0x20L: ppEmailDetailsViewmodel.loggedEmail
        0x40L: ppEmailDetailsViewmodel.linkedPhoneNumber
        0x80L: ppEmailDetailsViewmodel.linkedEmail
        0x100L: ppEmailDetailsViewmodel.loggedMobile
        0x200L: fragment
        0x400L: ppEmailDetailsViewmodel.mobileProgressiveFlowEnabled
        0x800L: initial binding
        0x1000L / 0x2000L: tvSignInTo reads linkedEmail / linkedMobile
        0x4000L / 0x8000L: tvContinueUsing reads loggedMobile / loggedEmail
        0x10000L / 0x20000L: linkHeading default / mobile header
        0x40000L / 0x80000L: tvAccountPhoneNumber reads linkedPhoneNumber / linkedEmailId
    */
}
