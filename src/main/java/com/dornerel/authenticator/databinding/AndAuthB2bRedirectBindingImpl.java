/*
 * Binds the B2B redirect screen: the back button, the continue button and the go-back link each
 * get a click wrapper that calls a method on the bound fragment, and the continue button also gets
 * addButtonAnnouncement. All view work happens on a full refresh. Setting the fragment only marks
 * a bit and requests a rebind, because the click handlers read mFragment when a tap happens. The
 * setters, invalidateAll and executeBindings share mDirtyFlags under the object lock.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthB2bRedirectBindingImpl extends AndAuthB2bRedirectBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The heading and subtitle have ids but no bound values and take slots 4 and 5; slots 0 to 3
     * are the root layout, the back button, the continue button and the go-back link.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b2b_heading, 4);
        sViewsWithIds.put(R.id.sub_title_b2b, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // bit flags of the bindings that need to be refreshed
    private long mDirtyFlags = -1L;

    public AndAuthB2bRedirectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the view indexes 0 to 5 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AndAuthB2bRedirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.backBtn.setTag(null);
        this.btnContinue.setTag(null);
        this.goBackLink.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // Runs the first full refresh, so all three listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // Only the fragment id is handled; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is never checked in executeBindings, so changing the fragment leaves the
            // views as they are: 0x1 & 0x2 = 0, and the branch is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the zero passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment Fragment = mFragment;

        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback4);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback5);
            // The announcement call sits in the same full-refresh branch, so it is applied once
            // per invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnContinue, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.goBackLink, mCallback6);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 map to onBackBtnClick, navigateToWebView and onStartOverClick. Each case
        // reads mFragment when the tap happens and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment Fragment = mFragment;


                if (Fragment != null) {
                    // Fragment.onBackBtnClick()
                    Fragment.onBackBtnClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment Fragment = mFragment;


                if (Fragment != null) {
                    // Fragment.navigateToWebView()
                    Fragment.navigateToWebView();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dornerel.authenticator.oktamfa.ui.B2bRedirectFragment Fragment = mFragment;


                if (Fragment != null) {
                    // Fragment.onStartOverClick()
                    Fragment.onStartOverClick();
                }
                break;
            }
        }
    }
}
