package com.branovik.tenet.logic.constants;

public interface WebInfoConsts {
    String WEB_TYPE = "web";

    /**
     * Kept as the literal text ${baseUrl}; nothing here substitutes it.
     */
    String BASE_URL_PREFIX = "${baseUrl}";
    interface InputParamType {
        String PARAMS_REQUEST = "paramsRequest";
        String PARAMS_PATH = "paramsPath";
        String PARAMS_HEADER = "paramsHeader";
    }
}
