/*
 * Implements the reward-expiry sheet binding: it keeps a bitmask of pending changes, writes the
 * title and close-button description into the views, and routes the two button clicks to the bound
 * OnClick listener. Each setter stores its value, sets its bit in mDirtyFlags and requests a
 * rebind; executeBindings later takes and clears the mask under the same lock and updates only the
 * views whose bits are set. Click callbacks are created once in the constructor and attached on
 * the first full bind, and they read mFragment and mListener at click time, so changing either
 * needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class FragmentInAppRewardExpiryBottomSheetBindingImpl extends FragmentInAppRewardExpiryBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored at the given indexes of the
        // bindings array; the lower indexes hold the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 5);
        sViewsWithIds.put(R.id.view_icon, 6);
        sViewsWithIds.put(R.id.viewDetails, 7);
    }
    /**
     * Starts with every bit set so a binding counts as pending before invalidateAll runs; bits
     * 0x1, 0x2 and 0x4 track fragment, title and listener, and 0x8 requests a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback202;
    @NonNull
    private final android.view.View.OnClickListener mCallback203;

    public FragmentInAppRewardExpiryBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for indexes 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInAppRewardExpiryBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the lookup tags removes the binding markers from the views, and setRootTag then
        // attaches this binding to the root.
        this.btnSignUpForFP.setTag(null);
        this.btnTakeMeToRewards.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new OnClickListener(this, 2);
        mCallback202 = new OnClickListener(this, 1);
        // Leaves only bit 0x8 set and schedules a rebind, so the first executeBindings both
        // attaches click handling and writes the title and description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // An unknown id returns false so callers can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast.
        if (683 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment) variable);
        }
        else if (1772 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is tested by no branch of executeBindings, so a new fragment triggers a
            // rebind that leaves the views unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is inside the 0xa mask, so a new title rewrites both the title text and the
            // close button description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1772);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment fragment = mFragment;
        java.lang.String title = mTitle;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String fragmentViewsViewCloseAndroidStringBottomsheetCloseFragmentViewsViewTitleAndroidStringBottomsheetCloseAndroidStringBottomsheetClose = null;

        // 0xa combines the title bit 0x2 with the full-rebind bit 0x8; for example, after only
        // setTitle, dirtyFlags is 0x2 and 0x2 & 0xa is nonzero, so the description is rebuilt
        // while the 0x8 block below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                // close button description: the info_bottomsheet_close format filled with the title
                fragmentViewsViewCloseAndroidStringBottomsheetCloseFragmentViewsViewTitleAndroidStringBottomsheetCloseAndroidStringBottomsheetClose = ctaClose.getResources().getString(R.string.info_bottomsheet_close);
                fragmentViewsViewCloseAndroidStringBottomsheetCloseFragmentViewsViewTitleAndroidStringBottomsheetCloseAndroidStringBottomsheetClose = String.format(fragmentViewsViewCloseAndroidStringBottomsheetCloseFragmentViewsViewTitleAndroidStringBottomsheetCloseAndroidStringBottomsheetClose, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This block runs only on a full rebind, so listeners and the underline are set once
            // rather than on every title change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSignUpForFP, mCallback202);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnTakeMeToRewards, mCallback203);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.btnTakeMeToRewards, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The content description is written only when the build SDK check passes, while the
            // title text below is set in either case.
            if (getBuildSdkInt() >= 4) {

                this.ctaClose.setContentDescription(fragmentViewsViewCloseAndroidStringBottomsheetCloseFragmentViewsViewTitleAndroidStringBottomsheetCloseAndroidStringBottomsheetClose);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTitle, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment fragment = mFragment;
                com.gg.uma.base.listener.OnClick fragmentListener = mListener;
                // With no listener bound the click is dropped; the fragment is passed as it is and
                // may be null.
                if (fragmentListener != null) {
                    fragmentListener.onClick(fragment, 0, "SIGN_UP_FOR_FP", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.reward.ui.InAppRewardExpiryBottomSheetFragment fragment = mFragment;
                com.gg.uma.base.listener.OnClick fragmentListener = mListener;
                if (fragmentListener != null) {
                    fragmentListener.onClick(fragment, 0, "TAKE_ME_TO_REWARDS", callbackArg_0);
                }
                break;
            }
        }
    }
}
