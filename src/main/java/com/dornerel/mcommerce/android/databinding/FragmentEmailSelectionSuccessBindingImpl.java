/*
 * Wires the email selection success screen to its fragment: three click listeners, for close, back
 * and continue, are attached on the first full binding pass. Each click is dispatched by a numeric
 * source id to onCloseClicked, onBackClicked or signOut on whatever fragment is set at that
 * moment. A dirty bit mask, guarded by synchronizing on this object, records pending work between
 * setFragment or invalidateAll and executeBindings. Accessibility button and header announcements
 * are applied in the same full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentEmailSelectionSuccessBindingImpl extends FragmentEmailSelectionSuccessBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the three views referenced only by id to slots 6, 7 and 8 of the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 6);
        sViewsWithIds.put(R.id.linkedEmailContainer, 7);
        sViewsWithIds.put(R.id.logoutDescritpion, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback393;
    /**
     * Each listener wraps this object with a fixed source id: 3 for continue, 2 for back, 1 for
     * close.
     */
    private final android.view.View.OnClickListener mCallback392;
    private final android.view.View.OnClickListener mCallback391;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEmailSelectionSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root layout at 0, the tagged views at 1 to 5 and the
        // id-mapped views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSelectionSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views located by tag once their references are taken.
        this.close.setTag(null);
        this.continueBtn.setTag(null);
        this.emailBack.setTag(null);
        this.logoutTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successHeading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback393 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback392 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback391 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which is the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending fragment bit is replaced by the
                // full-rebind bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable id is handled; any other id returns false so the caller
        // learns the variable does not belong to this layout.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings acts only on 0x2, so a new fragment does not re-attach listeners;
            // the handlers read mFragment at click time and still reach it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setFragment racing with this pass sets
        // a fresh bit and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment Fragment = mFragment;
        // Runs only after invalidateAll, such as the constructor call, not after a plain
        // setFragment that sets 0x1 alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // Click listeners are attached through the instrumentation callback, which sets them
            // on the views.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.close,mCallback391);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.continueBtn,mCallback393);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.emailBack,mCallback392);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.emailBack, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.logoutTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.successHeading, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping continueBtn fires mCallback393, which arrives here with id 3 and
        // calls signOut.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;

                // With no fragment set, the click is ignored instead of throwing.
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.onBackClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailSelectionSuccessFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;

                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.signOut();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): fragment
//   flag 1 (0x2L): null
// end
