/*
 * Shows one navigation page as a vertical list of blocks and ties list focus to the activity's
 * title row, brand and mask image. The page id goes from newInstance through the fragment
 * arguments into initView. initView asks the shared view model to load that id, builds the holder
 * factories keyed by type and observes the LiveData for that id. Each result replaces the adapter
 * data, or shows the network error when it is empty. Key releases the list could not use send
 * focus back to the title, and a "receive_center_key" bus event reloads the page while it is
 * visible.
 */
package com.ixvavel.movie.mi.model.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import app.util.Logger
import app.util.ResourceUtils
import app.util.fastObserve
import app.util.requestDeepFocus
import com.blankj.utilcode.util.BusUtils
import com.ixvavel.movie.mi.databinding.FragmentCommon2Binding
import com.ixvavel.movie.mi.databinding.ItemCommonBinding
import com.ixvavel.movie.mi.databinding.ItemCommonHeaderBinding
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.main.MainActivity
import com.ixvavel.movie.mi.model.main.adapter2.CommonHeaderHolder
import com.ixvavel.movie.mi.model.main.adapter2.CommonHolder
import com.ixvavel.movie.mi.model.main.viewmodel.CommonlyUsedViewModel
import com.ixvavel.ui.BaseFragment
import com.ixvavel.weiget.recyclerview.BaseGridView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.KeyUtils

@AndroidEntryPoint
class CommonFragment : Hilt_CommonFragment<FragmentCommon2Binding, CommonlyUsedViewModel>(), BaseGridView.OnUnhandledKeyListener {

    companion object {
        @JvmStatic
        fun newInstance(navIdParams: String): CommonFragment {
            return CommonFragment().apply {
                arguments = Bundle().apply {
                    putString("navId", navIdParams)
                }
            }
        }
    }

    private val contentAdapter by lazy { BlockAdapter<Block>() }
    /**
     * Empty until initView copies the argument, and null if the arguments hold no "navId", which
     * is why each use falls back to an empty string.
     */
    private var navId: String? = ""

    /**
     * Runs after the list is sent back to its first row: focus moves to the title row and the
     * brand is shown again.
     */
    private fun resetMainMenu() {
        (requireActivity() as MainActivity).requestTitleFocus()
        (activity as MainActivity).setBrandVisible(true)
    }

    /**
     * The header holder calls this as its items gain or lose focus: the item's mask image is shown
     * and the brand visibility follows the focus flag.
     */
    private fun onItemSelected(
        block: ItemBean,
        focus: Boolean,
    ) {
        (activity as MainActivity).showMaskImage(block)
        (activity as MainActivity).setBrandVisible(focus)
    }

    // The row that had focus when the last key went down: the grid hands this listener each key
    // before it moves, so a release whose row is unchanged is one the list could not use.
    private var keyDownRow = -1

    /**
     * Example: row 4 is the last row, has focus and Down is pressed. The down event records 4, the
     * list cannot move, and the release still sees 4, so the list scrolls to row 0 and focus goes
     * to the title 200 ms later. An unmoved Up release acts only when row 0's view holds focus.
     */
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        if (KeyUtils.isActionDown(event)) keyDownRow = binding.recyclerView.selectedPosition
        val moved = keyDownRow != binding.recyclerView.selectedPosition
        if (KeyUtils.isUpKey(event.keyCode) && KeyUtils.isActionUp(event) && !moved) {
            if (binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.hasFocus() == true) {
                (requireActivity() as MainActivity).requestTitleFocus()
            }
        } else if (KeyUtils.isDownKey(event.keyCode) && KeyUtils.isActionUp(event) && !moved) {
            binding.recyclerView.scrollToPosition(0)
            // Focus moves 200 ms after the scroll is requested rather than at once, and returning
            // true marks the Down release as handled.
            binding.recyclerView.postDelayed({ resetMainMenu() }, 200)
            return true
        }

