/*
 * A condition-branch node that evaluates each condition's Groovy script against the merged output
 * params and flow vars. It stores the target node ids of every condition that held in the
 * context's condition-target list, and it always returns false.
 */
package com.branovik.tenet.chain.command;

import cn.hutool.core.lang.Assert;

import com.branovik.tenet.chain.constants.MsgConsts;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.dto.CondAttribute;
import com.branovik.tenet.groovy.utils.GroovyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 条件分支命令
 */
public class CondCommand extends BaseCommand {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public boolean before(ChainContext context) throws Exception {
        // Through hutool Assert, before throws when the cell has no config or an empty condition
        // list, so execute can read the list without null checks.
        Assert.notNull(cellConfigDTO, MsgConsts.CHAIN_COND_NO_ATTRIBUTE);
        Assert.notEmpty(cellConfigDTO.getCondAttributeList(), MsgConsts.CHAIN_COND_NO_ATTRIBUTE);
        return true;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {

        Map<String, Object> vars = getVarsAndParams(context);

        //判断应该执行哪个分支
        List<String> listTargetId = new ArrayList<>();
        List<CondAttribute> attributeList = cellConfigDTO.getCondAttributeList();
        // Every true script adds its target in list order, so several branches can be chosen and
        // none may be. Example: results true, false, true with targets B, C, D give [B, D].
        for (CondAttribute attribute : attributeList) {
            boolean result = GroovyUtil.executeBoolean(attribute.getConditionScript(), vars);
            if (result) {
                listTargetId.add(attribute.getTargetNodeId());
            }
        }
        context.setListCondTargetId(listTargetId);

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("cond command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after cond command");
    }


}
