package marker;

/**
 * Tag object of the animated loading pin on the home map, which stands in while the questions
 * around the centre load. Set as the AMap marker's object, so code that reads marker objects can
 * tell this marker from the question markers.
 */
public class PlaceholderMarker {
}
