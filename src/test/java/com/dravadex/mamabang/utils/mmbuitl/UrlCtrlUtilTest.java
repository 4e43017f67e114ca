package com.dravadex.mamabang.utils.mmbuitl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravadex.mamabang.AppTestBase;
import com.dravadex.mamabang.ui.activity.HomeArticleDetailActivity;
import com.dravadex.mamabang.ui.activity.LoginActivity;
import com.dravadex.mamabang.ui.activity.MainActivity;
import com.dravadex.mamabang.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UrlCtrlUtilTest extends AppTestBase {

    private Activity activity;

    /**
     * Gives the intent the call asked to start, or null when it started none.
     */
    private Intent open(String url) {
        UrlCtrlUtil.startActivity(activity, url);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void routesWebAppLoginAndUnknownUrls() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.url() + "/page/guide";
        Intent web = open(page);
        assertScreen(WebActivity.class, web);
        assertEquals(page, web.getStringExtra("url"));

        // typed extras, from a path segment and from a v1 query
        Intent article = open("mamabang://app/article/9");
        assertScreen(HomeArticleDetailActivity.class, article);
        // get returns the stored object, so this passes only if the id was put as an int, not as a
        // string or a long.
        assertEquals(9, article.getExtras().get("id"));
        assertEquals(10, open("mamabang://app/v1/article?id=10").getExtras().get("id"));

        assertScreen(LoginActivity.class, open("mamabang://app/mine?login_type=2"));
        // a malformed escape in another query value does not stop the login link
        assertScreen(LoginActivity.class, open("mamabang://app/mine?login_type=2&off=50%"));
        logIn("13800000000", "123456");
        Intent mine = open("mamabang://app/mine?login_type=2");
        assertScreen(MainActivity.class, mine);
        assertEquals(3, mine.getExtras().get("selectTab"));

        assertNull(open("mamabang://app/nothing"));
        assertNull(open("mamabang://app/article/9/comments"));
    }
}
