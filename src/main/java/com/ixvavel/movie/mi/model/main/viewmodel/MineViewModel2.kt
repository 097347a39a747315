package com.ixvavel.movie.mi.model.main.viewmodel

import com.ixvavel.ui.BaseViewModel

/**
 * @desc 个人中心~
 */
class MineViewModel2 : BaseViewModel() {
}
