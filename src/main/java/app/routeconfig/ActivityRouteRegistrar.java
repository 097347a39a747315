/*
 * Fills the scheme/host table that SchemeHostRouter matches against, with every screen placed
 * under the ixvavel scheme. Each host maps to a RouteTarget made of an activity class and a map
 * from parameter name to expected type, or null when the screen takes no parameters. The flat
 * route table that MapRouter uses is passed through unchanged, so this registrar only feeds
 * host-based matching.
 */
package app.routeconfig;

import com.ixvavel.movie.mi.model.accountmanager.AccountManagerActivity;
import com.ixvavel.movie.mi.model.album.AlbumDetailActivity;
import com.ixvavel.movie.mi.model.filter.FilterTagActivity;
import com.ixvavel.movie.mi.model.history.HistoryCollectionActivity;
import com.ixvavel.movie.mi.model.html.HtmlActivity;
import com.ixvavel.movie.mi.model.login.LoginActivity;
import com.ixvavel.movie.mi.model.main.MainActivity;
import com.ixvavel.movie.mi.model.order.OrderActivity;
import com.ixvavel.movie.mi.model.search.NewSearchActivity;
import com.ixvavel.movie.mi.model.sensitive.SensitivePeriodActivity;
import com.ixvavel.movie.mi.model.setting.SettingActivity;
import com.ixvavel.movie.mi.model.topic.TopicPageActivity;
import com.ixvavel.movie.mi.model.topic.TopicPageTwoActivity;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity2;
import com.ixvavel.movie.mi.model.video.PlayDetailActivity3;
import com.ixvavel.movie.mi.model.vip.Product2Activity;
import com.ixvavel.movie.mi.model.vip.ProductActivity;
import com.ixvavel.movie.mi.model.vip.Vip2Activity;
import com.ixvavel.movie.mi.model.vip.VipActivity;

import java.util.HashMap;

import mapping.RouteRegistrar;
import route.RouteTarget;

/**
 * Registers every screen under the ixvavel scheme. The host names the screen, and each parameter
 * map gives a parameter name and its expected type.
 */
public class ActivityRouteRegistrar extends RouteRegistrar {


