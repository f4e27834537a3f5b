/*
 * Immutable pair of ints compared by both fields. The XOR hash gives swapped pairs such as (2,5)
 * and (5,2) the same hash even though they are unequal, and toString prints x(y).
 */
package barcode.rss;

public class IntPair {
  private final int x;
  private final int y;

  public IntPair(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final int getY() {
    return y;
  }

  public final int getX() {
    return x;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IntPair)) {
      return false;
    }
    IntPair other = (IntPair) o;
    return x == other.x && y == other.y;
  }

  @Override
  public final int hashCode() {
    return x ^ y;
  }

  @Override
  public final String toString() {
    return x + "(" + y + ')';
  }
}
