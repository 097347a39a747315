/*
 * Binds a vertical list of content rows for a D-pad screen, choosing one of thirteen registered
 * row providers for each Block from its showType. Most providers fill a title and a nested list or
 * grid, then attach key listeners that keep focus inside the row at its edges and otherwise call
 * moveFocusVertically. moveFocusVertically finds the neighbouring row's holder in the
 * position-keyed holders map that onBindViewHolder fills. Three providers drive an inline
 * VideoView: they remember the playing entry, mark it selected in their nested adapter, move on to
 * the next entry when a video completes, and release the player when a row view detaches. Clicks
 * on cards and nested-list items of the plain rows go through openItem, which routes by the item's
 * jumpConfig and sets jumping until resetJumping is called.
 */
package com.ixvavel.movie.mi.model.main.adapter

import android.text.TextUtils
import func.Func1R
import func.Func0R
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.lanvotix.LanvoTixUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvavel.movie.mi.R
import com.ixvavel.movie.mi.datasource.bean.Block
import com.ixvavel.movie.mi.datasource.bean.Child
import com.ixvavel.movie.mi.datasource.bean.ItemBean
import com.ixvavel.movie.mi.model.main.fragment.CommonlyUsedFragment
import com.ixvavel.movie.mi.weiget.VideoView
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import config.DimenConfig
import app.core.RouterHelper
import app.core.updateFocus
import app.core.updateItemFocus
import app.util.KeyUtils
import app.util.AnimUtils
import app.util.FocusUtils
import app.util.Logger as LogUtils
import app.util.hide
import app.util.intPtToPx
import app.util.loadImageWithPlaceholder
import app.util.loadImageWithSize
import app.util.loadRoundedImage
import app.util.makeInvisible
import app.util.show

class CommonlyUsedAdapter(val fragment: CommonlyUsedFragment) : BaseProviderMultiAdapter<Block>() {
  /**
   * Keyed by adapter position and filled on every bind; a holder's earlier entry is dropped when it
   * is bound to another position. moveFocusVertically looks rows up here by position.
   */
  val holders = SparseArray<RecyclerView.ViewHolder>()
  // 存放支持的类型列表
  private val supportedTypes = arrayListOf<Int>(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,13)
  /**
   * Each provider's itemViewType matches one value of supportedTypes, and the empty provider takes
   * -1, so every value getItemType can return has a provider.
   */
  init {
    addItemProvider(EmptyItemProvider())
    addItemProvider(TopItemProvider())
    addItemProvider(CommonVideoItemProvider())
    addItemProvider(IpPictureItemProvider())
    addItemProvider(BannerItemProvider())

    addItemProvider(AgeWithTitleItemProvider())
    addItemProvider(RankListItemProvider())
    addItemProvider(TwoBigPictureItemProvider())
    addItemProvider(TheMenuItemProvider())

    addItemProvider(ViewingModeItemProvider())
    addItemProvider(CourseDefItemProvider())
    addItemProvider(TitleWithThreePictureItemProvider())
    addItemProvider(ViewingModeThreeTypeItemProvider())
  }

  /**
   * Set only by openItem when a route is started and cleared only by resetJumping; nothing in this
   * class reads it.
   */
  var jumping = false

  /**
   * The super call runs the provider's convert first, and the map update after it keeps each
   * holder under a single key. Example: a holder bound at 2 and later rebound at 7 loses key 2 and
   * gains key 7, and any other holder stored at key 7 is replaced.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    LogUtils.logDebug("onBindViewHolder", "position:$position")
    // SparseArray.indexOfValue compares by reference, so this finds this exact holder object and
    // not an equal one.
    val oldIndex = holders.indexOfValue(holder)
    if (oldIndex >= 0) {
      holders.removeAt(oldIndex)
    }
    holders.put(position, holder)
  }

  /**
   * Reads showType of the block at the position. For example, 9 returns 9 and selects
   * ViewingModeItemProvider, while 12 returns -1.
   */
  override fun getItemType(data: List<Block>, position: Int): Int {
    val itemType = data[position].showType
    // 如果类型不在支持的类型中，则返回默认值
    return if (supportedTypes.contains(itemType)) {
      itemType
    } else {
      -1
    }
  }

