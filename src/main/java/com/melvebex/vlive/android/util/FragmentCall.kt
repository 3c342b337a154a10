/*
 * Top-level helpers that build and commit FragmentManager transactions and open specific screens
 * by packing their arguments into a Bundle and placing them in R.id.mainContainer. Most activity
 * and fragment helpers funnel through inTransaction, which commits with commit(), while the screen
 * launchers go through navigate, which uses commitAllowingStateLoss. Several launchers post their
 * work to a coroutine on Dispatchers.Main, so the transaction is committed after the caller
 * returns, not during the call. Back stack names and tags are mostly the fragment's simple class
 * name, which is what lets getCurrentFragment map the top back stack entry back to a fragment.
 */
package com.melvebex.vlive.android.util

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.api.model.config.Section
import com.api.model.content.Content
import com.api.model.content.DeepLinkAction
import com.google.gson.Gson
import com.melvebex.core.extensions.hideKeyboard
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.player.dialog.FreeUpSpaceDialog
import com.melvebex.vlive.android.ui.search.SearchFragment
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Common fragment utility methods for easy fragment replace/add/remove
 */

fun navigate(
    fragmentManager: FragmentManager,
    container: Int,
    fragment: Fragment,
    addOrReplace: Boolean = false,
    addToBackStack: Boolean = true,
    tag: String? = null
) {
    // addOrReplace true adds the fragment on top of whatever is in the container; false replaces
    // it. The back stack entry takes the tag as its name, so a null tag gives an unnamed entry
    // that getCurrentFragment cannot resolve. commitAllowingStateLoss does not throw after the
    // state is saved, but that change can be lost if the state is later restored.
    val transaction = fragmentManager.beginTransaction()
    if (addOrReplace)
        transaction.add(container, fragment, tag)
    else
        transaction.replace(container, fragment, tag)
    if (addToBackStack)
        transaction.addToBackStack(tag)
    transaction.commitAllowingStateLoss()
}

/**
 * The same as navigate(fragmentManager, ...), called on the fragment manager.
 */
@JvmName("navigateIn")
fun FragmentManager.navigate(
    container: Int,
    fragment: Fragment,
    addOrReplace: Boolean = false,
    addToBackStack: Boolean = true,
    tag: String? = null
) = navigate(this, container, fragment, addOrReplace, addToBackStack, tag)

/**
 * The lambda must end with the transaction, so chains such as add(...).addToBackStack(...)
 * type-check. commit() throws IllegalStateException if it runs after the manager has saved its
 * state.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun FragmentActivity.getCurrentFragment(): Fragment? {
    val fm = supportFragmentManager
    // The name of the top back stack entry is used as a tag. The result is non-null only when that
    // entry was pushed with the same string as a fragment's tag, as the stacked overloads below do
    // with the simple class name and callDetailFragment does with "details".
    val lastFragTag =
        if (fm.backStackEntryCount > 0) fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name else ""
    return fm.findFragmentByTag(lastFragTag)
}

fun FragmentActivity?.addFragment(
    fragment: Fragment,
    frameId: Int = R.id.mainContainer,
    animate: Boolean = false
) {
    // With a null receiver nothing is added.
    this?.let {

        supportFragmentManager.inTransaction {
            if (animate)
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            // There is no back stack entry, so Back does not undo this add.
            add(frameId, fragment, fragment::class.java.simpleName)
        }
    }
}

fun FragmentActivity?.remove(
    fragment: Fragment,
    view: View? = this?.findViewById(android.R.id.content),
    animate: Boolean = false
) {
    // The keyboard is hidden even when the receiver is null, as long as a view is passed
    // explicitly.
    view?.let { hideKeyboard(it) }
    this?.let {
        supportFragmentManager.inTransaction {
            if (animate)
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            remove(fragment)
        }
    }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    frameId: Int,
    animate: Boolean = false
) {
    supportFragmentManager.inTransaction {
        if (animate)
            setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        // Not stacked: pressing Back will not bring back the fragment that was replaced.
        replace(frameId, fragment, fragment::class.java.simpleName)
    }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    frameId: Int,
    addToStack: Boolean,
    animate: Boolean = false
) {
    // Exceptions other than IllegalStateException still propagate.
    try {
        val transaction = supportFragmentManager.beginTransaction()
        if (animate)
            transaction.setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        if (addToStack) {
            transaction.replace(frameId, fragment, fragment::class.java.simpleName).addToBackStack(
                fragment::class
                    .java.simpleName
            )
        } else {
            transaction.replace(frameId, fragment, fragment::class.java.simpleName)
        }
        transaction.commitAllowingStateLoss()
    } catch (exception: IllegalStateException) {
    }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    frameId: Int,
    addToStack: Boolean,
    clearBackStack: Boolean,
    animate: Boolean = false
) {
    supportFragmentManager.inTransaction {
        // popBackStack is queued, and the replace is committed after it at the end of
        // inTransaction, so the pop runs first. Popping the first entry inclusively empties the
        // whole stack.
        if (clearBackStack && supportFragmentManager.backStackEntryCount > 0) {
            val first = supportFragmentManager.getBackStackEntryAt(0)
            supportFragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        if (animate)
            setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        if (addToStack)
            replace(
                frameId,
                fragment,
                fragment::class.java.simpleName
            ).addToBackStack(fragment::class
                .java.simpleName)
        else
            replace(frameId, fragment, fragment::class.java.simpleName)
    }
}

fun FragmentActivity?.addFragment(
    fragment: Fragment,
    frameId: Int = R.id.mainContainer,
    addToStack: Boolean,
    animate: Boolean = false
) {
    this?.let {
        supportFragmentManager.inTransaction {
            if (animate)
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            if (addToStack)
                add(frameId, fragment, fragment::class.java.simpleName).addToBackStack(
                    fragment::class
                        .java.simpleName
                )
            else
                add(frameId, fragment)
        }
    }
}

fun Fragment?.addFragment(
    fragment: Fragment,
    frameId: Int = R.id.mainContainer,
    addToStack: Boolean,
    animate: Boolean = false
) {
    this?.let {
        parentFragmentManager.inTransaction {
            if (animate)
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            if (addToStack)
                add(frameId, fragment, fragment::class.java.simpleName).addToBackStack(
                    fragment::class
                        .java.simpleName
                )
            else
                add(frameId, fragment)
        }
    }
}

fun Fragment?.remove(
    fragment: Fragment,
    view: View? = this?.activity?.findViewById(android.R.id.content),
    animate: Boolean = false
) {
    this?.let {
        // The fragment to remove must belong to the caller's parent manager, not to its child
        // manager.
        it.parentFragmentManager.inTransaction {
            if (animate)
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            remove(fragment)
        }
    }
}

/**
 * The default view is the activity's content root and is looked up at call time.
 */
