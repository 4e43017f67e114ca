/*
 * Hosts the app's bottom-tab shell: each of three tab handlers restyles the tab bar and shows one
 * of the held fragment instances in a shared container. A fragment is added on its first display
 * and after that only hidden and shown, so its state survives tab switches. selectedFragment
 * tracks the visible one and receives onMyPause and onMyResume calls. Both the starting intent and
 * later intents from onNewIntent can pick a tab through the "selectTab" extra. Leaving with the
 * back key takes a second press within three seconds.
 */
package com.dravadex.mamabang.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.ui.fragment.BaseFragment;
import com.dravadex.mamabang.ui.fragment.IndexFragment;
import com.dravadex.mamabang.ui.fragment.MMBangFragment;
import com.dravadex.mamabang.ui.fragment.MallFragment;
import com.dravadex.mamabang.ui.fragment.MineFragment;

public class MainActivity extends BaseActivity {
    /**
     * fragment管理及对象
     */
    //首页
    private IndexFragment indexFragment = new IndexFragment();
    //商城
    private MallFragment mallFragment = new MallFragment();
    //个人中心
    private MineFragment mineFragment = new MineFragment();

    /**
     * The fragment that onRlMallClicked displays.
     */
    private MMBangFragment mmBangFragment = new MMBangFragment();

    //底部tab
    ImageView ivIndexIcon;
    TextView tvIndexTitle;
    RelativeLayout ivIndex;
    ImageView ivMallIcon;
    TextView tvMallTitle;
    RelativeLayout rlMall;
    ImageView ivMineIcon;
    TextView tvMineTitle;
    RelativeLayout rlMine;


    /**
     * Null until the first toFragment call. It is compared by identity to skip reselecting the
     * same tab.
     */
    private BaseFragment selectedFragment;





    /**
     * True only during the three seconds after the first back press.
     */
    private boolean isCanFinish = false;


    @Override
    protected void init() {
        // Shows the index tab first so a fragment is always visible. A "selectTab" of 1 then
        // returns early in toFragment, because that fragment is already selected.
        onIvIndexClicked();
        Intent startIntent = getIntent();
        if (startIntent != null) {
            doIntent(startIntent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            doIntent(intent);
        }
    }

    /**
     * 处理出来自其他页面的跳转
     */
    private void doIntent(Intent intent) {
        // Defaults to -1. Any value other than 1, 2 or 3 leaves the current tab as it is.
        int selectTab = intent.getIntExtra("selectTab", -1);
        switch (selectTab) {

            case 1:
                onIvIndexClicked();
                break;
            case 2:
                onRlMallClicked();
                break;
            case 3:
                onRlMineClicked();
                break;
        }

        intent.getBooleanExtra("RefreshIndex", false);
    }

    /**
     * 重置底部tab的图标和字体颜色
     */
    private void resetTab() {
        // Every tab handler calls this first, then paints only its own tab as checked.
        ivIndexIcon.setImageResource(R.drawable.ic_home_tab_home_uncheck);
        ivMineIcon.setImageResource(R.drawable.ic_home_tab_my_uncheck);
        ivMallIcon.setImageResource(R.drawable.ic_home_tab_local_life_uncheck);

        tvIndexTitle.setTextColor(getResources().getColor(R.color.c_text_main_1));
        tvMallTitle.setTextColor(getResources().getColor(R.color.c_text_main_1));
        tvMineTitle.setTextColor(getResources().getColor(R.color.c_text_main_1));
    }

    private void toFragment(BaseFragment targetFragment) {
        // Reselecting the visible tab changes nothing and sends no pause or resume calls.
        if (selectedFragment == targetFragment) {
            return;
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // Each instance is added only on its first display; adding the same fragment twice
            // would make the transaction fail.
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fl_fragmentContent, targetFragment);
            }
            if (selectedFragment != null) {
                transaction.hide(selectedFragment);
                // Called right away, while the hide and show happen when the transaction runs
                // later.
                selectedFragment.onMyPause();
            }
            transaction.show(targetFragment);
            // Allows a switch after the activity's state is saved, for example from onNewIntent.
            // Such a change can be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
            selectedFragment = targetFragment;
            // Called after the field is updated, so selectedFragment already refers to the
            // fragment being resumed.
            selectedFragment.onMyResume();
        }
    }

    /**
     * tab的切换方法
     */
    public void onIvIndexClicked() {
        resetTab();
        ivIndexIcon.setImageResource(R.drawable.ic_home_tab_home_check);
        tvIndexTitle.setTextColor(getResources().getColor(R.color.c_text_main_10));
        toFragment(indexFragment);
    }

    public void onRlMallClicked() {

        resetTab();
        ivMallIcon.setImageResource(R.drawable.ic_home_tab_local_life_check);
        tvMallTitle.setTextColor(getResources().getColor(R.color.c_text_main_10));
        toFragment(mmBangFragment);
    }

    public void onRlMineClicked() {
        resetTab();
        ivMineIcon.setImageResource(R.drawable.ic_home_tab_my_check);
        tvMineTitle.setTextColor(getResources().getColor(R.color.c_text_main_10));
        toFragment(mineFragment);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First press: toast, set the flag, schedule a reset in 3000 ms, and consume the key. A
        // second press inside that window falls through to default handling, which finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isCanFinish) {
                showToast("再按一次退出");
                isCanFinish = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCanFinish = false;
                    }
                }, 3 * 1000);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
