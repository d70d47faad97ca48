/*
 * Shows a web page in an in-app browser screen with a title bar, a back button and a bottom share
 * sheet, and links the page to native features. The page asks for native actions by navigating to
 * custom-scheme URLs, which the WebViewClient intercepts to collect image lists, open an album,
 * set share fields, open a map, dial a number or ask for login. Tapped http links open in a new
 * instance of this activity. After each page load, and after a login started from here, the user
 * name, session id and device uuid are pushed into the page through a JavaScript SetConfig call,
 * but only while the page has the same origin as the starting URL. File chooser requests go to a
 * FileChooserHelper, whose results come back through onActivityResult and
 * onRequestPermissionsResult.
 */
package com.raltetix.news.bijieribao.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetix.news.bijieribao.AppContext;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.raltetix.news.bijieribao.activity.login.LoginActivity;
import com.raltetix.news.bijieribao.activity.other.AlbumActivity;
import com.raltetix.news.bijieribao.activity.shop.MyMapActivity;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.util.FileChooserHelper;
import com.raltetix.news.bijieribao.util.PermissionHelper;
import com.raltetix.news.bijieribao.util.ShareHelper;
import com.raltetix.news.bijieribao.weiget.b.BindUidDialog;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DefaultWebPerson extends BaseActivity {
    /**
     * Request code given to PermissionHelper for CALL_PHONE and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CALLPHONE = 123;
    private WebView webView;
    private ImageButton backButton, shareButton;
    private FrameLayout titleBar;
    private TextView titleText;
    /**
     * defaultUrl is the first page loaded and the origin that pushUserInfoToWeb checks against;
     * shareUrl starts equal to it and is replaced by setpageshare; phoneNumber keeps the whole
     * "tel:" URL between the permission request and toCall.
     */
    private String defaultUrl, shareUrl, shareTitle, phoneNumber;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private long timestamp = 0;
    /**
     * Start empty so the share listener falls back to defaultUrl for the description;
     * shareImageUrl stays empty unless the page sets it.
     */
    private String shareDescription = "", shareImageUrl = "";
    private UMShareAPI shareApi = null;
    private Dialog shareDialog;
    /**
     * Recreated on every chooser request; acceptType keeps the last requested type so the camera
     * permission result knows whether to record video or take a photo.
     */
    private FileChooserHelper fileChooserHelper;
    private String acceptType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_web_person);
        initStatueBarColor(R.id.title_bg, themeColor, false);
        shareApi = UMShareAPI.get(this);
        defaultUrl ="https://h5.youzan.com/v2/buyer/auth/login?login_ajax_with_code=0&redirect_uri=https%3A%2F%2Fh5.youzan.com%2Fv2%2Fshowcase%2Fusercenter%3Fkdt_id%3D19367353%26reft%3D1524889601825%26spm%3Df70436350";
        // An INTENT_LINK_URL extra replaces the built-in start URL; the link branches below use
        // this extra to open pages in a new instance of this activity.
        if (getIntent().hasExtra("INTENT_LINK_URL")) defaultUrl = getIntent().getStringExtra("INTENT_LINK_URL");
        shareUrl = defaultUrl;

        // initViews must run first because it assigns webView, which initWebView configures and
        // loads.
        initViews();
        initWebView();

    }

    private void initViews() {
        titleBar = (FrameLayout) findViewById(R.id.title_bg);
        titleBar.setBackgroundColor(Color.parseColor(themeColor));
        titleText = (TextView) findViewById(R.id.tv_person);
        titleText.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.webview_newspaper);
        backButton = (ImageButton) findViewById(R.id.back_newspaper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultWebPerson.this.finish();
            }
        });
        shareButton = (ImageButton) findViewById(R.id.share_newspaper);
        shareButton.setOnClickListener(shareClickListener);
        // The button starts hidden; if it is ever shown, its listener routes through the
        // share_newspaper case to showDialog.
        shareButton.setVisibility(View.GONE);
    }

    //最下面的弹框
    public void showDialog() {
        // Builds a new dialog on every call and stores it in shareDialog, which the click listener
        // later dismisses.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.fenxiang, null);
        shareDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        shareDialog.setContentView(layout, new Gallery.LayoutParams(
                Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.WRAP_CONTENT));                                            // 设置布局
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;                                                                                                        // 这以下设置为弹出框的参数
        // Setting y to the display height pushes the window to the bottom edge, and the
        // MATCH_PARENT width makes it span the screen like a bottom sheet.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(wl);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
        ImageView closeButton = (ImageView) shareDialog.findViewById(R.id.shut_quit);
        // Every target in the sheet uses the shared listener, which picks the action by view id.
        closeButton.setOnClickListener(shareClickListener);
        RelativeLayout hweixin_click = (RelativeLayout) shareDialog.findViewById(R.id.hweixin_click);
        hweixin_click.setOnClickListener(shareClickListener);
        RelativeLayout hweixin_penyou = (RelativeLayout) shareDialog.findViewById(R.id.hweixin_penyou);
        hweixin_penyou.setOnClickListener(shareClickListener);
        RelativeLayout hqq_haoyou = (RelativeLayout) shareDialog.findViewById(R.id.hqq_haoyou);
        hqq_haoyou.setOnClickListener(shareClickListener);
        RelativeLayout hkongjian_qq = (RelativeLayout) shareDialog.findViewById(R.id.hkongjian_qq);
        hkongjian_qq.setOnClickListener(shareClickListener);
        RelativeLayout hsina_weibo = (RelativeLayout) shareDialog.findViewById(R.id.hsina_weibo);
        hsina_weibo.setOnClickListener(shareClickListener);
        RelativeLayout hdingding = (RelativeLayout) shareDialog.findViewById(R.id.hdingding);
        hdingding.setOnClickListener(shareClickListener);
    }

    /**
     * One listener serves the title-bar share button, the close icon and every share target, and
     * it fills in missing share fields before acting.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            URL url = null;
            try {
                // defaultUrl is parsed only to take its host as a fallback title.
                url = new URL(defaultUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Fallbacks fill only empty fields; with no page title and no setpageshare, the title
            // becomes the host of defaultUrl and the description becomes the full URL, and these
            // values stay for later clicks.
            if (shareTitle == null || shareTitle.length() == 0)
                shareTitle = url.getHost();
            if (shareDescription == null || shareDescription.length() == 0)
                shareDescription = defaultUrl;
            switch (v.getId()) {
                case R.id.shut_quit:
                    shareDialog.dismiss();
                    break;
                case R.id.hweixin_click:
                    shareDialog.dismiss();
                    // Each target dismisses the sheet first, then builds a ShareHelper from the
                    // same current fields; only the share method called differs.
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToWeixin();
                    break;
                case R.id.hweixin_penyou:
                    shareDialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToWeixinFriends();
                    break;
                case R.id.hqq_haoyou:
                    shareDialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToQqFriends();
                    break;
                case R.id.hkongjian_qq:
                    shareDialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToQzone();
                    break;
                case R.id.hsina_weibo:
                    shareDialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToWeibo();
                    break;
                case R.id.hdingding:
                    shareDialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, shareDescription, shareTitle, shareUrl, shareImageUrl, 0, "0").shareToDingding();
                    break;
                case R.id.share_newspaper:
                    showDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixed tokens are appended to the formatted default agent, so every request from this
        // view carries them in its user agent.
        settings.setUserAgentString(CommonUtils.formatUserAgent(settings.getUserAgentString()) + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        webView.loadUrl(defaultUrl);
        // Downloads are handed to whatever app handles ACTION_VIEW for the URL instead of being
        // saved here.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // This prefix is compared against the lowercased URL, so it matches in any case;
            // showImagePrefix is compared as written, capitals included.
            private String loadImagesPrefix = "aheading://loadimages/";
            private String showImagePrefix = "aheading://ShowImage/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.toLowerCase().startsWith(loadImagesPrefix)) {
                        String urls = url.substring(loadImagesPrefix.length(), url.length());
                        String[] urlArray = urls.split(",");
                        imageUrls.clear();
                        for (int i = 0; i < urlArray.length; i++) {
                            imageUrls.add(urlArray[i]);
                        }
                    } else if (url.startsWith(showImagePrefix)) {
                        // The rest of the URL must be a plain integer, so ".../ShowImage/2" opens
                        // the album at index 2; anything else makes parseInt throw
                        // NumberFormatException.
                        String position = url.substring(showImagePrefix.length(), url.length());
                        Intent intent = new Intent(DefaultWebPerson.this, AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX", Integer.parseInt(position));
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", imageUrls);
                        startActivity(intent);
                    } else if (url.contains("aheading://NeedBindUid")) {
                        new BindUidDialog(DefaultWebPerson.this).showDialog();
                    } else if (url.startsWith("http://vote/")) {
                        // isLoggedIn starts the login screen when there is no session, and the
                        // push then happens in onActivityResult on success.
                        if (isLoggedIn()) pushUserInfoToWeb();
                    }else if (url.contains("isfullscreen=true")) {
                        // Full-screen links open in WlwzWebActivity with the URL passed under
                        // WLWZ_URL.
                        Intent intent=new Intent(DefaultWebPerson.this,WlwzWebActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("WLWZ_URL",url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }  else if (url.startsWith("aheading://StartUp/DLD")) {
                        // Opens a fixed page in a new instance of this activity, then tries an
                        // external scheme; the exception thrown when no app handles it is
                        // swallowed so the page opened first still shows.
                        Intent intent = new Intent(DefaultWebPerson.this, DefaultWebPerson.class);
                        intent.putExtra("INTENT_LINK_URL", "http://appstore.daliandong.cn/appdownload/zjclue?mobileType=1&appType=3");
                        startActivity(intent);
                        try {
                            Intent intent_ = new Intent();
                            intent_.setData(Uri.parse("tianque://linkage"));
                            startActivity(intent_);
                        } catch (Exception e) {
                            // no app handles the linkage scheme
                        }
                    } else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
                        String str = "";
                        if (url.contains("?")) {
                            // The query is everything after the first '?'; with no '?', str stays
                            // empty.
                            str = url.substring(url.indexOf("?") + 1, url.length());
                        }
                        Log.d("setpageshare", str);
                        shareTitle = CommonUtils.getUrlParam(str, "Title");
                        shareDescription = CommonUtils.getUrlParam(str, "Description");
                        shareImageUrl = CommonUtils.getUrlParam(str, "ImageUrl");
                        // All four share fields are replaced together, and later share clicks use
                        // these values; onReceivedTitle no longer overwrites a title set here.
                        shareUrl = CommonUtils.getUrlParam(str, "HttpUrl");
                        Log.d("setpageshare", shareTitle + "----" + shareDescription + "----" + shareImageUrl + "----" + shareUrl);
                    } else if (url.equals("http://www.raltetix.com/")) {

                    } else if (url.toLowerCase().contains("aheading://needlogin") || url.toLowerCase().contains("http://vote/")) {
                        // Unlike the vote branch, this pushes user info at once without prompting
                        // for login.
                        pushUserInfoToWeb();
                    } else if (url.toLowerCase().startsWith("tel:")) {
                        // The whole "tel:" URL is stored and handed to the dialer unchanged by
                        // toCall.
                        phoneNumber = url;
                        // toCall runs from the granted callback; the result for this request code
                        // is also handled in onRequestPermissionsResult.
                        PermissionHelper.requestPermission(DefaultWebPerson.this, REQUEST_PERMISSION_CALLPHONE, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                toCall();
                            }
                        }, Manifest.permission.CALL_PHONE);
                    } else if (url.toLowerCase().startsWith("aheading://www.raltetix.com/map")) {
                        String str = "";
                        if (url.contains("?")) {
                            str = url.substring(url.indexOf("?") + 1, url.length());
                        }
                        // GPS_X is sent as longitude and GPS_Y as latitude; both must be present
                        // and numeric, since parseDouble fails otherwise.
                        String xString = CommonUtils.getUrlParam(str, "GPS_X");
                        String yString = CommonUtils.getUrlParam(str, "GPS_Y");
                        Intent intent = new Intent(DefaultWebPerson.this, MyMapActivity.class);
                        intent.putExtra("INTENT_LONGITUDE", Double.parseDouble(xString));
                        intent.putExtra("INTENT_LATITUDE", Double.parseDouble(yString));
                        startActivity(intent);
                    } else if (url.startsWith("http")) {
                        // The hit test tells whether the navigation came from a tap on an element;
                        // an UNKNOWN_TYPE result, such as one from a redirect or script
                        // navigation, loads the URL in place.
                        final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                        int hitType = hitTestResult.getType();
                        if (hitTestResult == null || hitType == WebView.HitTestResult.UNKNOWN_TYPE) {
                            view.loadUrl(url);
                        } else if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {
                            // Article reader links go to CommonUtils.openArticleLink, and its
                            // result is returned as the override decision.
                            return CommonUtils.openArticleLink(DefaultWebPerson.this, view, url, 0);
                        } else {
                            // Other tapped links open in a new instance of this activity, so
                            // pressing back comes back to this page.
                            Intent intent = new Intent(DefaultWebPerson.this, DefaultWebPerson.class);
                            intent.putExtra("INTENT_LINK_URL", url);
                            startActivity(intent);
                        }
                    } else return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished load tries to push user info; the origin check inside skips pages
                // from other sites.
                pushUserInfoToWeb();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only if no share title is set yet, so a title from
                // setpageshare or an earlier page stays.
                if (shareTitle == null || shareTitle.length() == 0)
                    shareTitle = title;
            }

            public void chooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgs, String acceptType) {
                DefaultWebPerson.this.acceptType = acceptType;
                if (acceptType.equals("video/*")) {
                    fileChooserHelper = new FileChooserHelper(DefaultWebPerson.this, true);
                } else {
                    fileChooserHelper = new FileChooserHelper(DefaultWebPerson.this, false);
                }
                fileChooserHelper.setCallbacks(uploadMsg, uploadMsgs);
            }

            // Not an override; it passes an empty accept type, which leads to photo mode.
            public void chooseAnyFile(ValueCallback<Uri> uploadMsg) {
                chooseFile(uploadMsg, null, "");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                chooseFile(uploadMsg, null, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the first accept type is used; returning true tells the WebView the app
                // will deliver the result through filePathCallback.
                chooseFile(null, filePathCallback, fileChooserParams.getAcceptTypes()[0]);
                return true;
            }
        });
    }

    /**
     * 调系统拨号盘，由用户确认拨打
     */
    public void toCall() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phoneNumber));
        startActivity(intent);
    }

    private boolean isLoggedIn() {
        // Logged in means a non-empty session id; otherwise LoginActivity is started with request
        // code 101, which onActivityResult matches, and the caller gets false.
        if (AppContext.getInstance().getSessionId() != null && AppContext.getInstance().getSessionId().length() > 0) return true;
        startActivityForResult(new Intent(DefaultWebPerson.this, LoginActivity.class), 101);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        return false;
    }

    private void pushUserInfoToWeb() {
        // Skips the push unless the current page has the same origin as defaultUrl, so pages
        // reached on other sites never receive the session id.
        if (!CommonUtils.isSameOrigin(webView.getUrl(), defaultUrl)) return;
        String userId = AppContext.getInstance().getUserName();
        String uuid = CommonUtils.getUuid(this);
        // JSONObject.quote turns each value into a quoted, escaped JavaScript string literal; the
        // page must define a global SetConfig function taking user name, session id and uuid.
        webView.loadUrl("javascript:SetConfig(" + JSONObject.quote(userId) + "," + JSONObject.quote(AppContext.getInstance().getSessionId()) + "," + JSONObject.quote(uuid) + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is cleared and detached before destroy so no page content is left drawn; the
        // share API is released last.
        webView.clearFormData();
        webView.clearView();
        webView.removeAllViews();
        webView.setVisibility(View.GONE);
        webView.destroy();
        shareApi.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaPause is sent to the page before the WebView pauses, while its scripts can still
        // run.
        webView.loadUrl("javascript:MediaPause()");
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is nothing to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the code used by isLoggedIn; only a RESULT_LOGGED_IN result pushes user info into
        // the page.
        if (requestCode == 101 && resultCode == LoginActivity.RESULT_LOGGED_IN) {
            pushUserInfoToWeb();
        }
        // Every result is passed on to the share API and, if a chooser was opened, to the chooser
        // helper, which check their own request codes.
        shareApi.onActivityResult(requestCode, resultCode, data);
        if (fileChooserHelper != null) {
            fileChooserHelper.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is the camera permission for the file chooser; the stored acceptType
        // decides between recording video and taking a photo.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (acceptType.equals("video/*")) {
                    fileChooserHelper.recordVideo();
                } else {
                    fileChooserHelper.takePhoto();
                }
            } else Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // This check runs separately from the one above, so a result with the call-phone code
        // reaches toCall or the refusal toast.
        if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCall();
            } else {
                Toast.makeText(this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
