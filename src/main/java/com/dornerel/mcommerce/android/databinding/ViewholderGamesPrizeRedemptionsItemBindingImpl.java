/*
 * Binds one prize-redemption row from a PrizeTransaction: image, title, date, and a subtitle that
 * is either the sweepstake subtext or a reward description. It also sets content descriptions that
 * give reward and B4U items a role prefix. Setters record bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears them, derives branch bits so only needed values are
 * read, then updates the views. A debounced tap on the root layout sends the transaction, the
 * position and a fixed string to the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.episodicgames.model.PrizeTransaction;
import com.gg.uma.feature.episodicgames.model.SweepstakeInfo;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.gg.uma.util.Util;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderGamesPrizeRedemptionsItemBindingImpl extends ViewholderGamesPrizeRedemptionsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every mapped view is a bound one.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The only click callback, source id 1, forwarding to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Pending-change bits: 0x1 view model field, 0x2 position, 0x4 prize transaction, 0x8
     * listener, 0x10 full invalidation; higher bits are derived only inside executeBindings. The
     * constructor's invalidateAll replaces the all-ones start with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderGamesPrizeRedemptionsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ViewholderGamesPrizeRedemptionsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: index 1 image, 0 root layout, 2 date, 4
        // subtitle, 3 title.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.gamesPrizesImg.setTag(null);
        this.layout.setTag(null);
        this.prizesDateTxt.setTag(null);
        this.prizesSubtitleTxt.setTag(null);
        this.prizesTitleTxt.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first binding pass can attach it to the layout.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone suffices, because the 0x14 blocks fire on it and derive the
                // branch bits themselves.
                mDirtyFlags = 0x10L;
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
        // Known variable ids go to their typed setter; unknown ids return false.
        boolean variableSet = true;
            if (1201 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (1225 == variableId) {
                setPrizeTransaction((PrizeTransaction) variable);
            }
            else if (905 == variableId) {
                setListener((OnClick) variable);
            }
            else if (1892 == variableId) {
                setViewmodel((GamesDetailsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 drives no view; the click callback reads mPosition when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setPrizeTransaction(@Nullable PrizeTransaction PrizeTransaction) {
        this.mPrizeTransaction = PrizeTransaction;
        synchronized(this) {
            // Bit 0x4 lies in the 0x14 mask, so the next pass rebinds every transaction-driven
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1225);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x8; the callback picks up mListener at tap
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable GamesDetailsViewModel Viewmodel) {
        // Only stores the reference, with no dirty bit and no rebind request.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(GamesDetailsViewModel Viewmodel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind; other ids report no
        // change.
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
            // Snapshot and clear under the lock, so changes made during binding set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        PrizeTransaction prizeTransaction = mPrizeTransaction;
        OnClick listener = mListener;
        java.lang.CharSequence subtitleText = null;
        boolean sweepstakes = false;
        boolean rewards = false;
        java.lang.String name = null;
        java.lang.String formattedExpiryDate = null;
        java.lang.String contentDescriptionSuffix = null;
        java.lang.String prizeImageUrl = null;
        boolean b4UOffer = false;
        java.lang.String subtext = null;
        SpannableString rvDescriptionText = null;
        java.lang.String layoutDescription = null;
        java.lang.String subtitleDescription = null;

        // Runs for a new transaction or a full invalidation. A null transaction leaves the texts
        // null and both flags false.
        if ((dirtyFlags & 0x14L) != 0) {
            if (prizeTransaction != null) {
                name = prizeTransaction.getName();
                formattedExpiryDate = prizeTransaction.getFormattedExpiryDate();
                sweepstakes = prizeTransaction.isSweepstakes();
                rewards = prizeTransaction.isRewards();
                contentDescriptionSuffix = prizeTransaction.getContentDescriptionSuffix();
                prizeImageUrl = prizeTransaction.getPrizeImageUrl();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // The derived bit chooses the subtitle source: 0x40 for sweepstakes, 0x20
                // otherwise.
                if (sweepstakes) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // 0x400 marks a reward and 0x200 a non-reward. Only the 0x200 case reads
                // isB4UOffer, since a reward is a button either way.
                if (rewards) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (prizeTransaction != null) {
                b4UOffer = prizeTransaction.isB4UOffer();
            }
        }
        // Subtext is read only on the sweepstakes branch, and stays null when the transaction or
        // its SweepstakeInfo is null.
        if ((dirtyFlags & 0x40L) != 0) {
                SweepstakeInfo sweepstakeInfo = null;
                if (prizeTransaction != null) {
                    sweepstakeInfo = prizeTransaction.getSweepstakeInfo();
                }
                if (sweepstakeInfo != null) {
                    subtext = sweepstakeInfo.getSubtext();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (prizeTransaction != null) {
                // The reward description is built only when the item is not a sweepstake.
                rvDescriptionText = prizeTransaction.setRVDescriptionText();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (sweepstakes) {
                    subtitleText = subtext;
            }
            else {
                    subtitleText = rvDescriptionText;
            }
            // Rewards and B4U offers are announced as buttons
            boolean isButton = rewards ? true : b4UOffer;
            if ((dirtyFlags & 0x14L) != 0) {
                if (isButton) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: rewards false and isB4UOffer true give isButton true and the prefix
            // "button"; with both false the prefix is empty.
            java.lang.String rolePrefix = isButton ? "button" : "";
            // Both descriptions share the prefix: the subtitle's pairs it with the
            // content-description suffix and the layout's with the name, each through
            // Util.concatReverse.
            subtitleDescription = Util.concatReverse(rolePrefix, contentDescriptionSuffix);
            layoutDescription = Util.concatReverse(rolePrefix, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            DataBindingAdapter.bindImageFromUrl(this.gamesPrizesImg, prizeImageUrl);
            TextViewBindingAdapter.setText(this.prizesDateTxt, formattedExpiryDate);
            TextViewBindingAdapter.setText(this.prizesSubtitleTxt, subtitleText);
            TextViewBindingAdapter.setText(this.prizesTitleTxt, name);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.layout.setContentDescription(layoutDescription);
                this.prizesSubtitleTxt.setContentDescription(subtitleDescription);
            }
        }
        // Attached once on full invalidation because the callback object never changes;
        // setClickWithDebouncer puts it on the whole row.
        if ((dirtyFlags & 0x10L) != 0) {
                CustomBindingAdaptersKt.setClickWithDebouncer(this.layout, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        PrizeTransaction prizeTransaction = mPrizeTransaction;
        OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(prizeTransaction, position.intValue(), "GAMES_PRIZE_REDEMPTIONS_NAVIGATION", callbackArg_0);
        }
    }
}
