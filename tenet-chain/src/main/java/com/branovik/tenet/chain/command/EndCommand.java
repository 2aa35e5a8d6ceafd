/*
 * An end node that does no work of its own: before always allows it, execute changes nothing and
 * returns false, and after only logs the node and sets the context's log text.
 */
package com.branovik.tenet.chain.command;

import com.branovik.tenet.chain.context.ChainContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结束命令
 */
public class EndCommand extends BaseCommand {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public boolean before(ChainContext context) throws Exception {
        return true;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {
        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("end command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after end command");
    }


}
