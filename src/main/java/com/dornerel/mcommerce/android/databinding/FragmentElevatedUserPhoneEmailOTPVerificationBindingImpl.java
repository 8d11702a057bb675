/*
 * Binds the OTP verification screen: a root constraint layout holding an inner constraint layout,
 * which includes a header layout and an OTP layout, plus a close icon. Four setters store a
 * fragment and three view models. Each setter raises its own dirty bit and requests a rebind.
 * executeBindings later reads those bits and forwards only the changed values into the two
 * included bindings. The three view models are also registered as observed local fields, so a
 * change reported on them raises their bit again through onFieldChange. Clicking the close icon
 * calls onBackPressed on the container view model when one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click listener interface so the single close-icon callback built in the
 * constructor routes back into _internalCallbackOnClick.
 */
public class FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl extends FragmentElevatedUserPhoneEmailOTPVerificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root layout, 1 the inner layout, 2 the close icon, and 3
        // and 4 the two included bindings placed under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header", "elevated_user_otp_layout"},
            new int[] {3, 4},
            new int[] {R.layout.fragment_elevated_user_header,
                R.layout.elevated_user_otp_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click handler for the close icon, created with source id 1; _internalCallbackOnClick never
     * reads that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from the view tree, which the private constructor
        // then splits up by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange; it
        // is a separate number from the five binding slots.
        super(bindingComponent, root, 5
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.elevatedHeader);
        setContainedBinding(this.elevatedUserOtpLayout);
        this.ivClose.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with just the full-rebind bit, so the first
        // executeBindings pushes every variable and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are dropped, which loses nothing,
                // because 0x40 is part of every mask tested in executeBindings and all branches
                // will run.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their own full rebind happens in the same
        // pass when executeBindingsOn runs them.
        elevatedHeader.invalidateAll();
        elevatedUserOtpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no mask in executeBindings tests;
            // otherwise the answer comes from the two included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (elevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (elevatedUserOtpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unrecognized id returns false and leaves every field and flag untouched.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag) variable);
        }
        else if (495 == variableId) {
            setElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) variable);
        }
        else if (496 == variableId) {
            setElevatedUserOtpViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel) variable);
        }
        else if (1203 == variableId) {
            setPpOtpViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag Fragment) {
        // The fragment is stored without updateRegistration, so bit 0x20 is raised only by this
        // setter and never by later changes inside the fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs observers of this binding of the new value; requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Registers the new view model as local field 0 in place of any previous one, so its
        // change notifications reach onFieldChange case 0.
        updateRegistration(0, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }
    public void setElevatedUserOtpViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel ElevatedUserOtpViewModel) {
        // Local field 2 here, and field 4 in the next setter, follow the same registration pattern
        // as field 0 above.
        updateRegistration(2, ElevatedUserOtpViewModel);
        this.mElevatedUserOtpViewModel = ElevatedUserOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(496);
        super.requestRebind();
    }
    public void setPpOtpViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel PpOtpViewModel) {
        updateRegistration(4, PpOtpViewModel);
        this.mPpOtpViewModel = PpOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both included bindings so they run under the same owner as this binding.
        elevatedHeader.setLifecycleOwner(lifecycleOwner);
        elevatedUserOtpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 and 3 are the included bindings. Their bits 0x2 and 0x8 are tested by no mask in
        // executeBindings, so they only make hasPendingBindings report true.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserContainerViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel) object, fieldId);
            case 1 :
                return onChangeElevatedUserOtpLayout((com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding) object, fieldId);
            case 2 :
                return onChangeElevatedUserOtpViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel) object, fieldId);
            case 3 :
                return onChangeElevatedHeader((com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) object, fieldId);
            case 4 :
                return onChangePpOtpViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserOtpLayout(com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding ElevatedUserOtpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserOtpViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel ElevatedUserOtpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedHeader(com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding ElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpOtpViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel PpOtpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs while the views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below uses the same values even if a
        // setter replaces one in the meantime.
        com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag fragment = mFragment;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel elevatedUserOtpViewModel = mElevatedUserOtpViewModel;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ppOtpViewModel = mPpOtpViewModel;

        // Each mask joins one variable's bit with the full-rebind bit 0x40. For example,
        // setPpOtpViewModel leaves 0x10, which matches only 0x50, so just the pp view model is
        // forwarded.
        if ((dirtyFlags & 0x41L) != 0) {

            this.elevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.elevatedUserOtpLayout.setFragment(fragment);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.elevatedUserOtpLayout.setViewModel(elevatedUserOtpViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.elevatedUserOtpLayout.setPpOtpViewModel(ppOtpViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind, because the callback object never changes after
            // construction.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, mCallback2);
        }
        // The included bindings apply their pending values now, right after receiving them,
        // instead of waiting for a later pass.
        executeBindingsOn(elevatedHeader);
        executeBindingsOn(elevatedUserOtpLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // elevatedUserContainerViewModel
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;



        // With no container view model set, the click is ignored and nothing else handles it.
        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        if (elevatedUserContainerViewModelJavaLangObjectNull) {


            elevatedUserContainerViewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserContainerViewModel
        flag 1 (0x2L): elevatedUserOtpLayout
        flag 2 (0x4L): elevatedUserOtpViewModel
        flag 3 (0x8L): elevatedHeader
        flag 4 (0x10L): ppOtpViewModel
        flag 5 (0x20L): fragment
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
