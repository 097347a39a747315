package keyboard

import android.view.View

/**
 * What the search keyboard (SearchKeyBoardView) reports to its screen: the keyword after each
 * typed or deleted key, the clear key, and focus leaving the keyboard upward or to the right.
 */
interface SearchKeyWordListener {
    /**
     * The keyword is nullable, so implementations must accept null.
     */
    fun onKeyWordChanged(searchString: String?)

    fun onKeyWordCleared()

    fun onFocusToTopView()

    /**
     * view is nullable.
     */
    fun onFocusToRightView(view: View?)
}
