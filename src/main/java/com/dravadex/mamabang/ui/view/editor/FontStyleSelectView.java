package com.dravadex.mamabang.ui.view.editor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravadex.mamabang.R;

import butterknife.ButterKnife;

/**
 * Bold, italic, underline and strike-through buttons for the body of a topic. A tap switches the
 * style on or off: the selected text of the body gets or loses it, and so does what is typed next.
 */
public class FontStyleSelectView extends LinearLayout {

    Button btn_bold;
    Button btn_italic;
    Button btn_underline;
    Button btn_streak;

    private EditText editText;

    /**
     * One kind of character style: how to make a span of it, and how to tell one.
     */
    abstract static class SpanKind {
        /**
         * A new span of this kind, like the given one (which may be null).
         */
        abstract Object newSpan(Object like);

        abstract boolean matches(Object span);
    }

    private static final SpanKind BOLD = new StyleKind(Typeface.BOLD);
    private static final SpanKind ITALIC = new StyleKind(Typeface.ITALIC);
    private static final SpanKind UNDERLINE = new SpanKind() {
        @Override
        Object newSpan(Object like) {
            return new UnderlineSpan();
        }

        @Override
        boolean matches(Object span) {
            // Exact class: the keyboard marks the word being composed with spans of subclasses.
            return span.getClass() == UnderlineSpan.class;
        }
    };
    private static final SpanKind STRIKE = new SpanKind() {
        @Override
        Object newSpan(Object like) {
            return new StrikethroughSpan();
        }

        @Override
        boolean matches(Object span) {
            return span instanceof StrikethroughSpan;
        }
    };

    private static class StyleKind extends SpanKind {
        private final int style;

        StyleKind(int style) {
            this.style = style;
        }

        @Override
        Object newSpan(Object like) {
            return new StyleSpan(style);
        }

        @Override
        boolean matches(Object span) {
            // Bold and italic are told apart by style. A span that is bold and italic at once
            // matches neither kind.
            return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style;
        }
    }

    public FontStyleSelectView(Context context) {
        this(context, null);
    }

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_font_style_select, this);
        ButterKnife.bind(this);
    }

    /**
     * The body that the buttons style.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TypedTextWatcher() {
            @Override
            void onTyped(Editable text, int start, int end) {
                // Each typed range gets every style whose button is on, and loses every style
                // whose button is off, even one it would take from the text around it.
                setStyle(text, BOLD, start, end, btn_bold.isSelected());
                setStyle(text, ITALIC, start, end, btn_italic.isSelected());
                setStyle(text, UNDERLINE, start, end, btn_underline.isSelected());
                setStyle(text, STRIKE, start, end, btn_streak.isSelected());
            }
        });
    }

    public void btn_bold_click(View view) {
        toggle(view, BOLD);
    }

    public void btn_italic_click(View view) {
        toggle(view, ITALIC);
    }

    public void btn_underline_click(View view) {
        toggle(view, UNDERLINE);
    }

    public void btn_streak_click(View view) {
        toggle(view, STRIKE);
    }

    private void toggle(View button, SpanKind kind) {
        // The button flips even with no selection, so it always sets the style of what is typed
        // next.
        button.setSelected(!button.isSelected());
        if (editText == null) {
            return;
        }
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start >= 0 && start < end) {
            setStyle(editText.getText(), kind, start, end, button.isSelected());
        }
    }

    /**
     * Gives [start, end) of text the kind of style (on) or takes it away (off).
     */
    static void setStyle(Spannable text, SpanKind kind, int start, int end, boolean on) {
        // Clearing first means a range never carries two spans of the same kind.
        clearStyle(text, kind, start, end);
        if (on) {
            text.setSpan(kind.newSpan(null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Takes the kind of style away from [start, end) of text; spans of that kind reaching outside
     * the range keep their outer parts.
     */
    static void clearStyle(Spannable text, SpanKind kind, int start, int end) {
        // getSpans also returns spans that only touch the range at its edges. The check below
        // skips those.
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!kind.matches(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            // The left part reuses the removed span. The right part needs a new span, because a
            // span object can be set in only one place. Span [2,10) cleared over [4,6) becomes
            // [2,4) and a new [6,10).
            if (spanStart < start) {
                text.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(kind.newSpan(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Calls onTyped with the range of each insertion, once the text has changed.
     */
    abstract static class TypedTextWatcher implements TextWatcher {
        private int start;
        private int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the length inserted; a pure deletion gives 0, so afterTextChanged does
            // nothing for it.
            this.start = start;
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int typed = count;
            // Reset before use, so one insertion's range is handed to onTyped only once.
            count = 0;
            // Skips a range that would reach past the end of the text.
            if (typed > 0 && start + typed <= s.length()) {
                onTyped(s, start, start + typed);
            }
        }

        abstract void onTyped(Editable text, int start, int end);
    }
}
