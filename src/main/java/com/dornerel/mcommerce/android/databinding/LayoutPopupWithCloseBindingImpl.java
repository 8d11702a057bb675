/*
 * Binds a popup layout (close button, title, description, link) to a HomeViewModel and a click
 * listener. Setters and onFieldChange record what changed as bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes those bits, resets them to zero and
 * pushes only the affected view-model strings into the views. Bit 0x1 is the view model as a
 * whole, 0x2 the click listener, 0x4 to 0x20 single view-model properties, and 0x40 the one-time
 * setup of click handlers, underline and announcements. All three click handlers go through
 * _internalCallbackOnClick, which reads the current listener at the moment of the click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutPopupWithCloseBindingImpl extends LayoutPopupWithCloseBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the logo's view id to slot 5, so mapBindings puts the logo in bindings[5] even though
     * no expression binds it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPopupSmallLogo, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each callback carries a source id (mCallback10 = 1, mCallback11 = 2, mCallback12 = 3) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings fills a 6-slot array: slots 0 to 4 for the views the layout binds, and slot 5
     * for the logo from sViewsWithIds.
     */
    public LayoutPopupWithCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPopupWithCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared; slot 0 is the one setViewModel registers the view model
        // in. The array indices pick the views: 1 close button, 5 logo, 0 container, 3
        // description, 2 title, 4 link.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag on each bound view once the views have been located.
        this.ibPopupClose.setTag(null);
        this.layoutPopupWithCloseContainer.setTag(null);
        this.textViewPopupDescription.setTag(null);
        this.textViewPopupTitle.setTag(null);
        this.tvPopupLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The callbacks are assigned before invalidateAll asks for the first pass, because the
        // 0x40 pass attaches exactly these objects as click handlers.
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Every mask tested in executeBindings contains 0x40, so the first pass after this call
        // sets up handlers and fills all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x40 alone already covers every mask, so no
                // other bit is needed for a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some setter or field change is still waiting for executeBindings to
            // clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 264 (click listener) and 1874 (view model) belong to this binding; any other id
        // returns false so the caller knows it was not applied. A value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (264 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings fires on 0x2 alone (0x7d leaves it out), because the
            // click callbacks read mClickListener at click time rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of all four view-model masks (0x45, 0x49, 0x51, 0x61), so a new view
            // model re-reads every string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the view model) is observed; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object and marks the same bit as replacing
        // the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    // Field 621 sets 0x4, which appears only in mask 0x45, so only the container's
                    // content description is re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    // Field 624 sets 0x8, part of mask 0x49, which refreshes only the title's
                    // content description.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    // Field 623 sets 0x10, part of mask 0x51, which refreshes only the title text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    // Field 622 sets 0x20, part of mask 0x61, which refreshes both the
                    // description's text and its content description.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids return false, so they mark nothing and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewModel = mViewModel;
        // These stay null when viewModel is null, so the views then receive null text and content
        // descriptions.
        java.lang.String flashMarketingTitleContentDescriptionviewModelGetFlashMarketingTitleContentDescription = null;
        java.lang.String flashMarketingPopupDescriptionviewModelGetFlashMarketingPopupDescription = null;
        java.lang.String flashMarketingPopupTitleviewModelGetFlashMarketingPopupTitle = null;
        java.lang.String flashMarketingPopupContentDescriptionviewModelGetFlashMarketingPopupContentDescription = null;

        // 0x7d is every bit except 0x2, so a listener-only change skips all view-model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // For example, a change to field 624 leaves dirtyFlags at 0x8; 0x8 & 0x49 is non-zero,
            // so only the title's content description is read.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashMarketingTitleContentDescription
                        flashMarketingTitleContentDescriptionviewModelGetFlashMarketingTitleContentDescription = viewModel.getFlashMarketingTitleContentDescription();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashMarketingPopupTitle
                        flashMarketingPopupTitleviewModelGetFlashMarketingPopupTitle = viewModel.getFlashMarketingPopupTitle();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashMarketingPopupContentDescription
                        flashMarketingPopupContentDescriptionviewModelGetFlashMarketingPopupContentDescription = viewModel.getFlashMarketingPopupContentDescription();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flashMarketingPopupDescription
                        flashMarketingPopupDescriptionviewModelGetFlashMarketingPopupDescription = viewModel.getFlashMarketingPopupDescription();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ibPopupClose, mCallback10);
            // The container gets addButtonAnnouncement with false and the link gets it with true.
            // Together with the underline, this runs only in the 0x40 setup pass.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutPopupWithCloseContainer, false);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewPopupDescription, mCallback11);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvPopupLink, true);
            // Underlines the link text once during setup; later passes leave it alone.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvPopupLink, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvPopupLink, mCallback12);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.layoutPopupWithCloseContainer.setContentDescription(flashMarketingPopupContentDescriptionviewModelGetFlashMarketingPopupContentDescription);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.textViewPopupDescription.setContentDescription(flashMarketingPopupDescriptionviewModelGetFlashMarketingPopupDescription);
            }
            // The same description string serves as both the visible text and the content
            // description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPopupDescription, flashMarketingPopupDescriptionviewModelGetFlashMarketingPopupDescription);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.textViewPopupTitle.setContentDescription(flashMarketingTitleContentDescriptionviewModelGetFlashMarketingTitleContentDescription);
            }
        }
        // The title text has its own bit (0x10), separate from the title's content description
        // (0x8).
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPopupTitle, flashMarketingPopupTitleviewModelGetFlashMarketingPopupTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        // All three cases make the same call with a null second argument; the listener tells the
        // close button, description and link apart only by the View it receives.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the click is ignored.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
