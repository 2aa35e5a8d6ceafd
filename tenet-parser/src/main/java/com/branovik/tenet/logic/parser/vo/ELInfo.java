/*
 * Pairs a chain identifier with its expression string. Nothing is parsed or checked here; the
 * class only carries the two values together.
 */
package com.branovik.tenet.logic.parser.vo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(description = "el结构对象")
public class ELInfo {
    /** 链名称 **/
    @Schema(description = "链名称")
    private String chainId;
    /** EL表达式 **/
    @Schema(description = "EL表达式")
    private String elStr;

    public ELInfo() {
        
    }

    /**
     * Both values are stored exactly as given, and either may be null.
     */
    public ELInfo(String chainId, String elStr) {
        this.chainId = chainId;
        this.elStr = elStr;
    }

    /** 链名称 **/
    public String getChainId() {
        return chainId;
    }

    /** 链名称 **/
    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    /** EL表达式 **/
    public String getElStr() {
        return elStr;
    }

    /** EL表达式 **/
    public void setElStr(String elStr) {
        this.elStr = elStr;
    }
}
