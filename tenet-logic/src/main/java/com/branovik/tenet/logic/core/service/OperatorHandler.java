/*
 * Contract for binary operators, with a shared null-aware ordering helper.
 */
package com.branovik.tenet.logic.core.service;

import cn.hutool.core.comparator.CompareUtil;

/**
 * 运算符处理器
 *
 */
public interface OperatorHandler {
    /**
     * 调用比较方法
     *
     * @param left 左侧数
     * @param right 右侧数
     * @return 返回结果
     */
    boolean handle(Object left, Object right);

    /**
     * Null sorts first and two nulls tie. Numbers compare as doubles, so 2 and 2.0 tie, and
     * strings compare lexically. Any other pairing gives -1 in either order.
     */
    default int compare(Object left, Object right){
        if(left == null) return right == null ? 0 : -1;
        if(right == null) return 1;
        if(left instanceof Number && right instanceof Number){
            return CompareUtil.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        } else if(left instanceof String && right instanceof String){
            return CompareUtil.compare((String) left, (String) right);
        } else {
            return -1;
        }
    }
}
