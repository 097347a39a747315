/*
 * Holds the episode list, the selected episode index, the highlighted tab and the inflated layout
 * with its episode and tab rows, and leaves filling the rows to subclasses. setData stores the
 * list and calls showEpisodes then showIndexes, which bind to the activity's PlayDetailViewModel.
 * A click goes through onClick, which writes the position to pageIndex. The pageIndex observer
 * then moves the episode highlight and scroll, while onClick and scrollToEpisodeIndex keep the tab
 * highlight at position/10. What else a click triggers depends on the class of the hosting
 * activity.
 */
package com.ixvavel.movie.mi.model.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.adapter.BlockAdapter
import app.lanvotix.LanvoTixUtils
import com.ixvavel.movie.mi.databinding.ItemPlayDetailEpisodeBinding
import com.ixvavel.movie.mi.datasource.bean.EpisodeBean
import com.ixvavel.movie.mi.datasource.bean.IndexBean
import com.ixvavel.movie.mi.model.video.PlayDetailActivity
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3
import com.ixvavel.movie.mi.model.video.viewmodel.PlayDetailViewModel
import com.ixvavel.ui.BaseActivity
import app.util.Logger
import app.util.observeNonNull

abstract class EpisodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setData; it must be set before the pageIndex observer runs, because the observer
     * indexes into it.
     */
    lateinit var episodeList : List<EpisodeBean>

    /**
     * Position of the highlighted episode in episodeList; the observer clears this entry before
     * marking the new one.
     */
    var index: Int = 0

    /**
     * Inflated with this view as parent, so the layout's rows are attached to this LinearLayout at
     * construction.
     */
    val binding = ItemPlayDetailEpisodeBinding.inflate(LayoutInflater.from(context), this)

    open val indexAdapter by lazy { BlockAdapter<IndexBean>() }

    private var onEpisodeIdSelected: ((Int) -> Unit)? = null

    /**
     * Last tab scrolled to by scrollIndexTo; it starts at 0, so a first request for tab 0 does
     * nothing.
     */
    private var scrollIndex = 0

    /**
     * Children stack vertically, and with clipping off they can draw outside their bounds and this
     * view's padding.
     */
    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    fun bindViewModel(episodes: List<EpisodeBean>) {
        // The hosting context must be a BaseActivity; ViewModelProvider keyed on it returns the
        // same activity-scoped PlayDetailViewModel that onClick writes to.
        val lifecycleOwner = context as BaseActivity
        val playDetailViewModel = ViewModelProvider(lifecycleOwner)[PlayDetailViewModel::class.java]

        observeSelectedEpisode(lifecycleOwner, playDetailViewModel)

    }

    var fastMark = false
    /**
     * Scrolls the episode row to the tab's first episode and selects it, so tab 3 goes to position
     * 30; a repeat request for the same tab is ignored.
     */
    fun scrollIndexTo(pos: Int) {
        if (pos == scrollIndex) {
            return
        }
        scrollIndex = pos
        binding.episodeList.scrollToPosition(pos * 10)
        binding.episodeList.setSelectedPosition(scrollIndex * 10)
    }
    var selectedIndexPosition = 0
    /**
     * Clears the old tab, marks pos, redraws both and moves the tab row's selection; it returns at
     * once if pos is already highlighted.
     */
    fun selectIndexItem(pos: Int) {
        if (pos == selectedIndexPosition){
            return
        }
        (indexAdapter.getData()[selectedIndexPosition] as IndexBean).isSelected = false
        indexAdapter.notifyItemChanged(selectedIndexPosition)

        // 设置本行选中
        (indexAdapter.getData()[pos] as IndexBean).isSelected = true
        indexAdapter.notifyItemChanged(pos)
        selectedIndexPosition = pos
        binding.rvIndex.setSelectedPosition(pos)
    }


    fun onClick(episodeBean: EpisodeBean, position: Int) {
        //更新VM，改变选中状态
        val lifecycleOwner = context as BaseActivity
        val playDetailViewModel = ViewModelProvider(lifecycleOwner)[PlayDetailViewModel::class.java]

        //更新剧集tab
        playDetailViewModel.pageIndex.value = position
        // PlayDetailActivity hands the click to the view model; PlayDetailActivity2 and
        // PlayDetailActivity3 get the episode id through the callback given to setData, if one was
        // given; other hosts get neither.
        if (context is PlayDetailActivity){
            playDetailViewModel.onEpisodeClick(episodeBean)
        } else if (context is PlayDetailActivity2 || context is PlayDetailActivity3){
            onEpisodeIdSelected?.invoke(episodeBean.getEpisodeId())
        }
        // 点击埋点
        val blockId = episodeBean.getBlockId()
        LanvoTixUtils.getInstance().apply {
            addClickData(blockId)
        }

        //点击时更新选集tab
        val toIndex = toPageIndex(position)
        Logger.error("index = $toIndex")
        if (toIndex == -1){
            return
        }
        if (toIndex == selectedIndexPosition){
            return
        }
        // 点击的时候更改选集的选中
        (indexAdapter.getData()[selectedIndexPosition] as IndexBean).isSelected = false
        indexAdapter.notifyItemChanged(selectedIndexPosition)

        // 设置本行选中
        (indexAdapter.getData()[toIndex] as IndexBean).isSelected = true
        indexAdapter.notifyItemChanged(toIndex)
        selectedIndexPosition = toIndex

    }

    /**
     * Maps an episode position to its ten-episode tab: positions 0-9 give 0 and 10-19 give 1.
     */
    fun toPageIndex(position: Int): Int{
        try {
            return position/10
        } catch (ex: Exception){
            ex.printStackTrace()
            return -1
        }
    }

    /**
     * Takes an episode position, not a tab number; the tab change is posted when the episode row
     * is in the middle of layout.
     */
    fun scrollToEpisodeIndex(index: Int) {
        val pos = index / 10
        if (pos == selectedIndexPosition)
            return
        if (binding.episodeList.isComputingLayout) {
            binding.episodeList.post {
                selectIndexItem(pos)
            }
        } else {
            selectIndexItem(pos)
        }
    }

    /**
     * For each pageIndex value other than -1, it unselects and redraws the old episode, then
     * selects and redraws the new one and records it in index. It then scrolls to the new episode,
     * selects it in the episode row and keeps the tab at it/10.
     */
    fun observeSelectedEpisode(lifecycleOwner: LifecycleOwner, playDetailViewModel: PlayDetailViewModel) {

        lifecycleOwner.observeNonNull(playDetailViewModel.pageIndex) {
            Logger.error(it.toString() + "  " + this)
            if (it != -1) {
                scrollToEpisodeIndex(it)
                episodeList[index].setSelected(false)
                refreshEpisode(index)

                episodeList[it].setSelected(true)
                index = it
                refreshEpisode(index)

                binding.episodeList.scrollToPosition(it)
                binding.episodeList.setSelectedPosition(it)

                scrollToEpisodeIndex(it)
            }
        }
    }

    /** The names the detail pages use for a pick made in code (auto-next, resume). */
    fun selectEpisode(episodeBean: EpisodeBean, position: Int) = onClick(episodeBean, position)

    fun onEpisodeClick(episodeBean: EpisodeBean, position: Int) = onClick(episodeBean, position)

    abstract fun refreshEpisode(index: Int)
    abstract fun showEpisodes(episodes: List<EpisodeBean>)

    abstract fun showIndexes(episodes: List<EpisodeBean>)


    /**
     * The order matters: episodeList is stored before showEpisodes binds the observer that reads
     * it, and showEpisodes sets index before showIndexes reads it. The callback is stored last, so
     * it is still null during both show calls.
     */
    fun setData(data: List<EpisodeBean>, onEpisodeIdChanged: ((Int) -> Unit)? = null) {
        this.episodeList = data
        showEpisodes(episodeList)
        showIndexes(episodeList)
        this.onEpisodeIdSelected = onEpisodeIdChanged
    }
}
