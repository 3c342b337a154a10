/*
 * Shows the subscriber's support tickets in an open and a closed tab with paged loading, and acts
 * as the View for a presenter that fetches lists, ticket details and stored read status, and posts
 * comments. Switching tabs sets ticketStatus and resets pageAll to 1. Each tab's first page is
 * fetched once, and its adapter then keeps the list while load-more pages are appended. On phones,
 * a ticket tap or a menu item opens another fragment. On tablets, the same screen shows the chosen
 * ticket's comments, a message box and pending attachments, and requestId names the ticket that
 * comments go to.
 */
package com.melvebex.vlive.android.ui.tickets.ticketList

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.db.PrefManager
import com.api.model.subscriber.Subscriber
import com.api.model.ticket.Document
import com.api.model.ticket.Ticket
import com.api.model.ticket.TicketReadStatus
import com.api.model.ticket.ViewTicket
import com.api.profileType
import com.melvebex.api.ApiError
import com.melvebex.core.FileUtil
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isMobile
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isTablet
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveActivity
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.DialogLogoutBinding
import com.melvebex.vlive.android.databinding.FragmentTicketsBinding
import com.melvebex.vlive.android.file_download.FileDownload
import com.melvebex.vlive.android.interfaces.CreateTicket
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.tickets.adapter.CommentAdapter
import com.melvebex.vlive.android.ui.tickets.adapter.TicketAdapter
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketContract
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import com.melvebex.vlive.android.util.BottomSheet
import com.melvebex.vlive.android.util.ImagePicker
import com.melvebex.vlive.android.util.addRemoveFile
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.keyBoardUtil
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.show
import com.melvebex.widget.ItemOffsetDecoration
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * The radio group, click and create-ticket callbacks are all handled by this fragment itself.
 * Nearly every callback reads the shared ticketStatus and pageAll fields, so the order in which
 * they are updated matters.
 */
