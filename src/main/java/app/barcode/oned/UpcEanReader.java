package app.barcode.oned;

import app.barcode.common.BitRow;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 *
 */
public abstract class UpcEanReader extends TicketDao_Impl {

  /**
   * Widths are in modules, alternating bar and space. Start and end guards use this same three-run
   * pattern.
   */
  static final int[] startEndPattern = {1, 1, 1};
  static final int[] middlePattern = {1, 1, 1, 1, 1};
  static final int[] quietPattern = {1, 1, 1, 1, 1, 1};

  /**
   * "Odd", or "L" patterns used for digits 0-9
   */
  static final int[][] lPatterns = {
    {3, 2, 1, 1},   // 0
    {2, 2, 2, 1},   // 1
    {2, 1, 2, 2},   // 2
    {1, 4, 1, 1},   // 3
    {1, 1, 3, 2},   // 4
    {1, 2, 3, 1},   // 5
    {1, 1, 1, 4},   // 6
    {1, 3, 1, 2},   // 7
    {1, 2, 1, 3},   // 8
    {3, 1, 1, 2},   // 9
  };
  /**
   * As above but also including the "even", or "G" patterns used to encode UPC/EAN digits.
   */
  static final int[][] lgPatterns = new int[lPatterns.length * 2][];

  static {
    // Indices 0-9 hold the L patterns and 10-19 hold each one reversed, so index 10+d is the G
    // pattern for digit d. Example: L 0 {3,2,1,1} becomes index 10 {1,1,2,3}.
    System.arraycopy(lPatterns, 0, lgPatterns, 0, lPatterns.length);
    for (int i = lPatterns.length; i < lgPatterns.length; i++) {
      int[] widths = lPatterns[i - lPatterns.length];
      int[] reversedWidths = new int[widths.length];
      for (int j = 0; j < widths.length; j++) {
        reversedWidths[j] = widths[widths.length - j - 1];
      }
      lgPatterns[i] = reversedWidths;
    }
  }

  /**
   * One buffer per reader, cleared on each decode, so an instance can decode only one row at a
   * time.
   */
  private final StringBuilder decodeRowStringBuffer;
  private final PassengerDao_Impl extensionReader;
  private final NewsDao countryDecoder;

  protected UpcEanReader() {
    decodeRowStringBuffer = new StringBuilder(20);
    extensionReader = new PassengerDao_Impl();
    countryDecoder = new NewsDao();
  }

