/*
 * Gives the onboarding ViewPager one page per OnBoardingPagerModel constant, in declaration order,
 * so the page count follows the enum. instantiateItem inflates a page and fills its image, header
 * and subtitle from the constant. It then adds the root view to the container and returns that
 * same view as the page key, which destroyItem later removes.
 */
package com.dornerel.andztp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dornerel.andztp.databinding.ZtpOnboardingPagerItemBinding
import com.dornerel.andztp.model.OnBoardingPagerModel

class OnBoardingAdapter(private val mContext: Context) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val modelObject = OnBoardingPagerModel.values()[position]

        val binding = ZtpOnboardingPagerItemBinding.inflate(LayoutInflater.from(mContext))
        binding.imgPagerItem.setImageResource(modelObject.imageId)
        binding.txtName.text = modelObject.header
        binding.txtSubtitle.text = modelObject.subtext
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return OnBoardingPagerModel.values().size
    }

    /**
     * The key from instantiateItem is the page's root view itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        val customPagerEnum = OnBoardingPagerModel.values()[position]
        return ""
    }

}
