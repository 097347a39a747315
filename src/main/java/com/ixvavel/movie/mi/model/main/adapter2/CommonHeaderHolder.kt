/*
 * Binds a header block. The block's item list drives a horizontal strip of cards and a detail area
 * for the selected item's title or title image, subtitle, description, tags, actors and mark
 * label. On bind, the first item fills the detail area and is reported through selectedCallback
 * with showDetail true. After that, each selection in the strip refills the detail area and
 * reports the item, with showDetail true only when the strip or the activity's title has focus.
 * The strip gets a fresh BlockAdapter whose cards are all built by ThreeHolderFactory. Select keys
 * the strip leaves unhandled are consumed and passed to focusCallback.
 */
package com.ixvavel.movie.mi.model.main.adapter2

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.intPtToPx
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.show
import app.adapter.ViewHolderFactory
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.databinding.ItemCommonHeaderBinding
import com.ixvavel.movie.mi.databinding.ItemThreeHBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import image.ImageLoader
import app.util.KeyUtils
import app.adapter2.SeizePosition

class CommonHeaderHolder(
    private val binding: ItemCommonHeaderBinding,
    val adapter: BlockAdapter<Block>,
    val selectedCallback: (bean: ItemBean, showDetail: Boolean) -> Unit,
    private val focusCallback: () -> Unit
) : BaseViewHolder(binding.root), BaseGridView.OnUnhandledKeyListener {

    /**
     * Inflates the ItemThreeH layout without attaching it to the parent and hands each card holder
     * the strip's adapter.
     */
    class ThreeHolderFactory(
        private val blockAdapter: BlockAdapter<ItemBean>,
        context: Context
    ) :
        ViewHolderFactory(context) {

        override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
            val binding = ItemThreeHBinding.inflate(LayoutInflater.from(context), parent, false)
            return ThreeHolder(binding, blockAdapter)
        }
    }

    override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
        // A position with no block item skips binding entirely.
        val item = adapter.getItem(seizePosition.position) ?: return

        // A null or empty list returns early, since the first item is needed below.
        if (item.list.isNullOrEmpty()) return
        // Elements are cast to ItemBean, so each entry of list must be an ItemBean or the cast
        // throws.
        bindData(item.list!![0] as ItemBean)
        selectedCallback.invoke(item.list!![0] as ItemBean, true)

        val recycleView = binding.recyclerView

        // A new adapter is built on every bind, so no strip state from a previously bound block
        // carries over.
        val mAdapter = BlockAdapter<ItemBean>()
        // Every position resolves to type 1000, the only type registered just below, so all cards
        // come from ThreeHolderFactory.
        mAdapter.setTypeResolver { 1000 }
        mAdapter.registerFactory(
            1000,
            ThreeHolderFactory(mAdapter, recycleView.context)
        )

        recycleView.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subPosition: Int
            ) {

                // Negative positions are ignored before any list access.
                if (position < 0) {
                    return
                }


                child ?: return
                // position indexes item.list directly, which relies on the strip's data being that
                // same list (set further down).
                bindData(item.list!![position] as ItemBean)


                // The view's context is cast to MainActivity, so this holder must be used inside
                // that activity or the cast throws.
                val hasFocused = (binding.recyclerView.getContext() as MainActivity).isTitleFocused()

                selectedCallback.invoke(item.list!![position] as ItemBean,
                    binding.recyclerView.hasFocus() || hasFocused
                )
            }

        })
        // Keys the strip does not consume reach onUnhandledKey below.
        recycleView.setOnUnhandledKeyListener(this)
        mAdapter.attachRecyclerView(recycleView)
        recycleView.adapter = CommonRecyclerAdapter.create(mAdapter)
        recycleView.setItemSpacing(intPtToPx(20))
        // Data is set only after the adapter is attached and installed, and notifyDataChanged then
        // refreshes the strip.
        mAdapter.setData(item.list)
        mAdapter.notifyDataChanged()
    }

    override fun onUnhandledKey(event: KeyEvent): Boolean {
        // The event is consumed only when both KeyUtils checks pass; any other key returns false
        // so handling can continue elsewhere.
        if (KeyUtils.isSelectKey(event.keyCode) && KeyUtils.isKeyAction(event)) {
            focusCallback.invoke()
            return true
        }
        return false
    }

    fun bindData(item: ItemBean?) {
        item ?: return
        val binding = binding

        // Each text view is shown first and hidden only when its value is empty, so a view hidden
        // for an earlier item reappears when the next item has text.
        binding.subtitleTv.show()
        binding.subtitleTv.text = item.subtitle.apply {
            if (isEmpty()) {
                binding.subtitleTv.hide()
            }
        }

        binding.descTv.show()
        binding.descTv.text = item.childTitle.apply {
            if (isEmpty()) {
                binding.descTv.hide()
            }
        }

        // Title image and title text share one slot: one is shown and the other made invisible, so
        // the slot keeps its space either way.
        if (item.titleImg.isNullOrEmpty()) {
            binding.titleIv.makeInvisible()
            binding.titleTv.show()
            binding.titleTv.text = item.title
        } else {
            binding.titleIv.show()
            binding.titleIv.loadRoundedImage(item.titleImg!!, R.color.title_image_placeholder)
            ImageLoader.load(item.titleImg!!, binding.titleIv, null, false)
            binding.titleTv.makeInvisible()
        }

        // Tags are joined with " | " and the trailing separator is cut off. For ["A","B"] the
        // buffer is "A | B | " with the last " | " at index 5, giving "A | B". An empty list gives
        // lastIndexOf -1, which is clamped to 0 and yields "".
        if (item.tags == null) {
            binding.moreText.text = ""
        } else {
            val tags = item.tags?.let {
                val sb = StringBuffer()
                it.forEach {
                    sb.append(it)
                    sb.append(" | ")
                }
                sb.substring(0, maxOf(sb.lastIndexOf(" | "), 0))
            }
            binding.moreText.text = tags
        }

        if (item.actors == null) {
            binding.titleText.text = ""
        } else {
            // Actors are prefixed with 主演： and joined by 、, then the final character is dropped,
            // so ["X","Y"] gives "主演：X、Y".
            binding.titleText.text = item.actors?.let {
                val sb = StringBuffer("主演：")
                it.forEach {
                    sb.append(it)
                    sb.append("、")
                }
                sb.substring(0, sb.length - 1)
            }
        }

        val markType = item.markType
        // A null or empty markType hides the mark label.
        if (markType.isNullOrEmpty()) {
            binding.tagTv.hide()
        } else {
            binding.tagTv.show()
            binding.tagTv.text = markType
        }
    }
}
