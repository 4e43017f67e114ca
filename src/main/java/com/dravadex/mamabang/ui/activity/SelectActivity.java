/*
 * Full-screen start page where the user picks one of three stages, each opening its own setup
 * activity, or opens login and registration. init enlarges the third image to 1.5x and shrinks it
 * back over three seconds. After eight seconds it starts a loop that, every five seconds, fades
 * the current image out and the next one in, cycling through imgs.
 */
package com.dravadex.mamabang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.utils.SystemUtil;

import java.util.List;

public class SelectActivity extends BaseActivity {
    TextView goLoginTv;
    LinearLayout llSelectHuaiYun;
    LinearLayout llSelectBeiYun;
    LinearLayout llSelectYuEr;
    ImageView ivSelectTopClose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    public void onIvSelectTopCloseClicked() {
        onBackPressed();
    }

    @Override
    protected void init() {
        SystemUtil.setFullScreen(this);
        imgs.get(2).setScaleX(1.5f);
        imgs.get(2).setScaleY(1.5f);
        ObjectAnimator.ofFloat(imgs.get(2),"scaleX",1f).setDuration(3000).start();
        ObjectAnimator.ofFloat(imgs.get(2),"scaleY",1f).setDuration(3000).start();
        nowImageView = imgs.get(2);
        //轮流淡入淡出切换背景图片
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                // The loop reposts itself, so this check is what stops it once the activity is
                // finishing.
                if(isFinishing()){
                    return;
                }
                nowIndex ++;
                ImageView now = nowImageView;
                // nowIndex starts at 2, grows by one per tick and is taken modulo the list size.
                // With three images, the ticks show index 0, then 1, then 2 again.
                nowImageView = imgs.get(nowIndex%(imgs.size()));
                ObjectAnimator.ofFloat(now,"alpha",1f,0f).setDuration(2000).start();
                ObjectAnimator.ofFloat(nowImageView,"alpha",0f,1f).setDuration(2000).start();
                handler.postDelayed(this,5000);
            }
        },8000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onLlSelectBeiYunClicked() {
        startActivityForClass(SelectActivityBeiYun.class);
    }

    public void onLlSelectHuaiYunClicked() {
        startActivityForClass(SelectActivityHuaiYun.class);
    }

    public void onLlSelectYuErClicked() {
        startActivityForClass(SelectActivityBaoMa.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //打开登录注册页
    public void onViewClicked() {
        startActivity(new Intent(this, LoginAndRegActivity.class).putExtra("type", "1"));
    }

    private ImageView nowImageView;
    List<ImageView> imgs;
    private int nowIndex = 2;
    /**
     * Built on the main thread's looper, so the posted runnables run on the UI thread where the
     * animators start.
     */
    private Handler handler = new Handler();
}
