/*
 * Declares an empty static login-broadcast method; calling it does nothing.
 */
package cn.cytanix.nemo.util.broadcast.demo;

public class BroadCastDemoTest {
	
	public static void sendLoginBroadCast(){
	}
	
}
