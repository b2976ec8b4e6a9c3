/*
 * Carries an integer code and a list of questions. Each question can nest further questions
 * through its subLevel list, which forms a tree of any depth.
 */
package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

public class ACSResult {
	private int code;
	private ArrayList<Question> result;
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}

	public ArrayList<Question> getResult() {
		return result;
	}
	public void setResult(ArrayList<Question> result) {
		this.result = result;
	}
	/**
	 * Non-static inner class, so creating a Question needs an enclosing ACSResult instance; its
	 * id, pid, content and answer are all held as strings.
	 */
	public class Question{
		private String qs_id;
		private String qs_pid;
		private String qs_content;
		/**
		 * Has the same type as the enclosing list; a null value and an empty list both leave the
		 * node without children.
		 */
		private ArrayList<Question> subLevel;
		private String qs_answer;
		public String getQs_content() {
			return qs_content;
		}
		public void setQs_content(String qs_content) {
			this.qs_content = qs_content;
		}
		public String getQs_id() {
			return qs_id;
		}
		public void setQs_id(String qs_id) {
			this.qs_id = qs_id;
		}
		public String getQs_pid() {
			return qs_pid;
		}
		public void setQs_pid(String qs_pid) {
			this.qs_pid = qs_pid;
		}
		public ArrayList<Question> getSubLevel() {
			return subLevel;
		}
		public void setSubLevel(ArrayList<Question> subLevel) {
			this.subLevel = subLevel;
		}
		public String getQs_answer() {
			return qs_answer;
		}
		public void setQs_answer(String qs_answer) {
			this.qs_answer = qs_answer;
		}
	}
}
