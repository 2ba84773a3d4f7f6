/*
 * A timeline whose values are eased between key frames. It stores an easing function, which
 * defaults to linear in the no-argument constructor, and requires subclasses to build entity
 * modifiers for the whole timeline or a frame range.
 */
package com.orange.engine.extention.animation;

import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.modifier.ease.EaseLinear;
import com.orange.util.modifier.ease.IEaseFunction;

import java.util.HashMap;

public abstract class ValueTimeLine<T> extends TimeLine<T> {
    private IEaseFunction mEaseFunction;

    public ValueTimeLine() {
        this.mEaseFunction = EaseLinear.getInstance();
    }

    public ValueTimeLine(IEaseFunction easeFunction) {
        // The given function is stored as is; only the no-argument constructor falls back to
        // EaseLinear.
        this.mEaseFunction = easeFunction;
    }

    public ValueTimeLine(HashMap<Integer, T> frames, IEaseFunction easeFunction) {
        super(frames);
        this.mEaseFunction = easeFunction;
    }

    public IEaseFunction getEaseFunction() {
        return this.mEaseFunction;
    }

    public abstract IEntityModifier getModifier(float f);

    public abstract IEntityModifier getModifier(float f, int startFrameIndex,
                                                int endFrameIndex);
}
