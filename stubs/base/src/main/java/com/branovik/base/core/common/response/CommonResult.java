/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.common.response;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通用返回结果：状态、消息、值
 */
@Data
@NoArgsConstructor
public class CommonResult<T> {

    private Boolean state;
    private String message;
    private T value;

    public CommonResult(Boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public CommonResult(Boolean state, String message, T value) {
        this(state, message);
        this.value = value;
    }
}
