/*
 * Shows a two-row TV browsing screen for one navigation id: the bottom row lists the items of the
 * first block the view model loads, and the top row lists the children of the selected item, with
 * a cover image, title and video view above them. Choosing a bottom item swaps the top row's
 * children and, while nothing plays, updates the cover and title. Picking a child plays it in the
 * video view, and completion moves on to the next child, wrapping at the end. Selection state is
 * kept in itemBeans, selectedItemIndex, childIndex, selectedChild and the last item and child
 * indices, which playChild and stopPlayback both read and update. Unhandled D-pad keys move focus
 * between the two rows, the full-screen frame and the activity's title bar.
 */
package com.ixvavel.movie.mi.model.main.fragment

import android.os.Bundle
import func.Func0R
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.lanvotix.LanvoTixUtils
import app.util.Logger
import app.util.ResourceUtils
import app.util.focusIn
import app.util.focusOut
import app.util.hide
import app.util.loadImageWithDefault
import app.util.makeInvisible
import app.util.show
import app.util.showLongToast
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.databinding.FragmentFreshBinding
import com.ixvavel.movie.mi.databinding.ItemFreshBinding
import com.ixvavel.movie.mi.datasource.bean.Child
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.adapter.FreshHolder2
import com.ixvavel.movie.mi.model.main.adapter.FreshItemHolder
import com.ixvavel.movie.mi.model.main.viewmodel.FreshViewModel
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import dagger.hilt.android.AndroidEntryPoint
import app.util.isActionDown
import app.util.isBackKey
import app.util.isDownKey
import app.util.isLeftKey
import app.util.isUpKey

