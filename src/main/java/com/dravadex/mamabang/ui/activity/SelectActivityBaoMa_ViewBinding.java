/*
 * Wires a SelectActivityBaoMa screen's views into its fields. Four clickable views each get a
 * debouncing listener that forwards to their own handler, and two text views are plain lookups.
 * Every lookup is required, so a missing id or a view of another type fails while the binding is
 * constructed. unbind reverses all of it: it nulls the six fields and removes the four listeners,
 * and it can run only once.
 */
package com.dravadex.mamabang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.mamabang.R;

/**
 * Binds SelectActivityBaoMa's views: the birthday and sex rows, the confirm button and close each
 * call their own handler; the two texts are for display.
 */
public class SelectActivityBaoMa_ViewBinding implements Unbinder {
    private SelectActivityBaoMa target;

    /**
     * There is one field per clickable view, held only so unbind can clear its listener; the text
     * views need none.
     */
    private View viewFlSelectBaomaBabyBirth;
    private View viewFlSelectBaomaBabySex;
    private View viewBtnSelectBaomaOk;
    private View viewIvSelectTopClose;

    public SelectActivityBaoMa_ViewBinding(SelectActivityBaoMa target) {
        // Roots the lookups at the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public SelectActivityBaoMa_ViewBinding(final SelectActivityBaoMa target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split so the raw view can be kept for the listener;
        // the error text names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.fl_select_baoma_babyBirth, "field 'flSelectBaomaBabyBirth' and method 'onFlSelectBaomaBabyBirthClicked'");
        target.flSelectBaomaBabyBirth = Utils.castView(view, R.id.fl_select_baoma_babyBirth, "field 'flSelectBaomaBabyBirth'", FrameLayout.class);
        viewFlSelectBaomaBabyBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlSelectBaomaBabyBirthClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_select_baoma_babySex, "field 'flSelectBaomaBabySex' and method 'onFlSelectBaomaBabySexClicked'");
        target.flSelectBaomaBabySex = Utils.castView(view, R.id.fl_select_baoma_babySex, "field 'flSelectBaomaBabySex'", FrameLayout.class);
        viewFlSelectBaomaBabySex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlSelectBaomaBabySexClicked();
            }
        });
        // Same pattern as above, but the cast checks for a Button rather than a FrameLayout.
        view = Utils.findRequiredView(source, R.id.btn_select_baoma_ok, "field 'btnSelectBaomaOk' and method 'onBtnSelectBaomaOkClicked'");
        target.btnSelectBaomaOk = Utils.castView(view, R.id.btn_select_baoma_ok, "field 'btnSelectBaomaOk'", Button.class);
        viewBtnSelectBaomaOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSelectBaomaOkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_top_close, "field 'ivSelectTopClose' and method 'onIvSelectTopCloseClicked'");
        target.ivSelectTopClose = Utils.castView(view, R.id.iv_select_top_close, "field 'ivSelectTopClose'", ImageView.class);
        viewIvSelectTopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvSelectTopCloseClicked();
            }
        });
        // No listener is needed here, so lookup and cast happen in one step through
        // findRequiredViewAsType.
        target.tvSelectBaomaBabyBirthText = Utils.findRequiredViewAsType(source, R.id.tv_select_baoma_babyBirth_text, "field 'tvSelectBaomaBabyBirthText'", TextView.class);
        target.tvSelectBaomaBabySexText = Utils.findRequiredViewAsType(source, R.id.tv_select_baoma_babySex_text, "field 'tvSelectBaomaBabySexText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectActivityBaoMa target = this.target;
        // target is nulled before anything else, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flSelectBaomaBabyBirth = null;
        target.flSelectBaomaBabySex = null;
        target.btnSelectBaomaOk = null;
        target.ivSelectTopClose = null;
        target.tvSelectBaomaBabyBirthText = null;
        target.tvSelectBaomaBabySexText = null;

        // Listeners are removed through the saved views, because the target's fields were already
        // nulled above.
        viewFlSelectBaomaBabyBirth.setOnClickListener(null);
        viewFlSelectBaomaBabyBirth = null;
        viewFlSelectBaomaBabySex.setOnClickListener(null);
        viewFlSelectBaomaBabySex = null;
        viewBtnSelectBaomaOk.setOnClickListener(null);
        viewBtnSelectBaomaOk = null;
        viewIvSelectTopClose.setOnClickListener(null);
        viewIvSelectTopClose = null;
    }
}
