/*
 * Declares an empty class with no fields or methods.
 */
package cn.cytanix.nemo.core.download.db;

public class DownloadDbStub {
}
