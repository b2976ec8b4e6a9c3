/*
 * Holds brand_id, brand_name, an int isService and a double freight as public fields.
 */
package com.jalsalia.sdk.middleware.model;

public class SettlementInfoResult {
    public String brand_id;
    public String brand_name;
    public int isService;
    public double freight;     //运费
}
