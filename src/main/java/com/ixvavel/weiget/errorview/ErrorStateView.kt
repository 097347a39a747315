package com.ixvavel.weiget.errorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvavel.base.databinding.ViewErrorStateBinding
import listener.RetryListener

/**
 * The root that the base screens put their content in (at index 0); an error layer with a message
 * and a retry button lies over it while an error shows.
 */
class ErrorStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ViewErrorStateBinding = ViewErrorStateBinding.inflate(LayoutInflater.from(context), this, true)

    private var retryListener: RetryListener? = null

    init {
        // The error layer stays hidden until showError.
        binding.root.visibility = View.GONE
        // A click does nothing while no listener is set.
        binding.tvRetry.setOnClickListener { retryListener?.onRetry() }
    }

    fun setRetryListener(listener: RetryListener?) {
        retryListener = listener
    }

    fun showContent() {
        binding.root.visibility = View.GONE
    }

    fun showError(message: String, retryTitle: String) {
        binding.tvMessage.text = message
        binding.tvRetry.text = retryTitle
        binding.root.visibility = View.VISIBLE
        // Focus goes to the retry button, so the D-pad lands on it at once.
        binding.tvRetry.requestFocus()
    }

    /**
     * The error state is read from the layer's visibility alone.
     */
    fun isShowingError(): Boolean = binding.root.visibility == View.VISIBLE
}
