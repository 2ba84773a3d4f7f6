/*
 * Offers three static print methods taking a tag and text; each body is empty, so calls produce no
 * output.
 */
package cn.cytanix.nemo.util.debug;

import cn.cytanix.nemo.util.constant.VariableConstant;

public class DebugUtil extends VariableConstant
{
	public static void print(String tag, String text)
	{
	}
	
	public static void printd(String tag, String text)
	{
	}
	
	public static void printe(String tag, String text)
	{
	}
}
