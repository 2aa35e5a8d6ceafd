/*
 * Is one frame of the loop stack kept in ChainContext, recording the loop start node id, start
 * index, current index, the array being iterated, its current element and the total count. It is
 * plain state with no checks.
 */
package com.branovik.tenet.chain.context;

import java.io.Serializable;

/**
 * 循环分支栈内容
 */
public class LoopContext implements Serializable {

    private String loopStartId;

    private int loopStartIndex;

    private int loopIndex;

    private Object[] loopArray;

    private Object loopValue;

    /**
     * Nothing here ties loopTotal, loopIndex or loopStartIndex to loopArray's length, so callers
     * must set them consistently.
     */
    private int loopTotal;

    public String getLoopStartId() {
        return loopStartId;
    }

    public void setLoopStartId(String loopStartId) {
        this.loopStartId = loopStartId;
    }

    public int getLoopStartIndex() {
        return loopStartIndex;
    }

    public void setLoopStartIndex(int loopStartIndex) {
        this.loopStartIndex = loopStartIndex;
    }

    public int getLoopIndex() {
        return loopIndex;
    }

    public void setLoopIndex(int loopIndex) {
        this.loopIndex = loopIndex;
    }

    public Object[] getLoopArray() {
        return loopArray;
    }

    public void setLoopArray(Object[] loopArray) {
        this.loopArray = loopArray;
    }

    public Object getLoopValue() {
        return loopValue;
    }

    public void setLoopValue(Object loopValue) {
        this.loopValue = loopValue;
    }

    public int getLoopTotal() {
        return loopTotal;
    }

    public void setLoopTotal(int loopTotal) {
        this.loopTotal = loopTotal;
    }
}
