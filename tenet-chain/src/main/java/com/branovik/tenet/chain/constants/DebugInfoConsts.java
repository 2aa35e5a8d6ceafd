/*
 * Debug message templates whose %s slots take command type, node id, output parameters or flow
 * variables.
 */
package com.branovik.tenet.chain.constants;

/**
 * 信息相关的常量
 */
public interface DebugInfoConsts {

    String MSG_NODE_BEFORE = "前置：准备执行节点逻辑. 命令类型：%s; nodeId:%s";
    String MSG_NODE = "执行节点逻辑";
    String MSG_NODE_AFTER = "后置：已完成节点执行. nodeId:%s;输出参数:%s;流程变量:%s";
    String MSG_IGNORE_COMMAND = "跳过命令执行！命令类型:%s; nodeId:%s";

}
