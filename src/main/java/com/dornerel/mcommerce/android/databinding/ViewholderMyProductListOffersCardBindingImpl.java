/*
 * Binds a My List deal card. It copies a MyListDealsUiModel and a MyListViewModel into the card's
 * image and text views, and routes three clicks (remove, checkbox, card body) to an OnClick
 * listener. Each setter stores its variable, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 tracks the view model, 0x2 the UI model, 0x4 the click listener, 0x8 the
 * position and 0x20 a full rebind. The view model is also observed, so its change events set 0x1
 * without a setter call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.mylist.MyListDealsUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Acts as the listener for the three click callbacks and receives each click through
 * _internalCallbackOnClick with that callback's id.
 */
public class ViewholderMyProductListOffersCardBindingImpl extends ViewholderMyProductListOffersCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout views that have ids but no bound expressions to fixed slots 11 to 14 of the
     * bindings array, so mapBindings can find them and the constructor can pass them to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_list_deals_item_underlay, 11);
        sViewsWithIds.put(R.id.cv_my_list_deals_item_overlay, 12);
        sViewsWithIds.put(R.id.dealCardConstraintLayout, 13);
        sViewsWithIds.put(R.id.checkBox_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;

    public ViewholderMyProductListOffersCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array: slots 0 to 10 come from
        // tagged views and slots 11 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewholderMyProductListOffersCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and that one slot holds the MyListViewModel
        // registered in setMyListViewModel. Array slot 0 is the root slide-to-reveal layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate each tagged view, since they are not
        // needed once the views are mapped.
        this.ivDealsImage.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.offerTypeTxt.setTag(null);
        this.slideToRefreshLayout.setTag(null);
        this.tvDeals.setTag(null);
        this.tvDealsDetails.setTag(null);
        this.tvDealsStoreDetails.setTag(null);
        this.tvGroceryRewardDetails.setTag(null);
        this.tvGroceryRewardStoreDetails.setTag(null);
        this.tvRemoveDealItem.setTag(null);
        this.viewItemCardChecker.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback230 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 are what _internalCallbackOnClick switches on: 1 is attached to the
        // remove view, 2 to the checkbox view and 3 to the card body mboundView3.
        mCallback231 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback232 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Marks everything for binding, so the first executeBindings pass sets the listeners and
        // every model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, and this call also overwrites the field's initial all-ones
        // value. 0x20 alone makes executeBindings take every branch, because each of its masks
        // (0x20, 0x22, 0x23) includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter call or an observed change has not yet been applied to the
        // views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for an unknown id, telling the
        // caller this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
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

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel UiModel) {
        // The views change only when executeBindings runs after the requested rebind, not inside
        // this setter.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // Bit 0x4 is set, but no mask in executeBindings tests it. The listener is read at click
        // time in _internalCallbackOnClick, so a new one takes effect on the next click without
        // rebinding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Like the listener, the position is read only when a click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setOfferType(@Nullable com.obdaria.listservices.Constants.OfferType OfferType) {
        // Only stores the value: no dirty bit is set and no rebind is requested. The
        // weekly-special check in executeBindings reads the UI model's item type instead.
        this.mOfferType = OfferType;
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Moves the change observer in local field slot 0 from the previous view model to this
        // one, so its change events reach onFieldChange.
        updateRegistration(0, MyListViewModel);
        this.mMyListViewModel = MyListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot, and slot 0, holding the view model, is the only one
        // registered.
        switch (localFieldId) {
            case 0 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // Only a change event with field id 0 marks the view model dirty and returns true to
        // trigger a rebind; other field ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the same lock the setters use. A setter
        // called during this pass therefore sets fresh bits for a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so the whole pass works with one consistent pair of
        // models.
        MyListDealsUiModel uiModel = mUiModel;
        MyListViewModel myListViewModel = mMyListViewModel;
        float dealsImageMarginStart = 0f;
        boolean notSelected = false;
        boolean selectedForDescription = false;
        int tvDealsTextColor = 0;
        int dealsStoreDetailsTextColor = 0;
        int groceryRewardStoreDetailsTextColor = 0;
        int dealsDetailsVisibility = 0;
        int groceryRewardDetailsVisibility = 0;
        int groceryRewardStoreDetailsVisibility = 0;
        int dealsVisibility = 0;
        int checkBoxDrawable = 0;
        String dealImageUrl = null;
        String itemType = null;
        String dealTitle = null;
        String itemTypeTitle = null;
        String dealPrice = null;
        Integer uiModelSelected = null;
        String offerDetailsContentDescription = null;

        // Mask 0x23 covers the view model, UI model and full-rebind bits, while the inner 0x22
        // block needs only the UI model.
        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                boolean checkOfferProtoType = false;
                boolean isGroceryReward = false;
                Integer uiModelSelected1 = null;
                // With a null UI model every value keeps its default: null strings, false flags
                // and drawable 0.
                if (uiModel != null) {
                    dealPrice = uiModel.getDealPrice();
                    checkOfferProtoType = uiModel.checkOfferProtoType();
                    dealImageUrl = uiModel.dealImageUrl();
                    uiModelSelected1 = uiModel.isSelected();
                    itemType = uiModel.getItemType();
                    checkBoxDrawable = uiModel.myProductListCheckBoxDrawable();
                    dealTitle = uiModel.getDealTitle();
                    itemTypeTitle = uiModel.itemTypeTitle();
                    uiModelSelected = uiModel.isSelected();
                    isGroceryReward = uiModel.isGroceryReward();
                }
                // Records which branch each boolean took as extra bits in the local copy. Later
                // blocks test these bits to compute only the strings the chosen branch uses.
                dirtyFlags |= checkOfferProtoType ? 0x800000L : 0x400000L;
                dirtyFlags |= isGroceryReward ? 0x20280800L : 0x10140400L;

                // Prototype offers indent the image by the padding_16 dimension; all others use
                // padding_0.
                dealsImageMarginStart = checkOfferProtoType ? ivDealsImage.getResources().getDimension(R.dimen.padding_16) : ivDealsImage.getResources().getDimension(R.dimen.padding_0);
                // safeUnbox turns a null selection into 0, so a null isSelected counts as not
                // selected. Only the value 1 counts as selected; for example, 2 gives notSelected
                // true.
                int selectedAsInt1 = ViewDataBinding.safeUnbox(uiModelSelected1);
                int selectedAsInt = ViewDataBinding.safeUnbox(uiModelSelected);
                // Grocery rewards hide the deal price and store title with INVISIBLE, which keeps
                // their space, and drop the deal details with GONE while showing their own detail
                // view. Other offers get the reverse, except that the reward store view becomes
                // INVISIBLE rather than GONE.
                dealsDetailsVisibility = isGroceryReward ? View.GONE : View.VISIBLE;
                groceryRewardDetailsVisibility = isGroceryReward ? View.VISIBLE : View.GONE;
                groceryRewardStoreDetailsVisibility = isGroceryReward ? View.VISIBLE : View.INVISIBLE;
                dealsVisibility = isGroceryReward ? View.INVISIBLE : View.VISIBLE;
                notSelected = selectedAsInt1 != 1;
                selectedForDescription = selectedAsInt1 == 1;
                boolean selected = selectedAsInt == 1;
                // 0x200 marks that the check announcement is needed and 0x100 the uncheck one.
                // Likewise, 0x2000 and 0x1000 select the checked or unchecked content description.
                dirtyFlags |= notSelected ? 0x200L : 0x100L;
                dirtyFlags |= selectedForDescription ? 0x2000L : 0x1000L;
                dirtyFlags |= selected ? 0x8028000L : 0x4014000L;

                // Selected cards use uma_secondary_1 for the price and both store texts, and
                // unselected ones use uma_primary_2.
                dealsStoreDetailsTextColor = selected ? getColorFromResource(tvDealsStoreDetails, R.color.uma_secondary_1) : getColorFromResource(tvDealsStoreDetails, R.color.uma_primary_2);
                groceryRewardStoreDetailsTextColor = selected ? getColorFromResource(tvGroceryRewardStoreDetails, R.color.uma_secondary_1) : getColorFromResource(tvGroceryRewardStoreDetails, R.color.uma_primary_2);
                tvDealsTextColor = selected ? getColorFromResource(tvDeals, R.color.uma_secondary_1) : getColorFromResource(tvDeals, R.color.uma_primary_2);
            }
            if (myListViewModel != null) {
                // The description depends on both models, which is why it sits under the 0x23
                // mask; without a view model it stays null.
                offerDetailsContentDescription = myListViewModel.getOfferDetailsContentDescription(uiModel);
            }
        }

        boolean isWeeklySpecial = false;
        if ((dirtyFlags & 0x22L) != 0) {
            // Compares by text content, and bit 0x80 then enables the expiration-date lookup
            // below.
            isWeeklySpecial = android.text.TextUtils.equals(itemType, Constants.OfferType.WEEKLY_SPECIALS.getStringValue());
            dirtyFlags |= isWeeklySpecial ? 0x80L : 0x40L;
        }

        String uncheckAnnouncement = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // Builds the spoken text as the resource string followed directly by the deal title,
            // with no separator added.
            uncheckAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(dealTitle);
        }
        String uncheckedDescription = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            uncheckedDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(dealTitle);
        }
        boolean showExpirationDate = false;
        String formattedExpirationDate = null;
        if ((dirtyFlags & 0x80L) != 0) {
            if (uiModel != null) {
                formattedExpirationDate = uiModel.formattedExperationDate();
            }
            // Only an empty string hides the date; a null date still leaves showExpirationDate
            // true here. For example, "" gives false, while null or any other text gives true.
            showExpirationDate = !(formattedExpirationDate != null ? formattedExpirationDate.equals("") : false);
        }
        String checkAnnouncement = null;
        if ((dirtyFlags & 0x200L) != 0) {
            checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(dealTitle);
        }
        String checkedDescription = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            checkedDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(dealTitle);
        }

        String checkboxAnnouncement = null;
        String checkboxContentDescription = null;
        if ((dirtyFlags & 0x22L) != 0) {
            // Non-weekly offers never show an expiration date, whatever the check above produced.
            if (!isWeeklySpecial) {
                showExpirationDate = false;
            }
            // For example, isSelected 1 gives notSelected false and selectedForDescription true,
            // so the uncheck announcement and the checked description are chosen.
            checkboxAnnouncement = notSelected ? checkAnnouncement : uncheckAnnouncement;
            checkboxContentDescription = selectedForDescription ? checkedDescription : uncheckedDescription;
            dirtyFlags |= showExpirationDate ? 0x2000000L : 0x1000000L;
        } else {
            // Without a UI model change this flag goes unused, since the detail text is assigned
            // only under the same mask.
            showExpirationDate = false;
        }

        // The deal details are fetched only when no expiration date is shown, because only then
        // are they displayed.
        String dealDetails = (dirtyFlags & 0x1000000L) != 0 && uiModel != null ? uiModel.getDealDetails() : null;
        // When the date is shown it is read again from the model. Otherwise the value from the
        // weekly-special block passes through, and it is null for non-weekly offers.
        String expirationDate = (dirtyFlags & 0x2000000L) != 0 && uiModel != null ? uiModel.formattedExperationDate() : formattedExpirationDate;
        String detailsText = null;
        if ((dirtyFlags & 0x22L) != 0) {
            // weekly specials with an expiration date show that date instead of the deal details
            detailsText = showExpirationDate ? expirationDate : dealDetails;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // Every model-driven view is rewritten on a UI model change. Both detail views get the
            // same detailsText, and their visibility decides which one the user sees.
            DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, dealImageUrl);
            CustomBindingAdapters.setMarginStart(this.ivDealsImage, dealsImageMarginStart);
            DataBindingAdapter.setMyListItemAlpha(this.ivDealsImage, uiModelSelected);
            DataBindingAdapter.setTextForDealItem(this.offerTypeTxt, itemTypeTitle, 0);
            this.tvDeals.setTextColor(tvDealsTextColor);
            this.tvDeals.setVisibility(dealsVisibility);
            DataBindingAdapter.setTextForDealItem(this.tvDeals, dealPrice, 0);
            this.tvDealsDetails.setVisibility(dealsDetailsVisibility);
            DataBindingAdapter.setTextForDealItem(this.tvDealsDetails, detailsText, 0);
            this.tvDealsStoreDetails.setTextColor(dealsStoreDetailsTextColor);
            DataBindingAdapter.setMyListItemAlpha(this.tvDealsStoreDetails, uiModelSelected);
            this.tvDealsStoreDetails.setVisibility(dealsVisibility);
            DataBindingAdapter.setTextForDealItem(this.tvDealsStoreDetails, dealTitle, uiModelSelected);
            this.tvGroceryRewardDetails.setVisibility(groceryRewardDetailsVisibility);
            DataBindingAdapter.setTextForDealItem(this.tvGroceryRewardDetails, detailsText, 0);
            this.tvGroceryRewardStoreDetails.setVisibility(groceryRewardStoreDetailsVisibility);
            this.tvGroceryRewardStoreDetails.setTextColor(groceryRewardStoreDetailsTextColor);
            DataBindingAdapter.setMyListItemAlpha(this.tvGroceryRewardStoreDetails, uiModelSelected);
            DataBindingAdapter.setTextForDealItem(this.tvGroceryRewardStoreDetails, dealTitle, uiModelSelected);
            DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, uiModelSelected);
            CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, checkBoxDrawable);
            DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkboxAnnouncement);
            // Guards the content description setter by the API level at which
            // View.setContentDescription exists.
            if (getBuildSdkInt() >= 4) {
                            this.viewItemCardChecker.setContentDescription(checkboxContentDescription);
            }
        }
        // Bit 0x20 is set only by invalidateAll, so click listeners, button announcements and the
        // fixed alpha values are applied once per full rebind, not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView3, mCallback232);
            DataBindingAdapter.setMyListItemAlpha(this.offerTypeTxt, 0);
            DataBindingAdapter.setMyListItemAlpha(this.tvDeals, 0);
            DataBindingAdapter.setMyListItemAlpha(this.tvDealsDetails, 0);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvDealsDetails, true);
            DataBindingAdapter.setMyListItemAlpha(this.tvGroceryRewardDetails, 0);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvGroceryRewardDetails, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveDealItem, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveDealItem, mCallback230);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback231);
            // setAllCaps needs API 14, hence the guard.
            if (getBuildSdkInt() >= 14) {
                            this.offerTypeTxt.setAllCaps(true);
            }
        }
        // Both detail views share one description, refreshed when either model changes.
        if ((dirtyFlags & 0x23L) != 0) {
            if (getBuildSdkInt() >= 4) {
                            this.tvDealsDetails.setContentDescription(offerDetailsContentDescription);
                            this.tvGroceryRewardDetails.setContentDescription(offerDetailsContentDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the listener, position and UI model at click time and passes a fixed
        // action string naming the clicked control. With no listener set, the click does nothing.
        switch(sourceId) {
            case 1: {
                OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                MyListDealsUiModel uiModel = mUiModel;
                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                MyListDealsUiModel uiModel = mUiModel;
                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                OnClick clickListener = mClickListener;
                java.lang.Integer position = mPosition;
                MyListDealsUiModel uiModel = mUiModel;
                if (clickListener != null) {
                    clickListener.onClick(uiModel, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
