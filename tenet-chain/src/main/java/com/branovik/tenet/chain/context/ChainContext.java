/*
 * Holds the state of one chain run and extends Commons Chain ContextBase, so the same object can
 * be passed to each Command. It carries the flow configuration, the start node's input, the output
 * JSON text, flow variables and a list of debug entries. It also keeps branch routing state: the
 * ids of condition targets and a stack of LoopContext frames for nested loops. Getters return the
 * stored references, and setters replace them.
 */
package com.branovik.tenet.chain.context;

import cn.hutool.core.util.StrUtil;

import com.branovik.tenet.chain.dto.ChainConfigDTO;
import com.branovik.tenet.chain.dto.DebugInfoDTO;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.chain.impl.ContextBase;

/**
 * 链编排上下文对象
 */
public class ChainContext extends ContextBase {

    private String log;

    /**
     * 满足路由条件的目标节点id
     */
    private List<String> listCondTargetId;

    /**
     * loop循环栈
     */
    private Deque<LoopContext> stackLoop = new ArrayDeque<>();
    private String loopTargetId;

    /**
     * 流程JSON配置
     */
    private ChainConfigDTO chainConfigDTO;

    /**
     * 开始节点输入参数
     */
    private String inputParamsStart;

    /**
     * 输出参数
     */
    private String outputParamsJson = "{}";

    /**
     * 流程变量
     */
    private Map<String, Object> vars = new ConcurrentHashMap<>();

    /**
     * 调试信息集合
     */
    private List<DebugInfoDTO> debugInfoList = new ArrayList<>();

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public List<String> getListCondTargetId() {
        return listCondTargetId;
    }

    public void setListCondTargetId(List<String> listCondTargetId) {
        this.listCondTargetId = listCondTargetId;
    }

    /**
     * The deque itself is returned, so callers' pushes and pops change this context's stack
     * directly.
     */
    public Deque<LoopContext> getStackLoop() {
        return stackLoop;
    }

    public void setStackLoop(Deque<LoopContext> stackLoop) {
        this.stackLoop = stackLoop;
    }

    public String getLoopTargetId() {
        return loopTargetId;
    }

    public void setLoopTargetId(String loopTargetId) {
        this.loopTargetId = loopTargetId;
    }

    public ChainConfigDTO getChainConfigDTO() {
        return chainConfigDTO;
    }

    public void setChainConfigDTO(ChainConfigDTO chainConfigDTO) {
        this.chainConfigDTO = chainConfigDTO;
    }

    public String getInputParamsStart() {
        return inputParamsStart;
    }

    public void setInputParamsStart(String inputParamsStart) {
        this.inputParamsStart = inputParamsStart;
    }

    public String getOutputParamsJson() {
        // A null or empty value, for example after setOutputParamsJson(""), is reset to "{}" and
        // stored, so callers always get object text. A non-empty string is returned unchecked.
        if (StrUtil.isEmpty(outputParamsJson)) {
            outputParamsJson = "{}";
        }
        return outputParamsJson;
    }

    public void setOutputParamsJson(String outputParamsJson) {
        this.outputParamsJson = outputParamsJson;
    }

    /**
     * The default ConcurrentHashMap rejects null keys and values; setVars can swap in any Map, and
     * that rule then no longer holds.
     */
    public Map<String, Object> getVars() {
        return vars;
    }

    public void setVars(Map<String, Object> vars) {
        this.vars = vars;
    }

    public List<DebugInfoDTO> getDebugInfoList() {
        return debugInfoList;
    }

    public void setDebugInfoList(List<DebugInfoDTO> debugInfoList) {
        this.debugInfoList = debugInfoList;
    }
}