class TicketFragment : VLiveFragment<TicketContract.Presenter>(), TicketContract.View,
    RadioGroup.OnCheckedChangeListener, View.OnClickListener, CreateTicket {
    companion object {
        /**
         * Returns a fresh fragment with no arguments. All setup happens later, in onViewCreated
         * and init.
         */
        fun newInstance() = TicketFragment()
    }

    private var isTicketListLoaded: Boolean = false
    /**
     * Holds the files picked for the next comment. The same list is passed to the attachment view
     * helper and to postComment, and it is emptied by clearSelectedFile after each send attempt.
     */
    private var fileList = arrayListOf<File>()
    /**
     * These two flags become true when a tab's first page arrives or when error 7508 reports that
     * no more pages exist. Once a flag is true, switching back to that tab reuses its adapter's
     * list instead of fetching again.
     */
    private var isCloseTicketListLoaded: Boolean = false
    private var isOpenTicketListLoaded: Boolean = false
    /**
     * Holds the ticket whose comments are shown on tablets and which receives posted comments. It
     * is set by bindTicketList on page 1 or by a ticket tap, so sending before either throws an
     * uninitialized-property error.
     */
    private lateinit var requestId: String
    /**
     * The page last requested for the current tab, shared by both tabs. A value of 1 makes
     * setTicketListAdapter replace the list; any higher value appends to it.
     */
    private var pageAll = 1

    /**
     * Must be exactly "OPEN" or "CLOSED". It selects the adapter, the empty-state text and the
     * status sent to fetchTicketList.
     */
    private var ticketStatus = "OPEN"
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Holds the picked image while the storage permission is requested under code 201, so the
     * permission result can still crop it.
     */
    private var mImageUri: Uri? = null

    private lateinit var openTicketAdapter: TicketAdapter
    private lateinit var closeTicketAdapter: TicketAdapter
    @Inject
    lateinit var prefManager: PrefManager

    lateinit var fragmentTicketsBinding: FragmentTicketsBinding
    /**
     * Set by bindSubscriberId and read when a CommentAdapter is built. It must therefore arrive
     * before the first tablet page is bound.
     */
    private lateinit var subscriberId: String
    /**
     * Loaded from the presenter in onViewCreated. It stays null until then, and a null value makes
     * the kids-profile check run with null ids.
     */
    private var subscriberData: Subscriber? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentTicketsBinding = FragmentTicketsBinding.inflate(inflater, container, false)
        return fragmentTicketsBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment receives no options-menu callbacks, so the create-ticket
        // entry would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the items from ticket_menu are shown
        // while this fragment is active.
        menu.clear()
        inflater.inflate(R.menu.ticket_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, not only on the first display. A missing provider or
        // tracker skips the call without error.
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Tickets")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item starts the create-ticket flow, because item.itemId is never checked. A
        // profile classed as "KID" is refused with a toast instead. Phones open
        // CreateTicketFragment in the main container. Tablets open a dialog that is given this
        // fragment as its CreateTicket callback.
        val subscriberId = subscriberData?.subscriberId
        val profileID = subscriberData?.profileId
        val kidsModeStatus = subscriberData?.kidsMode
        val isForKidsProfile = profileType(subscriberId, profileID, kidsModeStatus)
        if (isForKidsProfile != "KID") {
            if (activity.isMobile()) {
                (context as AppCompatActivity).supportFragmentManager.navigate(
                    R.id.mainContainer,
                    CreateTicketFragment(), true, true
                )
            } else {
                val createTicketDialog =
                    CreateTicketDialog.newInstance(this)
                createTicketDialog.show(childFragmentManager, getString(R.string.create_tickets))
            }
        } else {
            requireActivity().toast(getString(R.string.access_denied))
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before getSubscriber is called, so the presenter already has
        // its view when it is queried.
        presenter().attach(this)
        subscriberData = presenter().getSubscriber()
        // The receiver export flags exist only from API 33, so older versions use the two-argument
        // overload. The receiver is unregistered in onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    /**
     * Both adapters start empty. Phones get the open adapter, the recycler and the reload result
     * listener. Tablets wire up the clear, send and attachment buttons, the comment list and the
     * message text watcher. Checking the open button runs onCheckedChanged if the checked state
     * changes, and that call fetches page 1 of open tickets.
     */
    override fun init() {
        openTicketAdapter = TicketAdapter(ArrayList(), ArrayList())
        closeTicketAdapter = TicketAdapter(ArrayList(), ArrayList())
        presenter().getTicketReadStatusList()

        fragmentTicketsBinding.radioGroupTicket.setOnCheckedChangeListener(this)
        if (context.isMobile()) {
            setOpenTicketAdapter()
            setAdapterInRecyclerView()
            setFragmentResultListener(
                "request_code_reload_ticket",
                resultListener
            )
        } else {

            fragmentTicketsBinding.buttonClear?.setOnClickListener(this)
            fragmentTicketsBinding.buttonSend?.setOnClickListener(this)
            fragmentTicketsBinding.buttonAttachment?.setOnClickListener(this)
            fragmentTicketsBinding.recyclerComment?.let {
                it.layoutManager =
                    LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                // Item spacing for comments is 5, compared with 10 for ticket rows on phones.
                it.addItemDecoration(ItemOffsetDecoration(5))
            }
            isEmptyMessageBox()
        }
        ticketStatus = "OPEN"
        fragmentTicketsBinding.radioButtonTicketOpen.isChecked = true
        fragmentTicketsBinding.recyclerViewTicket.layoutManager =
            LinearLayoutManager(
                fragmentTicketsBinding.recyclerViewTicket.context,
                RecyclerView.VERTICAL,
                false
            )
        // The ticket list decoration is only added on phones, so tablet rows have no extra
        // spacing.
        if (activity.isMobile()) {
            fragmentTicketsBinding.recyclerViewTicket.addItemDecoration(ItemOffsetDecoration(10))
        }
    }


    /**
     * Re-registers load-more and click listeners on the adapter of the current tab. Any other
     * status value leaves both adapters untouched.
     */
    private fun initAdapters() {
        when (ticketStatus) {
            "OPEN" -> setOpenTicketAdapter()
            "CLOSED" -> setCloseTicketAdapter()
        }
    }

    /**
     * On tablets, for page 1 only, the first ticket of the list becomes the selected one, a new
     * CommentAdapter is built with its unread messages and its details are fetched.
     */
    override fun bindTicketList(list: List<Ticket>) {
        isTicketListLoaded = true
        if (!context.isMobile()) {
            fragmentTicketsBinding.scrollLayoutViewTicket?.setVisibility(View.VISIBLE)
            if (pageAll == 1) {
                // Reads list[0], so this tablet path expects at least one ticket in the first
                // page.
                requestId = list[0].requestId
                commentAdapter = CommentAdapter(
                    subscriberId,
                    presenter().getTicketReadStatus(requestId)?.unReadMessages
                )
                commentAdapter.setOnCommentClickListener(attachmentClickListener)
                presenter().fetchViewTicket(list[0].requestId)
            }
        }
        // Runs on every device, after the tablet selection above, and stores the page in the
        // current tab's adapter.
        setTicketListAdapter(list)
    }

    override fun bindViewTicket(viewTicket: ViewTicket) {
        // The details pane may have been hidden by callTicketApi, so it is made visible again once
        // a ticket's data arrives.
        setViewTicketData(viewTicket)
        fragmentTicketsBinding.scrollLayoutViewTicket?.setVisibility(View.VISIBLE)
    }

    override fun showProgress() {
        loadDialog.showProgress()
    }

    override fun dismissProgress() {
        loadDialog.dismissProgress()
    }

    override fun onSuccessComment() {
        // Re-fetches the current ticket so the new comment appears. It then re-enables Send and
        // clears the text and attachments, so they are not posted a second time.
        presenter().fetchViewTicket(requestId)
        fragmentTicketsBinding.buttonSend?.isEnabled = true
        clearSelectedFile()
        fragmentTicketsBinding.editMessage?.text?.clear()
    }

    override fun onError(apiError: ApiError, from: String) {
        // Code 6071 shows the device-removed logout alert, and 6066 logs out at once. Any other
        // error with a reason shows the error dialog. Whatever the code, tablets get Send
        // re-enabled and pending files are dropped.
        if (apiError.code == 7508) {
            // The tab's list is loaded, empty or to its end, so a reload fetches its first page once.
            if (ticketStatus == "OPEN") isOpenTicketListLoaded = true else isCloseTicketListLoaded = true
            // If the adapter already has tickets, the list is marked as at its last page. With no
            // tickets, the empty view is shown instead.
            setLastPageInAdapter()
        } else if (apiError.code == 6071) {
            (activity as VLiveActivity<*>?)?.showAlertDialogForceLogout(
                getString(R.string.device_removed),
                requireContext()
            )
        } else if (apiError.code == 6066) {
            (activity as VLiveActivity<*>?)?.forceLogout()
        } else if (apiError.isNotNull() && apiError.reason.isNotNull()) {
            showAlertDialog(apiError.reason)
        }
        if (context.isTablet()) {
            // Send was disabled in onClick, so it is re-enabled here to let the user retry after a
            // failure.
            fragmentTicketsBinding.buttonSend?.isEnabled = true
        }
        clearSelectedFile()
    }

    /**
     * Reuses the logout dialog layout. Cancel is hidden and the logout button becomes an OK button
     * that dismisses the dialog. The dialog cannot be cancelled with back. Any exception, such as
     * requireContext failing after detach, is swallowed, and no dialog appears.
     */
    fun showAlertDialog(message: String? = null) {
        try {

            val dialog = Dialog(requireContext(), R.style.AppTheme_DialogTheme)
            val logoutDialogBinding = DialogLogoutBinding.inflate(layoutInflater)
            logoutDialogBinding.labelTitle.text = getString(R.string.error)
            logoutDialogBinding.textInformation.text = message ?: ""
            logoutDialogBinding.buttonCancel.visibility = View.GONE
            logoutDialogBinding.buttonLogout.text = getString(R.string.ok)
            logoutDialogBinding.buttonLogout.setOnClickListener {
                dialog.dismiss()
            }
            logoutDialogBinding.buttonCancel.setOnClickListener {
                dialog.cancel()
            }
            if (dialog.isNotNull()) {
                dialog.setCancelable(false)
                dialog.setContentView(logoutDialogBinding.root)
                dialog.show()
            }
        } catch (exception: Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray

    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 201 returns from the storage permission asked for before cropping. Code 102 gates
        // the image picker.
        when (requestCode) {
            201 -> {
                if (mImageUri != null && grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    cropImage(mImageUri)
                }
            }
            102 -> {
                // The last result decides whether the picker is opened
                var isGranted = false
                for (result in grantResults) {
                    // For example, [GRANTED, DENIED] ends false and [DENIED, GRANTED] ends true.
                    // An empty result leaves the value false.
                    isGranted = result == PackageManager.PERMISSION_GRANTED
                }
                if (isGranted) {
                    selectImage()
                }
            }
        }
    }

    /**
     * Start cropping the image to a square JPEG.
     */
    private fun cropImage(uri: Uri?) {
        // The crop is resized to exactly 256 by 256 pixels. Because it is started from this
        // fragment, its result comes back to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
            .setAspectRatio(1, 1)
            .setRequestedSize(256, 256, CropImageView.RequestSizeOptions.RESIZE_EXACT)
            .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
            .start(requireContext(), this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The uri is parsed before the request code is checked and falls back to Uri.EMPTY. The
        // picker branch and the document branch both use this value.
        val imageUri : Uri = ImagePicker.parseImageUri(requireContext(), data) ?: Uri.EMPTY
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A picker result that carries data is attached as it is, without cropping.
            if (data.isNotNull()) {
                fragmentTicketsBinding.layoutCommentDocumentContainer?.let {
                    addDocumentView(imageUri, it)
                }
            } else {
                val uri = ImagePicker.parseImageUri(requireContext(), data) ?: Uri.EMPTY
                if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), uri)) {
                    // Request permissions
                    mImageUri = uri
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        201
                    )
                } else {
                    // Start cropping
                    cropImage(uri)
                }
            }
        } else if (requestCode == FileDownload.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The document picker's result attaches its uri directly.
            addDocumentView(
                imageUri,
                fragmentTicketsBinding.layoutCommentDocumentContainer!!
            )
            //Image Cropping request
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // If the crop result carries no uri, the method returns and nothing is attached.
            addDocumentView(
                CropImage.getActivityResult(data).uri ?: return,
                fragmentTicketsBinding.layoutCommentDocumentContainer!!
            )
        }
    }

    /**
     * Both branches reset paging to page 1, attach that tab's adapter and fetch its first page if
     * the tab has not been loaded yet.
     */
    override fun onCheckedChanged(group: RadioGroup?, radioButtonId: Int) {
        when (radioButtonId) {
            R.id.radioButtonTicketClose -> {
                ticketStatus = "CLOSED"
                setRecyclerAndAlphaForMobile()
            }

            R.id.radioButtonTicketOpen -> {
                ticketStatus = "OPEN"
                setRecyclerAndAlphaForMobile()
            }
        }
        // Clears the other tab's empty state. It is shown again if this tab is also empty: here
        // when this tab is already loaded, otherwise by setLastPageInAdapter.
        hideNoDataView()
        val isTabLoaded = if (ticketStatus == "OPEN") isOpenTicketListLoaded else isCloseTicketListLoaded
        val tabAdapter = if (ticketStatus == "OPEN") openTicketAdapter else closeTicketAdapter
        // A loaded tab whose adapter has no items goes straight back to the empty view, because no
        // fetch will report it again.
        if (isTabLoaded && tabAdapter.immutableList().isNullOrEmpty()) showNoDataView()
    }

    override fun onClick(v: View?) {
        with(fragmentTicketsBinding) {
            when (v?.id) {
                R.id.buttonClear -> {
                    editMessage?.text?.clear()
                }
                R.id.buttonAttachment -> {
                    callBottomsheetDialog()
                }

                R.id.buttonSend -> {
                    // A non-empty message is posted trimmed, together with the pending files. An
                    // empty message with files goes through sendCommentFileTicketApi. Send stays
                    // disabled until onSuccessComment or onError enables it again.
                    if (editMessage?.text!!.isNotEmpty()) {
                        presenter()
                            .postComment(
                                requestId,
                                editMessage.text?.trim().toString(),
                                fileList
                            )
                    } else {
                        sendCommentFileTicketApi()
                    }
                    buttonSend?.isEnabled = false
                }
            }
        }
    }

    /**
     * Gallery goes through selectImage and its permission check. Document hands the picking to
     * FileDownload, whose result returns under FileDownload.REQUEST_CODE.
     */
    private fun callBottomsheetDialog() {
        BottomSheet.showBottomSheet(requireActivity(), object : BottomSheet.BottomSheetClickListener {
            override fun galleryClicked() {
                selectImage()
            }

            override fun documentClicked() {
                FileDownload.selectDocumentFile(this@TicketFragment)
            }
        })
    }

        private fun addDocumentView(
        uri: Uri,
        layout: View
    ) {
        // A uri with no resolvable file path is ignored. A file is added only when
        // validateFileSize accepts it, and the shared fileList is passed so the helper works on
        // the same list that gets sent.
        FileUtil.getPath(requireContext(), uri)?.let {
            val file = File(it)
            if (FileDownload.validateFileSize(requireContext(), file)) {
                fileList.add(file)
                addRemoveFile(requireContext(), file, fileList, layout)
            }
        }
    }

    private fun sendCommentFileTicketApi() {
        // A comment with attachments but no text is posted with the no_comment string as its
        // message.
        presenter()
            .postComment(
                requestId,
                getString(R.string.no_comment),
                fileList
            )
    }

    /**
     * Only called on tablets. On every text change it first updates button visibility through
     * callKeyBoardUtil, then restyles Send. Empty text gives the dimmed thumb style and hides
     * Clear. Any text gives the red style.
     */
    private fun isEmptyMessageBox() {
        fragmentTicketsBinding.apply {
            editMessage?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    callKeyBoardUtil()
                    if (s?.isEmpty() == true) {
                        buttonSend?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.switch_thumb)
                        buttonClear?.visibility =
                            View.GONE
                        buttonSend?.setColorFilter(
                            ContextCompat.getColor(
                                buttonSend.context,
                                R.color.c_p_dim_1
                            )
                        )
                    } else {
                        buttonSend?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bullet_red)
                        buttonSend?.setColorFilter(
                            ContextCompat.getColor(
                                buttonSend.context,
                                R.color.c_p_text_header_2
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
        }

    }

    /**
     * Set buttons to visible and invisible on based.
     *
     * On keyboard state and edittext length.
     */
    private fun callKeyBoardUtil() {
        // If keyBoardUtil returns true, only Send is shown. Otherwise non-empty text shows both
        // Send and Clear, and empty text hides both.
        with(fragmentTicketsBinding) {
            if (keyBoardUtil(
                    rootLayout,
                    editMessage!!
                )
            ) {
                buttonSend?.visibility =
                    View.VISIBLE
                buttonClear?.visibility =
                    View.GONE
            } else {
                if (editMessage.text!!.isNotEmpty()) {
                    buttonSend?.visibility =
                        View.VISIBLE
                    buttonClear?.visibility =
                        View.VISIBLE
                } else {
                    buttonSend?.visibility =
                        View.GONE
                    buttonClear?.visibility =
                        View.GONE
                }
            }
        }
    }

    private fun selectImage() {
        // Opens the picker only when hasPermissionOrRequest returns true.
        if (ImagePicker.hasPermissionOrRequest(requireContext(), this)) {
            ImagePicker.startImagePicker(requireContext(), this)
        }
    }


    /**
     * set on attachment click to download or view attached file
     */
    private val attachmentClickListener: (document: Document?) -> Unit = {
        it?.let {
            // If fileLocalPath is true the file is opened from fileUrl. If it is false, a download
            // of that url is started.
            if (it.fileLocalPath) {
                FileDownload.viewFile(requireContext(), it.fileUrl)
            } else {
                downloadFile(it.fileUrl)
            }
        }

    }

    private fun downloadFile(url: String) {
        // Throws if context is null, because the nullable result is forced.
        val hasPermission = context?.let { FileDownload.hasPermissionOrRequest(it, this) }
        // Downloads only when hasPermissionOrRequest returns true.
        if (hasPermission!!) {
            context?.let { FileDownload.startDownloading(it, url) }
        }
    }

    /**
     * Click listener for ticket item
     */
    private val ticketClickListener: (ticket: Ticket) -> Unit = {
        if (activity.isMobile()) {
            // On phones the ticket opens in its own fragment, which receives the id under the
            // "requestId" argument. On tablets the draft text and files are cleared, so they are
            // not sent to the newly selected ticket, before its details are fetched.
            val fragment = ViewTicketFragment()
            val bundle = Bundle()
            bundle.putString("requestId", it.requestId)
            fragment.arguments = bundle
            (context as AppCompatActivity).supportFragmentManager.navigate(
                R.id.mainContainer,
                fragment, true, true
            )
        } else {
            fragmentTicketsBinding.editMessage?.text?.clear()
            clearSelectedFile()
            requestId = it.requestId
            presenter().fetchViewTicket(it.requestId)
        }
    }

    private fun setOpenTicketAdapter() {

        // Both tab adapters share one RecyclerView. A load-more event stores its page in pageAll
        // before fetching, so setTicketListAdapter knows to append.
        openTicketAdapter.setUpLoadMore(fragmentTicketsBinding.recyclerViewTicket)
        openTicketAdapter.setOnTicketClickListener(ticketClickListener)
        openTicketAdapter.setOnLoadNextPageListener { _, page ->
            run {
                pageAll = page
                callTicketApi(pageAll, ticketStatus)
            }
        }
    }

    private fun setCloseTicketAdapter() {
        closeTicketAdapter.setUpLoadMore(fragmentTicketsBinding.recyclerViewTicket)
        closeTicketAdapter.setOnTicketClickListener(ticketClickListener)
        closeTicketAdapter.setOnLoadNextPageListener { _, page ->
            run {
                pageAll = page
                callTicketApi(pageAll, ticketStatus)
            }
        }
    }

    /**
     * On tablets the details pane is made INVISIBLE while a list loads, which keeps its layout
     * space. It is shown again by bindTicketList or bindViewTicket.
     */
    private fun callTicketApi(pageNo: Int, requestStatus: String) {
        if (!activity.isMobile()) {
            fragmentTicketsBinding.scrollLayoutViewTicket?.setVisibility(View.INVISIBLE)
        }
        presenter().fetchTicketList(pageNo, requestStatus)
    }

    /**
     * attached current ticket status related adapter to recycler view
     */
    private fun setAdapterInRecyclerView() {
        // Swapping adapters keeps each tab's list in its own adapter, so switching tabs does not
        // clear what was already loaded.
        fragmentTicketsBinding.recyclerViewTicket?.let {
            when {
                ticketStatus == "OPEN" -> {
                    it.adapter = openTicketAdapter
                }
                ticketStatus == "CLOSED" -> {
                    it.adapter = closeTicketAdapter
                }
            }
        }
    }

    /**
     * set last page base on current ticket status
     */
    private fun setLastPageInAdapter() {
        // Called on error 7508. Tickets in the adapter mean the end of the list was reached, so
        // load-more stops. An empty adapter means the tab has no tickets at all, so the empty view
        // is shown.
        when {
            ticketStatus == "OPEN" -> {
                val openTicketList = openTicketAdapter.immutableList()
                if (openTicketList != null && !openTicketList.isEmpty()) {
                    openTicketAdapter.setLastPage()
                } else {
                    showNoDataView()
                }
            }
            ticketStatus == "CLOSED" -> {
                val closeTicketList = closeTicketAdapter.immutableList()
                if (closeTicketList != null && !closeTicketList.isEmpty()) {
                    closeTicketAdapter.setLastPage()
                } else {
                    showNoDataView()
                }
            }
        }
    }

    /**
     * The empty-state title depends on the tab. The empty view replaces the ticket list, and on
     * tablets it also hides the comments group.
     */
    private fun showNoDataView() {
        fragmentTicketsBinding.apply {
            if (ticketStatus == "OPEN") {
                noDataView.textNoDataTitle.text =
                    getText(R.string.empty_open_ticket_title)
            } else {
                noDataView.textNoDataTitle.text =
                    getText(R.string.empty_close_ticket_title)
            }
            noDataView.textNoDataDescription.hide()
            noDataView.root.show()
            recyclerViewTicket.hide()
            if (context.isTablet()) {
                groupComments.hide()
            }
        }
    }

    /**
     * Undoes showNoDataView. It is called on tab switches and reloads before new data arrives.
     */
    private fun hideNoDataView() {
        fragmentTicketsBinding.apply {
            noDataView.root.hide()
            noDataView.textNoDataDescription.hide()
            recyclerViewTicket.show()
            if (context.isTablet()) {
                groupComments.show()
            }
        }
    }

    private fun setViewTicketData(viewTicket: ViewTicket) {
        fragmentTicketsBinding.textTicketTitle?.text = viewTicket.title
        // The category is lowercased and then given a capital first letter, so "BILLING ISSUE"
        // becomes "Billing issue".
        fragmentTicketsBinding.textTitleType?.text =
            viewTicket.category.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
        if (!viewTicket.data.isNullOrEmpty()) {
            // The first message's date is shown as the ticket's update time.
            viewTicket.data.get(0).let { data ->
                fragmentTicketsBinding.textViewDateTime?.text = getString(
                    R.string.updated_on,
                    data.messageDate.format("dd MMMM yyyy, hh:mm aa")
                )
            }
            // Relies on the commentAdapter built in bindTicketList on tablets. If the ticket has
            // no messages, the recycler keeps whatever adapter content it already had.
            commentAdapter.submitList(viewTicket.data)
            fragmentTicketsBinding.recyclerComment?.adapter = commentAdapter
        }
        // Runs even when the ticket has no messages, so the stored comment and attachment counts
        // stay in step with the server.
        setTicketReadStatus(viewTicket)
        fragmentTicketsBinding.rootLayout.visibility=View.VISIBLE
    }

    /**
     * Despite the name, this runs on tablets too. It resets pageAll to 1, attaches and rewires the
     * current tab's adapter, and fetches page 1 only if that tab has not been loaded yet.
     */
    private fun setRecyclerAndAlphaForMobile() {
        pageAll = 1
        setAdapterInRecyclerView()
        initAdapters()
        if (ticketStatus == "OPEN" && !isOpenTicketListLoaded) {
            callTicketApi(pageAll, ticketStatus)
        }
        if (ticketStatus == "CLOSED" && !isCloseTicketListLoaded) {
            callTicketApi(pageAll, ticketStatus)
        }
    }

    private fun setTicketListAdapter(tickets: List<Ticket>) {
        // Marks the tab as loaded. Page 1 replaces the adapter's items and any later page appends,
        // so after page 2 is requested with pageAll at 2, its tickets are added below page 1.
        if (ticketStatus == "OPEN") {
            if (!isOpenTicketListLoaded) {
                isOpenTicketListLoaded = true
            }
            if (pageAll == 1)
                openTicketAdapter.setItems(tickets)
            else openTicketAdapter.addItems(tickets)
        } else if (ticketStatus == "CLOSED") {
            if (!isCloseTicketListLoaded) {
                isCloseTicketListLoaded = true
            }
            if (pageAll == 1)
                closeTicketAdapter.setItems(tickets)
            else closeTicketAdapter.addItems(tickets)
        }
    }

    private fun clearSelectedFile() {
        fileList.clear()
        // Phones have no attachment container, so only the list is emptied there.
        if (context.isTablet())
            fragmentTicketsBinding.layoutCommentDocumentContainer?.removeAllViews()
    }

    override fun updateReadTicketStatus(list: LiveData<List<TicketReadStatus>>) {
        // Observed with the view's lifecycle as the owner. Both adapters get each update, so unread
        // markers stay current in either tab.
        list.observe(viewLifecycleOwner) {
            openTicketAdapter.updateReadStatusList(it)
            closeTicketAdapter.updateReadStatusList(it)

        }
    }

    /**
     * Refreshes the comment list once a download has finished
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {

        // The adapter is only built on tablets once a first page is bound, so the guard skips the
        // refresh until then. A refresh lets attachment rows rebind after a download finishes.
        override fun onReceive(context: Context, intent: Intent) {
            if (::commentAdapter.isInitialized) {
                commentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Selects the open tab, resets paging, then always refetches page 1 of open tickets, even if
     * that tab was already loaded.
     */
    override fun onSuccessTicketCreated() {
        fragmentTicketsBinding.radioButtonTicketOpen.isChecked = true
        setRecyclerAndAlphaForMobile()
        // Removes any empty-state view first, so the open list is visible once the newly created
        // ticket arrives.
        hideNoDataView()
        // The explicit fetch is needed because setRecyclerAndAlphaForMobile skips fetching once
        // the open tab counts as loaded.
        callTicketApi(pageAll, "OPEN")
    }

    /**
     * Registered in init on phones only, for the "request_code_reload_ticket" key. A result whose
     * "result_status" is RESULT_OK refetches page 1 of the current tab, even if that tab is
     * loaded. Any other status is ignored.
     */
    val resultListener =
        { requestKey: String, result: Bundle ->
            if ((requestKey == "request_code_reload_ticket")) {
                if (result.getInt("result_status") == Activity.RESULT_OK) {
                    setRecyclerAndAlphaForMobile()
                    // As on a tab switch: the list of the first ticket replaces the empty view.
                    hideNoDataView()
                    callTicketApi(pageAll, ticketStatus)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated. If context is already null at this point, the
        // receiver is not unregistered.
        context?.unregisterReceiver(onDownloadComplete)
    }

    private fun setTicketReadStatus(viewTicket: ViewTicket) {
        // If a record exists and its stored counts differ from the ticket's, they are overwritten
        // and saved, with null counts read as 0. For example, stored 3 comments and 1 attachment
        // against a ticket with 5 comments and a null attachment count saves 5 and 0. With no
        // record, a new one is inserted with the ticket's counts.
        presenter().getTicketReadStatus(viewTicket.requestid)?.let {
            if ((it.attachmentCount != (viewTicket.attachmentCount ?: 0))
                || it.commentCount != (viewTicket.commentCount ?: 0)
            ) {
                it.attachmentCount = viewTicket.attachmentCount ?: 0
                it.commentCount = viewTicket.commentCount ?: 0
                presenter().updateTicketReadStatus(it)
            }
        } ?: run {
            val ticketStatus = TicketReadStatus(
                viewTicket.requestid,
                viewTicket.commentCount ?: 0,
                viewTicket.attachmentCount ?: 0,
                null
            )
            presenter().insertTicketReadStatus(ticketStatus)
        }
    }

    /**
     * Must be called before a tablet page is bound, because bindTicketList reads subscriberId to
     * build the CommentAdapter.
     */
    override fun bindSubscriberId(subscriberId: String) {
        this.subscriberId = subscriberId
    }

}
