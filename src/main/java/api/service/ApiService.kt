/*
 * Declares the app's remote calls as suspend functions, grouped by the Chinese section comments
 * into playback, history, login, user info, album, product and order, search, sensitive content,
 * topic, navigation, and public parameters with tracking reports. Every call returns a nullable
 * ChildrenResponse that wraps a typed bean, or Any where no typed body is declared, so each caller
 * must handle a null result as well as the wrapper's contents. An implementing class only has to
 * supply the abstract members. The last block is made of default methods that forward to those
 * members under other names, so implementers inherit them without overriding anything. Paged calls
 * take page and page size as separate Ints, and the three order-creation calls share one
 * OrderRequestBean request type.
 */
package api.service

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
import com.ixvavel.movie.mi.datasource.requestbean.CodeBean
import com.ixvavel.movie.mi.datasource.requestbean.CollectionBean
import com.ixvavel.movie.mi.datasource.requestbean.LoginRequestBean
import com.ixvavel.movie.mi.datasource.requestbean.OrderRequestBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayBuriedBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayRecordBean
import com.ixvavel.movie.mi.datasource.requestbean.PlayUrlBean
import com.ixvavel.movie.mi.datasource.requestbean.UserParams
import retrofit2.http.Body

/**
 * API接口定义
 */
interface ApiService {

    // 播放相关
    suspend fun fetchPlayPaths(playUrlBean: PlayUrlBean): ChildrenResponse<PlayPathBean>?
    suspend fun fetchPlayDetail(tvId: String): ChildrenResponse<PlayDetailResponseBean>?
    suspend fun submitCollection(collection: CollectionBean):ChildrenResponse<Any>?
    suspend fun cancelCollection(collection: CollectionBean):ChildrenResponse<Any>?
    suspend fun reportPlayBuried(params: List<PlayBuriedBean>):ChildrenResponse<Any>?
    suspend fun reportPlayRecord(recordBean: PlayRecordBean):ChildrenResponse<Any>?

    // 历史记录
    suspend fun fetchHistory(page: Int, pageSize: Int):ChildrenResponse<HistoryResponseBean>?
    suspend fun fetchHistoryPage(page: Int, pageSize: Int):ChildrenResponse<HistoryResponseBean>?

    // 用户登录相关
    suspend fun fetchToken(mobile: String):ChildrenResponse<TokenBean>?
    suspend fun loginByCode(mobile: String, code: String, token: String):ChildrenResponse<TokenBean>?
    suspend fun verifyToken(checkToken: String):ChildrenResponse<TokenBean>?
    suspend fun loginWithOpenId(openId: LoginRequestBean):ChildrenResponse<LoginBean>?
    suspend fun fetchWechatLoginInfo():ChildrenResponse<LoginWechatBean>?
    suspend fun loginWechat():ChildrenResponse<LoginWechatBean>?
    suspend fun sendSmsCode(mobile: String):ChildrenResponse<Any>?
    suspend fun updateUserInfo(@Body userParams: UserParams):ChildrenResponse<Any>?
    suspend fun submitCode(code: CodeBean):ChildrenResponse<Any>?

    // 用户信息
    suspend fun fetchUserInfo():ChildrenResponse<UserInfo>?
    suspend fun refreshUserInfo():ChildrenResponse<UserInfo>?
    suspend fun fetchOrders(page: Int, pageSize: Int):ChildrenResponse<OrderBean>?
    suspend fun fetchPayResult(uuid: String):ChildrenResponse<PayResultBean>?

    // 专辑相关
    suspend fun fetchAlbum(tvId: Int):ChildrenResponse<AlbumBean>?
    suspend fun fetchAlbumOrder(orderId: String):ChildrenResponse<AlbumOrderBean>?

    // 商品相关
    suspend fun fetchProduct(tvId: Int, productId: Int):ChildrenResponse<ProductBean>?
    suspend fun fetchProductList():ChildrenResponse<ProductList>?
    suspend fun createOrder(product: OrderRequestBean):ChildrenResponse<CreateOrderBean>?
    suspend fun createVipOrder(product: OrderRequestBean):ChildrenResponse<CreateOrderBean>?
    suspend fun createTicketOrder(product: OrderRequestBean):ChildrenResponse<CreateOrderBean>?

    // 搜索相关
    suspend fun search(params: Map<String, String?>):ChildrenResponse<SearchBean>?
    suspend fun searchVideos(keyword: String, page: Int, size: Int):ChildrenResponse<SearchBean>?
    suspend fun fetchSearchTags(tagType: String):ChildrenResponse<SearchTagsBean>?

    // 敏感内容
    suspend fun fetchSensitiveWords():ChildrenResponse<SensitiveBean>?
    suspend fun fetchSensitiveDetail(contentId: Int):ChildrenResponse<SensitiveDetailBean>?


    // 专题/推荐
    suspend fun fetchTopicPage(topicId: String):ChildrenResponse<TopicPageResponse>?
    suspend fun fetchTopicPageTwo(topicId: String):ChildrenResponse<TopicPageTwoResponse>?

    // 导航/标题
    suspend fun fetchNavigation(navId: String):ChildrenResponse<NavigationBean>?
    suspend fun fetchNavigationByTv(tvId: Int):ChildrenResponse<NavigationBean>?
    suspend fun fetchTitleList():ChildrenResponse<TitleListBean>?

    // 公共参数和埋点
    suspend fun fetchPublicParams():ChildrenResponse<PublicParams>?
    suspend fun reportBuriedPoints(params: List<LanvoTixBean>):ChildrenResponse<Any>?

    // Names some callers use for the calls above
    suspend fun getNavigationData(navId: String) = fetchNavigation(navId)
    /**
     * This overloads search by its parameter list. The Map form above is abstract, while this
     * three-argument form forwards to searchVideos, so search("abc", 1, 20) never reaches the
     * Map-based call. Its return type is inferred from searchVideos as
     * ChildrenResponse<SearchBean>?, the same type the Map form returns, so callers can treat both
     * overloads alike.
     */
    suspend fun search(keyword: String, page: Int, size: Int) = searchVideos(keyword, page, size)
    /**
     * The return type is inferred from fetchSearchTags, so changing that declaration changes this
     * alias too.
     */
    suspend fun searchTags(tagType: String) = fetchSearchTags(tagType)
    /**
     * Because the argument is a Map, this call resolves to the abstract search(params) and not to
     * the keyword overload just above. Values in the map may be null, as the Map<String, String?>
     * type allows.
     */
    suspend fun searchFilter(params: Map<String, String?>) = search(params)
    /**
     * This is another name for fetchPlayPaths that takes the same PlayUrlBean and gives back the
     * same nullable ChildrenResponse<PlayPathBean>.
     */
    suspend fun getPlayUrl(playUrlBean: PlayUrlBean) = fetchPlayPaths(playUrlBean)
}
