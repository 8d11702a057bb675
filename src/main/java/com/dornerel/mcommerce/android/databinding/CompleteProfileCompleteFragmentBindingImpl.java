/*
 * Keeps a profile-completion screen's views in step with a UserProfileCompleteViewModel and a
 * UserProfileCompleteFragment. Setters and observed LiveData only OR bits into mDirtyFlags and ask
 * for a rebind; executeBindings later consumes those bits. In that pass it reads each affected
 * LiveData from the viewmodel and turns Boolean values into View.VISIBLE or View.GONE. It then
 * pushes UI models, the fragment and the viewmodel into ten included layout bindings and finally
 * runs those included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach the
 * same ten includes, so parent and children are dirtied, checked and scoped together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment;
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;

/**
 * Binds the layout whose slot table is built in the static block below. The ten included bindings,
 * the progress dialog, the compose view and the two image views are handed to the superclass
 * constructor. This class keeps only the three container views the superclass does not expose,
 * plus the dirty-bit bookkeeping that decides which of them to touch on each pass.
 */
public class CompleteProfileCompleteFragmentBindingImpl extends CompleteProfileCompleteFragmentBinding  {

    /**
     * Describes which slots of the layout host included layouts. For each host slot it gives the
     * include names, the slots their bindings take in the bindings array, and their layout
     * resources. It is static, so it is filled once in the static block and shared by every
     * instance of this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no binding expression,
     * so mapBindings can still place them. Here that covers slots 15, 16 and 17, which the private
     * constructor casts to the handler image, the compose view and the image handle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array, slots 0 to 17, and it matches the count the public
        // constructor passes to mapBindings. Every slot index used in sIncludes, sViewsWithIds and
        // the constructor casts must stay below this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 2, later cast to the userProfileCompleteRoot constraint layout, hosts a single
        // include, the footer, whose binding lands in slot 14.
        sIncludes.setIncludes(2, 
            new String[] {"user_profile_complete_footer"},
            new int[] {14},
            new int[] {com.dornerel.mcommerce.android.R.layout.user_profile_complete_footer});
        // Slot 3, the mboundView3 container, hosts nine includes. The three arrays are parallel:
        // the fourth name, user_profile_complete_email, goes to slot 8 with the email layout
        // resource, and slot 8 is cast to UserProfileCompleteEmailBinding in the private
        // constructor. Adding, removing or reordering an include means editing all three arrays
        // and the matching cast together.
        sIncludes.setIncludes(3, 
            new String[] {"user_profile_complete_header", "user_profile_complete_phone", "user_profile_complete_birthday", "user_profile_complete_email", "user_profile_complete_verify_phone", "user_profile_points_earned_screen", "user_profile_add_name", "user_profile_incomplete_screen", "user_profile_completion"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {com.dornerel.mcommerce.android.R.layout.user_profile_complete_header, com.dornerel.mcommerce.android.R.layout.user_profile_complete_phone, com.dornerel.mcommerce.android.R.layout.user_profile_complete_birthday, com.dornerel.mcommerce.android.R.layout.user_profile_complete_email, com.dornerel.mcommerce.android.R.layout.user_profile_complete_verify_phone, com.dornerel.mcommerce.android.R.layout.user_profile_points_earned_screen, com.dornerel.mcommerce.android.R.layout.user_profile_add_name, com.dornerel.mcommerce.android.R.layout.user_profile_incomplete_screen, com.dornerel.mcommerce.android.R.layout.user_profile_completion});
        sViewsWithIds = new android.util.SparseIntArray();
        // The handler view takes slot 15, which the private constructor casts to an
        // AppCompatImageView. Nothing in executeBindings sets a value on it.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.handler, 15);
        // Slot 16 is cast to a ComposeView in the private constructor. No step of executeBindings
        // touches it, so whatever it shows is set up outside this binding.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.composeviewSHEntryFromProfileCompletion, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.imageHandle, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 card. Its visibility is the only value executeBindings derives from two LiveData, the
     * sincerely-health entry and birthday flags.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    /**
     * Slot 3 container for the nine includes. It is kept so its tag can be cleared in the
     * constructor; executeBindings sets nothing on it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * One bit per observed source or setter, as the flag mapping lists. Bits 0 to 29 equal the
     * local field ids used by onFieldChange, bit 30 is the fragment setter, and bit 31 means
     * rebind everything. The starting value -1L marks every bit dirty, but the constructor's call
     * to invalidateAll replaces it with bit 31 alone. Every read and write happens inside
     * synchronized(this), so a bit set while executeBindings runs is not lost when the pass clears
     * the field.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel.userProfileCompleteFooterUIModel
        flag 1 (0x2L): viewmodel.addEmailBodyUIVisibility
        flag 2 (0x4L): viewmodel.verifyBodyUIVisibility
        flag 3 (0x8L): viewmodel.userProfileCompleteAddNameUIModel
        flag 4 (0x10L): viewmodel.footerUIVisibility
        flag 5 (0x20L): viewmodel.isProgressBarShown
        flag 6 (0x40L): viewmodel.userProfileCompleteBirthdayUIModel
        flag 7 (0x80L): viewmodel.userProfileCompletePhoneUIModel
        flag 8 (0x100L): viewmodel.sincerelyHealthEntryUIVisibility
        flag 9 (0x200L): viewmodel.headerUIVisibility
        flag 10 (0x400L): viewmodel.profileCompletionUIVisibility
        flag 11 (0x800L): userProfileCompleteHeader
        flag 12 (0x1000L): viewmodel.sincerelyHealthBirthdayUIVisibility
        flag 13 (0x2000L): viewmodel.bodyUIVisibility
        flag 14 (0x4000L): viewmodel.birthdayBodyUIVisibility
        flag 15 (0x8000L): userProfileAddName
        flag 16 (0x10000L): userProfileCompletion
        flag 17 (0x20000L): userProfileCompleteVerifyPhone
        flag 18 (0x40000L): userProfileInCompleteLayout
        flag 19 (0x80000L): userProfileCompleteFooter
        flag 20 (0x100000L): userProfilePointsEarnedLayout
        flag 21 (0x200000L): viewmodel.userProfileCompleteVerifyPhoneUIModel
        flag 22 (0x400000L): viewmodel.inCompleteBodyUIVisibility
        flag 23 (0x800000L): userProfileCompleteEmail
        flag 24 (0x1000000L): userProfileCompleteBirthday
        flag 25 (0x2000000L): userProfileCompletePhone
        flag 26 (0x4000000L): viewmodel.pointsEarnedBodyUIVisibility
        flag 27 (0x8000000L): viewmodel
        flag 28 (0x10000000L): viewmodel.userProfileCompleteHeaderUIModel
        flag 29 (0x20000000L): viewmodel.addNameBodyUIVisibility
        flag 30 (0x40000000L): fragment
        flag 31 (0x80000000L): invalidate all
    flag mapping end*/
    
