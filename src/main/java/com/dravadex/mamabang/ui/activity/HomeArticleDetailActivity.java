/*
 * Shows one article fetched by the numeric id passed through start. init sets up the WebView and
 * asks the net API for the detail. On a code-200 reply it fills the title, author, time and header
 * views, then renders the same HTML content twice: into tvContent through Html.fromHtml and into
 * the WebView. Inline images in the TextView copy come from imgGetter, which hands back an empty
 * PicDrawable at once and fills it when Glide delivers the bitmap. The view fields are assigned by
 * HomeArticleDetailActivity_ViewBinding.
 */
package com.dravadex.mamabang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.net.bean.TopicDetailBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeArticleDetailActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvAuthor;
    TextView tvTime;
    TextView tvContent;
    WebView webView;
    TextView title;

    /**
     * Builds the only intent shape init reads: the article id under the "id" extra.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, HomeArticleDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_articledetail;
    }


    @Override
    protected void init() {
        // A missing extra falls back to 0, and that 0 is still sent to the API as the id.
        int articleDetailId = getIntent().getIntExtra("id", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript is on for whatever the article HTML contains; zoom is off.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // The reply arrives on the main thread, so the views below can be written directly;
        // nothing is shown unless a body came with code 200 and the screen is not destroyed.
        MyApplication.getNetApi().getArticleDetail(articleDetailId).enqueue(new Callback<TopicDetailBean>() {
            @Override
            public void onResponse(Call<TopicDetailBean> call, Response<TopicDetailBean> response) {
                if (response.body() != null && response.body().code == 200 && !isDestroyed()) {
                    TopicDetailBean.ResultBean topicDetailBean = response.body().getResult();
                    tvTime.setText(topicDetailBean.getAddTime());
                    tvAuthor.setText(topicDetailBean.getName());
                    tvTitle.setText(topicDetailBean.getTitle());
                    title.setText(topicDetailBean.getName());
                    // Parsing calls imgGetter once for each img tag in the content.
                    tvContent.setText(Html.fromHtml(topicDetailBean.getContent(), imgGetter, null));
                    Log.e("=", topicDetailBean.getContent());
                    // The WebView gets the same raw HTML with an empty base URL, so relative paths
                    // in it have no server to resolve against.
                    webView.loadDataWithBaseURL("", topicDetailBean.getContent(), "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailure(Call<TopicDetailBean> call, Throwable t) {

            }
        });
    }

    /**
     * fromHtml needs a Drawable back synchronously, so this returns a placeholder and lets the
     * image load asynchronously.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            // The placeholder starts with no inner drawable and empty bounds, so it takes no space
            // and draws nothing until the load finishes.
            final PicDrawable drawable = new PicDrawable();
            Glide.with(HomeArticleDetailActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            drawable.drawable = new BitmapDrawable(HomeArticleDetailActivity.this.getResources(), resource);
                            // The inner bitmap is sized to its intrinsic pixels, e.g. 640x480
                            // gives bounds 0,0,640,480. The placeholder copies those bounds so the
                            // re-laid-out text reserves that box.
                            drawable.drawable.setBounds(0, 0, drawable.drawable.getIntrinsicWidth(), drawable.drawable.getIntrinsicHeight());
                            drawable.setBounds(drawable.drawable.getBounds());
                            // Lays the text out again so the placeholder takes the bitmap's size
                            // and paints the bitmap that just arrived.
                            tvContent.setText(tvContent.getText());
                        }
                    });
            return drawable;
        }
    };

    /**
     * Wrapper whose draw hands off to the inner drawable once it is set; before then draw does
     * nothing.
     */
    class PicDrawable extends BitmapDrawable {
        //内部保存的Drawable对象
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Wired to clicks on ivBack by the binding class.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
