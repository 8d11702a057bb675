/*
 * Binds the item-details screen's views to an ItemDetailsViewModel and a MainActivityViewModel.
 * Setting a view model, or a change notification from one, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, reads only the view-model values
 * whose bits are set, and pushes them into visibility, margin, text, content-description and
 * recycler-view adapters. Three click listeners are built once in the constructor, and each routes
 * through _internalCallbackOnClick by a numeric source id to a view-model method. Every read and
 * write of mDirtyFlags is guarded by synchronizing on this.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so that each click wrapper created with this instance calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentItemDetailsBindingImpl extends FragmentItemDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expressions to slots 12 to 18 of the
        // 19-slot array that mapBindings fills; the views that do get bound occupy slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_item_details, 12);
        sViewsWithIds.put(R.id.cancelledTextView, 13);
        sViewsWithIds.put(R.id.cancelledTextViewSpace, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.barrier11, 16);
        sViewsWithIds.put(R.id.barrier10, 17);
        sViewsWithIds.put(R.id.bottom_guideline, 18);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback706;
    /**
     * Each listener is created once with a fixed source id (704 uses 1, 705 uses 2, 706 uses 3),
     * and executeBindings attaches them on the full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback704;
    @Nullable
    private final android.view.View.OnClickListener mCallback705;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must match the highest slot index used below plus one, because the
        // private constructor casts bindings[0] through bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, slots 0, 1 and 2, which updateRegistration
        // and onFieldChange use for the pull-to-refresh ObservableBoolean, the main view model and
        // the item view model.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.Space) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Space) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags on bound views are cleared once mapBindings has located them, so the views no
        // longer hold that lookup data.
        this.cancelledView.setTag(null);
        this.imageButtonTwoWayChat.setTag(null);
        this.imageTwoWayChatBadge.setTag(null);
        this.itemDetailsPullToRefresh.setTag(null);
        this.itemDetailsRecyclerView.setTag(null);
        this.postTillingViewSpace.setTag(null);
        this.progressView.setTag(null);
        this.reorderButton.setTag(null);
        this.reportAnIssueButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvItemDetailsSubtitle.setTag(null);
        this.tvItemDetailsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback706 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 are the case labels that _internalCallbackOnClick switches on: 1
        // is the chat button, 2 the report button and 3 the reorder button.
        mCallback704 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback705 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings pass to treat every input as changed, which also
        // attaches the click listeners and announcements.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 means "rebind everything". Every mask tested in executeBindings
                // includes it, so after this call each section runs. It overwrites rather than
                // ORs, dropping any earlier bits.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means some view still shows stale data and executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unrecognized id so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // mainviewmodel
        if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        // orderEvent
        else if (1081 == variableId) {
            setOrderEvent((com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event) variable);
        }
        // viewmodel
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Slot 1 observes the main view model; registering a new object moves change callbacks
        // from the previous one to this one.
        updateRegistration(1, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x286, so a new main view model re-runs just the
            // recycler-view adapter call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(927);
        super.requestRebind();
    }
    public void setOrderEvent(@Nullable com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event OrderEvent) {
        // Only stores the event, without setting a dirty bit or requesting a rebind, so calling it
        // alone changes nothing on screen.
        this.mOrderEvent = OrderEvent;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel) {
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is part of every view-model-dependent mask, so replacing the view model
            // re-reads all of its values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the observed slot number given to updateRegistration; it returns true when
        // a dirty bit was set so that a rebind gets scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowPullToRefreshView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowPullToRefreshView(androidx.databinding.ObservableBoolean ViewmodelShowPullToRefreshView, int fieldId) {
        // Only whole-object change notifications mark the observable dirty; notifications carrying
        // any other field id are ignored.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel, int fieldId) {
        // A whole-object change sets 0x4, which re-reads everything; the branches below set
        // narrower bits so that one property change re-runs only the views that depend on it.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showTwoWayChatBadge
        else if (fieldId == 1634) {
            synchronized(this) {
                    // Bit 0x10 drives the chat badge visibility and the chat button's content
                    // description through mask 0x214.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // shouldShowChatIcon
        else if (fieldId == 1460) {
            synchronized(this) {
                    // Bit 0x20 drives only the chat icon visibility through mask 0x224.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // subtitleString
        else if (fieldId == 1769) {
            synchronized(this) {
                    // Bit 0x40 drives only the subtitle text through mask 0x244.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // itemDetailsList
        else if (fieldId == 855) {
            synchronized(this) {
                    // Bit 0x80 drives the recycler-view adapter through mask 0x286.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showProgress
        else if (fieldId == 1588) {
            synchronized(this) {
                    // Bit 0x100 drives only the progress dialog visibility through mask 0x304.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; changes that arrive while views are being
        // updated set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelShowPullToRefreshView = null;
        java.util.List viewmodelItemDetailsList = null;
        boolean viewmodelShowPostTillingOrderView = false;
        boolean viewmodelSubtitleVisibility = false;
        boolean viewmodelShowReportAnIssueEnabled = false;
        boolean viewmodelShowCancelledOrderView = false;
        boolean viewmodelShowProgress = false;
        boolean viewmodelShowPullToRefreshViewGet = false;
        boolean viewmodelShowTwoWayChatBadge = false;
        java.lang.String imageButtonTwoWayChatContentDescription = null;
        boolean viewmodelShouldShowChatIcon = false;
        java.lang.String viewmodelSubtitleString = null;
        boolean postTillingViewSpaceVisibility = false;
        boolean cancelledWithPostTillingOrderView = false;
        float reorderButtonTopMargin = 0f;

        // 0x3f7 is the union of every input bit (0x1, 0x2, 0x4, 0x10 through 0x200), so values are
        // read only when at least one input changed.
        if ((dirtyFlags & 0x3f7L) != 0) {

            // 0x204 covers the four view-model calls that only a new view model or a full
            // invalidate can change, because no per-property notification is handled for them.
            if ((dirtyFlags & 0x204L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showPostTillingOrderView()
                    viewmodelShowPostTillingOrderView = viewmodel.showPostTillingOrderView();
                    // read viewmodel.subtitleVisibility()
                    viewmodelSubtitleVisibility = viewmodel.subtitleVisibility();
                    // read viewmodel.showReportAnIssueEnabled()
                    viewmodelShowReportAnIssueEnabled = viewmodel.showReportAnIssueEnabled();
                    // read viewmodel.showCancelledOrderView()
                    viewmodelShowCancelledOrderView = viewmodel.showCancelledOrderView();
                }

                if ((dirtyFlags & 0x204L) != 0) {
                    if (viewmodelShowPostTillingOrderView) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x204L) != 0) {
                    if (viewmodelShowCancelledOrderView) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getShowProgress()
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
            }

            // Mask 0x205 also includes bit 0x1, so toggling the ObservableBoolean re-reads it
            // without re-reading the rest of the view model.
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showPullToRefreshView
                    viewmodelShowPullToRefreshView = viewmodel.getShowPullToRefreshView();
                }
                // Registers slot 0 on the observable obtained from the current view model, so
                // observation follows a replaced view model;
                // onChangeViewmodelShowPullToRefreshView handles its notifications.
                updateRegistration(0, viewmodelShowPullToRefreshView);

                if (viewmodelShowPullToRefreshView != null) {
                    // read viewmodel.showPullToRefreshView.get()
                    viewmodelShowPullToRefreshViewGet = viewmodelShowPullToRefreshView.get();
                }
            }

            if ((dirtyFlags & 0x214L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getShowTwoWayChatBadge()
                    viewmodelShowTwoWayChatBadge = viewmodel.getShowTwoWayChatBadge();
                }

                // Picks the accessibility text: a new-message string while the badge is shown,
                // otherwise the chat-with-agent string.
                if ((dirtyFlags & 0x214L) != 0) {
                    if (viewmodelShowTwoWayChatBadge) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewmodelShowTwoWayChatBadge ? @string/new_message_available : @string/chat_with_an_agent
                imageButtonTwoWayChatContentDescription = ((viewmodelShowTwoWayChatBadge) ? (imageButtonTwoWayChat.getResources().getString(R.string.new_message_available)) : (imageButtonTwoWayChat.getResources().getString(R.string.chat_with_an_agent)));
            }

            if ((dirtyFlags & 0x286L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getItemDetailsList()
                    viewmodelItemDetailsList = viewmodel.getItemDetailsList();
                }
            }

            if ((dirtyFlags & 0x224L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getShouldShowChatIcon()
                    viewmodelShouldShowChatIcon = viewmodel.getShouldShowChatIcon();
                }
            }

            if ((dirtyFlags & 0x244L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getSubtitleString()
                    viewmodelSubtitleString = viewmodel.getSubtitleString();
                }
            }
        }

        // Example: post-tilling false with report enabled true gives space visibility true;
        // cancelled true with post-tilling true gives the combined flag true and an 8 margin on
        // the reorder button, while any other pair gives a 0 margin.
        if ((dirtyFlags & 0x204L) != 0) {

            // read viewmodelShowPostTillingOrderView ? true : viewmodelShowReportAnIssueEnabled
            postTillingViewSpaceVisibility = (viewmodelShowPostTillingOrderView) ? (true) : (viewmodelShowReportAnIssueEnabled);
            // read viewmodelShowCancelledOrderView ? viewmodelShowPostTillingOrderView : false
            cancelledWithPostTillingOrderView = (viewmodelShowCancelledOrderView) ? (viewmodelShowPostTillingOrderView) : (false);

            if ((dirtyFlags & 0x204L) != 0) {
                if (cancelledWithPostTillingOrderView) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read cancelledWithPostTillingOrderView ? @dimen/margin_8 : @dimen/margin_0
            reorderButtonTopMargin = (cancelledWithPostTillingOrderView) ? (reorderButton.getResources().getDimension(R.dimen.margin_8)) : (reorderButton.getResources().getDimension(R.dimen.margin_0));
        }

        // Applies the values derived from the 0x204 group; the reorder button's margin is set
        // before its visibility in the same pass.
        if ((dirtyFlags & 0x204L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.cancelledView, viewmodelShowCancelledOrderView);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.postTillingViewSpace, postTillingViewSpaceVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.reorderButton, reorderButtonTopMargin);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.reorderButton, viewmodelShowPostTillingOrderView);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.reportAnIssueButton, viewmodelShowReportAnIssueEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvItemDetailsSubtitle, viewmodelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, viewmodelShouldShowChatIcon);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            // Content description setting is skipped on build SDK levels below 4.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.imageButtonTwoWayChat.setContentDescription(imageButtonTwoWayChatContentDescription);
            }

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageTwoWayChatBadge, viewmodelShowTwoWayChatBadge);
        }
        // Runs only on a full invalidate, so debounced click listeners and accessibility
        // announcements are attached once rather than on every property change.
        if ((dirtyFlags & 0x200L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.imageButtonTwoWayChat, this.mCallback704);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.reorderButton, this.mCallback706);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.reorderButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.reportAnIssueButton, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.reportAnIssueButton, this.mCallback705);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvItemDetailsTitle, true);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.itemDetailsPullToRefresh, viewmodelShowPullToRefreshViewGet);
        }
        if ((dirtyFlags & 0x286L) != 0) {

            // The item view model is passed in four parameter positions and the main view model in
            // one, alongside the list; all of these may be null if those view models were never
            // set.
            com.gg.uma.databinding.DataBindingAdapter.setItemDetailsRecyclerView(this.itemDetailsRecyclerView, viewmodelItemDetailsList, viewmodel, viewmodel, mainviewmodel, viewmodel, viewmodel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressView, viewmodelShowProgress);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDetailsSubtitle, viewmodelSubtitleString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ones given to the three listeners in the constructor; an unknown id
        // falls through and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;


                // The view model is copied to a local first, so a concurrent setViewmodel cannot
                // turn it null between the check and the call.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.navigateToMyListBuyItAgain();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // The chat button opens two-way chat, passing true.
                    viewmodel.navigateToTwoWayChat(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // The report button delegates to the view model, which decides what reporting
                    // an issue does.
                    viewmodel.onReportIssueClick();
                }
                break;
            }
        }
    }
}
