/*
 * Forwards each key tap from a NumberHolder to the owning LockDialog's input handling through the
 * companion's onNumberSelected.
 */
package com.ixvavel.movie.mi.weiget.dialog

import callback.ItemCallback

class LockDialogNumberCallback(private val dialog: LockDialog) : ItemCallback<LockDialog.NumberBean, Unit> {
    override fun call(t: LockDialog.NumberBean) {
        onNumberSelected(t)
    }

    private fun onNumberSelected(itemBean: LockDialog.NumberBean?) {
        LockDialog.onNumberSelected(dialog, itemBean)
    }
}
