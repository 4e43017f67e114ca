package com.dravadex.mamabang.scratchaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dravadex.mamabang.AppTestBase;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchAccountShots extends AppTestBase {
    private void shot(Activity a, String name) throws Exception {
        idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        root.draw(c);
        try (FileOutputStream out = new FileOutputStream("/work/build-account/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        shot(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
        shot(Robolectric.buildActivity(LoginAndRegActivity.class).setup().get(), "loginreg");
        logIn("13800000000", "123456");
        shot(Robolectric.buildActivity(SettingActivity.class).setup().get(), "setting");
        shot(Robolectric.buildActivity(LoginAndUpPwdActivity.class, new Intent(MyApplication.application, LoginAndUpPwdActivity.class).putExtra("type", "2")).setup().get(), "uppwdlogin");
        LoginAndUpPwdActivity a = Robolectric.buildActivity(LoginAndUpPwdActivity.class, new Intent(MyApplication.application, LoginAndUpPwdActivity.class).putExtra("type", "1")).setup().get();
        ((android.widget.TextView) a.findViewById(com.dravadex.mamabang.R.id.phoneEt)).setText("13800000000");
        a.findViewById(com.dravadex.mamabang.R.id.getCodeTv).performClick();
        waitFor(() -> server.smsCode("13800000000") != null);
        shot(a, "uppwdreset");
    }
}
