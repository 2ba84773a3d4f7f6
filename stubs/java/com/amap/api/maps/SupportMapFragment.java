// Stand-in for the AMap map SDK (no map renderer here): the map fragment base; subclasses make their own view.
package com.amap.api.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {
}
