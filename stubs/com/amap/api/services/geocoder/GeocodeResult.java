package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeResult (com.amap.api.services, whose searches need AMap's servers); no call here asks for it. */
public class GeocodeResult {
}
