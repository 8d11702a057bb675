/*
 * Keeps the subscription module views in step with an observable view model. Setters and
 * view-model property callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, calls only the getters the bits depend on, and pushes
 * text, visibility, background, clickability, tags, focus and accessibility importance to the
 * views. Input bits are 0x1 (model replaced or fully changed), 0x2 (listener), 0x8, 0x10, 0x20 and
 * 0x40 (single properties) and 0x80 (invalidateAll); higher bits record which branch a condition
 * took. Taps reach the current listener through two click callbacks.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LayoutFpSubscriptionModuleBindingImpl extends LayoutFpSubscriptionModuleBinding implements OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts, and mapBindings locates every view through the
     * layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback358;
    /**
     * Each callback is built once in the constructor and reattached on every pass that sets click
     * handling, so the same instance stays on the view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback357;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    public LayoutFpSubscriptionModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into an array indexed by binding position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFpSubscriptionModuleBindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Array index 0 is the root layout, 1 the logo, 2 and 3 the two text views and 4 the
        // carrot icon; the 1 reserves observable slot 0 for the view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags used to locate these views, which frees the tag slot of the
        // layout and carrot icon for the strings executeBindings sets.
        this.fpStatus.setTag(null);
        this.fpSubscriptionStatus.setTag(null);
        this.ivCarrotIcon.setTag(null);
        this.ivFpLogo.setTag(null);
        this.subscriptionLayout.setTag(null);
        // Marks the root so that a later bind() on the same view finds this binding.
        setRootTag(root);
        // listeners
        mCallback358 = new OnClickListener(this, 2);
        // Source ids 2 (carrot icon) and 1 (layout) are the values _internalCallbackOnClick
        // switches on.
        mCallback357 = new OnClickListener(this, 1);
        // Views stay unpopulated until this first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x80 is in every mask in executeBindings, so one pass
                // refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, even the listener bit 0x2 that no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 905, 1201 and 1888 match the ones the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // No mask in executeBindings contains bit 0x2, so the rebind redraws nothing. The click
        // callbacks read mListener when a tap happens, so a new listener still takes effect.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value, with no dirty bit, notification or rebind, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel) {
        // Moves observable slot 0 to the new model and drops the observer on the old one, so
        // property changes on the new model reach onFieldChange; a null model just empties the
        // slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, because every getter must be read again for a new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other localFieldId returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.member.viewmodel.FPViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed and maps to 0x1, the same bit as replacing the
        // model. Each of the four other ids sets one bit. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1771) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 585) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1753) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Property ids that no view depends on leave the flags unchanged and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. With a null model every boolean stays false and every
        // getter-based text stays null.
        com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
        boolean viewModelFpSheerSuspendedUser = false;
        boolean viewModelSuspendedUser = false;
        boolean viewModelFreeTrialUser = false;
        boolean suspendedUserClickable = false;
        boolean sheerSuspendedFocusable = false;
        boolean fpStatusVisible = false;
        int carrotIconVisibility = 0;
        int childImportantForAccessibility = 0;
        int layoutImportantForAccessibility = 0;
        Drawable subscriptionLayoutBackground = null;
        java.lang.String fpStatusText = null;
        java.lang.String carrotIconTag = null;
        java.lang.String subscriptionLayoutTag = null;
        java.lang.String suspendedOrSubscriptionStatus = null;
        java.lang.String fpSubscriptionStatusText = null;

        // 0xf9 is every input bit except the listener bit 0x2. Each nested block tests only the
        // bits of the property it reads.
        if ((dirtyFlags & 0xf9L) != 0) {


            // The sheer-suspended state feeds the status text, the tags and the focus, so its mask
            // 0xd9 covers 0x1, 0x8, 0x10, 0x40 and 0x80.
            if ((dirtyFlags & 0xd9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fpSheerSuspendedUser
                        viewModelFpSheerSuspendedUser = viewModel.isFPSheerSuspendedUser();
                    }
                if((dirtyFlags & 0xd9L) != 0) {
                    // 0x800 records true and 0x400 records false; later blocks test 0x400 to learn
                    // that the non-sheer status text is needed.
                    if(viewModelFpSheerSuspendedUser) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelFpSheerSuspendedUser) {
                            dirtyFlags |= 0x80002000L;
                    }
                    else {
                            dirtyFlags |= 0x40001000L;
                    }
                }
                if((dirtyFlags & 0x91L) != 0) {
                    // Each branch uses the same string resource for both views, so the layout and
                    // carrot icon always carry matching tags.
                    Resources layoutResources = this.subscriptionLayout.getResources();
                    if(viewModelFpSheerSuspendedUser) {
                            subscriptionLayoutTag = layoutResources.getString(R.string.fpsheer_suspended_subscription_tag);
                            carrotIconTag = this.ivCarrotIcon.getResources().getString(R.string.fpsheer_suspended_subscription_tag);
                    }
                    else {
                            subscriptionLayoutTag = layoutResources.getString(R.string.fresh_pass_suspended_subscription_tag);
                            carrotIconTag = this.ivCarrotIcon.getResources().getString(R.string.fresh_pass_suspended_subscription_tag);
                    }
                }
            }
            // The text, background, visibility and click outputs (0x89) and the focus output
            // (0x99) need suspendedUser.
            if ((dirtyFlags & 0x99L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suspendedUser
                        viewModelSuspendedUser = viewModel.isSuspendedUser();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelSuspendedUser) {
                            dirtyFlags |= 0x200288000L;
                    }
                    else {
                            dirtyFlags |= 0x100144000L;
                    }
                }
                // When the user is not sheer-suspended, 0x20000 or 0x10000 records whether they
                // are suspended; 0x10000 later triggers the read of getSubscriptionStatus.
                if((dirtyFlags & 0x400L) != 0) {
                    if(viewModelSuspendedUser) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x99L) != 0) {
                    if(viewModelSuspendedUser) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x89L) != 0) {
                    // Suspended users see the carrot icon, the error background and the suspended
                    // label, and the icon and layout become clickable. Otherwise the icon is GONE
                    // and the free-trial label shows.
                    carrotIconVisibility = viewModelSuspendedUser ? View.VISIBLE : View.GONE;
                    subscriptionLayoutBackground = AppCompatResources.getDrawable(this.subscriptionLayout.getContext(),
                            viewModelSuspendedUser ? R.drawable.bg_rectangle_gray_stroke_white_solid_error
                            : R.drawable.bg_rectangle_gray_stroke_white_solid);
                    fpStatusText = this.fpStatus.getResources().getString(viewModelSuspendedUser
                            ? R.string.fresh_pass_suspended_subscription
                            : R.string.fresh_pass_free_trail);
                    suspendedUserClickable = viewModelSuspendedUser;
                }
            }
            // freeTrialUser only drives fpStatus visibility. A false value sets 0x1000000, so
            // suspendedUser is read below even when its own bits are clean.
            if ((dirtyFlags & 0xa9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freeTrialUser
                        viewModelFreeTrialUser = viewModel.isFreeTrialUser();
                    }
                if((dirtyFlags & 0xa9L) != 0) {
                    if(viewModelFreeTrialUser) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
        }
        // suspendedUser is also needed when freeTrialUser or fpSheerSuspendedUser is false
        if ((dirtyFlags & 0x1000400L) != 0) {

                // For example, if only 0x20 is dirty, the 0xa9 block runs. If freeTrialUser is
                // false, 0x1000000 brings this block in, suspendedUser is read fresh, and only the
                // fpStatus visibility is updated.
                if (viewModel != null) {
                    // read viewModel.suspendedUser
                    viewModelSuspendedUser = viewModel.isSuspendedUser();
                }
            if((dirtyFlags & 0x89L) != 0) {
                if(viewModelSuspendedUser) {
                        dirtyFlags |= 0x200288000L;
                }
                else {
                        dirtyFlags |= 0x100144000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelSuspendedUser) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x99L) != 0) {
                if(viewModelSuspendedUser) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        // The status is visible for free-trial or suspended users; free trial false and suspended
        // true gives true.
        if ((dirtyFlags & 0xa9L) != 0) {
                // read viewModel.freeTrialUser || viewModel.suspendedUser
                fpStatusVisible = viewModelFreeTrialUser ? true : viewModelSuspendedUser;
        }

        if ((dirtyFlags & 0x99L) != 0) {

                // read viewModel.suspendedUser ? viewModel.fpSheerSuspendedUser : false
                if (viewModelSuspendedUser) {
                    // Focusable only when the user is both suspended and sheer-suspended;
                    // suspended true and sheer false gives false.
                    sheerSuspendedFocusable = viewModelFpSheerSuspendedUser;
                } else {
                    sheerSuspendedFocusable = false;
                }
            if((dirtyFlags & 0x99L) != 0) {
                if(sheerSuspendedFocusable) {
                        dirtyFlags |= 0x8800000L;
                }
                else {
                        dirtyFlags |= 0x4400000L;
                }
            }
                // only the layout itself is announced when it is focusable
                childImportantForAccessibility = sheerSuspendedFocusable ? 2 : 1;
                // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO. A focusable layout
                // hides its children and is read as one element; otherwise the children are read
                // and the layout is skipped.
                layoutImportantForAccessibility = sheerSuspendedFocusable ? 1 : 2;
        }

        // 0x10000 is set only when the user is neither sheer-suspended nor suspended, the one case
        // that shows the view model's own status string.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subscriptionStatus
                    suspendedOrSubscriptionStatus = viewModel.getSubscriptionStatus();
                }
        }
        // With 0x400 set, suspended users get the update-payment string and others keep the status
        // read above. Without it the value goes to null, and the sheer branch below supplies the
        // text.
        if ((dirtyFlags & 0x400L) != 0) {
            if(viewModelSuspendedUser) {
                    suspendedOrSubscriptionStatus = this.fpSubscriptionStatus.getResources().getString(R.string.fresh_pass_update_payment_info);
            }
        }
        else {
            suspendedOrSubscriptionStatus = null;
        }

        // A sheer-suspended user gets the reverify message; everyone else gets the value chosen
        // above.
        if ((dirtyFlags & 0xd9L) != 0) {
            if(viewModelFpSheerSuspendedUser) {
                    fpSubscriptionStatusText = this.fpSubscriptionStatus.getResources().getString(R.string.fp_reverify_gov_assistance_eligibility);
            }
            else {
                    fpSubscriptionStatusText = suspendedOrSubscriptionStatus;
            }
        }

        if ((dirtyFlags & 0x99L) != 0) {
            // setImportantForAccessibility needs API 16, so older builds keep default importance
            // but still get focus and the button announcement.
            if (getBuildSdkInt() >= 16) {
                // api target 16
                this.fpStatus.setImportantForAccessibility(childImportantForAccessibility);
                this.fpSubscriptionStatus.setImportantForAccessibility(childImportantForAccessibility);
                this.ivCarrotIcon.setImportantForAccessibility(childImportantForAccessibility);
                this.ivFpLogo.setImportantForAccessibility(childImportantForAccessibility);
                this.subscriptionLayout.setImportantForAccessibility(layoutImportantForAccessibility);
            }
            // api target 1
            CustomBindingAdaptersKt.addButtonAnnouncement(this.subscriptionLayout, sheerSuspendedFocusable);
            // Focus and the button announcement both follow sheerSuspendedFocusable, which matches
            // the layout being the single accessibility element.
            this.subscriptionLayout.setFocusable(sheerSuspendedFocusable);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.fpStatus, fpStatusText);
            this.ivCarrotIcon.setVisibility(carrotIconVisibility);
            // setOnClick attaches the callback and sets clickable to suspendedUserClickable, so
            // taps on the icon and layout do nothing unless the user is suspended.
            ViewBindingAdapter.setOnClick(this.ivCarrotIcon, mCallback358, suspendedUserClickable);
            ViewBindingAdapter.setBackground(this.subscriptionLayout, subscriptionLayoutBackground);
            ViewBindingAdapter.setOnClick(this.subscriptionLayout, mCallback357, suspendedUserClickable);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            // api target 1
            DataBindingAdapter.isVisible(this.fpStatus, fpStatusVisible);
        }
        if ((dirtyFlags & 0xd9L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.fpSubscriptionStatus, fpSubscriptionStatusText);
        }
        // Tags change only with the model, a full rebind or property bit 0x10, so the mask is 0x91
        // without 0x8 and 0x40.
        if ((dirtyFlags & 0x91L) != 0) {
            // api target 1

            this.ivCarrotIcon.setTag(carrotIconTag);
            this.subscriptionLayout.setTag(subscriptionLayoutTag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Source 1 is the layout and source 2 the carrot icon. Both pass the tapped view and a
        // null second argument, and both do nothing when no listener is set.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
