/*
 * Holds a decoded value, its counts array by reference, and two points at startX and endX on the
 * same row y. Equality and hash use value alone, so rows with equal values but different counts or
 * positions count as the same entry in sets and maps.
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class RssRow {
  private final ResultPoint[] points;
  private final int[] counts;
  private final int value;

  public RssRow(int value, int[] counts, int startX, int endX, int rowNumber ){
    this.value = value;
    this.counts = counts;
    this.points =
        new ResultPoint[] {
            new ResultPoint(startX, rowNumber),
                new ResultPoint(endX, rowNumber),
        };
  }
  public ResultPoint[] getPoints() {
    return points;
  }
  public int[] getCounts() {
    return counts;
  }
  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RssRow)) {
      return false;
    }
    RssRow other = (RssRow) o;
    return value == other.value;
  }

  @Override
  public int hashCode() {
    return value;
  }

}
