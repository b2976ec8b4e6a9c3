/*
 * Serializable bundle of one BrandResult, a list of VipProductResult products and a ProductStory
 * with a brand banner and about text. The fixed serialVersionUID keeps serialized forms matching
 * across compatible changes.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NewVipProductResult implements Serializable
{
	private static final long serialVersionUID = -7521273711733598835L;

	private BrandResult brand;
	private ArrayList<VipProductResult> products;
	private ProductStory story;

	public ProductStory getStory()
	{
		return story;
	}

	public void setStory(ProductStory story)
	{
		this.story = story;
	}
	
	

	public ArrayList<VipProductResult> getProducts()
	{
		return products;
	}

	public void setProducts(ArrayList<VipProductResult> products)
	{
		this.products = products;
	}

	public BrandResult getBrand()
	{
		return brand;
	}

	public void setBrand(BrandResult brand)
	{
		this.brand = brand;
	}

	/**
	 * Non-static inner class, so it needs an enclosing NewVipProductResult to be created.
	 * Serializing it also writes that enclosing object.
	 */
	public class ProductStory implements Serializable
	{
		private String brand_banner;
		private String brand_about;

		public String getBrand_banner()
		{
			return brand_banner;
		}

		public void setBrand_banner(String brand_banner)
		{
			this.brand_banner = brand_banner;
		}

		public String getBrand_about()
		{
			return brand_about;
		}

		public void setBrand_about(String brand_about)
		{
			this.brand_about = brand_about;
		}
	}

	
}
