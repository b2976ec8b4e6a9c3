/*
 * Extends BaseResult with a String code and a single ProblemDetail held as result, both reached
 * through plain getters and setters.
 */
package com.jalsalia.sdk.middleware.model;

public class ProblemDetailResult extends BaseResult {
    private String code;
    private ProblemDetail result;
    
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    
    public ProblemDetail getResult() {
        return result;
    }
    public void setResult(ProblemDetail result) {
        this.result = result;
    }
    
    

    
}
