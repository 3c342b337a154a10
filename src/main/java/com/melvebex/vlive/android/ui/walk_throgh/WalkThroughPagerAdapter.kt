/*
 * Supplies one inflated page view per walkthrough item to a ViewPager, choosing images and texts
 * for a language code. instantiateItem builds the view, attaches it and returns it as the page
 * key. destroyItem detaches it, and isViewFromObject compares by identity, so each key is its own
 * view.
 */
package com.melvebex.vlive.android.ui.walk_throgh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.glide.GlideApp
import com.melvebex.vlive.android.databinding.ItemWalkThroughBinding
import com.melvebex.vlive.android.ui.walk_throgh.model.WalkThroughItem

class WalkThroughPagerAdapter(
    var list: List<WalkThroughItem>,
    var languageCode: String
) :
    PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ItemWalkThroughBinding.inflate(LayoutInflater.from(container.context), container, false)
        val item = list.get(position)
        // Each field is looked up by language code, then by the "default" key. For example, with
        // code "ar" and no "ar" entry, the default value is used. If both are absent, the image is
        // skipped and the text is set to blank.
        val backgroundImage = item.backgroundImage?.get(languageCode) ?: item.backgroundImage?.get("default")
        val contentImage = item.contentImage?.get(languageCode) ?: item.contentImage?.get("default")
        val description = item.description?.get(languageCode) ?: item.description?.get("default")
        val title = item.title?.get(languageCode) ?: item.title?.get("default")

        backgroundImage?.let {
            GlideApp.with(binding.root.context).load(getDrawable(it)).into(binding.imageViewBackground)
        }
        contentImage?.let {
            GlideApp.with(binding.root.context).load(getDrawable(it)).into(binding.imageViewCenter)
        }
        binding.textViewTitle.text = title?:""
        binding.textViewDescription.text = description?:""

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Maps an image name from the JSON to a bundled drawable, and any name not listed shows
     * step_four.
     */
    private fun getDrawable(image: String): Int {
        return when (image) {
            "step_one" -> R.drawable.step_one
            "step_two" -> R.drawable.step_two
            "step_two_ar" -> R.drawable.step_two_ar
            "step_three" -> R.drawable.step_three
            "step_three_ar" -> R.drawable.step_three_ar
            else -> R.drawable.step_four
        }
    }
}
