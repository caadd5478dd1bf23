package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * <p>
 * Locates the corners of a black region by growing a rectangle from a center point until
 * none of its borders contains a black pixel, then searching near the rectangle's corners
 * for black points.
 * </p>
 */
public final class AlignmentFinder {

  private static final int ONE = 1;
  private static final int DEFAULT_ALLOWANCE = 10;

  private final BitMatrix image;
  private final int maxX;
  private final int minX;
  private final int maxY;
  private final int minY;
  private final int minRow;
  private final int maxRow;

  /**
   * <p>
   * Creates a finder with a default allowance, starting from the center of the image.
   * </p>
   *
   * @param image image to search
   */
  public AlignmentFinder(BitMatrix image) throws NotFoundException {
    // The default is a square of allowance 10 around the image center. Width and height must each
    // be at least 11, or construction throws.
    this(image, DEFAULT_ALLOWANCE, image.getWidth()/2, image.getHeight()/2);
  }

  /**
   * Returns the arguments reordered as fourth, second, third, first, each moved by one pixel. The
   * move directions depend on whether the first argument's c() is below half of maxX.
   */
  private ResultPoint[] computeCorners(ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomRight,
                                      ResultPoint bottomLeft) {
    float atx = topLeft.getX();
    float aty = topLeft.getY();
    float btx = topRight.getX();
    float bty = topRight.getY();
    float ctx = bottomRight.getX();
    float cty = bottomRight.getY();
    float dtx = bottomLeft.getX();
    float dty = bottomLeft.getY();
    if (atx < maxX /2.0f) {
      return new ResultPoint[] {
          new ResultPoint(dtx-ONE, dty+ONE),
          new ResultPoint(btx+ONE, bty+ONE),
          new ResultPoint(ctx-ONE, cty-ONE),
          new ResultPoint(atx+ONE, aty-ONE)};
    } else {
      return new ResultPoint[] {
          new ResultPoint(dtx+ONE, dty+ONE),
          new ResultPoint(btx+ONE, bty-ONE),
          new ResultPoint(ctx-ONE, cty+ONE),
          new ResultPoint(atx-ONE, aty-ONE)};
    }
  }

