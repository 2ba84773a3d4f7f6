/*
 * Receives a rebuilt entry list from FishCanonWorker's doInUI step.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface ListResultListener {

	void onListLoaded(ArrayList<CytanixMap> list);

}
