/*
 * Keeps the feedback form in two-way sync with a FeedbackViewModel. Topic spinner, email and
 * comment values flow from the view model into the views, and edits flow back through three
 * inverse listeners that call the matching setters. A FeedbackFragment variable supplies the email
 * focus handler through one reusable OnFocusChangeListenerImpl. Setters and onChangeViewModel turn
 * each change into a bit in mDirtyFlags; executeBindings takes those bits under the lock, reads
 * only the properties whose bits are set and updates the matching views. Three click wrappers with
 * ids 1 to 3 all land in _internalCallbackOnClick, which dispatches on the id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views found by id that carry no binding expressions. Slots 0 to 5 come
        // from the layout's tagged views and must match the casts in the private constructor.
        sViewsWithIds.put(R.id.chat_bot_layout, 6);
        sViewsWithIds.put(R.id.tv_welcome_msg, 7);
        sViewsWithIds.put(R.id.dropDownImage, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private FragmentFeedbackBindingImpl.OnFocusChangeListenerImpl mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback489;
    @NonNull
    private final android.view.View.OnClickListener mCallback488;
    @NonNull
    private final android.view.View.OnClickListener mCallback490;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCommentvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the comment field reports a new value: reads it through the FormEditText
        // adapter and hands it to setComments. With no view model the edit is dropped. This
        // listener is attached only on a full invalidate.
        @Override
        public void onChange() {
            // Inverse of viewModel.setComments( viewModel.comments , 1)
            //         is viewModel.setComments(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etComment))
            java.lang.String viewModelCommentsGetValue25 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etComment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setComments(((java.lang.String) (viewModelCommentsGetValue25)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the email field. If setEmail then raises field id 500, bit 0x80 is set
        // and the next pass writes the value back into etEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.setEmail( viewModel.email , 1)
            //         is viewModel.setEmail(com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etEmail))
            java.lang.String viewModelEmailGetValue29 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (viewModelEmailGetValue29)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener spinnerTopicselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current spinner selection as a String through captureSelectedValue and passes
        // it to setTopicSelected. Unlike the two text listeners, it is handed to bindSpinnerData
        // on every pass that sets the topic, not attached once.
        @Override
        public void onChange() {
            // Inverse of viewModel.setTopicSelected( viewModel.topicSelected , 1)
            //         is viewModel.setTopicSelected(com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerTopic))
            java.lang.String viewModelTopicSelectedInt = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerTopic);
            // localize variables for thread safety
            // viewModel
            com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTopicSelected(((java.lang.String) (viewModelTopicSelectedInt)));
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0 for the view model, which is the only case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags on views already captured in bindings, then tags the root with
        // this binding.
        this.btnSubmit.setTag(null);
        this.containerFeedback.setTag(null);
        this.etComment.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerTopic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback489 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries the id that _internalCallbackOnClick switches on: 1 for the
        // container, 2 for the chatbot layout and 3 for the submit button, as wired in
        // executeBindings.
        mCallback488 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback490 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value with bit 0x400. Every mask in executeBindings
        // includes 0x400, so the first pass reads all properties and wires all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x400 is in every mask and covers any other
                // pending bit.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 677 and 1888 route to the two setters, and any other id returns false. A value of
        // the wrong type fails the cast.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.FeedbackFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 drives only the 0x402 blocks, so a new fragment rebuilds just the email focus
     * listener.
     */
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.FeedbackFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel ViewModel) {
        // Moves slot 0 observation to the new view model. Bit 0x1 is part of every property mask,
        // so all view model values are re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts back to the view model because slot 0 holds only that object.
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and is treated like a new view model. Each other
        // known id sets one property bit, and unknown ids return false so no rebind follows.
        // Example: id 1803 sets 0x10, which in executeBindings matches only 0x7fd and 0x411, so
        // just topicSelected is re-read and bindSpinnerData runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1459) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1803) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null or false unless read below. With no view model, the fields get null
        // values, submit is disabled and the chatbot visibility adapter receives false.
        com.dornerel.mcommerce.android.ui.FeedbackFragment fragment = mFragment;
        java.lang.CharSequence viewModelEmailError = null;
        java.lang.String viewModelComments = null;
        java.lang.String viewModelTopicSelected = null;
        java.lang.String viewModelEmail = null;
        java.lang.String[] viewModelFeedbackTopicsList = null;
        FragmentFeedbackBindingImpl.OnFocusChangeListenerImpl fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;
        boolean viewModelIsEmailErrorShown = false;
        com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;
        boolean viewModelAllFieldsValidated = false;
        boolean viewModelShouldShowChatBot = false;

        // Reuses one OnFocusChangeListenerImpl across passes and only swaps its fragment. With a
        // null fragment the local stays null, and null is handed to setOnFocusChange.
        if ((dirtyFlags & 0x402L) != 0) {




                if (fragment != null) {
                    // read (Fragment) -> fragment::onEmailFocusChange
                    fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = (((mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new FragmentFeedbackBindingImpl.OnFocusChangeListenerImpl()) : mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener).setValue(fragment));
                }
        }
        // 0x7fd is every bit except 0x2, the fragment bit. Each inner mask combines 0x400, the
        // view model bit 0x1 and one property bit; for example, 0x421 adds 0x20 for emailError.
        if ((dirtyFlags & 0x7fdL) != 0) {


                if (viewModel != null) {
                    if ((dirtyFlags & 0x421L) != 0) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    if ((dirtyFlags & 0x501L) != 0) {
                        // read viewModel.comments
                        viewModelComments = viewModel.getComments();
                    }
                    if ((dirtyFlags & 0x411L) != 0) {
                        // read viewModel.topicSelected
                        viewModelTopicSelected = viewModel.getTopicSelected();
                    }
                    if ((dirtyFlags & 0x481L) != 0) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    if ((dirtyFlags & 0x409L) != 0) {
                        // read viewModel.feedbackTopicsList
                        viewModelFeedbackTopicsList = viewModel.getFeedbackTopicsList();
                    }
                    if ((dirtyFlags & 0x441L) != 0) {
                        // read viewModel.isEmailErrorShown
                        viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
                    }
                    if ((dirtyFlags & 0x601L) != 0) {
                        // read viewModel.allFieldsValidated
                        viewModelAllFieldsValidated = viewModel.isAllFieldsValidated();
                    }
                    if ((dirtyFlags & 0x405L) != 0) {
                        // read viewModel.shouldShowChatBot
                        viewModelShouldShowChatBot = viewModel.getShouldShowChatBot();
                    }
                }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Submit is enabled only when the view model reports allFieldsValidated, and it stays
            // disabled with no view model.
            this.btnSubmit.setEnabled(viewModelAllFieldsValidated);
        }
        // Click and value-change listeners depend on no variable, so they are attached only on a
        // full invalidate. The callbacks read mViewModel at click time, so a later view model is
        // still reached.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback490);
            this.chatBotLayout.setOnClickListener(mCallback489);
            this.containerFeedback.setOnClickListener(mCallback488);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.etComment, etCommentvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.etEmail, etEmailvalueAttrChanged);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.chatBotLayout, viewModelShouldShowChatBot);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.etComment, viewModelComments);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // All four email blocks target the same field, and each runs only when its own bit,
            // 0x1 or 0x400 is set.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.etEmail, viewModelEmailError);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.etEmail, fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.etEmail, viewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.etEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Entries are set before bindSpinnerData in the same pass, so on a full rebind the
            // selected value is applied to the current list.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerTopic, viewModelFeedbackTopicsList);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerTopic, viewModelTopicSelected, spinnerTopicselectedValueAttrChanged);
        }
    }
    // callback implementations
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Each case reads mViewModel at click time and does nothing when it is null.
            switch(sourceId) {
                case 2: {
                    // localize variables for thread safety
                    // viewModel
                    com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.navigateToChatBot();
                    }
                    break;
                }
                case 1: {
                    // localize variables for thread safety
                    // viewModel
                    com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.hideKeyboard();
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.dornerel.mcommerce.android.viewmodel.FeedbackViewModel viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.submitFeedback();
                    }
                    break;
                }
            }
    }
    /**
     * Adapts the fragment's email focus handler to View.OnFocusChangeListener so one instance can
     * be kept and repointed at a new fragment.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.dornerel.mcommerce.android.ui.FeedbackFragment value;
        public OnFocusChangeListenerImpl setValue(com.dornerel.mcommerce.android.ui.FeedbackFragment value) {
            this.value = value;
            // Returns null for a null fragment, so no listener is handed out whose onFocusChange
            // would dereference a null value.
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Forwards the view and the new focus state unchanged to the fragment.
            this.value.onEmailFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.shouldShowChatBot
        flag 3 (0x8L): viewModel.feedbackTopicsList
        flag 4 (0x10L): viewModel.topicSelected
        flag 5 (0x20L): viewModel.emailError
        flag 6 (0x40L): viewModel.isEmailErrorShown
        flag 7 (0x80L): viewModel.email
        flag 8 (0x100L): viewModel.comments
        flag 9 (0x200L): viewModel.allFieldsValidated
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
