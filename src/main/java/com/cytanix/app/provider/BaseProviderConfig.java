/*
 * Constants for the shared "common" database at version 1; StepProvider is the only provider class
 * listed.
 */
package com.cytanix.app.provider;

public interface BaseProviderConfig {

	String DATABASE_NAME = "common";
	int DATABASE_VERSION = 1;

	String[] PROVIDER_CLASS = { "com.cytanix.app.provider.StepProvider" };

}
