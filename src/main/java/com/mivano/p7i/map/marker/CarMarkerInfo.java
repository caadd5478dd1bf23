package com.mivano.p7i.map.marker;

/**
 * The object of a car marker on the home map; a tap on it is consumed and does nothing else.
 */
public class CarMarkerInfo {
}
