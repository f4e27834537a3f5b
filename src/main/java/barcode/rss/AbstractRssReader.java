/*
 * Shared base for RSS-style one-dimensional readers. Each instance keeps scratch arrays that
 * subclasses reach through the getters, plus static helpers that screen, match and adjust
 * four-element module counts. isValidRatio screens a counts array and findMatchingPattern picks a
 * pattern row for it, while decrementAtMin and incrementAtMax nudge counts using a parallel score
 * array.
 */
package barcode.rss;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

/**
 * Base for RSS readers, holding the shared counter and score buffers.
 */
public abstract class AbstractRssReader extends OneDReader {

  /**
   * The buffers are allocated once per reader and reused, so values from one decode stay until
   * they are overwritten.
   */
  private final int[] counters = new int[8];
  //长度是counters的一半
  private final int[] halfCounts =  new int[counters.length / 2];
  //但长度是halfCounts
  private final int[] halfCountsCopy =  new int[halfCounts.length];
  /**
   * scores and variances are sized from counts, so the three arrays stay the same length and can
   * be indexed together.
   */
  private final int[] counts = new int[4];
  private final float[] scores = new float[counts.length];
  private final float[] variances = new float[counts.length];

  protected AbstractRssReader() {}
  
  /**
   * Decrements a at the index of the smallest b value, taking the first index on ties; b must be
   * at least as long as a. Example: b {0.3, 0.1, 0.1} decrements a[1].
   */
  protected static void decrementAtMin(int[] a, float[] b){
    int i = 0;
    float v = b[0];
    for (int t=1; t<a.length; t++) {
      final float score = b[t];
      if (score < v){
        v = score;
        i = t;
      }
    }
    a[i]--;
  }
  
  /**
   * Mirror of decrementAtMin: increments a at the first index holding the largest b value.
   */
  protected static void incrementAtMax(int[] a, float[] b){
    int i = 0;
    float v = b[0];
    for (int t=1; t<a.length; t++) {
      final float score = b[t];
      if (score > v){
        v = score;
        i = t;
      }
    }
    a[i]++;
  }
  

  /**
   * 是否在正常范围内
   */
  protected static boolean isValidRatio(int[] counts) {
    // Example: counts {5, 4, 1, 1} give 9/11 ≈ 0.818, which is inside the range, and max 5 <
    // min*10, so the result is true; all-zero counts give NaN and fail.
    int index = counts[0]+counts[1];
    float ratio = index/(float)(index+counts[2]+counts[3]);
    if( !(ratio >= 0.7916667f && ratio <= 0.89285715f)){
      return false;
    }
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for(int t: counts){
      if(t>max){
        max = t;
      }
      if(t<min){
        min = t;
      }
    }
    if(max>=min*10){
      return false;
    }
    return true;
  }

  /**
   * 查找匹配
   */
  protected static int findMatchingPattern(int[] counts, int[][] patterns)
      throws NotFoundException {
    // The first pattern that passes both thresholds is returned, so earlier rows win when several
    // match.
    for (int i = 0; i < patterns.length; i++) {
      final float f = patternMatchVariance(counts, patterns[i], 0.45f);
      if (f < 0.2f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  protected final int[] getCounters() {
    return counters;
  }

  protected final int[] getCounts() {
    return counts;
  }

  protected final int[] getHalfCountsCopy() {
    return halfCountsCopy;
  }

  protected final float[] getVariances() {
    return variances;
  }

  protected final int[] getHalfCounts() {
    return halfCounts;
  }

  protected final float[] getScores() {
    return scores;
  }
}
