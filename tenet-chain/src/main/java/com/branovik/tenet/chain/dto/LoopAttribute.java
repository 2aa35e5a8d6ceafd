/*
 * Holds the loop settings of a loop start node: a start index and a script meant to yield the
 * array.
 */
package com.branovik.tenet.chain.dto;

/**
 * 循环属性设置
 */
public class LoopAttribute {

    /**
     * 循环开始下标
     */
    private int loopStartIndex = 0;

    /**
     * 脚本,获取数组列表
     */
    private String loopScript;

    public int getLoopStartIndex() {
        // A negative index, for example -3, is clamped to 0 and stored back; an index past the
        // array end is not checked here.
        if (loopStartIndex < 0) {
            loopStartIndex = 0;
        }
        return loopStartIndex;
    }

    public void setLoopStartIndex(int loopStartIndex) {
        this.loopStartIndex = loopStartIndex;
    }

    public String getLoopScript() {
        return loopScript;
    }

    public void setLoopScript(String loopScript) {
        this.loopScript = loopScript;
    }
}
