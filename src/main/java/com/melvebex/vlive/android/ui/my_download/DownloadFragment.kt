/*
 * Shows the downloads known to the player's download manager. The view model reads them off the
 * main thread and publishes the list, and the observer set up in init hands it to the adapter and
 * switches the empty view. A listener on the download manager triggers a new read on every change
 * or removal. The listener is added in init and removed in onDestroyView.
 */
package com.melvebex.vlive.android.ui.my_download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.db.PrefManager
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.melvebex.player.exo.PlayerComponent
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.base.viewmodel.ViewModelProviderFactory
import com.melvebex.vlive.android.databinding.FragmentDownloadsBinding
import com.melvebex.vlive.android.ui.my_download.adapter.DownloadAdapter
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadContract
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.show
import javax.inject.Inject

/**
 * The user's downloads; the list is read again whenever a download changes.
 */
class DownloadFragment : VLiveFragment<DownloadContract.Presenter>(), DownloadContract.View {

    @Inject
    lateinit var providerFactory: ViewModelProviderFactory

    @Inject
    lateinit var prefManager: PrefManager

    var binding: FragmentDownloadsBinding? = null

    /**
     * Lazy, so the factory is first used after injection has filled the lateinit field.
     */
    private val viewModel by lazy { ViewModelProvider(this, providerFactory)[DownloadViewModel::class.java] }

    /**
     * A long press removes the download through the presenter; the resulting removal event then
     * reads the list again.
     */
    private val adapter = DownloadAdapter { presenter().removeDownload(it) }

    /**
     * Each change or removal reads the whole list again rather than patching one row.
     */
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            viewModel.refresh()
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            viewModel.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter().attach(this)
    }

    override fun init() {
        activity?.setTitle(R.string.my_downloads)
        binding?.recyclerViewDownload?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerViewDownload?.adapter = adapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed; an empty
        // list shows the no-downloads message instead of rows.
        viewModel.getDownloads().observe(viewLifecycleOwner) { list ->
            adapter.submit(list)
            if (list.isEmpty()) {
                binding?.noDataView?.root.show()
                binding?.noDataView?.textNoDataTitle?.setText(R.string.details_no_downloads)
            } else {
                binding?.noDataView?.root.hide()
            }
        }
        // Paired with the removal in onDestroyView, so a destroyed view is not kept refreshing.
        PlayerComponent.getInstance().configuration.downloadManager.addListener(downloadListener)
        // The listener reports only later changes, so the current list is read once here.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        PlayerComponent.getInstance().configuration.downloadManager.removeListener(downloadListener)
        // Cleared after the view is gone, so the fragment does not keep the old views.
        binding = null
        super.onDestroyView()
    }
}
