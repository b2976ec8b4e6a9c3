/*
 * Holds one address as a four-level path from province through city and district down to street.
 * Each level is stored as an id and a display name, all as strings with plain getters and setters.
 */
package com.jalsalia.sdk.middleware.model;

public class AreaInfo {
    /**
     * Each id is paired with the name field below it; the pairs are independent fields, so nothing
     * here keeps an id and its name in step.
     */
    private String  full_province_id;
    private String  full_province_name;
    private String  full_city_id;
    private String  full_city_name;
    private String  full_district_id;
    private String  full_district_name;
    /**
     * The street level is the finest of the four, and no field here records which levels are
     * filled.
     */
    private String  full_street_id;
    private String  full_street_name;


	public String getFull_province_id() {
		return full_province_id;
	}
	public void setFull_province_id(String full_province_id) {
		this.full_province_id = full_province_id;
	}
	public String getFull_province_name() {
		return full_province_name;
	}
	public void setFull_province_name(String full_province_name) {
		this.full_province_name = full_province_name;
	}
	public String getFull_city_id() {
		return full_city_id;
	}
	public void setFull_city_id(String full_city_id) {
		this.full_city_id = full_city_id;
	}
	public String getFull_city_name() {
		return full_city_name;
	}
	public void setFull_city_name(String full_city_name) {
		this.full_city_name = full_city_name;
	}
	public String getFull_district_id() {
		return full_district_id;
	}
	public void setFull_district_id(String full_district_id) {
		this.full_district_id = full_district_id;
	}
	public String getFull_district_name() {
		return full_district_name;
	}
	public void setFull_district_name(String full_district_name) {
		this.full_district_name = full_district_name;
	}
	public String getFull_street_id() {
		return full_street_id;
	}
	public void setFull_street_id(String full_street_id) {
		this.full_street_id = full_street_id;
	}
	public String getFull_street_name() {
		return full_street_name;
	}
	public void setFull_street_name(String full_street_name) {
		this.full_street_name = full_street_name;
	}
}
