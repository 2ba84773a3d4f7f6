/*
 * Starts every field from a fixed default in init, then overlays whatever the engine's issuer
 * bytes carry, found by position in FIELDS and written through reflection. setData, setIssuerData
 * and setCode all share load, so the source of the bytes does not change the parsing. Fields
 * absent from the bytes keep what they held before. Because load only overlays, init or clear must
 * run before the first load for unsent fields to hold defaults rather than null or 0.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.util.constant.VariableConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.lang.reflect.Field;

/**
 * The issuer's configuration that the screens read: names, labels, addresses and the switches of
 * the features. init gives the values of VariableConstant; the issuer data that the engine sends
 * is a CytanixMap holding field FIELDS[i] under tag i + 1 (text as a String, numbers as a long),
 * and every field it holds replaces the current value.
 */
public class EntityInfo {

	/**
	 * The tag of each name is its index plus one: B is tag 1, appName tag 13, weelFlag tag 94,
	 * version tag 98. Inserting, removing or reordering a name shifts every later tag. Each name
	 * must match a public field exactly, since getField only finds public fields and load skips a
	 * miss without notice.
	 */
	private static final String[] FIELDS = {
		"B", "C", "D", "G", "H", "M", "accountCodeName", "accountIdLabel", "accountIdName",
		"accountLabel", "accountName", "addressBookTitle", "appName", "briefLabel", "briefName",
		"briefTitle", "cardName", "circleName", "circleTitle", "codeLabel", "companyLabel",
		"displayName", "entityLabel", "entityName", "entityTypeName", "fishNameLabel", "friendCycleName",
		"friendName", "issuerName", "label", "letterTitle", "locationTitle", "managerTitle",
		"momentName", "name", "oceanTitle", "paperTitle", "phone", "queryTitle", "searchTitle",
		"servicePhone", "signTitle", "signTypeName", "smsBody", "summaryTitle", "title", "unitName",
		"upgradeLabel", "webTitle", "webUrl", "workCycleName", "aquariumFlag", "bowl",
		"createPermission", "dragonboat", "enjoyCycleFlag", "entertainmentFlag", "entityType",
		"fishEnabled", "fishMode", "fishSwitch", "foodFlag", "gameFlag", "gameRight", "giftFlag",
		"industry", "issuerType", "liveFlag", "m", "machineType", "managerCode", "mode", "moreFlag",
		"net", "paperFlag", "pool", "purseFlag", "role", "sceneRight", "sealEnabled", "sealFlag",
		"sealMode", "sealSwitch", "sendFishFlag", "songyuFlag", "stockFlag", "storeFlag", "symbolFlag",
		"taskFlag", "taste", "tideFlag", "traceRight", "type", "weelFlag", "id", "code", "issuerCode",
		"version"
	};

	/**
	 * Public so that load can reach them through getField; a String field changes only when a
	 * String entry is present under its tag.
	 */
	public String B, C, D, G, H, M, accountCodeName, accountIdLabel, accountIdName, accountLabel;
	public String accountName, addressBookTitle, appName, briefLabel, briefName, briefTitle, cardName;
	public String circleName, circleTitle, codeLabel, companyLabel, displayName, entityLabel;
	public String entityName, entityTypeName, fishNameLabel, friendCycleName, friendName, issuerName;
	public String label, letterTitle, locationTitle, managerTitle, momentName, name, oceanTitle;
	public String paperTitle, phone, queryTitle, searchTitle, servicePhone, signTitle, signTypeName;
	public String smsBody, summaryTitle, title, unitName, upgradeLabel, webTitle, webUrl;
	public String workCycleName;
	/**
	 * int fields take the low 32 bits of the long that the bytes carry.
	 */
	public int aquariumFlag, bowl, createPermission, dragonboat, enjoyCycleFlag, entertainmentFlag;
	public int entityType, fishEnabled, fishMode, fishSwitch, foodFlag, gameFlag, gameRight, giftFlag;
	public int industry, issuerType, liveFlag, m, machineType, managerCode, mode, moreFlag, net;
	public int paperFlag, pool, purseFlag, role, sceneRight, sealEnabled, sealFlag, sealMode;
	public int sealSwitch, sendFishFlag, songyuFlag, stockFlag, storeFlag, symbolFlag, taskFlag;
	public int taste, tideFlag, traceRight, type, weelFlag;
	/**
	 * long fields take the sent long as it is.
	 */
	public long id, code, issuerCode, version;

