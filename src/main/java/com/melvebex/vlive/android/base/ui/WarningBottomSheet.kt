/*
 * Builds a bottom-sheet confirmation dialog whose settings come from newInstance, which stores
 * them in fields through init before the fragment is shown. When the view is created,
 * isKidsWarningDialog picks one of two layouts, and onViewCreated wires that layout's title, yes,
 * no and close controls to one shared listener. Every click sets buttonClicked, which onDismiss
 * reads so that a dismissal after a click does not report BUTTON_NEGATIVE again. The click
 * handlers never close the sheet themselves; the listener receives the dialog and decides.
 */
package com.melvebex.vlive.android.base.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.DialogKidsWarningContentBinding
import com.melvebex.vlive.android.databinding.DialogWarningBinding
import com.melvebex.vlive.android.util.LocaleHelper
import com.melvebex.vlive.android.util.applyBlurDialogBackground
import com.melvebex.vlive.android.util.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class sets up common warning/confirmation dialog box, provides it's instance through `newInstance()`
 *
 * One can use this dialog in any activity & fragment
 */
class WarningBottomSheet : BottomSheetDialogFragment() {
    /**
     * Held only in a field, not in fragment arguments, and null until init runs; every call on it
     * uses ?. so a missing listener makes clicks do nothing.
     */
    private var onClickListener: DialogInterface.OnClickListener? = null
    private var title: String? = null
    /**
     * Drives both isCancelable, set in onCreate, and the close icon's visibility; newInstance
     * defaults it to false although the field itself starts true.
     */
    private var cancellable: Boolean = true
    private var positiveButtonRes = R.string.yes
    private var negativeButtonRes = R.string.cancel
    private var showPositiveButton: Boolean = true
    private var showNegativeButton: Boolean = true
    private var enableNegativeButtonClickOnDismiss: Boolean = true
    private var isKidsWarningDialog: Boolean = false
    /**
     * Set by each of the three controls, so one click plus the dismissal that follows yields a
     * single callback, e.g. tapping yes and then closing the sheet reports only BUTTON_POSITIVE.
     */
    private var buttonClicked: Boolean = false
    /**
     * Both bindings are lateinit and both are inflated in onCreateView, so onViewCreated can read
     * either one without an uninitialized-property error.
     */
    private lateinit var dialogKidsWarningContentBinding: DialogKidsWarningContentBinding
    private lateinit var dialogWarningBinding: DialogWarningBinding

    companion object {
        /**
         * Defaults let callers pass only title and onClickListener, e.g. newInstance(t,
         * onClickListener = l) gives yes and cancel labels, a hidden close icon and a sheet that
         * cannot be cancelled by back or outside taps.
         */
        fun newInstance(
            title: String,
            positiveButtonRes: Int = R.string.yes,
            negativeButtonRes: Int = R.string.cancel,
            cancellable: Boolean = false,
            onClickListener: DialogInterface.OnClickListener,
            enableNegativeButtonClickOnDismiss: Boolean = true,
            showPositiveButton: Boolean = true,
            showNegativeButton: Boolean = true,
            isKidsWarningsDialog: Boolean = false
        ): WarningBottomSheet {
            val warningDialog = WarningBottomSheet()
            warningDialog.init(
                title,
                positiveButtonRes,
                negativeButtonRes,
                cancellable,
                onClickListener,
                enableNegativeButtonClickOnDismiss,
                showPositiveButton,
                showNegativeButton,isKidsWarningsDialog
            )
            return warningDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts are inflated whatever the flag says; only the chosen root is returned and
        // attached to the sheet.
        dialogKidsWarningContentBinding = DialogKidsWarningContentBinding.inflate(inflater, container, false)
        dialogWarningBinding = DialogWarningBinding.inflate(inflater, container, false)
       return if (isKidsWarningDialog) {
           dialogKidsWarningContentBinding.root
       } else {
           dialogWarningBinding.root
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancellable
        // Recreated by the system, the sheet has lost the title and listener that newInstance
        // gave it, so it closes instead of showing buttons that do nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       val textTitle = if(isKidsWarningDialog){
           dialogKidsWarningContentBinding.textTitle
       } else{
           dialogWarningBinding.textTitle
       }
       val buttonYes = if(isKidsWarningDialog){
           dialogKidsWarningContentBinding.buttonYes
       } else{
           dialogWarningBinding.buttonYes
       }
      val buttonNo = if(isKidsWarningDialog){
          dialogKidsWarningContentBinding.buttonNo
      } else{
          dialogWarningBinding.buttonNo
      }
       val imageButtonClose = if(isKidsWarningDialog){
           dialogKidsWarningContentBinding.imageButtonClose
       } else{
           dialogWarningBinding.imageButtonClose
       }

        // The blur is started on the IO dispatcher without waiting, so the setup below runs
        // straight away.
        CoroutineScope(Dispatchers.IO).launch {
            dialog?.applyBlurDialogBackground(requireActivity())
        }

        // title is null only when init never ran, in which case the title shows empty.
        textTitle.text = title ?: ""
        // The label is read through a locale-switched context; if switchLocale returns null, the
        // safe call makes the button text null.
        buttonYes.text =
             LocaleHelper.switchLocale(context)?.getText(positiveButtonRes)
        if (!showPositiveButton) {
            buttonYes.hide()
        }
        if (!showNegativeButton) {
            buttonNo.hide()
        }
        buttonYes.setOnClickListener {
            buttonClicked = true
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)

        }
        buttonNo.text =
            LocaleHelper.switchLocale(context)?.getText(negativeButtonRes)
        buttonNo.setOnClickListener {
            buttonClicked = true
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        // The close icon reports BUTTON_NEGATIVE exactly like the no button, so the listener
        // cannot tell the two apart.
        imageButtonClose.visibility = if (!cancellable) View.GONE else View.VISIBLE
        imageButtonClose.setOnClickListener {
            buttonClicked = true
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    /**
     * Runs on every dismissal, whatever caused it. With enableNegativeButtonClickOnDismiss set,
     * the listener also gets BUTTON_NEGATIVE on dismissal, unless one of its buttons was clicked first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (enableNegativeButtonClickOnDismiss && !buttonClicked) {
            onClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }
        super.onDismiss(dialog)
    }

    /**
     * Copies the factory arguments into fields; it has to run before onCreate and onCreateView,
     * which read cancellable and isKidsWarningDialog.
     */
    private fun init(
        title: String,
        positiveButtonRes: Int,
        negativeButtonRes: Int,
        cancellable: Boolean,
        onClickListener: DialogInterface.OnClickListener,
        enableNegativeButtonClickOnDismiss: Boolean,
        showPositiveButton: Boolean,
        showNegativeButton: Boolean,
        isKidsWarningsDialog: Boolean,
    ) {
        this.onClickListener = onClickListener
        this.title = title
        this.positiveButtonRes = positiveButtonRes
        this.negativeButtonRes = negativeButtonRes
        this.cancellable = cancellable
        this.enableNegativeButtonClickOnDismiss = enableNegativeButtonClickOnDismiss
        this.showPositiveButton = showPositiveButton
        this.showNegativeButton = showNegativeButton
        this.isKidsWarningDialog = isKidsWarningsDialog
    }
}
