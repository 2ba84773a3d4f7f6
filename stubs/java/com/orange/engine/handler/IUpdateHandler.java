// Stand-in for the orange engine's update handler: called with the seconds elapsed on each tick.
package com.orange.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
