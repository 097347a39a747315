package com.ixvavel.movie.mi.common.busevent.bean

import android.view.KeyEvent

/**
 * Posted on the "topicRequestFocus" bus tag when a key leaves a topic grid: the key and the grid's
 * row, from which TopicPageActivity moves focus to the row above or below.
 */
class TopicRequestFocusEvent(val event: KeyEvent, val itemPosition: Int)
