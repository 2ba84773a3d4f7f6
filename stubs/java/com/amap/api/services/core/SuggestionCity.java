// Stand-in for the AMap search SDK (AMap's servers can't be reached here): a city a search suggests (none are).
package com.amap.api.services.core;

public class SuggestionCity {
}
