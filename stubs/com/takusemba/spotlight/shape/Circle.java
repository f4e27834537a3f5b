// Stands in for com.takusemba.spotlight.shape.Circle (Spotlight coach marks, not served on Maven
// Central): a round hole of the given radius.
package com.takusemba.spotlight.shape;

public final class Circle implements Shape {
    private final float radius;

    public Circle(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
