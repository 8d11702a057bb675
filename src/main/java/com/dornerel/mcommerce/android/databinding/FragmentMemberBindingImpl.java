/*
 * Implements the member screen binding by passing the listener and view model down to the included
 * tab binding, while the ViewPager2 gets no bound values. Each setter records a dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits, forwards only the variables
 * that changed, and then runs the tab binding's own pending work. The bits are 0x1 for the view
 * model, 0x2 for the tab container, 0x4 for the listener and 0x8 for a full rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.mcommerce.android.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root, 1 the inner layout that holds the tab include at
        // slot 2, and 3 the view pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"viewholder_member_tab"}, new int[]{2}, new int[]{R.layout.viewholder_member_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_view_pager, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The constructor's invalidateAll overwrites this with 8.
     */
    private long mDirtyFlags = -1L;

    public FragmentMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means registration 0 is the view model and 1 the tab binding,
        // matching onFieldChange.
        super(bindingComponent, root, 2, (ViewholderMemberTabBinding) bindings[2], (ViewPager2) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(memberTabContainer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 8 alone triggers both forwarding branches, because masks 0x9 and 0xc each contain it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        memberTabContainer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (memberTabContainer.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Any id other than these two returns false, and a value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (900 == variableId) setListener((OnClick) variable);
        else if (954 == variableId) setMemberViewModel((MemberViewModel) variable);
        else return false;
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMemberViewModel((MemberViewModel) object, fieldId);
            case 1:
                return onChangeMemberTabContainer((ViewholderMemberTabBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Shares bit 1 with setMemberViewModel, so a change notification from the view model sends it
     * to the tab binding again on the next pass.
     */
    private boolean onChangeMemberViewModel(MemberViewModel MemberViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Only makes hasPendingBindings return true; the tab's own views refresh through
     * executeBindingsOn.
     */
    private boolean onChangeMemberTabContainer(ViewholderMemberTabBinding MemberTabContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    public void setMemberViewModel(@Nullable MemberViewModel MemberViewModel) {
        // Registration slot 0 moves change observation from the old view model to the new one;
        // passing null removes it.
        updateRegistration(0, MemberViewModel);
        this.mMemberViewModel = MemberViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(954);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        memberTabContainer.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so setter calls made meanwhile set new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick Listener = this.mListener;
        MemberViewModel MemberViewModel = this.mMemberViewModel;
        // For example, after setListener alone the bits are 0x4: 0x4 & 0x9 is 0, so the view model
        // is not sent again, while 0x4 & 0xc is nonzero, so the listener is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.memberTabContainer.setViewmodel(MemberViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.memberTabContainer.setItemClickListener(Listener);
        }
        // Runs after the calls above, so the tab binding renders the values just passed to it
        // within the same pass.
        executeBindingsOn(memberTabContainer);
    }
}
