package com.melvebex.player.core.drm

/**
 * Where and how to ask for a license; requestDataKey names the form field of the challenge.
 */
class DrmInfo(val licenseUrl: String, val drmRequestInfo: DrmRequestInfo)

class DrmRequestInfo(val format: DrmRequestFormat, val requestDataKey: String)
