package com.ixvavel.movie.mi.datasource.requestbean

/**
 * Every id defaults to 0, so omitted fields are sent as zero.
 */
data class OrderRequestBean(
    val productId: Int = 0,
    val tvId: Int = 0,
    val gatherId: Int = 0
) {
    /** The album purchase's names: the title is the album, the invitation code the gathering. */
    constructor(invitationCode: Int = 0, albumId: Int) : this(tvId = albumId, gatherId = invitationCode)
}