fun FragmentActivity.popBackStack(
    view: View = findViewById(android.R.id.content)!!
) {
    hideKeyboard(view)
    // Only the top entry is popped, and asynchronously.
    supportFragmentManager.popBackStack()
}

fun FragmentActivity.popBackStackInclusive(view: View = findViewById(android.R.id.content)!!) {
    hideKeyboard(view)
    // With an empty stack nothing is popped. Otherwise popping entry 0 inclusively removes every
    // entry, for example all three of a three-entry stack.
    if (supportFragmentManager.backStackEntryCount > 0) {
        val first = supportFragmentManager.getBackStackEntryAt(0)
        supportFragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun FragmentActivity.openFreeUpSpaceFragment(content: Content) {
    val totalDeviceStorage = totalInternalMemory()
    val availableSpace = getAvailableInternalMemory()
    // fileSize is null when the content has no videoSize, and it is passed on as null.
    val fileSize = content.videoSize?.toDouble()
    this.supportFragmentManager.openFreeUpSpaceDialog(
        totalDeviceStorage,
        availableSpace,
        fileSize
    )
}

fun FragmentManager?.openFreeUpSpaceDialog(
    totalDeviceStorage: Double?,
    availableSpace: Double?,
    fileSize: Double?,
    tag: String? = null
) {
    this?.run {
        // The dialog is shown on the main thread. An IllegalStateException from show(), for
        // example after the state is saved, is swallowed and no dialog appears.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                var freeUpSpaceDialog = FreeUpSpaceDialog.createParameters(
                    totalDeviceStorage,
                    availableSpace,
                    fileSize
                )
                freeUpSpaceDialog.show(this@run, tag)
            } catch (e: IllegalStateException) {
            }
        }
    }

}

fun FragmentManager?.replaceFragment(fragmentId: Int, fragment: Fragment) {
    this?.run {
        val fragmentTransaction = this.beginTransaction()
        // The entry is always pushed under the simple class name, but the fragment itself gets no
        // tag, so getCurrentFragment returns null for it.
        fragmentTransaction?.replace(fragmentId, fragment)
            ?.addToBackStack(fragment::class.java.simpleName)
        fragmentTransaction?.commit()
    }

}

