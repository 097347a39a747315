/*
 * Wraps the provider's isVideoPlaying as a no-argument Boolean function, asking the provider again
 * on each invoke.
 */
package com.ixvavel.movie.mi.model.main.adapter

class IsPlayingGetter(private val receiver: CommonlyUsedAdapter.ViewingModeThreeTypeItemProvider) :
    Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.receiver.isVideoPlaying()
    }

}