	/**
	 * Sets every field listed in FIELDS; those without a VariableConstant default start from an
	 * empty string or zero.
	 */
	public void init() {
		B = VariableConstant.STRING_APPNAME;
		C = VariableConstant.STRING_ACCOUNT;
		D = VariableConstant.STRING_DOWNLOADURL;
		G = VariableConstant.STRING_LAWURL;
		H = VariableConstant.STRING_SERVICEPHONE;
		M = VariableConstant.STRING_CIRCLEWORK2;
		accountCodeName = VariableConstant.STRING_ACCOUNT;
		accountIdLabel = VariableConstant.STRING_ACCOUNT;
		accountIdName = VariableConstant.STRING_ACCOUNT;
		accountLabel = VariableConstant.STRING_ACCOUNT;
		accountName = VariableConstant.STRING_ACCOUNT;
		addressBookTitle = VariableConstant.STRING_CIRCLEWORK_DIRAY;
		appName = VariableConstant.STRING_APPNAME;
		briefLabel = VariableConstant.STRING_CIRCLEWORK_BRIEF;
		briefName = VariableConstant.STRING_CIRCLEWORK_BRIEF;
		briefTitle = VariableConstant.STRING_CIRCLEWORK_BRIEF;
		// An empty string rather than null, so this field is never null after init.
		cardName = "";
		circleName = VariableConstant.STRING_CIRCLEWORK2;
		circleTitle = VariableConstant.STRING_CIRCLEWORK;
		codeLabel = VariableConstant.STRING_ACCOUNT;
		companyLabel = "";
		displayName = VariableConstant.STRING_CIRCLEWORK2;
		entityLabel = VariableConstant.STRING_CIRCLEWORK_ORGANIZATION;
		entityName = VariableConstant.STRING_CIRCLEWORK_ORGANIZATION;
		entityTypeName = "";
		fishNameLabel = "";
		friendCycleName = VariableConstant.STRING_CIRCLE;
		friendName = "";
		issuerName = "";
		label = VariableConstant.STRING_CIRCLEWORK_ORGANIZATION;
		letterTitle = VariableConstant.STRING_LETTER;
		locationTitle = VariableConstant.STRING_CIRCLEWORK_LOCATION;
		managerTitle = VariableConstant.STRING_CIRCLEWORK_MANAGER;
		momentName = VariableConstant.STRING_CIRCLE;
		name = VariableConstant.STRING_CIRCLEWORK_ORGANIZATION;
		oceanTitle = VariableConstant.STRING_OCEAN;
		paperTitle = "";
		phone = VariableConstant.STRING_SERVICEPHONE;
		queryTitle = VariableConstant.STRING_CIRCLEWORK_SEARCH;
		searchTitle = VariableConstant.STRING_CIRCLEWORK_SEARCH;
		servicePhone = VariableConstant.STRING_SERVICEPHONE;
		signTitle = VariableConstant.STRING_CIRCLEWORK_SIGN;
		signTypeName = VariableConstant.STRING_CIRCLEWORK_SIGN;
		smsBody = VariableConstant.STRING_SMS;
		summaryTitle = "";
		title = VariableConstant.STRING_APPNAME;
		unitName = VariableConstant.STRING_CIRCLEWORK_ORGANIZATION;
		upgradeLabel = "";
		webTitle = "";
		webUrl = VariableConstant.STRING_URL;
		workCycleName = VariableConstant.STRING_CIRCLEWORK2;
		aquariumFlag = VariableConstant.CONFIG_FAMILY;
		bowl = VariableConstant.CONFIG_BOWL;
		createPermission = VariableConstant.CONFIG_CIRCLEWORK_CREAT;
		dragonboat = VariableConstant.CONFIG_DRAGONBOAT;
		enjoyCycleFlag = VariableConstant.CONFIG_HOOK;
		entertainmentFlag = VariableConstant.CONFIG_ENTERTAINMENT;
		entityType = 0;
		fishEnabled = VariableConstant.CONFIG_FISH;
		fishMode = 0;
		fishSwitch = VariableConstant.CONFIG_FISH;
		foodFlag = 0;
		gameFlag = VariableConstant.CONFIG_GAME;
		gameRight = VariableConstant.CONFIG_CHAT_GAME;
		giftFlag = VariableConstant.CONFIG_GIFT;
		industry = 0;
		issuerType = 0;
		liveFlag = VariableConstant.CONFIG_LIVE;
		m = 0;
		machineType = 0;
		managerCode = VariableConstant.CONFIG_MIDDLE;
		mode = 0;
		moreFlag = VariableConstant.CONFIG_OTHER;
		net = VariableConstant.CONFIG_NET;
		paperFlag = VariableConstant.CONFIG_PAPER;
		pool = VariableConstant.CONFIG_POOL;
		purseFlag = VariableConstant.CONFIG_BURSE;
		role = 0;
		sceneRight = VariableConstant.CONFIG_CHAT_SCENCE;
		sealEnabled = 0;
		sealFlag = 0;
		sealMode = 0;
		sealSwitch = 0;
		sendFishFlag = VariableConstant.CONFIG_SENDFISH;
		songyuFlag = 0;
		stockFlag = VariableConstant.CONFIG_STOCK;
		storeFlag = VariableConstant.CONFIG_SHOP;
		symbolFlag = VariableConstant.CONFIG_SYMBOL;
		taskFlag = VariableConstant.CONFIG_TASK;
		taste = VariableConstant.CONFIG_TASTE;
		tideFlag = 0;
		traceRight = VariableConstant.CONFIG_TRACE;
		type = 0;
		weelFlag = 0;
		id = 0L;
		// code is the only long field given a non-zero default.
		code = VariableConstant.ENTITYCODE;
		issuerCode = 0L;
		version = 0L;
	}

