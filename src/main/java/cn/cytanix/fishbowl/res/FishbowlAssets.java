/*
 * Lists the texture descriptor files that the loading scene passes to one bulk texture load before
 * it starts the fishbowl scene.
 */
package cn.cytanix.fishbowl.res;

/**
 * Only holds constant data and has no behaviour of its own.
 */
public class FishbowlAssets {
	/**
	 * The array has 52 entries. The first entry is the background descriptor. It is followed by 17
	 * groups of three, one group per fish kind, each giving that kind's Big, Center and Small
	 * descriptor in that order and under a folder named for the kind. A new fish kind needs all
	 * three of its files listed here, or they are not part of the bulk load in the loading scene.
	 * Removing an entry likewise drops that texture from the bulk load.
	 */
	public static final String[] fishbowlAssets = { 
		"cytanixFishbowl/FishbowlBackground.xml",
		
		"cytanixFishbowl/fishactive/FishActiveBig.xml",
		"cytanixFishbowl/fishactive/FishActiveCenter.xml",
		"cytanixFishbowl/fishactive/FishActiveSmall.xml",
		
		"cytanixFishbowl/fisheveryday/FishEveryDayBig.xml",
		"cytanixFishbowl/fisheveryday/FishEveryDayCenter.xml",
		"cytanixFishbowl/fisheveryday/FishEveryDaySmall.xml",
		
		"cytanixFishbowl/fishgenghis/FishGenghisBig.xml",
		"cytanixFishbowl/fishgenghis/FishGenghisCenter.xml",
		"cytanixFishbowl/fishgenghis/FishGenghisSmall.xml",
		
		"cytanixFishbowl/fishgold/FishGoldBig.xml",
		"cytanixFishbowl/fishgold/FishGoldCenter.xml",
		"cytanixFishbowl/fishgold/FishGoldSmall.xml",
		
		"cytanixFishbowl/fishhouse/FishHouseBig.xml",
		"cytanixFishbowl/fishhouse/FishHouseCenter.xml",
		"cytanixFishbowl/fishhouse/FishHouseSmall.xml",
		
		"cytanixFishbowl/fishlead/FishLeadBig.xml",
		"cytanixFishbowl/fishlead/FishLeadCenter.xml",
		"cytanixFishbowl/fishlead/FishLeadSmall.xml",
		
		"cytanixFishbowl/fisholdfriend/FishOldFriendBig.xml",
		"cytanixFishbowl/fisholdfriend/FishOldFriendCenter.xml",
		"cytanixFishbowl/fisholdfriend/FishOldFriendSmall.xml",
		
		"cytanixFishbowl/fishpink/FishPinkBig.xml",
		"cytanixFishbowl/fishpink/FishPinkCenter.xml",
		"cytanixFishbowl/fishpink/FishPinkSmall.xml",
		
		"cytanixFishbowl/fishrich/FishRichBig.xml",
		"cytanixFishbowl/fishrich/FishRichCenter.xml",
		"cytanixFishbowl/fishrich/FishRichSmall.xml",
		
		"cytanixFishbowl/fishworkhard/FishWorkHardBig.xml",
		"cytanixFishbowl/fishworkhard/FishWorkHardCenter.xml",
		"cytanixFishbowl/fishworkhard/FishWorkHardSmall.xml",
		
		"cytanixFishbowl/fishseaydragon/FishSeaYDragonBig.xml",
		"cytanixFishbowl/fishseaydragon/FishSeaYDragonCenter.xml",
		"cytanixFishbowl/fishseaydragon/FishSeaYDragonSmall.xml",
		
		"cytanixFishbowl/fishseapdragon/FishSeaPDragonBig.xml",
		"cytanixFishbowl/fishseapdragon/FishSeaPDragonCenter.xml",
		"cytanixFishbowl/fishseapdragon/FishSeaPDragonSmall.xml",
		
		"cytanixFishbowl/fishseabdragon/FishSeaBDragonBig.xml",
		"cytanixFishbowl/fishseabdragon/FishSeaBDragonCenter.xml",
		"cytanixFishbowl/fishseabdragon/FishSeaBDragonSmall.xml",
		
		"cytanixFishbowl/fishseahorse/FishSeaHorseBig.xml",
		"cytanixFishbowl/fishseahorse/FishSeaHorseCenter.xml",
		"cytanixFishbowl/fishseahorse/FishSeaHorseSmall.xml",
		
		"cytanixFishbowl/fishdividend/FishDividendBig.xml",
		"cytanixFishbowl/fishdividend/FishDividendCenter.xml",
		"cytanixFishbowl/fishdividend/FishDividendSmall.xml",
		
		"cytanixFishbowl/fishbail/FishBailBig.xml",
		"cytanixFishbowl/fishbail/FishBailCenter.xml",
		"cytanixFishbowl/fishbail/FishBailSmall.xml",
		
		"cytanixFishbowl/fishvip/FishVipBig.xml",
		"cytanixFishbowl/fishvip/FishVipCenter.xml",
		"cytanixFishbowl/fishvip/FishVipSmall.xml"
		
	};
}
