// Stand-in for the AMap map SDK (no map renderer here): map view options (none are read).
package com.amap.api.maps;

public class AMapOptions {
}
