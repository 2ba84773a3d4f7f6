/*
 * A timeline whose key-frame values are tile indexes. A frame between two keys takes the value of
 * the nearest earlier key. getAnimationData turns the key frames into per-tile durations in
 * milliseconds for an AnimationData. Each key segment shows the tile at its start key for (next -
 * cur) / fps seconds.
 */
package com.orange.engine.extention.animation;

import com.orange.entity.sprite.AnimationData;
import com.orange.entity.sprite.IAnimationData;

import java.util.ArrayList;
import java.util.HashMap;

public class TileIndexTimeLine extends TimeLine<Integer> {

    public TileIndexTimeLine() {
    }

    public TileIndexTimeLine(HashMap<Integer, Integer> frames) {
        super(frames);
    }

    @Override
    public Integer[] getAllFrameData() {
        // Values come out in HashMap iteration order, not necessarily in key-frame order; null is
        // returned when there are no frames.
        HashMap<Integer, Integer> hashmap = getHashMap();
        if (hashmap.size() == 0)
            return null;
        Integer[] frameArray = new Integer[hashmap.size()];
        hashmap.values().toArray(frameArray);
        return frameArray;
    }

    /**
     * Returns null when the range lies outside the key frames, when it is empty, or when there are
     * fewer than two keys. Only segments that lie wholly inside [startFrameIndex, endFrameIndex]
     * are emitted.
     */
    public IAnimationData getAnimationData(float fps, int startFrameIndex,
                                           int endFrameIndex, int animRepeat) {
        IAnimationData animData = null;
        if ((startFrameIndex >= getFirstFrameIndex())
                && (endFrameIndex <= getLastFrameIndex())) {
            if (startFrameIndex == endFrameIndex) {
                return null;
            }
            int keyFrameIndexes[] = getAllKeyFrameIndex();
            if (keyFrameIndexes == null || keyFrameIndexes.length < 2) {
                return null;
            }

            int framesCount = keyFrameIndexes.length - 1;
            // The arrays are sized by the frame span, not by the number of segments. Example: keys
            // 0, 4, 10 over 0..10 fill 2 of 10 slots, and the remaining slots stay at 0 ms and
            // tile 0.
            int count = endFrameIndex - startFrameIndex;

            long durations[] = new long[count];
            int frames[] = new int[count];
            int curIndex = 0;
            for (int i = 0; i < framesCount; ++i) {
                int next = keyFrameIndexes[i + 1];
                int cur = keyFrameIndexes[i];
                if (cur >= startFrameIndex && next <= endFrameIndex) {
                    // The int difference is divided by a float, so it is not truncated early.
                    // Example: keys 4 and 10 at fps 20 give 6 / 20 * 1000 = 300 ms.
                    durations[curIndex] = (long) ((next - cur) / fps * 1000);
                    frames[curIndex] = getFrameData(cur);
                    curIndex++;
                }
            }

            // A range that starts at the first key, or a repeat of 0, is handed to AnimationData
            // with animRepeat as given.
            if (startFrameIndex == getFirstFrameIndex() || animRepeat == 0) {
                return new AnimationData(durations, frames, animRepeat);
            }

            // Otherwise the partial span comes first, followed by animRepeat full passes. Example:
            // keys 0, 4, 10, start 4, end 10, repeat 2 give 6 slots plus 2 x 2 loop slots, 10 in
            // all.
            int newCount = framesCount * animRepeat + count;
            long newDurations[] = new long[newCount];
            int newFrames[] = new int[newCount];
            System.arraycopy(durations, 0, newDurations, 0, durations.length);
            System.arraycopy(frames, 0, newFrames, 0, frames.length);

            // one full pass over all key frames, appended once per repeat
            long loopDurations[] = new long[framesCount];
            int loopFrames[] = new int[framesCount];

            for (int i = 0; i < framesCount; ++i) {
                int next = keyFrameIndexes[i + 1];
                int cur = keyFrameIndexes[i];
                loopDurations[i] = (long) ((next - cur) / fps * 1000);
                loopFrames[i] = getFrameData(cur);
            }
            for (int i = 0; i < animRepeat; ++i) {
                System.arraycopy(loopDurations, 0, newDurations, count,
                        framesCount);
                System.arraycopy(loopFrames, 0, newFrames, count, framesCount);
                count += framesCount;
            }
            // The repeats are already unrolled into the arrays, so the result is played with a
            // repeat count of 0.
            return new AnimationData(newDurations, newFrames, 0);
        }
        return animData;
    }

    @Override
    public Integer[] getDistinctData() {
        Integer[] distinctDatas = null;
        Integer[] distinctDataAry = getAllFrameData();
        if (distinctDataAry == null)
            return distinctDatas;
        ArrayList<Integer> dataList = new ArrayList<Integer>();
        for (Integer data : distinctDataAry) {
            if (!dataList.contains(data)) {
                dataList.add(data);
            }
        }
        if (dataList.size() > 0) {
            return dataList.toArray(new Integer[dataList.size()]);
        }

        return distinctDatas;
    }

    @Override
    public Integer getFirstFrameData() {
        int[] indexes = getAllKeyFrameIndex();
        if (indexes == null)
            return null;
        int index = indexes[0];
        return getHashMap().get(index);
    }

    /**
     * The base count is inclusive, so subtracting one counts intervals. Example: keys 0 and 10
     * give 11 - 1 = 10, matching count in getAnimationData.
     */
    @Override
    public int getFrameCount() {
        int count = super.getFrameCount();
        if (count > 1) {
            return count - 1;
        }
        return count;
    }

    /**
     * A frame that is not a key holds the previous key's tile. Example: keys {0: 3, 5: 7} give 3
     * for frame 4. Frames before the first key get null from getPreKeyFrameData.
     */
    @Override
    public Integer getFrameData(int frameIndex) {
        if (frameIndex < 0) {
            return null;
        }
        int[] indexes = getAllKeyFrameIndex();
        if ((indexes == null) || (indexes.length == 0)
                || (frameIndex > indexes[(indexes.length - 1)])) {
            return null;
        }
        HashMap<Integer, Integer> frames = getHashMap();
        if (frames.containsKey(Integer.valueOf(frameIndex))) {
            return frames.get(Integer.valueOf(frameIndex));
        }
        return getPreKeyFrameData(frameIndex);
    }

    @Override
    public Integer getLastFrameData() {
        int[] indexes = getAllKeyFrameIndex();
        if (indexes == null)
            return null;
        int index = indexes[(indexes.length - 1)];
        return getHashMap().get(Integer.valueOf(index));
    }

    @Override
    public Integer getNextKeyFrameData(int frameIndex) {
        Integer data = null;
        // Defined only from the first key up to, but not including, the last key; it returns the
        // value at the smallest key greater than frameIndex.
        if ((frameIndex < getLastFrameIndex())
                && (frameIndex >= getFirstFrameIndex())) {
            int index = getNextKeyFrameIndex(frameIndex);
            if (index != -1)
                data = getHashMap().get(index);
        }
        return data;
    }

    @Override
    public Integer getPreKeyFrameData(int frameIndex) {
        Integer data = null;
        // Defined only above the first key up to and including the last key; it returns the value
        // at the largest key smaller than frameIndex.
        if ((frameIndex <= getLastFrameIndex())
                && (frameIndex > getFirstFrameIndex())) {
            int index = getPreKeyFrameIndex(frameIndex);
            if (index != -1)
                data = getHashMap().get(index);
        }
        return data;
    }

}
