/*
 * Keeps one current relative text size, set by three buttons of which exactly one is selected, and
 * applies it in two places: to the selected range of the body when a button is tapped, and to each
 * insertion reported by the shared TypedTextWatcher. Sizing reuses FontStyleSelectView.clearStyle
 * with the SIZE kind, so any size spans inside the range are cut out before the new one is set.
 */
package com.dravadex.mamabang.ui.view.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravadex.mamabang.R;

import butterknife.ButterKnife;

/**
 * Small, normal and big text for the body of a topic: the chosen size goes to the selected text of
 * the body and to what is typed next. Normal is chosen at first.
 */
public class FontSizeSelectView extends LinearLayout {

    private static final float SIZE_SMALL = 0.8f;
    private static final float SIZE_NORMAL = 1f;
    private static final float SIZE_BIG = 1.4f;

    Button btn_font_size_small;
    Button btn_font_size_normal;
    Button btn_font_size_big;

    private EditText editText;
    private float size = SIZE_NORMAL;

    /**
     * newSpan copies the size change of the span it is given, because clearStyle calls it with the
     * cut span to rebuild the part that lies after the range; matches takes any RelativeSizeSpan,
     * whatever its size.
     */
    private static final FontStyleSelectView.SpanKind SIZE = new FontStyleSelectView.SpanKind() {
        @Override
        Object newSpan(Object like) {
            return new RelativeSizeSpan(((RelativeSizeSpan) like).getSizeChange());
        }

        @Override
        boolean matches(Object span) {
            return span instanceof RelativeSizeSpan;
        }
    };

    public FontSizeSelectView(Context context) {
        this(context, null);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_font_size_select, this);
        ButterKnife.bind(this);
        // Matches the initial value of size, so buttons and state agree before any tap.
        btn_font_size_normal.setSelected(true);
    }

    /**
     * The body that the buttons size.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new FontStyleSelectView.TypedTextWatcher() {
            @Override
            void onTyped(Editable text, int start, int end) {
                setSize(text, start, end);
            }
        });
    }

    public void btn_font_size_small_onClick() {
        select(btn_font_size_small, SIZE_SMALL);
    }

    public void btn_font_size_normal_onClick() {
        select(btn_font_size_normal, SIZE_NORMAL);
    }

    public void btn_font_size_big_onClick() {
        select(btn_font_size_big, SIZE_BIG);
    }

    /**
     * Exactly one button ends up selected, and the new size is kept even without a body, so later
     * typing uses it once setEditText is called.
     */
    private void select(Button button, float size) {
        this.size = size;
        btn_font_size_small.setSelected(button == btn_font_size_small);
        btn_font_size_normal.setSelected(button == btn_font_size_normal);
        btn_font_size_big.setSelected(button == btn_font_size_big);
        if (editText == null) {
            return;
        }
        // Selection start can exceed end when the user selects backwards, and both are -1 with no
        // selection; a bare cursor (start == end) changes nothing now, so only typed text gets the
        // size.
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start >= 0 && start < end) {
            setSize(editText.getText(), start, end);
        }
    }

    /**
     * Normal size is the text without a size span.
     */
    private void setSize(Spannable text, int start, int end) {
        // Example: a 1.4 span over 0-6 with 2-4 set to small leaves 1.4 on 0-2 and a new 1.4 span
        // on 4-6, then 0.8 goes on 2-4.
        FontStyleSelectView.clearStyle(text, SIZE, start, end);
        if (size != SIZE_NORMAL) {
            text.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
