/*
 * Holds the where clause formats that a provider method fills in for DatabaseHolder; null adds
 * nothing.
 */
package cn.cytanix.nemo.core.provider;

/**
 * What a provider's uri function adds to a query: where clauses, each with one %s for the row id
 * that the uri ends in.
 */
public class QueryParams {

	public String[] whereFormats;

}
