/*
 * Connects the your-order screen's views to an ItemDetailsViewModel: assigning the model, or any
 * observed property change on it, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits and updates only the views whose bits are set. The
 * two-way-chat button's visibility follows shouldShowChatIcon. The badge's visibility and the
 * button's content description follow showTwoWayChatBadge. A tap on the button comes back through
 * _internalCallbackOnClick, which asks the current view model to open the chat.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentYourOrderBindingImpl extends FragmentYourOrderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Toolbar and compose view are found by id and stored in binding slots 4 and 5; the other
        // slots (0 to 3) are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarYourOrder, 4);
        sViewsWithIds.put(R.id.composeViewLiveOrder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentYourOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: root, title, chat button, badge, toolbar and compose view, in the index order
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentYourOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, registered as field 0,
        // is watched.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views are captured so they do not remain on the views.
        this.imageButtonTwoWayChat.setTag(null);
        this.imageTwoWayChatBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvItemDetailsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Setting the 0x8 bit makes the first pass bind every view, including the one-time click
        // and header setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the bits already pending are replaced by the single
                // full-rebind bit, whose masks cover every view.
                mDirtyFlags = 0x8L;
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
        // Only the id that setViewmodel also notifies is accepted; for any other id this returns
        // false and nothing changes.
        boolean variableSet = true;
        // viewmodel
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel) {
        // Registering at local field 0 routes later property changes from this model to
        // onFieldChange; passing null drops the observation.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id that setVariable accepts, so anything observing this binding sees
        // the new model.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel Viewmodel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as assigning a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showTwoWayChatBadge
        else if (fieldId == 1634) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // shouldShowChatIcon
        else if (fieldId == 1460) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unlisted property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives during this pass sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: badge hidden, description reads
        // chat_with_an_agent, chat button hidden (false passed to the adapters).
        boolean shouldShowChatIcon = false;
        boolean showTwoWayChatBadge = false;
        java.lang.String imageButtonTwoWayChatAndroidStringNewMessageAvailableTwoWayChatShowTwoWayChatBadgeImageTwoWayChatDescription = null;
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, badge and full-rebind bits. For example, a badge-only change gives
            // 0x2: 0x2 & 0xb is nonzero, so the badge is refreshed, while 0x2 & 0xd is zero, so
            // the button's visibility is left alone.
            if((dirtyFlags & 0xbL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showTwoWayChatBadge
                    showTwoWayChatBadge = viewmodel.getShowTwoWayChatBadge();
                }
                if(showTwoWayChatBadge) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read showTwoWayChatBadge ? @string/new_message_available : @string/chat_with_an_agent
                imageButtonTwoWayChatAndroidStringNewMessageAvailableTwoWayChatShowTwoWayChatBadgeImageTwoWayChatDescription = showTwoWayChatBadge ? imageButtonTwoWayChat.getResources().getString(R.string.new_message_available) : imageButtonTwoWayChat.getResources().getString(R.string.chat_with_an_agent);
            }

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.shouldShowChatIcon
                        shouldShowChatIcon = viewmodel.getShouldShowChatIcon();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // The content description is applied only when the reported platform level is at
                // least 4.
                if (getBuildSdkInt() >= 4) {
                    this.imageButtonTwoWayChat.setContentDescription(imageButtonTwoWayChatAndroidStringNewMessageAvailableTwoWayChatShowTwoWayChatBadgeImageTwoWayChatDescription);
                }
            // read showTwoWayChatBadge ? true : false
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageTwoWayChatBadge, showTwoWayChatBadge);
        }
        // Only the full-rebind bit is checked, so the click listener and header announcement are
        // applied after invalidateAll, not on model or property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.imageButtonTwoWayChat, mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvItemDetailsTitle, true);
        }
        // 0xd is model, chat-icon and full-rebind bits.
        if ((dirtyFlags & 0xdL) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, shouldShowChatIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        // The model is read once into a local before the check, so a concurrent reassignment
        // cannot turn it null between the check and the call; with no model the tap does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.navigateToTwoWayChat(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.showTwoWayChatBadge
        flag 2 (0x4L): viewmodel.shouldShowChatIcon
        flag 3 (0x8L): null
        flag 4 (0x10L): showTwoWayChatBadge ? @string/new_message_available : @string/chat_with_an_agent
        flag 5 (0x20L): showTwoWayChatBadge ? @string/new_message_available : @string/chat_with_an_agent
    flag mapping end*/
}
