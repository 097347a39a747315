/*
 * Shows an episode picker as a row of episode items above a row of range tabs, each tab covering
 * ten episodes. The parent's setData calls showEpisodes, which fills the episode adapter, stores
 * the selected episode in the shared index and binds to the view model. It then calls showIndexes,
 * which builds the tab labels and highlights the tab holding index. Moving across episodes updates
 * the highlighted tab through scrollToEpisodeIndex. A focused or fastMark-flagged tab selection
 * scrolls the episode row to that tab's first episode.
 */
package com.ixvavel.movie.mi.model.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BlockAdapter
import com.ixvavel.movie.mi.databinding.ItemPlayDetailEpisodeItemBinding
import com.ixvavel.movie.mi.databinding.ItemPlayDetailIndexItemBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.IndexBean
import com.ixvavel.movie.mi.model.video.adapter.EpisodeHolder
import com.ixvavel.movie.mi.model.video.adapter.IndexHolder
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.util.KeyUtils
import app.adapter.ViewHolderFactory
import app.util.Logger
import app.util.hide
import app.util.intPtToPx
import app.util.show

class DetailEpisodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EpisodeView(context, attrs, defStyleAttr) {

    /**
     * Created on first access and kept for the view's lifetime, so later showEpisodes calls reuse
     * the same adapter.
     */
    private val episodeAdapter by lazy { BlockAdapter<EpisodeBean>() }

    /**
     * Read only by findFocus, where it is passed to KeyUtils.isLastKeyCode.
     */
    private var pageSize = 20

    /**
     * The episode row is returned as the focused view only when neither row holds focus and the
     * KeyUtils check on pageSize passes; otherwise the normal LinearLayout search runs.
     */
    override fun findFocus(): View? {
        val hasFocusSecond = binding.rvIndex.hasFocus()
        val hasFocusFirst = binding.episodeList.hasFocus()
        return if (!hasFocusSecond && !hasFocusFirst && KeyUtils.isLastKeyCode(pageSize)) {
            binding.episodeList
        } else {
            super.findFocus()
        }
    }

    /**
     * Redraws one episode item; the base class calls it for both the old and the new position when
     * the selection moves.
     */
    override fun refreshEpisode(index: Int) {
        episodeAdapter.notifyItemChanged(index)
    }

