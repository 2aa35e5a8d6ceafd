/*
 * Skips the rest of the current loop pass by peeking at the innermost open loop on the context's
 * loop stack. If elements remain, it points the loop target back at that loop's start node and
 * loads the next index and value. After the last element it clears the target instead. It only
 * peeks and never pops the stack, and before skips the node when no loop is open.
 */
package com.branovik.tenet.chain.command.loop;

import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 循环下一条
 */

public class LoopContinueCommand extends BaseCommand {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public boolean before(ChainContext context) throws Exception {
        return context.getStackLoop().size() > 0 ;
    }

    @Override
    public boolean execute(ChainContext context) throws Exception {
        LoopContext loopContext = context.getStackLoop().peek();
        if (loopContext == null) {
            return false;
        }

        //下一个值序号
        int nextIndex = loopContext.getLoopIndex() +1;

        //循环终点，目标节点设置null
        if(nextIndex >=loopContext.getLoopTotal() ){
            // Reached when the current element was the last. Example: with total 3 and index 2,
            // next is 3, so no jump back is set.
            context.setLoopTargetId(null);
        }else{
            // Like LoopEndCommand: index and value advance before control returns to the start
            // node, so the body runs with the next element.
            context.setLoopTargetId(loopContext.getLoopStartId());
            loopContext.setLoopIndex(nextIndex);
            loopContext.setLoopValue(loopContext.getLoopArray()[nextIndex]);
        }

        return false;
    }

    @Override
    public void after(ChainContext context) {
        logger.info(String.format("loop continue command. nodeId:%s;context: %s", nodeId, context));
        context.setLog("log after loop continue command");
    }
}
