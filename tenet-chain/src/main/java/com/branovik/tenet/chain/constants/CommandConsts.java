package com.branovik.tenet.chain.constants;

/**
 * 命令给予名称相关的常量
 */
public interface CommandConsts {

    /**
     * Command实现类后缀
     */
    String BEAN_SUFFIX = "Command";

    /**
     * 开始节点命令前缀
     */
    String CMD_TYPE_START = "start";
    /**
     * 结束节点命令前缀
     */
    String CMD_TYPE_END = "end";
    /**
     * 条件判断命令前缀
     */
    String CMD_TYPE_CONDITIONAL = "cond";
    /**
     * 循环开始命令前缀
     */
    String CMD_TYPE_LOOP_START = "loopStart";
    /**
     * 循环结束命令前缀
     */
    String CMD_TYPE_LOOP_END = "loopEnd";
    /**
     * 循环继续命令前缀
     */
    String CMD_TYPE_LOOP_CONTINUE = "loopContinue";
    /**
     * 循环中断命令前缀
     */
    String CMD_TYPE_LOOP_BREAK = "loopBreak";

    /**
     * 连线
     */
    String SHAPE_EDGE = "edge";
    /**
     * 图形id
     */
    String NODE_KEY_CELL_ID = "id";

}
