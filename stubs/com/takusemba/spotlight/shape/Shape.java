// Stands in for com.takusemba.spotlight.shape.Shape (Spotlight coach marks, not served on Maven
// Central).
package com.takusemba.spotlight.shape;

public interface Shape {
}
