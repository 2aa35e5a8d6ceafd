/*
 * Fixed error messages for chain runs: missing start node or command, unset condition or loop
 * attributes, and bad loop input.
 */
package com.branovik.tenet.chain.constants;

/**
 * 链式日志相关常量
 */
public interface MsgConsts {

    String CHAIN_NO_START_NODE = "未查找到开始节点";
    String CHAIN_NO_COMMAND = "未匹配到节点执行命令";
    String CHAIN_COND_NO_ATTRIBUTE = "条件分支属性未设置";
    String CHAIN_LOOP_NO_ATTRIBUTE = "循环分支起始节点属性未设置";
    String CHAIN_LOOP_NO_VALUE = "循环分支起始节点数组为空";
    String CHAIN_LOOP_OUT_OF_RANGE = "循环分支起始节点下标超出数组范围";

}
