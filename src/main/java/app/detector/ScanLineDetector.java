/*
 * Finds four edge points of a black region in a BitMatrix by stepping scan lines outward from the
 * image center. detect calls findCorner five times, and each result narrows the bounds of the next
 * call: top first, then left and right below that top, then bottom between left and right, then
 * top again inside all four. findCorner advances one line per step and asks scanForEdge for the
 * black span around the middle of the current bounds. When a line has no span, the last span found
 * gives the point. Any failure throws NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * <p>
 * Attempts to locate a corner of the barcode by scanning up, down, left and right from a center
 * point which should be within the barcode.
 * <p/>
 */
@Deprecated
public final class ScanLineDetector {

    private static final int MAX_SKIP = 32;
    private final BitMatrix image;

    /**
     * Detector that can attempt to detect an edge.
     *
     * @param image barcode image to detect
     */
    public ScanLineDetector(BitMatrix image) {
        this.image = image;
    }


    // Returns the black range around the middle of [min, max) on the line at pos,
    // crossing white runs no longer than maxSkip, or null if the range is too small
    private int[] scanForEdge(int pos, int maxSkip, int min, int max, boolean horizontal) {
        // Both scans start at the midpoint, so a span is found only if black lies within maxSkip
        // of the middle.
        int center = (min + max) / 2;
        int edge = center;
        while (edge >= min) {
            if (horizontal ? image.get(edge, pos) : image.get(pos, edge)) {
                edge--;
                continue;
            }
            // At a white pixel, look past the white run for the next black pixel.
            int whiteEnd = edge;
            while (--whiteEnd >= min) {
                if (horizontal ? image.get(whiteEnd, pos) : image.get(pos, whiteEnd)) {
                    break;
                }
            }
            // Example: edge 50, next black at 10, maxSkip 32: the gap of 40 ends the scan, leaving
            // edge on the white pixel.
            if (whiteEnd < min || edge - whiteEnd > maxSkip) {
                break;
            }
            edge = whiteEnd;
        }
        // edge rests on a white pixel or min-1, so start is the first black pixel of the span.
        int start = edge + 1;

        int end = center;
        while (end < max) {
            if (horizontal ? image.get(end, pos) : image.get(pos, end)) {
                end++;
                continue;
            }
            int whiteEnd = end;
            while (++whiteEnd < max) {
                if (horizontal ? image.get(whiteEnd, pos) : image.get(pos, whiteEnd)) {
                    break;
                }
            }
            if (whiteEnd >= max || whiteEnd - end > maxSkip) {
                break;
            }
            end = whiteEnd;
        }

        // end stops on a white pixel or max, so decrementing it gives the last black pixel. With
        // start 10, end 12 yields [10,11]; end 11 leaves a single pixel and returns null.
        if (--end > start) {
            return new int[]{start, end};
        }
        return null;
    }

    /**
     * deltaX == 0 means stepping vertically by deltaY and scanning rows; otherwise it steps
     * horizontally and scans columns.
     */
    private ResultPoint findCorner(int centerX,
                           int deltaX,
                           int left,
                           int right,
                           int centerY,
                           int deltaY,
                           int top,
                           int bottom,
                           int maxSkip) throws NotFoundException {
        int[] lastRange = null;
        int x = centerX;
        int y = centerY;
        while (y < bottom && y >= top && x < right && x >= left) {
            int[] range;
            if (deltaX == 0) {
                range = scanForEdge(y, maxSkip, left, right, true);
            } else {
                range = scanForEdge(x, maxSkip, top, bottom, false);
            }
            if (range == null) {
                // A blank first line means the center line itself held no span.
                if (lastRange == null) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (deltaX == 0) {
                    // Step back to the last line that still had a span.
                    int lastY = y - deltaY;
                    // A span wholly left of center gives its left end, one wholly right its right
                    // end, and a span straddling the center gives the left end when moving down
                    // and the right end when moving up.
                    if (lastRange[0] < centerX) {
                        if (lastRange[1] > centerX) {
                            return new ResultPoint(lastRange[deltaY > 0 ? 0 : 1], lastY);
                        }
                        return new ResultPoint(lastRange[0], lastY);
                    }
                    return new ResultPoint(lastRange[1], lastY);
                }
                int lastX = x - deltaX;
                if (lastRange[0] < centerY) {
                    if (lastRange[1] > centerY) {
                        // Same rule for columns: a straddling span gives its top end when moving
                        // left and its bottom end when moving right.
                        return new ResultPoint(lastX, lastRange[deltaX < 0 ? 0 : 1]);
                    }
                    return new ResultPoint(lastX, lastRange[0]);
                }
                return new ResultPoint(lastX, lastRange[1]);
            }
            y += deltaY;
            x += deltaX;
            lastRange = range;
        }
        // Leaving the bounds without reaching a blank line means no edge was found.
        throw NotFoundException.getNotFoundInstance();
    }


    public ResultPoint[] detect() throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();

        int halfHeight = height / 2;
        int halfWidth = width / 2;
        // The step grows with image size: 1 below 512 pixels, and 1024 pixels gives a step of 4.
        int deltaY = Math.max(1, height / 256);
        int deltaX = Math.max(1, width / 256);

        // Upward scan from the center; the edge's y minus 1 bounds all later scans from above.
        int top = (int) findCorner(halfWidth, 0, 0, width, halfHeight, -deltaY, 0, height, halfWidth / 2).getY() - 1;
        ResultPoint p2 = findCorner(halfWidth, -deltaX, 0, width, halfHeight, 0, top, height, halfHeight / 2);
        int left = (int) p2.getX() - 1;
        // The right scan uses the left result as its lower x bound.
        ResultPoint p3 = findCorner(halfWidth, deltaX, left, width, halfHeight, 0, top, height, halfHeight / 2);
        int right = (int) p3.getX() + 1;
        // The downward scan is confined between the left and right bounds.
        ResultPoint p4 = findCorner(halfWidth, 0, left, right, halfHeight, deltaY, top, height, halfWidth / 2);
        // A second upward scan inside all four bounds, with maxSkip halved to width/8, gives the
        // returned top point.
        ResultPoint p1 = findCorner(halfWidth, 0, left, right, halfHeight, -deltaY, top, (int) p4.getY() + 1, halfWidth / 4);

        // Points are returned as top, left, right, bottom.
        return new ResultPoint[]{p1, p2, p3, p4};
    }

}
