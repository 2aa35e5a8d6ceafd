/*
 * The start node copies the chain's starting input into the context's output params, so later
 * nodes read it through getVarsAndParams. It returns false and, once done, logs and sets the
 * context's log text.
 */
package com.branovik.tenet.chain.command;

import com.branovik.tenet.chain.context.ChainContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 开始节点
 */
public class StartCommand extends BaseCommand {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public boolean before(ChainContext context) throws Exception {
        return true;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {

        //输出值设置值为初始输入值
        context.setOutputParamsJson(context.getInputParamsStart());

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("start command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after start command");
    }


}
