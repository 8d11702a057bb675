/*
 * Binds one deal card row to a MyListDealsUiModel. Setters store variables and set dirty bits, and
 * executeBindings later reads those bits once to refresh only the affected views. The model's
 * selection value drives the card background, text colours, checkbox image, alpha and spoken text,
 * while the clipped-deals feature flag decides padding, alpha and whether selected deals are
 * struck out. The three click listeners made in the constructor all route through
 * _internalCallbackOnClick, which passes the model, position and an action name to the supplied
 * OnClick. Setters and the binding pass read and write the dirty bits only under the instance
 * lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obdaria.listservices.Constants;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

/**
 * Implements OnClickListener.Listener so each of the three listener instances can call back into
 * this binding with its own source id.
 */
public class ViewholderHorizontalDealsCardBindingImpl extends ViewholderHorizontalDealsCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the underlay view's id to slot 9 of the array that mapBindings fills; the
        // constructor casts that slot to the underlay field.
        sViewsWithIds.put(R.id.cl_my_list_deals_item_underlay, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    /**
     * Source id 1, attached to the remove text; its click is forwarded as
     * MY_LIST_CARD_DELETE_CLICKED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    /**
     * Source id 3, attached to the checkbox image; its click is forwarded as
     * MY_LIST_CARD_UPDATE_CLICKED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback272;

    public ViewholderHorizontalDealsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 10 views from the inflated root into an array whose indices the private
        // constructor casts to each typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderHorizontalDealsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the MyListViewModel that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.cvMyListDealsItemOverlay.setTag(null);
        this.dealCardConstraintLayout.setTag(null);
        this.ivDealsImage.setTag(null);
        this.slideToRefreshLayout.setTag(null);
        this.tvDeals.setTag(null);
        this.tvDealsDetails.setTag(null);
        this.tvDealsStoreDetails.setTag(null);
        this.tvRemoveDealItem.setTag(null);
        this.viewItemCardChecker.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback271 = new OnClickListener(this, 2);
        mCallback270 = new OnClickListener(this, 1);
        mCallback272 = new OnClickListener(this, 3);
        // Comes last so the first binding pass sees every listener already assigned, since a full
        // refresh attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits; 0x20 alone opens the
                // one-time setup block, and because most checks test 0x22 it also recomputes every
                // model-driven value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due; the read uses the same lock as the
            // setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; for example 1201 with an Integer calls setPosition.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.MyListDealsUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1056 == variableId) {
            setOfferType((com.obdaria.listservices.Constants.OfferType) variable);
        }
        else if (997 == variableId) {
            setMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel UiModel) {
        // Bit 0x2, together with 0x20, gates every model-driven block in executeBindings;
        // requestRebind is what schedules that pass.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // Bit 0x4 is set, but no block in executeBindings tests it: the listener is read only when
        // a click arrives.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Like the listener, the position is read only at click time, so bit 0x8 just forces
        // another pass.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setOfferType(@Nullable com.obdaria.listservices.Constants.OfferType OfferType) {
        // Stores the value only: no dirty bit is set, no rebind is requested and executeBindings
        // does not read it.
        this.mOfferType = OfferType;
    }
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Likewise stored without setting a dirty bit or requesting a rebind.
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock together, so a setter that runs during this
        // pass marks a fresh set for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every value in this pass comes from the same
        // instance.
        MyListDealsUiModel uiModel = mUiModel;
        int checkBoxDrawable = 0;
        java.lang.String dealPrice = null;
        java.lang.String dealImageUrl = null;
        java.lang.Integer uiModelIsSelected = null;
        java.lang.String uiModelItemType = null;
        java.lang.String dealTitle = null;
        java.lang.Integer uiModelIsSelectedInt = null;
        boolean isWeeklySpecials = false;
        boolean isNotSelected = false;
        boolean isSelected = false;
        boolean strikeOut = false;
        Drawable cardStatusBg = null;
        java.lang.String strikeOutText = null;
        java.lang.String uncheckAnnouncement = null;
        java.lang.Integer itemAlpha = null;
        int storeDetailsColor = 0;
        int dealsDetailsColor = 0;
        int dealsColor = 0;
        java.lang.String uncheckedDescription = null;
        java.lang.String expirationDate = null;
        boolean hasExpirationDate = false;
        java.lang.String checkAnnouncement = null;
        java.lang.String checkedDescription = null;
        boolean showExpirationDate = false;
        java.lang.String checkboxAnnouncement = null;
        java.lang.String checkboxDescription = null;
        java.lang.String dealDetails = null;
        java.lang.String expirationDateText = null;
        java.lang.String detailsText = null;
        java.lang.String detailsDescription = null;

        // Bit 0x2 (new model) or 0x20 (full refresh) recomputes all model-driven values; a null
        // model leaves them at their defaults, and safeUnbox turns a null selection into 0, which
        // means not selected.
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String weeklySpecialsValue = Constants.OfferType.WEEKLY_SPECIALS.getStringValue();
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= (!MyListFeatureFlagUtils.isClippedDealsEnabled()) ? 0x20000800L : 0x10000400L;
            }
            if (uiModel != null) {
                // read uiModel.checkBoxDrawable()
                checkBoxDrawable = uiModel.checkBoxDrawable();
                // read uiModel.getDealPrice()
                dealPrice = uiModel.getDealPrice();
                // read uiModel.dealImageUrl()
                dealImageUrl = uiModel.dealImageUrl();
                // read uiModel.isSelected()
                uiModelIsSelected = uiModel.isSelected();
                // read uiModel.getItemType()
                uiModelItemType = uiModel.getItemType();
                // read uiModel.getDealTitle()
                dealTitle = uiModel.getDealTitle();
                // read uiModel.isSelected()
                uiModelIsSelectedInt = uiModel.isSelected();
            }
            int selectedUnboxed = ViewDataBinding.safeUnbox(uiModelIsSelected);
            // read uiModel.getItemType() == Constants.OfferType.WEEKLY_SPECIALS.getStringValue()
            isWeeklySpecials = uiModelItemType != null && uiModelItemType.equals(weeklySpecialsValue);
            int selectedUnboxedInt = ViewDataBinding.safeUnbox(uiModelIsSelectedInt);
            // Bits from 0x40 upwards are set during this pass to record which branch was taken, so
            // later blocks build only what that branch needs; 0x80 marks a weekly special and
            // enables the expiration-date read.
            if ((dirtyFlags & 0x22L) != 0) {
                if (isWeeklySpecials) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Selection means exactly 1: any other value, 0 or 2 included, counts as not selected.
            isNotSelected = selectedUnboxed != 1;
            isSelected = selectedUnboxed == 1;
            strikeOut = selectedUnboxedInt == 1;
            if ((dirtyFlags & 0x22L) != 0) {
                // Example: selection 1 makes isNotSelected false, so 0x100 is set and only the
                // uncheck announcement is built below; selection 0 sets 0x200 and builds the check
                // announcement instead.
                if (isNotSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // 0x2000 on selection builds the checked description, and 0x1000 otherwise builds
                // the unchecked one.
                dirtyFlags |= (isSelected) ? 0x22000L : 0x11000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= (strikeOut) ? 0x8000000L : 0x4000000L;
            }
            cardStatusBg = (isSelected) ? (AppCompatResources.getDrawable(dealCardConstraintLayout.getContext(), R.drawable.bg_deals_card_selected)) : (AppCompatResources.getDrawable(dealCardConstraintLayout.getContext(), R.drawable.bg_deals_card_unselected));
            // When selected, a new line plus the struck-out text is added to the details' spoken
            // description; otherwise nothing is added.
            strikeOutText = (strikeOut) ? "\n" + tvDealsDetails.getResources().getString(R.string.struck_out) : "";
        }

        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= (MyListFeatureFlagUtils.isClippedDealsEnabled()) ? 0x200000L : 0x100000L;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Each announcement and description appends the deal title to a resource string; since
            // only the chosen branch's bit is set, at most one of each pair is built.
            uncheckAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(dealTitle);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // the alpha only follows the selection state while clipped deals are disabled
            itemAlpha = (!MyListFeatureFlagUtils.isClippedDealsEnabled()) ? ViewDataBinding.safeUnbox(uiModelIsSelectedInt) : 0;
            // selected deals are shown struck out only while clipped deals are disabled
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                strikeOut = false;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= (strikeOut) ? 0x2088000L : 0x1044000L;
            }
            // With strikeOut true all three texts use the secondary colour; otherwise store and
            // details use primary_2 and the price uses primary_1.
            storeDetailsColor = (strikeOut) ? getColorFromResource(tvDealsStoreDetails, R.color.uma_secondary_1) : getColorFromResource(tvDealsStoreDetails, R.color.uma_primary_2);
            dealsDetailsColor = (strikeOut) ? getColorFromResource(tvDealsDetails, R.color.uma_secondary_1) : getColorFromResource(tvDealsDetails, R.color.uma_primary_2);
            dealsColor = getColorFromResource(tvDeals, (strikeOut) ? R.color.uma_secondary_1 : R.color.uma_primary_1);
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            uncheckedDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(dealTitle);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (uiModel != null) {
                // read uiModel.formattedExperationDate()
                expirationDate = uiModel.formattedExperationDate();
            }
            // read !(uiModel.formattedExperationDate() == "")
            hasExpirationDate = !((expirationDate != null) ? expirationDate.equals("") : false);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(dealTitle);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            checkedDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(dealTitle);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // weekly specials show the expiration date instead of the deal details
            showExpirationDate = (isWeeklySpecials) ? hasExpirationDate : false;
            // Selected items get the uncheck announcement and the checked description, and other
            // items get the opposite pair.
            checkboxAnnouncement = (isNotSelected) ? checkAnnouncement : uncheckAnnouncement;
            checkboxDescription = (isSelected) ? checkedDescription : uncheckedDescription;
            if ((dirtyFlags & 0x22L) != 0) {
                // When the model changed, exactly one of these is set: 0x800000 shows the
                // expiration date, and 0x400000 makes the block below read the deal details.
                if (showExpirationDate) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        if ((dirtyFlags & 0x400000L) != 0 && uiModel != null) {
            // read uiModel.getDealDetails()
            dealDetails = uiModel.getDealDetails();
        }
        // When the date is shown it is read again from the model; otherwise the value from the
        // weekly-specials block is kept, possibly null.
        expirationDateText = ((dirtyFlags & 0x800000L) != 0 && uiModel != null) ? uiModel.formattedExperationDate() : expirationDate;

        if ((dirtyFlags & 0x22L) != 0) {
            detailsText = (showExpirationDate) ? expirationDateText : dealDetails;
            // Example: with details text D on a selected item, the description is D, a new line,
            // the struck-out string, then the deals string.
            detailsDescription = detailsText + strikeOutText + tvDealsDetails.getResources().getString(R.string.deals);
        }

        // Runs only on a full refresh, not on a model change, so listeners, the flag-based start
        // padding and the button announcements are set once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.cvMyListDealsItemOverlay, mCallback271);
            ViewBindingAdapter.setPaddingStart(this.dealCardConstraintLayout, this.dealCardConstraintLayout.getResources().getDimension((MyListFeatureFlagUtils.isClippedDealsEnabled()) ? R.dimen.margin_16 : R.dimen.margin_0));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvDealsDetails, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveDealItem, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveDealItem, mCallback270);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback272);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // On a model change or a full refresh every visible field is updated together, each
            // with the same alpha value.
            ViewBindingAdapter.setBackground(this.dealCardConstraintLayout, cardStatusBg);
            DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, dealImageUrl);
            DataBindingAdapter.setMyListItemAlpha(this.ivDealsImage, itemAlpha);
            this.tvDeals.setTextColor(dealsColor);
            DataBindingAdapter.setMyListItemAlpha(this.tvDeals, itemAlpha);
            DataBindingAdapter.setTextForDealItem(this.tvDeals, dealPrice, itemAlpha);
            this.tvDealsDetails.setTextColor(dealsDetailsColor);
            DataBindingAdapter.setMyListItemAlpha(this.tvDealsDetails, itemAlpha);
            DataBindingAdapter.setTextForDealItem(this.tvDealsDetails, detailsText, itemAlpha);
            this.tvDealsStoreDetails.setTextColor(storeDetailsColor);
            DataBindingAdapter.setMyListItemAlpha(this.tvDealsStoreDetails, itemAlpha);
            DataBindingAdapter.setTextForDealItem(this.tvDealsStoreDetails, dealTitle, itemAlpha);
            CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, checkBoxDrawable);
            DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, itemAlpha);
            DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.tvDealsDetails.setContentDescription(detailsDescription);
                this.viewItemCardChecker.setContentDescription(checkboxDescription);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // position
        java.lang.Integer position = mPosition;
        // uiModel
        com.gg.uma.feature.mylist.MyListDealsUiModel uiModel = mUiModel;

        // Source ids match those given to the listeners in the constructor; with no click listener
        // set, the click is dropped. The fields are read at click time, so the latest position and
        // model are sent.
        switch(sourceId) {
            case 1: {

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 3: {

                if (clickListener != null) {
                    clickListener.onClick(uiModel, position, "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myListViewModel
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): position
        flag 5 (0x20L): null
    flag mapping end*/
}
