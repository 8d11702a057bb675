/*
 * Binds the have-an-appointment banner by attaching click listeners to the banner root and to an
 * image view that has no id. Those clicks forward to the view model to open the appointment modal
 * or to dismiss the banner. All state is one dirty-flag word guarded by this object's monitor:
 * setters and observer callbacks set bits and request a rebind, and executeBindings reads and
 * clears them in one locked step. Listeners are attached only on a full rebind, and each click
 * reads mViewModel at that moment, so replacing the model needs no reattachment.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.generated.callback.OnClickListener;
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel;

public class LayoutHaveAnAppointmentBindingImpl extends LayoutHaveAnAppointmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 2 to 4; slot 0 is the banner root and slot 1 the image
     * view with no id, which are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_icon, 2);
        sViewsWithIds.put(R.id.tv_have_an_upcoming_apptmt, 3);
        sViewsWithIds.put(R.id.chevron, 4);
    }
    @NonNull
    private final AppCompatImageView mboundView1;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    public LayoutHaveAnAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a 5-slot array, one slot for each view
        // this binding touches.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutHaveAnAppointmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 gives the view model observer slot 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );

        // Clears the tags mapBindings used to locate these views.
        this.alreadyHaveAptmtBanner.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with just the full-rebind bit, so the first pass
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 covers everything executeBindings does, so any
                // other pending bits add nothing.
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
        // Returns false for any other id, telling the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((UnifiedDOBZipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnifiedDOBZipViewModel ViewModel) {
        // Observes the new model in slot 0 and drops the old one's listener; its change
        // notifications come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UnifiedDOBZipViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(UnifiedDOBZipViewModel ViewModel, int fieldId) {
        // Only a whole-object change notification marks the model dirty; single-property
        // notifications return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that arrive while binding runs set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnifiedDOBZipViewModel viewModel = mViewModel;
        // Bit 0x1 alone causes no work here, because the click handlers read mViewModel only when
        // a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.alreadyHaveAptmtBanner, mCallback10);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback11);
        }
    }

    // Source 1 is the banner, source 2 its dismiss icon.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                UnifiedDOBZipViewModel viewModel = mViewModel;
                // With no model set, a click does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showHaveAppointmentModal();
                }
                break;
            }
            case 2: {
                UnifiedDOBZipViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissHaveAppointmentBanner();
                }
                break;
            }
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
