/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.common.domain.vo;

import java.io.Serializable;

/**
 * VO 基类
 */
public class BaseVO implements Serializable {
}