    public CompleteProfileCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 18-slot array. It places tagged views,
        // the included bindings named in sIncludes and the id-only views in sViewsWithIds, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CompleteProfileCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 passed up is the number of local field ids, 0 to 29, that may be observed. It
        // must stay in step with the onFieldChange switch and the flag mapping. The casts pick
        // slots purely by index, so each must agree with sIncludes and sViewsWithIds; slot 4, the
        // progress dialog, appears in neither table.
        super(bindingComponent, root, 30
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding) bindings[14]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding) bindings[10]
            );
        // The three container views are kept as fields because the superclass does not expose
        // them. Only mboundView1 is later bound to a value.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags served only to place these views in the bindings array, so they are
        // cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Each included binding is attached to this one as its container. A rebind that an
        // included binding requests is then run through this parent, so parent and child views
        // change in the same pass.
        setContainedBinding(this.userProfileAddName);
        setContainedBinding(this.userProfileCompleteBirthday);
        setContainedBinding(this.userProfileCompleteEmail);
        setContainedBinding(this.userProfileCompleteFooter);
        setContainedBinding(this.userProfileCompleteHeader);
        setContainedBinding(this.userProfileCompletePhone);
        // userProfileCompleteRoot, slot 2, is a plain view rather than an include. Its visibility
        // is set directly in executeBindings, inverted from the sincerely-health entry flag.
        this.userProfileCompleteRoot.setTag(null);
        setContainedBinding(this.userProfileCompleteVerifyPhone);
        setContainedBinding(this.userProfileCompletion);
        // The progress dialog is also a plain view here; executeBindings only toggles its
        // visibility from isProgressBarShown.
        this.userProfileCompletionProgressBar.setTag(null);
        setContainedBinding(this.userProfileInCompleteLayout);
        setContainedBinding(this.userProfilePointsEarnedLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any variable is set. With no viewmodel yet, that pass resolves every Boolean to false
        // and passes null models to the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 31 alone is enough because every mask tested in executeBindings
                // contains 0x80000000L. For example, 0x88000001L is bit 31, the viewmodel bit 27
                // and the footer-model bit 0.
                mDirtyFlags = 0x80000000L;
        }
        // Each include is invalidated as well, so it redoes all of its own bindings when
        // executeBindingsOn runs it at the end of the next pass.
        userProfileCompleteHeader.invalidateAll();
        userProfileCompletePhone.invalidateAll();
        userProfileCompleteBirthday.invalidateAll();
        userProfileCompleteEmail.invalidateAll();
        userProfileCompleteVerifyPhone.invalidateAll();
        userProfilePointsEarnedLayout.invalidateAll();
        userProfileAddName.invalidateAll();
        userProfileInCompleteLayout.invalidateAll();
        userProfileCompletion.invalidateAll();
        userProfileCompleteFooter.invalidateAll();
        // Only schedules the pass. The views change later, when executeBindings consumes bit 31.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any of the ten includes reports
     * pending work. The checks stop at the first hit, in include order, and false means a pass
     * would change nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of mDirtyFlags; the child checks run outside it, so a
            // child can become dirty right after it has been checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userProfileCompleteHeader.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompletePhone.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteBirthday.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteEmail.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteVerifyPhone.hasPendingBindings()) {
            return true;
        }
        if (userProfilePointsEarnedLayout.hasPendingBindings()) {
            return true;
        }
        if (userProfileAddName.hasPendingBindings()) {
            return true;
        }
        if (userProfileInCompleteLayout.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompletion.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and reports whether the id belongs to this layout.
     * An unknown id returns false and changes nothing. A value of the wrong type for a known id
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same two ids, 677 for the fragment and 1892 for the viewmodel, are passed to
        // notifyPropertyChanged by the two setters below.
        if (677 == variableId) {
            setFragment((UserProfileCompleteFragment) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((UserProfileCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UserProfileCompleteFragment Fragment) {
        // The fragment is not observed, so no registration is made. Bit 30 reaches only the block
        // that passes the fragment to the verify-phone include (mask 0xc0000000L); no other view
        // is redrawn for it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Lets observers of this binding learn that the fragment variable changed. requestRebind
        // then schedules the pass that consumes bit 30.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable UserProfileCompleteViewModel Viewmodel) {
        // Observes the new viewmodel under local id 27 and stops observing the previous one, so
        // its whole-object notifications arrive in onFieldChange case 27. A null argument leaves
        // nothing observed under that id.
        updateRegistration(27, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 27 is part of every viewmodel-derived mask. Any new or null viewmodel therefore
            // makes the next pass reread all its LiveData and re-register each one under its own
            // local id.
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all ten includes so their own LiveData bindings follow the
        // same lifecycle. The super call covers the LiveData this binding registers in
        // executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteHeader.setLifecycleOwner(lifecycleOwner);
        userProfileCompletePhone.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteBirthday.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteEmail.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteVerifyPhone.setLifecycleOwner(lifecycleOwner);
        userProfilePointsEarnedLayout.setLifecycleOwner(lifecycleOwner);
        userProfileAddName.setLifecycleOwner(lifecycleOwner);
        userProfileInCompleteLayout.setLifecycleOwner(lifecycleOwner);
        userProfileCompletion.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered source reports a change. localFieldId is the id it was registered
     * with, which is also its bit index in mDirtyFlags. Returning true marks the change as
     * relevant and leads to a rebind; an id outside 0 to 29 falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the id having been registered with that type. Cases 11, 15
                // to 20 and 23 to 25 cast to the included binding types; the others cast to the
                // viewmodel or one of its MutableLiveData.
                return onChangeViewmodelUserProfileCompleteFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelAddEmailBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelVerifyBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelUserProfileCompleteAddNameUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel>) object, fieldId);
            case 4 :
                return onChangeViewmodelFooterUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsProgressBarShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelUserProfileCompleteBirthdayUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel>) object, fieldId);
            case 7 :
                return onChangeViewmodelUserProfileCompletePhoneUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel>) object, fieldId);
            case 8 :
                return onChangeViewmodelSincerelyHealthEntryUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelHeaderUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelProfileCompletionUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeUserProfileCompleteHeader((com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding) object, fieldId);
            case 12 :
                return onChangeViewmodelSincerelyHealthBirthdayUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewmodelBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewmodelBirthdayBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeUserProfileAddName((com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding) object, fieldId);
            case 16 :
                return onChangeUserProfileCompletion((com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding) object, fieldId);
            case 17 :
                return onChangeUserProfileCompleteVerifyPhone((com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding) object, fieldId);
            case 18 :
                return onChangeUserProfileInCompleteLayout((com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding) object, fieldId);
            case 19 :
                return onChangeUserProfileCompleteFooter((com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding) object, fieldId);
            case 20 :
                return onChangeUserProfilePointsEarnedLayout((com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding) object, fieldId);
            case 21 :
                return onChangeViewmodelUserProfileCompleteVerifyPhoneUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel>) object, fieldId);
            case 22 :
                return onChangeViewmodelInCompleteBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeUserProfileCompleteEmail((com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding) object, fieldId);
            case 24 :
                return onChangeUserProfileCompleteBirthday((com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding) object, fieldId);
            case 25 :
                return onChangeUserProfileCompletePhone((com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding) object, fieldId);
            case 26 :
                return onChangeViewmodelPointsEarnedBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewmodel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) object, fieldId);
            case 28 :
                return onChangeViewmodelUserProfileCompleteHeaderUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel>) object, fieldId);
            case 29 :
                return onChangeViewmodelAddNameBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. Only fieldId 0, a change of the whole object, sets
     * the source's bit; any other field id is ignored and returns false. Bit 0x1L here drives the
     * footer UI model read and the footer's setUiModel call in the next pass.
     */
    private boolean onChangeViewmodelUserProfileCompleteFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel> ViewmodelUserProfileCompleteFooterUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddEmailBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddEmailBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerifyBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelVerifyBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfileCompleteAddNameUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel> ViewmodelUserProfileCompleteAddNameUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFooterUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFooterUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 affects only the progress dialog's visibility, through mask 0x88000020L.
     */
    private boolean onChangeViewmodelIsProgressBarShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfileCompleteBirthdayUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel> ViewmodelUserProfileCompleteBirthdayUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfileCompletePhoneUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel> ViewmodelUserProfileCompletePhoneUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is in both the card mask 0x88001100L and the root mask 0x88000100L. An entry change
     * therefore updates both the card and the inverted root visibility.
     */
    private boolean onChangeViewmodelSincerelyHealthEntryUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSincerelyHealthEntryUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHeaderUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHeaderUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProfileCompletionUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProfileCompletionUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits of the included bindings, such as 0x800L here, fall outside the outer mask 0xbc6077ffL.
     * A change reported by a child alone skips every viewmodel read, and the child is still
     * brought up to date by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeUserProfileCompleteHeader(com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding UserProfileCompleteHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 is in the card mask 0x88001100L but not in the root mask 0x88000100L. A birthday
     * change recomputes the card visibility while leaving userProfileCompleteRoot untouched.
     */
    private boolean onChangeViewmodelSincerelyHealthBirthdayUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSincerelyHealthBirthdayUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBirthdayBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelBirthdayBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileAddName(com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding UserProfileAddName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompletion(com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding UserProfileCompletion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompleteVerifyPhone(com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding UserProfileCompleteVerifyPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileInCompleteLayout(com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding UserProfileInCompleteLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompleteFooter(com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding UserProfileCompleteFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfilePointsEarnedLayout(com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding UserProfilePointsEarnedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfileCompleteVerifyPhoneUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel> ViewmodelUserProfileCompleteVerifyPhoneUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInCompleteBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInCompleteBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompleteEmail(com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding UserProfileCompleteEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompleteBirthday(com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding UserProfileCompleteBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompletePhone(com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding UserProfileCompletePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPointsEarnedBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPointsEarnedBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the viewmodel object itself reports a whole change. Setting bit 27 makes every
     * viewmodel block in executeBindings run again, the same as assigning a new viewmodel.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserProfileCompleteHeaderUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel> ViewmodelUserProfileCompleteHeaderUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddNameBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddNameBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the values whose masks hit the dirty bits, then applies them to views, and
     * finally runs the includes. Locals start at null, false and 0, so a missing viewmodel or
     * LiveData yields a null model or View.GONE. Each value is applied under the same mask that
     * computed it, so nothing stale from an earlier pass is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being set adds fresh bits for the following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two variables are read once, so every block of this pass works with the same
        // fragment and viewmodel even if a setter runs meanwhile.
        com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment = mFragment;
        com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel> viewmodelUserProfileCompleteFooterUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel viewmodelUserProfileCompleteFooterUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddEmailBodyUIVisibility = null;
        boolean viewmodelAddEmailBodyUIVisibilityGetValue = false;
        int viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVerifyBodyUIVisibility = null;
        boolean viewmodelVerifyBodyUIVisibilityGetValue = false;
        int viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel> viewmodelUserProfileCompleteAddNameUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel viewmodelUserProfileCompleteAddNameUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelFooterUIVisibility = null;
        boolean viewmodelFooterUIVisibilityGetValue = false;
        int viewmodelFooterUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsProgressBarShown = null;
        boolean viewmodelIsProgressBarShownGetValue = false;
        int viewmodelIsProgressBarShownViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel> viewmodelUserProfileCompleteBirthdayUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel viewmodelUserProfileCompleteBirthdayUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel> viewmodelUserProfileCompletePhoneUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel viewmodelUserProfileCompletePhoneUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSincerelyHealthEntryUIVisibility = null;
        boolean viewmodelSincerelyHealthEntryUIVisibilityGetValue = false;
        int viewmodelSincerelyHealthEntryUIVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHeaderUIVisibility = null;
        boolean viewmodelHeaderUIVisibilityGetValue = false;
        int viewmodelHeaderUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProfileCompletionUIVisibility = null;
        boolean viewmodelProfileCompletionUIVisibilityGetValue = false;
        int viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelBodyUIVisibility = null;
        boolean viewmodelBodyUIVisibilityGetValue = false;
        int viewmodelBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelBirthdayBodyUIVisibility = null;
        boolean viewmodelBirthdayBodyUIVisibilityGetValue = false;
        int viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel> viewmodelUserProfileCompleteVerifyPhoneUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInCompleteBodyUIVisibility = null;
        boolean viewmodelInCompleteBodyUIVisibilityGetValue = false;
        int viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPointsEarnedBodyUIVisibility = null;
        boolean viewmodelPointsEarnedBodyUIVisibilityGetValue = false;
        int viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel> viewmodelUserProfileCompleteHeaderUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel viewmodelUserProfileCompleteHeaderUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddNameBodyUIVisibility = null;
        boolean viewmodelAddNameBodyUIVisibilityGetValue = false;
        int viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSincerelyHealthBirthdayUIVisibility = null;
        boolean viewmodelSincerelyHealthBirthdayUIVisibilityGetValue = false;
        boolean sincerelyHealthEntryOrBirthdayVisible = false;
        int sincerelyHealthEntryOrBirthdayVisibleViewVISIBLEViewGONE = 0;

        // Outer guard. 0xbc6077ffL holds bits 0 to 10, 12 to 14, 21, 22, 26 to 29 and 31, that is,
        // every bit that needs a viewmodel read. Setting only the fragment (bit 30), or only a
        // child-binding bit such as 0x800L, skips this whole section.
        if ((dirtyFlags & 0xbc6077ffL) != 0) {

                // Each block is keyed by bit 31, bit 27 and the source's own bit.
                // updateLiveDataRegistration runs even when the viewmodel is null; it is then
                // passed null, which stops observing whatever LiveData was held under id 0.
                if ((dirtyFlags & 0x88000001L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompleteFooterUIModel
                            viewmodelUserProfileCompleteFooterUIModel = viewmodel.getUserProfileCompleteFooterUIModel();
                        }
                        updateLiveDataRegistration(0, viewmodelUserProfileCompleteFooterUIModel);

                        // A null LiveData leaves the model null, and the footer include then
                        // receives setUiModel(null).
                        if (viewmodelUserProfileCompleteFooterUIModel != null) {
                            // read viewmodel.userProfileCompleteFooterUIModel.getValue()
                            viewmodelUserProfileCompleteFooterUIModelGetValue = viewmodelUserProfileCompleteFooterUIModel.getValue();
                        }
                }

                if ((dirtyFlags & 0x88000002L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.addEmailBodyUIVisibility
                            viewmodelAddEmailBodyUIVisibility = viewmodel.getAddEmailBodyUIVisibility();
                        }
                        // Pattern of the Boolean blocks: safeUnbox turns a missing LiveData or a
                        // null value into false, so an unset visibility hides its include. For
                        // example, getValue() returning Boolean.TRUE gives View.VISIBLE for the
                        // email include's root, while null gives View.GONE.
                        updateLiveDataRegistration(1, viewmodelAddEmailBodyUIVisibility);

                    // read viewmodel.addEmailBodyUIVisibility.getValue().safeUnbox()
                    viewmodelAddEmailBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddEmailBodyUIVisibility != null ? viewmodelAddEmailBodyUIVisibility.getValue() : null);
                    // Bits above 31, such as 0x2000000000000L, exist only in the local copy and
                    // record which branch was taken; they never reach mDirtyFlags.
                    if(viewmodelAddEmailBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }

                    // read viewmodel.addEmailBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE = viewmodelAddEmailBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Bit 2 controls only the verify-phone include's root visibility. Its UI model is
                // read separately under bit 21.
                if ((dirtyFlags & 0x88000004L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.verifyBodyUIVisibility
                            viewmodelVerifyBodyUIVisibility = viewmodel.getVerifyBodyUIVisibility();
                        }
                        updateLiveDataRegistration(2, viewmodelVerifyBodyUIVisibility);

                    // read viewmodel.verifyBodyUIVisibility.getValue().safeUnbox()
                    viewmodelVerifyBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVerifyBodyUIVisibility != null ? viewmodelVerifyBodyUIVisibility.getValue() : null);
                    if(viewmodelVerifyBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }

                    // read viewmodel.verifyBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE = viewmodelVerifyBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Bit 3's model goes only to the add-name include's setUiModel. That include's
                // visibility comes from bit 29.
                if ((dirtyFlags & 0x88000008L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompleteAddNameUIModel
                            viewmodelUserProfileCompleteAddNameUIModel = viewmodel.getUserProfileCompleteAddNameUIModel();
                        }
                        updateLiveDataRegistration(3, viewmodelUserProfileCompleteAddNameUIModel);

                        if (viewmodelUserProfileCompleteAddNameUIModel != null) {
                            // read viewmodel.userProfileCompleteAddNameUIModel.getValue()
                            viewmodelUserProfileCompleteAddNameUIModelGetValue = viewmodelUserProfileCompleteAddNameUIModel.getValue();
                        }
                }

                // Footer visibility under bit 4 is independent of the footer model under bit 0;
                // either can change without the other being reread.
                if ((dirtyFlags & 0x88000010L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.footerUIVisibility
                            viewmodelFooterUIVisibility = viewmodel.getFooterUIVisibility();
                        }
                        updateLiveDataRegistration(4, viewmodelFooterUIVisibility);

                    // read viewmodel.footerUIVisibility.getValue().safeUnbox()
                    viewmodelFooterUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFooterUIVisibility != null ? viewmodelFooterUIVisibility.getValue() : null);
                    if(viewmodelFooterUIVisibilityGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }

                    // read viewmodel.footerUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelFooterUIVisibilityViewVISIBLEViewGONE = viewmodelFooterUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // The progress flag under bit 5 maps true to View.VISIBLE on the progress dialog
                // itself, not on an include root.
                if ((dirtyFlags & 0x88000020L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isProgressBarShown
                            viewmodelIsProgressBarShown = viewmodel.isProgressBarShown();
                        }
                        updateLiveDataRegistration(5, viewmodelIsProgressBarShown);

                    // read viewmodel.isProgressBarShown.getValue().safeUnbox()
                    viewmodelIsProgressBarShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProgressBarShown != null ? viewmodelIsProgressBarShown.getValue() : null);
                    if(viewmodelIsProgressBarShownGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }

                    // read viewmodel.isProgressBarShown.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelIsProgressBarShownViewVISIBLEViewGONE = viewmodelIsProgressBarShownGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Bit 6's model is applied to the birthday include's setUiModel. Its visibility
                // comes from bit 14.
                if ((dirtyFlags & 0x88000040L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompleteBirthdayUIModel
                            viewmodelUserProfileCompleteBirthdayUIModel = viewmodel.getUserProfileCompleteBirthdayUIModel();
                        }
                        updateLiveDataRegistration(6, viewmodelUserProfileCompleteBirthdayUIModel);

                        if (viewmodelUserProfileCompleteBirthdayUIModel != null) {
                            // read viewmodel.userProfileCompleteBirthdayUIModel.getValue()
                            viewmodelUserProfileCompleteBirthdayUIModelGetValue = viewmodelUserProfileCompleteBirthdayUIModel.getValue();
                        }
                }

                // Bit 7's model is read once here and applied in the block keyed by the same mask
                // 0x88000080L.
                if ((dirtyFlags & 0x88000080L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompletePhoneUIModel
                            viewmodelUserProfileCompletePhoneUIModel = viewmodel.getUserProfileCompletePhoneUIModel();
                        }
                        updateLiveDataRegistration(7, viewmodelUserProfileCompletePhoneUIModel);

                        if (viewmodelUserProfileCompletePhoneUIModel != null) {
                            // read viewmodel.userProfileCompletePhoneUIModel.getValue()
                            viewmodelUserProfileCompletePhoneUIModelGetValue = viewmodelUserProfileCompletePhoneUIModel.getValue();
                        }
                }

                // Runs for a change in either the entry flag (bit 8) or the birthday flag (bit
                // 12), because the card visibility needs the entry value either way. The branch
                // bits, 0x800000000L when visible and 0x400000000L when hidden, later decide
                // whether the birthday LiveData is read at all.
                if ((dirtyFlags & 0x88001100L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.sincerelyHealthEntryUIVisibility
                            viewmodelSincerelyHealthEntryUIVisibility = viewmodel.getSincerelyHealthEntryUIVisibility();
                        }
                        updateLiveDataRegistration(8, viewmodelSincerelyHealthEntryUIVisibility);

                    // read viewmodel.sincerelyHealthEntryUIVisibility.getValue().safeUnbox()
                    viewmodelSincerelyHealthEntryUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSincerelyHealthEntryUIVisibility != null ? viewmodelSincerelyHealthEntryUIVisibility.getValue() : null);
                    // the birthday visibility is only read when the entry is hidden
                    if(viewmodelSincerelyHealthEntryUIVisibilityGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                // Nested on bit 8 alone, so only an entry change recomputes the root's inverted
                // visibility. For example, entry true gives View.GONE for userProfileCompleteRoot,
                // while entry false or missing gives View.VISIBLE.
                if((dirtyFlags & 0x88000100L) != 0) {
                    if(viewmodelSincerelyHealthEntryUIVisibilityGetValue) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }

                    // read viewmodel.sincerelyHealthEntryUIVisibility.getValue().safeUnbox()? View.GONE:View.VISIBLE
                    viewmodelSincerelyHealthEntryUIVisibilityViewGONEViewVISIBLE = viewmodelSincerelyHealthEntryUIVisibilityGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                }

                // Bit 9 drives the header include's root visibility; the header model comes from
                // bit 28.
                if ((dirtyFlags & 0x88000200L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.headerUIVisibility
                            viewmodelHeaderUIVisibility = viewmodel.getHeaderUIVisibility();
                        }
                        updateLiveDataRegistration(9, viewmodelHeaderUIVisibility);

                    // read viewmodel.headerUIVisibility.getValue().safeUnbox()
                    viewmodelHeaderUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeaderUIVisibility != null ? viewmodelHeaderUIVisibility.getValue() : null);
                    if(viewmodelHeaderUIVisibilityGetValue) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }

                    // read viewmodel.headerUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelHeaderUIVisibilityViewVISIBLEViewGONE = viewmodelHeaderUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Bit 10 drives the completion include's root visibility. That include also gets
                // the viewmodel under bit 27.
                if ((dirtyFlags & 0x88000400L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.profileCompletionUIVisibility
                            viewmodelProfileCompletionUIVisibility = viewmodel.getProfileCompletionUIVisibility();
                        }
                        updateLiveDataRegistration(10, viewmodelProfileCompletionUIVisibility);

                    // read viewmodel.profileCompletionUIVisibility.getValue().safeUnbox()
                    viewmodelProfileCompletionUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProfileCompletionUIVisibility != null ? viewmodelProfileCompletionUIVisibility.getValue() : null);
                    if(viewmodelProfileCompletionUIVisibilityGetValue) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }

                    // read viewmodel.profileCompletionUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE = viewmodelProfileCompletionUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // bodyUIVisibility under bit 13 is applied to the phone include's root visibility.
                if ((dirtyFlags & 0x88002000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.bodyUIVisibility
                            viewmodelBodyUIVisibility = viewmodel.getBodyUIVisibility();
                        }
                        updateLiveDataRegistration(13, viewmodelBodyUIVisibility);

                    // read viewmodel.bodyUIVisibility.getValue().safeUnbox()
                    viewmodelBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBodyUIVisibility != null ? viewmodelBodyUIVisibility.getValue() : null);
                    if(viewmodelBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }

                    // read viewmodel.bodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelBodyUIVisibilityViewVISIBLEViewGONE = viewmodelBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Bit 14 drives the birthday include's root visibility.
                if ((dirtyFlags & 0x88004000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.birthdayBodyUIVisibility
                            viewmodelBirthdayBodyUIVisibility = viewmodel.getBirthdayBodyUIVisibility();
                        }
                        updateLiveDataRegistration(14, viewmodelBirthdayBodyUIVisibility);

                    // read viewmodel.birthdayBodyUIVisibility.getValue().safeUnbox()
                    viewmodelBirthdayBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBirthdayBodyUIVisibility != null ? viewmodelBirthdayBodyUIVisibility.getValue() : null);
                    if(viewmodelBirthdayBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }

                    // read viewmodel.birthdayBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE = viewmodelBirthdayBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Mask 0x88200000L is bits 31, 27 and 21; the model read here goes to the
                // verify-phone include's setUiModel.
                if ((dirtyFlags & 0x88200000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompleteVerifyPhoneUIModel
                            viewmodelUserProfileCompleteVerifyPhoneUIModel = viewmodel.getUserProfileCompleteVerifyPhoneUIModel();
                        }
                        updateLiveDataRegistration(21, viewmodelUserProfileCompleteVerifyPhoneUIModel);

                        if (viewmodelUserProfileCompleteVerifyPhoneUIModel != null) {
                            // read viewmodel.userProfileCompleteVerifyPhoneUIModel.getValue()
                            viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue = viewmodelUserProfileCompleteVerifyPhoneUIModel.getValue();
                        }
                }

                // Bit 22 drives the incomplete-screen include's root visibility.
                if ((dirtyFlags & 0x88400000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.inCompleteBodyUIVisibility
                            viewmodelInCompleteBodyUIVisibility = viewmodel.getInCompleteBodyUIVisibility();
                        }
                        updateLiveDataRegistration(22, viewmodelInCompleteBodyUIVisibility);

                    // read viewmodel.inCompleteBodyUIVisibility.getValue().safeUnbox()
                    viewmodelInCompleteBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInCompleteBodyUIVisibility != null ? viewmodelInCompleteBodyUIVisibility.getValue() : null);
                    if(viewmodelInCompleteBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }

                    // read viewmodel.inCompleteBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE = viewmodelInCompleteBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Mask 0x8c000000L is bits 31, 27 and 26, and drives the points-earned include's
                // visibility.
                if ((dirtyFlags & 0x8c000000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.pointsEarnedBodyUIVisibility
                            viewmodelPointsEarnedBodyUIVisibility = viewmodel.getPointsEarnedBodyUIVisibility();
                        }
                        updateLiveDataRegistration(26, viewmodelPointsEarnedBodyUIVisibility);

                    // read viewmodel.pointsEarnedBodyUIVisibility.getValue().safeUnbox()
                    viewmodelPointsEarnedBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPointsEarnedBodyUIVisibility != null ? viewmodelPointsEarnedBodyUIVisibility.getValue() : null);
                    if(viewmodelPointsEarnedBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }

                    // read viewmodel.pointsEarnedBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE = viewmodelPointsEarnedBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Mask 0x98000000L is bits 31, 28 and 27. The header model read here goes to the
                // header include's setUiModel.
                if ((dirtyFlags & 0x98000000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.userProfileCompleteHeaderUIModel
                            viewmodelUserProfileCompleteHeaderUIModel = viewmodel.getUserProfileCompleteHeaderUIModel();
                        }
                        updateLiveDataRegistration(28, viewmodelUserProfileCompleteHeaderUIModel);

                        if (viewmodelUserProfileCompleteHeaderUIModel != null) {
                            // read viewmodel.userProfileCompleteHeaderUIModel.getValue()
                            viewmodelUserProfileCompleteHeaderUIModelGetValue = viewmodelUserProfileCompleteHeaderUIModel.getValue();
                        }
                }

                // Mask 0xa8000000L is bits 31, 29 and 27, and drives the add-name include's root
                // visibility.
                if ((dirtyFlags & 0xa8000000L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.addNameBodyUIVisibility
                            viewmodelAddNameBodyUIVisibility = viewmodel.getAddNameBodyUIVisibility();
                        }
                        updateLiveDataRegistration(29, viewmodelAddNameBodyUIVisibility);

                    // read viewmodel.addNameBodyUIVisibility.getValue().safeUnbox()
                    viewmodelAddNameBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddNameBodyUIVisibility != null ? viewmodelAddNameBodyUIVisibility.getValue() : null);
                    if(viewmodelAddNameBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }

                    // read viewmodel.addNameBodyUIVisibility.getValue().safeUnbox()? View.VISIBLE:View.GONE
                    viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE = viewmodelAddNameBodyUIVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        // Reached only when this pass read the entry flag as false and set 0x400000000L. With
        // entry true, the birthday LiveData is neither read nor re-registered in this pass, and
        // its value stays false.
        if ((dirtyFlags & 0x400000000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.sincerelyHealthBirthdayUIVisibility
                    viewmodelSincerelyHealthBirthdayUIVisibility = viewmodel.getSincerelyHealthBirthdayUIVisibility();
                }
                updateLiveDataRegistration(12, viewmodelSincerelyHealthBirthdayUIVisibility);

            // read viewmodel.sincerelyHealthBirthdayUIVisibility.getValue().safeUnbox()
            viewmodelSincerelyHealthBirthdayUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSincerelyHealthBirthdayUIVisibility != null ? viewmodelSincerelyHealthBirthdayUIVisibility.getValue() : null);
        }

        // Same mask as the entry block, so the entry value and, when needed, the birthday value
        // are already computed. Examples: entry true gives View.VISIBLE whatever the birthday;
        // entry false with birthday true gives View.VISIBLE; both false, or a null viewmodel, give
        // View.GONE.
        if ((dirtyFlags & 0x88001100L) != 0) {

            // read sincerelyHealthEntryUIVisibility ? true : sincerelyHealthBirthdayUIVisibility
            sincerelyHealthEntryOrBirthdayVisible = viewmodelSincerelyHealthEntryUIVisibilityGetValue ? true : viewmodelSincerelyHealthBirthdayUIVisibilityGetValue;
            if(sincerelyHealthEntryOrBirthdayVisible) {
                    dirtyFlags |= 0x200000000000L;
            }
            else {
                    dirtyFlags |= 0x100000000000L;
            }

            // read sincerelyHealthEntryOrBirthdayVisible ? View.VISIBLE : View.GONE
            sincerelyHealthEntryOrBirthdayVisibleViewVISIBLEViewGONE = sincerelyHealthEntryOrBirthdayVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x88001100L) != 0) {
            // The card follows either flag, while userProfileCompleteRoot below follows the
            // inverse of the entry flag alone. With entry true, the card shows and the root hides;
            // with both false, the card hides and the root shows.
            this.mboundView1.setVisibility(sincerelyHealthEntryOrBirthdayVisibleViewVISIBLEViewGONE);
        }
        // Apply phase. Each view is touched only when its own mask hits, using the same masks as
        // the compute blocks, so every value written here was computed in this pass.
        if ((dirtyFlags & 0xa8000000L) != 0) {
            this.userProfileAddName.getRoot().setVisibility(viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000008L) != 0) {
            this.userProfileAddName.setUiModel(viewmodelUserProfileCompleteAddNameUIModelGetValue);
        }
        if ((dirtyFlags & 0x88004000L) != 0) {
            this.userProfileCompleteBirthday.getRoot().setVisibility(viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000040L) != 0) {
            this.userProfileCompleteBirthday.setUiModel(viewmodelUserProfileCompleteBirthdayUIModelGetValue);
        }
        if ((dirtyFlags & 0x88000002L) != 0) {
            this.userProfileCompleteEmail.getRoot().setVisibility(viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000080L) != 0) {
            this.userProfileCompleteEmail.setUiModel(viewmodelUserProfileCompletePhoneUIModelGetValue);
            this.userProfileCompletePhone.setUiModel(viewmodelUserProfileCompletePhoneUIModelGetValue);
        }
        if ((dirtyFlags & 0x88000010L) != 0) {
            this.userProfileCompleteFooter.getRoot().setVisibility(viewmodelFooterUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000001L) != 0) {
            this.userProfileCompleteFooter.setUiModel(viewmodelUserProfileCompleteFooterUIModelGetValue);
        }
        if ((dirtyFlags & 0x88000200L) != 0) {
            this.userProfileCompleteHeader.getRoot().setVisibility(viewmodelHeaderUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x98000000L) != 0) {
            this.userProfileCompleteHeader.setUiModel(viewmodelUserProfileCompleteHeaderUIModelGetValue);
        }
        if ((dirtyFlags & 0x88002000L) != 0) {
            // Uses the value from the bodyUIVisibility block, bit 13.
            this.userProfileCompletePhone.getRoot().setVisibility(viewmodelBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000100L) != 0) {
            // The only visibility here derived as View.GONE for true; it is gated by bit 8 alone,
            // so a birthday-only change leaves it as it was.
            this.userProfileCompleteRoot.setVisibility(viewmodelSincerelyHealthEntryUIVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88000004L) != 0) {
            this.userProfileCompleteVerifyPhone.getRoot().setVisibility(viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE);
        }
        // Only a fragment change or invalidate-all passes the fragment down, and the verify-phone
        // include is the only child that receives it.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.userProfileCompleteVerifyPhone.setFragment(fragment);
        }
        if ((dirtyFlags & 0x88200000L) != 0) {
            this.userProfileCompleteVerifyPhone.setUiModel(viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            // Whenever the viewmodel changes or everything is invalidated, the same viewmodel,
            // possibly null, is handed to four includes. The other six receive only UI models or
            // visibility from this binding.
            this.userProfileCompleteVerifyPhone.setViewModel(viewmodel);
            this.userProfileCompletion.setViewModel(viewmodel);
            this.userProfileInCompleteLayout.setViewModel(viewmodel);
            this.userProfilePointsEarnedLayout.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x88000400L) != 0) {
            this.userProfileCompletion.getRoot().setVisibility(viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88000020L) != 0) {
            // Bit 5's value, View.VISIBLE only when isProgressBarShown holds true.
            this.userProfileCompletionProgressBar.setVisibility(viewmodelIsProgressBarShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88400000L) != 0) {
            this.userProfileInCompleteLayout.getRoot().setVisibility(viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8c000000L) != 0) {
            this.userProfilePointsEarnedLayout.getRoot().setVisibility(viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE);
        }
        // Includes run last so they bind with the UI models, fragment and viewmodel just assigned
        // above. Each one executes its own pending work, including anything marked by the
        // invalidateAll calls.
        executeBindingsOn(userProfileCompleteHeader);
        executeBindingsOn(userProfileCompletePhone);
        executeBindingsOn(userProfileCompleteBirthday);
        executeBindingsOn(userProfileCompleteEmail);
        executeBindingsOn(userProfileCompleteVerifyPhone);
        executeBindingsOn(userProfilePointsEarnedLayout);
        executeBindingsOn(userProfileAddName);
        executeBindingsOn(userProfileInCompleteLayout);
        executeBindingsOn(userProfileCompletion);
        executeBindingsOn(userProfileCompleteFooter);
    }
}
