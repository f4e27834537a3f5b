// Stands in for com.takusemba.spotlight.Target (Spotlight coach marks, not served on Maven
// Central): where the highlight sits and the overlay view shown with it.
package com.takusemba.spotlight;

import android.view.View;

import com.takusemba.spotlight.shape.Shape;

/**
 * Anchor and shape are stored but nothing reads them, whereas the library uses them to place and
 * shape the highlight.
 */
public final class Target {
    private final float x;
    private final float y;
    private final Shape shape;
    private final View overlay;

    private Target(float x, float y, Shape shape, View overlay) {
        this.x = x;
        this.y = y;
        this.shape = shape;
        this.overlay = overlay;
    }

    public View getOverlay() {
        return overlay;
    }

    public static final class Builder {
        private float x;
        private float y;
        private Shape shape;
        private View overlay;

        public Builder setAnchor(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Target build() {
            return new Target(x, y, shape, overlay);
        }
    }
}
