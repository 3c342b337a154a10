/*
 * Shows the user's watchlist in sections for movies, series, music and live channels, and lets the
 * user remove items by a long-press selection mode or remove everything after a confirmation
 * sheet. Data arrives from the presenter's FireLiveData into the private observer, which sends the
 * in-watchlist items to the presenter through fireList. bindFireData, the view-contract callback,
 * groups a list into WatchlistHeader rows for the adapter and switches between the list and the
 * empty view. Selection state is held in selectionList and actionMode, and the adapter reads both
 * through lambdas to decide whether selection mode is on and which rows are checked.
 */
package com.melvebex.vlive.android.ui.main.watchlist

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.api.Constants
import com.api.firebase.FireLiveData
import com.api.model.FireContent
import com.api.model.createContent
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.ui.WarningBottomSheet
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentWatchListBinding
import com.melvebex.vlive.android.interfaces.SwitchProfile
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.main.watchlist.adapter.OnWatchListClickListener
import com.melvebex.vlive.android.ui.main.watchlist.adapter.WatchListMainAdapter
import com.melvebex.vlive.android.ui.main.watchlist.model.WatchlistHeader
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListContract
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import kotlinx.coroutines.launch

class WatchListFragment : VLiveFragment<WatchListContract.Presenter>(),
    WatchListContract.View, SwitchProfile, DialogInterface.OnClickListener {

    /**
     * Assigned in onCreateView, so any method that uses it before the view exists throws.
     */
    private lateinit var fragmentWatchListBinding: FragmentWatchListBinding
    /**
     * Items ticked during selection mode, which are sent to presenter().remove when delete is
     * pressed.
     */
    private val selectionList = mutableListOf<FireContent>()
    /**
     * The LiveData currently observed, kept so the observer can be detached before another source
     * is bound.
     */
    private var fireLiveData: FireLiveData? = null
    /**
     * Non-null only while the contextual selection mode is open, and the adapter uses this to tell
     * whether rows are selectable.
     */
    private var actionMode: ActionMode? = null
    /**
     * Set in onCreateOptionsMenu so bindFireData can show or hide the delete item, and null until
     * then.
     */
    private var myMenu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never called, and that is where the watchlist is
        // first bound.
        setHasOptionsMenu(true)
        fragmentWatchListBinding = FragmentWatchListBinding.inflate(inflater, container, false)
        return fragmentWatchListBinding.root
    }

    override fun onResume() {
        // Hard cast, so it throws if the fragment is hosted by anything other than MainActivity.
        var activity = context as MainActivity
        activity.setTitle(getString(R.string.watch_list))
        super.onResume()
        AnalyticsProvider.getInstance()?.getTracker()?.trackScreen(this, "WatchList")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items left by other fragments before the delete menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_delete, menu)
        var item: MenuItem? = menu.findItem(R.id.actionDelete)
        var actionView: View? = if (item != null) item.getActionView() else null
        myMenu = menu
        // The delete item uses a custom action view, so its clicks don't reach
        // onOptionsItemSelected and need a direct listener. The sheet gets this fragment as its
        // listener, which routes the buttons to onClick below.
        actionView?.setOnClickListener {
            WarningBottomSheet.newInstance(
                getString(R.string.delete_watch_title),
                onClickListener = this
            ).show(getParentFragmentManager(), null)
        }
        // Binding happens after myMenu is stored, so the first bindFireData can already toggle the
        // delete item. Each menu rebuild rebinds, and bindWatchList drops the old observer first.
        bindWatchList(presenter().getFireLiveData())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var activity: MainActivity? = getActivity() as? MainActivity
        // Registers this fragment so that a profile switch calls onProfileChange.
        activity?.setSwitchProfile(this)
        presenter().attach(this)
    }


    override fun onDestroy() {
        if (actionMode != null) {
            // Finishing the mode runs onDestroyActionMode, which clears the selection.
            actionMode?.finish()
        }
        super.onDestroy()
        fireLiveData?.removeObserver(observer)
    }

    override fun init() {
        Log.d("TAG", "init")
        // Resets the shared long-press flag in Constants whenever the screen is initialised.
        Constants.IS_LONG_PRESS = false
        // First access to the lazy adapter, which builds it and wires its selection and click
        // callbacks.
        fragmentWatchListBinding.recyclerViewWatchList.setAdapter(watchListAdapter)
        registerConnectionObserver(::onCheckInternetConnection)
    }

    override fun bindWatchList(liveData: FireLiveData) {
        // Detaching first keeps the old source from feeding the same observer after a profile
        // switch.
        fireLiveData?.removeObserver(observer)
        fireLiveData = liveData
        fireLiveData?.observe(this, observer)
    }

    private fun onCheckInternetConnection(isConnect: Boolean) {
        if (isConnect) {
            hideNoInternetView()
        } else {
            showNoInternetView(true)
        }
    }

    override fun retry() {
    }

    override fun showProgress() {
        showProgress(loadDialog)
    }

    override fun hideProgress() {
        dismissProgress(loadDialog)
    }

    override fun onError(apiError: ApiError) {
        // An alert is shown only when the error carries a reason. Otherwise the error produces no
        // visible feedback.
        if (apiError.isNotNull() && apiError.reason.isNotNull()) {
            showAlertDialog(apiError.reason)
        }
    }

    /**
     * Reuses the logout dialog layout as a single-button error alert. The cancel button is hidden,
     * and the dialog can't be cancelled, so it closes only through OK. Any exception, such as
     * requireContext failing after detach, is caught and ignored.
     */
    fun showAlertDialog(message: String? = null) {
        try {
            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val dialogBinding = DialogLogoutBinding.inflate(layoutInflater)
            dialogBinding.apply {
                labelTitle.text = getString(R.string.error)
                textInformation.text = message ?: ""
                buttonCancel.visibility = View.GONE
                buttonLogout.text = getString(R.string.ok)
                buttonLogout.setOnClickListener {
                    dialog.dismiss()
                }
                buttonCancel.setOnClickListener {
                    dialog.cancel()
                }
            }
            if (dialog.isNotNull()) {
                dialog.setCancelable(false)
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Exact, case-sensitive category match that returns null for a null list.
     */
    private fun filter(category: String?, list: List<FireContent>?) =
        list?.filter { it.category == category }

    /**
     * A live-channel entry must match both the category and the object type.
     */
    private fun filterTVChannel(list: List<FireContent>?) =
        list?.filter { it.category == "TVCHANEL" && it.objecttype == "CHANEL" }

    override fun bindFireData(list: List<FireContent>) {
        // Items are grouped only when inwatchlist is true, and items whose category fits none of
        // the four sections are dropped. For example, three in-watchlist movies and one series
        // give two headers, Movies (3) and Series (1), always in the order movies, series, music,
        // live.
        val filtered = list.filter { it.inwatchlist == true }
        val listMovie: List<FireContent>? = filter("MOVIE", filtered)
        val listSeries: List<FireContent>? = filter("TVSHOW", filtered)
        val listMusic: List<FireContent>? = filter("MUSIC", filtered)
        val listTV: List<FireContent>? = filterTVChannel(filtered)
        val results = mutableListOf<WatchlistHeader>()

        if (listMovie?.isNotEmpty() == true) {
            results.add(WatchlistHeader(R.string.movies, listMovie))
        }

        if (listSeries?.isNotEmpty() == true) {
            results.add(WatchlistHeader(R.string.series, listSeries))
        }

        if (listMusic?.isNotEmpty() == true) {
            results.add(WatchlistHeader(R.string.music, listMusic))
        }

        if (listTV?.isNotEmpty() == true) {
            results.add(WatchlistHeader(R.string.live, listTV))
        }

        // When no section has items, the delete action is hidden, and the empty view shows text
        // that depends on whether the user is logged in.
        if (results.isEmpty()) {
            myMenu?.findItem(R.id.actionDelete)?.setVisible(false)
            fragmentWatchListBinding.noDataView.apply {
                root.show()
                textNoDataTitle.text = getString(R.string.empty_watchlist_title)
                if (presenter().isLogin()) {
                    textNoDataDescription.text =
                        getString(R.string.empty_watchlist_description_login_user)
                } else {
                    textNoDataDescription.text =
                        getString(R.string.empty_watchlist_description_guest_user)
                }
                textNoDataDescription.show()
            }
            val recyclerViewWatchList: RecyclerView? = fragmentWatchListBinding.recyclerViewWatchList
            recyclerViewWatchList?.setVisibility(View.GONE)
        } else {
            myMenu?.findItem(R.id.actionDelete)?.setVisible(true)
            fragmentWatchListBinding.noDataView.root.hide()
            val recyclerViewWatchList: RecyclerView? = fragmentWatchListBinding.recyclerViewWatchList
            recyclerViewWatchList?.setVisibility(View.VISIBLE)
        }

        // The list is submitted only while the fragment is visible. Otherwise the adapter keeps
        // its previous rows until the next call.
        if (isVisible) {
            watchListAdapter.submitList(results)
        }
    }

    /**
     * onCreateActionMode clears selectionList. For that reason, onLongClick adds the pressed item
     * only after this call returns.
     */
    private fun startActionMode() {
        (activity as? MainActivity)?.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                actionMode = mode
                selectionList.clear()

                mode?.setCustomView(View.inflate(context, R.layout.layout_action_bar, null))
                val title = mode?.customView?.findViewById<AppCompatTextView>(R.id.textTitle)
                title?.text = getString(R.string.watch_list).uppercase()
                title?.visibility = View.VISIBLE
                mode?.menuInflater?.inflate(R.menu.menu_delete, menu)
                // Routes clicks on the custom action view through the menu so they reach
                // onActionItemClicked.
                menu?.findItem(R.id.actionDelete)?.actionView?.setOnClickListener { _ ->
                    menu.performIdentifierAction(R.id.actionDelete, 0)
                }
                actionMode?.menu?.findItem(R.id.actionDelete)?.setVisible(true)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Returning false tells the framework the menu needed no update.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                if (item?.itemId == R.id.actionDelete) {
                    // Sends the selected items for removal, then closes the mode, which clears the
                    // selection.
                    presenter().remove(selectionList)
                    mode?.finish()
                }
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                mode?.finish()
                actionMode = null
                selectionList.clear()
                // Full redraw so every row drops its checked state, because the adapter reads
                // actionMode and selectionList on each bind.
                watchListAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * A non-empty emission goes to the presenter filtered to in-watchlist items, which can leave
     * an empty list if none qualify. An empty emission shows the empty view directly, and this
     * path leaves the delete menu item as it was.
     */
    private val observer = Observer<List<FireContent>> { list ->
        lifecycleScope.launch {
            if (list.isNotEmpty()) {
                presenter().fireList(list.filter { item -> item.inwatchlist == true })
            } else {
                fragmentWatchListBinding.noDataView.apply {
                    root.show()
                    textNoDataTitle.text = getString(R.string.empty_watchlist_title)
                    if (presenter().isLogin()) {
                        textNoDataDescription.text =
                            getString(R.string.empty_watchlist_description_login_user)
                    } else {
                        textNoDataDescription.text =
                            getString(R.string.empty_watchlist_description_guest_user)
                    }
                    textNoDataDescription.show()
                }
                val recyclerViewWatchList: RecyclerView? =
                    fragmentWatchListBinding.recyclerViewWatchList
                recyclerViewWatchList?.setVisibility(View.GONE)
            }
        }
    }

    private val watchListAdapter by lazy {
        WatchListMainAdapter().apply {
            // Evaluated by the adapter each time it needs it, and true exactly while a selection
            // mode is open.
            enableSelectionMode(action = { actionMode != null })
            setSelected {
                // Matches by objectid rather than by instance, so a re-emitted copy of a selected
                // item still shows as selected.
                selectionList.any { select -> select.objectid == it.objectid }
            }
            setOnWatchClickListener(object : OnWatchListClickListener {
                override fun onClick(fireContent: FireContent) {
                    // Items without an objectid do not open a detail screen.
                    fireContent.objectid?.let {
                        (context as MainActivity).apply {
                            this.supportFragmentManager.callDetailFragment(
                                fireContent.createContent(),
                                source = "WatchList"
                            )
                        }
                    }
                }

                override fun onSelect(fireContent: FireContent, isRemove: Boolean) {
                    // The adapter reports whether the row was already selected. A deselect removes
                    // the item, and any other tap adds it.
                    if (isRemove) {
                        selectionList.remove(fireContent)
                    } else {
                        selectionList.add(fireContent)
                    }
                    updateSelectionCount()
                }

                override fun onLongClick(fireContent: FireContent) {
                    // A long press opens selection mode only if none is open. Long presses during
                    // selection mode are ignored here.
                    if (actionMode == null) {
                        startActionMode()
                        selectionList.add(fireContent)
                        updateSelectionCount()
                    }
                }
            })
        }
    }

    private fun updateSelectionCount() {
        // Deselecting the last item closes selection mode instead of showing a count of zero.
        if (selectionList.isEmpty()) {
            actionMode?.finish()
            return
        }
        // The counter sits inside the delete item's action view in the action-mode menu, not in
        // the toolbar menu.
        val textCount = actionMode?.menu?.findItem(R.id.actionDelete)?.actionView?.findViewById<TextView>(R.id.textCount)
        textCount?.apply {
            visibility = if(selectionList.isEmpty()) View.GONE else View.VISIBLE
            text = "${selectionList.size}"
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            // Only the positive button clears the whole watchlist, and any button press dismisses
            // the sheet.
            DialogInterface.BUTTON_POSITIVE -> presenter().removeAll()
        }
        dialog?.dismiss()

    }

    override fun onProfileChange() {
        // A hidden fragment skips rebinding after a profile switch and shows the new profile's
        // data only when its menu is built again.
        if (isVisible) {
            this.bindWatchList(presenter().getFireLiveData())
        }
    }

    companion object {
        fun newInstance(): WatchListFragment {
            return WatchListFragment()
        }
    }
}
