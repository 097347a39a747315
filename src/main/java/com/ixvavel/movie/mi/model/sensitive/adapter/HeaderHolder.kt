/*
 * Binds one header block of a sensitive-content page. It reads the adapter item at this holder's
 * data position, casts its payload to SensitiveContentBean, and fills a scrollable text area and a
 * list of numbered question rows. A private binder inflates each question row directly into the
 * content layout, which is why the layout is cleared on every bind. Focus listeners switch views
 * between a rounded highlight and a flat background. A left-key press on the title text is passed
 * to leftCallback, and the callback's Boolean decides whether the key is consumed.
 */
package com.ixvavel.movie.mi.model.sensitive.adapter

import app.adapter.BlockAdapter
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.ActionCallback
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemProblemBinding
import com.ixvavel.movie.mi.databinding.ItemSensitiveHeaderBinding
import com.ixvavel.movie.mi.datasource.bean.PlayDetailBean
import com.ixvavel.movie.mi.datasource.bean.ProblemBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveContentBean
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import app.util.DrawableUtils
import app.util.ResourceUtils
import app.util.intPtToPx
import app.util.makeInvisible
import app.util.show
import app.util.KeyUtils
import app.adapter2.SeizePosition

class HeaderHolder(
    val binding: ItemSensitiveHeaderBinding,
    val adapter: BlockAdapter<PlayDetailBean<*>>,
    private val callback: ActionCallback<Boolean>,
    private val leftCallback: ActionCallback<Boolean>
) : BaseViewHolder(binding.root) {
    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // The holder returns without binding when the adapter has no item at this data position.
        // The cast on the next line throws if the payload is a different bean type.
        val bean = adapter.getItem(seizePosition.getDataPosition()) ?: return
        val headerBean = bean.t as SensitiveContentBean
        // Holders are recycled, so the scroll offset is reset here; otherwise a new item could
        // appear scrolled to where the previous one was left.
        binding.scrollView.scrollTo(0, 0)
        //region 问题系统
        val contentLayout = binding.contentLayout
        // A null or empty list only hides the question area. Rows from an earlier bind are not
        // removed in this branch; they stay attached but are not shown.
        if (headerBean.problemList == null || headerBean.problemList!!.isEmpty()) {
            contentLayout.makeInvisible()
        } else {
            contentLayout.show()
            // Clearing is required before inflating, because rows are appended with
            // attachToParent; without it every rebind would stack more rows.
            contentLayout.removeAllViews()
            // Null entries are dropped before indexing, so numbering counts only real questions.
            // For example, [a, null, b] gives rows numbered 1 and 2.
            headerBean.problemList!!.filterNotNull().forEachIndexed { index, problemBean ->
                ProblemItemBinder(problemBean, index).inflateInto(
                    contentLayout.context,
                    contentLayout
                )
            }
        }
        //endregion
        binding.run {
            scrollView.setOnFocusChangeListener { v, hasFocus ->
                applyHeaderFocusBackground(
                    v,
                    hasFocus
                )
            }
            titleText.scrollTo(0, 0)
            // titleText receives the bean's content and bodyText receives its title. The string
            // template turns a null content into the literal text "null".
            titleText.text = "${headerBean.content}"
            bodyText.text = headerBean.title
            titleText.setOnFocusChangeListener { v, hasFocus ->
                applyContentFocusBackground(
                    v,
                    hasFocus
                )
            }
            // The movement method lets the focused text scroll with the D-pad. Together with the
            // scrollTo above, the text starts at the top on each bind.
            titleText.movementMethod = ScrollingMovementMethod.getInstance()
            // Non-left keys return false, so they fall through to default handling, including the
            // movement method's scrolling.
            titleText.setOnKeyListener { v, keyCode, event ->
                handleLeftKey(
                    this@HeaderHolder,
                    v,
                    keyCode,
                    event
                )
            }

        }
    }

    /**
     * Holds a single question and its zero-based position within the filtered list.
     */
    private class ProblemItemBinder(
        private val bean: ProblemBean,
        private val position: Int
    ) {
        fun inflateInto(context: Context, parent: ViewGroup) {
            // Passing true attaches the row to parent immediately, so the binding is not kept
            // anywhere after this call.
            val binding = ItemProblemBinding.inflate(LayoutInflater.from(context), parent, true)
            // The displayed number is one-based: position 0 shows "1".
            binding.secondText.text = "${position + 1}"
            binding.firstText.text = bean.answer
            binding.thirdText.text = bean.ask
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                applyItemFocusBackground(v, hasFocus)
            }
        }

        companion object {
            /**
             * A focused row gets a rounded highlight with 28pt corners; an unfocused row gets a
             * flat background with no corners.
             */
            private fun applyItemFocusBackground(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    view.background = DrawableUtils.roundedBackground(
                        ResourceUtils.getColor2(R.color.title_selected),
                        28.intPtToPx()
                    )
                } else {
                    view.background = DrawableUtils.solidBackground(
                        ResourceUtils.getColor2(R.color.color_400029)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Focus uses four equal 20pt corners, so the result is identical to
         * applyContentFocusBackground.
         */
        private fun applyHeaderFocusBackground(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                view.background = DrawableUtils.roundedCornersBackground(
                    ResourceUtils.getColor2(R.color.title_selected),
                    20.intPtToPx(),
                    20.intPtToPx(),
                    20.intPtToPx(),
                    20.intPtToPx()
                )
            } else {
                view.background = DrawableUtils.solidBackground(
                    ResourceUtils.getColor2(R.color.color_400029)
                )
            }
        }

        private fun applyContentFocusBackground(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                view.background = DrawableUtils.roundedCornersBackground(
                    ResourceUtils.getColor2(R.color.title_selected),
                    20.intPtToPx(),
                    20.intPtToPx(),
                    20.intPtToPx(),
                    20.intPtToPx()
                )
            } else {
                view.background = DrawableUtils.solidBackground(
                    ResourceUtils.getColor2(R.color.color_400029)
                )
            }
        }

        private fun handleLeftKey(
            holder: HeaderHolder,
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only the ACTION_DOWN of a left key is forwarded, so the callback runs once per
            // press. The key-up and all other keys return false and are not consumed.
            if (!KeyUtils.isLeftKey(keyCode) || !KeyUtils.isActionDown(event)) return false
            return holder.leftCallback.call()
        }
    }
}
