package com.ixvavel.movie.mi.model.html;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.ixvavel.movie.mi.R;
import com.ixvavel.ui.BaseActivity;

import app.core.ChannelUtil;
import app.core.RouterHelper;
import app.core.UserState;

import app.util.AppContext;
import app.util.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RRUri(
        uri = "ixvavel://web",
        params = {
                @RRParam(name = "url"),
                @RRParam(name = "isLogin")
        })
public class HtmlActivity extends BaseActivity {

    // Set in onCreate only after the url passes isServerPage, so it stays null when the activity
    // finishes early; releaseWebView checks for null, but onBackPressed and the client callbacks
    // use it directly.
    public WebView webView;

    // A single bridge instance serves two purposes: the page calls it as childrenHs, and onCreate
    // reads the url parameters from it.
    public final HtmlJsBridge jsBridge = new HtmlJsBridge();

    // Creates WebViewFactory's provider through reflection when none exists yet, so that the
    // WebView inflated afterwards in onCreate can start. Any failure is swallowed, and the layout
    // then loads as it would without this step.
    @SuppressLint("PrivateApi")
    public static void ensureWebViewProvider() {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
            Field instanceField = webViewFactoryClass.getDeclaredField("sProviderInstance");
            instanceField.setAccessible(true);
            // An existing provider is left alone, so repeated calls, such as one for each new
            // activity, do nothing.
            if (instanceField.get(null) != null) {
                return;
            }
            Method getProviderMethod = null;
            // The factory method's name depends on the API level: above 22 it is getProviderClass,
            // at 22 it is getFactoryClass, and on 21 or lower the method returns without doing
            // anything.
            if (sdkInt > 22) {
                getProviderMethod = webViewFactoryClass.getDeclaredMethod("getProviderClass");
            } else if (sdkInt == 22) {
                getProviderMethod = webViewFactoryClass.getDeclaredMethod("getFactoryClass");
            } else return;
            getProviderMethod.setAccessible(true);
            // The factory method is static, so the receiver passed to invoke is not used.
            Class<?> providerClass = (Class<?>) getProviderMethod.invoke(webViewFactoryClass);
            Class<?> webViewDelegateClass = Class.forName("android.webkit.WebViewDelegate");
            Constructor<?> providerConstructor = providerClass.getConstructor(webViewDelegateClass);
            if (providerConstructor != null) {
                providerConstructor.setAccessible(true);
                Constructor<?> delegateConstructor = webViewDelegateClass.getDeclaredConstructor();
                delegateConstructor.setAccessible(true);
                Object delegateInstance = delegateConstructor.newInstance();
                Object providerInstance = providerConstructor.newInstance(delegateInstance);
                // sProviderInstance is static, so Field.set ignores its first argument and stores
                // the provider on the class.
                instanceField.set("sProviderInstance", providerInstance);
            }
        } catch (Throwable e) {
            // Ignore
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");

        Logger.logDebug("HtmlActivity", "url = " + url);

        // Only the server's own pages are shown: they get the bridge and the device's identifiers.
        if (getIntent() == null || TextUtils.isEmpty(url) || !isServerPage(url)) {
            finish();
            return;
        }

        // When isLogin is "1" the login screen is opened on top, while this page still loads
        // underneath.
        if (getIntent() != null && "1".equals(getIntent().getStringExtra("isLogin"))) {
            RouterHelper.INSTANCE.route(this, "ixvavel://login", null);
        }

        // Must run before setContentView, because inflating the layout creates the WebView, which
        // needs a provider.
        ensureWebViewProvider();
        setContentView(R.layout.activity_html);
        webView = findViewById(R.id.activity_html_webView);

        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        webView.setBackgroundResource(R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("enable();", null);
        } else {
            webView.loadUrl("javascript:enable();");
        }

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(false);
        WebSettings webSettings = webView.getSettings();

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); //不加载混合内容
        }
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        //开启file协议
        webSettings.setAllowFileAccess(true);
        // Every JavascriptInterface method of HtmlJsBridge can be called by any page this view
        // loads under the name childrenHs, and the url checks exist to limit that.
        webView.addJavascriptInterface(jsBridge, "childrenHs");
        webView.setWebViewClient(new HtmlWebViewClient());
        // The device values are appended as extra query parameters. For example, a url of the form
        // /page?a=1 gets &vname=…, while /page gets ?vname=…. Values are appended as is, without
        // URL encoding.
        if (url.contains("?")) {
            url += "&vname=" + jsBridge.getVersion() + "&mac=" + jsBridge.getMac() + "&deviceId=" + jsBridge.getDeviceId() + "&sdk=" + jsBridge.getSDkInt();
        } else {
            url += "?vname=" + jsBridge.getVersion() + "&mac=" + jsBridge.getMac() + "&deviceId=" + jsBridge.getDeviceId() + "&sdk=" + jsBridge.getSDkInt();
        }
        Logger.debug("url = " + url);
        webView.loadUrl(url);
        showLoading();
    }

    /** Whether url has the scheme, host and port of the app's server (ixvavel.baseUrl). */
    static boolean isServerPage(String url) {
        // Example: if the base url gives no port and the page gives :443, the ports are -1 and 443
        // and the page is rejected. A page on the right host but using http instead of https is
        // rejected on scheme.
        Uri page = Uri.parse(url);
        // A base url that does not parse to a host makes every page fail, so the activity closes
        // right away.
        Uri server = Uri.parse(ChannelUtil.INSTANCE.getChannelStrategy().getBaseUrl());
        return server.getHost() != null && server.getHost().equals(page.getHost())
                && server.getPort() == page.getPort() && TextUtils.equals(server.getScheme(), page.getScheme());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // The view is released before super.onDestroy, while it is still attached to the layout.
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page's JavaScript bridge ("childrenHs"). It stands apart from the activity because
     * Context has its own getDeviceId() and getUserId() with other return types.
     */
    public class HtmlJsBridge {

        /**
         * Each getter returns the AppContext value named in its body, not what its own name
         * suggests. For example, getVersion returns the Android ID and getSDkInt returns the
         * version code, and onCreate puts these exact values into the url.
         */
        @JavascriptInterface
        public String getVersion() {
            return AppContext.getAndroidId();
        }

        @JavascriptInterface
        public String getMac() {
            return AppContext.getMacAddress();
        }

        @JavascriptInterface
        public String getVersionCode() {
            return AppContext.getOaid();
        }

        @JavascriptInterface
        public String getDeviceId() {
            return AppContext.getImei();
        }

        @JavascriptInterface
        public String getAndroidVersion() {
            return AppContext.getSerial();
        }

        @JavascriptInterface
        public String getBrand() {
            return AppContext.getVersionName();
        }

        @JavascriptInterface
        public String getOpenId() {
            return AppContext.getImei();
        }

        @JavascriptInterface
        public int getSDkInt() {
            return AppContext.getVersionCode();
        }

        @JavascriptInterface
        public String getToken() {
            return AppContext.getToken();
        }

        /**
         * The url is handed to the router unchecked. A page passes 1 for isFinish to close this
         * activity after routing, and any other value keeps it open.
         */
        @JavascriptInterface
        public void openPage(String url, int isFinish) {
            RouterHelper.INSTANCE.route(HtmlActivity.this, url, null);
            if (isFinish == 1) {
                finish();
            }
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        /**
         * Returns -1 when there is no logged-in user, so pages must treat -1 as logged out.
         */
        @JavascriptInterface
        public long getUserId() {
            if (UserState.INSTANCE.getUserInfo() != null) {
                return UserState.INSTANCE.getUserInfo().getUserId();
            } else {
                return -1;
            }
        }
    }

    /**
     * 释放WebView
     * 从页面删除，释放内存
     */
    public final void releaseWebView() {
        if (webView != null) {
            // Detaching the view from its parent before destroy keeps the layout from holding a
            // destroyed view.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            WebSettings settings = webView.getSettings();
            // 与js交互的权限
            settings.setJavaScriptEnabled(false);
            if (webView.getChildCount() > 0) {
                webView.removeAllViews();
            }
            // After destroy the field still refers to the view, so code running afterwards must
            // not use it.
            webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // 返回上一页面
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public class HtmlWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including back navigation, and hides the indicator
            // shown in onCreate.
            hideLoading();
            webView.requestFocus();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above the request-based overload below handles errors, so this legacy
            // callback does nothing there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (webView.getParent() != null) {
                releaseWebView();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed sub-resources such as images are ignored; only a failing main page tears the
            // view down. The parent check keeps a second error from releasing the view twice.
            if (request.isForMainFrame())
            {
                if (webView.getParent() != null) {
                    releaseWebView();
                }
            }

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Runs script in the current page each time a resource loads.
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+" +
                    "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Loads with certificate errors are always refused.
            handler.cancel();    // 拒绝无效证书
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link out of the server's pages is not followed: the bridge would go with it.
            if (isServerPage(url)) {
                view.loadUrl(url);
            }
            // Returning true in both cases means the WebView never navigates by itself: server
            // pages are loaded by the explicit loadUrl call above, and all other urls are dropped
            // without opening anything.
            return true;
        }
    }
}
