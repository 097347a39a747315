/*
 * Implements the screens' ApiService by forwarding each suspend call to one method of the Retrofit
 * interface, imported as ChildrenApi, and returning its ChildrenResponse envelope. Most calls pass
 * through typed(), which recasts a nullable payload type to the non-null one ApiService declares;
 * the cast is unchecked, so the response object is returned unchanged. Three calls skip typed()
 * because the Retrofit return type already matches. No call catches exceptions, so a failure
 * thrown by Retrofit or OkHttp, such as the IOException RetrofitUtil adds when no base URL is set,
 * reaches the caller's coroutine.
 */
package repository

import api.service.ApiService
import com.ixvavel.movie.mi.common.buried.LanvoTixBean
import com.ixvavel.movie.mi.datasource.bean.AlbumBean
import com.ixvavel.movie.mi.datasource.bean.AlbumOrderBean
import com.ixvavel.movie.mi.datasource.bean.CreateOrderBean
import com.ixvavel.movie.mi.datasource.bean.HistoryResponseBean
import com.ixvavel.movie.mi.datasource.bean.LoginBean
import com.ixvavel.movie.mi.datasource.bean.LoginWechatBean
import com.ixvavel.movie.mi.datasource.bean.NavigationBean
import com.ixvavel.movie.mi.datasource.bean.OrderBean
import com.ixvavel.movie.mi.datasource.bean.PayResultBean
import com.ixvavel.movie.mi.datasource.bean.PlayDetailResponseBean
import com.ixvavel.movie.mi.datasource.bean.PlayPathBean
import com.ixvavel.movie.mi.datasource.bean.ProductBean
import com.ixvavel.movie.mi.datasource.bean.ProductList
import com.ixvavel.movie.mi.datasource.bean.PublicParams
import com.ixvavel.movie.mi.datasource.bean.SearchBean
import com.ixvavel.movie.mi.datasource.bean.SearchTagsBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveBean
import com.ixvavel.movie.mi.datasource.bean.SensitiveDetailBean
import com.ixvavel.movie.mi.datasource.bean.TitleListBean
import com.ixvavel.movie.mi.datasource.bean.TokenBean
import com.ixvavel.movie.mi.datasource.bean.TopicPageResponse
import com.ixvavel.movie.mi.datasource.bean.TopicPageTwoResponse
import com.ixvavel.movie.mi.datasource.bean.UserInfo
import com.ixvavel.movie.mi.datasource.common.ChildrenResponse
import com.ixvavel.movie.mi.datasource.local.ChildrenDatabase
import com.ixvavel.movie.mi.datasource.requestbean.CodeBean
import com.ixvavel.movie.mi.datasource.requestbean.CollectionBean
import com.ixvavel.movie.mi.datasource.requestbean.LoginRequestBean
import com.ixvavel.movie.mi.datasource.requestbean.OrderRequestBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayBuriedBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayRecordBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayUrlBean
import com.ixvavel.movie.mi.datasource.requestbean.UserParams
import app.network.ApiService as ChildrenApi

/**
 * The repository the screens reach through RemoteData: each call goes to the Retrofit endpoint of
 * the same meaning (network-data notes §1.3). The database is held for the screens' local data.
 */
class ApiServiceImpl(private val api: ChildrenApi, val db: ChildrenDatabase) : ApiService {

    /** The Retrofit interface declares some payloads nullable; the envelope is the same object. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ChildrenResponse<T?>.typed(): ChildrenResponse<T> = this as ChildrenResponse<T>

    /**
     * The PlayUrlBean body goes to fetchPlayPaths as received.
     */
    override suspend fun fetchPlayPaths(playUrlBean: PlayUrlBean): ChildrenResponse<PlayPathBean> =
        api.fetchPlayPaths(playUrlBean).typed()

    /**
     * tvId is a String here but an Int in fetchAlbum and fetchProduct; each is forwarded in the
     * type its endpoint takes.
     */
    override suspend fun fetchPlayDetail(tvId: String): ChildrenResponse<PlayDetailResponseBean> =
        api.fetchPlayDetail(tvId).typed()

