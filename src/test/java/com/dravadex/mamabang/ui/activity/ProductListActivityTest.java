/*
 * Drives ProductListActivity under Robolectric once its category list and product grid have
 * filled. The first category must be selected with its products shown, and a tap on another
 * category must move the selection and refill the grid. A product tap must start the screen its
 * link names, and the back view must finish the activity.
 */
package com.dravadex.mamabang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravadex.mamabang.AppTestBase;
import com.dravadex.mamabang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductListActivityTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String product(ProductListActivity a, int position) {
        return text(a.gridView.getAdapter().getView(position, null, a.gridView), R.id.tv_product_title);
    }

    /**
     * Selected means red text and a visible tv_line; unselected means black text and the line
     * INVISIBLE rather than GONE.
     */
    private void assertCategory(ProductListActivity a, int position, String name, boolean selected) {
        View row = a.lvTypes.getChildAt(position);
        assertEquals(name, text(row, R.id.tv_name));
        int colour = a.getResources().getColor(selected ? R.color.red : R.color.black);
        assertEquals(colour, ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(selected ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.tv_line).getVisibility());
    }

    @Test
    public void categoriesSwitchProductsAndProductsRoute() throws Exception {
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        waitFor(() -> a.gridView.getAdapter().getCount() == 3 && a.lvTypes.getChildCount() == 3);
        assertCategory(a, 0, "孕期营养", true);
        assertCategory(a, 1, "婴儿喂养", false);
        View first = a.gridView.getAdapter().getView(0, null, a.gridView);
        assertEquals("孕妇叶酸片 60粒", text(first, R.id.tv_product_title));
        assertEquals("¥39.90", text(first, R.id.tv_product_price));

        a.lvTypes.performItemClick(a.lvTypes.getChildAt(1), 1, 1);
        // The first product's title changes only when the grid is refilled for the new category,
        // so it marks that the second category's data has arrived.
        waitFor(() -> "强化铁米粉".equals(product(a, 0)));
        idle();
        assertCategory(a, 0, "孕期营养", false);
        assertCategory(a, 1, "婴儿喂养", true);

        // The tapped product links to article 9, so the id extra must be the int 9.
        a.gridView.performItemClick(null, 0, 0); // mamabang://app/article/9
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("id", 0));

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
