/*
 * Shows one paged list in a single RecyclerView: either the user's purchased content or their
 * bills, depending on the boolean argument stored by newInstance. init picks the adapter and
 * starts an action mode that shows the screen title. Each adapter's load-more callback asks the
 * presenter for a page on an IO coroutine. Results come back through the contract's View methods:
 * bindPurchases/bindBills append items and stop paging on a short page, and the error handlers
 * either show the empty view or stop paging. When the connection returns, retry reloads page 1.
 */
package com.melvebex.vlive.android.ui.setting.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.AvailabilityData
import com.api.model.bill.Bill
import com.api.model.content.Content
import com.api.request.StatusCode
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentPurchaseBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.main.BaseMainActivity
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.ui.setting.adapter.BillAdapter
import com.melvebex.vlive.android.ui.setting.adapter.PurchaseAdapter
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillContract
import com.melvebex.vlive.android.util.callDetailFragment
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.ItemOffsetDecoration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseOrBillFragment : VLiveFragment<PurchaseOrBillContract.Presenter>(),
  PurchaseOrBillContract.View {
  /**
   * Assigned in onCreateView; being lateinit, any access before that throws.
   */
  private lateinit var fragmentPurchaseBinding: FragmentPurchaseBinding
  /**
   * Set in onCreateActionMode and cleared in onDestroyActionMode, so it is non-null only while the
   * title bar mode is active.
   */
  private var actionMode: ActionMode? = null
  /**
   * Read only by the connection observer in init; while it is false, every reconnect triggers
   * retry.
   */
  private var isPurchaseListLoaded = false
  /**
   * Lazy, so the adapter is built on first access; init touches only the adapter for the chosen
   * mode.
   */
  private val purchaseAdapter: PurchaseAdapter by lazy {
    // Two-step lookup: the purchase record matching the content's object id gives an availability
    // id, which selects the availability entry. If either find misses, the result is null.
    PurchaseAdapter(checkForAvailability = { content ->
      // Resolve the availability the user bought this content under
      val availabilityId =
        userAvailability.purchaseList?.find { it.objectId == content?.objectid }?.availabilityId
      val availabilityData: AvailabilityData? =
        userAvailability.availability?.find { it.availabilityid == availabilityId }
      availabilityData
    }).apply {
      setClickListener(purchaseClickListener)
      // The shimmer flag is ignored; the page number is passed straight to the presenter.
      setOnLoadNextPageListener({ enableShimmer, pageNumber ->
        CoroutineScope(Dispatchers.IO).launch {
          presenter().getPurchaseList(pageNumber)
        }
      })
    }
  }

  /**
   * Mirrors the purchase adapter's paging but has no item click handling.
   */
  private val billAdapter: BillAdapter by lazy {
    BillAdapter().apply {
      setOnLoadNextPageListener({ enableShimmer, pageNumber ->
        CoroutineScope(Dispatchers.IO).launch {
          presenter().getBillList(pageNumber)
        }
      })
    }
  }

  /**
   * Ends any active title bar mode, then opens the detail screen. The cast requires the host
   * context to be a BaseMainActivity, otherwise it throws ClassCastException.
   */
  private val purchaseClickListener: (Content) -> Unit = { content ->
    actionMode?.finish()
    callDetailFragment((requireContext() as BaseMainActivity).supportFragmentManager, content)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is not attached here, because the fragment manager adds the returned root itself.
    fragmentPurchaseBinding = FragmentPurchaseBinding.inflate(inflater, container, false)
    return fragmentPurchaseBinding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    presenter().attach(this)
  }

  override fun init() {
    fragmentPurchaseBinding.recyclerViewPurchase.apply {
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(ItemOffsetDecoration(10))
    }

    // A null arguments bundle makes the comparison null rather than false, so the bill adapter is
    // used in that case.
    if (arguments?.getBoolean(IS_BILL, false) == false) {
      fragmentPurchaseBinding.recyclerViewPurchase.adapter = purchaseAdapter
      purchaseAdapter.setUpLoadMore(fragmentPurchaseBinding.recyclerViewPurchase)
    } else {
      fragmentPurchaseBinding.recyclerViewPurchase.adapter = billAdapter
      billAdapter.setUpLoadMore(fragmentPurchaseBinding.recyclerViewPurchase)
    }

    showActionBar()
    // Only a transition to connected matters; disconnects do nothing.
    registerConnectionObserver { connected ->
      if (connected && !isPurchaseListLoaded) {
        retry()
      }
    }
  }

  override fun showProgress() {
    loadDialog.showProgress()
  }

  override fun hideProgress() {
    loadDialog.dismissProgress()
  }

  override fun onPurchasesApiError(apiError: ApiError) {
    val contentNotFound = StatusCode.isContentNotFound(apiError.code)
    // A content-not-found code with nothing bound yet means there are no purchases, so the empty
    // view is shown. In any other case, further paging stops.
    if (contentNotFound && purchaseAdapter.immutableList()?.isEmpty() == true) {
      val message = getString(R.string.no_purchase)
      showNoDataInformation(message)
    } else {
      purchaseAdapter.setLastPage()
    }
    // Toasts only for codes other than content-not-found, and only when a reason is present.
    if (!contentNotFound && apiError.isNotNull() && apiError.reason.isNotNull()) {
      context.toast(apiError.reason)
    }
  }

  /**
   * Same rules as the purchase handler, using the bill adapter and the no-bill message.
   */
  override fun onBillApiError(apiError: ApiError) {
    val contentNotFound = StatusCode.isContentNotFound(apiError.code)
    if (contentNotFound && billAdapter.immutableList()?.isEmpty() == true) {
      val message = getString(R.string.no_bill)
      showNoDataInformation(message)
    } else {
      billAdapter.setLastPage()
    }
    if (!contentNotFound && apiError.isNotNull() && apiError.reason.isNotNull()) {
      context.toast(apiError.reason)
    }
  }

  /**
   * Always restarts from page 1 of whichever list the argument selects; later pages come only from
   * the adapter's load-more callback.
   */
  override fun retry() {
    super.retry()
    CoroutineScope(Dispatchers.IO).launch {
      if (arguments?.getBoolean(IS_BILL, false) == false) {
        presenter().getPurchaseList(1)
      } else {
        presenter().getBillList(1)
      }
    }
  }

  override fun bindPurchases(list: List<Content>) {
    if (purchaseAdapter.immutableList()?.isEmpty() == true) {
      purchaseAdapter.addItems(list)
    } else {
      purchaseAdapter.addItems(list)
    }

    // A page shorter than the presenter's page size ends paging; for example, a size of 20 with 12
    // items returned calls setLastPage. A full page of 20 keeps paging on, and the next request
    // then ends it either through a shorter page or through the error handler.
    if (list.size < presenter().defaultPageSize()) {
      purchaseAdapter.setLastPage()
    }
  }

  override fun bindBills(list: List<Bill>) {
    if (billAdapter.immutableList()?.isEmpty() == true) {
      billAdapter.addItems(list)
    } else {
      billAdapter.addItems(list)
    }
    // Same short-page rule as bindPurchases.
    if (list.size < presenter().defaultPageSize()) {
      billAdapter.setLastPage()
    }
  }

  /**
   * Uses an action mode with a custom view as the screen's title bar; it is started only when the
   * host is a MainActivity.
   */
  private fun showActionBar() {
    (activity as? MainActivity)?.startSupportActionMode(object : ActionMode.Callback {
      override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.apply {
          // Replaces the default mode UI with a layout whose textTitle is filled in below.
          customView = View.inflate(context, R.layout.layout_action_bar, null)
        }
        mode?.customView?.findViewById<AppCompatTextView>(R.id.textTitle)?.apply {
          text = when (arguments?.getBoolean(IS_BILL, false) == false) {
            true -> {
              getString(R.string.my_purchases).toUpperCase(Locale.getDefault())
            }
            else -> {
              getString(R.string.my_bills).toUpperCase(Locale.getDefault())
            }
          }
        }
        actionMode = mode
        return true
      }

      // Returning false reports that the menu was not changed.
      override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

      // No menu items are inflated, so all clicks are simply consumed.
      override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = true

      // Closing the title bar mode also presses back, leaving the screen; clearing the field stops
      // the click listener from finishing a mode that has already ended.
      override fun onDestroyActionMode(mode: ActionMode?) {
        mode?.finish()
        activity?.onBackPressed()
        actionMode = null
      }
    })
  }

  /**
   * Swaps the list for the no-data view, showing only the title text with the description hidden.
   */
  private fun showNoDataInformation(message: String) {
    fragmentPurchaseBinding.recyclerViewPurchase.hide()
    fragmentPurchaseBinding.noDataView.textNoDataTitle.text = message
    fragmentPurchaseBinding.noDataView.textNoDataDescription.hide()
    fragmentPurchaseBinding.noDataView.root.show()
  }

  companion object {
    private const val IS_BILL = "is_bill"
    /**
     * Stores the flag in the arguments Bundle so the mode survives fragment recreation; the
     * default is the purchase list.
     */
    fun newInstance(isBill: Boolean = false): PurchaseOrBillFragment {
      val purchaseOrBillFragment = PurchaseOrBillFragment()
      val args = Bundle()
      args.putBoolean(IS_BILL, isBill)
      purchaseOrBillFragment.arguments = args
      return purchaseOrBillFragment
    }
  }

}
