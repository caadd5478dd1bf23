package marker;

/**
 * Tag object of the still pin that marks the map's centre on the home map. Set as the AMap
 * marker's object, so code that reads marker objects can tell this marker from the question
 * markers.
 */
public class CurrentLocationMarker {
}
