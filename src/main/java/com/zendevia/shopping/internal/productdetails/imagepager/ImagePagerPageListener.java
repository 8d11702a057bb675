/*
 * Keeps the page indicator text in step with the pager, writing the one-based position over the
 * adapter's item count.
 */
package com.zendevia.shopping.internal.productdetails.imagepager;

import androidx.viewpager2.widget.ViewPager2;

public final class ImagePagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final ImagePagerView view;
    public final ImagePagerAdapter dataSource;

    public ImagePagerPageListener(ImagePagerView view, ImagePagerAdapter dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public final void onPageSelected(int position) {
        int size = dataSource.items.size();
        // The int sum runs before concatenation, so position 2 of 5 items shows 3/5.
        view.binding.tvPageIndicator.setText(position + 1 + "/" + size);
    }
}
