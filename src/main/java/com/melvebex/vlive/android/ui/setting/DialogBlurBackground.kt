/*
 * Passes a bottom sheet dialog and the fragment's host activity to the shared blur-background
 * helper.
 */
package com.melvebex.vlive.android.ui.setting

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvebex.vlive.android.util.applyBlurDialogBackground

internal fun MobileSettingFragment.applyBlurBackground(reusableBottomSheetDialog: BottomSheetDialog){
    // requireActivity throws IllegalStateException when the fragment is not attached.
    requireActivity().apply {
        applyBlurDialogBackground(reusableBottomSheetDialog, this)
    }
}
