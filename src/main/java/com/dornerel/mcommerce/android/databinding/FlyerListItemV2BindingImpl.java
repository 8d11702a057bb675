/*
 * Binds one flyer list row to a FlyerListItemUIModel and forwards its four clickable views to a
 * shared OnClick listener. Setters record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes a snapshot of the bits, reads the model once and pushes text,
 * image, visibility, colour, gravity and background into the views. Bit 0x1 marks a new model, 0x2
 * a new listener and 0x4 a full invalidation. Bits 0x8 to 0x400 exist only inside one pass to
 * choose between the enabled and disabled coupon branches. Click listeners and button
 * announcements are attached only on a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback Listener lets each of the four OnClickListener objects below call
 * _internalCallbackOnClick with its own source id, so one switch handles every click.
 */
public class FlyerListItemV2BindingImpl extends FlyerListItemV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are listed here so that mapBindings puts them
        // in a fixed slot; Details gets slot 8, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Details, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback is built once in the constructor with a fixed source id: 1 for item, 2 for
     * btnBrowseWeeklyAd, 3 for btnBrowseCoupons and 4 for btnWeeklyadDeals.
     */
    private final android.view.View.OnClickListener mCallback463;
    private final android.view.View.OnClickListener mCallback461;
    private final android.view.View.OnClickListener mCallback464;
    private final android.view.View.OnClickListener mCallback462;

    public FlyerListItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the eight tagged views (0 to 7) plus the one view found by id (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlyerListItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns these views to its public fields in parameter order, so each
        // bindings index must match its field; for example, slot 1 is the CardView stored as item.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view, so they are not matched
        // again.
        this.ExpiresInTxt.setTag(null);
        this.FlyerPreview.setTag(null);
        this.FlyerTitle.setTag(null);
        this.btnBrowseCoupons.setTag(null);
        this.btnBrowseWeeklyAd.setTag(null);
        this.btnWeeklyadDeals.setTag(null);
        this.item.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback463 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback461 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback464 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback462 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first executeBindings also runs the one-time block that attaches
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 rather than OR-ing. The 0x5 mask includes 0x4, so a
                // full pass still reapplies the model values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from a listener change that no view uses, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 975 routes to setModel and id 2 routes to setFlipItemClickListener. Any
        // other id returns false, so the caller knows this layout has no such variable.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel) variable);
        }
        else if (2 == variableId) {
            setFlipItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is tested through the 0x5 mask in executeBindings, so a new model refreshes
            // every model-driven view but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick FlipItemClickListener) {
        this.mFlipItemClickListener = FlipItemClickListener;
        synchronized(this) {
            // No view reads bit 0x2. The listener is read from the field when a click arrives, so
            // a new listener takes effect even before the rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs while binding is
            // in progress sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateValidStr = null;
        java.lang.Boolean modelIsWeeklyAdDealsEnabled = null;
        boolean safeUnboxModelIsWeeklyAdDealsEnabled = false;
        boolean notSafeUnboxModelIsWeeklyAdDealsEnabled = false;
        java.lang.String couponsAvailableOnModelFirstDayFormatted = null;
        java.lang.String modelFirstDayFormatted = null;
        boolean modelIsBrowseCouponsEnabled = false;
        java.lang.String modelTitle = null;
        com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
        int btnBrowseCouponsGravity = 0;
        int btnBrowseCouponsTextColor = 0;
        android.graphics.drawable.Drawable btnBrowseCouponsBackground = null;
        java.lang.String modelFlyerURL = null;
        java.lang.String btnBrowseCouponsText = null;
        com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;

        // The 0x5 mask runs this block for a new model (0x1) or a full invalidation (0x4). With a
        // null model, every value keeps its default: null text, false flags, and the disabled
        // coupon branch.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                    // read model.isBrowseCouponsEnabled()
                modelIsBrowseCouponsEnabled = model.isBrowseCouponsEnabled();
                    // read model.isWeeklyAdDealsEnabled()
                modelIsWeeklyAdDealsEnabled = model.isWeeklyAdDealsEnabled();
                    // read model.getDateValidStr()
                modelDateValidStr = model.getDateValidStr();
                    // read model.getTitle()
                modelTitle = model.getTitle();
                    // read model.getFlyerURL()
                modelFlyerURL = model.getFlyerURL();
            }
            if((dirtyFlags & 0x5L) != 0) {
                // These branch bits are used only within this pass. For example, with coupons
                // disabled, 0x20 is set, and that bit alone makes the next block build the
                // "coupons available on" text. The enabled bits are never tested.
                if(modelIsBrowseCouponsEnabled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read modelIsBrowseCouponsEnabled ? @drawable/bg_button_primary_color_border : null
            btnBrowseCouponsBackground = ((modelIsBrowseCouponsEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBrowseCoupons.getContext(), R.drawable.bg_button_primary_color_border)) : (null));
            // read modelIsBrowseCouponsEnabled ? 17 : 5
            btnBrowseCouponsGravity = ((modelIsBrowseCouponsEnabled) ? (17) : (5));
            // read modelIsBrowseCouponsEnabled ? @color/uma_primary_1 : @color/uma_neutral_n700
            btnBrowseCouponsTextColor = ((modelIsBrowseCouponsEnabled) ? (getColorFromResource(btnBrowseCoupons, R.color.uma_primary_1)) : (getColorFromResource(btnBrowseCoupons, R.color.uma_neutral_n700)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isWeeklyAdDealsEnabled())
            safeUnboxModelIsWeeklyAdDealsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelIsWeeklyAdDealsEnabled);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isWeeklyAdDealsEnabled())
            notSafeUnboxModelIsWeeklyAdDealsEnabled = !safeUnboxModelIsWeeklyAdDealsEnabled;
        }
        // Only the disabled branch pays for the string lookup. With coupons disabled and a first
        // day formatted as, say, "Mon 3", the text becomes the coupons_available_on string, a
        // space, then "Mon 3".
        if ((dirtyFlags & 0x20L) != 0) {

                // read model != null ? model.getFirstDayFormatted() : null
            modelFirstDayFormatted = ((model != null) ? (model.getFirstDayFormatted()) : (null));
                // read "Coupons available on" + " " + (model != null ? model.getFirstDayFormatted() : null)
            couponsAvailableOnModelFirstDayFormatted = btnBrowseCoupons.getResources().getString(R.string.coupons_available_on) + " " + modelFirstDayFormatted;
        }
        // The enabled case shows the browse_coupons string. The disabled case reuses the text
        // built under bit 0x20, which is always set when this branch is taken.
        if ((dirtyFlags & 0x5L) != 0) {

                // read modelIsBrowseCouponsEnabled ? @string/browse_coupons : couponsAvailableOnModelFirstDayFormatted
            btnBrowseCouponsText = ((modelIsBrowseCouponsEnabled) ? (btnBrowseCoupons.getResources().getString(R.string.browse_coupons)) : (couponsAvailableOnModelFirstDayFormatted));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ExpiresInTxt, modelDateValidStr);
            com.gg.uma.databinding.DataBindingAdapter.bindFenrolorImageFromUrl(this.FlyerPreview, modelFlyerURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.FlyerTitle, modelTitle);
            // safeUnbox turns a null Boolean into false. The coupons button therefore receives the
            // negated flag and the weekly-ad-deals button the plain flag, so the two always get
            // opposite values.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnBrowseCoupons, notSafeUnboxModelIsWeeklyAdDealsEnabled);
            this.btnBrowseCoupons.setGravity(btnBrowseCouponsGravity);
            this.btnBrowseCoupons.setTextColor(btnBrowseCouponsTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBrowseCoupons, btnBrowseCouponsBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBrowseCoupons, btnBrowseCouponsText);
            // The coupons click listener is set on every model pass, with clickability tied to
            // isBrowseCouponsEnabled. In the disabled state the button shows the date text but
            // does not respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnBrowseCoupons, mCallback463, modelIsBrowseCouponsEnabled);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnWeeklyadDeals, safeUnboxModelIsWeeklyAdDealsEnabled);
        }
        // Runs only after invalidateAll. Listeners for item, btnBrowseWeeklyAd and
        // btnWeeklyadDeals are attached through InstrumentationCallbacks once, because the
        // callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ExpiresInTxt, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnBrowseCoupons, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnBrowseWeeklyAd, mCallback462);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnBrowseWeeklyAd, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnWeeklyadDeals, mCallback464);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnWeeklyadDeals, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.item, mCallback461);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copying mModel and mFlipItemClickListener into locals means a setter running on another
        // thread cannot change them between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
                // flipItemClickListener
                com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
                // flipItemClickListener != null
                boolean flipItemClickListenerJavaLangObjectNull = false;



                // When no listener has been set, the click is dropped without any effect.
                flipItemClickListenerJavaLangObjectNull = (flipItemClickListener) != (null);
                if (flipItemClickListenerJavaLangObjectNull) {



                    // The row item and the browse-weekly-ad button both report "Weekly Ad" with
                    // position 0, so the listener cannot tell which of the two was tapped.
                    flipItemClickListener.onClick(model, 0, "Weekly Ad", (callbackArg_0));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
                // flipItemClickListener
                com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
                // flipItemClickListener != null
                boolean flipItemClickListenerJavaLangObjectNull = false;



                flipItemClickListenerJavaLangObjectNull = (flipItemClickListener) != (null);
                if (flipItemClickListenerJavaLangObjectNull) {



                    flipItemClickListener.onClick(model, 0, "Weekly Ad", (callbackArg_0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
                // flipItemClickListener
                com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
                // flipItemClickListener != null
                boolean flipItemClickListenerJavaLangObjectNull = false;



                flipItemClickListenerJavaLangObjectNull = (flipItemClickListener) != (null);
                if (flipItemClickListenerJavaLangObjectNull) {



                    // The coupons button and the weekly-ad-deals button both report
                    // "WEEKLY_AD_COUPONS" with position 0.
                    flipItemClickListener.onClick(model, 0, "WEEKLY_AD_COUPONS", (callbackArg_0));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fenrolor.uimodel.FlyerListItemUIModel model = mModel;
                // flipItemClickListener
                com.gg.uma.base.listener.OnClick flipItemClickListener = mFlipItemClickListener;
                // flipItemClickListener != null
                boolean flipItemClickListenerJavaLangObjectNull = false;



                flipItemClickListenerJavaLangObjectNull = (flipItemClickListener) != (null);
                if (flipItemClickListenerJavaLangObjectNull) {



                    flipItemClickListener.onClick(model, 0, "WEEKLY_AD_COUPONS", (callbackArg_0));
                }
                break;
            }
        }
    }
}
