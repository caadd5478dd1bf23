package app.detector;

/**
 * <p>General math-related and numeric utility functions.</p>
 *
 */
public final class MathUtils {

  private MathUtils() {
  }

  /**
   * Calculates euclidean distance between two points.
   *
   * @param aX first point's x coordinate
   * @param aY first point's y coordinate
   * @param bX second point's x coordinate
   * @param bY second point's y coordinate
   * @return distance between two points
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    float xDiff = aX - bX;
    float yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * Calculates euclidean distance between two points based on integer coordinates.
   *
   * @param aX first point's x coordinate
   * @param aY first point's y coordinate
   * @param bX second point's x coordinate
   * @param bY second point's y coordinate
   * @return distance between two points
   */
  public static float distanceInt(int aX, int aY, int bX, int bY) {
    int xDiff = aX - bX;
    int yDiff = aY - bY;
    // The squares are computed in int, so a difference beyond 46340 overflows before the square
    // root.
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * @param array values to sum
   * @return sum of values in array {@code array}
   */
  public static int sum(int[] array) {
    // An empty array gives 0. Sums past Integer.MAX_VALUE wrap without error.
    int count = 0;
    for (int a : array) {
      count += a;
    }
    return count;
  }

  // Rounds half away from zero
  public static int round(float value) {
    // The cast truncates toward zero, so adding the signed half first rounds half away from zero:
    // 2.5 gives 3, -2.5 gives -3, -2.4 gives -2.
    return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
  }

}
