/*
 * Describes one advertisement banner with campaign, timing, image and link fields, most of them
 * public as well as exposed through accessors. getFilename trims any directory prefix from the
 * stored file name. getResultFromList scans a list of banners for the one whose bare file name
 * equals a given name.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.List;

public class AdvertiResult implements Serializable {

	public String campaignid;
	public String campaignname;
	public int bannerid;
	public String bannertext;
	public String weight ;
	public int oac_category_id;
	public String version;
	public String activate_time;
	public String expire_time;
	public String filename;
	public String url;
	public String alt;
	public String isbutton;
	public int gomethod;
	public String imgFullPath;
	public int target;
	public String comments;
	public int zone_id ;
	/**
	 * sfilename and pictitle are private, unlike the fields above, so they are reached only
	 * through their accessors.
	 */
	private String sfilename ; //预览图（缩略图）
	private String pictitle;//广告标题
	
	public String getSfilename() {
		return sfilename;
	}
	public void setSfilename(String sfilename) {
		this.sfilename = sfilename;
	}
	public int getZone_id() {
		return zone_id;
	}

	public void setZone_id(int zone_id) {
		this.zone_id = zone_id;
	}
	public String getCampaignid() {
		return campaignid;
	}
	public void setCampaignid(String campaignid) {
		this.campaignid = campaignid;
	}
	public String getCampaignname() {
		return campaignname;
	}
	public void setCampaignname(String campaignname) {
		this.campaignname = campaignname;
	}
	public int getBannerid() {
		return bannerid;
	}
	public void setBannerid(int bannerid) {
		this.bannerid = bannerid;
	}
	public String getBannertext() {
		return bannertext;
	}
	public void setBannertext(String bannertext) {
		this.bannertext = bannertext;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public int getOac_category_id() {
		return oac_category_id;
	}
	public void setOac_category_id(int oac_category_id) {
		this.oac_category_id = oac_category_id;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getActivate_time() {
		return activate_time;
	}
	public void setActivate_time(String activate_time) {
		this.activate_time = activate_time;
	}
	public String getExpire_time() {
		return expire_time;
	}
	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}
	public String getFilename() {
		// Returns only the part after the last slash: "img/banner/a.jpg" gives "a.jpg" and "dir/"
		// gives an empty string; null, or a name without a slash, comes back unchanged.
		if(filename !=null && filename.contains("/")){
			return filename.substring(filename.lastIndexOf("/")+1);
		}
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getAlt() {
		return alt;
	}
	public void setAlt(String alt) {
		this.alt = alt;
	}
	public String getIsbutton() {
		return isbutton;
	}
	public void setIsbutton(String isbutton) {
		this.isbutton = isbutton;
	}
	public int getGomethod() {
		return gomethod;
	}
	public void setGomethod(int gomethod) {
		this.gomethod = gomethod;
	}
	 
	public String getImgFullPath() {
		return imgFullPath;
	}
	public void setImgFullPath(String imgFullPath) {
		this.imgFullPath = imgFullPath;
	}
	public int getTarget() {
		return target;
	}
	public void setTarget(int target) {
		this.target = target;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getPictitle() {
		return pictitle;
	}
	public void setPictitle(String pictitle) {
		this.pictitle = pictitle;
	}
	
	/**
	 * Does not read this object's own fields, so any instance can serve as the receiver; returns
	 * null when the list is null, empty or has no match.
	 */
	public AdvertiResult getResultFromList(List<AdvertiResult> list,String fileName){
		AdvertiResult result = null;
		if(list == null || list.size()<=0) return result;
		for (AdvertiResult data : list) {
			String fName =null;
			if(data.getFilename() !=null){
			// getFilename has already removed the directory part, so this second cut finds no
			// slash and leaves the name as it is.
			fName = data.getFilename().substring(data.getFilename().lastIndexOf("/")+1);
			}
			// fileName must be non-null; the loop does not stop at a match, so when several
			// banners share the same bare name the last one in the list is returned.
			if(fileName.equals(fName)){
				result = data;
			}
		}
		return result;
		
	}
	
}
