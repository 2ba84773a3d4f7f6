/*
 * Rank entry that adds a content field; the inherited load never fills it.
 */
package com.cytanix.app.circle.circlerank.data;

public class RankNote extends RankEntry {

	public String content;

}
