/*
 * Shows one web page in an X5 WebView under a title bar coloured from saved preferences, starting
 * at a fixed login address unless the launching intent carries INTENT_LINK_URL. onCreate reads the
 * theme, findViews wires the header, and initWeb configures the WebView, loads the page and
 * installs the clients. The WebViewClient turns custom links into native actions (image album,
 * map, dialer, login, phone binding) or stores share metadata in the artical* fields, which the
 * share dialog reads later. Permission and activity results come back into this class to place a
 * call, push login data to the page, finish a share or complete a file upload.
 */
package com.raltetix.news.bijieribao.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.util.ShareHelper;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.raltetix.news.bijieribao.activity.login.LoginActivity;
import com.raltetix.news.bijieribao.activity.shop.MyMapActivity;
import com.raltetix.news.bijieribao.AppContext;
import com.raltetix.news.bijieribao.activity.web.WlwzWebActivity;
import com.raltetix.news.bijieribao.weiget.b.BindUidDialog;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.util.PermissionHelper;
import com.raltetix.news.bijieribao.activity.other.AlbumActivity;
import com.raltetix.news.bijieribao.util.FileChooserHelper;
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

/**
 * 采用腾讯的X5浏览器加载网页
 */
public class DefaultWebPerson extends BaseActivity {
    /**
     * The page this activity opened with; setVoteConfig compares the current page's origin against
     * it, and it supplies the share title (its host) and description when the page gave none.
     */
    private String mLinkUrl; //网页链接地址
    private WebView mWebview;//网页控件
    private ImageButton mReturn,share;//头部返回按钮、分享按钮
    private RelativeLayout titleBg;//头部背景
    private Dialog dialog;//分享对话框
    private SharedPreferences settings;//存贮主题颜色
    private String themeColor;//主题颜色
    /**
     * Filled by the loadimages link and read by the ShowImage link, so the page must send the list
     * before the index or the album opens with an empty or stale list.
     */
    private ArrayList<String> albumPics = new ArrayList<>();

    /**
     * Replaced every time the page opens a file chooser; activity and permission results go to the
     * most recent helper only.
     */
    private FileChooserHelper uploadWebImage;
    private String h5acceptType;//字符串类型，判断是上传图片，还是视频
    /**
     * Holds the whole tel: URL, not just the digits, because toCall parses it directly as the dial
     * Uri.
     */
    private String telphoneNum;

