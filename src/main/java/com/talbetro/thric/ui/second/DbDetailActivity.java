/*
 * Shows the HTML content of a DataModel passed in through start. initView reads the model, uses
 * its title for the top bar and hands its content to loadContent, which parses and rewrites the
 * HTML with Jsoup on a new thread and then posts the result to the main thread for the web view. A
 * loading dialog is shown while that runs, and banner ads are placed in two containers.
 */
package com.talbetro.thric.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import wudong.small.inn.one.R;

public class DbDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Images lose their inline style and are set to full width with automatic height so they fit
     * the web view's width; links lose their href so tapping them goes nowhere.
     */
    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // On an exception the stack trace is printed and no HTML is posted.
                try {
                    Element doc = Jsoup.parse(content);
                    Elements imgs = doc.select("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%");
                        img.attr("height", "auto");
                    }
                    Elements links = doc.select("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }
                    final String html = doc.toString();

                    // Posting through a view runs the block on the main thread, where the dialog
                    // and the web view have to be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() { //主线程显示webview
                            dismissLoadingDialog();
                            // With a null base URL, relative links and image paths in the HTML
                            // have no base to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_db;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The model arrives as a serializable extra under "model", as put there by start.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);
        loadContent(dataModel.content);
        // bannerView2 has no bound field in this class, so it is looked up by ID here.
        showBannerAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
}