    /**
     * 第一级为scheme
     * 第二级为host
     */
    @Override
    public HashMap<String, HashMap<String, RouteTarget>> addSchemeRoutes(HashMap<String, HashMap<String, RouteTarget>> routes) {


        // An initial capacity equal to the entry count with load factor 1.0 avoids any resize:
        // capacity 2 gives a threshold of 2, and both puts fit.
        HashMap<String, Class> web = new HashMap<String, Class>(2, 1.0f);
        web.put("url", String.class);
        web.put("isLogin", String.class);
        // SchemeHostRouter ignores the return value and reads only the map it passed in, so a host
        // is registered only if getHostRoutes stores its host map inside routes.
        getHostRoutes(routes, "ixvavel").put("web", new RouteTarget(HtmlActivity.class, web));
        // A null parameter map marks a screen that is opened without typed parameters.
        getHostRoutes(routes, "ixvavel").put("accountManager", new RouteTarget(AccountManagerActivity.class, null));
        HashMap<String, Class> albumDetail = new HashMap<String, Class>(1, 1.0f);
        // Integer.TYPE is the primitive int class, so mediaId is expected as an int rather than an
        // Integer.
        albumDetail.put("mediaId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("albumDetail", new RouteTarget(AlbumDetailActivity.class, albumDetail));
        HashMap<String, Class> filter = new HashMap<String, Class>(1, 1.0f);
        filter.put("params", String.class);
        getHostRoutes(routes, "ixvavel").put("filter", new RouteTarget(FilterTagActivity.class, filter));
        HashMap<String, Class> history = new HashMap<String, Class>(1, 1.0f);
        history.put("index", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("history", new RouteTarget(HistoryCollectionActivity.class, history));
        getHostRoutes(routes, "ixvavel").put("login", new RouteTarget(LoginActivity.class, null));
        getHostRoutes(routes, "ixvavel").put("mainPage", new RouteTarget(MainActivity.class, null));
        // HashMap rounds capacity 5 up to 8, so with load factor 1.0 the five parameters fit
        // without a resize.
        HashMap<String, Class> orderDetail = new HashMap<String, Class>(5, 1.0f);
        orderDetail.put("orderId", String.class);
        orderDetail.put("endTime", String.class);
        orderDetail.put("price", String.class);
        orderDetail.put("buyTime", String.class);
        orderDetail.put("title", String.class);
        // This is the order package's AlbumDetailActivity, not the album package class imported
        // above; the full name keeps the two apart.
        getHostRoutes(routes, "ixvavel").put("orderDetail", new RouteTarget(com.ixvavel.movie.mi.model.order.AlbumDetailActivity.class, orderDetail));
        getHostRoutes(routes, "ixvavel").put("order", new RouteTarget(OrderActivity.class, null));
        getHostRoutes(routes, "ixvavel").put("searchNew", new RouteTarget(NewSearchActivity.class, null));
        HashMap<String, Class> sensitive = new HashMap<String, Class>(2, 1.0f);
        sensitive.put("position", Integer.TYPE);
        sensitive.put("index", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("sensitive", new RouteTarget(SensitivePeriodActivity.class, sensitive));
        getHostRoutes(routes, "ixvavel").put("setting", new RouteTarget(SettingActivity.class, null));
        HashMap<String, Class> topicOne = new HashMap<String, Class>(1, 1.0f);
        topicOne.put("topicId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("topicOne", new RouteTarget(TopicPageActivity.class, topicOne));
        HashMap<String, Class> topicTwo = new HashMap<String, Class>(1, 1.0f);
        topicTwo.put("topicId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("topicTwo", new RouteTarget(TopicPageTwoActivity.class, topicTwo));
        // The playDetail hosts do not follow the class suffixes: playDetail2 opens
        // PlayDetailActivity, playDetail3 opens PlayDetailActivity2, and playDetail opens
        // PlayDetailActivity3.
        HashMap<String, Class> playDetail2 = new HashMap<String, Class>(1, 1.0f);
        playDetail2.put("tvId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("playDetail2", new RouteTarget(PlayDetailActivity.class, playDetail2));
        HashMap<String, Class> playDetail3 = new HashMap<String, Class>(1, 1.0f);
        playDetail3.put("tvId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("playDetail3", new RouteTarget(PlayDetailActivity2.class, playDetail3));
        HashMap<String, Class> playDetail = new HashMap<String, Class>(1, 1.0f);
        playDetail.put("tvId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("playDetail", new RouteTarget(PlayDetailActivity3.class, playDetail));
        // Likewise, host product opens Product2Activity and host product2 opens ProductActivity;
        // both take int tvId and productId.
        HashMap<String, Class> product = new HashMap<String, Class>(2, 1.0f);
        product.put("tvId", Integer.TYPE);
        product.put("productId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("product", new RouteTarget(Product2Activity.class, product));
        HashMap<String, Class> product2 = new HashMap<String, Class>(2, 1.0f);
        product2.put("tvId", Integer.TYPE);
        product2.put("productId", Integer.TYPE);
        getHostRoutes(routes, "ixvavel").put("product2", new RouteTarget(ProductActivity.class, product2));
        getHostRoutes(routes, "ixvavel").put("vip2", new RouteTarget(Vip2Activity.class, null));
        getHostRoutes(routes, "ixvavel").put("vip", new RouteTarget(VipActivity.class, null));
        return routes;
    }

    /**
     * Adds nothing, so with this as the only registrar MapRouter ends with an empty table, and its
     * match returns null for every URI.
     */
    @Override
    public HashMap<String, RouteTarget> addRoutes(HashMap<String, RouteTarget> routes) {
        return routes;
    }
}
