/*
 * Counts frames in onDraw and adds elapsed seconds in onUpdate, so getFPS gives the average frame
 * rate since the last reset.
 */
package com.orange.entity.util;

import com.orange.engine.camera.Camera;
import com.orange.engine.handler.IDrawHandler;
import com.orange.engine.handler.IUpdateHandler;
import com.orange.opengl.util.GLState;

public class FPSCounter implements IDrawHandler, IUpdateHandler {

    protected int mFrames;
    protected float mSecondsElapsed;

    public float getFPS() {
        // Float division: before any time has accumulated, this yields NaN or infinity.
        return this.mFrames / this.mSecondsElapsed;
    }

    @Override
    public void onDraw(GLState pGLState, Camera pCamera) {
        this.mFrames++;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        this.mSecondsElapsed += pSecondsElapsed;
    }

    @Override
    public void reset() {
        this.mFrames = 0;
        this.mSecondsElapsed = 0;
    }
}