	/**
	 * Back to the values of init, as after a logout.
	 */
	public void clear() {
		// Running init again resets every field, including those load had overwritten.
		init();
	}

	/** Issuer data from the entity info answer. */
	public void setData(byte[] data) {
		// Parses exactly as setIssuerData and setCode do; all three go through load.
		load(data);
	}

	/** Issuer data from the login answer. */
	public void setIssuerData(byte[] data) {
		load(data);
	}

	/** Issuer data from the account entry answer. */
	public void setCode(byte[] data) {
		load(data);
	}

	private void load(byte[] data) {
		// The whole byte array is parsed once into a map, then each field is looked up by its tag.
		CytanixMap map = new CytanixMap(data);
		for (int i = 0; i < FIELDS.length; i++) {
			int tag = i + 1;
			// Only tags present in the map change a field; isContainTag ignores type, so a tag
			// present with the wrong type still reaches the branches below.
			if (!map.isContainTag(tag)) {
				continue;
			}
			try {
				// A name in FIELDS with no public field throws here; the catch skips it and the
				// rest of the load goes on.
				Field field = EntityInfo.class.getField(FIELDS[i]);
				if (field.getType() == String.class) {
					String value = map.getString(tag);
					// A String field stays unchanged when the entry under its tag is not a String.
					if (value != null) {
						field.set(this, value);
					}
				} else if (field.getType() == int.class) {
					// The value is cut to its low 32 bits, e.g. a long of 4294967297 becomes 1; a
					// tag holding a non-Long entry reads as 0 and overwrites the field with 0.
					field.setInt(this, (int) map.getLong(tag));
				} else {
					// Only the long fields id, code, issuerCode and version reach this branch;
					// like the int fields, they get 0 when the entry is not a Long.
					field.setLong(this, map.getLong(tag));
				}
			} catch (Exception e) {
				// a field that cannot be set keeps its value
			}
		}
	}
}
