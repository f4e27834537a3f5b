// Stands in for com.takusemba.spotlight.Spotlight (Spotlight coach marks, not served on Maven
// Central): start() lays the targets' overlay views over the container on a tinted background,
// finish() takes them away. No hole is cut and nothing is animated.
package com.takusemba.spotlight;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * start() adds every target's overlay at once, unlike the Spotlight library, which shows its
 * targets one at a time; a repeated start() while the layer is attached does nothing.
 */
public final class Spotlight {
    private final FrameLayout layer;
    private final ViewGroup container;
    private final List<Target> targets;

    private Spotlight(FrameLayout layer, ViewGroup container, List<Target> targets) {
        this.layer = layer;
        this.container = container;
        this.targets = targets;
    }

    public void start() {
        if (layer.getParent() != null) return;
        for (Target target : targets) {
            if (target.getOverlay() != null && target.getOverlay().getParent() == null) {
                layer.addView(target.getOverlay());
            }
        }
        container.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void finish() {
        layer.removeAllViews();
        container.removeView(layer);
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup container;
        private final List<Target> targets = new ArrayList<>();
        private int backgroundColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setTargets(Target... targets) {
            this.targets.addAll(Arrays.asList(targets));
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            this.backgroundColor = ContextCompat.getColor(activity, colorRes);
            return this;
        }

        public Spotlight build() {
            ViewGroup parent = container != null ? container
                    : (ViewGroup) activity.getWindow().getDecorView();
            FrameLayout layer = new FrameLayout(activity);
            layer.setBackgroundColor(backgroundColor);
            return new Spotlight(layer, parent, targets);
        }
    }
}
