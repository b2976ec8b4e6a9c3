/*
 * Holds code, msg and a list of SwitchItem entries whose id, status and start and end times are
 * all kept as strings.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.List;

public class SwitchResult {
	public String code;
	public String msg;
	public List<SwitchItem> data;

	public class SwitchItem {

		public String id;
		public String code;
		public String status;
		public String instruction;
		public String startTime;
		public String endTime;
	}
}
