// Stand-in for the AMap search SDK (AMap's servers can't be reached here): a forward geocode result (none is asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
