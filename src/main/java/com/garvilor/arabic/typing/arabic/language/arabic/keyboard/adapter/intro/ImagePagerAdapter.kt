/*
 * Supplies the three pages of an intro slider to a ViewPager. Each page inflates its own slide
 * layout, loads a drawable chosen by position through Glide and adds itself to the pager's
 * container. A page's key object is its root view, so the object that instantiateItem returns is
 * the same one that isViewFromObject compares and destroyItem removes.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ItemIntroSliderBinding
import java.util.Objects

class ImagePagerAdapter(context: Context) : PagerAdapter() {
    /**
     * Root view of the page the pager last reported as primary; it stays null until setPrimaryItem
     * first runs.
     */
    var mCurrentView: View? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page matches only when the view and the key are the same instance, because the key is
        // the root view itself.
        return view == obj as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // attachToParent is false because the root is added to the container explicitly further
        // down.
        val layoutBinding = ItemIntroSliderBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        // Positions 0 and 1 get their own drawables; position 2, and any other position, falls
        // back to the third.
        val image = when (position) {
            0 -> {
                R.drawable.onboarding_1
            }
            1 -> {
                R.drawable.onboarding_2
            }
            else -> {
                R.drawable.onboarding_3
            }
        }
        Glide.with(layoutBinding.root.context)
            .load(image).into(layoutBinding.idIVImage)

        Objects.requireNonNull(container).addView(layoutBinding.root)
        // The tag holds the page's position, so the second page's root carries 1.
        layoutBinding.root.tag = position
        return layoutBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        mCurrentView = obj as View?
        super.setPrimaryItem(container, position, obj)
    }

    override fun getCount(): Int {
        // Fixed at three to match the three drawables chosen in instantiateItem.
        return 3
    }
}