    /**
     * 分享
     */
    public static final int REQUEST_PERMISSION_CALLPHONE = 123;//拨打电话权限请求码
    private long m_intentTime = 0;
    /**
     * Description and image start empty. The name comes from a setpageshare link, the page title
     * or the URL host. articalUrl starts as mLinkUrl and a setpageshare link can replace it.
     */
    private String articalName, articalDescription = "", articalImageurl = "", articalUrl;
    private UMShareAPI mShareAPI = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_newspaper_detail);

        // The stored colour string must be in a format Color.parseColor accepts; "#e76414" is used
        // when nothing was saved.
        settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        themeColor = settings.getString("ThemeColor", "#e76414");

        initStatueBarColor(R.id.layout_All, themeColor, false);
        mShareAPI = UMShareAPI.get(this);
        mLinkUrl = "https://h5.youzan.com/v2/buyer/auth/login?login_ajax_with_code=0&redirect_uri=https%3A%2F%2Fh5.youzan.com%2Fv2%2Fshowcase%2Fusercenter%3Fkdt_id%3D19367353%26reft%3D1524889601825%26spm%3Df70436350";
        if (getIntent().hasExtra("INTENT_LINK_URL")) mLinkUrl = getIntent().getStringExtra("INTENT_LINK_URL");
        // Set before the page loads so sharing has a link even when the page never sends
        // setpageshare.
        articalUrl = mLinkUrl;
        // findViews must run before initWeb, because initWeb uses the mWebview it looks up.
        findViews();
        initWeb();
    }
    private TextView tv_person;
    private void findViews() {
        titleBg = (RelativeLayout) findViewById(R.id.title);
        titleBg.setBackgroundColor(Color.parseColor(themeColor));
        tv_person = (TextView)findViewById(R.id.tv_person);
        tv_person.setVisibility(View.VISIBLE);


        mWebview = (WebView) findViewById(R.id.webview_newspaper);

        mReturn = (ImageButton) findViewById(R.id.back_newspaper);
        mReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 分享
         */
        share = (ImageButton) findViewById(R.id.share_newspaper);
        share.setOnClickListener(clickListener);
        // The share button is wired to clickListener but hidden here, so its share_newspaper case
        // runs only after something makes the button visible.
        share.setVisibility(View.GONE);
    }

    /**
     * 分享
     */
    public void showDialog() {//弹出式显示分享对话框
        // Builds a fresh dialog on every call and stores it in the dialog field, which
        // clickListener dismisses. Every item in it routes to the same clickListener.
        View view = this.getLayoutInflater().inflate(R.layout.fenxiang, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围可取消
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
        shut.setOnClickListener(clickListener);
        //微信
        RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(clickListener);
        //微信朋友圈
        RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(clickListener);
        //QQ好友
        RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(clickListener);
        //QQ空间
        RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(clickListener);
        //新浪微博
        RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(clickListener);
        //钉钉
        RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            URL url = null;
            try {
                url = new URL(mLinkUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            //设置分享的标题
            if (articalName == null || articalName.length() == 0)
                articalName = url.getHost();
            //设置分享的详细描述
            if (articalDescription == null || articalDescription.length() == 0)
                articalDescription = mLinkUrl;
            // Every share case dismisses the dialog before handing off, so the sheet is gone when
            // the share UI appears.
            switch (v.getId()) {
                case R.id.shut_quit:
                    dialog.dismiss();
                    break;
                case R.id.hweixin_click:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeixin();
                    break;
                case R.id.hweixin_penyou:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeixinFriends();
                    break;
                case R.id.hqq_haoyou:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToQqFriends();
                    break;
                case R.id.hkongjian_qq:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToQzone();
                    break;
                case R.id.hsina_weibo:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeibo();
                    break;
                case R.id.hdingding:
                    dialog.dismiss();
                    new ShareHelper(DefaultWebPerson.this, articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToDingding();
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
    private void initWeb() {

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setDomStorageEnabled(true);
        // JavaScript must stay on: setVoteConfig and onPause drive the page through javascript:
        // URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);   // 自适应屏幕
        //修改UA
        String src = CommonUtils.formatUserAgent(webSettings.getUserAgentString());
        // Fixed tokens are added to the formatted user agent, so the page can tell from the UA
        // that it runs inside this app.
        webSettings.setUserAgentString(src + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        mWebview.loadUrl(mLinkUrl);

        /**
         * 下载文件，需要这个东西，不然点下载文件的时候，没有反应
         */
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the URL goes to the system as an
                // ACTION_VIEW intent.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            // The loadimages prefix is lowercase and is matched against the lowercased URL, so any
            // case works. The ShowImage prefix is matched case-sensitively as written.
            private String loadImagesPrefix = "aheading://loadimages/";
            private String showImagePrefix = "aheading://ShowImage/";

            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL skips every branch and reaches the final return true, so nothing is
                // loaded.
                if(url!=null){
                    if (url.toLowerCase().startsWith(loadImagesPrefix)) {
                        //图片预览
                        String str = url.substring(loadImagesPrefix.length(),
                                url.length());
                        String []strArray = str.split(",");
                        albumPics.clear();
                        for(int i=0;i<strArray.length;i++){
                            albumPics.add(strArray[i]);
                        }
                    }else if(url.startsWith(showImagePrefix)){
                        String  imgIndex= url.substring(showImagePrefix.length(),url.length());
                        int index = Integer.parseInt(imgIndex);
                        //跳转相册
                        Intent intent = new Intent(DefaultWebPerson.this, AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX", index);
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",
                                DefaultWebPerson.this.albumPics);
                        startActivity(intent);
                    }else if(url.contains("aheading://NeedBindUid")){
                        //弹出绑定手机对话框
                        new BindUidDialog(DefaultWebPerson.this).showDialog();
                        return true;
                    }else if (url.startsWith("http://vote/")) {//投票控件时，h5跳转登录页，登录返回后，再调用setVoteConfig()
                        if(ReLogin()){
                            setVoteConfig();
                        }
                    } else if (url.contains("isfullscreen=true")) {
                        Intent intent = new Intent(DefaultWebPerson.this, WlwzWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("WLWZ_URL", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;
                    } else if(url.startsWith("aheading://StartUp/DLD")) {
                        // Opens a new instance of this activity at a fixed address, then tries a
                        // custom-scheme intent. The empty catch swallows any failure, such as no
                        // app handling the scheme, so the first launch still stands.
                        Intent intent = new Intent(DefaultWebPerson.this, DefaultWebPerson.class);
                        intent.putExtra("INTENT_LINK_URL", "http://appstore.daliandong.cn/appdownload/zjclue?mobileType=1&appType=3");
                        startActivity(intent);

                        try{
                            Intent it = new Intent();
                            it.setData(Uri.parse("tianque://" + "linkage"));
                            startActivity(it);
                        }catch(Exception e){
                        }

                    }  else if(url.toLowerCase().startsWith("aheading://setpageshare")){
                        String query = "";
                        if (url.contains("?")) {
                            query = url.substring(url.indexOf("?") + 1, url.length());
                        }
                        Log.d("setpageshare",query);
                        articalName = CommonUtils.getUrlParam(query,"Title");
                        articalDescription = CommonUtils.getUrlParam(query,"Description");
                        articalImageurl = CommonUtils.getUrlParam(query,"ImageUrl");
                        articalUrl = CommonUtils.getUrlParam(query,"HttpUrl");
                        Log.d("setpageshare",articalName+"----"+articalDescription+"----"+articalImageurl+"----"+articalUrl);
                        return true;
                    } else if (url.equals("http://www.newsapp.example/")) {
                        // 不做处理
                    } else if(url.toLowerCase().contains("aheading://needlogin")|| url.toLowerCase().contains("http://vote/")) {
                        // Unlike the earlier vote branch, this path pushes user data without
                        // checking for a session or starting login.
                        setVoteConfig();
                        return true;
                    } else if (url.toLowerCase().startsWith("tel:")) {//拨打电话
                        // The dial is started from onGranted, and also from
                        // onRequestPermissionsResult under REQUEST_PERMISSION_CALLPHONE.
                        telphoneNum = url;
                        PermissionHelper.requestPermission(DefaultWebPerson.this, REQUEST_PERMISSION_CALLPHONE, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                toCall();
                            }
                        }, Manifest.permission.CALL_PHONE);
                        return true;

                    } else if (url.toLowerCase().startsWith("aheading://www.raltetix.com/map")) {
                        String query = "";
                        if (url.contains("?")) {
                            query = url.substring(url.indexOf("?") + 1, url.length());
                        }
                        // GPS_X is passed as longitude and GPS_Y as latitude; both must parse as
                        // doubles.
                        String mGpsX = CommonUtils.getUrlParam(query, "GPS_X");
                        String mGpsY = CommonUtils.getUrlParam(query, "GPS_Y");

                        Intent intent = new Intent(DefaultWebPerson.this, MyMapActivity.class);
                        intent.putExtra("INTENT_LONGITUDE", Double.parseDouble(mGpsX));
                        intent.putExtra("INTENT_LATITUDE", Double.parseDouble(mGpsY));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("http")) {
                        // A hit type other than UNKNOWN_TYPE means the navigation came from a
                        // touched element. Article links then go to CommonUtils.openArticleLink,
                        // and other links open in a new instance of this activity. Navigations
                        // with no hit, such as redirects, load in place.
                        WebView.HitTestResult hit = view.getHitTestResult();
                        int hitType = hit.getType();
                        if (hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) {
                            if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {
                                return CommonUtils.openArticleLink(DefaultWebPerson.this, view, url, 0);
                            } else {
                                Intent intent = new Intent(DefaultWebPerson.this, DefaultWebPerson.class);
                                intent.putExtra("INTENT_LINK_URL", url);
                                startActivity(intent);
                                return true;
                            }
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    } else {
                        // Any other scheme returns false so the WebView handles it itself.
                        return false;
                    }
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after every page load. setVoteConfig returns early unless the finished page
                // shares an origin with mLinkUrl.
                setVoteConfig();
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient(){
            /* 网页标题作为分享标题 */
            @Override
            public void onReceivedTitle(WebView view, String title){
                // The title is used only while no name is set, so a name from a setpageshare link
                // is not overwritten by later titles.
                if (articalName == null || articalName.length() == 0)
                    articalName = title;
            }
            /**
             * 上传网页图片并拍摄
             */
            public void openFileChooseFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> valueCallback, String acceptType) {
                h5acceptType = acceptType;
                if (acceptType.equals("video/*")) {
                    uploadWebImage = new FileChooserHelper(DefaultWebPerson.this, true);
                } else {
                    uploadWebImage = new FileChooserHelper(DefaultWebPerson.this, false);
                }
                uploadWebImage.setCallbacks(uploadMsg, valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // This entry point gives no accept type, so "" sends it down the photo path.
                openFileChooseFile(uploadMsg, null, "");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooseFile(uploadMsg, null, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // Only the first accept type is used. Returning true tells the WebView that the
                // result will arrive later through filePathCallback.
                String acceptType = fileChooserParams.getAcceptTypes()[0];
                openFileChooseFile(null, filePathCallback, acceptType);
                return true;
            }


        });
    }

    public void toCall() {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(telphoneNum));//设置拨号数据,注意号码不要有空格和-
        startActivity(intent);
    }

    /**
     * Returns true when a non-empty session id exists. Otherwise it starts LoginActivity with
     * request 101 and returns false, and the outcome arrives in onActivityResult.
     */
    private boolean ReLogin() {
        boolean fLogin = false;
        if (AppContext.getInstance().getSessionId() != null && AppContext.getInstance().getSessionId().length() > 0) {
            fLogin = true;
        } else {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 101);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            fLogin = false;
        }
        return fLogin;
    }

    private void setVoteConfig() {
        // 提交用户信息，以供h5调用查询用户投票，只交给本页面同源的网页
        if (!CommonUtils.isSameOrigin(mWebview.getUrl(), mLinkUrl)) {
            return;
        }
        String strUser = AppContext.getInstance().getUserName(); //用户账号
        String strDeviceId = CommonUtils.getUuid(DefaultWebPerson.this);
        // Calls the page's SetConfig with user name, session id and device id. Each value is
        // wrapped by JSONObject.quote, so quotes or backslashes inside a value stay inside its
        // JavaScript string literal.
        mWebview.loadUrl("javascript:SetConfig(" + JSONObject.quote(strUser) + "," + JSONObject.quote(AppContext.getInstance().getSessionId()) + "," + JSONObject.quote(strDeviceId) + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is cleared, emptied and hidden, with destroy last, since it must not be used
        // after destroy. The share API is released after it.
        mWebview.clearFormData();
        mWebview.clearView();
        mWebview.removeAllViews();
        mWebview.setVisibility(View.GONE);
        mWebview.destroy();
        /**
         * 分享
         */
        mShareAPI.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the page's own MediaPause script to stop playback before the WebView itself is
        // paused.
        mWebview.loadUrl("javascript:MediaPause()");
        mWebview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebview.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only when there is
        // none.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_LOGGED_IN pushes login data. Every result, whatever its
        // code, is then passed to the share API and, if one exists, to the upload helper.
        if (requestCode == 101 && resultCode == LoginActivity.RESULT_LOGGED_IN) {
            setVoteConfig();
        }
        /**
         * 分享
         */
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        /**
         * webView上传图片回调
         */
        if (uploadWebImage != null)
            uploadWebImage.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**
         * webView上传--打开相册请求权限结果
         */
        if (requestCode == 0) {
            // Request code 0 is taken as the camera permission for web uploads; h5acceptType picks
            // recording a video or taking a photo.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (h5acceptType.equals("video/*")) {
                    uploadWebImage.recordVideo();
                } else {
                    uploadWebImage.takePhoto();
                }

            } else {
                Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        /**
         * 打电话
         */
        if (requestCode == REQUEST_PERMISSION_CALLPHONE) {
            // Handles the result of the call permission requested from the tel: branch. Denial
            // shows a toast and no dial starts.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限允许
                toCall();
            } else {
                Toast.makeText(this, "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
