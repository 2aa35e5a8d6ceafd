package com.branovik.tenet.chain.command.loop;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 跳出整个循环块
 */
public class LoopBreakCommand extends BaseCommand {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public boolean before(ChainContext context) throws Exception {
        // With no open loop, execute and after are skipped.
        return context.getStackLoop().size() > 0 ;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {
        // Pops the loop it leaves, as LoopEndCommand does on the last element, so an enclosing
        // loop's context is the top of the stack again.
        LoopContext loopContext = context.getStackLoop().poll();
        if (loopContext == null) {
            return false;
        }

        //目标节点未设置，表示循环结束
        context.setLoopTargetId(null);

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("loop break command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after loop break command");
    }

}
