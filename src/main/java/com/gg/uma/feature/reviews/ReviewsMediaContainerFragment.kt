package com.gg.uma.feature.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.mcommerce.android.databinding.ReviewsMediaContainerViewBinding
import com.dornerel.mcommerce.android.ui.BaseFragment

/**
 * Full-screen host of a review's photos: it shows the review's photo viewer in its container,
 * opened at the tapped photo. It takes the same arguments as the viewer ("reviewsUiModel" and
 * "activeImagePosition") and hands them on.
 */
class ReviewsMediaContainerFragment : BaseFragment() {

    companion object {
        val TAG = "ReviewsMediaContainerFragment"
        fun getInstance() = ReviewsMediaContainerFragment()
    }

    private var binding: ReviewsMediaContainerViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReviewsMediaContainerViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager restores the viewer itself.
        if (savedInstanceState == null) {
            binding?.reviewsMediaFragmentContainer?.id?.let { containerId ->
                // Added to a container, the viewer draws in it rather than as a dialog.
                childFragmentManager.beginTransaction()
                    .replace(
                        containerId,
                        AllReviewsPhotoViewerFragment.getInstance().apply { arguments = this@ReviewsMediaContainerFragment.arguments },
                        AllReviewsPhotoViewerFragment.TAG
                    )
                    .commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
