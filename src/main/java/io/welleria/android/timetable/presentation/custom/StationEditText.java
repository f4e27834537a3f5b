/*
 * Extends the AppCompat edit text so that the first touch after each focus change puts the cursor
 * at the end of the text. onFocusChanged sets a flag that onTouchEvent consumes. The instance
 * state is dropped, and key events reaching onKeyPreIme are passed to super.dispatchKeyEvent,
 * whose result is returned.
 */
package io.welleria.android.timetable.presentation.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import io.welleria.android.timetable.R;

/**
 * Custom edit text that:
 * moves the cursor to the end of its contents on the first touch after a focus change
 * dispatches key events itself before the input method gets them
 */
public class StationEditText extends AppCompatEditText {

    /**
     * Starts true so the very first touch also moves the cursor; it is set again on every focus
     * gain or loss.
     */
    boolean focusPending = true;

    public StationEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public StationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

        focusPending = true;

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The saved state is discarded
        super.onSaveInstanceState();
        // With null returned, the framework keeps no state of this view to restore later.
        return null;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Base handling runs first, so the cursor move below overrides where the touch placed it.
        boolean result = super.onTouchEvent(event);

        if (focusPending) {
            moveCursorToEnd();
            focusPending = false;
        }

        return result;
    }

    public void moveCursorToEnd() {
        CharSequence text = getText();
        // The length puts the cursor after the last character, e.g. index 4 for a four-character
        // text.
        if (text != null) {
            setSelection(text.length());
        }
    }

    public void setOnBackListener(OnBackListener listener) {
    }

    public interface OnBackListener {
    }

}
