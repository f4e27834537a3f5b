/*
 * Lays out a one-line header of three text views inflated from widget_collapsed_header: a title,
 * then a subtitle, then a detail, placed left to right along the same top edge. onMeasure sizes
 * the detail first. It then fits title and subtitle into the remaining width, shrinking one of
 * them or splitting the space when both do not fit. onLayout places the views using those measured
 * widths and their margins. setTexts fills the views, adding a separator before the subtitle and
 * before the detail.
 */
package io.welleria.android.timetable.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.welleria.android.timetable.R;

public class CollapsedHeaderLayout extends ViewGroup {

    private TextView titleView;
    private TextView subtitleView;
    private TextView detailView;

    /**
     * Converted from 0 sp, so it is 0 pixels on every display, and forHalf2 in onMeasure equals
     * forHalf1.
     */
    private final int separatorWidth;

    public CollapsedHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsedHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.widget_collapsed_header, this);

        separatorWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 0, getResources().getDisplayMetrics());

        // Relies on the inflated layout putting these three text views first, in this order; any
        // other view type here makes the casts fail.
        titleView = (TextView) getChildAt(0);
        subtitleView = (TextView) getChildAt(1);
        detailView = (TextView) getChildAt(2);
    }

    public void setTexts(String title, String subtitle, String detail){
        titleView.setText(title);
        // For example, setTexts("A", "B", "C") shows A, " - B" and " / C" side by side.
        subtitle = " - " + subtitle;
        subtitleView.setText(subtitle);
        detail = " / " + detail;
        detailView.setText(detail);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Together with the two generators below, this makes each child carry the nested margin
        // LayoutParams that onLayout casts to.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        int xPos = paddingLeft + lp.leftMargin;
        int yPos = paddingTop + lp.topMargin;

        // The right margin is added so the next view starts after it. Example: padding 8, title
        // 100 wide with no margins, subtitle left margin 4; the title spans 8 to 108 and the
        // subtitle starts at 112.
        int titleRight = xPos + titleView.getMeasuredWidth() + lp.rightMargin;

        titleView.layout(
                xPos,
                yPos,
                xPos + titleView.getMeasuredWidth(),
                yPos + titleView.getMeasuredHeight()
        );

        lp = (LayoutParams) subtitleView.getLayoutParams();
        xPos = titleRight + lp.leftMargin;
        // Subtitle and detail reuse the title's top, so their own top margins are not applied.
        int subtitleTop = yPos;

        int subtitleRight = xPos + subtitleView.getMeasuredWidth() + lp.rightMargin;

        subtitleView.layout(
                xPos,
                subtitleTop,
                xPos + subtitleView.getMeasuredWidth(),
                subtitleTop + subtitleView.getMeasuredHeight()
        );

        lp = (LayoutParams) detailView.getLayoutParams();
        xPos = subtitleRight + lp.leftMargin;
        int detailTop = yPos;

        detailView.layout(
                xPos,
                detailTop,
                xPos + detailView.getMeasuredWidth(),
                detailTop + detailView.getMeasuredHeight()
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int detailWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST);

        detailView.measure(
                detailWidthMeasureSpec,
                heightMeasureSpec
        );

        // UNSPECIFIED lets the title report its natural width, which the overflow check below
        // compares against the remaining space.
        int titleWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.UNSPECIFIED);

        titleView.measure(
                titleWidthMeasureSpec,
                heightMeasureSpec
        );

        int subtitleWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.UNSPECIFIED);

        subtitleView.measure(
                subtitleWidthMeasureSpec,
                heightMeasureSpec
        );

        // Space left for title and subtitle after padding and the already measured detail view.
        int textAreaRight = maxWidth
                - getPaddingLeft()
                - getPaddingRight()
                - detailView.getMeasuredWidth();

        // Title and subtitle don't fit: shrink one of them or split the space between both
        if (titleView.getMeasuredWidth() + subtitleView.getMeasuredWidth() > textAreaRight) {

            // With textAreaRight 300 and separatorWidth 0, both halves are 150; for an odd width,
            // integer division drops one pixel.
            int forHalf1 = (textAreaRight - separatorWidth) / 2;
            int forHalf2 = ((textAreaRight - separatorWidth) / 2) + separatorWidth;

            // A title narrower than half keeps its width and the subtitle gets the rest: title 100
            // and subtitle 250 limit the subtitle to 200.
            if (titleView.getMeasuredWidth() < forHalf1) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        textAreaRight - titleView.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST
                );

                subtitleView.measure(
                        widthSpec,
                        heightMeasureSpec
                );
            } else if (subtitleView.getMeasuredWidth() < forHalf2) {
                // Otherwise a narrow subtitle keeps its width: title 220 and subtitle 120 limit
                // the title to 180.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        textAreaRight - subtitleView.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST
                );

                titleView.measure(
                        widthSpec,
                        heightMeasureSpec
                );
            } else {
                // Both are wider than half, e.g. 200 each, so each is capped at 150.
                int titleWidthSpec = View.MeasureSpec.makeMeasureSpec(forHalf1, View.MeasureSpec.AT_MOST);

                titleView.measure(
                        titleWidthSpec,
                        heightMeasureSpec
                );

                int subtitleWidthSpec = View.MeasureSpec.makeMeasureSpec(forHalf2, View.MeasureSpec.AT_MOST);

                subtitleView.measure(
                        subtitleWidthSpec,
                        heightMeasureSpec
                );
            }
        }

        // Reports the parent's offered sizes whatever the children measured, ignoring the spec
        // modes.
        setMeasuredDimension(maxWidth, maxHeight);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
