/*
 * String codes naming the ways a parameter value is supplied.
 */
package com.branovik.tenet.logic.constants;

public interface ParamTypeConsts {
    String FIXED = "fixed";
    String GROOVY = "groovy";
    String INPUT = "input";
}