    /**
     * Adding and removing a favourite share one CollectionBean shape; this call goes to
     * addCollection, cancelCollection to deleteCollection.
     */
    override suspend fun submitCollection(collection: CollectionBean): ChildrenResponse<Any> =
        api.addCollection(collection).typed()

    override suspend fun cancelCollection(collection: CollectionBean): ChildrenResponse<Any> =
        api.deleteCollection(collection).typed()

    /**
     * The whole list goes to addPlayRecords in one request; an empty list still makes the call.
     */
    override suspend fun reportPlayBuried(params: List<PlayBuriedBean>): ChildrenResponse<Any> =
        api.addPlayRecords(params).typed()

    /**
     * One record is posted to addPlayHistory, unlike reportPlayBuried, which posts a list to
     * addPlayRecords.
     */
    override suspend fun reportPlayRecord(recordBean: PlayRecordBean): ChildrenResponse<Any> =
        api.addPlayHistory(recordBean).typed()

    /** The collection list (HistoryViewModel.loadHistory reads its collects). */
    override suspend fun fetchHistory(page: Int, pageSize: Int): ChildrenResponse<HistoryResponseBean> =
        api.fetchCollectionList(page, pageSize).typed()

    /** The watch history (HistoryViewModel.loadCollects reads its historyList). */
    override suspend fun fetchHistoryPage(page: Int, pageSize: Int): ChildrenResponse<HistoryResponseBean> =
        api.fetchHistoryList(page, pageSize).typed()

    /**
     * Through sendVerificationCode, asks the server to send a code to mobile; the answer is typed
     * as a TokenBean envelope.
     */
    override suspend fun fetchToken(mobile: String): ChildrenResponse<TokenBean> =
        api.sendVerificationCode(mobile).typed()

    /**
     * Arguments reach loginWithMobile in the order mobile, code, token; all three are strings, so
     * a swap would still compile.
     */
    override suspend fun loginByCode(mobile: String, code: String, token: String): ChildrenResponse<TokenBean> =
        api.loginWithMobile(mobile, code, token).typed()

    override suspend fun verifyToken(checkToken: String): ChildrenResponse<TokenBean> =
        api.checkLogin(checkToken).typed()

    /**
     * Returned without typed(): loginUser already yields ChildrenResponse<LoginBean>.
     */
    override suspend fun loginWithOpenId(openId: LoginRequestBean): ChildrenResponse<LoginBean> =
        api.loginUser(openId)

    /**
     * Fetches the WeChat login URL; loginWechat below fetches the binding URL, though both carry a
     * LoginWechatBean.
     */
    override suspend fun fetchWechatLoginInfo(): ChildrenResponse<LoginWechatBean> =
        api.fetchWechatLoginUrl().typed()

    /** The QR code that binds WeChat to the account (account manager). */
    override suspend fun loginWechat(): ChildrenResponse<LoginWechatBean> =
        api.fetchBindWechatUrl().typed()

    /** Unbinds WeChat from the account with this mobile (AccountViewModel.unbindWechat). */
    override suspend fun sendSmsCode(mobile: String): ChildrenResponse<Any> =
        api.unbindWechat(mobile).typed()

    override suspend fun updateUserInfo(userParams: UserParams): ChildrenResponse<Any> =
        api.updateUserSettings(userParams).typed()

    override suspend fun submitCode(code: CodeBean): ChildrenResponse<Any> =
        api.activateCode(code).typed()

    override suspend fun fetchUserInfo(): ChildrenResponse<UserInfo> =
        api.fetchUserInfo().typed()

    /** The guest's info, asked for when no token is stored. */
    override suspend fun refreshUserInfo(): ChildrenResponse<UserInfo> =
        api.fetchGuestInfo().typed()

    /**
     * page and pageSize are forwarded as given, with no range check here.
     */
    override suspend fun fetchOrders(page: Int, pageSize: Int): ChildrenResponse<OrderBean> =
        api.fetchOrderList(page, pageSize).typed()

    override suspend fun fetchPayResult(uuid: String): ChildrenResponse<PayResultBean> =
        api.checkPayResult(uuid).typed()

