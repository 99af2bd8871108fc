/*
 * Shows text with a separator string inserted between each pair of the caller's characters. Each
 * character at an odd index of the built string gets a colour span and a horizontal scale of
 * (spacing + 1) / 10, which sets the size of the gap. The caller's unspaced text is kept in its
 * own field, so getText returns what was set, not what is drawn. XML attributes supply the text,
 * colour and spacing, and a touch listener keeps the parent from intercepting presses and drags on
 * this view.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public class LetterSpacingTextView extends AppCompatTextView {

    /**
     * The default of 0 scales gap characters to 0.1 of their normal width.
     */
    private float spacing = Defaults.DEFAULT_SPACING;

    /**
     * Holds the caller's text without separators; null is drawn as an empty string.
     */
    private CharSequence text = "";

    /**
     * Opaque white by default; used both for the gap spans and as the view's base text colour.
     */
    private int textColor = 0xFFFFFFFF;

    public LetterSpacingTextView(Context context) {
        // This constructor reads no attributes, so no touch listener is installed.
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public float getSpacing() {
        return spacing;
    }

    /**
     * Reads the attributes
     *
     * @param context The context the view is running in
     * @param attrs   The attributes of the XML tag
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.voice_letterSpacingTextView);
        // TypedArray.getString returns null when the attribute is absent, which applySpans treats
        // as empty text.
        text = attributeArray.getString(R.styleable.voice_letterSpacingTextView_voice_letter_text);

        textColor = attributeArray.getInt(R.styleable.voice_letterSpacingTextView_voice_letter_textColor, 0xFFFFFFFF);
        // The colour is read first because setSpacing rebuilds the displayed text at once using
        // textColor.
        setSpacing(attributeArray.getFloat(R.styleable.voice_letterSpacingTextView_voice_textSpacing, Defaults.DEFAULT_SPACING));

        attributeArray.recycle();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //按下和滑动时禁止父容器拦截事件
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Both press and drag ask the parent not to intercept, so an enclosing scroll
                    // container leaves the gesture to this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //释放事件拦截符，给后续事件解锁
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false lets the view's normal touch handling continue after this
                // listener.
                return false;
            }
        });
    }


    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpans();
    }

    /**
     * The BufferType argument is ignored; the displayed text is always built as SPANNABLE.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpans();
    }

    /**
     * Does not rebuild the spans; the new colour appears only after the next setText or setSpacing
     * call.
     */
    public void setLetterColor(int color){
        this.textColor = color;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    /**
     * Rebuilds the displayed text from text, spacing and textColor; called whenever the text or
     * the spacing changes.
     */
    private void applySpans() {
        if (text == null) {
            super.setText("", BufferType.SPANNABLE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i + 1 < text.length()) {
                builder.append(StringFogHelper.encode(""));
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());

        if (builder.toString().length() > 1) {
            // For example, a built string of length 5 gets spans at indices 1 and 3. With spacing
            // 9 the scale is (9 + 1) / 10 = 1.0, so the gap keeps its normal width.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                finalText.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);
        // Also applies textColor to the base text, so uncovered characters share the gap colour.
        setTextColor(textColor);
    }

    public static class Defaults {

        public static final float DEFAULT_SPACING = 0;
    }
}
