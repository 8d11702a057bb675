/*
 * Binds the contact-us screen: a root ConstraintLayout holds three included sub-layouts (chatbot,
 * message, missing items) and a help text view, and a fragment and a view model are pushed into
 * them. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock, re-reads only the values
 * whose bits are set, pushes them into the included bindings and then runs each included binding.
 * The fragment supplies one shared click listener for all three includes, while the view model
 * supplies the chatbot's visibility and its chat-hours text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ContactUsFragment;
import com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots: 0 is the root, 1 to 3 are the includes registered below, and 4 is the
        // help text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // These slot numbers must match the casts in the private constructor: the chatbot layout
        // is slot 1, the message layout slot 2 and the missing-items layout slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_chatbot_contact_us", "layout_message_contact_us", "layout_missing_items_contact_us"},
            new int[] {1, 2, 3},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_chatbot_contact_us,
                com.dornerel.mcommerce.android.R.layout.layout_message_contact_us,
                com.dornerel.mcommerce.android.R.layout.layout_missing_items_contact_us});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_help_available is looked up by id, and it lands in slot 4.
        sViewsWithIds.put(R.id.tv_help_available, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private FragmentContactUsBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-entry array in the slot order
        // fixed by sIncludes and sViewsWithIds; the private constructor then picks views out by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each include is registered as a contained binding so that its changes report back
        // through onFieldChange under its own local field id.
        setContainedBinding(this.chatContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.missingItemsContainer);
        setContainedBinding(this.msgContainer);
        // The tag used to find the root view during mapping is cleared first, and then this
        // binding is stored on the root view.
        setRootTag(root);
        // Sets the all-values bit so that the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x80. Every mask in
                // executeBindings includes that bit, so the next pass refreshes the listener, the
                // visibility and the text together.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state and must be invalidated one by one.
        chatContainer.invalidateAll();
        msgContainer.invalidateAll();
        missingItemsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; the includes are asked only when those
            // flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatContainer.hasPendingBindings()) {
            return true;
        }
        if (msgContainer.hasPendingBindings()) {
            return true;
        }
        if (missingItemsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids are cast without a check, so passing the wrong type for 677 or 1888 throws
        // ClassCastException. Any other id leaves the state untouched and returns false.
        if (677 == variableId) {
            setFragment((ContactUsFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ContactUsFragment Fragment) {
        // The fragment is not registered for change tracking, so only a new call to this setter
        // (bit 0x10) refreshes the click listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
        // Registering under local field 1 drops the previous view model's subscription and
        // subscribes to the new one, so its property changes arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both view-model masks, so a new view model re-reads both the chatbot
            // flag and the chat-hours text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so that their lifecycle-aware bindings follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        chatContainer.setLifecycleOwner(lifecycleOwner);
        msgContainer.setLifecycleOwner(lifecycleOwner);
        missingItemsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot: 0 is the message include, 1 the view model, 2 the
        // missing-items include and 3 the chatbot include. Returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMsgContainer((com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ContactUsViewModel) object, fieldId);
            case 2 :
                return onChangeMissingItemsContainer((com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding) object, fieldId);
            case 3 :
                return onChangeChatContainer((com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMsgContainer(com.dornerel.mcommerce.android.databinding.LayoutMessageContactUsBinding MsgContainer, int fieldId) {
        // The bits set for the includes (0x1, 0x4, 0x8) are never tested in executeBindings. They
        // only make hasPendingBindings report true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ContactUsViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole view model (0x2). 1500 sets 0x20, which only the 0xa2 mask and so
        // the chatbot-visibility read covers. 237 sets 0x40, which only 0xc2 and so the chat-hours
        // text read covers. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1500) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissingItemsContainer(com.dornerel.mcommerce.android.databinding.LayoutMissingItemsContactUsBinding MissingItemsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatContainer(com.dornerel.mcommerce.android.databinding.LayoutChatbotContactUsBinding ChatContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChatHoursText = null;
        com.dornerel.mcommerce.android.ui.ContactUsFragment fragment = mFragment;
        boolean viewModelShowChatBot = false;
        com.dornerel.mcommerce.android.viewmodel.ContactUsViewModel viewModel = mViewModel;
        FragmentContactUsBindingImpl.OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x90 is the fragment bit (0x10) or the all-values bit (0x80). With a null fragment the
        // listener stays null, so the includes are given a null click listener.
        if ((dirtyFlags & 0x90L) != 0) {



                // The listener object is created once and reused; setValue points it at the
                // current fragment.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new FragmentContactUsBindingImpl.OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0xe2 combines the all-values, view-model, 0x20 and 0x40 bits. For example, flags of 0x20
        // pass this check and the 0xa2 check but not 0xc2, so only isShowChatBot is re-read.
        if ((dirtyFlags & 0xe2L) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {

                        // With a null view model the defaults stand: the chatbot gets false for
                        // visibility and null text.
                        if (viewModel != null) {
                            // read viewModel.chatHoursText
                            viewModelChatHoursText = viewModel.getChatHoursText();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showChatBot
                            viewModelShowChatBot = viewModel.isShowChatBot();
                        }
                }
        }

        if ((dirtyFlags & 0x90L) != 0) {

            // All three includes get the same listener instance, so a click in any of them reaches
            // the fragment's onClick.
            this.chatContainer.setOnClick(fragmentOnClickAndroidViewViewOnClickListener);
            this.missingItemsContainer.setOnClick(fragmentOnClickAndroidViewViewOnClickListener);
            this.msgContainer.setOnClick(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.chatContainer.setIsVisible(viewModelShowChatBot);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.chatContainer.setChatText(viewModelChatHoursText);
        }
        // Runs after the values have been pushed, so the includes render them in this same pass.
        executeBindingsOn(chatContainer);
        executeBindingsOn(msgContainer);
        executeBindingsOn(missingItemsContainer);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ContactUsFragment value;
        public OnClickListenerImpl setValue(ContactUsFragment value) {
            this.value = value;
            // Returning null for a null fragment gives the caller a null listener to hand to the
            // views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The ViewSwazzledHooks pre-click hook runs before the fragment sees the click.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): missingItemsContainer
        flag 3 (0x8L): chatContainer
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewModel.showChatBot
        flag 6 (0x40L): viewModel.chatHoursText
        flag 7 (0x80L): null
    flag mapping end*/
}
