/*
 * Declares the app's Retrofit HTTP endpoints as suspend functions, so each call must run inside a
 * coroutine, and Retrofit's generated implementation sends the request and parses the body. Every
 * method returns a ChildrenResponse wrapping a bean type, and most of these types are nullable, so
 * callers should check the payload before using it. The endpoints cover home navigation, search,
 * playback details and play addresses, viewing history and collections, click and play records,
 * phone and WeChat login, user settings, products, orders and payment checks, and articles. Query
 * parameters come from @Query or @QueryMap, request bodies from @Body through the Retrofit
 * instance's converter, and form fields from @Field on @FormUrlEncoded methods.
 */
package app.network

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
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths that begin with a slash replace the base URL's path, while addClickRecords and
 * fetchGuestInfo have no leading slash and resolve relative to it. The page-size parameter is
 * named size for searchTv but pageSize for orders, collections and history. fetchTopicPage and
 * fetchTopicPageTwo call the same topic detail endpoint and differ only in the type the response
 * is parsed into. sendVerificationCode and checkLogin both return a TokenBean, and loginWithMobile
 * sends a checkToken field along with the mobile number and code.
 */
interface ApiService {
    /*
    首页-首页典藏主导航
     */
    @GET("/exterior/v100/tab/lists")
    suspend fun fetchTabLists(): ChildrenResponse<TitleListBean?>

    /**
     *首页-首页导航列表
     * 参数 @Query("navId") navId: String
     */
    @GET("/exterior/v101/tab/blocks")
    suspend fun fetchHomeBlocks(@Query("navId") navId: String): ChildrenResponse<NavigationBean>

    /**
     *搜索页面-搜索根据搜索参数获取搜索列表
     */
    @GET("/exterior/v102/tv/search")
    suspend fun searchTv(@Query("keyword") title: String, @Query("page") pageNum: Int, @Query("size") pageSize: Int): ChildrenResponse<SearchBean?>

    /**
     * 搜索页面-搜索筛选标签接口
     */
    @GET("/exterior/v102/search/tags")
    suspend fun fetchSearchTags(@Query("type") type: String): ChildrenResponse<SearchTagsBean?>

    /**
     *播放详情页面-获取播放详情接口
     */
    @GET("/exterior/v102/tv/detail")
    suspend fun fetchPlayDetail(@Query("tvId") tvId: String): ChildrenResponse<PlayDetailResponseBean?>

    /**
     * 播放列表页面-获取播放地址
     */
    @POST("/exterior/v102/tv/play")
    suspend fun fetchPlayPaths(@Body playUrlBean: PlayUrlBean): ChildrenResponse<PlayPathBean?>

    /**
     *播放详情页面-获取推荐/猜你喜欢
     */
    @GET("/exterior/v101/tv/detailRem")
    suspend fun fetchRecommendedDetail(@Query("tvId") tvId: Int): ChildrenResponse<NavigationBean?>

    /**
     *播放详情页面-添加播放记录
     */
    @POST("/exterior/v101/history/add")
    suspend fun addPlayHistory(@Body recordBean: PlayRecordBean): ChildrenResponse<Any?>


    /**
     *添加播放埋点记录
     */
    @POST("/exterior/v100/record/playAdd")
    suspend fun addPlayRecords(@Body params: List<PlayBuriedBean>): ChildrenResponse<Any?>

    /**
     * 添加点击记录
     */
    @POST("exterior/v100/record/clickAdd")
    suspend fun addClickRecords(@Body params: List<LanvoTixBean>): ChildrenResponse<Any?>


    /**
     * 用户登录
     */
    @POST("/exterior/v100/user/login")
    suspend fun loginUser(@Body openId: LoginRequestBean): ChildrenResponse<LoginBean>


    /**
     * 专题详情
     */
    @GET("/exterior/v100/topic/detail")
    suspend fun fetchTopicPage(@Query("topicId") navId: String): ChildrenResponse<TopicPageResponse?>

    /**
     * 首页-首页专辑专题列表
     */
    @GET("/exterior/v100/topic/detail")

    suspend fun fetchTopicPageTwo(@Query("topicId") navId: String): ChildrenResponse<TopicPageTwoResponse?>

    /**
     * 公共参数接口
     */
    @GET("/exterior/v100/system/vars")
    suspend fun fetchPublicParams(): ChildrenResponse<PublicParams>


    /**
     *发送验证码
     */
    @FormUrlEncoded
    @POST("/exterior/v100/login/sendCode")
    suspend fun sendVerificationCode(@Field("mobile") mobile: String): ChildrenResponse<TokenBean?>

    /**
     *检查登录状态
     */
    @GET("/exterior/v100/login/checkLogin")
    suspend fun checkLogin(@Query("checkToken") checkToken: String): ChildrenResponse<TokenBean?>

