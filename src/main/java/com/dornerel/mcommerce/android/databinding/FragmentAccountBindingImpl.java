/*
 * Keeps the account screen's views in step with an AccountFragment and an AccountViewModel. The
 * constructor maps the inflated layout into an 80-slot array and hands the views to the
 * superclass. setFragment, setViewModel and the change callbacks from observed objects do not
 * touch views: they OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits in one locked step and reads from the view model only the values whose bits
 * are set. It derives texts, margins, visibility and accessibility descriptions from them and
 * writes each result to the views whose mask matches. Clicks on many views go through one reusable
 * OnClickListenerImpl that forwards to the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AccountFragment;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.AccountViewModel;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * Each bit of mDirtyFlags stands for one input. 0x1 and 0x2 are the two observed verification
 * flags, 0x4 is the whole view model, 0x8 is the fragment, 0x10 through 0x400000000 are single
 * view-model properties, and 0x800000000 is a full refresh. Every read and write block in
 * executeBindings tests a mask that contains the full-refresh bit, so invalidateAll reaches all of
 * them.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot in the
     * bindings array. Slots 55 to 79 come from here, and slots 0 to 54 come from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The values are array slots, not view ids; the constructor reads the same slots back out
        // when it casts each view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_bot_btn, 55);
        sViewsWithIds.put(R.id.panel1, 56);
        sViewsWithIds.put(R.id.dividerLine1, 57);
        sViewsWithIds.put(R.id.panel2, 58);
        sViewsWithIds.put(R.id.delivery_address_rl, 59);
        sViewsWithIds.put(R.id.delivery_address_head, 60);
        sViewsWithIds.put(R.id.dividerLine2, 61);
        sViewsWithIds.put(R.id.dug_address_rl, 62);
        sViewsWithIds.put(R.id.dug_address_head, 63);
        sViewsWithIds.put(R.id.dividerLine3, 64);
        sViewsWithIds.put(R.id.del_subs_head, 65);
        sViewsWithIds.put(R.id.dividerLine4, 66);
        sViewsWithIds.put(R.id.panel4, 67);
        sViewsWithIds.put(R.id.delivery_contact_head, 68);
        sViewsWithIds.put(R.id.dividerLine5, 69);
        sViewsWithIds.put(R.id.store_phone_head, 70);
        sViewsWithIds.put(R.id.dividerLine6, 71);
        sViewsWithIds.put(R.id.email_head, 72);
        sViewsWithIds.put(R.id.dividerLine7, 73);
        sViewsWithIds.put(R.id.dob_head, 74);
        sViewsWithIds.put(R.id.birthdayText, 75);
        sViewsWithIds.put(R.id.txt_birthday, 76);
        sViewsWithIds.put(R.id.dividerLinedob, 77);
        sViewsWithIds.put(R.id.panel5, 78);
        // 79 is the highest slot in the table, so the constructor asks mapBindings for an array of
        // 80.
        sViewsWithIds.put(R.id.update_password_error, 79);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * mboundView0 and mboundView1 only have their tags cleared and receive no bound value; they
     * are kept as fields because the superclass does not hold them.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Receives the view model's addressText in executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Receives a fixed title string, and only on a full refresh (bit 0x800000000).
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Receives deliverySubscriptionTitle.
     */
    @NonNull
    private final TextView mboundView24;
    /**
     * Receives deliverySubscriptionActionName.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * Created on the first pass that has a non-null fragment and reused afterwards. Later passes
     * only retarget it, so rebinding does not allocate a new listener each time.
     */
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // cache requirements
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills slots 0 to 79, using the tags in the
     * layout and the ids in sViewsWithIds. The private constructor then takes the views out of
     * that array.
     */
    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type in the exact order the superclass constructor declares its
     * fields. Passing a wrong slot or reordering the arguments would put a view in the wrong field
     * or fail the cast.
     */
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observables this binding can track. It matches the local
        // ids 0, 1 and 2 used by updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[75]
                , (View) bindings[55]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (View) bindings[23]
                , (LinearLayout) bindings[65]
                , (RelativeLayout) bindings[22]
                , (TextView) bindings[15]
                , (View) bindings[9]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[60]
                , (RelativeLayout) bindings[59]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[32]
                , (View) bindings[29]
                , (TextView) bindings[31]
                , (LinearLayout) bindings[68]
                , (RelativeLayout) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[12]
                , (View) bindings[57]
                , (View) bindings[61]
                , (View) bindings[64]
                , (View) bindings[66]
                , (View) bindings[69]
                , (View) bindings[71]
                , (View) bindings[73]
                , (View) bindings[54]
                , (View) bindings[77]
                , (TextView) bindings[51]
                , (View) bindings[47]
                , (TextView) bindings[50]
                , (LinearLayout) bindings[74]
                , (RelativeLayout) bindings[46]
                , (TextView) bindings[49]
                , (TextView) bindings[20]
                , (View) bindings[16]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[63]
                , (RelativeLayout) bindings[62]
                , (TextView) bindings[18]
                , (TextView) bindings[44]
                , (View) bindings[41]
                , (TextView) bindings[43]
                , (LinearLayout) bindings[72]
                , (RelativeLayout) bindings[40]
                , (TextView) bindings[42]
                , (AppCompatTextView) bindings[45]
                , (ImageButton) bindings[48]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (CardView) bindings[56]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[78]
                , (ImageButton) bindings[35]
                , (AppCompatTextView) bindings[39]
                , (TextView) bindings[4]
                , (TextView) bindings[38]
                , (View) bindings[34]
                , (TextView) bindings[37]
                , (LinearLayout) bindings[70]
                , (RelativeLayout) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[76]
                , (View) bindings[79]
                , (LinearLayout) bindings[53]
                , (RelativeLayout) bindings[52]
        );
        // The layout tags were needed only so mapBindings could find these views. Now that each
        // view is held in a field, they are cleared.
        this.accountFirstname.setTag(null);
        this.currentYear.setTag(null);
        this.currentYearAmt.setTag(null);
        this.delSubsContent.setTag(null);
        this.delSubsContentErr.setTag(null);
        this.delSubsError.setTag(null);
        this.delSubsRl.setTag(null);
        this.deliveryAddressContent.setTag(null);
        this.deliveryAddressError.setTag(null);
        this.deliveryAddressErrorMsg.setTag(null);
        this.deliveryAddressTv.setTag(null);
        this.deliveryAddressType.setTag(null);
        this.deliveryContactContent.setTag(null);
        this.deliveryContactError.setTag(null);
        this.deliveryContactErrorMsg.setTag(null);
        this.deliveryContactRl.setTag(null);
        this.deliveryContactTv.setTag(null);
        this.deliveryZipCodeTextView.setTag(null);
        this.dividerLine9.setTag(null);
        this.dobContent.setTag(null);
        this.dobError.setTag(null);
        this.dobErrorMsg.setTag(null);
        this.dobRl.setTag(null);
        this.dobTv.setTag(null);
        this.dugAddressContent.setTag(null);
        this.dugAddressError.setTag(null);
        this.dugAddressErrorMsg.setTag(null);
        this.dugAddressTv.setTag(null);
        this.emailContent.setTag(null);
        this.emailError.setTag(null);
        this.emailErrorMsg.setTag(null);
        this.emailRl.setTag(null);
        this.emailTv.setTag(null);
        this.emailVerifiedIcon.setTag(null);
        this.ibInfoBirthday.setTag(null);
        this.icJ4u.setTag(null);
        this.lifetime.setTag(null);
        this.lifetimeAmt.setTag(null);
        // The six mboundView fields are assigned here because the superclass constructor does not
        // receive them.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.panel3.setTag(null);
        this.phoneNumberInfo.setTag(null);
        this.phoneVerifiedIcon.setTag(null);
        this.savingsSummary.setTag(null);
        this.storePhoneContent.setTag(null);
        this.storePhoneError.setTag(null);
        this.storePhoneErrorMsg.setTag(null);
        this.storePhoneRl.setTag(null);
        this.storePhoneTv.setTag(null);
        this.updatePasswordHead.setTag(null);
        this.updatePasswordRl.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass, so every view is written once even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x800000000 alone. Because every mask in executeBindings
     * contains that bit, dropping the others loses nothing.
     */
    @Override
    public void invalidateAll() {
        // Taken under the instance lock, like every other access to mDirtyFlags, so this write
        // cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 34359738368L;
        }
        // Only schedules executeBindings; no view is touched here.
        requestRebind();
    }

    /**
     * True from construction until the first pass, and again after any setter or observed change
     * until a pass clears the bits.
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
     * Routes by numeric variable id: 677 goes to setFragment and 1888 goes to setViewModel. Any
     * other id changes nothing and returns false, telling the caller this layout has no such
     * variable. An object of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((AccountFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing this binding that variable 677 changed, then schedules a pass.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 is the email flag, 1 is the phone
     * flag and 2 is the view model. A true result means a bit was set and a rebind follows; false
     * means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmailVerified((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPhoneVerified((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change that ObservableField reports on set, marks 0x1. That
     * bit matches masks 0x840000005 and 0x800000005, so the email content description and the
     * verified icon are rebuilt.
     */
    private boolean onChangeViewModelIsEmailVerified(ObservableField<Boolean> ViewModelIsEmailVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the phone flag. Bit 0x2 matches masks 0x808000006 and 0x800000006, so the
     * store phone description and the phone verified icon are rebuilt.
     */
    private boolean onChangeViewModelIsPhoneVerified(ObservableField<Boolean> ViewModelIsPhoneVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id the view model announces to one bit, so only the blocks that depend on
     * that property rerun. Id 0 means all properties and marks 0x4, which reruns every view-model
     * block. Unknown ids return false and trigger no pass. Example: id 500 sets 0x40000000. That
     * matches masks 0x840000005 and 0x840000004, so the email text and emailRl's description are
     * redone, while the 0x800000005 icon block is skipped.
     */
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 608) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1377) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 349) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 895) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1149) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 387) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 383) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 1715) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 1716) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 1717) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 505) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1500) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // Any id not listed is not one this layout reads, so it causes no pass.
        return false;
    }

    /**
     * Works in two phases. It first reads values and derives results for every group whose mask
     * matches the pending bits, then writes them to views under the same masks. Locals start at
     * null, false or 0. With a null view model, matching blocks therefore write those defaults:
     * texts become null and flags become false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets a
        // bit in the now-empty mDirtyFlags and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one pair even if a setter
        // runs meanwhile.
        AccountFragment fragment = mFragment;
        AccountViewModel viewModel = mViewModel;
        View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelDeliverySubscriptionVisible = false;
        java.lang.String viewModelDeliveryZipCode = null;
        java.lang.String deliveryZipCodeText = null;
        boolean viewModelEmailError = false;
        float emailContentTopMargin = 0;
        float dobContentTopMargin = 0;
        boolean viewModelShowChatBot = false;
        ObservableField<Boolean> viewModelIsEmailVerified = null;
        java.lang.String viewModelEmail = null;
        boolean viewModelIsEmailVerifiedGet = false;
        java.lang.String emailDescriptionPrefix = null;
        java.lang.String emailVerifiedText = null;
        java.lang.String emailDescription = null;
        int emailVerifiedIconVisibility = 0;
        java.lang.String viewModelAddressText = null;
        java.lang.String viewModelDeliverySubscriptionErrorMsg = null;
        java.lang.String viewModelDeliveryAddress = null;
        java.lang.String viewModelDob = null;
        boolean dobIsEmpty = false;
        java.lang.String dobDescription = null;
        java.lang.String viewModelCurrentYearSavings = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelDUGAddressErrorText = null;
        boolean viewModelStorePhoneNumberError = false;
        float storePhoneContentTopMargin = 0;
        java.lang.String viewModelLifetimeSavings = null;
        boolean viewModelDeliverySubscriptionError = false;
        boolean viewModelDeliverySubscriptionErrorNot = false;
        java.lang.String viewModelContactPhoneNumber = null;
        java.lang.String contactPhoneDescription = null;
        boolean viewModelSavingVisible = false;
        ObservableField<Boolean> viewModelIsPhoneVerified = null;
        java.lang.String viewModelStorePhoneNumber = null;
        java.lang.Boolean viewModelIsPhoneVerifiedGet = null;
        java.lang.String storePhoneDescriptionPrefix = null;
        boolean viewModelIsPhoneVerifiedUnboxed = false;
        int phoneVerifiedIconVisibility = 0;
        java.lang.String storePhoneVerifiedText = null;
        java.lang.String storePhoneDescription = null;
        java.lang.String viewModelEmailErrorText = null;
        java.lang.String viewModelDeliverySubscriptionActionName = null;
        boolean viewModelDUGAddressError = false;
        float dugAddressContentTopMargin = 0;
        java.lang.String viewModelStorePhoneNumberErrorText = null;
        java.lang.String viewModelDUGAddress = null;
        boolean viewModelContactPhoneNumberError = false;
        java.lang.String viewModelCurrentYear = null;
        java.lang.String viewModelContactPhoneNumberErrorText = null;
        java.lang.String viewModelDeliverySubscriptionStatusMsg = null;
        java.lang.String viewModelDeliveryAddressType = null;
        boolean deliveryAddressTypeNotEmpty = false;
        java.lang.String viewModelDeliverySubscriptionTitle = null;
        boolean viewModelDeliveryAddressError = false;
        float deliveryAddressTypeTopMargin = 0;
        float deliveryAddressErrorMsgTopMargin = 0;
        boolean viewModelPennzoilNoDeliveryAddress = false;

        // Builds a listener only for a non-null fragment. The mask also includes the view-model
        // and dob bits because the dobTv write near the end uses this same local.
        if ((dirtyFlags & 0xa0000000cL) != 0 && fragment != null) {
            // read fragment::onClick
            OnClickListenerImpl fragmentOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener;
            if (fragmentOnClickListener == null) {
                fragmentOnClickListener = new OnClickListenerImpl();
                mFragmentOnClickAndroidViewViewOnClickListener = fragmentOnClickListener;
            }
            // setValue retargets the shared instance and returns it. Because the fragment is
            // non-null here, the returned listener is non-null.
            fragmentOnClickAndroidViewViewOnClickListener = fragmentOnClickListener.setValue(fragment);
        }
        if ((dirtyFlags & 0x800040004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionVisible
                    viewModelDeliverySubscriptionVisible = viewModel.isDeliverySubscriptionVisible();
                }
        }
        // The zip code is passed as a format argument to the checkout_delivery string. When the
        // view model is null, null is formatted.
        if ((dirtyFlags & 0x800000804L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliveryZipCode
                    viewModelDeliveryZipCode = viewModel.getDeliveryZipCode();
                }


                // read deliveryZipCodeTextView.getResources().getString(R.string.checkout_delivery, viewModel.deliveryZipCode)
                deliveryZipCodeText = deliveryZipCodeTextView.getResources().getString(R.string.checkout_delivery, viewModelDeliveryZipCode);
        }
        if ((dirtyFlags & 0x880000004L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.isEmailError();
                }
            // Records which branch of emailError was taken as high bits in the local copy only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x880000004L) != 0) {
                if(viewModelEmailError) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }


                // read viewModel.emailError ? @dimen/margin_20 : @dimen/zero_height
                emailContentTopMargin = viewModelEmailError ? emailContent.getResources().getDimension(R.dimen.margin_20) : emailContent.getResources().getDimension(R.dimen.zero_height);
                // read viewModel.emailError ? @dimen/margin_20 : @dimen/zero_height
                dobContentTopMargin = viewModelEmailError ? dobContent.getResources().getDimension(R.dimen.margin_20) : dobContent.getResources().getDimension(R.dimen.zero_height);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showChatBot
                    viewModelShowChatBot = viewModel.isShowChatBot();
                }
        }
        // The mask holds 0x1, 0x40000000 and 0x4, so a flip of the verified flag, a new email or a
        // new view model each rebuilds the email description.
        if ((dirtyFlags & 0x840000005L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.isEmailVerified
                    viewModelIsEmailVerified = viewModel.isEmailVerified();
                }
                // Re-registered on every matching pass, so if the view model hands back a
                // different ObservableField the listener follows it, and a null drops the
                // observation on local id 0.
                updateRegistration(0, viewModelIsEmailVerified);


                // read R.string.account_text_email + viewModel.email
                emailDescriptionPrefix = viewModelEmail != null ? emailRl.getResources().getString(R.string.account_text_email).concat(viewModelEmail) : null;
                // read viewModel.isEmailVerified.get()
                viewModelIsEmailVerifiedGet = ViewDataBinding.safeUnbox(viewModelIsEmailVerified != null ? viewModelIsEmailVerified.get() : null);
            if((dirtyFlags & 0x840000005L) != 0) {
                if(viewModelIsEmailVerifiedGet) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // A narrower mask than the outer one: an email-text change alone (0x40000000) does not
            // reach this branch.
            if((dirtyFlags & 0x800000005L) != 0) {
                if(viewModelIsEmailVerifiedGet) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }


                // read viewModel.isEmailVerified.get() ? @string/verified_txt : @string/empty_str
                emailVerifiedText = viewModelIsEmailVerifiedGet ? emailRl.getResources().getString(R.string.verified_txt) : emailRl.getResources().getString(R.string.empty_str);
                if (emailDescriptionPrefix != null) {
                    emailDescription = emailDescriptionPrefix.concat(emailVerifiedText);
                }
            // Computed only for 0x1, 0x4 or a full refresh, matching the icon write block that
            // uses mask 0x800000005.
            if((dirtyFlags & 0x800000005L) != 0) {
                    // read viewModel.isEmailVerified.get() ? View.VISIBLE : View.GONE
                    emailVerifiedIconVisibility = viewModelIsEmailVerifiedGet ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x800000404L) != 0) {


                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                }
        }
        if ((dirtyFlags & 0x800800004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionErrorMsg
                    viewModelDeliverySubscriptionErrorMsg = viewModel.getDeliverySubscriptionErrorMsg();
                }
        }
        if ((dirtyFlags & 0x800004004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliveryAddress
                    viewModelDeliveryAddress = viewModel.getDeliveryAddress();
                }
        }
        // Includes the fragment bit 0x8 because dobIsEmpty is also an argument to the dobTv click
        // binding, which must be rewritten when the fragment changes.
        if ((dirtyFlags & 0xa0000000cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.dob
                    viewModelDob = viewModel.getDob();
                }


                // read TextUtils.isEmpty(viewModel.dob)
                dobIsEmpty = TextUtils.isEmpty(viewModelDob);
            // The description leaves out the fragment bit: a new fragment alone does not change
            // what is read aloud for dobRl.
            if((dirtyFlags & 0xa00000004L) != 0) {
                    // read R.string.birthday + viewModel.dob
                    dobDescription = viewModelDob != null ? dobRl.getResources().getString(R.string.birthday).concat(viewModelDob) : null;
            }
        }
        if ((dirtyFlags & 0x800000084L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentYearSavings
                    viewModelCurrentYearSavings = viewModel.getCurrentYearSavings();
                }
        }
        if ((dirtyFlags & 0x800000014L) != 0) {


                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
        }
        if ((dirtyFlags & 0x800010004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.DUGAddressErrorText
                    viewModelDUGAddressErrorText = viewModel.getDUGAddressErrorText();
                }
        }
        if ((dirtyFlags & 0x810000004L) != 0) {



                if (viewModel != null) {
                    // read viewModel.storePhoneNumberError
                    viewModelStorePhoneNumberError = viewModel.isStorePhoneNumberError();
                }
            // As with emailError, the chosen branch is recorded only in the local copy.
            if((dirtyFlags & 0x810000004L) != 0) {
                if(viewModelStorePhoneNumberError) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }


                // read viewModel.storePhoneNumberError ? @dimen/margin_16 : @dimen/zero_height
                storePhoneContentTopMargin = storePhoneContent.getResources().getDimension(viewModelStorePhoneNumberError ? R.dimen.margin_16 : R.dimen.zero_height);
        }
        if ((dirtyFlags & 0x800000104L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lifetimeSavings
                    viewModelLifetimeSavings = viewModel.getLifetimeSavings();
                }
        }
        if ((dirtyFlags & 0x800080004L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionError
                    viewModelDeliverySubscriptionError = viewModel.isDeliverySubscriptionError();
                }


                // read !viewModel.deliverySubscriptionError
                viewModelDeliverySubscriptionErrorNot = !viewModelDeliverySubscriptionError;
        }
        if ((dirtyFlags & 0x801000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contactPhoneNumber
                    viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                }


                // read R.string.account_text_contact_pref + viewModel.contactPhoneNumber
                contactPhoneDescription = deliveryContactRl.getResources().getString(R.string.account_text_contact_pref).concat(viewModelContactPhoneNumber);
        }
        if ((dirtyFlags & 0x800000024L) != 0) {


                if (viewModel != null) {
                    // read viewModel.savingVisible
                    viewModelSavingVisible = viewModel.isSavingVisible();
                }
        }
        if ((dirtyFlags & 0x808000006L) != 0) {



                // The phone flag and the store number are read together because both feed
                // storePhoneDescription.
                if (viewModel != null) {
                    // read viewModel.isPhoneVerified
                    viewModelIsPhoneVerified = viewModel.isPhoneVerified();
                    // read viewModel.storePhoneNumber
                    viewModelStorePhoneNumber = viewModel.getStorePhoneNumber();
                }
                // Local id 1 ties changes of this field to onChangeViewModelIsPhoneVerified.
                updateRegistration(1, viewModelIsPhoneVerified);


                // read viewModel.isPhoneVerified.get()
                viewModelIsPhoneVerifiedGet = viewModelIsPhoneVerified != null ? viewModelIsPhoneVerified.get() : null;
                // read R.string.account_text_store_phone + viewModel.storePhoneNumber
                storePhoneDescriptionPrefix = storePhoneRl.getResources().getString(R.string.account_text_store_phone).concat(viewModelStorePhoneNumber);
                // safeUnbox maps a null field or null value to false.
                viewModelIsPhoneVerifiedUnboxed = ViewDataBinding.safeUnbox(viewModelIsPhoneVerifiedGet);
            if((dirtyFlags & 0x800000006L) != 0) {
                if(viewModelIsPhoneVerifiedUnboxed) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x808000006L) != 0) {
                if(viewModelIsPhoneVerifiedUnboxed) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            // The icon visibility is computed only under mask 0x800000006, so a store-number
            // change alone leaves it as it is.
            if((dirtyFlags & 0x800000006L) != 0) {
                    // read viewModel.isPhoneVerified.get() ? View.VISIBLE : View.GONE
                    phoneVerifiedIconVisibility = viewModelIsPhoneVerifiedUnboxed ? View.VISIBLE : View.GONE;
            }


                // read viewModel.isPhoneVerified.get() ? @string/verified_txt : @string/empty_str
                storePhoneVerifiedText = viewModelIsPhoneVerifiedUnboxed ? storePhoneRl.getResources().getString(R.string.verified_txt) : storePhoneRl.getResources().getString(R.string.empty_str);
                if (storePhoneDescriptionPrefix != null) {
                    storePhoneDescription = storePhoneDescriptionPrefix.concat(storePhoneVerifiedText);
                }
        }
        if ((dirtyFlags & 0x900000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emailErrorText
                    viewModelEmailErrorText = viewModel.getEmailErrorText();
                }
        }
        if ((dirtyFlags & 0x800200004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionActionName
                    viewModelDeliverySubscriptionActionName = viewModel.getDeliverySubscriptionActionName();
                }
        }
        if ((dirtyFlags & 0x800008004L) != 0) {



                if (viewModel != null) {
                    // read viewModel.DUGAddressError
                    viewModelDUGAddressError = viewModel.isDUGAddressError();
                }
            if((dirtyFlags & 0x800008004L) != 0) {
                if(viewModelDUGAddressError) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }


                // read viewModel.DUGAddressError ? @dimen/margin_20 : @dimen/zero_height
                dugAddressContentTopMargin = dugAddressContent.getResources().getDimension(viewModelDUGAddressError ? R.dimen.margin_20 : R.dimen.zero_height);
        }
        if ((dirtyFlags & 0x820000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.storePhoneNumberErrorText
                    viewModelStorePhoneNumberErrorText = viewModel.getStorePhoneNumberErrorText();
                }
        }
        if ((dirtyFlags & 0x800020004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.DUGAddress
                    viewModelDUGAddress = viewModel.getDUGAddress();
                }
        }
        if ((dirtyFlags & 0x802000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contactPhoneNumberError
                    viewModelContactPhoneNumberError = viewModel.isContactPhoneNumberError();
                }
        }
        if ((dirtyFlags & 0x800000044L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentYear
                    viewModelCurrentYear = viewModel.getCurrentYear();
                }
        }
        if ((dirtyFlags & 0x804000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contactPhoneNumberErrorText
                    viewModelContactPhoneNumberErrorText = viewModel.getContactPhoneNumberErrorText();
                }
        }
        if ((dirtyFlags & 0x800400004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionStatusMsg
                    viewModelDeliverySubscriptionStatusMsg = viewModel.getDeliverySubscriptionStatusMsg();
                }
        }
        if ((dirtyFlags & 0x800002004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliveryAddressType
                    viewModelDeliveryAddressType = viewModel.getDeliveryAddressType();
                }


                // read !TextUtils.isEmpty(viewModel.deliveryAddressType)
                deliveryAddressTypeNotEmpty = !TextUtils.isEmpty(viewModelDeliveryAddressType);
        }
        if ((dirtyFlags & 0x800100004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deliverySubscriptionTitle
                    viewModelDeliverySubscriptionTitle = viewModel.getDeliverySubscriptionTitle();
                }
        }
        if ((dirtyFlags & 0x800000204L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deliveryAddressError
                    viewModelDeliveryAddressError = viewModel.isDeliveryAddressError();
                }
            if((dirtyFlags & 0x800000204L) != 0) {
                if(viewModelDeliveryAddressError) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // read viewModel.deliveryAddressError ? @dimen/margin_20 : @dimen/zero_height
                deliveryAddressTypeTopMargin = viewModelDeliveryAddressError ? deliveryAddressType.getResources().getDimension(R.dimen.margin_20) : deliveryAddressType.getResources().getDimension(R.dimen.zero_height);
                // read viewModel.deliveryAddressError ? @dimen/zero_height : @dimen/margin_20neg
                deliveryAddressErrorMsgTopMargin = deliveryAddressErrorMsg.getResources().getDimension(!viewModelDeliveryAddressError ? R.dimen.margin_20neg : R.dimen.zero_height);
        }
        if ((dirtyFlags & 0x800001004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pennzoilNoDeliveryAddress
                    viewModelPennzoilNoDeliveryAddress = viewModel.isPennzoilNoDeliveryAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800000014L) != 0) {
            // Write phase: each block below tests the same mask its value was read under, so no
            // view is written with a value that was not computed in this pass.
            TextViewBindingAdapter.setText(accountFirstname, viewModelFirstName);
        }
        // Only the fragment bit or a full refresh reaches this block, so swapping the view model
        // leaves the listeners in place.
        if ((dirtyFlags & 0x800000008L) != 0) {
            // All ten views share one listener, and the fragment's onClick receives the clicked
            // view to tell them apart.
            chatBotBtn.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            delSubsRl.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            deliveryAddressTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            deliveryContactTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            dugAddressTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            emailTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            ibInfoBirthday.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            phoneNumberInfo.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            storePhoneTv.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            updatePasswordRl.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {
            // The chat button and its divider share one flag, so they are shown or hidden
            // together.
            CustomBindingAdaptersKt.setVisibility(chatBotBtn, viewModelShowChatBot);
            CustomBindingAdaptersKt.setVisibility(dividerLine9, viewModelShowChatBot);
        }
        if ((dirtyFlags & 0x800000044L) != 0) {
            TextViewBindingAdapter.setText(currentYear, viewModelCurrentYear);
        }
        if ((dirtyFlags & 0x800000024L) != 0) {
            CustomBindingAdaptersKt.setVisibility(currentYear, viewModelSavingVisible);
            CustomBindingAdaptersKt.setVisibility(currentYearAmt, viewModelSavingVisible);
            CustomBindingAdaptersKt.setVisibility(icJ4u, viewModelSavingVisible);
            CustomBindingAdaptersKt.setVisibility(lifetime, viewModelSavingVisible);
            CustomBindingAdaptersKt.setVisibility(lifetimeAmt, viewModelSavingVisible);
            CustomBindingAdaptersKt.setVisibility(savingsSummary, viewModelSavingVisible);
        }
        if ((dirtyFlags & 0x800000084L) != 0) {
            TextViewBindingAdapter.setText(currentYearAmt, viewModelCurrentYearSavings);
        }
        if ((dirtyFlags & 0x800080004L) != 0) {
            // The error view receives the flag through setInvisible rather than setVisibility.
            CustomBindingAdaptersKt.setVisibility(delSubsContent, viewModelDeliverySubscriptionErrorNot);
            CustomBindingAdaptersKt.setVisibility(delSubsContentErr, viewModelDeliverySubscriptionError);
            CustomBindingAdaptersKt.setInvisible(delSubsError, viewModelDeliverySubscriptionError);
        }
        if ((dirtyFlags & 0x800400004L) != 0) {
            TextViewBindingAdapter.setText(delSubsContent, viewModelDeliverySubscriptionStatusMsg);
        }
        if ((dirtyFlags & 0x800800004L) != 0) {
            TextViewBindingAdapter.setText(delSubsContentErr, viewModelDeliverySubscriptionErrorMsg);
        }
        if ((dirtyFlags & 0x800004004L) != 0) {
            TextViewBindingAdapter.setText(deliveryAddressContent, viewModelDeliveryAddress);
        }
        if ((dirtyFlags & 0x800000204L) != 0) {
            CustomBindingAdaptersKt.setInvisible(deliveryAddressError, viewModelDeliveryAddressError);
            CustomBindingAdapters.setTopMargin(deliveryAddressErrorMsg, deliveryAddressErrorMsgTopMargin);
            CustomBindingAdapters.setTopMargin(deliveryAddressType, deliveryAddressTypeTopMargin);
        }
        if ((dirtyFlags & 0x800001004L) != 0) {
            CustomBindingAdaptersKt.setVisibility(deliveryAddressErrorMsg, viewModelPennzoilNoDeliveryAddress);
            CustomBindingAdaptersKt.setVisibility(deliveryZipCodeTextView, viewModelPennzoilNoDeliveryAddress);
        }
        if ((dirtyFlags & 0x800002004L) != 0) {
            TextViewBindingAdapter.setText(deliveryAddressType, viewModelDeliveryAddressType);
            CustomBindingAdaptersKt.setVisibility(deliveryAddressType, deliveryAddressTypeNotEmpty);
        }
        if ((dirtyFlags & 0x801000004L) != 0) {
            TextViewBindingAdapter.setText(deliveryContactContent, viewModelContactPhoneNumber);
            // Content descriptions are written only when getBuildSdkInt reports API level 4 or
            // higher, and the same guard recurs below.
            if (getBuildSdkInt() >= 4) {
                deliveryContactRl.setContentDescription(contactPhoneDescription);
            }
        }
        // Only the full-refresh bit matches, so these fixed accessibility settings and the title
        // are applied once per invalidateAll and not on later variable changes.
        if ((dirtyFlags & 0x800000000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(deliveryContactContent, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(deliveryContactTv, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(dobTv, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(emailTv, true);
            TextViewBindingAdapter.setText(mboundView17, mboundView17.getResources().getString(R.string.account_text_dug_title));
            CustomBindingAdaptersKt.addButtonAnnouncement(storePhoneContent, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(storePhoneTv, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(updatePasswordHead, true);
            if (getBuildSdkInt() >= 4) {
                deliveryContactTv.setContentDescription(deliveryContactTv.getResources().getString(R.string.account_text_contact_pref_edit_cd));
                dobTv.setContentDescription(dobTv.getResources().getString(R.string.birthday_edit_cd));
                emailTv.setContentDescription(emailTv.getResources().getString(R.string.account_text_email_edit_cd));
                storePhoneTv.setContentDescription(storePhoneTv.getResources().getString(R.string.account_text_store_phone_edit_cd));
            }
        }
        if ((dirtyFlags & 0x802000004L) != 0) {
            CustomBindingAdaptersKt.setInvisible(deliveryContactError, viewModelContactPhoneNumberError);
        }
        if ((dirtyFlags & 0x804000004L) != 0) {
            TextViewBindingAdapter.setText(deliveryContactErrorMsg, viewModelContactPhoneNumberErrorText);
        }
        if ((dirtyFlags & 0x800000804L) != 0) {
            TextViewBindingAdapter.setText(deliveryZipCodeTextView, deliveryZipCodeText);
        }
        if ((dirtyFlags & 0xa00000004L) != 0) {
            TextViewBindingAdapter.setText(dobContent, viewModelDob);
            // dobTv is driven by whether the dob is empty, not by the dob text.
            CustomBindingAdaptersKt.setVisibility(dobTv, dobIsEmpty);
            if (getBuildSdkInt() >= 4) {
                dobRl.setContentDescription(dobDescription);
            }
        }
        if ((dirtyFlags & 0x880000004L) != 0) {
            CustomBindingAdapters.setTopMargin(dobContent, dobContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(dobError, viewModelEmailError);
            CustomBindingAdapters.setTopMargin(emailContent, emailContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(emailError, viewModelEmailError);
        }
        if ((dirtyFlags & 0x900000004L) != 0) {
            TextViewBindingAdapter.setText(dobErrorMsg, viewModelEmailErrorText);
            TextViewBindingAdapter.setText(emailErrorMsg, viewModelEmailErrorText);
        }
        if ((dirtyFlags & 0xa0000000cL) != 0) {
            // dobTv is not in the shared listener block above. It gets the listener here, with
            // clickability tied to the dob being empty.
            ViewBindingAdapter.setOnClick(dobTv, fragmentOnClickAndroidViewViewOnClickListener, dobIsEmpty);
        }
        if ((dirtyFlags & 0x800008004L) != 0) {
            CustomBindingAdapters.setTopMargin(dugAddressContent, dugAddressContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(dugAddressError, viewModelDUGAddressError);
        }
        if ((dirtyFlags & 0x800020004L) != 0) {
            TextViewBindingAdapter.setText(dugAddressContent, viewModelDUGAddress);
        }
        if ((dirtyFlags & 0x800010004L) != 0) {
            TextViewBindingAdapter.setText(dugAddressErrorMsg, viewModelDUGAddressErrorText);
        }
        if ((dirtyFlags & 0x840000004L) != 0) {
            TextViewBindingAdapter.setText(emailContent, viewModelEmail);
        }
        // The bit mask and the API-level guard are combined in one condition.
        if ((dirtyFlags & 0x840000005L) != 0 && getBuildSdkInt() >= 4) {
            emailRl.setContentDescription(emailDescription);
        }
        if ((dirtyFlags & 0x800000005L) != 0) {
            // Uses View.VISIBLE or View.GONE directly rather than a binding adapter.
            emailVerifiedIcon.setVisibility(emailVerifiedIconVisibility);
        }
        if ((dirtyFlags & 0x800000104L) != 0) {
            TextViewBindingAdapter.setText(lifetimeAmt, viewModelLifetimeSavings);
        }
        if ((dirtyFlags & 0x800000404L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, viewModelAddressText);
        }
        if ((dirtyFlags & 0x800100004L) != 0) {
            TextViewBindingAdapter.setText(mboundView24, viewModelDeliverySubscriptionTitle);
        }
        if ((dirtyFlags & 0x800200004L) != 0) {
            TextViewBindingAdapter.setText(mboundView25, viewModelDeliverySubscriptionActionName);
        }
        if ((dirtyFlags & 0x800040004L) != 0) {
            CustomBindingAdaptersKt.setVisibility(panel3, viewModelDeliverySubscriptionVisible);
        }
        if ((dirtyFlags & 0x800000006L) != 0) {
            phoneVerifiedIcon.setVisibility(phoneVerifiedIconVisibility);
        }
        if ((dirtyFlags & 0x810000004L) != 0) {
            CustomBindingAdapters.setTopMargin(storePhoneContent, storePhoneContentTopMargin);
            CustomBindingAdaptersKt.setInvisible(storePhoneError, viewModelStorePhoneNumberError);
        }
        if ((dirtyFlags & 0x808000004L) != 0) {
            TextViewBindingAdapter.setText(storePhoneContent, viewModelStorePhoneNumber);
        }
        if ((dirtyFlags & 0x820000004L) != 0) {
            TextViewBindingAdapter.setText(storePhoneErrorMsg, viewModelStorePhoneNumberErrorText);
        }
        if ((dirtyFlags & 0x808000006L) != 0 && getBuildSdkInt() >= 4) {
            // storePhoneDescription stays null when its prefix was null, and that null is written.
            storePhoneRl.setContentDescription(storePhoneDescription);
        }
    }

    /**
     * A View.OnClickListener that forwards clicks to whichever AccountFragment was last passed to
     * setValue. setValue returns null for a null fragment, so the caller binds no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AccountFragment value;
        public OnClickListenerImpl setValue(AccountFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls ViewSwazzledHooks with this listener and the clicked view before the fragment
            // handles the click.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, arg0);
            // Passes the clicked view on, so the fragment's onClick decides the action for each of
            // the views that share this listener.
            this.value.onClick(arg0);
        }
    }
}
