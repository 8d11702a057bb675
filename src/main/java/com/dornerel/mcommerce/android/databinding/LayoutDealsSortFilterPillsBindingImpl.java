/*
 * Implements the deals pill row binding, keeping chip checked states, chip-group and section
 * visibility, and the total-count text in step with a DealsAllViewModel and an
 * AllCouponsHeaderTextUiModel. It also turns chip taps back into view-model updates. Setters and
 * observed view-model property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose mask
 * overlaps them. Only the view model is registered for observation, so the header text refreshes
 * only when that object is replaced through its setter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class LayoutDealsSortFilterPillsBindingImpl extends LayoutDealsSortFilterPillsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The ConstraintLayout at index 1 has no public field. executeBindings shows or hides it from
     * visibilityForSortPills.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
     * allChip, 2 for newChip, 3 for expiringSoonChip and 4 for couponCenterChip.
     */
    private final View.OnClickListener mCallback524;
    private final View.OnClickListener mCallback521;
    private final View.OnClickListener mCallback522;
    private final View.OnClickListener mCallback523;

    public LayoutDealsSortFilterPillsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDealsSortFilterPillsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 allocates one observable slot, used by setAllDealsViewModel. Following the
        // superclass parameter order, Challenges is bindings[7], allChip [4], couponCenterChip
        // [8], expiringSoonChip [6], newChip [5], the chip group [3], the root scroll view [0] and
        // the count text [2].
        super(bindingComponent, root, 1
            , (UMAChip) bindings[7]
            , (UMAChip) bindings[4]
            , (UMAChip) bindings[8]
            , (UMAChip) bindings[6]
            , (UMAChip) bindings[5]
            , (ChipGroup) bindings[3]
            , (HorizontalScrollView) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        this.Challenges.setTag(null);
        this.allChip.setTag(null);
        this.couponCenterChip.setTag(null);
        this.expiringSoonChip.setTag(null);
        this.mboundView1= (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);

        this.newChip.setTag(null);
        this.pillsChipGroup.setTag(null);
        this.pillsHorizontalSv.setTag(null);
        this.tvAllDealsTotalDealCount.setTag(null);
        setRootTag(root);
        // These are created before invalidateAll, because the binding pass run under flag 0x20
        // attaches them to the chips.
        mCallback524 = new OnClickListener(this, 4);
        mCallback521 = new OnClickListener(this, 1);
        mCallback522 = new OnClickListener(this, 2);
        mCallback523 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so the next pass recomputes and sets every bound value and attaches the click
                // listeners again.
                mDirtyFlags = 0x20L;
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
        // Variable id 80 goes to the view-model setter and 78 to the header-data setter. Any other
        // id returns false, telling the caller this binding has no such variable.
        if (80 == variableId) {
            setAllDealsViewModel((DealsAllViewModel) variable);
        }
        else if (78 == variableId) {
            setAllCouponsHeaderData((AllCouponsHeaderTextUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAllDealsViewModel(@Nullable DealsAllViewModel AllDealsViewModel) {
        // Registers the new model as observable local field 0, so its property changes arrive at
        // onFieldChange.
        updateRegistration(0, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced, and every view-model mask contains it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setAllCouponsHeaderData(@Nullable AllCouponsHeaderTextUiModel AllCouponsHeaderData) {
        // Nothing is registered here, so later changes inside the header object cause no rebind
        // until it is set again.
        this.mAllCouponsHeaderData = AllCouponsHeaderData;
        synchronized(this) {
            // Bit 0x2 is read only by the 0x22 mask, which refreshes the count text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAllDealsViewModel((DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllDealsViewModel(DealsAllViewModel AllDealsViewModel, int fieldId) {
        // Field id 0 reports a change to the whole object, so 0x1 forces every value derived from
        // the view model to be recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1881) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1391) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1411) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSdkInt = getBuildSdkInt();
        synchronized(this) {
            // Snapshots and clears under the lock. A setter or field change arriving during this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealsAllViewModel AllDealsViewModel = mAllDealsViewModel;
        String allCouponsHeaderDataText = null;
        AllCouponsHeaderTextUiModel allCouponsHeaderData = mAllCouponsHeaderData;

        String searchQueryGetSearchQuery = null;
        int searchQueryGetSearchQueryLength = 0;
        boolean searchQueryGetSearchQueryLength0 = false;
        DealsAllViewModel.DealsType selectedDealsType = null;
        boolean AllDealsViewModelGetSelectedDealsTypeExpiringSoon = false;
        boolean AllDealsViewModelGetSelectedDealsTypeNewDeals = false;
        boolean AllDealsViewModelGetSelectedDealsTypeCouponCenter = false;
        boolean AllDealsViewModelGetSelectedDealsTypeAllDeals = false;
        boolean allDealsViewModelIsChallengesVisible = false;
        boolean AllDealsViewModelGetVisibilityForSortPills = false;
        int AllDealsViewModelIsChallengesVisibleViewVisibleViewGone = 0;
        int searchQueryGetSearchQueryLength0ViewGoneViewVisible = 0;

        // 0x3d is every bit except 0x2, so this block runs for any view-model change but is
        // skipped when only the header data changed.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Example: after field id 1411 sets 0x10, this mask matches and the selected type is
            // re-read, so at most one of the four flags becomes true. A null model or a null type
            // leaves all four false, which unchecks every chip.
            if ((dirtyFlags & 0x31L) != 0) {

                if (AllDealsViewModel != null) {
                    // read AllDealsViewModel.selectedDealsType
                    selectedDealsType = AllDealsViewModel.getSelectedDealsType();
                }


                if (selectedDealsType != null) {
                    // read AllDealsViewModel.selectedDealsType == DealsAllViewModel.DealsType.EXPIRING_SOON
                    AllDealsViewModelGetSelectedDealsTypeExpiringSoon = (selectedDealsType) == (DealsAllViewModel.DealsType.EXPIRING_SOON);
                    // read AllDealsViewModel.selectedDealsType == DealsAllViewModel.DealsType.NEW_DEALS
                    AllDealsViewModelGetSelectedDealsTypeNewDeals = (selectedDealsType) == (DealsAllViewModel.DealsType.NEW_DEALS);
                    // read AllDealsViewModel.selectedDealsType == DealsAllViewModel.DealsType.COUPON_CENTER
                    AllDealsViewModelGetSelectedDealsTypeCouponCenter = (selectedDealsType) == (DealsAllViewModel.DealsType.COUPON_CENTER);
                    // read AllDealsViewModel.selectedDealsType == DealsAllViewModel.DealsType.ALL_DEALS
                    AllDealsViewModelGetSelectedDealsTypeAllDeals = (selectedDealsType) == (DealsAllViewModel.DealsType.ALL_DEALS);
                }
            }


            // 0x21 is model replacement or full refresh. No finer bit drives the Challenges chip,
            // so its visibility is re-read only when field id 0 or a new model arrives.
            if ((dirtyFlags & 0x21L) != 0) {


                    if (AllDealsViewModel != null) {
                        // read AllDealsViewModel.isChallengesVisible()
                        allDealsViewModelIsChallengesVisible = AllDealsViewModel.isChallengesVisible();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(allDealsViewModelIsChallengesVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read AllDealsViewModel.isChallengesVisible() ? View.VISIBLE : View.GONE
                    AllDealsViewModelIsChallengesVisibleViewVisibleViewGone = ((allDealsViewModelIsChallengesVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    if (AllDealsViewModel != null) {
                        // read AllDealsViewModel.searchQuery
                        searchQueryGetSearchQuery = AllDealsViewModel.getSearchQuery();
                    }


                    // A null query keeps the length at 0, so the chip group stays VISIBLE. For
                    // "ab" the length is 2, greater than 0, so the group becomes GONE.
                    if (searchQueryGetSearchQuery != null) {
                        // read AllDealsViewModel.searchQuery.length()
                        searchQueryGetSearchQueryLength = searchQueryGetSearchQuery.length();
                    }


                    // read AllDealsViewModel.searchQuery.length() > 0
                    searchQueryGetSearchQueryLength0 = (searchQueryGetSearchQueryLength) > (0);
                if((dirtyFlags & 0x29L) != 0) {
                    if(searchQueryGetSearchQueryLength0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read AllDealsViewModel.searchQuery.length() > 0 ? View.GONE : View.VISIBLE
                    searchQueryGetSearchQueryLength0ViewGoneViewVisible = ((searchQueryGetSearchQueryLength0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (AllDealsViewModel != null) {
                        // read AllDealsViewModel.visibilityForSortPills
                        AllDealsViewModelGetVisibilityForSortPills = AllDealsViewModel.getVisibilityForSortPills();
                    }
            }
        }
        // 0x22 is header replacement or full refresh. A null header object yields null text.
        if ((dirtyFlags & 0x22L) != 0) {



                if (allCouponsHeaderData != null) {
                    // read allCouponsHeaderData.text
                    allCouponsHeaderDataText = allCouponsHeaderData.getText();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.Challenges.setVisibility(AllDealsViewModelIsChallengesVisibleViewVisibleViewGone);
        }
        // This runs only on a full refresh, so content descriptions and click listeners are set
        // once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            // Each description formats R.string.deals_pills_cd with that chip's own label string.
            if(androidxDatabindingViewDataBindingSdkInt >= 4) {
                this.Challenges.setContentDescription(
                    String.format(this.Challenges.getResources().getString(R.string.deals_pills_cd),this.Challenges.getResources().getString(R.string.BonusPath))
                );

                this.allChip.setContentDescription(
                    String.format(this.allChip.getResources().getString(R.string.deals_pills_cd),this.allChip.getResources().getString(R.string.tab_all))
                );


                this.couponCenterChip.setContentDescription(
                    String.format(this.couponCenterChip.getResources().getString(R.string.deals_pills_cd),this.couponCenterChip.getResources().getString(R.string.coupon_center_text))
                );



                this.expiringSoonChip.setContentDescription(
                    String.format(this.expiringSoonChip.getResources().getString(R.string.deals_pills_cd),this.expiringSoonChip.getResources().getString(R.string.expiring_soon))
                );



                this.newChip.setContentDescription(
                    String.format(this.newChip.getResources().getString(R.string.deals_pills_cd),this.newChip.getResources().getString(R.string.new_text))
                );

            }
                 InstrumentationCallbacks.setOnClickListenerCalled(allChip, mCallback521);
                 InstrumentationCallbacks.setOnClickListenerCalled(couponCenterChip, mCallback524);
                 InstrumentationCallbacks.setOnClickListenerCalled(expiringSoonChip, mCallback523);
                 InstrumentationCallbacks.setOnClickListenerCalled(newChip, mCallback522);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Each flag compares against a distinct DealsType constant, so at most one of
                // these four chips is left checked.
                CompoundButtonBindingAdapter.setChecked(this.allChip, AllDealsViewModelGetSelectedDealsTypeAllDeals);
                CompoundButtonBindingAdapter.setChecked(this.couponCenterChip, AllDealsViewModelGetSelectedDealsTypeCouponCenter);
                CompoundButtonBindingAdapter.setChecked(this.expiringSoonChip, AllDealsViewModelGetSelectedDealsTypeExpiringSoon);
                CompoundButtonBindingAdapter.setChecked(this.newChip, AllDealsViewModelGetSelectedDealsTypeNewDeals);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // The sort-pill flag is false whenever no model is set.
                DataBindingAdapter.isVisible(this.mboundView1, AllDealsViewModelGetVisibilityForSortPills);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.pillsChipGroup.setVisibility(searchQueryGetSearchQueryLength0ViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A missing header object passes null text on to the view.
            TextViewBindingAdapter.setText(this.tvAllDealsTotalDealCount, allCouponsHeaderDataText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DealsAllViewModel.DealsType value = null;
        DealsAllViewModel AllDealsViewModel = null;
        switch(sourceId) {
            case 1: {
                AllDealsViewModel = mAllDealsViewModel;
                value = DealsAllViewModel.DealsType.ALL_DEALS;

                boolean allDealsViewModelNotNull = AllDealsViewModel != null;
                if (allDealsViewModelNotNull) {
                    AllDealsViewModel.setSelectedDealsType(value);
                }
                break;
            }
            case 4: {
                AllDealsViewModel = mAllDealsViewModel;
                value = DealsAllViewModel.DealsType.COUPON_CENTER;

                boolean allDealsViewModelNotNull = AllDealsViewModel != null;
                if (allDealsViewModelNotNull) {
                    AllDealsViewModel.setSelectedDealsType(value);
                }
                break;
            }
            case 2: {
                AllDealsViewModel = mAllDealsViewModel;
                value = DealsAllViewModel.DealsType.NEW_DEALS;

                boolean allDealsViewModelNotNull = AllDealsViewModel != null;
                if (allDealsViewModelNotNull) {
                    AllDealsViewModel.setSelectedDealsType(value);
                }
                break;
            }
            case 3: {
                AllDealsViewModel = mAllDealsViewModel;
                value = DealsAllViewModel.DealsType.EXPIRING_SOON;

                boolean allDealsViewModelNotNull = AllDealsViewModel != null;
                if (allDealsViewModelNotNull) {
                    AllDealsViewModel.setSelectedDealsType(value);
                }
                break;
            }
        }
    }

    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x20. Bits 0x1 through
     * 0x20 are the ones the masks above read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
