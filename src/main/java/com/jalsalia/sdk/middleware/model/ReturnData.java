/*
 * Holds money amounts as doubles, a list of rule strings and two carriage charges, each private
 * with a getter and setter. It only stores what it is given: no field is derived from another, so
 * nothing here keeps money, total_money, pay_money and the other amounts consistent with one
 * another.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable with no explicit serialVersionUID, so adding or removing a field changes the
 * computed id and breaks reading instances written before the change.
 */
public class ReturnData   implements Serializable{
	private double money;
	private double total_money;
	private double active_money;
	private double pay_money;
	private double coupon_money;
	private ArrayList<String> return_rules;
	private double return_carriage;  //退货运费
	private double return_back_carriage;
	
	
	public ArrayList<String> getReturn_rules() {
		return return_rules;
	}

	/**
	 * Keeps the passed list itself, so later changes the caller makes to that list are visible
	 * here.
	 */
	public void setReturn_rules(ArrayList<String> return_rules) {
		this.return_rules = return_rules;
	}

	
	
	
	public void setMoney(double money) {
		this.money = money;
	}

	public void setTotal_money(double total_money) {
		this.total_money = total_money;
	}

	public void setActive_money(double active_money) {
		this.active_money = active_money;
	}

	public void setPay_money(double pay_money) {
		this.pay_money = pay_money;
	}

	public void setCoupon_money(double coupon_money) {
		this.coupon_money = coupon_money;
	}

	public void setReturn_carriage(double return_carriage) {
		this.return_carriage = return_carriage;
	}

	public void setReturn_back_carriage(double return_back_carriage) {
		this.return_back_carriage = return_back_carriage;
	}

	public double getMoney() {
		return money;
	}

	public double getTotal_money() {
		return total_money;
	}

	public double getActive_money() {
		return active_money;
	}

	public double getPay_money() {
		return pay_money;
	}

	public double getCoupon_money() {
		return coupon_money;
	}

	public double getReturn_carriage() {
		return return_carriage;
	}

	public double getReturn_back_carriage() {
		return return_back_carriage;
	}


}
