/*
 * Shows a fixed web page in an X5 WebView inside a fragment and turns the page's custom links into
 * native actions: an image album, a login prompt, a map, the dialer, share data and file upload.
 * onCreate sets the start URL. onCreateView binds the views and then runs initWeb, which sets up
 * the WebView, loads the page and installs the download, navigation and chrome clients. The
 * artical* fields are shared state: the page fills them through setpageshare links or its title,
 * and the share listener reads them when the user picks a target. Login data is pushed into the
 * page by setVoteConfig after each page load and after a successful login.
 */
package com.raltetix.news.bijieribao.comment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.util.ShareHelper;
import com.raltetix.news.bijieribao.activity.login.LoginActivity;
import com.raltetix.news.bijieribao.activity.shop.MyMapActivity;
import com.raltetix.news.bijieribao.AppContext;
import android.support.v4.app.Fragment;
import com.raltetix.news.bijieribao.activity.web.WlwzWebActivity;
import com.raltetix.news.bijieribao.weiget.b.BindUidDialog;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.util.PermissionHelper;
import com.raltetix.news.bijieribao.util.FileChooserHelper;
import com.raltetix.news.bijieribao.activity.other.AlbumActivity;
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

public class DefaultWebFragment extends Fragment {

    private WebView mWebview;
    private ImageButton back;
    private RelativeLayout titleBg;
    private String mLinkUrl;
    private  SharedPreferences settings;
    /**
     * Image URLs last sent by the page through a loadimages link; the list is replaced on each
     * such link and handed to AlbumActivity when a ShowImage link arrives.
     */
    private ArrayList<String> albumPics = new ArrayList<>();
    private long m_intentTime = 0;
    /**
     * The whole tel: URL, kept between the permission request and toCall, which uses it directly
     * as the dial intent's data.
     */
    private String telphoneNum;
    /**
     * Accept type of the latest file input, read in onRequestPermissionsResult to choose between
     * recording video and taking a photo.
     */
    private String h5acceptType;
    /**
     * Created anew for each file-chooser request; it holds the WebView callbacks until
     * onActivityResult passes it the picked result.
     */
    private FileChooserHelper uploadWebImage;
    /**
     * Passed to PermissionHelper with CALL_PHONE and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CALLPHONE = 123;

    /**
     * Share title; when it is still empty at share time it takes the page title from
     * onReceivedTitle, or failing that the start URL's host.
     */
    private String articalName;
    /**
     * Starts empty so the share listener's emptiness check replaces it with mLinkUrl unless
     * setpageshare supplied a description.
     */
    private String articalDescription = "";
    private String articalImageurl = "";
    /**
     * Link that share targets receive; it starts equal to mLinkUrl and is replaced by the HttpUrl
     * parameter of a setpageshare link.
     */
    private String articalUrl;
    private ImageButton share;
    /**
     * Share sheet built by showDialog; every share case dismisses it first, so those cases depend
     * on showDialog having run.
     */
    private Dialog dialog;
    private UMShareAPI mShareAPI = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because onActivityResult forwards results to it and onDestroy releases it,
        // and both expect it to be set.
        mShareAPI = UMShareAPI.get(getActivity());
        // Start page; setVoteConfig also compares the current page's origin against it before
        // passing login data to the page.
        mLinkUrl = "https://h5.youzan.com/v2/feature/f2XwPk1rDx/?isSuperStore=true&fromStore=true";
        articalUrl  = mLinkUrl;//当前页面的url
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.digital_newspaper_detail, null);
        // findViews must run before initWeb, because initWeb configures the mWebview it looks up.
        findViews(v);
        initWeb();
        return v;
    }

    private void findViews(View view) {
        titleBg = (RelativeLayout) view.findViewById(R.id.title);
        // The layout's title bar is hidden, so the fragment shows only the web content.
        titleBg.setVisibility(View.GONE);
        mWebview = (WebView) view.findViewById(R.id.webview_newspaper);
        back = (ImageButton) view.findViewById(R.id.back_newspaper);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Finishes the whole host activity rather than just removing this fragment.
                getActivity().finish();
            }});

        share = (ImageButton) view.findViewById(R.id.share_newspaper);
        // The share button uses the same listener as the dialog items; its id selects the
        // showDialog branch.
        share.setOnClickListener(clickListener);
    }

    /**
     * Builds the share sheet as a full-width, wrap-content window and sets its y offset to the
     * display height to push it toward the bottom edge. Each call replaces the dialog field. Every
     * option is routed to clickListener, which acts on the clicked view's id.
     */
    public void showDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fenxiang, null);
        dialog = new Dialog(getActivity(),  R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView shut = (ImageView)dialog.findViewById(R.id.shut_quit);
        shut.setOnClickListener(clickListener);
        RelativeLayout weixin_item = (RelativeLayout)dialog.findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(clickListener);
        RelativeLayout weixin_quan = (RelativeLayout)dialog.findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(clickListener);
        RelativeLayout qqitem_haoyou = (RelativeLayout)dialog.findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(clickListener);
        RelativeLayout qq_space = (RelativeLayout)dialog.findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(clickListener);
        RelativeLayout weibo_sina= (RelativeLayout)dialog.findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(clickListener);
        RelativeLayout weibo_tlun = (RelativeLayout)dialog.findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(clickListener);
    }

    /**
     * Before acting on the view id, fills any empty share fields. The name falls back to the host
     * of mLinkUrl and the description to mLinkUrl itself, so for the start URL the title becomes
     * its host. Each target case dismisses the sheet and builds a ShareHelper with the same
     * arguments, including 0 and "0", and differs only in the share method it calls.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){

        @Override
        public void onClick(View arg0) {
            // The URL is parsed only to take its host as the fallback title.
            URL url = null;
            try {
                url = new URL(mLinkUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if(articalName==null||articalName.length()==0) {
                articalName = url.getHost();
            }
            if(articalDescription==null||articalDescription.length()==0)
            {
                articalDescription=mLinkUrl;
            }
            switch (arg0.getId())
            {
                case R.id.shut_quit:
                    dialog.dismiss();
                    break;
                case R.id.share_newspaper:
                    showDialog();
                    break;
                case R.id.hweixin_click:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeixin();
                    break;
                case R.id.hweixin_penyou:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeixinFriends();
                    break;
                case R.id.hqq_haoyou:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToQqFriends();
                    break;
                case R.id.hkongjian_qq:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToQzone();
                    break;
                case R.id.hsina_weibo:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToWeibo();
                    break;
                case R.id.hdingding:
                    dialog.dismiss();
                    new ShareHelper(getActivity(), articalDescription, articalName, articalUrl, articalImageurl, 0, "0").shareToDingding();
                    break;
            }
        }};

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWeb(){

        // DOM storage and JavaScript are needed for the page's scripts and for the javascript:
        // calls in setVoteConfig and onPause.
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Capability tokens are appended after the formatted default user agent, so the page and
        // its server can find them in the user agent string.
        String src = CommonUtils.formatUserAgent(webSettings.getUserAgentString());
        webSettings.setUserAgentString(src + "qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare");
        mWebview.loadUrl(mLinkUrl);

        // Downloads are not handled here; the URL is passed to the system with ACTION_VIEW so
        // another app can open it.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent	intent  = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        mWebview.setWebViewClient(new WebViewClient() {

            private String loadImagesPrefix = "aheading://loadimages/";
            private String showImagePrefix = "aheading://ShowImage/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (null != url) {

                    if (url.toLowerCase().startsWith(loadImagesPrefix)) {
                        String str = url.substring(loadImagesPrefix.length(), url.length());
                        String[] strArray = str.split(",");
                        albumPics.clear();
                        for (int i = 0; i < strArray.length; i++) {
                            albumPics.add(strArray[i]);
                        }
                        return true;
                    } else if (url.startsWith(showImagePrefix)) {
                        int imgindex = Integer.parseInt(url.substring(showImagePrefix.length(), url.length()));
                        Intent intent = new Intent(getActivity(), AlbumActivity.class);
                        intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
                        intent.putStringArrayListExtra("EXTRA_ALBUM_DATA", albumPics);
                        startActivity(intent);
                        return true;
                    } else if (url.contains("aheading://NeedBindUid")) {

                        new BindUidDialog(getActivity()).showDialog();
                        return true;

                    } else if (url.startsWith("http://vote/")) {
                        // With no session, ReLogin starts the login screen and returns false; the
                        // config is pushed later from onActivityResult once login succeeds.
                        if (ReLogin()) {
                            setVoteConfig();
                        }
                        return true;

                    } else if (url.contains("isfullscreen=true")) {

                        // Any URL carrying isfullscreen=true, on any host, opens in
                        // WlwzWebActivity instead of this WebView.
                        Intent intent = new Intent(getActivity(), WlwzWebActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("WLWZ_URL",url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return true;

                    } else if (url.startsWith("aheading://StartUp/DLD")) {
                        // Opens the download page in a new DefaultWebPerson screen and then tries
                        // the custom-scheme intent. That intent's exception is swallowed, so
                        // having no app to handle it does not stop the navigation being consumed.
                        Intent intent = new Intent(getActivity(), DefaultWebPerson.class);
                        intent.putExtra("INTENT_LINK_URL", "http://appstore.partner.example/appdownload/zjclue?mobileType=1&appType=3");
                        startActivity(intent);

                        try {
                            Intent in = new Intent();
                            in.setData(Uri.parse("tianque://linkage"));
                            startActivity(in);
                        } catch (Exception ex) {
                        }
                        return true;
                    } else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
                        String query = "";
                        if (url.contains("?")) {
                            query = url.substring(url.indexOf("?") + 1, url.length());
                        }

                        Log.d("setpageshare", query);
                        articalName = CommonUtils.getUrlParam(query, "Title");
                        articalDescription = CommonUtils.getUrlParam(query, "Description");
                        articalImageurl = CommonUtils.getUrlParam(query, "ImageUrl");
                        articalUrl = CommonUtils.getUrlParam(query, "HttpUrl");

                        Log.d("setpageshare", articalName + "----" + articalDescription + "----" + articalImageurl + "----" + articalUrl);
                        return true;

                    } else if (url.equals("http://www.newsportal.example/")) {
                        // This exact URL is consumed and nothing happens.
                        return true;
                    } else if (url.toLowerCase().contains("aheading://needlogin") || url.toLowerCase().contains("http://vote/")) {
                        // This branch pushes the login config without checking for a session or
                        // prompting for login.
                        setVoteConfig();
                        return true;

                    } else if (url.toLowerCase().startsWith("tel:")) {

                        telphoneNum = url;

                        // Dialing waits for CALL_PHONE; when it is granted, the callback calls
                        // toCall with the telphoneNum stored just above.
                        PermissionHelper.requestPermission(getActivity(), REQUEST_PERMISSION_CALLPHONE, new PermissionHelper.PermissionCallback() {

                            @Override
                            public void onGranted() {
                                toCall();
                            }
                        }, Manifest.permission.CALL_PHONE);
                        return true;

                    }
                    else if (url.toLowerCase().startsWith("aheading://www.raltetix.com/map")) {  //跳转到地图页面
                        String query = "";
                        if (url.contains("?")) {
                            query = url.substring(url.indexOf("?") + 1, url.length());
                        }

                        // GPS_X is passed as longitude and GPS_Y as latitude. Both go through
                        // Double.parseDouble, so each must be present and numeric.
                        String mGpsX = CommonUtils.getUrlParam(query, "GPS_X");
                        String mGpsY = CommonUtils.getUrlParam(query, "GPS_Y");

                        Intent intent = new Intent(getActivity(), MyMapActivity.class);
                        intent.putExtra("INTENT_LONGITUDE", Double.parseDouble(mGpsX));
                        intent.putExtra("INTENT_LATITUDE", Double.parseDouble(mGpsY));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("http")) {                                //跳转到指定页面

                        // The hit test tells a user tap (a known hit type) from a navigation
                        // started by script (UNKNOWN_TYPE).
                        WebView.HitTestResult hit = view.getHitTestResult();
                        int hitType = hit.getType();

                        if (hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) { //Android系统点击事件

                            if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {
                                // A tapped article link goes to openArticleLink, and its boolean
                                // becomes this method's result; any other tapped http link opens
                                // in a new DefaultWebPerson screen.
                                return CommonUtils.openArticleLink(getActivity(), view, url, 0);
                            } else {
                                Intent intent = new Intent(getActivity(), DefaultWebPerson.class);
                                intent.putExtra("INTENT_LINK_URL", url);
                                startActivity(intent);
                                return true;
                            }
                        } else //Js事件
                        {
                            // A navigation started by script is loaded in this same WebView
                            // instead of opening a new screen.
                            view.loadUrl(url);
                            return true;//返回为true时，系统不处理，完全交给应用程序处理
                        }
                    }
                    return false;//返回为false时，则交给系统处理
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // Pushes login data after every finished load; setVoteConfig skips pages whose
                // origin differs from mLinkUrl's.
                setVoteConfig();
            }
        });


        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {

                // The title fills the name only while it is empty, so a Title from setpageshare,
                // or an earlier title, is kept.
                if(articalName==null||articalName.length()==0) {
                    articalName = title;
                }
            }


            public void openFileChooseFile(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> filePathCallback,
                                           String acceptType) {
                h5acceptType = acceptType;
                if (acceptType.equals("video/*")) {
                    uploadWebImage = new FileChooserHelper(getActivity(), true);
                } else {
                    uploadWebImage = new FileChooserHelper(getActivity(), false);
                }
                uploadWebImage.setCallbacks(uploadFile, filePathCallback);
            }


            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                // This overload gets no accept type, so it always takes photo mode.
                openFileChooseFile(uploadFile, null, "");
            }

            // 加载Web页面中Input选择文件时调用
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooseFile(uploadFile, null, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the first accept type is used. Returning true tells the WebView that the
                // result will come later through filePathCallback.
                String acceptType = fileChooserParams.getAcceptTypes()[0];
                openFileChooseFile(null, filePathCallback, acceptType);
                return true;
            }

        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void toCall() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(telphoneNum));
        startActivity(intent);
    }

    /**
     * Returns true when a non-empty session id exists. Otherwise it starts LoginActivity for
     * request 101 and returns false; the result comes back in onActivityResult, which then calls
     * setVoteConfig.
     */
    private boolean ReLogin() {
        boolean fLogin;
        if (AppContext.getInstance().getSessionId() == null
                || AppContext.getInstance().getSessionId().length() <= 0) {
            Intent it = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(it,
                    101);
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            fLogin = false;
        } else {
            fLogin = true;
        }

        return fLogin;
    }

    private boolean isLinkOrigin(String pageUrl) {
        return CommonUtils.isSameOrigin(pageUrl, mLinkUrl);
    }

    private void setVoteConfig() {
        // Login data goes only to pages with the same origin as the start URL.
        if (!isLinkOrigin(mWebview.getUrl())) {
            return;
        }
        String strUser = AppContext.getInstance().getUserName();
        String strDeviceId = CommonUtils.getUuid(getActivity());
        // Calls the page's SetConfig function with user name, session id and device id. Each value
        // is JSON-quoted so that quotes or backslashes in it do not break the script text.
        mWebview.loadUrl("javascript:SetConfig(" + JSONObject.quote(strUser) + ","
                + JSONObject.quote(AppContext.getInstance().getSessionId())
                + "," + JSONObject.quote(strDeviceId) + ")");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is cleared, emptied and hidden before destroy; after destroy it must not be
        // used.
        mWebview.clearFormData();
        mWebview.clearView();
        mWebview.removeAllViews();
        mWebview.setVisibility(View.GONE);
        mWebview.destroy();
        // Releases the share API obtained in onCreate.
        mShareAPI.release();
    }

    @Override
    public void onPause() {

        super.onPause();
        //webview切后台 暂停视频播放 ，因为对window对象进行了freeze
        mWebview.loadUrl("javascript:MediaPause()");
        mWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes what onPause paused on the WebView.
        mWebview.onResume();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 101 from ReLogin, with a logged-in result, pushes the new session into the
        // page.
        if ((requestCode == 101
                && resultCode == LoginActivity.RESULT_LOGGED_IN)) {

            setVoteConfig();
        }

        // The share SDK and the file chooser each receive every result; the chooser receives them
        // only after a file input has created it.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (uploadWebImage != null) {
            uploadWebImage.handleResult(requestCode, resultCode, data);
        }
    }

    //处理权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is treated as the camera step of a file upload. It uses h5acceptType and
        // uploadWebImage from openFileChooseFile to record video or take a photo, and a denial
        // shows a toast.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限通过，继续操作
                if (h5acceptType.equals("video/*")) {
                    uploadWebImage.recordVideo();
                } else {
                    uploadWebImage.takePhoto();
                }
            } else {//权限拒绝，做出对应提示
                Toast.makeText(getActivity(), "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // The CALL_PHONE result is checked on its own, apart from the camera check above: a grant
        // opens the dialer through toCall and a denial shows a toast.
        if(requestCode == REQUEST_PERMISSION_CALLPHONE){

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限获取成功，打开拨号盘
                toCall();
            } else {
                //权限获取失败
                Toast.makeText(getActivity(), "您未赋予权限，不能拨打电话", Toast.LENGTH_SHORT).show();
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
