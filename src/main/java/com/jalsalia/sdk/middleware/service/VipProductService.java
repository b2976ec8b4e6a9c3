/*
 * Fetches a brand's exclusive products, its category data and a paged, filtered product list
 * through ProductsAPI. Each method fills a param object with a service name and filters, sends it,
 * and parses the JSON reply only when the inherited validateMessage accepts it. Both product
 * methods then rewrite each product's agio text, while the category lookup swallows errors and
 * returns null.
 */
package com.jalsalia.sdk.middleware.service;

import android.content.Context;

import com.jalsalia.sdk.middleware.api.ProductsAPI;
import com.jalsalia.sdk.middleware.model.BrandCatResult;
import com.jalsalia.sdk.middleware.model.NewVipProductResult;
import com.jalsalia.sdk.middleware.model.VipProductResult;
import com.jalsalia.sdk.middleware.param.BrandParam;
import com.jalsalia.sdk.middleware.param.NewVipProductParam;
import com.jalsalia.sdk.middleware.param.VipProductParam;
import com.jalsalia.sdk.util.JsonUtils;
import com.jalsalia.sdk.util.StringHelper;

import java.util.ArrayList;

public class VipProductService extends BaseService {

	private Context context;

	public VipProductService(Context context) {
		super();
		this.context = context;
	}

	public ArrayList<VipProductResult> getProducts(int brandId)
			throws Exception {

		ProductsAPI api = new ProductsAPI(context);

		VipProductParam param = new VipProductParam();
		param.setService("platform_product_exclusive_get");
		param.setFields("product_id,market_price,jalsalia_price,small_image,agio,product_name,sale_out,cat_id");
		param.setBrand_id(brandId);

		// Stored in the inherited jsonData field, so the last reply stays on this service object
		// after the call.
		jsonData = api.getSpecailProducts(param);

		// Stays null when validation fails, so callers get null rather than an empty list.
		ArrayList<VipProductResult> list = null;
		if (this.validateMessage(jsonData)) {
			list = JsonUtils.parseJson2List(jsonData, VipProductResult.class);
		}
		
		if (list != null) {
			for (VipProductResult product : list) {
				// replaceAll removes every 折 after the tag strip, so a value such as '3.5折'
				// becomes '3.5'.
				product.setAgio(StringHelper.removeHtmlTag(product.getAgio()).replaceAll("折", ""));
			}
		}
		return list;
	}

	public BrandCatResult getJalsaliaBrandCat(int brandId) {

		ProductsAPI api = new ProductsAPI(context);
		BrandParam param = new BrandParam();
		param.setService("jalsalia.brand.cat.get");
		param.setBrand_id(brandId);
		// Any exception from the call or parsing is printed and swallowed, and the method returns
		// null, just as for a rejected reply.
		try {
			jsonData = api.getBrandCat(param);
			if (this.validateMessage(jsonData)) {

				BrandCatResult brandCatResult = JsonUtils.parseJson2Obj(jsonData, BrandCatResult.class);
				return brandCatResult;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	public NewVipProductResult getNewProducts(int brandId, int page, int pageSize, String catId, int filterStock,
			int sort, String size_name, String brandStoreSn, String userId, String ip, String access_type)
			throws Exception {
		ProductsAPI api = new ProductsAPI(context);

		NewVipProductParam param = new NewVipProductParam();
		param.setService("jalsalia.brand.productsnew.get");
		param.setBrand_id(brandId);
		param.setCat_id(catId);
		param.setPage(page);
		param.setPage_size(pageSize);
		param.setFilter_stock(filterStock);
		param.setSort(sort);
		param.setSize_name(size_name);
		param.setBrand_store_sn(brandStoreSn);

		param.setUser_id(userId);
		param.setAccess_type(access_type);
		param.setIp(ip);

		jsonData = api.getProducts(param);
		NewVipProductResult newVipProductResult = null;
		if (this.validateMessage(jsonData)) {
			// The reply is checked twice: first the whole response, then its 'data' member, which
			// replaces jsonData and is what gets parsed into NewVipProductResult.
			jsonData = JsonUtils.getJson2String(jsonData, "data");
			if (this.validateMessage(jsonData)) {
				newVipProductResult = JsonUtils.parseJson2Obj(jsonData, NewVipProductResult.class);
			}
		}

		// Guards against both a failed parse and a result without a product list before rewriting
		// agio as getProducts does.
		if ( (newVipProductResult != null) && (newVipProductResult.getProducts() != null) ) {
			for (VipProductResult product : newVipProductResult.getProducts()) {

				product.setAgio(StringHelper.removeHtmlTag(product.getAgio()).replaceAll("折", ""));
			}
		}
		return newVipProductResult;
	}

}
