/*
 * Serializable wrapper of a brand list plus two int switches. The fixed serialVersionUID keeps
 * serialized forms matching while the class shape stays compatible.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewBrandResult implements Serializable
{
	private static final long serialVersionUID = -6136293577445011217L;

	private ArrayList<BrandResult> data ;
	
	/**
	 * The switches are ints and read as 0 when never set.
	 */
	private int size_img_switch;
	private int pms_switch;

	public ArrayList<BrandResult> getData()
	{
		return data;
	}

	public void setData(ArrayList<BrandResult> data)
	{
		this.data = data;
	}

	public int getSize_img_switch()
	{
		return size_img_switch;
	}

	public void setSize_img_switch(int size_img_switch)
	{
		this.size_img_switch = size_img_switch;
	}

	public int getPms_switch()
	{
		return pms_switch;
	}

	public void setPms_switch(int pms_switch)
	{
		this.pms_switch = pms_switch;
	}

	
}
