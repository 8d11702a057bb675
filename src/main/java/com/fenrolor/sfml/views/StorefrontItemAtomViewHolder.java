/*
 * Builds and updates a RecyclerView cell for a storefront item, with an image, a name, a price, a
 * pre-price and a sales story. The constructor finds the cell's child views and sends every touch
 * on the cell through a GestureDetector. Callers get a Binder from newBinderInstance, set values
 * on it with chained setters, and then call bind(), which writes those values to the holder's
 * views. Confirmed single taps and long presses go to the listeners that the last bind() copied
 * into the holder. Setters have no visible effect until bind() runs.
 */
package com.fenrolor.sfml.views;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolor.sfml.ItemAttributes;
import com.fenrolor.sfml.R;
import com.fenrolor.sfml.SFSource;

import java.util.ArrayList;
import java.util.List;

public class StorefrontItemAtomViewHolder extends RecyclerView.ViewHolder implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Holds values for one bind of one holder. Each setter only stores its value, so a holder
     * being recycled shows stale content until bind() is called again.
     */
    public static class Binder {

        private final StorefrontItemAtomViewHolder holder;
        /**
         * Only filled through addClickListener(s), which skip a null list or a null listener.
         * Changes made after bind() reach the holder only when bind() is called again.
         */
        private ArrayList<ItemAtomClickListener> listeners;
        protected ItemAttributes mItemAttributes;
        private List<SFSource> imageSources;
        private String name;
        private String price;
        private String postPrice;
        private String prePrice;
        private String salesStory;

        private Binder(StorefrontItemAtomViewHolder holder) {
            this.holder = holder;
            listeners = new ArrayList<>();
            mItemAttributes = null;
        }

        public Binder addClickListeners(List<ItemAtomClickListener> listeners) {
            if (listeners != null) {
                this.listeners.addAll(listeners);
            }
            return this;
        }

        public Binder addClickListener(ItemAtomClickListener listener) {
            if (listener != null) {
                this.listeners.add(listener);
            }
            return this;
        }

        public Binder removeClickListener(ItemAtomClickListener listener) {
            this.listeners.remove(listener);
            return this;
        }

        /**
         * Shows price in black, scaled by the ratio of the large text size to the xsmall one, then
         * adds postPrice after a space. For example, if large were 20 and xsmall 10, the factor
         * would be 2, and price "4.99" with postPrice "each" gives "4.99 each", where only "4.99"
         * is doubled and black. The result is empty when both values are empty.
         */
        private SpannableStringBuilder buildPriceText(Resources resources) {
            // Construct the price text
            final SpannableStringBuilder spannable = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(price)) {

                // Calculate size difference as a float scale
                final float normal = resources.getDimension(R.dimen.text_size_xsmall_sp);
                final float large = resources.getDimension(R.dimen.text_size_large_sp);
                final float factor = large / normal;

                // Insert space for all entries except the 1st
                if (spannable.length() > 0) {
                    spannable.append(" ");
                }

                final int start = spannable.length();
                spannable.append(price);
                final int end = spannable.length();
                // An exclusive end keeps the text appended later for postPrice from inheriting the
                // size and color.
                spannable.setSpan(new RelativeSizeSpan(factor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(postPrice)) {
                // Insert space for all entries except the 1st
                if (spannable.length() > 0) {
                    spannable.append(" ");
                }
                spannable.append(postPrice);
            }
            return spannable;
        }

        /**
         * Price is laid out before the sales story because the sales story's line limit depends on
         * whether the price stayed visible.
         */
        public void bind()  {
            // Copied even when null, so an item without attributes clears the recycled holder's
            // previous value.
            holder.mItemAttributes = mItemAttributes;

            final Resources resources = holder.itemView.getContext().getResources();

            // Image
            if (imageSources == null || imageSources.isEmpty()) {
                holder.mImage.setVisibility(View.GONE);
            } else {
                holder.mImage.setVisibility(View.VISIBLE);
            }
            // Sources are passed on even when null or empty; the view is only hidden in that case.
            holder.mImage.setSources(imageSources);

            // Clearing first stops a recycled holder from collecting listeners from earlier binds,
            // which would fire each click more than once.
            holder.clearListeners();
            holder.addItemAtomClickListeners(listeners);

            // Name
            if (TextUtils.isEmpty(name)) {
                holder.mName.setVisibility(View.GONE);
            } else {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(name);
            }

            // Price
            final SpannableStringBuilder priceText = buildPriceText(resources);
            if (priceText != null && !TextUtils.isEmpty(priceText)) {
                holder.mPrice.setVisibility(View.VISIBLE);
                holder.mPrice.setText(priceText);
            } else {
                holder.mPrice.setVisibility(View.GONE);
            }

            // Update sales story and sales story maximum lines
            holder.mSalesStory.setMaxLines(1);
            holder.mSalesStory.setText(salesStory);
            // Without a visible price the sales story may use 3 lines instead of 1.
            if (holder.mPrice.getVisibility() == View.GONE) {
                holder.mSalesStory.setMaxLines(3);
            }

            // Pre Price
            if (TextUtils.isEmpty(prePrice)) {
                holder.mPrePrice.setVisibility(View.GONE);
            } else {
                holder.mPrePrice.setVisibility(View.VISIBLE);
                holder.mPrePrice.setText(prePrice);
            }
        }

        public Binder setImageSources(List<SFSource> imageSources) {
            this.imageSources = imageSources;
            return this;
        }

        public Binder setItemAttributes(ItemAttributes attrs) {
            this.mItemAttributes = attrs;
            return this;
        }

        public Binder setName(String name) {
            this.name = name;
            return this;
        }

        public Binder setPostPrice(String postPrice) {
            this.postPrice = postPrice;
            return this;
        }

        public Binder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Binder setPrePrice(String prePrice) {
            this.prePrice = prePrice;
            return this;
        }

        public Binder setSalesStory(String salesStory) {
            this.salesStory = salesStory;
            return this;
        }
    }

    /**
     * Implementations get the holder itself and can read getItemAttributes() or
     * getAdapterPosition() from it.
     */
    public interface ItemAtomClickListener {
        void onItemAtomClick(StorefrontItemAtomViewHolder holder);

        boolean onItemAtomLongClick(StorefrontItemAtomViewHolder holder);
    }

    protected SourceImageView mImage;
    protected TextView mPrice;
    protected TextView mPrePrice;
    protected TextView mName;
    protected TextView mSalesStory;
    protected ItemAttributes mItemAttributes;

    protected GestureDetector mGestureDetector;
    protected ArrayList<ItemAtomClickListener> mListeners = new ArrayList<>();

    /**
     * The layout must contain all five ids, and item_cell_image must be a SourceImageView, or the
     * cast fails.
     */
    public StorefrontItemAtomViewHolder(View itemView) {
        super(itemView);

        // Retrieves all data members from itemview
        mImage = (SourceImageView) itemView.findViewById(R.id.item_cell_image);
        mSalesStory = (TextView) itemView.findViewById(R.id.item_cell_sales_story);
        mPrice = (TextView) itemView.findViewById(R.id.item_cell_price_text);
        mName = (TextView) itemView.findViewById(R.id.item_cell_name_text);
        mPrePrice = (TextView) itemView.findViewById(R.id.item_cell_pre_price_text);

        // Tap detector
        mGestureDetector = new GestureDetector(itemView.getContext(), this);

        // Assign on touch listener
        itemView.setOnTouchListener(this);
    }

    /**
     * Call this to get a new {@link Binder} to set and bind data
     */
    public Binder newBinderInstance() {
        return new Binder(this);
    }

    public void addItemAtomClickListeners(List<ItemAtomClickListener> listeners) {
        this.mListeners.addAll(listeners);
    }

    public void addItemAtomClickListener(ItemAtomClickListener listener) {
        this.mListeners.add(listener);
    }

    public void removeItemAtomClickListener(ItemAtomClickListener listener) {
        this.mListeners.remove(listener);
    }

    public void clearListeners() {
        this.mListeners.clear();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning the detector's result lets the view keep getting the rest of a gesture,
        // because onDown returns true for the initial down event.
        return mGestureDetector.onTouchEvent(event);
    }

    // GestureDetector.OnDoubleTapListener methods
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    // GestureDetector.OnGestureListener methods
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here claims the gesture. Otherwise later move and up events would not
        // arrive, and no tap or long press could be detected.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Listeners are notified in the order they were added.
        for (StorefrontItemAtomViewHolder.ItemAtomClickListener listener : mListeners) {
            listener.onItemAtomLongClick(this);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // Do nothing
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Called only after the double-tap timeout passes without a second tap, so a quick double
        // tap does not notify listeners.
        for (ItemAtomClickListener listener : mListeners) {
            listener.onItemAtomClick(this);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Returns what the last bind() copied from its Binder; it is null before any bind or when no
     * attributes were set.
     */
    public ItemAttributes getItemAttributes() {
        return mItemAttributes;
    }
}
