/*
 * Turns a list of ListInfo entries into pager tabs, one DetailListFragment per entry, each built
 * from its ListInfo, the fromSource value and the content callback. Tab titles come from string
 * resources chosen by each entry's listType. The behaviour flag passed to the base class resumes
 * only the fragment on the current page. clear empties the manager's back stack and asks the pager
 * to refresh.
 */
package com.melvebex.vlive.android.ui.main.details.adapter

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.api.model.content.Content
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment
import com.melvebex.vlive.android.ui.main.details.model.ListInfo
import com.melvebex.vlive.android.ui.main.details.model.ListType

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(
    private val fm: FragmentManager, private val list: List<ListInfo>,
    private val res: Resources,private val fromSource : String?,
    private val contentListner: (content: Content) -> Unit
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The base class calls this only when no fragment exists yet for the position, so a page keeps
     * the callback it was created with.
     */
    override fun getItem(position: Int): Fragment {
        return DetailListFragment.newInstance(list[position],fromSource,contentListner)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The when is an expression with no else branch, so every ListType value needs a branch
        // here.
        return when (list[position].listType) {
            ListType.EPISODES -> {
                res.getString(R.string.episodes)
            }
            ListType.TRAILER -> {
                res.getString(R.string.trailer)
            }
            ListType.RELATED -> {
                res.getString(R.string.related)
            }
            ListType.MORELIKETHIS -> {
                res.getString(R.string.morelikethis)
            }
            ListType.ITEM -> {
                res.getString(R.string.items)
            }
            ListType.TRACK -> {
                res.getString(R.string.tracks)
            }
        }
    }

    fun clear() {
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the call throws
            // IllegalStateException once state is saved, which the catch below absorbs.
            fm.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            // Ignored: the back stack can't be popped in the current state
        }

    }
}
