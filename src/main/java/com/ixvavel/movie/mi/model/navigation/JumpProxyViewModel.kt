/*
 * Empty view model type supplied to JumpProxyActivity's base class.
 */
package com.ixvavel.movie.mi.model.navigation

import com.ixvavel.ui.BaseViewModel

class JumpProxyViewModel(): BaseViewModel(){
}
