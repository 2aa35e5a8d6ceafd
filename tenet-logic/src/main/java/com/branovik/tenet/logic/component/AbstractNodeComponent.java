/*
 * Base for LiteFlow nodes that look up their options by the node's tag and run them in three
 * steps: before, handle and after. process fetches the options once and passes that same object to
 * all three hooks, so anything before changes in it is what handle and after see. By default after
 * stores handle's return value as the result of the shared LogicContext bean. Subclasses that
 * override after choose whether to keep that behaviour.
 */
package com.branovik.tenet.logic.component;

import com.branovik.tenet.logic.core.getter.NodeOptionGetter;
import com.branovik.tenet.logic.model.AbstractOptions;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.yomahub.liteflow.core.NodeComponent;

/**
 * 抽象节点组件类。
 * T 是 NodeOptionGetter 接口的子类
 * M 是数据模板
 *
 */
public abstract class AbstractNodeComponent<T extends NodeOptionGetter<M>, M extends AbstractOptions> extends NodeComponent {

    T optionGetter;

    public AbstractNodeComponent(T nodeOptionGetter) {
        this.optionGetter = nodeOptionGetter;
    }

    /**
     * 获取节点组件的配置模板。
     *
     * @return 配置模板，如果标签为null则返回null
     */
    public M getOptions() {
        // 如果标签为null，则返回null
        if (getTag() == null) {
            // A node without a tag gets null options, and process passes that null on to before,
            // handle and after.
            return null;
        }
        return optionGetter.get(getTag());
    }

    /**
     * 处理节点组件的逻辑。
     *
     * @throws Exception 处理逻辑时可能抛出的异常
     */
    @Override
    public void process() throws Exception {
        // 获取节点组件的配置模板
        M opts = getOptions();
        before(opts);
        // 调用子类实现的handle方法处理具体逻辑
        Object resultValue = handle(opts);
        after(opts, resultValue);
    }

    /**
     * 抽象方法，由子类实现。
     * 处理具体的节点组件逻辑。
     *
     * @param options 子类可以使用的配置模板
     * @return 节点处理结果
     * @throws Exception 处理逻辑时可能抛出的异常
     */
    public abstract Object handle(M options) throws Exception;

    public void before(M options) throws Exception {
    }

    /**
     * 处理后续逻辑
     */
    public void after(M options, Object body) {
        LogicContext context= this.getContextBean(LogicContext.class);
        context.setResult(body);
    }

}
