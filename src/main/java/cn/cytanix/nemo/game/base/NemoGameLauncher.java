/*
 * Base launcher that holds its activity until Destroy. Once loading completes, it gives the
 * activity to the engine and then calls the subclass's onLaunch; onLoadComplete is final, so
 * onLaunch is the subclass's entry point.
 */
package cn.cytanix.nemo.game.base;

import com.orange.ui.launcher.GameLauncher;

public abstract class NemoGameLauncher extends GameLauncher {

	private NemoGameActivity activity;
	
	public NemoGameLauncher(NemoGameActivity activity, boolean debug) {
		super(debug);
		this.activity = activity;
	}
	
	@Override
	public void Destroy() {
		super.Destroy();
		activity = null;
	}
	
	@Override
	protected final void onLoadComplete() {
		getEngine().setActivityObject(activity);

		onLaunch();
	}
	
	protected abstract void onLaunch();
}