  /**
   * When saySoAlong is true, e's first argument varies and oppositeCoord is fixed as the second;
   * when false, the reverse. Both ends are inclusive.
   */
  private boolean hasBlackPixel(int minCoord, int maxCoord, int oppositeCoord, boolean saySoAlong) {
    if (saySoAlong) {
      for (int p = minCoord; p <= maxCoord; p++) {
        if (image.get(p, oppositeCoord)) {
          return true;
        }
      }
    } else {
      for (int p = minCoord; p <= maxCoord; p++) {
        if (image.get(oppositeCoord, p)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Samples length points about one pixel apart from the start, excluding the end point, and
   * returns the first one e reports true for. For find's diagonals with offset i, length is
   * round(i * 1.414), so i = 1 gives 1 and only the start is tested.
   */
  private ResultPoint findPatternPoint(float startX, float startY, float endX, float endY) {
    int length = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
    float xStep = (endX - startX) / length;
    float yStep = (endY - startY) / length;
    int x;
    int y;
    // A length of 0 skips the loop and returns null. The float division by zero raises no
    // exception.
    for (int i = 0; i < length; i++) {
      x = MathUtils.round(startX + i * xStep);
      y = MathUtils.round(startY + i * yStep);
      if (image.get(x, y)) {
        return new ResultPoint(x,y);
      }
    }
    return null;
  }


  public ResultPoint[] find() throws NotFoundException {
    // right starts at minY, which holds centerX plus half the allowance.
    int left = this.minX;
    int right = this.minY;
    int up = this.minRow;
    int down = this.maxRow;
    boolean sizeExceeded = false;
    boolean resized = true;
    boolean everResized = false;
    boolean rightFound = false;
    boolean bottomFound = false;
    boolean leftFound = false;
    boolean topFound = false;

    // Repeats full passes while any side moved onto black, so a side can grow again after another
    // side has widened its span.
    while (resized) {
      resized = false;

      // Grow to the right while the right border has black pixels
      boolean rightBorderBlack = true;
      // Until a side first meets black it keeps stepping over white; after that it stops at the
      // first all-white border.
      while ((rightBorderBlack || !rightFound) && right < maxX) {
        rightBorderBlack = hasBlackPixel(up, down, right, false);
        if (rightBorderBlack) {
          right++;
          resized = true;
          rightFound = true;
        } else if (!rightFound) {
          right++;
        }
      }
      // Reaching the image edge on any side sets sizeExceeded and aborts.
      if (right >= maxX) {
        sizeExceeded = true;
        break;
      }

      // Grow downwards while the bottom border has black pixels
      boolean bottomBorderBlack = true;
      while ((bottomBorderBlack || !bottomFound) && down < maxY) {
        bottomBorderBlack = hasBlackPixel(left, right, down, true);
        if (bottomBorderBlack) {
          down++;
          resized = true;
          bottomFound = true;
        } else if (!bottomFound) {
          down++;
        }
      }
      if (down >= maxY) {
        sizeExceeded = true;
        break;
      }

      // Grow to the left while the left border has black pixels
      boolean leftBorderBlack = true;
      while ((leftBorderBlack || !leftFound) && left >= 0) {
        leftBorderBlack = hasBlackPixel(up, down, left, false);
        if (leftBorderBlack) {
          left--;
          resized = true;
          leftFound = true;
        } else if (!leftFound) {
          left--;
        }
      }
      if (left < 0) {
        sizeExceeded = true;
        break;
      }

      // Grow upwards while the top border has black pixels
      boolean topBorderBlack = true;
      while ((topBorderBlack || !topFound) && up >= 0) {
        topBorderBlack = hasBlackPixel(left, right, up, true);
        if (topBorderBlack) {
          up--;
          resized = true;
          topFound = true;
        } else if (!topFound) {
          up--;
        }
      }
      if (up < 0) {
        sizeExceeded = true;
        break;
      }

      if (resized) {
        everResized = true;
      }
    }

    // Fails if any side hit the edge or if no pass ever grew onto black.
    if (sizeExceeded || !everResized) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The box width bounds the diagonal length for all four corner searches.
    int maxSize = right - left;

    ResultPoint firstPoint = null;
    // Diagonals cutting the left/down corner grow until one hits a pixel. For example, i = 3 runs
    // from (left, down-3) to (left+3, down).
    for (int i = 1; i < maxSize; i++) {
      firstPoint = findPatternPoint(left,
              down-i, left+i, down);
      if (firstPoint!=null) {
        break;
      }
    }
    if (firstPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint secondPoint = null;
    // Same search at the corner where left meets up.
    for (int i = 1; i < maxSize; i++) {
      secondPoint = findPatternPoint(left,
              up+i, left+i, up);
      if (secondPoint!=null) {
        break;
      }
    }
    if (secondPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint thirdPoint = null;
    // Same search at the corner where right meets up.
    for (int i = 1; i < maxSize; i++) {
      thirdPoint = findPatternPoint(right,
              up+i, right-i, up);
      if (thirdPoint!=null) {
        break;
      }
    }
    if (thirdPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint fourthPoint = null;
    // Same search at the corner where right meets down.
    for (int i = 1; i < maxSize; i++) {
      fourthPoint = findPatternPoint(right,
              down-i, right-i, down);
      if (fourthPoint!=null) {
        break;
      }
    }
    if (fourthPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The arguments follow computeCorners' parameter order, not discovery order, so the right/down
    // point goes first.
    return computeCorners(fourthPoint, firstPoint, thirdPoint, secondPoint);
  }

  /**
   * <p>
   * Creates a finder that starts from a square of the given size around the given center point.
   * </p>
   *
   * @param image image to search
   * @param allowance size of the initial square
   * @param centerX x coordinate of the center point
   * @param centerY y coordinate of the center point
   */
  public AlignmentFinder(BitMatrix image,int allowance,int centerX, int centerY) throws NotFoundException {

    this.image = image;

    this.maxY = image.getHeight();
    this.maxX = image.getWidth();

    // Half the allowance goes on each side: an allowance of 10 gives 5, spanning centerX-5 to
    // centerX+5.
    int cutAllowance = allowance/2;

    this.minX = centerX - cutAllowance;
    // minY is a column bound equal to centerX plus half the allowance.
    this.minY = centerX + cutAllowance;
    this.minRow = centerY - cutAllowance;
    this.maxRow = centerY + cutAllowance;

    // The initial square must lie inside the image, or construction throws.
    if (this.minRow < 0 || this.minX < 0 || this.maxRow >= this.maxY || this.minY >= this.maxX) {
      throw NotFoundException.getNotFoundInstance();
    }

  }

}
