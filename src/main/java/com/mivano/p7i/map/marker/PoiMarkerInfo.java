package com.mivano.p7i.map.marker;

/**
 * The object of a point-of-interest marker on the home map; tapping such a marker reloads the
 * data around the map's centre.
 */
public class PoiMarkerInfo {
}
