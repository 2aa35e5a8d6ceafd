/*
 * Operators that a condition applies to a left and a right operand, each constant carrying its own
 * handle rule. Equality uses hutool's null-safe equals, and the ordering operators turn the sign
 * of compare into a boolean. Containment uses ObjUtil.contains, the emptiness checks ignore right,
 * and the prefix and suffix tests accept only strings.
 */
package com.branovik.tenet.logic.core.enums;

import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.tenet.logic.core.service.OperatorHandler;

public enum OperatorEnum implements OperatorHandler {
    EQUAL {
        @Override
        public boolean handle(Object left, Object right) {
            // Null-safe: two nulls are equal, and a single null is not.
            return ObjUtil.equals(left, right);
        }
    },
    NOT_EQUAL {
        @Override
        public boolean handle(Object left, Object right) {
            return ObjUtil.notEqual(left, right);
        }
    },
    GREAT_THAN {
        @Override
        public boolean handle(Object left, Object right) {
            // Ordering operators depend only on the sign of compare(left, right). A positive
            // result, for example, makes GREAT_THAN true and LESS_THAN false.
            return compare(left, right) > 0;
        }
    },
    GREAT_EQUAL{
        @Override
        public boolean handle(Object left, Object right) {
            return compare(left, right) >= 0;
        }
    },
    LESS_THAN {
        @Override
        public boolean handle(Object left, Object right) {
            return compare(left, right) < 0;
        }
    },
    LESS_EQUAL {
        @Override
        public boolean handle(Object left, Object right) {
            return compare(left, right) <= 0;
        }
    },
    INCLUDE {
        @Override
        public boolean handle(Object left, Object right) {
            return ObjUtil.contains(left, right);
        }
    },
    /**
     * The arguments are swapped relative to INCLUDE: BETWEEN is true when right contains left, so
     * right is the container and left the element sought.
     */
    BETWEEN {
        @Override
        public boolean handle(Object left, Object right) {
            return ObjUtil.contains(right, left);
        }
    },
    /**
     * EMPTY and NOT_EMPTY look only at left; right is ignored.
     */
    EMPTY {
        @Override
        public boolean handle(Object left, Object right) {
            return ObjUtil.isEmpty(left);
        }
    },
    NOT_EMPTY {
        @Override
        public boolean handle(Object left, Object right) {
            return ObjUtil.isNotEmpty(left);
        }
    },
    START_WITH {
        @Override
        public boolean handle(Object left, Object right) {
            // Null or non-String operands yield false instead of throwing.
            if (left == null || right == null) {
                return false;
            }
            if (left instanceof String l && right instanceof String r) {
                return StrUtil.startWith(l, r);
            }
            return false;
        }
    },
    END_WITH {
        @Override
        public boolean handle(Object left, Object right) {
            if (left == null || right == null) {
                return false;
            }
            if (left instanceof String l && right instanceof String r) {
                return StrUtil.endWith(l, r);
            }
            return false;
        }
    }
    ;


}
