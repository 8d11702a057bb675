/*
 * Concrete binding for the splash-screen bottom sheet that styles the sheet as a birthday or a
 * regular deals variant and wires its view-more button. Setting the model marks a dirty bit.
 * executeBindings then picks colors and drawables from model.shouldShowBirthday, forwards the
 * model to the included top-deal binding and finally runs that binding's own pending work.
 * Invalidation, pending checks and the lifecycle owner are passed on to the included binding so
 * both stay in step. Clicks reach _internalCallbackOnClick, which forwards the model and the
 * clicked view to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Dirty bits: 0x1 is a top-deal change, 0x2 the model, 0x8 the listener, and 0x10 full
 * invalidation.
 */
public class FragmentInAppSplashScreenBottomSheetBindingImpl extends FragmentInAppSplashScreenBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root in slot 0 includes the top-deal layout at slot 3, which
        // mapBindings turns into a nested binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_splash_screen_top_deal_list_item"},
            new int[] {3},
            new int[] {R.layout.layout_splash_screen_top_deal_list_item});
        // The close button, the logo and the message view are found by id into slots 4 to 6; slots
        // 1 and 2, the title logo and the view-more button, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctaClose, 4);
        sViewsWithIds.put(R.id.sincerelyLogo, 5);
        sViewsWithIds.put(R.id.viewTextMessage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback390;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInAppSplashScreenBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppSplashScreenBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, slot 0, which onFieldChange handles for the
        // included binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.btnViewMoreDeals.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links topDeal to this binding as its contained child binding.
        setContainedBinding(this.topDeal);
        this.viewTitleLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback390 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 and invalidates topDeal as well, so the first pass styles every view and
        // binds the nested layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside both masks tested in executeBindings, 0x12 and 0x10.
                mDirtyFlags = 0x10L;
        }
        // Without this, the included layout could keep stale bindings after the parent is fully
        // invalidated.
        topDeal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (topDeal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 975 is the model, 677 the fragment and 905 the listener; any other id returns false.
            if (975 == variableId) {
                setModel((com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel) variable);
            }
            else if (677 == variableId) {
                setFragment((com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment) variable);
            }
            else if (905 == variableId) {
                setListener((com.gg.uma.base.listener.OnClick) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment Fragment) {
        // Only stored: no dirty bit, notification or rebind follows, and executeBindings does not
        // read the fragment.
        this.mFragment = Fragment;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The click handler reads mListener at click time, so a new listener applies to the next
        // click without any view being rebound.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to topDeal lets the nested binding's observers follow the same
        // lifecycle as this one.
        topDeal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopDeal((com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopDeal(com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding TopDeal, int fieldId) {
        // A change reported by topDeal under field id 0 sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so changes made during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        android.graphics.drawable.Drawable mboundView0Background = null;
        // Stays false when the model is null, so a missing model gets the regular deals styling.
        boolean modelShouldShowBirthday = false;
        int btnViewMoreDealsTextColor = 0;
        android.graphics.drawable.Drawable viewTitleLogoBackground = null;
        android.graphics.drawable.Drawable btnViewMoreDealsBackground = null;

        // Styling is recomputed only on a model change (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                if (model != null) {
                    // read model.shouldShowBirthday
                    modelShouldShowBirthday = model.getShouldShowBirthday();
                }
                // Example: shouldShowBirthday true gives colorPrimary text, the birthday
                // background, birthday_splash_title and bg_deal_clip_selector; false gives
                // colorOnPrimary, the deals background, title_logo and bg_button_fill.
                if(modelShouldShowBirthday) {
                        dirtyFlags |= 0x1540L;
                }
                else {
                        dirtyFlags |= 0xaa0L;
                }


                    // read (model.shouldShowBirthday) ? (R.color.colorPrimary) : (R.color.colorOnPrimary)
                    btnViewMoreDealsTextColor = getColorFromResource(btnViewMoreDeals, modelShouldShowBirthday ? R.color.colorPrimary : R.color.colorOnPrimary);

                        // read (model.shouldShowBirthday) ? (@drawable/rounded_top_corner_birthday_background) : (@drawable/rounded_top_corner_deals_background)
                        mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), modelShouldShowBirthday ? R.drawable.rounded_top_corner_birthday_background : R.drawable.rounded_top_corner_deals_background);

                        // read (model.shouldShowBirthday) ? (@drawable/birthday_splash_title) : (@drawable/title_logo)
                        viewTitleLogoBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable((modelShouldShowBirthday) ? (viewTitleLogo.getContext()) : (viewTitleLogo.getContext()), (modelShouldShowBirthday) ? (R.drawable.birthday_splash_title) : (R.drawable.title_logo));

                        // read (model.shouldShowBirthday) ? (@drawable/bg_deal_clip_selector) : (@drawable/bg_button_fill)
                        btnViewMoreDealsBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnViewMoreDeals.getContext(), modelShouldShowBirthday ? R.drawable.bg_deal_clip_selector : R.drawable.bg_button_fill);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // The values computed above are applied under the same 0x12 mask that produced them.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnViewMoreDeals, btnViewMoreDealsBackground);
            this.btnViewMoreDeals.setTextColor(btnViewMoreDealsTextColor);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            // The model is handed to the nested binding before executeBindingsOn below, so that
            // pass sees the new model.
            this.topDeal.setModel(model);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewTitleLogo, viewTitleLogoBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on full invalidation because the callback object
            // never changes afterwards.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnViewMoreDeals, mCallback390);
        }
        // Runs topDeal's pending bindings at the end of every pass, whichever bits were set here.
        executeBindingsOn(topDeal);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model
        com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // sourceId is ignored because mCallback390 is the only callback this binding creates.
        listenerJavaLangObjectNull = (listener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // The listener and the model must both be non-null, or the click is ignored; for example,
        // a click with no model set does nothing even if a listener is present.
        if ((listenerJavaLangObjectNull) && (modelJavaLangObjectNull)) {


            // Position is fixed at 0, and the clicked view is passed last so the listener can tell
            // which view fired.
            listener.onClick(model, 0, model.getInAppConstant(), callbackArg_0);
        }
    }
}
