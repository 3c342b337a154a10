package com.melvebex.vlive.android.ui.main

/**
 * The main screen the app opens after the start: everything it does is in [BaseMainActivity].
 */
class MainActivity : BaseMainActivity()
