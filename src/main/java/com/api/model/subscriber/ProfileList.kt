/*
 * Pairs a profile list with a separately stored totalCount.
 */
package com.api.model.subscriber

data class ProfileList(
    val totalCount: Int,
    val data: List<Profile>
)
