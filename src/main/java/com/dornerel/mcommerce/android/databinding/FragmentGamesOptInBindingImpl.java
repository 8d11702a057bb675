/*
 * Binds the games opt-in screen's views to a GamesViewModel, a GamesOptInFragment, UserPreferences
 * and an OnClick handler. Each setter stores its value, raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views that
 * depend on the raised ones. Four click listeners made in the constructor all route into
 * _internalCallbackOnClick, which reads the current fragment or view model at click time. The view
 * model is also observed in registration slot 0, so its change notifications mark the binding
 * dirty through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentGamesOptInBindingImpl extends FragmentGamesOptInBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 10 to 18 of the bindings array, for views located by id; slots
     * 0 to 9 hold the views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line_view, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.games_opt_in_header_RL, 12);
        sViewsWithIds.put(R.id.ic_back, 13);
        sViewsWithIds.put(R.id.FA_opt_in_sub_title, 14);
        sViewsWithIds.put(R.id.FA_opt_in_fields_SV, 15);
        sViewsWithIds.put(R.id.FA_opt_in_fl_name, 16);
        sViewsWithIds.put(R.id.birth_date_dt_picker, 17);
        sViewsWithIds.put(R.id.checkConstraint, 18);
    }
    /**
     * Four click listeners, each built with its own source id (617 gets 1, 618 gets 2, 619 gets 3,
     * 620 gets 4) so that one dispatcher can tell them apart. They are attached whenever the
     * rebind-all bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback619;
    @Nullable
    private final android.view.View.OnClickListener mCallback620;
    @Nullable
    private final android.view.View.OnClickListener mCallback617;
    @Nullable
    private final android.view.View.OnClickListener mCallback618;

    /**
     * Locates all 19 views of the inflated root in one pass, using sViewsWithIds for slots 10 to
     * 18, then hands the array to the private constructor.
     */
    public FragmentGamesOptInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGamesOptInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the number of observable slots, because only the view model is registered,
        // in slot 0. Each cast picks a view by its fixed slot, and the argument order must match
        // the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[3]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // The ten views found by tag have their tags reset to null once mapped, and setRootTag
        // ties the root view to this binding.
        this.almostThere.setTag(null);
        this.containerGameOptIn.setTag(null);
        this.emailName.setTag(null);
        this.faOptInStartBtn.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.phoneNumber.setTag(null);
        this.radioButton.setTag(null);
        this.textCheckBox.setTag(null);
        this.textPrivacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback619 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 4 are the case labels that _internalCallbackOnClick switches on.
        mCallback617 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback620 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback618 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with the rebind-all bit 0x20 and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags; 0x20 alone is enough because every mask tested in
     * executeBindings (0x20, 0x28, 0x30) contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit still waits for executeBindings to clear it, reading under
     * the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails at its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.episodicgames.ui.GamesOptInFragment) variable);
        }
        else if (1865 == variableId) {
            setUserPrefs((com.dornerel.mcommerce.android.preferences.UserPreferences) variable);
        }
        else if (1061 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; unlike the other setters it raises no dirty bit, notifies nothing and
     * requests no rebind.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings checks on its own; the fragment is read only
     * when the start button's click arrives.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.episodicgames.ui.GamesOptInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8. For example, a later call leaves 0x8, and 0x8 & 0x28 = 0x8, so the four
     * contact fields are refreshed. Meanwhile 0x8 & 0x20 = 0, so the click listeners are not
     * reattached.
     */
    @Override
    public void setUserPrefs(@Nullable com.dornerel.mcommerce.android.preferences.UserPreferences UserPrefs) {
        this.mUserPrefs = UserPrefs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1865);
        super.requestRebind();
    }

    /**
     * Sets bit 0x10, which mask 0x30 catches, so only the check-box text's click wiring is redone.
     */
    @Override
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }

    /**
     * Moves the slot 0 observation to the new view model before storing it, so notifications from
     * the old one no longer reach onFieldChange. Bit 0x1 is raised, but like the fragment the view
     * model is used only inside click callbacks.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot, so any other id returns false and nothing is marked
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 raises bit 0x1 and returns true, telling the base class a rebind is needed;
     * notifications for any other field id are ignored.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each group below runs only when its mask shares a bit with the snapshot of dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // raises new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userPrefsFirstNameNotEmpty = false;
        boolean userPrefsLastNameNotEmpty = false;
        boolean userPrefsPhoneNumberNotEmpty = false;
        boolean userPrefsEmailNotEmpty = false;
        java.lang.String userPrefsGetFirstName = null;
        java.lang.String userPrefsGetLastName = null;
        java.lang.String userPrefsGetPhoneNumber = null;
        java.lang.String userPrefsGetEmail = null;
        // Fields are copied to locals so the whole pass works on one consistent set of values.
        com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;
        com.gg.uma.feature.episodicgames.ui.GamesOptInFragment fragment = mFragment;
        com.dornerel.mcommerce.android.preferences.UserPreferences userPrefs = mUserPrefs;
        com.gg.uma.base.listener.OnClick onClick = mOnClick;

        // Mask 0x28 is userPrefs (0x8) or rebind-all (0x20).
        if ((dirtyFlags & 0x28L) != 0) {



                // With null preferences all four strings stay null; TextUtils.isEmpty(null) is
                // true, so every NotEmpty flag ends false.
                if (userPrefs != null) {
                    // read userPrefs.getFirstName()
                    userPrefsGetFirstName = userPrefs.getFirstName();
                    // read userPrefs.getLastName()
                    userPrefsGetLastName = userPrefs.getLastName();
                    // read userPrefs.getPhoneNumber()
                    userPrefsGetPhoneNumber = userPrefs.getPhoneNumber();
                    // read userPrefs.getEmail()
                    userPrefsGetEmail = userPrefs.getEmail();
                }


                // read !TextUtils.isEmpty(userPrefs.getFirstName())
                userPrefsFirstNameNotEmpty = !android.text.TextUtils.isEmpty(userPrefsGetFirstName);
                // read !TextUtils.isEmpty(userPrefs.getLastName())
                userPrefsLastNameNotEmpty = !android.text.TextUtils.isEmpty(userPrefsGetLastName);
                // read !TextUtils.isEmpty(userPrefs.getPhoneNumber())
                userPrefsPhoneNumberNotEmpty = !android.text.TextUtils.isEmpty(userPrefsGetPhoneNumber);
                // read !TextUtils.isEmpty(userPrefs.getEmail())
                userPrefsEmailNotEmpty = !android.text.TextUtils.isEmpty(userPrefsGetEmail);
        }

        // Runs only on a full rebind, because the listeners, ripple and accessibility
        // announcements depend on no variable and are set once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.almostThere, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.containerGameOptIn, mCallback617);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.faOptInStartBtn, true);
            // The start button gets its click through the debouncing adapter rather than a plain
            // listener, and that click leads to fragment.startPlayingClick.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.faOptInStartBtn, mCallback619);
            InstrumentationCallbacks.setOnClickListenerCalled(this.radioButton, mCallback618);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textCheckBox, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textPrivacyPolicy, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textPrivacyPolicy, mCallback620);
        }
        // Each contact field receives whether its stored value is non-empty. For example, a first
        // name "Ann" with an empty last name passes true to firstName and false to lastName.
        if ((dirtyFlags & 0x28L) != 0) {

            this.emailName.setBackgroundDisable(userPrefsEmailNotEmpty);
            this.firstName.setBackgroundDisable(userPrefsFirstNameNotEmpty);
            this.lastName.setBackgroundDisable(userPrefsLastNameNotEmpty);
            this.phoneNumber.setBackgroundDisable(userPrefsPhoneNumberNotEmpty);
        }
        // Mask 0x30 is onClick (0x10) or rebind-all (0x20); a null onClick is passed on as it is.
        if ((dirtyFlags & 0x30L) != 0) {

            com.gg.uma.feature.episodicgames.adapter.GamesDialogueBindingAdapterKt.setClickable(this.textCheckBox, onClick);
        }
    }
    /**
     * Dispatches by the source id each listener got in the constructor. Every case reads its field
     * at click time and does nothing when that field is null, so clicks made before setViewModel
     * or setFragment are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A tap on the container (id 1) hides the keyboard through the view model.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.hideKeyboard();
                }
                break;
            }
            // The radio button (id 2) passes the view model itself, 0, the "GAMES_CHECK_CLICK" key
            // and the clicked view to viewModel.onClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(viewModel, (int)(0), ("GAMES_CHECK_CLICK"), callbackArg_0);
                }
                break;
            }
            // The start button (id 3) is the only case routed to the fragment rather than the view
            // model.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.episodicgames.ui.GamesOptInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.startPlayingClick();
                }
                break;
            }
            // The privacy policy text (id 4) uses the two-argument onClick overload with 0 and its
            // own key, without the clicked view.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick((int)(0), ("GAMES_PRIVACY_POLICY_VERIFICATION"));
                }
                break;
            }
            // Unknown source ids are ignored.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x4L: fragment
        0x8L: userPrefs
        0x10L: onClick
        0x20L: rebind all
    flag mapping end*/
}