    override fun showEpisodes(episodes: List<EpisodeBean>) {
        val recyclerView = binding.episodeList
        // The resolver gives every episode the type 1000, the key of the only factory registered
        // below, so all items use one layout.
        episodeAdapter.setTypeResolver(::episodeItemId)
        episodeAdapter.registerFactory(1000, object : ViewHolderFactory(binding.root.context) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                val binding = ItemPlayDetailEpisodeItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                // Clicks on an episode go to EpisodeView.onClick with the item and its position.
                return EpisodeHolder(binding, episodeAdapter, ::onClick)
            }
        })
        episodeAdapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(episodeAdapter)
        // Height and padding are given in pt and converted to pixels by intPtToPx; requestLayout
        // applies the changed layout params.
        recyclerView.layoutParams.height = 124.intPtToPx()
        recyclerView.setPadding(13.intPtToPx(), 32.intPtToPx(), 0.intPtToPx(), 0)
        recyclerView.requestLayout()
        // When the selection moves onto an episode, the tab for pos/10 is highlighted; moving onto
        // position 23 selects tab 2.
        recyclerView.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                itemView: RecyclerView.ViewHolder?,
                pos: Int,
                type: Int
            ) {
                itemView?.let {
                    Logger.logDebug("dev", "episodeRvSelected:$pos")
                    scrollToEpisodeIndex(pos)
                }
            }
        })
        episodeAdapter.setData(episodes)

        // With no episode marked selected, index becomes -1 and falls back to 0.
        val filterIndex = episodes.filter { it.isSelected }
        index = filterIndex.firstOrNull()?.let { episodes.indexOf(it) } ?: -1
        if (index == -1){
            index = 0
        }
        // index is shared with the base class: showIndexes reads it next to pick the highlighted
        // tab, and the pageIndex observer treats it as the previously selected episode.
        binding.episodeList.scrollToPosition(index)

        episodeAdapter.notifyDataChanged()
        // Runs after index is set, because the observer registered here clears episodeList[index]
        // on the next page change.
        bindViewModel(episodes)
        binding.episodeList.postDelayed({
            binding.episodeList.width
        }, 1000)
    }

    override fun showIndexes(episodes: List<EpisodeBean>) {
        val indexList = arrayListOf<IndexBean>()
        val rvIndex = binding.rvIndex
        // defIndex makes labels count from the first episode's number instead of 1. With a first
        // episode numbered 5 and 15 episodes, the tabs read 5-14 and 15-24, and the last one is
        // then rewritten to 15-19.
        val defIndex = if (episodes.isNotEmpty() && episodes[0].getCurrentNum()>0 ){
            (episodes[0].getCurrentNum()-1)
        } else {
            0
        }
        // Ten or fewer episodes fit in one tab, so the tab row is hidden.
        if (episodes.size <= 10) {
            rvIndex.hide()
        } else {
            rvIndex.show()
        }

        // As with episodes, every tab resolves to the single view type 1000.
        indexAdapter.setTypeResolver(::indexItemId)
        indexAdapter.registerFactory(1000, object : ViewHolderFactory(binding.root.context) {
            override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
                val binding = ItemPlayDetailIndexItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return IndexHolder(binding, indexAdapter)
            }
        })
        indexAdapter.attachRecyclerView(rvIndex)
        rvIndex.adapter = CommonRecyclerAdapter.create(indexAdapter)
        rvIndex.layoutParams.height = 80.intPtToPx()
        rvIndex.setPadding(13.intPtToPx(), 13.intPtToPx(), 0.intPtToPx(), 0)
        rvIndex.requestLayout()
        rvIndex.setOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                itemView: RecyclerView.ViewHolder?,
                pos: Int,
                type: Int
            ) {
                itemView?.let {
                    // Acts only when fastMark is set or the selected tab itself has focus, so a
                    // selection that reaches the tab row without focus leaves the episode row
                    // where it is; fastMark is cleared after one use.
                    if (fastMark || itemView.itemView.hasFocus()) {
                        // While RecyclerView is computing layout, the scroll is posted to run
                        // after that pass instead of changing the list mid-layout.
                        if (binding.rvIndex.isComputingLayout) {
                            binding.rvIndex.post {
                                scrollIndexTo(pos)
                            }
                        } else {
                            scrollIndexTo(pos)
                        }
                        fastMark = false
                    }
                }
            }
        })

        // 每10集一个选集分组
        val currentCount = episodes.filterIndexed { index, _ -> index % 10 == 0 }.size
        // currentCount counts the positions divisible by 10, which is the size divided by 10
        // rounded up; 23 episodes give 3 tabs.
        for (itemIndex in 0 until currentCount) {
            val begin = itemIndex * 10
            val start = begin + defIndex + 1
            val end = begin + 10 + defIndex
            // begin, the list position of the tab's first episode, is passed along with the label.
            indexList.add(IndexBean(false, "$start-$end", begin))
        }

        if (indexList.isNotEmpty()) {
            // The last tab is offset by defIndex like the others. With 23 episodes from episode 1 it
            // reads "21-23"; with 21 episodes it reads "21".
            val titleEnd = (indexList.size - 1) * 10 + defIndex + 1
            val totalVideoCount = episodes.size + defIndex
            val title = if (titleEnd == totalVideoCount) {
                "$totalVideoCount"
            } else {
                "$titleEnd-$totalVideoCount"
            }
            indexList[indexList.size - 1].setTitle(title)
        }

        // showEpisodes has just set index, so the tab holding the selected episode is highlighted;
        // index 25 selects tab 2, and an out-of-range result falls back to tab 0.
        selectedIndexPosition = if (index/10 < indexList.size) index/10 else 0
        indexList[selectedIndexPosition].setSelected(true)


        // After the data is replaced, the whole tab list is redrawn through the wrapping adapter
        // on rvIndex.
        indexAdapter.setData(indexList)
        binding.rvIndex.adapter?.notifyDataSetChanged()
    }





    companion object {
        /**
         * Both resolvers ignore their item and return 1000, the key their factory is registered
         * under.
         */
        private fun indexItemId(indexBean: IndexBean) = 1000

        private fun episodeItemId(episodeBean: EpisodeBean) = 1000

    }
}