fun callSearchFragment(
    fragmentManager: FragmentManager,
    category: String? = null,
    from: String? = null
) {
    val fragment = SearchFragment()
    val bundle = Bundle()
    // Null values are still stored under their keys.
    bundle.putString("category", category)
    bundle.putString("from", from)
    fragment.arguments = bundle
    // Added on top of the current content and stacked with no tag.
    navigate(
        fragmentManager, R.id.mainContainer, fragment, true, true
    )
}
fun callSeeAllFragment(
    fragmentManager: FragmentManager,
    context: Context? = null,
    tag: String? = null,
    list: ArrayList<Content>? = null,
    map: HashMap<String, String?>? = null,
    displayType: String? = null,
    section: Section? = null,
    addOrReplace: Boolean = false,
    isFromMenu: Boolean = false
) {


    val fragment = SeeAllFragment()
    val bundle = Bundle()

    // The first matching case wins. A non-empty tag stores tags, item list, map and section. A
    // null tag with a one-entry map stores map, display type and section. When both are empty,
    // only the section is stored.
    when {
        !tag.isNullOrEmpty() -> {
            bundle.putString("tags", tag)
            bundle.putParcelableArrayList("itemlist", list)
            bundle.putSerializable("map_params", map)
            bundle.putParcelable("section", section)
        }
        !map.isNullOrEmpty() -> {
            bundle.putSerializable("map_params", map)
            bundle.putString("display_type", displayType)
            bundle.putParcelable("section", section)
        }
        else -> {
            bundle.putParcelable("section", section)
        }
    }
    // This put runs in every branch, so display_type is always present, even when null.
    bundle.putString("display_type", displayType)
    bundle.putBoolean("isFromMenu", isFromMenu)
    fragment.arguments = bundle

    // The navigation is posted to the main dispatcher, so the fragment is committed after this
    // function returns.
    CoroutineScope(Dispatchers.Main).launch {
        navigate(
            fragmentManager, R.id.mainContainer, fragment, addOrReplace, true
        )
    }

}

/**
 * The same as callSeeAllFragment(fragmentManager, ...), called on the fragment manager.
 */
@JvmName("callSeeAllFragmentIn")
fun FragmentManager.callSeeAllFragment(
    context: Context? = null,
    tag: String? = null,
    list: ArrayList<Content>? = null,
    map: HashMap<String, String?>? = null,
    displayType: String? = null,
    section: Section? = null,
    addOrReplace: Boolean = false,
    isFromMenu: Boolean = false
) = callSeeAllFragment(this, context, tag, list, map, displayType, section, addOrReplace, isFromMenu)

/**
 * The same as callDetailFragment(fragmentManager, ...), called on the fragment manager.
 */
@JvmName("callDetailFragmentIn")
fun FragmentManager.callDetailFragment(
    content: Content,
    from: Boolean = false,
    isFromDeepLink: Boolean = false,
    action: DeepLinkAction? = null,
    isAddOrReplace: Boolean = false,
    source: String? = null
) = callDetailFragment(this, content, from, isFromDeepLink, action, isAddOrReplace, source)

fun callDetailFragment(
    fragmentManager: FragmentManager,
    content: Content,
    from: Boolean = false,
    isFromDeepLink: Boolean = false,
    action: DeepLinkAction? = null,
    isAddOrReplace: Boolean = false,
    source: String? = null
) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val mDetailsFragment = DetailsFragment()
            val bundle = Bundle()
            // Under the key "contentId" the whole Content object is stored as JSON, not just an
            // identifier.
            bundle.putString("contentId", Gson().toJson(content))
            bundle.putBoolean("from_details", from)
            bundle.putParcelable("play", action)
            bundle.putBoolean("isFromDeeplink", isFromDeepLink)
            bundle.putString("source", source)
            mDetailsFragment.arguments = bundle

            // The transaction runs later in the coroutine, so the manager may have been destroyed
            // by then. In that case nothing is shown.
            if (!fragmentManager.isDestroyed) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                if(isAddOrReplace)
                    fragmentTransaction.add(
                        R.id.mainContainer,
                        mDetailsFragment,
                        "details"
                    )
                else
                    fragmentTransaction.replace(
                        R.id.mainContainer,
                        mDetailsFragment,
                        "details"
                    )

                // Both add and replace push an entry named "details", which matches the tag and
                // makes the fragment visible to getCurrentFragment.
                fragmentTransaction.addToBackStack("details")
                // commit() can throw after the state is saved; the catch below swallows that and
                // every other Exception.
                fragmentTransaction.commit()
            }

        } catch (exception: Exception) {
        }
    }
}

fun callViewTicketFragment(fragmentManager: FragmentManager, ticketID: String?) {
    CoroutineScope(Dispatchers.Main).launch {
        val fragment = ViewTicketFragment()
        val bundle = Bundle()
        bundle.putString("requestId", ticketID)
        fragment.arguments = bundle
        // Added on top of the current content and stacked with no tag, so the ticket view overlays
        // the screen beneath it.
        navigate(
            fragmentManager, R.id.mainContainer, fragment, true, true,
        )
    }
}

fun callTicketFragment(fragmentManager: FragmentManager) {
    CoroutineScope(Dispatchers.Main).launch {
        val mTicketFragment = TicketFragment()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued before the
        // navigate commit, so the ticket list lands on an emptied stack.
        fragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        navigate(
            fragmentManager, R.id.mainContainer, mTicketFragment, true, true
        )
    }
}
