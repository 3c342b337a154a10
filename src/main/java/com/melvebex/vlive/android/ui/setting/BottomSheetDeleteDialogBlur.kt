/*
 * Passes the host activity of the given settings fragment to the applyBlurDialogBackground
 * extension on a bottom sheet dialog.
 */
package com.melvebex.vlive.android.ui.setting

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.vlive.android.util.applyBlurDialogBackground

class BottomSheetDeleteDialogBlur(
    private val dialog: BottomSheetDialog,
    private val fragment: MobileSettingFragment
) {
    fun apply() {
        fragment.requireActivity().also { dialog.applyBlurDialogBackground(it) }
    }
}
