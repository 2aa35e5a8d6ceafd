/*
 * Carries one timestamped debug message, printed as time and message joined by a single space.
 */
package com.branovik.tenet.chain.dto;

import com.branovik.base.core.common.domain.dto.BaseDTO;

import java.time.LocalDateTime;

/**
 * 调试信息
 */
public class DebugInfoDTO extends BaseDTO {

    /**
     * 时间
     */
    private LocalDateTime time;
    /**
     * 信息
     */
    private String msg;

    public LocalDateTime getTime() {
        return time;
    }

    public void setTime(LocalDateTime time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A null field prints as the word null, so a message with no time set prints as "null "
     * followed by the message.
     */
    @Override
    public String toString() {
        return time + " " + msg;
    }
}
