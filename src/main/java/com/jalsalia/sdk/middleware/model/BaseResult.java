/*
 * Common Serializable parent for result types, with a fixed serialVersionUID of 1.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

public class BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
}