    /**
     * Served by fetchAlbumGather, keyed by the numeric tvId.
     */
    override suspend fun fetchAlbum(tvId: Int): ChildrenResponse<AlbumBean> =
        api.fetchAlbumGather(tvId).typed()

    override suspend fun fetchAlbumOrder(orderId: String): ChildrenResponse<AlbumOrderBean> =
        api.fetchAlbumOrder(orderId).typed()

    /**
     * Both ids reach fetchTvProduct in the order tvId, productId.
     */
    override suspend fun fetchProduct(tvId: Int, productId: Int): ChildrenResponse<ProductBean> =
        api.fetchTvProduct(tvId, productId).typed()

    override suspend fun fetchProductList(): ChildrenResponse<ProductList> =
        api.fetchProductList().typed()

    /**
     * All three order calls take an OrderRequestBean but hit different endpoints: createOrder
     * here, createTvOrder for createVipOrder, createGatherOrder for createTicketOrder.
     */
    override suspend fun createOrder(product: OrderRequestBean): ChildrenResponse<CreateOrderBean> =
        api.createOrder(product).typed()

    override suspend fun createVipOrder(product: OrderRequestBean): ChildrenResponse<CreateOrderBean> =
        api.createTvOrder(product).typed()

    override suspend fun createTicketOrder(product: OrderRequestBean): ChildrenResponse<CreateOrderBean> =
        api.createGatherOrder(product).typed()

    /** Retrofit refuses null query values, so tags left unset are not sent. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun search(params: Map<String, String?>): ChildrenResponse<SearchBean> =
        api.searchTvByParams(params.filterValues { it != null } as Map<String, String>).typed()

    /**
     * Keyword search with paging, unlike search above, which sends a map of query values.
     */
    override suspend fun searchVideos(keyword: String, page: Int, size: Int): ChildrenResponse<SearchBean> =
        api.searchTv(keyword, page, size).typed()

    override suspend fun fetchSearchTags(tagType: String): ChildrenResponse<SearchTagsBean> =
        api.fetchSearchTags(tagType).typed()

    /**
     * Served by fetchSensitiveTypes; fetchSensitiveDetail below takes one contentId as an Int.
     */
    override suspend fun fetchSensitiveWords(): ChildrenResponse<SensitiveBean> =
        api.fetchSensitiveTypes().typed()

    override suspend fun fetchSensitiveDetail(contentId: Int): ChildrenResponse<SensitiveDetailBean> =
        api.fetchSensitiveDetail(contentId).typed()

    /**
     * The two topic layouts use separate endpoints and response types, both keyed by the same
     * topicId string.
     */
    override suspend fun fetchTopicPage(topicId: String): ChildrenResponse<TopicPageResponse> =
        api.fetchTopicPage(topicId).typed()

    override suspend fun fetchTopicPageTwo(topicId: String): ChildrenResponse<TopicPageTwoResponse> =
        api.fetchTopicPageTwo(topicId).typed()

    /**
     * No typed() here, because fetchHomeBlocks already returns ChildrenResponse<NavigationBean>;
     * fetchNavigationByTv below gets the same type from fetchRecommendedDetail and needs the
     * recast.
     */
    override suspend fun fetchNavigation(navId: String): ChildrenResponse<NavigationBean> =
        api.fetchHomeBlocks(navId)

    override suspend fun fetchNavigationByTv(tvId: Int): ChildrenResponse<NavigationBean> =
        api.fetchRecommendedDetail(tvId).typed()

    override suspend fun fetchTitleList(): ChildrenResponse<TitleListBean> =
        api.fetchTabLists().typed()

    /**
     * Like loginWithOpenId and fetchNavigation, returned as received, since the types already
     * match.
     */
    override suspend fun fetchPublicParams(): ChildrenResponse<PublicParams> =
        api.fetchPublicParams()

    /**
     * Click events go as one list to addClickRecords, apart from the play events reportPlayBuried
     * sends.
     */
    override suspend fun reportBuriedPoints(params: List<LanvoTixBean>): ChildrenResponse<Any> =
        api.addClickRecords(params).typed()
}
