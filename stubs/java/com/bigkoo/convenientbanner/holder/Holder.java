/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder of the ConvenientBanner library (not
 * served here): the view of one banner page, filled with that page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
