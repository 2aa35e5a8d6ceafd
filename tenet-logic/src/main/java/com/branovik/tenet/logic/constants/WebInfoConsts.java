package com.branovik.tenet.logic.constants;

public interface WebInfoConsts {
    String WEB_TYPE = "web";

    /**
     * Placeholder in request URLs; the API node replaces it with the setting tenet.logic.api.base-url.
     */
    String BASE_URL_PREFIX = "${baseUrl}";
    interface InputParamType {
        String PARAMS_REQUEST = "paramsRequest";
        String PARAMS_PATH = "paramsPath";
        String PARAMS_HEADER = "paramsHeader";
    }
}
