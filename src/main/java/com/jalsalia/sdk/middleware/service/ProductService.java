/*
 * Loads product details for a product id through ProductAPI in two forms. getProductNew requests a
 * fixed field list with client type android from the productnew service. getMeiZhuangDetail
 * derives its fields from the result class and calls the beauty detail service. Each parses the
 * JSON only after validateMessage accepts it, returns null otherwise, and lets exceptions
 * propagate.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.ProductAPI;
import com.jalsalia.sdk.middleware.model.MeiZhuangDetailResult;
import com.jalsalia.sdk.middleware.model.club.ProductResult;
import com.jalsalia.sdk.middleware.param.ProductParam;
import com.jalsalia.sdk.util.JsonUtils;

public class ProductService extends BaseService {

	private Context context =null;
	
	public ProductService(Context context) {
		this.context = context;
	}

	public ProductResult getProductNew(int product_id) throws Exception{
		ProductAPI productAPI = new ProductAPI(context);
		ProductParam productParam = new ProductParam();
		productParam.setService("jalsalia.brand.productnew.get");
		productParam.setClient_type("android");
		productParam.setFields("is_supplier,product_id,brand_id,brand_name,product_name,jalsalia_price,market_price,agio,small_image,sale_out,standard,wash,color,material,merchandise_sn,size_table_html_url,img_pre,size_table_html,descript,special_price,fav_price,sell_time_to,sell_time_from");
		productParam.setProduct_id(product_id);
		
		// Stored in a local that shadows the shared jsonData field, so unlike getMeiZhuangDetail
		// this call leaves that field unchanged.
		String jsonData =  productAPI.getProductNew(productParam);
		if(this.validateMessage(jsonData)){
		ProductResult productDetailResult = JsonUtils.parseJson2Obj(jsonData, ProductResult.class);
		return productDetailResult;
		} 
		return null; 
		
	}
	
	public MeiZhuangDetailResult getMeiZhuangDetail(int product_id) throws Exception{
		ProductAPI productAPI = new ProductAPI(context);
		ProductParam productParam = new ProductParam();
		productParam.setService("jalsalia.brand.beauty.detail");
		// Fields are derived from MeiZhuangDetailResult rather than listed, and no client type is
		// sent.
		productParam.setFields(MeiZhuangDetailResult.class);
		productParam.setProduct_id(product_id);
		
		jsonData =  productAPI.getProduct(productParam);
		if(this.validateMessage(jsonData)){
			MeiZhuangDetailResult productDetailResult = JsonUtils.parseJson2Obj(jsonData, MeiZhuangDetailResult.class);
			return productDetailResult;
		} 
		return null; 
	}
}
