/*
 * Holds one broadcast's action string, module code, type number and optional handler class name,
 * all set at construction and exposed through getters only.
 */
package cn.cytanix.nemo.util.broadcast.factory;

/**
 * 广播action封装类
 */
public class BroadcastAction {
	
	private String action;
	private int module;
	private int type;
	private String taskClassName;
	

	/**
	 * Leaves taskClassName null.
	 */
	public BroadcastAction(String action, int module, int type) {
		this.action = action;
		this.module = module;
		this.type = type;
	}
	
	public BroadcastAction(String action, int module, int type, String taskName) {
		this.module = module;
		this.type = type;
		this.action = action;
		this.taskClassName = taskName;
	}
	
	public String getAction() {
		return action;
	}
	
	public int getModule() {
		return module;
	}

	public String getTaskClassName() {
		return taskClassName;
	}
	
	public int getType() {
		return  type;
	}

	/**
	 * Matches on the action string alone and ignores module and type; a null argument throws
	 * NullPointerException.
	 */
	public boolean isCurrentAction(BroadcastAction broadcastAction) {
		return action.equals(broadcastAction.getAction());
	}
}