  /**
   * The position itself is the id, so an item's id changes whenever items before it are inserted
   * or removed.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  /**
   * Handles type -1, the fallback for unsupported showType values. It inflates its layout and
   * binds no data.
   */
  inner class EmptyItemProvider : BaseItemProvider<Block>() {

    override val itemViewType: Int
      get() = -1

    override val layoutId: Int
      get() = R.layout.item_item_empty_view_layout

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "EmptyItemProvider...")
    }
  }


  /**
   * 置顶
   */
  inner class TopItemProvider : BaseItemProvider<Block>(),
      View.OnKeyListener,
      View.OnFocusChangeListener {

    /**
     * Type 1 row. Two cards come from list[0] and list[1], and when a third entry exists there is
     * also an inline player beside a vertical list of that entry's childList.
     */
    override val itemViewType: Int
      get() = 1

    override val layoutId: Int
      get() = R.layout.item_interesting_top_layout


    /**
     * The adapter registers one instance of this provider, so these fields hold the views and the
     * playing child of the most recently bound type 1 row. convert and renderChildren overwrite
     * them on each bind.
     */
    var firstView: View? = null
    private var secondView: View? = null
    var recyclerView: YstVerticalRecyclerView? = null
    var child: Child? = null
    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null
    private var playButton: ImageView? = null
    var currentCover: ImageView? = null

    // 将适配器定义为一个懒加载的属性
    val adapterLazy: InterestingTopRecommendAdapter by lazy {
      InterestingTopRecommendAdapter { imageView, target ->
        playVideo(imageView, target)
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return TopItemProviderViewHolder(this, this@CommonlyUsedAdapter, view)
    }

    /**
     * Binds up to three parts by index. The first and second entries become the cards fl_key1 and
     * fl_key3, and the third entry's childList fills the player and the list. A part is skipped
     * when the list is too short for it or its entry is null.
     */
    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "TopItemProvider...")
      val mainList = item.list
      // A null list gives -1, so none of the size checks below pass and nothing in the row is
      // bound.
      val mainSize = mainList?.size ?: -1
      if (mainSize >= 1 && mainList != null) {
        val firstBean = mainList[0]
        if (firstBean != null) {
          firstView = helper.getView(R.id.fl_key1)
          val imageUrl = firstBean.images?.cover ?: ""
          // The icon shows only when list[0] has no cover. In that case the blurred background is
          // hidden and the stub view is shown in its place.
          helper.setVisible(R.id.iv_top_icon, imageUrl.isEmpty())
          if (imageUrl.isNotEmpty()) {
            helper.getView<View>(R.id.blur_background).show()
            helper.getView<View>(R.id.iv_cover_stub).hide()
            helper.getView<ImageView>(R.id.blur_background).loadImageWithPlaceholder(
              ITEM_SPACING,
              imageUrl
            )
          } else {
            helper.getView<View>(R.id.blur_background).hide()
            helper.getView<View>(R.id.iv_cover_stub).show()
          }
          firstView?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            applyFocusScale(v, hasFocus)
          }
          firstView?.setOnClickListener {
            openItem(firstBean)
          }
        }
      }

      // Handle secondBean
      if (mainSize >= 2 && mainList != null) {
        val secondBean = mainList[1]
        if (secondBean != null) {
          secondView = helper.getView(R.id.fl_key3)
          helper.setText(R.id.tv_item_interesting_recommend_bottom, secondBean.totalEpisode)
          val coverImageView = helper.getView<ImageView>(R.id.iv_item_interesting_recommend_cover)
          coverImageView.loadImageWithPlaceholder(
            DimenConfig.getCornerRadius(),
            secondBean.images?.cover ?: ""
          )
          // The VIP logo is visible only when isShowVip equals 1; any other value hides it.
          helper.setVisible(
            R.id.iv_vip_logo,
            secondBean.isShowVip == 1
          )
          secondView?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            applyFocusScale(v, hasFocus)
          }
          secondView?.setOnClickListener {
            openItem(secondBean)
          }
        }
      }

      // Add KeyListeners
      firstView?.setOnKeyListener(this)
      // Both cards send key presses to onKey below. onKey tells the two cards apart by view id
      // only for the Down case.
      secondView?.setOnKeyListener(this)

      // Handle videoView and recyclerView initialization
      if (mainSize >= 3) {
        // mainSize reaches 3 only when mainList is non-null, so the !! holds here. renderChildren
        // reads the third entry's childList.
        renderChildren(helper, mainList!!)
      }
    }

    /**
     * Sets up the player half of the row from list[2].childList; a null childList leaves the
     * player views and the list untouched. The player and play button start invisible and are
     * shown again through playVideo or a playing-state callback.
     */
    private fun renderChildren(
      holder: BaseViewHolder,
      list: List<@JvmSuppressWildcards ItemBean>
    ) {
      val childList = list[2].childList
      if (childList != null) {
        coverImage = holder.findViewOf(R.id.iv_video_play_cover)
        videoView = holder.findViewOf(R.id.k_player_video_view)
        videoView?.makeInvisible()

        playButton = holder.findViewOf(R.id.iv_video_play_button)
        playButton?.makeInvisible()

        playButton?.onFocusChangeListener =
          View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            applyFocusScale(v, hasFocus)
          }

        playButton?.setOnClickListener {
          videoView?.enterController(playButton!!)
        }
        playButton?.setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
          handleTopKey(holder, keyCode, event)
        }

        videoView?.lifecycle = fragment

        // Load the first image
        if (childList.size >= 1) {
          // The cover shows the first child's image until a video starts, and this load turns
          // crossFade off.
          coverImage?.loadImageWithSize(
            DimenConfig.getCornerRadius(),
            0,
            DimenConfig.getCornerRadius(),
            0,
            childList[0].images?.cover ?: "",
            crossFade = false
          )
        }
        // Initialize RecyclerView
        recyclerView = holder.findViewOf(R.id.rv_top_recommend)
        // The list gets the shared adapterLazy. Keys the list passes to its unhandled-key listener
        // go to handleListKey together with this row's holder.
        recyclerView?.let {
          it.adapter = adapterLazy
          it.setOnUnhandledKeyListener { event ->
            handleListKey(it, holder, event)
          }
        }
        adapterLazy.setList(childList)

        adapterLazy.setCurrentCover(coverImage)
        val root = holder.getView<ConstraintLayout>(R.id.cl_video_play)
        // When the player or the whole play area gains focus, onFocusChange moves that focus on to
        // the second card.
        videoView?.onFocusChangeListener = this@TopItemProvider
        root.setOnFocusChangeListener(this)

        // These callbacks drive playback state. Completion advances to the next child, stop resets
        // the entry, and play-state changes keep the selected child and the visible views in step.
        videoView?.completedFun = Func0R { onVideoCompleted() }
        videoView?.videoStopFun = Func0R { onVideoStopped() }
        videoView?.playStateFun = Func1R { isPlay -> onPlayStateChanged(isPlay) }
      }
    }

    /**
     * Handles keys on the play button. A Down press stops the video, resets the current child's
     * entry and tries the row below, and the result of that move is returned, so a Down with no
     * bound row below stays unhandled. Up and all other keys return false.
     */
    private fun handleTopKey(holder: BaseViewHolder, keyCode: Int, event: KeyEvent): Boolean {
      if (KeyUtils.isDirectionKeyDown(keyCode) && KeyUtils.isKeyDown(event)) {
        stopVideo()
        adapterLazy.resetItem(currentCover, child, false)
        return moveFocusVertically(holder.bindingAdapterPosition, event)
      }
      return false
    }

    /**
     * Handles keys the child list passes on. Right always stays in the list through
     * updateItemFocus. Left goes to the play button when it is visible, otherwise to a card chosen
     * by the selection: with 6 children, position 4 exceeds 6 / 2 = 3 and picks the second card,
     * while position 3 picks the first.
     */
    private fun handleListKey(list: YstVerticalRecyclerView, holder: BaseViewHolder, event: KeyEvent): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyRight(event.keyCode)) {
          updateItemFocus(true, list, list.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyLeft(event.keyCode)) {
          if (playButton?.visibility == View.VISIBLE) {
            playButton?.requestFocus()
            return true
          }
          if (list.selectedPosition > adapterLazy.itemCount / 2) {
            secondView?.requestFocus()
          } else {
            firstView?.requestFocus()
          }
          return true
        }
        // Down on any child except the last returns false and is not handled here, so only Down on
        // the last child reaches the row change below. Up is not filtered, so Up from any child
        // tries the row above.
        if (KeyUtils.isDirectionKeyDown(event.keyCode) && list.selectedPosition + 1 != adapterLazy.itemCount) {
          return false
        }
        // Keys that KeyUtils.isKeyOutSide accepts stop playback and reset the entry, but they are
        // still returned unhandled.
        if (KeyUtils.isKeyOutSide(event.keyCode)) {
          stopVideo()
          adapterLazy.resetItem(currentCover, child, false)
          return false
        }
        // When a neighbouring row takes focus, playback here is stopped and the entry reset. When
        // no row is bound there, a Down on the last child falls through to updateItemFocus(false)
        // and is consumed.
        if (moveFocusVertically(holder.bindingAdapterPosition, event)) {
          stopVideo()
          adapterLazy.resetItem(currentCover, child, false)
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, list, list.selectedPosition)
          return true
        }
      }
      return false
    }

    /**
     * Advances after a video ends. The finished child is deselected and redrawn, then the next
     * index is index + 1, or 0 when the child was last or is not in the data. With 5 children,
     * finishing index 1 plays index 2 and finishing index 4 plays index 0, and the list selection
     * moves to the new index.
     */
    private fun onVideoCompleted() {
      val index = adapterLazy.data.indexOf(child)
      child?.isSelected = false
      adapterLazy.notifyItemChanged(index)
      var nextIndex = 0
      if (index >= 0 && index < adapterLazy.data.size && index != adapterLazy.itemCount - 1) {
        nextIndex = index + 1
      }
      val nextChild = adapterLazy.data[nextIndex]
      adapterLazy.setPlayingChild(nextChild)
      playVideo(currentCover, nextChild)
      recyclerView?.selectedPosition = nextIndex
    }

    /**
     * Called through the player's stop callback. It hides the player and restores the entry
     * through resetItem.
     */
    private fun onVideoStopped() {
      stopVideo()
      adapterLazy.resetItem(currentCover, child)
      LogUtils.log("stop video")
    }

    /**
     * In a playing state it marks the remembered child selected. It then starts that child if the
     * player reports it is not actually playing, or otherwise just shows the button and player and
     * tells the list which child plays. preFocusView then points at the play button while playing
     * and at the list's selected view otherwise; with no remembered child, only preFocusView
     * changes.
     */
    private fun onPlayStateChanged(isPlaying: Boolean) {
      if (isPlaying) {
        val current = child
        if (current != null) {
          current.isSelected = true
          if (videoView?.isPlaying() != true) {
            playVideo(currentCover, current)
          } else {
            playButton?.show()
            videoView?.show()
            adapterLazy.setPlayingChild(current)
          }
        }
        videoView?.preFocusView = playButton
      } else {
        stopVideo()
        adapterLazy.resetItem(currentCover, child, false)
        videoView?.preFocusView = adapterLazy.getSelectedView()
      }
    }


    /**
     * Plays a child in this row's player and records it as child, with its cover as currentCover;
     * the key handlers and onVideoCompleted later pass these to resetItem. The lambda given to
     * playEpisode stops the player and resets that same child's entry. With no bound player
     * nothing plays or is recorded, but the click is still reported with the child's blockId.
     */
    fun playVideo(
      imageView: ImageView?,
      child: Child
    ) {
      videoView?.let { video ->
        playButton?.show()
        video.show()
        video.playEpisode(
          child.tvId,
          child.episodeId,
          child.title
        ) {
          stopVideo()
          adapterLazy.resetItem(imageView, child)
        }
        this.child = child
        currentCover = imageView
      }
      LanvoTixUtils.getInstance().addClickData(child.blockId)
    }


    /**
     * Stops the player only when it reports playing, but always hides the button and player and
     * shows the cover, so calling it twice has the same result.
     */
    fun stopVideo() {
      if (videoView != null && videoView!!.isPlaying()) {
        videoView!!.stopPlayback()
      }
      playButton?.makeInvisible()
      videoView?.makeInvisible()
      coverImage?.show()
    }

    /**
     * Releases the player held in videoView, which is the one set by the latest renderChildren
     * call, then runs the base detach handling.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
      LogUtils.logDebug("gys", "TopItemProvider onViewDetachedFromWindow")
      videoView?.releasePlayer()
      super.onViewDetachedFromWindow(holder)
    }


    /**
     * Registered on the player and its container. Gaining focus there moves focus to the second
     * card, and losing focus only logs.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
      LogUtils.logDebug("gys", "v:$v, hasFocus:$hasFocus")
      if (hasFocus) {
        LogUtils.logDebug("gys", "recommendView requestFocus")
        secondView?.requestFocus()
      }
    }

    /**
     * Key handler shared by both cards. Left goes to updateFocus and is consumed. Right jumps to
     * the play button when it is visible, otherwise deep into the child list, and is consumed.
     * Down from fl_key3 stops the video and resets the entry but returns false, so the default
     * focus search still runs. Up and other keys are not consumed.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(keyCode)) {
          updateFocus(true, v)
          return true
        } else if (KeyUtils.isDirectionKeyRight(keyCode)) {
          if (playButton?.visibility == View.VISIBLE) {
            playButton?.requestFocus()
          } else {
            FocusUtils.requestDeepFocus(recyclerView)
          }
          return true
        } else if (KeyUtils.isDirectionKeyDown(keyCode)) {
          v?.takeIf { it.id == R.id.fl_key3 }?.let {
            stopVideo()
            adapterLazy.resetItem(currentCover, child, false)
          }
        }
      }
      return false
    }
  }

  /**
   * Type 2 row: an optional title with icon above a four-column grid of the block's items. Each
   * bind makes a new InterestingCommonVideoAdapter.
   */
  inner class CommonVideoItemProvider : BaseItemProvider<Block>() {

    override val itemViewType: Int
      get() = 2

    override val layoutId: Int
      get() = R.layout.item_interesting_common_video_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return CommonVideoItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }
    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "CommonVideoItemProvider...$this")
      val fl_key1 = helper.getView<View>(R.id.fl_common_video)
      val titleView = helper.getView<TextView>(R.id.tv_common_video_title)
      val title = item.title
      // An empty or null title hides the title and leaves the icon view untouched. The icon is
      // shown only when both title and titleIcon are non-empty.
      if (TextUtils.isEmpty(title)) {
        titleView.hide()
      } else {
        titleView.show()
        titleView.text = title
        val titleIconView = helper.getView<ImageView>(R.id.iv_icon)
        if (TextUtils.isEmpty(item.titleIcon)) {
          titleIconView.hide()
        } else {
          titleIconView.show()
          titleIconView.loadRoundedImage(item.titleIcon ?: "")
        }
      }

      val list = item.list
      if (list != null) {
        val rvContent = helper.getView<YstVerticalRecyclerView>(R.id.rv_content)
        val layoutParams = rvContent.layoutParams
        if (layoutParams != null) {
          layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
          // The height is 226 pt for up to four items, which fill one row at four columns, and 496
          // pt for more; for example, 5 items give 496 before intPtToPx converts it.
          layoutParams.height = (if (list.size <= 4) 226 else 496).intPtToPx()
          rvContent.layoutParams = layoutParams
        }
        rvContent.numColumns = 4
        rvContent.setItemSpacing(44.intPtToPx())
        val adapter = InterestingCommonVideoAdapter()
        rvContent.adapter = adapter
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          moveFocusOfRow(rvContent, helper, event)
        }
        adapter.setList(list)
        // The container hands its focus to the grid, and clicks on grid items open the clicked
        // ItemBean through openItem.
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Keeps horizontal focus inside the grid at its edges and passes vertical moves to
     * moveFocusVertically. With 4 columns, Left at 0, 4 or 8 and Right at 3, 7 or 11 are consumed
     * through updateItemFocus(true). Any other key-down goes to moveFocusVertically, which acts
     * only on Up and Down, and a Down it cannot resolve is still consumed by
     * updateItemFocus(false).
     */
    private fun moveFocusOfRow(recyclerView: YstVerticalRecyclerView, helper: BaseViewHolder, event: KeyEvent): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && (recyclerView.selectedPosition + 1) % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }
  }

  /**
   * 小I P 图
   */
  inner class IpPictureItemProvider : BaseItemProvider<Block>() {

    /**
     * Type 3 row: a horizontal list of the block's items with a new InterestingIpPictureAdapter on
     * each bind. A null list binds nothing.
     */
    override val itemViewType: Int
      get() = 3

    override val layoutId: Int
      get() = R.layout.item_interesting_ip_picture_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return IpPictureItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "IpPictureItemProvider...")
      val list = item.list
      if (list != null) {
        val fl_key1 = helper.getView<FrameLayout>(R.id.fl_ip_picture)
        val rvContent = helper.getView<YstHorizontalRecyclerView>(R.id.rv_ip_picture)
        rvContent.setItemSpacing(44.intPtToPx())
        val adapter = InterestingIpPictureAdapter()
        rvContent.adapter = adapter
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          handleRowKey(rvContent, adapter, helper, event)
        }
        adapter.setList(list)
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Left on the first item and Right on the last are consumed through updateItemFocus(true), so
     * focus stays in the row; with 8 items, Right is caught at position 7. Up and Down go to
     * moveFocusVertically, and a Down it cannot resolve is consumed by updateItemFocus(false),
     * while an unresolved Up returns false.
     */
    private fun handleRowKey(
      recyclerView: YstHorizontalRecyclerView,
      adapter: InterestingIpPictureAdapter,
      helper: BaseViewHolder,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && recyclerView.selectedPosition == adapter.itemCount - 1) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }
  }

  /**
   * 海报图
   */
  inner class BannerItemProvider : BaseItemProvider<Block>() {

    /**
     * Type 4 row: a single clickable poster from list[0]. Further entries are ignored, and an
     * empty or null list leaves the row unbound.
     */
    override val itemViewType: Int
      get() = 4

    override val layoutId: Int
      get() = R.layout.item_interesting_banner_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return BannerItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "BannerItemProvider...")
      val list = item.list
      if ((list?.size ?: 0) >= 1) {
        val bean = item.list?.get(0)
        if (bean != null) {
          val fl_item_container = helper.getView<FrameLayout>(R.id.fl_item_container)
          val iv_cover = helper.getView<ImageView>(R.id.iv_banner_cover)
          iv_cover.loadImageWithPlaceholder(ITEM_SPACING, bean.images?.cover ?: "")
          fl_item_container.setOnClickListener {
            openItem(bean)
          }
          fl_item_container.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            applyFocusScale(v, hasFocus, 1.04f)
          }
          fl_item_container.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            handleBannerKey(
              v, keyCode, event
            )
          }
        }
      }
    }

    /**
     * Left and Right presses on the poster go to updateFocus and are consumed. Up and Down return
     * false, so this row changes rows through the default focus search and not through
     * moveFocusVertically.
     */
    private fun handleBannerKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
      if (KeyUtils.isKeyDown(event) && (KeyUtils.isDirectionKeyLeft(keyCode) || KeyUtils.isDirectionKeyRight(keyCode))) {
        updateFocus(true, v)
        return true
      }
      return false
    }
  }

  /**
   * 年龄
   */
  inner class AgeWithTitleItemProvider : BaseItemProvider<Block>() {


    /**
     * Type 5 row, laid out like type 2 but with heights of 212 or 456 pt, 32 pt spacing and its
     * own copy of the grid key handling.
     */
    override val itemViewType: Int
      get() = 5
    override val layoutId: Int
      get() = R.layout.item_interesting_age_with_title_layout


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return AgeWithTitleItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "AgeWithTitleItemProvider...")
      val fl_key1 = helper.getView<View>(R.id.fl_age_with_title)
      val titleView = helper.getView<TextView>(R.id.tv_age_title)
      val title = item.title
      if (TextUtils.isEmpty(title)) {
        titleView.hide()
      } else {
        titleView.show()
        titleView.text = title
        val titleIconView = helper.getView<ImageView>(R.id.iv_icon)
        if (TextUtils.isEmpty(item.titleIcon)) {
          titleIconView.hide()
        } else {
          titleIconView.show()
          titleIconView.loadRoundedImage(item.titleIcon ?: "")
        }
      }

      val list = item.list
      if (list != null) {
        val rvContent = helper.getView<YstVerticalRecyclerView>(R.id.rv_age_with_title)
        val layoutParams = rvContent.layoutParams
        if (layoutParams != null) {
          layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
          layoutParams.height = (if (list.size <= 4) 212 else 456).intPtToPx()
          rvContent.layoutParams = layoutParams
        }
        rvContent.numColumns = 4
        rvContent.setItemSpacing(32.intPtToPx())
        val adapter = InterestingAgeWithTitleAdapter()
        rvContent.adapter = adapter
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          moveFocusOfRow(rvContent, helper, event)
        }
        adapter.setList(list)
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Same edge rules as the type 2 grid. With numColumns 4, Left at a multiple of 4 and Right
     * where position + 1 is a multiple of 4 stay in the row.
     */
    private fun moveFocusOfRow(recyclerView: YstVerticalRecyclerView, helper: BaseViewHolder, event: KeyEvent): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && (recyclerView.selectedPosition + 1) % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }
  }

  /**
   * 排行榜
   */
  inner class RankListItemProvider : BaseItemProvider<Block>() {

    /**
     * Type 6 row. Unlike types 2 and 5, the icon depends only on titleIcon, and the title text is
     * set without hiding the view when it is empty.
     */
    override val itemViewType: Int
      get() = 6
    override val layoutId: Int
      get() = R.layout.item_interesting_rank_list_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return RankListItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "RankListItemProvider...")
      val fl_key1 = helper.getView<View>(R.id.fl_rank_list)
      val titleIconView = helper.getView<ImageView>(R.id.iv_icon)
      if (TextUtils.isEmpty(item.titleIcon)) {
        titleIconView.hide()
      } else {
        titleIconView.show()
        titleIconView.loadRoundedImage(item.titleIcon ?: "")
      }
      helper.setText(R.id.tv_rank_title, item.title)

      val list = item.list
      if (list != null) {
        val rvContent = helper.getView<YstHorizontalRecyclerView>(R.id.rv_rank_list)
        rvContent.setItemSpacing(44.intPtToPx())
        val adapter = InterestingRankListContentAdapter()
        rvContent.adapter = adapter
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          handleRowKey(rvContent, adapter, helper, event)
        }
        adapter.setList(list)
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Same edge rules as the type 3 row: Left at 0 and Right at itemCount - 1 stay in the row, and
     * Up and Down try moveFocusVertically.
     */
    private fun handleRowKey(
      recyclerView: YstHorizontalRecyclerView,
      adapter: InterestingRankListContentAdapter,
      helper: BaseViewHolder,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && recyclerView.selectedPosition == adapter.itemCount - 1) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }
  }

  /**
   * 2个大图
   */
  inner class TwoBigPictureItemProvider : BaseItemProvider<Block>(),
      View.OnFocusChangeListener,
      View.OnKeyListener {
    /**
     * These hold the two frames of the latest bound type 7 row. onKey compares the pressed view
     * against them to tell left from right.
     */
    var leftFrame: FrameLayout? = null
    var rightFrame: FrameLayout? = null

    override val itemViewType: Int
      get() = 7
    override val layoutId: Int
      get() = R.layout.item_two_big_picture_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return TwoBigPictureItemProviderViewHolder(this, this@CommonlyUsedAdapter, view)
    }

    /**
     * Both frames share this listener, which scales the focused frame up by 1.04 and scales it
     * back when focus leaves.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
      if (hasFocus) {
        AnimUtils.scaleUp(v, 1.04f)
      } else {
        AnimUtils.scaleDown(v, 1.04f)
      }
    }

    /**
     * Only the outer edges are consumed: Left on the left frame and Right on the right frame go to
     * updateFocus. Moving between the two frames, and Up or Down, return false and are left to the
     * default focus search. A frame from an earlier bind matches neither field and is not
     * consumed.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (v == leftFrame) {
          if (KeyUtils.isDirectionKeyLeft(keyCode)) {
            updateFocus(true, v)
            return true
          }
        } else if (v == rightFrame) {
          if (KeyUtils.isDirectionKeyRight(keyCode)) {
            updateFocus(true, v)
            return true
          }
        }
      }
      return false
    }


    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "TwoBigPictureItemProvider...")
      val list = item.list
      // With fewer than two entries, nothing in the row is bound.
      if ((list?.size ?: 0) >= 2) {
        leftFrame = helper.getView(R.id.fl_container)
        rightFrame = helper.getView(R.id.fl_container_2)

        val firstBean = item.list?.get(0)
        if (firstBean != null) {
          val ivCover = helper.getView<ImageView>(R.id.iv_cover_1)
          ivCover.loadImageWithPlaceholder(ITEM_SPACING, firstBean.images?.cover ?: "")
          leftFrame?.setOnClickListener { openItem(firstBean) }
          leftFrame?.onFocusChangeListener = this@TwoBigPictureItemProvider
          leftFrame?.setOnKeyListener(this@TwoBigPictureItemProvider)
        }

        val lastBean = item.list?.get(1)
        if (lastBean != null) {
          val ivCover = helper.getView<ImageView>(R.id.iv_cover_2)
          ivCover.loadImageWithPlaceholder(ITEM_SPACING, lastBean.images?.cover ?: "")
          rightFrame?.setOnClickListener { openItem(lastBean) }
          rightFrame?.onFocusChangeListener = this@TwoBigPictureItemProvider
          rightFrame?.setOnKeyListener(this@TwoBigPictureItemProvider)
        }
      }
    }
  }

  /**
   * 横向得菜单列表
   */
  inner class TheMenuItemProvider : BaseItemProvider<Block>() {

    /**
     * Type 8 row: a horizontal menu list spaced 204 pt apart for up to four items and 96 pt apart
     * for more; for example, 5 items use 96.
     */
    override val itemViewType: Int
      get() = 8
    override val layoutId: Int
      get() = R.layout.item_the_menu_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      val view = parent.getItemView(layoutId)
      return TheMenuItemProviderViewHolder(this@CommonlyUsedAdapter, view)
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "TheMenuItemProvider...")
      val list = item.list
      if (list != null) {
        val fl_key1 = helper.getView<View>(R.id.fl_the_menu)
        val rvContent = helper.getView<YstHorizontalRecyclerView>(R.id.rv_the_menu)
        rvContent.setItemSpacing((if (list.size <= 4) 204 else 96).intPtToPx())
        val adapter = TheMenuAdapter()
        rvContent.adapter = adapter
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          handleRowKey(rvContent, adapter, helper, event)
        }
        adapter.setList(list)
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Same edge and vertical rules as the type 3 row, applied to the menu list and
     * TheMenuAdapter's itemCount.
     */
    private fun handleRowKey(
      recyclerView: YstHorizontalRecyclerView,
      adapter: TheMenuAdapter,
      helper: BaseViewHolder,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && recyclerView.selectedPosition == adapter.itemCount - 1) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }
  }

  /**
   * Type 9 row: a player with a cover and play button beside a vertical list of the block's items,
   * where choosing an item calls playItem. The fields hold the views of the latest bound type 9
   * row and the item being played, and adapterLazy is one adapter reused across binds.
   */
  inner class ViewingModeItemProvider : BaseItemProvider<Block>() {
    override val layoutId: Int
      get() = R.layout.item_viewing_mode_layout

    private val adapterLazy: ViewingModeContentAdapter by lazy {
      ViewingModeContentAdapter { bean -> playItem(bean) }
    }

    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null
    var selectedItem: ItemBean? = null
    private var playImage: ImageView? = null
    private var playButton: ImageView? = null

    override val itemViewType: Int
      get() = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      return ViewingModeItemProviderViewHolder(this@CommonlyUsedAdapter, parent.getItemView(layoutId))
    }

    /**
     * The player views and callbacks are rebound on every call, even when the list is null, and
     * the play button's key listener captures this bind's list view and holder.
     */
    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "ViewingModeItemProvider...")
      helper.setText(R.id.tv_title, item.title)
      coverImage = helper.findViewOf(R.id.iv_cover)
      playButton = helper.findViewOf(R.id.iv_video_play_button)
      playImage = helper.findViewOf(R.id.iv_video_play)
      videoView = helper.findViewOf(R.id.k_player_video_view)
      videoView?.lifecycle = fragment
      videoView?.completedFun = Func0R { this.onVideoCompleted() }
      videoView?.videoStopFun = Func0R { this.onVideoStopped() }
      val rvContent = helper.getView<YstVerticalRecyclerView>(R.id.rv_viewing_mode)

      playButton?.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
        if (hasFocus) {
          AnimUtils.zoomIn(v)
        } else {
          AnimUtils.zoomOut(v)
        }
      }
      playButton?.setOnClickListener { v: View -> videoView?.enterController(v) }
      playButton?.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
        handleButtonKey(
          rvContent,
          helper,
          v,
          keyCode,
          event
        )
      }

      val list = item.list
      if (list != null) {
        rvContent.setItemSpacing(36.intPtToPx())
        // Unlike type 13, the shared adapter and its key listener are attached again on every
        // bind.
        rvContent.adapter = adapterLazy
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          handleListKey(rvContent, helper, event)
        }

        adapterLazy.setList(list)
        adapterLazy.setCoverView(coverImage)
        // An empty list leaves the cover unchanged; otherwise the cover shows the first item's
        // cover without a cross-fade.
        if (list.isNotEmpty()) {
          coverImage?.loadRoundedImage(list[0].images?.cover ?: "", crossFade = false)
        }

        helper.getView<View>(R.id.fl_viewing_mode).setupFocus(rvContent)
        adapterLazy.setupItemClick()
      }
    }

    /**
     * Left only shakes the button and is consumed, so focus stays; Right goes deep into the list.
     * Up and Down try the neighbouring row and stop playback when that succeeds. When no row is
     * bound there, the button shakes vertically and the key is still consumed; key-up events
     * return false.
     */
    private fun handleButtonKey(
      recyclerView: YstVerticalRecyclerView,
      helper: BaseViewHolder,
      v: View,
      keyCode: Int,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isDirectionKeyLeft(keyCode) && KeyUtils.isKeyDown(event)) {
        AnimUtils.shakeHorizontal(v)
        return true
      }
      if (KeyUtils.isDirectionKeyRight(keyCode) && KeyUtils.isKeyDown(event)) {
        FocusUtils.requestDeepFocus(recyclerView)
        return true
      }
      if (KeyUtils.isKeyDown(event) && (KeyUtils.isDirectionKeyDown(keyCode) || KeyUtils.isDirectionKeyUp(keyCode))) {
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          stopPlayback()
          return true
        }
        AnimUtils.shakeVertical(playButton)
        return true
      }
      return false
    }

    /**
     * Right stays in the list, and Left goes to the play button when it is visible, otherwise also
     * stays. Up at any position other than 0 and Down at any position other than the last return
     * false unhandled, so a row change is tried only at those two ends, and playback stops when it
     * succeeds. With 4 items, Down at 3 tries the row below, and if none is bound
     * updateItemFocus(false) consumes it; Up at 0 with no row above returns false.
     */
    private fun handleListKey(recyclerView: YstVerticalRecyclerView, helper: BaseViewHolder, event: KeyEvent): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyRight(event.keyCode)) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyLeft(event.keyCode)) {
          if (playButton?.visibility == View.VISIBLE) {
            playButton?.requestFocus()
            return true
          }
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyUp(event.keyCode) && recyclerView.selectedPosition != 0) {
          return false
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode) && recyclerView.selectedPosition + 1 != adapterLazy.itemCount) {
          return false
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          stopPlayback()
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }

    /**
     * Unlike the type 1 version, the next item is marked selected before playItem runs. With 3
     * items, finishing index 2 plays index 0. When the finished item is no longer in the data,
     * nothing is deselected and index 0 plays.
     */
    private fun onVideoCompleted() {
      val index = adapterLazy.data.indexOf(selectedItem)
      var nextIndex = 0
      if (index >= 0 && index < adapterLazy.data.size) {
        selectedItem?.isSelected = false
        adapterLazy.notifyItemChanged(index)
        if (index != adapterLazy.itemCount - 1) {
          nextIndex = index + 1
        }
      }
      val nextItem = adapterLazy.data[nextIndex]
      nextItem.isSelected = true
      adapterLazy.notifyItemChanged(nextIndex)
      playItem(nextItem)
    }

    /**
     * Hides the player and clears the playing item's highlight, but keeps the selectedItem
     * reference.
     */
    private fun onVideoStopped() {
      stopPlayback()
      selectedItem?.isSelected = false
      adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
    }

    /**
     * Shows the player, hides the cover and play image, and plays the item, using 0 when tvId or
     * episodeId is null. The previous item is deselected and redrawn before bean becomes
     * selectedItem, and bean's own selected flag is not set here. The playEpisode lambda stops
     * playback and deselects bean. With no bound player, the call does nothing.
     */
    fun playItem(bean: ItemBean) {
      videoView?.let { videoView ->
        videoView.show()
        coverImage?.makeInvisible()
        playImage?.makeInvisible()
        coverImage?.makeInvisible()
        playButton?.show()
        videoView.playEpisode(
          bean.tvId ?: 0,
          bean.episodeId ?: 0,
          bean.title
        ) {
          stopPlayback()
          bean.isSelected = false
          adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(bean))
        }
        if (selectedItem != null) {
          selectedItem?.isSelected = false
          adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
        }
        selectedItem = bean
      }
    }

    /**
     * Shows the cover and play image, hides the button and player, and calls stopPlayback on the
     * player whether or not it is playing.
     */
    fun stopPlayback() {
      playButton?.makeInvisible()
      coverImage?.show()
      videoView?.makeInvisible()
      playImage?.show()
      videoView?.stopPlayback()
    }

    /**
     * Releases the player from the latest bound type 9 row, then runs the base detach handling.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
      LogUtils.logDebug("gys", "ViewingModeItemProvider onViewDetachedFromWindow")
      videoView?.releasePlayer()
      super.onViewDetachedFromWindow(holder)
    }

  }

  /**
   * Type 10 row: a horizontal list with a top image that starts at the first item's selectCover.
   * setTopImage gives that image view to the list adapter.
   */
  inner class CourseDefItemProvider : BaseItemProvider<Block>() {
    override val itemViewType: Int
      get() = 10
    override val layoutId: Int
      get() = R.layout.item_course_def_layout

    /**
     * Holds the list of the latest bound type 10 row. It is passed to setupFocus after the adapter
     * is attached.
     */
    private var recyclerView: YstHorizontalRecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      return CourseDefItemProviderViewHolder(this@CommonlyUsedAdapter, parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Block) {

      LogUtils.logDebug("convertTag", "CourseDefItemProvider...")
      val topImageView = helper.getView<ImageView>(R.id.top_image)
      val list = item.list
      if (list != null) {
        val fl_key2 = helper.getView<View>(R.id.fl_course_def)
        val adapter = CourseDefContentAdapter()
        recyclerView = helper.getView(R.id.rv_course_def)
        recyclerView?.let { rv ->
          rv.setItemSpacing(32.intPtToPx())
          rv.adapter = adapter
          rv.setOnUnhandledKeyListener { event: KeyEvent ->
            handleRowKey(
              rv, adapter, helper, event
            )
          }
        }
        adapter.setList(list)
        adapter.setTopImage(topImageView)
        // An empty list loads no cover. The first item's selectCover is shown as the first item
        // starts selected.
        val topItem = list.firstOrNull() // 首个元素选中
        topImageView.loadImageWithPlaceholder(ITEM_SPACING, topItem?.images?.selectCover ?: "")
        fl_key2.setupFocus(recyclerView)
        adapter.setupItemClick()
      }

    }

    /**
     * Same edge rules as the other horizontal rows, with the last item tested as position + 1 ==
     * itemCount; with 5 items, Right at 4 stays in the row.
     */
    private fun handleRowKey(
      recyclerView: YstHorizontalRecyclerView,
      adapter: CourseDefContentAdapter,
      helper: BaseViewHolder,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && recyclerView.selectedPosition + 1 == adapter.itemCount) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }

  }

  /**
   * Type 11 row: an optional title and icon above a three-column grid of the block's items, with a
   * new TitleWithThreePictureAdapter on each bind.
   */
  inner class TitleWithThreePictureItemProvider : BaseItemProvider<Block>() {
    override val itemViewType: Int
      get() = 11
    override val layoutId: Int
      get() = R.layout.item_title_with_three_picture_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      return TitleWithThreePictureItemProviderViewHolder(this@CommonlyUsedAdapter, parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "TitleWithThreePictureItemProvider...")
      val list = item.list
      val titleView = helper.getView<TextView>(R.id.tv_title)
      if (TextUtils.isEmpty(item.title)) {
        titleView.hide()
      } else {
        titleView.show()
        titleView.text = item.title
        val titleIconView = helper.getView<ImageView>(R.id.iv_icon)
        if (TextUtils.isEmpty(item.titleIcon)) {
          titleIconView.hide()
        } else {
          titleIconView.show()
          titleIconView.loadRoundedImage(item.titleIcon ?: "")
        }
      }
      if (list != null) {
        val rvContent = helper.getView<YstVerticalRecyclerView>(R.id.rv_title_with_three_picture)
        val adapter = TitleWithThreePictureAdapter()
        val layoutParams = rvContent.layoutParams
        if (layoutParams != null) {
          layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
          // The height is 314 pt for up to three items, which fill one row, and 678 pt for more;
          // for example, 4 items give 678.
          layoutParams.height = (if (list.size <= 3) 314 else 678).intPtToPx()
          rvContent.layoutParams = layoutParams
        }
        rvContent.numColumns = 3
        rvContent.adapter = adapter
        rvContent.setItemSpacing(50.intPtToPx())
        rvContent.setOnUnhandledKeyListener { event: KeyEvent ->
          handleGridKey(
            rvContent, list, helper, event
          )
        }
        adapter.setList(list)

        val fl_key1 = helper.getView<View>(R.id.fl_title_with_three_picture)
        fl_key1.setupFocus(rvContent)
        adapter.setupItemClick()
      }
    }

    /**
     * Edges work as in the four-column rows but with 3 columns: Left at 0, 3 or 6 and Right at 2,
     * 5 or 8 stay in the row. With more than one row of items, Down from the first row and Up from
     * any later row return false unhandled. With 6 items, Down at 1 is left to the grid, while
     * Down at 4 or Up at 1 tries the neighbouring row; with 3 or fewer items, every Up and Down
     * tries a row change.
     */
    private fun handleGridKey(
      recyclerView: YstVerticalRecyclerView,
      list: List<ItemBean>,
      helper: BaseViewHolder,
      event: KeyEvent
    ): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyLeft(event.keyCode) && recyclerView.selectedPosition % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyRight(event.keyCode) && (recyclerView.selectedPosition + 1) % recyclerView.numColumns == 0) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        LogUtils.logDebug(
          "gys",
          "data size:${list.size}, numColumns:${recyclerView.numColumns}， selectedPosition：${recyclerView.selectedPosition}"
        )
        if (list.size > recyclerView.numColumns) {
          if (KeyUtils.isDirectionKeyDown(event.keyCode) && recyclerView.selectedPosition < recyclerView.numColumns) {
            LogUtils.logDebug("gys", "不拦截下")
            return false
          }
          if (KeyUtils.isDirectionKeyUp(event.keyCode) && recyclerView.selectedPosition >= recyclerView.numColumns) {
            LogUtils.logDebug("gys", "不拦截上")
            return false
          }
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }

  }

  /**
   * Type 13 row: a player frame with a cover and subtitle beside a vertical list. The list adapter
   * gets playItem as its item action and a lambda that returns isVideoPlaying.
   */
  inner class ViewingModeThreeTypeItemProvider : BaseItemProvider<Block>() {
    override val itemViewType: Int
      get() = 13

    override val layoutId: Int
      get() = R.layout.item_viewing_mode_three_layout

    private val adapterLazy: ViewingModeContentThreeAdapter by lazy {
      ViewingModeContentThreeAdapter(
        { bean -> playItem(bean) },
        { isVideoPlaying() }
      )
    }

    /**
     * The private setters keep coverImage and videoView writable only inside this provider while
     * other code can read them. Like the other fields, they describe the latest bound type 13 row.
     */
    var coverImage: ImageView? = null
      private set
    var selectedItem: ItemBean? = null
    private var subtitleView: TextView? = null
    private var frame: FrameLayout? = null
    var videoView: VideoView? = null
      private set
    private var playButton: ImageView? = null
    var recyclerView: YstVerticalRecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
      return ViewingModeThreeTypeItemProviderViewHolder(this, this@CommonlyUsedAdapter, parent.getItemView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Block) {
      LogUtils.logDebug("convertTag", "ViewingModeThreeTypeItemProvider...")
      coverImage = helper.getView(R.id.iv_cover)
      frame = helper.getView(R.id.fl_video_play)
      videoView = helper.getView(R.id.k_player_video_view)
      videoView?.completedFun = Func0R { this.handleCompleted() }
      videoView?.videoStopFun = Func0R { this.handleVideoStopped() }
      videoView?.playStateFun = Func1R { isPlay -> handlePlayStateChanged(isPlay) }
      playButton = helper.getView(R.id.iv_video_play_button)

      playButton?.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
          AnimUtils.zoomIn(v)
        } else {
          AnimUtils.zoomOut(v)
        }
      }
      playButton?.setOnClickListener { videoView?.enterController(playButton!!) }
      playButton?.setOnKeyListener { v, keyCode, event ->
        handleButtonKey(
          helper,
          v, keyCode, event
        )
      }

      videoView?.lifecycle = fragment
      subtitleView = helper.getView(R.id.tv_subtitle)


      val list = item.list
      if (list != null) {
        adapterLazy.setCoverView(coverImage)
        adapterLazy.setSubtitleView(subtitleView)
        // An empty list leaves the cover and subtitle as they were; otherwise they show the first
        // item's selectCover and subtitle.
        if (list.isNotEmpty()) {
          val itemBean = list[0]
          coverImage
              ?.loadImageWithSize(ITEM_SPACING, 0, ITEM_SPACING, 0, itemBean.images?.selectCover ?: "")
          LogUtils.logDebug("gys", "加载大图.........")
          subtitleView?.text = itemBean.subtitle
        }
        // The adapter is set on a list view the first time that view is bound; later binds of the
        // same view only replace the data. recyclerView keeps the most recently bound view.
        recyclerView = helper.findViewOf(R.id.rv_list)
        // A list view belongs to one holder, so the helper captured by the key listener on the
        // first bind stays correct for later binds of that view.
        if (recyclerView?.adapter !== adapterLazy) {
          LogUtils.logDebug("ViewingModeThreeTypeItemProvider", "adapter data is empty")
          recyclerView?.apply {
            adapter = adapterLazy
            setItemSpacing(30.intPtToPx())
            setOnUnhandledKeyListener { event: KeyEvent ->
              handleListKey(
                this,
                helper,
                event
              )
            }
            helper.getView<View>(R.id.fl_viewing_mode_three_type).setupFocus(this)
          }
          adapterLazy.setList(list)

        } else {
          LogUtils.logDebug("ViewingModeThreeTypeItemProvider", "adapter data is not empty")
          adapterLazy.setList(list)

        }
        adapterLazy.setupItemClick()
      }

    }

    /**
     * Left goes deep into the list held in recyclerView and Right only shakes the button, the
     * reverse of type 9. Up and Down key-down events try the neighbouring row without stopping
     * playback.
     */
    private fun handleButtonKey(helper: BaseViewHolder, v: View, keyCode: Int, event: KeyEvent): Boolean {
      if (KeyUtils.isDirectionKeyRight(keyCode) && KeyUtils.isKeyDown(event)) {
        AnimUtils.shakeHorizontal(v)
        return true
      }
      if (KeyUtils.isDirectionKeyLeft(keyCode) && KeyUtils.isKeyDown(event)) {
        FocusUtils.requestDeepFocus(recyclerView)
        return true
      }
      // This reads as (neither Down nor Up) or (not a key-down), because && binds tighter than ||.
      if (!KeyUtils.isDirectionKeyDown(keyCode) && !KeyUtils.isDirectionKeyUp(keyCode) || !KeyUtils.isKeyDown(event)) {
        return false
      }
      return moveFocusVertically(helper.bindingAdapterPosition, event)
    }

    /**
     * Right moves to the play button while the cover is invisible, which playItem causes;
     * otherwise Right, like Left, stays in the list through updateItemFocus. Keys accepted by
     * isKeyOutSide stop playback and return false. Down returns false except on the last item,
     * where it stops playback and returns the row move's result, and Up tries the row above from
     * any position.
     */
    private fun handleListKey(recyclerView: YstVerticalRecyclerView, helper: BaseViewHolder, event: KeyEvent): Boolean {
      if (KeyUtils.isKeyDown(event)) {
        if (KeyUtils.isDirectionKeyRight(event.keyCode)) {
          if (coverImage?.visibility == View.INVISIBLE) {
            playButton?.requestFocus()
            return true
          }
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isDirectionKeyLeft(event.keyCode)) {
          updateItemFocus(true, recyclerView, recyclerView.selectedPosition)
          return true
        }
        if (KeyUtils.isKeyOutSide(event.keyCode)) {
          stopPlayback()
          return false
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          if (recyclerView.selectedPosition + 1 == adapterLazy.itemCount) {
            stopPlayback()
            return moveFocusVertically(helper.bindingAdapterPosition, event)
          }
          return false
        }
        if (moveFocusVertically(helper.bindingAdapterPosition, event)) {
          return true
        }
        if (KeyUtils.isDirectionKeyDown(event.keyCode)) {
          updateItemFocus(false, recyclerView, recyclerView.selectedPosition)
          return true
        }
      }
      return false
    }

    /**
     * Same advance rule as type 9: the next index is index + 1, or 0 after the last item or when
     * selectedItem is no longer in the data. With 4 items, finishing index 3 plays index 0.
     */
    private fun handleCompleted() {
      val index = adapterLazy.data.indexOf(selectedItem)
      var nextIndex = 0
      if (index >= 0 && index < adapterLazy.data.size) {
        selectedItem?.isSelected = false
        adapterLazy.notifyItemChanged(index)
        if (index != adapterLazy.itemCount - 1) {
          nextIndex = index + 1
        }
      }
      val nextItem = adapterLazy.data[nextIndex]
      nextItem.isSelected = true
      adapterLazy.notifyItemChanged(nextIndex)
      playItem(nextItem)
    }

    /**
     * Only clears the highlight; the frame and cover keep their state until stopPlayback runs.
     */
    private fun handleVideoStopped() {
      selectedItem?.isSelected = false
      adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
    }

    /**
     * With a remembered item, a playing state marks it selected. It then restarts it through
     * playItem when the player is not actually playing, or otherwise shows the frame, hides the
     * cover and redraws its entry. preFocusView points at the play button while playing, and a
     * non-playing state runs stopPlayback.
     */
    private fun handlePlayStateChanged(isPlaying: Boolean) {
      if (isPlaying) {
        val current = selectedItem
        if (current != null) {
          current.isSelected = true
          if (videoView?.isPlaying() != true) {
            playItem(current)
          } else {
            frame?.show()
            coverImage?.makeInvisible()
            current.isSelected = true
            adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
          }
        }
        videoView?.preFocusView = playButton
      } else {
        stopPlayback()
      }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
      LogUtils.logDebug("gys", "ViewingModeThreeTypeItemProvider onViewDetachedFromWindow")
      videoView?.releasePlayer()
      super.onViewDetachedFromWindow(holder)
    }

    /**
     * Returns false when no player is bound. The list adapter reaches this through its second
     * constructor lambda.
     */
    fun isVideoPlaying(): Boolean {
      return videoView?.isPlaying() ?: false
    }

    /**
     * Shows the frame, hides the cover and plays the item, using 0 when tvId or episodeId is null.
     * The old selection is cleared and redrawn before the new one is set and redrawn; switching
     * from index 2 to index 3 notifies 2 and then 3, and the subtitle follows the new item. The
     * playEpisode lambda stops playback and deselects that item.
     */
    fun playItem(bean: ItemBean) {
      videoView?.let { videoView ->
        frame?.show()
        coverImage?.makeInvisible()
        videoView.playEpisode(
          bean.tvId ?: 0,
          bean.episodeId ?: 0,
          bean.title
        ) {
          stopPlayback()
          bean.isSelected = false
          adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(bean))
        }
        if (selectedItem != null) {
          selectedItem?.isSelected = false
          adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
        }
        selectedItem = bean
        bean.isSelected = true
        adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(selectedItem))
        subtitleView?.text = bean.subtitle
      }
    }

    /**
     * Stops the player only when it is playing, hides the frame, shows the cover and clears
     * selectedItem's highlight. The reference is kept, so playItem can still deselect it later.
     */
    fun stopPlayback() {
      coverImage?.show()
      videoView?.takeIf { it.isPlaying() }?.stopPlayback()
      frame?.makeInvisible()
      selectedItem?.let {
        it.isSelected = false
        adapterLazy.notifyItemChanged(adapterLazy.data.indexOf(it))
      }
    }
  }

  /**
   * A null bean or jumpConfig routes nothing and leaves jumping untouched, but the click is still
   * reported with the blockId, which is null for a null bean. jumping is set before routing, so it
   * is already true while RouterHelper.route runs.
   */
  fun openItem(bean: ItemBean?) {
    LogUtils.logDebug("gys", "jumpToNewActivity jumpConfig:${bean?.jumpConfig}")
    bean?.jumpConfig?.let { jumpConfig ->
      jumping = true
      RouterHelper.route(context, jumpConfig)
    }
    LanvoTixUtils.getInstance().addClickData(bean?.blockId)
  }

  /**
   * The only place that sets jumping back to false; openItem never clears it.
   */
  fun resetJumping() {
    jumping = false
  }

  /**
   * Gives focus to the row above or below by position through holders; Left, Right and
   * isKeyOutSide keys return false without a lookup. Up maps to curPosition - 1, Down to
   * curPosition + 1, and any other key to -1, which has no entry. Example: from row 3, Down looks
   * up holders[4], and if that is a CustomViewHolder its onBindFocus is called with itself and
   * true is returned. Otherwise the result is false, including when row 4 was never bound.
   */
  fun moveFocusVertically(curPosition: Int, event: KeyEvent): Boolean {
    if (!KeyUtils.isDirectionKeyLeft(event.keyCode) && !KeyUtils.isDirectionKeyRight(event.keyCode) &&
        !KeyUtils.isKeyOutSide(event.keyCode)) {
      val nextFocusPosition = when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> curPosition - 1
        KeyEvent.KEYCODE_DPAD_DOWN -> curPosition + 1
        else -> -1
      }
      LogUtils.logDebug("gys", "curPosition:$curPosition, nextFocusPosition:$nextFocusPosition")
      // A missing key gives null, which fails the type check below.
      val viewHolder = holders[nextFocusPosition]
      LogUtils.logDebug("gys", "size:${holders.size()}, viewHolder:$viewHolder")

      return if (viewHolder is CustomViewHolder) {
        LogUtils.logDebug("gys", "viewHolder:true")
        viewHolder.onBindFocus(viewHolder)
        true
      } else {
        LogUtils.logDebug("gys", "viewHolder:false")
        false
      }
    }
    return false
  }

  /**
   * Scales by 1.1 by default; the banner passes 1.04.
   */
  private fun applyFocusScale(view: View, hasFocus: Boolean, scale: Float = 1.1f) {
    if (hasFocus) {
      AnimUtils.scaleUp(view, scale)
    } else {
      AnimUtils.scaleDown(view, scale)
    }
  }

  /**
   * A null holder, or an id not present in the item view, gives null, which is why callers keep
   * these views nullable.
   */
  private fun <T : View> BaseViewHolder?.findViewOf(@IdRes viewId: Int): T? {
    return this?.itemView?.findViewById(viewId)
  }

  // 行标题获得焦点时，把焦点交给该行的列表
  private fun View.setupFocus(recyclerView: RecyclerView?) {
    // This replaces any focus listener the row view already had.
    setOnFocusChangeListener { v, hasFocus -> scrollOnFocus(recyclerView, v, hasFocus) }
  }

  /**
   * Each click reads the item at the clicked position and passes it on only if it is an ItemBean.
   * Any other item reaches openItem as null, which routes nothing.
   */
  private fun BaseQuickAdapter<*, *>.setupItemClick() {
    setOnItemClickListener { adapter, _, position ->
      openItem(adapter.getItem(position) as? ItemBean)
    }
  }


  companion object {
    /**
     * 20 pt converted to pixels once, when the companion is initialised. In this class it is only
     * passed as the first argument of the image-loading helpers.
     */
    val ITEM_SPACING: Int = AdaptScreenUtils.pt2Px(20f)

    /** A row holder's view by id, as the row holders ask for it. */
    @JvmStatic
    fun findViewOf(adapter: CommonlyUsedAdapter, holder: BaseViewHolder?, @IdRes viewId: Int): View? {
      // Returns null for a null holder or for an id not found in the item view.
      return holder?.itemView?.findViewById(viewId)
    }

    /**
     * Acts only when focus is gained, passing the row's list to FocusUtils.requestDeepFocus;
     * losing focus only logs.
     */
    private fun scrollOnFocus(rowView: RecyclerView?, v: View, hasFocus: Boolean) {
      LogUtils.logDebug("gys", "setFocusListener view:$v, hasFocus:$hasFocus")
      if (hasFocus) {
        FocusUtils.requestDeepFocus(rowView)
      }
    }
  }

}
