package com.amap.api.services.route;

/** Stand-in for AMap search's BusRouteResult (com.amap.api.services, whose searches need AMap's servers); only walking routes are asked for here. */
public class BusRouteResult {
}
