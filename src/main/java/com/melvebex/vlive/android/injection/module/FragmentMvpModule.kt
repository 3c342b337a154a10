package com.melvebex.vlive.android.injection.module

import dagger.Module

/**
 * One injector per fragment or dialog, named as ActivityMvpModule's are.
 */
@Module
abstract class FragmentMvpModule
