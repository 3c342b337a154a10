package com.melvebex.arc.core.mvp

/**
 * Marker for the View side of an MVP contract.
 */
interface BaseView
