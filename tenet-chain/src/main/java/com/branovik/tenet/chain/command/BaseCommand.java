package com.branovik.tenet.chain.command;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.chain.constants.DebugInfoConsts;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.CellConfigDTO;
import com.branovik.tenet.chain.dto.ChainConfigDTO;
import com.branovik.tenet.chain.dto.DebugInfoDTO;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础命令
 */
public abstract  class BaseCommand implements Command {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**节点id*/
    protected String nodeId;

    /**节点配置信息*/
    protected CellConfigDTO cellConfigDTO ;

    @Override
    public boolean execute(Context context) throws Exception {

        // Without a node id nothing runs: before, execute, after and debug info are all skipped,
        // and the result is false.
        if (StrUtil.isEmpty(nodeId)){
            return false;
        }

        if(context instanceof ChainContext){
            ChainContext ctx = (ChainContext) context;
            //初始化节点配置
            ChainConfigDTO chainConfigDTO = ctx.getChainConfigDTO();
            // cellConfigDTO is only reassigned when the chain has cell configs. Otherwise it keeps
            // the value from this instance's previous run. The first cell with a matching id wins,
            // and no match sets it to null.
            if (chainConfigDTO != null && CollUtil.isNotEmpty(chainConfigDTO.getCellsConfig())) {
                cellConfigDTO = chainConfigDTO.getCellsConfig().stream().filter(e -> nodeId.equals(e.getCellId())).findFirst().orElse(null);
            }

            addDebugInfo(ctx, String.format(DebugInfoConsts.MSG_NODE_BEFORE, this.getClass().getSimpleName(), nodeId));
            // If before returns false, both execute and after are skipped and the command returns
            // false.
            if (!before(ctx)){//前置逻辑, 若不用执行节点逻辑，返回false
                logger.info(String.format(DebugInfoConsts.MSG_IGNORE_COMMAND, this.getClass(), nodeId));
                addDebugInfo(ctx, String.format(DebugInfoConsts.MSG_IGNORE_COMMAND, this.getClass().getSimpleName(), nodeId));
                return false;
            }

            addDebugInfo(ctx, DebugInfoConsts.MSG_NODE);
            //具体执行节点逻辑
            boolean result =execute(ctx);

            after(ctx);//后置逻辑

            addDebugInfo(ctx, String.format(DebugInfoConsts.MSG_NODE_AFTER,nodeId, ctx.getOutputParamsJson(), ctx.getVars()));

            return result;
        }

        // Contexts that are not a ChainContext are ignored.
        return false;
    }

    /**
     * 设置当前命令节点id
     * @param nodeId 节点id
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * 前置逻辑
     * @param context 执行上下文
     * @return 如有需要执行“执行节点逻辑”，返回true; 不用执行节点逻辑，返回false
     * @throws Exception 异常
     */
    public abstract boolean before(ChainContext context) throws Exception;

    /**
     * 执行节点逻辑
     * @param context chain执行上下文
     * @return 如需要继续执行后续节点逻辑，返回true； 否则，返回false
     * @throws Exception 异常
     */
    public abstract boolean execute(ChainContext context) throws Exception;

    /**
     * 后置逻辑
     * @param context 执行上下文
     */
    public abstract void after(ChainContext context);

    /**
     * 用于获取流程传递变量及输出参数
     * @param context 执行上下文
     * @return 流程传递变量及输出参数
     * @throws Exception 异常
     */
    protected Map<String, Object> getVarsAndParams(ChainContext context) throws Exception {
        // Flow vars are added after the output params, so vars win on a shared key. Example:
        // params {"a":1} and vars {"a":2} give a=2. A HashMap, so null values are kept.
        Map<String, Object> vars = new HashMap<>();
        if (StrUtil.isNotEmpty(context.getOutputParamsJson())) {
            Map<String, Object> map = JsonUtil.toMap(context.getOutputParamsJson());
            if (MapUtil.isNotEmpty(map)) {
                vars.putAll(map);
            }
        }

        if (MapUtil.isNotEmpty(context.getVars())) {
            vars.putAll(context.getVars());
        }

        return vars;
    }

    /**
     * 添加调试信息
     * @param context 执行上下文
     * @param msg 调试信息
     */
    protected void addDebugInfo(ChainContext context, String msg) {
        // The context's list is appended to in place and then set back.
        List<DebugInfoDTO> debugInfoList = context.getDebugInfoList();
        DebugInfoDTO debugInfoDTO = new DebugInfoDTO();
        debugInfoDTO.setTime(LocalDateTime.now());
        debugInfoDTO.setMsg(msg);
        debugInfoList.add(debugInfoDTO);
        context.setDebugInfoList(debugInfoList);
    }


}