    /**
     * 手机号验证码登录
     * 参数phone、code、checkToken
     * 传递参数使用 @Field需要事先设置@FormUrlEncoded
     */
    @FormUrlEncoded
    @POST("/exterior/v100/login/mobile")
    suspend fun loginWithMobile(
            @Field("mobile") mobile: String,
            @Field("code") code: String,
            @Field("checkToken") token: String): ChildrenResponse<TokenBean?>

    /**
     * 获取系统商品列表
     */
    @GET("/exterior/v101/product/list")
    suspend fun fetchProductList(): ChildrenResponse<ProductList?>

    /**
     * 服务器创建订单
     */
    @POST("/exterior/v101/order/create")
    suspend fun createOrder(@Body product: OrderRequestBean): ChildrenResponse<CreateOrderBean?>

    /**
     * 服务器创建订单以购买电视剧
     */
    @POST("/exterior/v101/order/createTv")
    suspend fun createTvOrder(@Body product: OrderRequestBean): ChildrenResponse<CreateOrderBean?>


    /**
     * 服务器创建订单以购专辑
     */
    @POST("/exterior/v101/order/createGather")
    suspend fun createGatherOrder(@Body product: OrderRequestBean): ChildrenResponse<CreateOrderBean?>

    /**
     * 购买记录
     */
    @GET("/exterior/v102/order/list")
    suspend fun fetchOrderList(@Query("page") pageNum: Int, @Query("pageSize") pageSize: Int): ChildrenResponse<OrderBean?>

    /**
     * 检验订单是否支付成功
     */
    @GET("/exterior/v101/order/payCheck")
    suspend fun checkPayResult(@Query("uuid") orderId: String): ChildrenResponse<PayResultBean?>

    /**
     * 单个购买记录
     */
    @GET("/exterior/v102/order/item")
    suspend fun fetchAlbumOrder(@Query("tradeNo") orderId: String): ChildrenResponse<AlbumOrderBean?>

    /**
     * 电视剧专辑
     */
    @GET("/exterior/v102/product/gather")
    suspend fun fetchAlbumGather(@Query("tvId") tvId: Int): ChildrenResponse<AlbumBean?>

    /**
     * 电视剧价格
     */
    @GET("/exterior/v100/product/tv")
    suspend fun fetchTvProduct(@Query("tvId") tvId: Int, @Query("productId") productId: Int): ChildrenResponse<ProductBean?>

    /**
     * 收藏列表
     */
    @GET("/exterior/v101/collect/list")
    suspend fun fetchCollectionList(@Query("page") pageNum: Int, @Query("pageSize") pageSize: Int): ChildrenResponse<HistoryResponseBean?>

    /**
     * 历史观看
     */
    @GET("/exterior/v101/history/list")

    suspend fun fetchHistoryList(@Query("page") pageNum: Int, @Query("pageSize") pageSize: Int): ChildrenResponse<HistoryResponseBean?>

    /**
     * 添加收藏
     */
    @POST("/exterior/v101/collect/add")
    suspend fun addCollection(@Body collection: CollectionBean): ChildrenResponse<Any?>

    /**
     * 去除收藏
     */
    @POST("/exterior/v101/collect/del")
    suspend fun deleteCollection(@Body collection: CollectionBean): ChildrenResponse<Any?>
    /**
     * 用户信息
     */
    @GET("/exterior/v101/user/info")

    suspend fun fetchUserInfo(): ChildrenResponse<UserInfo?>

    /**
     *      游客信息
     */
    @GET("exterior/v100/user/guestInfo")
    suspend fun fetchGuestInfo(): ChildrenResponse<UserInfo?>

    /**
     * 微信二维码
     */
    @GET("/exterior/v100/login/getWechatLoginUrl")
    suspend fun fetchWechatLoginUrl(): ChildrenResponse<LoginWechatBean?>

    /**
     * 绑定微信
     */
    @GET("/exterior/v101/user/bindWxUrl")
    suspend fun fetchBindWechatUrl(): ChildrenResponse<LoginWechatBean?>

    /**
     *      激活码
     */
    @POST("/exterior/v100/user/activeCode")
    suspend fun activateCode(@Body code: CodeBean): ChildrenResponse<Any?>

    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("/exterior/v101/user/unbindWx")
    suspend fun unbindWechat(@Field("mobile") mobile: String): ChildrenResponse<Any?>

    /**
     * 设置用户参数
     */
    @POST("/exterior/v100/user/set")
    suspend fun updateUserSettings(@Body userParams: UserParams): ChildrenResponse<Any?>


    /**
     * 文章类型
     */
    @GET("/exterior/v100/article/type")
    suspend fun fetchSensitiveTypes(): ChildrenResponse<SensitiveBean?>
    /**
     * 文章内容
     */
    @GET("/exterior/v100/article/content")
    suspend fun fetchSensitiveDetail(@Query("contentId") id: Int): ChildrenResponse<SensitiveDetailBean?>

    /**
     * 按筛选条件搜索
     */
    @GET("/exterior/v102/search/tv")
    suspend fun searchTvByParams(@QueryMap body: Map<String, String>): ChildrenResponse<SearchBean?>
}