        return false
    }

    /**
     * Reloads only while this page is visible, so a registered but hidden page ignores the event;
     * refreshState runs before the load is requested again.
     */
    @BusUtils.Bus(tag = "receive_center_key")
    fun onReceiveCenterKey() {
        Logger.logDebug("gys", "onReceiveCenterKey...")
        if (isVisibleToUser()) {
            refreshState()
            loadNavigationData()
        }
    }

    override fun initView() {
        arguments?.let {
            navId = it.getString("navId")
        }

        loadNavigationData()

        // Both names lead to binding.recyclerView: the local value is the list view, while the
        // next call runs the private setup function recyclerView().
        val recyclerView = contentAdapterAccessor
        recyclerView()

        recyclerView.setOnUnhandledKeyListener(this)
        recyclerView.addOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(parent: RecyclerView?, view: RecyclerView.ViewHolder?, position: Int, id: Int) {
                // Negative positions and an empty adapter are ignored, so list[position] is never
                // read without data.
                if (position < 0) {
                    return
                }

                val list = contentAdapter.data
                if (list.isNullOrEmpty()) {
                    return
                }

                val block = list[position]
                // 19 is the header block type
                if (block.showType != 19) {
                    (activity as MainActivity).setBrandVisible(false)
                } else {
                    (activity as MainActivity).setBrandVisible(true)
                }

                // The title row stays visible only while the first block is selected.
                if (position == 0) {
                    (activity as MainActivity).setTitleVisible(true)
                } else {
                    (activity as MainActivity).setTitleVisible(false)
                }
            }
        })

        // Uses the same navId fallback as loadNavigationData, so the observed key matches the
        // loaded one; a null bean becomes an empty list and leads to the error view.
        viewLifecycleOwner.fastObserve(viewModel.navigationLiveData(navId ?: "")) { navigationBean ->
            contentAdapter.setData(navigationBean?.blockList ?: ArrayList())
            contentAdapter.notifyDataChanged()

            if (contentAdapter.data.isEmpty()) {
                val title = ResourceUtils.getDefErrorNetTitle()
                val subTitle = ResourceUtils.getDefErrorNetSubTitle()
                showError(title, subTitle)
            }
        }
    }

    /**
     * Each Block is routed by its showType. The content types listed share ContentHolderFactory,
     * which passes its type on to every CommonHolder. Type 19 gets a header holder whose callbacks
     * report item focus and hand focus to the title. The resolver and factories are set before the
     * adapter is attached and wrapped for the view.
     */
    private fun recyclerView(){
        val recyclerView = contentAdapterAccessor
        contentAdapter.setTypeResolver(::showTypeOf)
        contentAdapter.registerFactory(7, ContentHolderFactory(recyclerView.context, contentAdapter, 7))
        contentAdapter.registerFactory(0, ContentHolderFactory(recyclerView.context, contentAdapter, 0))
        contentAdapter.registerFactory(11, ContentHolderFactory(recyclerView.context, contentAdapter, 11))
        contentAdapter.registerFactory(2, ContentHolderFactory(recyclerView.context, contentAdapter, 2))
        contentAdapter.registerFactory(21, ContentHolderFactory(recyclerView.context, contentAdapter, 21))
        contentAdapter.registerFactory(20, ContentHolderFactory(recyclerView.context, contentAdapter, 20))
        contentAdapter.registerFactory(22, ContentHolderFactory(recyclerView.context, contentAdapter, 22))
        contentAdapter.registerFactory(23, ContentHolderFactory(recyclerView.context, contentAdapter, 23))

        // This factory is built on requireActivity() and inflates from that context, while the
        // content factory inflates from the parent's context.
        contentAdapter.registerFactory(19, object : ViewHolderFactory(requireActivity()) {
            override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
                return CommonHeaderHolder(
                    binding = ItemCommonHeaderBinding.inflate(LayoutInflater.from(context), parent, false),
                    adapter = this@CommonFragment.contentAdapter,
                    selectedCallback = { item, hasFocus -> onItemSelected(item, hasFocus) },
                    focusCallback = { focusCallback() }
                )
            }
        })

        contentAdapter.attachRecyclerView(recyclerView)
        recyclerView.adapter = CommonRecyclerAdapter.create(contentAdapter)
    }

    /**
     * A nested class rather than an inner one, so its holders reach the adapter through the passed
     * reference, not through the fragment; one instance is registered per content showType.
     */
    class ContentHolderFactory(context: Context, val adapter: BlockAdapter<Block>, val type: Int) : ViewHolderFactory(context) {
        override fun createViewHolder(parent: ViewGroup?): BaseViewHolder {
            return CommonHolder(
                binding = ItemCommonBinding.inflate(LayoutInflater.from(parent?.context), parent, false),
                adapter = this@ContentHolderFactory.adapter,
                type = type
            )
        }
    }

    private fun showTypeOf(block: Block): Int {
        return block.showType
    }

    private val contentAdapterAccessor: YstVerticalRecyclerView
        inline get() = binding.recyclerView

    private fun focusCallback() {
        (activity as MainActivity).requestTitleFocus()
    }

    /**
     * The second argument tells the view model whether the adapter is still empty; after a load
     * that yields blocks it is false.
     */
    private fun loadNavigationData() {
        viewModel.loadNavigation(navId ?: "", contentAdapter.data.isEmpty())
    }

    /** Down on the title row hands focus to this page's rows (MainActivity.onUnhandledKey). */
    fun releaseRecyclerView() {
        binding.recyclerView.requestDeepFocus()
    }

    override fun onStart() {
        super.onStart()
        // Registered while started, so the reload on "receive_center_key" reaches the shown page.
        BusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusUtils.unregister(this)
    }

    override fun createViewModel(): CommonlyUsedViewModel {
        // The view model comes from the activity scope, so every fragment of this activity shares
        // one instance and its cache; each observes the LiveData of its own navId.
        return ViewModelProvider(requireActivity()).get(getViewModelClass())
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCommon2Binding {
        return FragmentCommon2Binding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<CommonlyUsedViewModel> {
        return CommonlyUsedViewModel::class.java
    }
}
