/*
 * Three public int freight amounts in a Serializable class; each defaults to 0.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class FreightResult implements Serializable
{
	public int carriage;

	public int derate_money;

	public int scope_money;
	
}
