/*
 * Binds one deal card in a list row to a UI model, a shopping-list flag, a click listener and a
 * position; the card has an image, price, details, store text, a checker view, a remove control
 * and an included eligible-items section. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits,
 * works out only the view values those bits need, applies them and then runs the included binding.
 * The three view click listeners go through _internalCallbackOnClick, which reads the current
 * listener, model and position at click time and reports a distinct action string. invalidateAll,
 * called at the end of construction, marks everything dirty so the first pass sets all views and
 * listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdaria.listservices.Constants;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils;

public class ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl extends ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots are allocated; the root in slot 0 includes the eligible-items
        // layout into slot 8, which the constructor later casts to the nested binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"viewholder_eligible_items_cta_item"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.viewholder_eligible_items_cta_item});
        // Views that have ids but no bound expressions get fixed slots 9 to 11, so mapBindings can
        // hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_to_refresh_layout, 9);
        sViewsWithIds.put(R.id.cl_my_list_deals_item_underlay, 10);
        sViewsWithIds.put(R.id.cv_my_list_deals_item_overlay, 11);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Each click callback carries a source id that _internalCallbackOnClick switches on:
     * mCallback118 goes on the remove control, mCallback119 on the checker and mCallback120 on the
     * whole card, as wired in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;

    /**
     * mapBindings walks the root view tree once and fills a 12-slot array using the include and id
     * tables above. The private constructor then casts each slot to its view type.
     */
    public ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observable local fields, matching the two cases handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBinding) bindings[8]
            , (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags set in the layout were only needed by mapBindings to find these views, so they
        // are cleared once each view is held in a field.
        this.dealCardConstraintLayout.setTag(null);
        this.ivDealsImage.setTag(null);
        // Registering the included binding as contained lets its changes arrive in onFieldChange
        // as local field 0.
        setContainedBinding(this.layoutEligibleItemsCta);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeals.setTag(null);
        this.tvDealsDetails.setTag(null);
        this.tvDealsStoreDetails.setTag(null);
        this.tvRemoveDealItem.setTag(null);
        this.viewItemCardChecker.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 1);
        mCallback119 = new OnClickListener(this, 2);
        mCallback120 = new OnClickListener(this, 3);
        // This must run last, after every field is assigned, because it schedules the first
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutEligibleItemsCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEligibleItemsCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (788 == variableId) {
            setIsForShoppingList((java.lang.Boolean) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel) variable);
        }
        else if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1056 == variableId) {
            setOfferType((Constants.OfferType) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setIsForShoppingList(@Nullable java.lang.Boolean IsForShoppingList) {
        this.mIsForShoppingList = IsForShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(788);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel UiModel) {
        // Sets bit 0x8, which matches masks 0x88 and 0x8c but not 0x84 or 0x80. A new model
        // therefore refreshes texts, colors, alpha, image and drawable without touching the
        // margin, checker visibility or click listeners.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        // Sets bit 0x10, which no mask in executeBindings tests; the listener matters only when a
        // click callback reads it.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setOfferType(@Nullable Constants.OfferType OfferType) {
        this.mOfferType = OfferType;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel) {
        // Stores the view model without a dirty bit or a rebind request; executeBindings does not
        // read it.
        this.mMyListViewModel = MyListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutEligibleItemsCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEligibleItemsCta((com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBinding) object, fieldId);
            case 1 :
                return onChangeMyListViewModel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEligibleItemsCta(com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBinding LayoutEligibleItemsCta, int fieldId) {
        // Only field id 0 counts as a change here; any other field id returns false and requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyListViewModel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel MyListViewModel, int fieldId) {
        // The same rule as for the included binding: field id 0 sets bit 0x2 and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped. The fields are then
        // copied to locals so the whole pass sees one consistent set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForShoppingList = mIsForShoppingList;
        com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        java.lang.Integer position = mPosition;

        // bits above 0x80 are local and only select which expressions get evaluated below
        float cardMarginStart = 0;
        boolean isForShoppingList1;
        int checkerVisibility;
        java.lang.String uiModelDealTitle;
        java.lang.String uiModelDealImageUrl;
        java.lang.Integer uiModelIsSelected;
        java.lang.String uiModelDealPrice;
        java.lang.String uiModelItemType;
        boolean isNotSelected;
        boolean isSelected;
        boolean isStruckOut;
        java.lang.String struckOutText;

        if ((dirtyFlags & 0x8cL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                // When the clipped-deals flag is off, bit 0x800 is added so that isSelected is
                // read again further down.
                dirtyFlags |= !MyListFeatureFlagUtils.isClippedDealsEnabled() ? 0x2000000800L : 0x1000000400L;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                dirtyFlags |= !MyListFeatureFlagUtils.isClippedDealsEnabled() ? 0x200000L : 0x100000L;
            }
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as a card that
            // is not on a shopping list.
            isForShoppingList1 = androidx.databinding.ViewDataBinding.safeUnbox(isForShoppingList);
            if((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= isForShoppingList1 ? 0x28000L : 0x14000L;
            }
            if((dirtyFlags & 0x8cL) != 0) {
                // The shopping-list choice selects which checkbox drawable is read later: 0x80000
                // for the product-list drawable and 0x40000 for the plain one.
                if(isForShoppingList1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if (uiModel != null) {
                // read uiModel.dealTitle
                uiModelDealTitle = uiModel.getDealTitle();
            }
            else {
                uiModelDealTitle = null;
            }
            // Shopping-list cards show the checker and indent the card by margin_55. Other cards
            // hide the checker with GONE, so it takes no space, and use margin_0.
            if((dirtyFlags & 0x84L) != 0) {
                checkerVisibility = isForShoppingList1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isForShoppingList ? @dimen/margin_55 : @dimen/margin_0
                cardMarginStart = dealCardConstraintLayout.getResources().getDimension(isForShoppingList1 ? R.dimen.margin_55 : R.dimen.margin_0);
            }
            else {
                // These zeros are never applied, because the margin and visibility are set on
                // views only under the same 0x84 mask.
                cardMarginStart = 0;
                checkerVisibility = 0;
            }

            if ((dirtyFlags & 0x88L) != 0) {
                java.lang.Integer uiModelIsSelected1;
                // A null model yields null for every read, and the unboxing below treats that as
                // unselected.
                if (uiModel != null) {
                    uiModelDealImageUrl = uiModel.dealImageUrl();
                    uiModelIsSelected1 = uiModel.isSelected();
                    uiModelIsSelected = uiModel.isSelected();
                    uiModelDealPrice = uiModel.getDealPrice();
                    uiModelItemType = uiModel.getItemType();
                }
                else {
                    uiModelDealImageUrl = null;
                    uiModelIsSelected1 = null;
                    uiModelIsSelected = null;
                    uiModelDealPrice = null;
                    uiModelItemType = null;
                }
                // isSelected() is an Integer where 1 means selected, and safeUnbox maps null to 0.
                // Example: null gives 0, so isNotSelected is true, isSelected and isStruckOut are
                // false, and struckOutText ends up empty.
                int selectedValue1 = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected1);
                int selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected);
                isNotSelected = selectedValue1 != 1;
                isSelected = selectedValue1 == 1;
                isStruckOut = selectedValue == 1;
                if((dirtyFlags & 0x88L) != 0) {
                    // The selection state picks which announcement string is built: 0x2000000
                    // builds the check announcement for unselected items and 0x1000000 the uncheck
                    // one.
                    if(isNotSelected) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x88L) != 0) {
                    // In the same way, 0x2000 builds the checked content description and 0x1000
                    // the unchecked one.
                    if(isSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x88L) != 0) {
                    dirtyFlags |= isStruckOut ? 0x800000000L : 0x400000000L;
                }
                // A selected item gets a new line plus the struck_out string appended to its
                // details text and its content description; other items get an empty suffix.
                struckOutText = isStruckOut ? "\n" + tvDealsDetails.getResources().getString(R.string.struck_out) : "";
            }
            else {
                // Without the model bit these values stay empty. Every view that uses them is set
                // only under mask 0x88, except the selection value, which is read again at the
                // 0x800000 check for the store alpha.
                isSelected = false;
                isStruckOut = false;
                isNotSelected = false;
                struckOutText = null;
                uiModelDealImageUrl = null;
                uiModelDealPrice = null;
                uiModelItemType = null;
                uiModelIsSelected = null;
            }
        }
        else {
            isForShoppingList1 = false;
            isSelected = false;
            isStruckOut = false;
            checkerVisibility = 0;
            isNotSelected = false;
            uiModelDealTitle = null;
            struckOutText = null;
            uiModelDealImageUrl = null;
            uiModelDealPrice = null;
            uiModelItemType = null;
            uiModelIsSelected = null;
        }

        boolean isWeeklySpecial;
        if ((dirtyFlags & 0x88L) != 0) {
            // Objects.equals handles a null item type and gives false. Weekly specials add 0x200
            // so the formatted expiration date is read; other types add 0x100.
            isWeeklySpecial = java.util.Objects.equals(uiModelItemType, Constants.OfferType.WEEKLY_SPECIALS.getStringValue());
            if((dirtyFlags & 0x88L) != 0) {
                if(isWeeklySpecial) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            isWeeklySpecial = false;
        }

        int uiModelCheckBoxDrawable = 0;
        // Read only for cards that are not on a shopping list, through bit 0x40000 set above.
        if((dirtyFlags & 0x40000L) != 0) {
            if (uiModel != null) {
                // read uiModel.checkBoxDrawable
                uiModelCheckBoxDrawable = uiModel.checkBoxDrawable();
            }
        }

        java.lang.String checkerAnnouncement;
        if((dirtyFlags & 0x1000000L) != 0) {
            // Built only for a selected item (bit 0x1000000): the uncheck announcement string
            // followed by the deal title.
            checkerAnnouncement = viewItemCardChecker.getResources().getString(R.string.uncheck_item_announced).concat(uiModelDealTitle);
        }
        else {
            checkerAnnouncement = null;
        }

        boolean hasExpirationDate;
        java.lang.String dealDetailsText;
        if((dirtyFlags & 0x200L) != 0) {
            if (uiModel != null) {
                // read uiModel.formattedExperationDate()
                dealDetailsText = uiModel.formattedExperationDate();
            }
            else {
                dealDetailsText = null;
            }
            hasExpirationDate = !(dealDetailsText != null ? dealDetailsText.equals("") : false);
        }
        else {
            hasExpirationDate = false;
            dealDetailsText = null;
        }

        java.lang.String checkAnnouncement;
        if((dirtyFlags & 0x2000000L) != 0) {
            // Built only for an unselected item (bit 0x2000000): the check announcement string
            // followed by the deal title.
            checkAnnouncement = viewItemCardChecker.getResources().getString(R.string.check_item_announced).concat(uiModelDealTitle);
        }
        else {
            checkAnnouncement = null;
        }

        java.lang.String contentDescription;
        if((dirtyFlags & 0x2000L) != 0) {
            // Built only for a selected item (bit 0x2000): the checked content description
            // followed by the deal title.
            contentDescription = viewItemCardChecker.getResources().getString(R.string.checked_item_content_description).concat(uiModelDealTitle);
        }
        else {
            contentDescription = null;
        }

        boolean showSelectionAlpha;
        if((dirtyFlags & 0x8cL) != 0) {
            // With clipped deals off, the image and store text alpha always follow the selection;
            // with the flag on, only shopping-list cards do.
            if (!MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                showSelectionAlpha = true;
            }
            else {
                showSelectionAlpha = isForShoppingList1;
            }
            if((dirtyFlags & 0x8cL) != 0) {
                if(showSelectionAlpha) {
                        // Bit 0x800000 makes the pass read isSelected again at the later check.
                        // Example: with clipped deals on, calling only setIsForShoppingList(true)
                        // sets 0x4, so the 0x88 block is skipped and uiModelIsSelected is null.
                        // showSelectionAlpha is then true, 0x800000 is set, isSelected is read
                        // again, and storeDetailsAlpha gets that value.
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            showSelectionAlpha = false;
        }

        if((dirtyFlags & 0x800L) != 0) {
            if (uiModel != null) {
                // read uiModel.selected
                uiModelIsSelected = uiModel.isSelected();
            }
        }

        java.lang.String uncheckedContentDescription;
        // Built only for an unselected item (bit 0x1000): the unchecked content description
        // followed by the deal title.
        if((dirtyFlags & 0x1000L) != 0) {
            uncheckedContentDescription = viewItemCardChecker.getResources().getString(R.string.unchecked_item_content_description).concat(uiModelDealTitle);
        }
        else {
            uncheckedContentDescription = null;
        }

        int uiModelMyProductListCheckBoxDrawable = 0;
        // Read only for shopping-list cards, through bit 0x80000.
        if((dirtyFlags & 0x80000L) != 0) {
            if (uiModel != null) {
                // read uiModel.myProductListCheckBoxDrawable
                uiModelMyProductListCheckBoxDrawable = uiModel.myProductListCheckBoxDrawable();
            }
        }

        int storeDetailsTextColor;
        int dealsTextColor;
        int dealsDetailsTextColor;
        if((dirtyFlags & 0x88L) != 0) {
            // With clipped deals on, struck-out coloring is turned off and all three texts keep
            // their primary colors; the struckOutText suffix worked out earlier is not affected.
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                isStruckOut = false;
            }
            if((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isStruckOut ? 0x228000000L : 0x114000000L;
            }
            // Struck-out items use uma_secondary_1 for all three texts. Otherwise the price uses
            // uma_primary_1, and the details and store text use uma_primary_2.
            storeDetailsTextColor = getColorFromResource(tvDealsStoreDetails, isStruckOut ? R.color.uma_secondary_1 : R.color.uma_primary_2);
            dealsDetailsTextColor = getColorFromResource(tvDealsDetails, isStruckOut ? R.color.uma_secondary_1 : R.color.uma_primary_2);
            dealsTextColor = getColorFromResource(tvDeals, isStruckOut ? R.color.uma_secondary_1 : R.color.uma_primary_1);
        }
        else {
            dealsTextColor = 0;
            dealsDetailsTextColor = 0;
            storeDetailsTextColor = 0;
        }

        java.lang.Integer itemAlpha;
        if((dirtyFlags & 0x88L) != 0) {
            // Only weekly specials can show an expiration date; forcing false here makes every
            // other type fall back to the deal details text.
            if (!isWeeklySpecial) {
                hasExpirationDate = false;
            }
            // With clipped deals off, the price, details and checker alpha follow the unboxed
            // selection value, where null becomes 0; with the flag on they always get 0.
            itemAlpha = !MyListFeatureFlagUtils.isClippedDealsEnabled() ? androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected) : 0;
            // The content description built above is chosen by selection, and the announcement by
            // isNotSelected just below.
            if (!isSelected) {
                contentDescription = uncheckedContentDescription;
            }
            if (isNotSelected) {
                checkerAnnouncement = checkAnnouncement;
            }
            if((dirtyFlags & 0x88L) != 0) {
                // Bit 0x80000000 reads the formatted expiration date again; 0x40000000 reads the
                // plain deal details instead.
                if(hasExpirationDate) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            hasExpirationDate = false;
            checkerAnnouncement = null;
            itemAlpha = null;
            contentDescription = null;
        }

        int checkerDrawable;
        if((dirtyFlags & 0x8cL) != 0) {
            // Non-shopping-list cards use checkBoxDrawable and shopping-list cards use
            // myProductListCheckBoxDrawable. The unused one stayed 0 because only the other one's
            // bit was set.
            checkerDrawable = !isForShoppingList1 ? uiModelCheckBoxDrawable : uiModelMyProductListCheckBoxDrawable;
        }
        else {
            checkerDrawable = 0;
        }

        if((dirtyFlags & 0x80000000L) != 0) {
            if (uiModel != null) {
                // read uiModel.formattedExperationDate()
                dealDetailsText = uiModel.formattedExperationDate();
            }
        }
        if((dirtyFlags & 0x800000L) != 0) {
            if (uiModel != null) {
                // read uiModel.selected
                uiModelIsSelected = uiModel.isSelected();
            }
        }
        java.lang.String uiModelDealDetails;
        // Read only when no expiration date is shown and a model exists.
        if((dirtyFlags & 0x40000000L) != 0 && uiModel != null) {
            // read uiModel.dealDetails
            uiModelDealDetails = uiModel.getDealDetails();
        }
        else {
            uiModelDealDetails = null;
        }

        java.lang.Integer storeDetailsAlpha;
        if((dirtyFlags & 0x8cL) != 0) {
            storeDetailsAlpha = showSelectionAlpha ? androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsSelected) : 0;
        }
        else {
            storeDetailsAlpha = null;
        }

        java.lang.String detailsContentDescription;
        if((dirtyFlags & 0x88L) != 0) {
            // The details text falls back to the deal details when no expiration date applies. The
            // content description is that text plus the struck-out suffix plus the deals string.
            if (!hasExpirationDate) {
                dealDetailsText = uiModelDealDetails;
            }
            java.lang.String detailsWithStruckOut = dealDetailsText + struckOutText;
            detailsContentDescription = detailsWithStruckOut + tvDealsDetails.getResources().getString(R.string.deals);
        }
        else {
            dealDetailsText = null;
            detailsContentDescription = null;
        }

        if ((dirtyFlags & 0x84L) != 0) {
                // The margin and checker visibility change only when the shopping-list flag or the
                // full-refresh bit is dirty.
                CustomBindingAdapters.setMarginStart(this.dealCardConstraintLayout, cardMarginStart);
                this.viewItemCardChecker.setVisibility(checkerVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Click listeners and button announcements are attached only on a full refresh
                // (0x80), which the constructor triggers once. The listeners are passed through
                // InstrumentationCallbacks instead of being set directly on the views.
                InstrumentationCallbacks.setOnClickListenerCalled(this.dealCardConstraintLayout, mCallback120);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvDealsDetails, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveDealItem, true);
                InstrumentationCallbacks.setOnClickListenerCalled(this.tvRemoveDealItem, mCallback118);
                InstrumentationCallbacks.setOnClickListenerCalled(this.viewItemCardChecker, mCallback119);
        }
        if((dirtyFlags & 0x88L) != 0) {
                // For each text view, the alpha is applied before the text adapter, and both
                // receive itemAlpha.
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealsImage, uiModelDealImageUrl);
                this.tvDeals.setTextColor(dealsTextColor);
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvDeals, itemAlpha);
                com.gg.uma.databinding.DataBindingAdapter.setTextForDealItem(this.tvDeals, uiModelDealPrice, itemAlpha);
                this.tvDealsDetails.setTextColor(dealsDetailsTextColor);
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvDealsDetails, itemAlpha);
                com.gg.uma.databinding.DataBindingAdapter.setTextForDealItem(this.tvDealsDetails, dealDetailsText, itemAlpha);
                this.tvDealsStoreDetails.setTextColor(storeDetailsTextColor);
                com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.viewItemCardChecker, itemAlpha);
                com.gg.uma.databinding.DataBindingAdapter.addCheckboxAnnouncement(this.viewItemCardChecker, true, checkerAnnouncement);
            // setContentDescription exists from API level 4, so this check guards older devices.
            if (getBuildSdkInt() >= 4) {
                    this.tvDealsDetails.setContentDescription(detailsContentDescription);
                    this.viewItemCardChecker.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The image and store title use storeDetailsAlpha, which depends on the shopping-list
            // flag, so they are refreshed under 0x8c instead of 0x88.
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.ivDealsImage, storeDetailsAlpha);
            com.gg.uma.databinding.DataBindingAdapter.setMyListItemAlpha(this.tvDealsStoreDetails, storeDetailsAlpha);
            com.gg.uma.databinding.DataBindingAdapter.setTextForDealItem(this.tvDealsStoreDetails, uiModelDealTitle, storeDetailsAlpha);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewItemCardChecker, checkerDrawable);
        }
        // Runs the included eligible-items binding's pending work last, in the same pass as this
        // card.
        executeBindingsOn(layoutEligibleItemsCta);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel uiModel = mUiModel;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_DELETE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel uiModel = mUiModel;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // A checker tap reports MY_LIST_CARD_UPDATE_CLICKED with the same model and
                    // position as the other cases.
                    clickListener.onClick(uiModel, position.intValue(), "MY_LIST_CARD_UPDATE_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.gg.uma.base.listener.OnClick clickListener = mClickListener;
                // position
                java.lang.Integer position = mPosition;
                // uiModel
                com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel uiModel = mUiModel;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // A card tap reports OFFER_CARD_DETAILS with the current model and position.
                    clickListener.onClick(uiModel, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
        }
    }
}
