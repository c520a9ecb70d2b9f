/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * passed to start: 0 for the policy, any other value for the agreement. initViews configures the
 * WebView, sets the top bar title and sends a form POST to api/getPolicyInfo through RxHttp. The
 * response's page URL is loaded when the code is 200, and a bundled asset page is loaded otherwise
 * or on error. After each page finishes, two page script functions are called with the company and
 * app names from string resources.
 */
package com.talbetro.thric.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talbetro.thric.base.BaseActivity;
import com.talbetro.thric.model.ChannelIdConfig;
import com.talbetro.thric.model.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import wudong.small.inn.one.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so launching without start shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run
        // page functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page load, remote or bundled; the empty callbacks discard
                // whatever the scripts return.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The back button simply finishes, which plays the base class exit animation.
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBackClick);
    }

    /**
     * Differs from loadUserAgreement only in the identifier sent and the fallback asset.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "wudong.small.inn.one");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers callbacks on the main thread and disposes the subscription when
        // the activity is destroyed, so no WebView call runs after that.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        // The loading dialog is dismissed here and again in onComplete; dismissing
                        // a dialog that is no longer showing does nothing.
                        dismissLoadingDialog();
                        // A 200 code builds the address by appending getPageUrl as one encoded
                        // path segment to a fixed base; any other code falls back to the bundled
                        // page.
                        if (data.getCode() == 200) {
                            webView.loadUrl(Uri.parse("https://policy.example/m/").buildUpon().appendPath(data.getObj().getPageUrl()).toString());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parse failures still show content by loading the local policy
                        // page.
                        dismissLoadingDialog();
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "wudong.small.inn.one.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        dismissLoadingDialog();
                        // Same rule as the policy request: 200 loads the remote page, and any
                        // other code loads the bundled agreement.
                        if (data.getCode() == 200) {
                            webView.loadUrl(Uri.parse("https://policy.example/m/").buildUpon().appendPath(data.getObj().getPageUrl()).toString());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onTopBarBackClick(View view) {
        finish();
    }
}