  /**
   * The last char is the check digit and the rest is the payload. Empty input returns false. A
   * non-digit last char gives -1 from Character.digit, so it never matches. Other non-digits throw
   * FormatException.
   */
  static boolean checkChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }
    int check = Character.digit(s.charAt(length - 1), 10);
    return computeChecksumDigit(s.subSequence(0, length - 1)) == check;
  }

  /**
   * Returns the index of the closest pattern, so with lgPatterns a result of 10 or more is a
   * G-pattern digit. A candidate must score below 0.48, and the test is strict, so on equal scores
   * the lower index wins.
   */
  static int decodeDigit(BitRow row,
                         int[] counters,
                         int rowOffset,
                         int[][] patterns) throws NotFoundException {
    TicketDao_Impl.recordPattern(row, rowOffset, counters);

    int bestMatch = -1;
    int max = patterns.length;
    float bestVariance = 0.48f;
    for (int i = 0; i < max; i++) {
      int[] pattern = patterns[i];
      float variance = TicketDao_Impl.patternMatchVariance(counters, pattern, 0.7f);
      if (variance < bestVariance) {
        bestVariance = variance;
        bestMatch = i;
      }
    }
    if (bestMatch >= 0) {
      return bestMatch;
    } else {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  protected abstract int decodeMiddle(BitRow row,
                                      int[] startRange,
                                      StringBuilder resultString) throws NotFoundException;

  /**
   * Attempts to decode the start of a barcode known to match format, and return start range.
   *
   * @param row row to decode
   * @param rowOffset horizontal offset within row
   * @param whiteFirst pixel color of first horizontal run
   * @param pattern pattern of counts of number of black and white pixels that are being searched for as a pattern
   * @return start/end horizontal offset of guard pattern, as an array of ints
   * @throws NotFoundException if pattern is not found
   */
  static int[] findGuardPattern(BitRow row,
                                int rowOffset,
                                boolean whiteFirst,
                                int[] pattern) throws NotFoundException {
    // Allocates fresh counters on every call. findStartGuard reuses its own array instead.
    return findGuardPatternRow(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
  }

  /**
   * like findGuardPattern, but uses a pre-allocated array of counts.
   */
  private static int[] findGuardPatternRow(BitRow row,
                                           int rowOffset,
                                           boolean whiteFirst,
                                           int[] pattern,
                                           int[] counters) throws NotFoundException {
    int patternLength = pattern.length;
    int width = row.getSize();
    boolean isWhite = whiteFirst;
    // Skip to the first run of the starting colour (white if whiteFirst, else black) so leading
    // pixels of the other colour are not counted.
    rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
    int counterPosition = 0;
    int patternStart = rowOffset;
    for (int x = rowOffset; x < width; x++) {
      // True while pixel x continues the current run's colour. Set bits are black, since
      // whiteFirst starts at the next unset bit.
      if (row.get(x) ^ isWhite) {
        counters[counterPosition]++;
      } else {
        // All runs are filled, so test this window. On a miss, drop the first bar-space pair and
        // slide by two so the first run keeps its colour. Example with {a,b,c}: start moves by a+b
        // and counters become {c,1,0}.
        if (counterPosition == patternLength - 1) {
          if (TicketDao_Impl.patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
            return new int[]{patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          int tmpLmao = patternLength - 2;
          for (int i = 0; i < tmpLmao; i++) {
            counters[i] = counters[2 + i];
          }
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // A window is only tested on a colour change, so a pattern ending exactly at the row edge is
    // never matched.
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Finds the start guard pattern, requiring a quiet zone before it at least as wide as the pattern.
   *
   * @param row row of black/white values to search
   * @return {@link #findGuardPattern(BitRow, int, boolean, int[])} applied to
   *   {@link #startEndPattern}
   * @throws NotFoundException if pattern is not found
   */
  static int[] findStartGuard(BitRow row) throws NotFoundException {
    int[] counters = new int[startEndPattern.length];
    int[] startGuardRange = null;
    boolean patternFound = false;

    // Loop until a guard has a white quiet zone before it as wide as the guard. Only an exception
    // from findGuardPatternRow ends it otherwise. Example: guard [10,13] needs white from 7 up to
    // 10.
    int nextStart = 0;
    while (!patternFound) {
      int[] pattern = startEndPattern;
      // Clear counts left over from the previous failed attempt.
      Arrays.fill(counters, 0, pattern.length, 0);
      startGuardRange = findGuardPatternRow(row, nextStart, false, pattern, counters);
      int start = startGuardRange[0];
      int end = startGuardRange[1];
      int quietStart = start - (end - start);
      // A guard closer to the left edge than its own width is skipped, not accepted.
      if (quietStart >= 0) {
        patternFound = row.isRange(quietStart, start, false);
      }
      // Resume after this guard so the same match is not found again.
      nextStart = end;
    }

    return startGuardRange;
  }

  /**
   * Computes the UPC/EAN check digit for a string of digits.
   *
   * @param s string of digits
   * @return the check digit
   * @throws FormatException if the string does not contain only digits
   */
  static int computeChecksumDigit(CharSequence s) throws FormatException {
    int length = s.length();
    int sum = 0;
    // The rightmost digit and every second one leftwards weigh 3; the others weigh 1. Example:
    // 03600029145 gives 14*3 + 16 = 58, and (1000 - 58) % 10 = 2. An empty string gives 0.
    for (int i = length - 1; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = length - 2; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return (1000 - sum) % 10;
  }

  @Override
  public com.google.zxing.Result decodeRow(int rowNumber, BitRow row, Map<com.google.zxing.DecodeHintType,?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    // The start guard is found here, so callers that already have its range can call decodeBarcode
    // directly.
    return decodeBarcode(rowNumber, row, findStartGuard(row), hints);
  }

  /**
   * Instance hook so subclasses can change how the decoded text is checked.
   */
  boolean verifyChecksum(String s) throws FormatException {
    return checkChecksum(s);
  }

  /**
   * @param row row of black/white values to search
   * @param rowOffset position to start search
   * @return {@link #findGuardPattern(BitRow, int, boolean, int[])} applied to
   *   {@link #startEndPattern}
   * @throws NotFoundException if pattern is not found
   */
  int[] findRightGuard(BitRow row, int rowOffset) throws NotFoundException {
    // Subclasses whose end guard differs override this.
    return findGuardPattern(row, rowOffset, false, startEndPattern);
  }

  public com.google.zxing.Result decodeBarcode(int rowNumber, BitRow row, int[] startGuardRange,
                                               Map<com.google.zxing.DecodeHintType,?> hints)
      throws ChecksumException, FormatException, NotFoundException {

    com.google.zxing.ResultPointCallback resultPointCallback = hints == null ? null :
        (com.google.zxing.ResultPointCallback) hints.get(com.google.zxing.DecodeHintType.NEED_RESULT_POINT_CALLBACK);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new com.google.zxing.ResultPoint((float) (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
    }

    StringBuilder result = decodeRowStringBuffer;
    result.setLength(0);
    // Returns the offset where the search for the end guard starts.
    int endStart = decodeMiddle(row, startGuardRange, result);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new com.google.zxing.ResultPoint(endStart, rowNumber));
    }

    int[] endRange = findRightGuard(row, endStart);

    if (resultPointCallback != null) {
      resultPointCallback.foundPossibleResultPoint(new com.google.zxing.ResultPoint((float) (endRange[0] + endRange[1]) / 2.0f, rowNumber));
    }

    // Make sure there is a quiet zone at least as big as the end pattern after the barcode.
    int end = endRange[1];
    // The zone must lie wholly inside the row, so a guard too close to the right edge fails even
    // if the row ends white.
    int quietEnd = end + (end - endRange[0]);
    if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
      throw NotFoundException.getNotFoundInstance();
    }

    String resultString = result.toString();
    // UPC/EAN should never be less than 8 chars anyway
    if (resultString.length() < 8) {
      throw FormatException.getFormatInstance();
    }
    if (!verifyChecksum(resultString)) {
      throw ChecksumException.getChecksumInstance();
    }

    // The result points are the centres of the two guards.
    float left = (float) (startGuardRange[1] + startGuardRange[0]) / 2.0f;
    float right = (float) (endRange[1] + endRange[0]) / 2.0f;
    com.google.zxing.BarcodeFormat format = getBarcodeFormat();
    com.google.zxing.Result decodeResult = new com.google.zxing.Result(resultString,
        null, // no natural byte representation for these barcodes
        new com.google.zxing.ResultPoint[]{
        new com.google.zxing.ResultPoint(left, (float) rowNumber),
        new com.google.zxing.ResultPoint(right, (float) rowNumber)},
        format);

    // The extension is optional. Any ReaderException leaves extensionLength at 0 and the main
    // result stands.
    int extensionLength = 0;
    try {
      com.google.zxing.Result extensionResult =
          extensionReader.decodeRow(rowNumber, row, endRange[1]);
      decodeResult.putMetadata(com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.getText());
      decodeResult.putAllMetadata(extensionResult.getResultMetadata());
      decodeResult.addResultPoints(extensionResult.getResultPoints());
      extensionLength = extensionResult.getText().length();
    } catch (ReaderException re) {
      // continue
    }

    int[] allowedExtensions =
        hints == null ? null : (int[]) hints.get(com.google.zxing.DecodeHintType.ALLOWED_EAN_EXTENSIONS);
    // When the hint is set, the extension length must be listed. Include 0 to accept codes without
    // one. Example: {2, 5} rejects a code with no extension.
    if (allowedExtensions != null) {
      boolean valid = false;
      for (int length : allowedExtensions) {
        if (extensionLength == length) {
          valid = true;
          break;
        }
      }
      if (!valid) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // Country lookup applies only to EAN-13 and UPC-A. A null lookup adds no metadata.
    if (format == com.google.zxing.BarcodeFormat.EAN_13 || format == com.google.zxing.BarcodeFormat.UPC_A) {
      String countryID = countryDecoder.lookupCountryIdentifier(resultString);
      if (countryID != null) {
        decodeResult.putMetadata(com.google.zxing.ResultMetadataType.POSSIBLE_COUNTRY, countryID);
      }
    }

    // The identifier is ]E4 for EAN-8 and ]E0 for every other format.
    int symbologyModifier = format == com.google.zxing.BarcodeFormat.EAN_8 ? 4 : 0;
    decodeResult.putMetadata(com.google.zxing.ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]E" + symbologyModifier);

    return decodeResult;
  }

  /**
   * Get the format of this decoder.
   *
   * @return the barcode format this decoder reads
   */
  abstract com.google.zxing.BarcodeFormat getBarcodeFormat();

}