@AndroidEntryPoint
class FreshFragment : Hilt_FreshFragment<FragmentFreshBinding, FreshViewModel>(),
    BaseGridView.OnUnhandledKeyListener {
    /**
     * Adapter for the bottom row of ItemBean entries; its data is the filtered itemBeans list set
     * in observeNavigation.
     */
    private val blockAdapter by lazy {
        BlockAdapter<ItemBean>()
    }
    /**
     * Adapter for the top row; its data is always the childList of one bottom item, replaced
     * whenever the bottom selection changes.
     */
    private val childAdapter by lazy {
        BlockAdapter<Child>()
    }
    private var itemBeans: List<ItemBean>? = null
    /**
     * Stays -1 until 500 ms after the first data arrives, so the bottom row's selection listener
     * ignores the selection events fired while the rows are being filled.
     */
    private var selectedItemIndex = -1
    /**
     * Child currently marked as playing; stopPlayback and the next playChild clear its isSelected
     * flag.
     */
    private var selectedChild: Child? = null
    private var childIndex = 0
    /**
     * Item and child position of the last child started by playChild, used to redraw that child's
     * row when its highlight is cleared.
     */
    private var lastItemIndex = -1
    private var lastChildIndex = -1
    /**
     * Read lazily from the arguments set by newInstance; falls back to an empty string when there
     * are no arguments.
     */
    private val navId by lazy {
        arguments?.getString("navId", "") ?: ""
    }

    companion object {
        /**
         * Puts title and navId into the fragment's arguments bundle under those keys.
         */
        fun newInstance(title: String, navId: String): FreshFragment {
            val fragment = FreshFragment()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("navId", navId)
            }
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFreshBinding {
        return FragmentFreshBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<FreshViewModel> {
        return FreshViewModel::class.java
    }


    override fun initView() {
        Logger.log("initView")
        // Starts the load first; the result arrives through navigationLiveData, which
        // observeNavigation subscribes to further down.
        viewModel.loadFresh(navId)
        val bottomRecyclerView = binding.bottomRecyclerView
        // Every entry uses the same view type, 1000, which must match the key passed to
        // registerFactory.
        blockAdapter.setTypeResolver {
            1000
        }
        blockAdapter.registerFactory(
            1000,
            object : ViewHolderFactory(requireContext()) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    val binding = ItemFreshBinding.inflate(LayoutInflater.from(context), parent, false)
                    return FreshHolder2(binding, blockAdapter)
                }
            })
        blockAdapter.attachRecyclerView(binding.bottomRecyclerView)
        bottomRecyclerView.adapter = CommonRecyclerAdapter.create(blockAdapter)
        bottomRecyclerView.setOnUnhandledKeyListener(this)
        bottomRecyclerView.addOnItemSelectedListener(object :ItemSelectedListener{
            override fun onItemSelected(
                parent: RecyclerView?,
                view: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // The guards skip events with no data, a negative position, the startup window
                // before selectedItemIndex is set, and reselection of the current item.
                if (itemBeans== null||itemBeans!!.isEmpty()) {
                    return
                }
                if (position < 0) {
                    return
                }
                if (selectedItemIndex < 0) {
                    return
                }
                if (selectedItemIndex == position) {
                    return
                }
                // The old item's flag is cleared and its row redrawn before the index moves, so
                // only one bottom item looks selected.
                itemBeans?.get(selectedItemIndex)?.isSelected = false
                blockAdapter.notifyItemChanged(selectedItemIndex)
                selectedItemIndex = position
                itemBeans?.get(selectedItemIndex)?.isSelected = true
                blockAdapter.notifyItemChanged(selectedItemIndex)
                childAdapter.setData(itemBeans?.get(position)?.childList)
                childAdapter.notifyDataChanged()
                // The cover uses the first child's selectCover, or its cover if selectCover is
                // empty, or "" if both are missing; get(0) relies on every kept item having at
                // least one child.
                if (!binding.videoView.isPlaying()) {
                    val childUrl = if (!childAdapter.getData()
                            ?.get(0)?.images?.selectCover.isNullOrEmpty()
                    ) childAdapter.getData()?.get(0)?.images?.selectCover
                    else childAdapter.getData()?.get(0)?.images?.cover ?: ""
                    binding.coverIv.loadImageWithDefault(childUrl ?: "", isCircle = false)
                    binding.titleText.text = childAdapter.getData()?.get(0)?.title
                }
            }

        })
        val topRecyclerView = binding.topRecyclerView
        val topAdapter = CommonRecyclerAdapter.create(childAdapter)
        childAdapter.setTypeResolver {
            1000
        }
        childAdapter.registerFactory(
            1000,
            object : ViewHolderFactory(topRecyclerView.context) {
                override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                    return FreshItemHolder(
                        context,
                        childAdapter
                    ) {
                        // A child's callback stores the tapped position as childIndex before
                        // playChild reads it.
                        this@FreshFragment.childIndex = it
                        playChild()
                    }
                }
            })
        childAdapter.attachRecyclerView(binding.topRecyclerView)
        topRecyclerView.adapter = topAdapter
        topRecyclerView.setOnUnhandledKeyListener(this)
        topRecyclerView.addOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(
                parent: RecyclerView?,
                view: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                if (childAdapter.getData() == null) {
                    return
                }
                if (childAdapter.getData()!!.isEmpty()) {
                    return
                }
                if (position < 0) {
                    return
                }
                // While a video plays, moving through the top row leaves the cover and title
                // alone.
                if (binding.videoView.isPlaying()) {
                    return
                }
                // Same fallback as in the bottom listener, for the child at this position:
                // selectCover, then cover, then an empty string.
                val url = if (!childAdapter.getData()?.get(position)?.images?.selectCover.isNullOrEmpty())
                    childAdapter.getData()?.get(position)?.images?.selectCover
                else
                    if (!childAdapter.getData()
                            ?.get(position)?.images?.cover.isNullOrEmpty()
                    ) childAdapter.getData()
                        ?.get(position)?.images?.cover ?: ""
                    else ""
                binding.coverIv.loadImageWithDefault(url ?: "", isCircle = false)
                binding.titleText.text = childAdapter.getData()?.get(position)?.title
            }

        })
        binding.fullScreenFl.makeInvisible()
        observeNavigation()
        initVideoLifecycle()
        binding.fullScreenFl.clickListener = { view ->
            binding.videoView.enterController(view)
        }
        // On the inner frame of fullScreenFl, an Up key press hides that frame view and consumes
        // the key.
        binding.fullScreenFl.getFullScreenFrame().setOnKeyListener { view, keyCode, event ->
            if (keyCode.isUpKey() && event.isActionDown()) {
                view.hide()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.fullScreenFl.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.focusIn()
            } else {
                view.focusOut()
            }
        }
        // On fullScreenFl itself, Up hides it and Down moves focus back to the top row; other keys
        // are not consumed.
        binding.fullScreenFl.setOnKeyListener { v, keyCode, event ->
            if (keyCode.isUpKey() && event.isActionDown()) {
                v.hide()
                return@setOnKeyListener true
            }
            if (event.isActionDown() && keyCode.isDownKey()) {
                binding.topRecyclerView.requestFocus()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.fullScreenFl.setOnClickListener {
            binding.videoView.enterController(binding.fullScreenFl)
        }
        // On completion, a single child is paused instead of replayed; otherwise the current child
        // is unmarked and childIndex advances, e.g. with 3 children index 1 becomes 2 and index 2
        // wraps to 0, and an out-of-range index restarts at 0.
        binding.videoView.completedFun = Func0R completed@{
            if (childAdapter.getData().size == 1) {
                binding.videoView.pausePlayer()
                return@completed
            }
            if (childIndex>= 0 && childIndex < childAdapter.getData().size) {
                childAdapter.getData()[childIndex].isSelected = false
                childAdapter.notifyItemChanged(childIndex)
                if (childIndex== childAdapter.getItemCount() - 1) {
                    childIndex= 0
                } else {
                    childIndex++
                }
            } else {
                childIndex= 0
            }
            playChild()
        }
        // A stop from the video view goes through stopPlayback so the child highlight, cover and
        // full-screen frame are reset as well.
        binding.videoView.videoStopFun = Func0R {
            stopPlayback()
        }
    }

    private fun observeNavigation() {
        // Each emission rebuilds both rows from scratch, selecting the first item and showing its
        // children.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            val blockList = it?.blockList
            if (blockList != null) {
                // Only the first block is shown; items whose childList is null or empty are
                // dropped here, so every item the bottom row holds has at least one child to play.
                // If blockList is empty, itemBeans becomes an empty list.
                itemBeans = blockList.firstOrNull()?.list.orEmpty().filter {
                    return@filter it.childList?.isNotEmpty() == true
                }?.toMutableList()
                // Marks the first item so its row draws as selected, matching
                // setSelectedPosition(0) below.
                itemBeans?.firstOrNull()?.isSelected = true
                blockAdapter.setData(itemBeans)
                binding.bottomRecyclerView.adapter?.notifyDataSetChanged()
                binding.bottomRecyclerView.setSelectedPosition(0)
                childAdapter.setData(itemBeans?.firstOrNull()?.childList)
                childAdapter.notifyDataChanged()
                // The delay keeps selectedItemIndex at -1 while the grid reports its initial
                // selection, so the listener does not treat it as a user change.
                binding.bottomRecyclerView.postDelayed({
                    this.selectedItemIndex = 0
                }, 500)
            }
            // An error page is shown when either row has no data, for example when no item in the
            // first block has children.
            val emptyData = blockAdapter.getData()?.isEmpty() == true || childAdapter.getData()?.isEmpty() == true
            if (emptyData) {
                val failedTitle = ResourceUtils.getDefErrorNetTitle()
                val failedSubTitle = ResourceUtils.getDefErrorNetSubTitle()
                showError(failedTitle,failedSubTitle)
            }
        }

    }

    private fun initVideoLifecycle() {
        // Hands the fragment's lifecycle to the video view.
        binding.videoView.lifecycle = this
    }


    /**
     * Plays itemBeans[selectedItemIndex].childList[childIndex]; any exception, such as
     * selectedItemIndex still being -1 or an index past the list end, is caught and a long toast
     * is shown.
     */
    fun playChild() {
        try {
            if (itemBeans != null && selectedChild != null) {
                selectedChild?.isSelected = false
                // The previous child's row is redrawn only if it belongs to the item still shown,
                // because otherwise the top row now holds a different item's children.
                if (lastItemIndex == selectedItemIndex) {
                    childAdapter.notifyItemChanged(lastChildIndex)
                }
            }
            // Returns early only when itemBeans is null; the chosen child becomes selectedChild
            // and its indices are saved for later redraws.
            val child = itemBeans?.run {
                get(selectedItemIndex).childList!![childIndex]
            }?.also {
                lastItemIndex = selectedItemIndex
                lastChildIndex = childIndex
                selectedChild = it
                it.isSelected = true
            } ?: return
            childAdapter.notifyItemChanged(lastChildIndex)
            binding.topRecyclerView.setSelectedPosition(lastChildIndex)
            binding.fullScreenFl.show()
            binding.videoView.show()
            binding.coverIv.makeInvisible()
            // The callback passed to playEpisode runs stopPlayback.
            binding.videoView.playEpisode(
                child.tvId,
                child.episodeId,
                child.title
            ) {
                stopPlayback()
            }
            binding.titleText.text = child.title
            // Reports the child's blockId through addClickData after playback starts.
            LanvoTixUtils.getInstance().addClickData(child.blockId)

        } catch (e: Exception) {
            e.printStackTrace()
            "数据错误".showLongToast()
        }
    }

    /**
     * Handles keys the grids pass on; returning false lets the default handling continue.
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        when {
            event.keyCode.isLeftKey() && event.isActionDown() -> {
                // Left at position 0 of either row stops playback and moves focus to the
                // activity's title bar.
                if (binding.bottomRecyclerView.hasFocus() && (binding.bottomRecyclerView.selectedPosition == 0)) {
                    stopPlayback()
                    (requireActivity() as MainActivity).requestTitleFocus()
                    return true
                }
                if (binding.topRecyclerView.hasFocus() && (binding.topRecyclerView.selectedPosition == 0)) {
                    stopPlayback()
                    (requireActivity() as MainActivity).requestTitleFocus()
                    return true
                }

            }

            // Back is consumed without stopping playback: the top row scrolls to its start and
            // focus goes to the title bar.
            event.keyCode.isBackKey() && event.isActionDown() -> {
                binding.topRecyclerView.scrollToPosition(0)
                (requireActivity() as MainActivity).requestTitleFocus()
                return true
            }

            event.keyCode.isDownKey() && event.isActionDown() -> {
                if (binding.bottomRecyclerView.hasFocus()) {
                    // Down on the bottom row calls hide on the selected item's view and consumes
                    // the key.
                    binding.bottomRecyclerView.findViewHolderForAdapterPosition(selectedItemIndex)?.itemView.hide()
                    return true
                }
                if (binding.topRecyclerView.hasFocus()) {
                    binding.topRecyclerView.scrollToPosition(0)
                    binding.bottomRecyclerView.requestFocus()
                    return true
                }
            }

            event.keyCode.isUpKey() && event.isActionDown() -> {
                if (binding.topRecyclerView.hasFocus()) {
                    // Up from the top row focuses the full-screen frame when it is visible;
                    // otherwise it calls hide on the selected child's view.
                    if (binding.fullScreenFl.isVisible) {
                        binding.fullScreenFl.requestFocus()
                    } else {
                        binding.topRecyclerView
                            .findViewHolderForAdapterPosition(binding.topRecyclerView.selectedPosition)
                            ?.itemView.hide()
                    }
                    return true
                }
                if (binding.bottomRecyclerView.hasFocus()) {
                    binding.topRecyclerView.requestFocus()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reverses the visible effects of playChild: it unmarks the playing child, stops the video,
     * hides the frame and video, and shows the cover again; selectedChild keeps its reference.
     */
    private fun stopPlayback() {
        if (selectedChild != null) {
            selectedChild?.isSelected = false
            childAdapter.notifyItemChanged(lastChildIndex)
        }
        binding.videoView.stopPlayback()
        binding.fullScreenFl.makeInvisible()
        binding.coverIv.show()
        binding.videoView.makeInvisible()
    }


    override fun onDestroyView() {
        Logger.logWithTag("dbg", "FreshFragment onDestroyView...")
        // The player is released here when the view goes away.
        binding.videoView.releasePlayer()
        super.onDestroyView()
    }

    /**
     * Reachable only between onStart and onStop, when the fragment is registered with BusUtils; a
     * centre key while an error page is shown swaps to the content view and reloads.
     */
    @BusUtils.Bus(tag = "receive_center_key")
    fun onReceiveCenterKey() {
        Logger.logWithTag("dbg", "onReceiveCenterKey...")
        if (hasError()) {
            showContent()
            viewModel.loadFresh(navId)
        }
    }

    override fun onStart() {
        super.onStart()
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }
}
