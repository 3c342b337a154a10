/*
 * Adds nothing to BaseRepository; each subclass implements cancel() itself.
 */
package com.melvebex.arc.core.mvp

abstract class RepositoryImpl<P : BasePresenter<*>> : BaseRepository<P>
