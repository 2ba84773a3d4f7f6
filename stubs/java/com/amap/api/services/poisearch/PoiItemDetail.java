// Stand-in for the AMap search SDK (AMap's servers can't be reached here): a place's details (none are asked for).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
