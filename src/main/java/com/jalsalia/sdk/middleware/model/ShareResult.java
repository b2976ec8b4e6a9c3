/*
 * Carries an int code, a msg string and a ShareInfo of share texts and URLs, with a separate
 * public string for each case so callers pick the one they need.
 */
package com.jalsalia.sdk.middleware.model;

public class ShareResult {

    /**
     * ShareInfo is a non-static inner class, so building one needs an existing ShareResult, as in
     * outer.new ShareInfo().
     */
    public class ShareInfo{
        
        public String activity_share_content;
        
        public String android_brand_share_text;
        
        public String android_product_share_text;
        
        public String android_product_share_url;
        
        public String android_brand_share_url;
        
        public String android_product_mobile_share_text;
        
        public String android_product_preheat_mobile_share_text;
        
        public String android_product_preheat_share_url;
        
        public String android_product_preheat_share_text;
        
        public String android_brand_mobile_share_text;
        
        public String android_brand_preheat_mobile_share_text;
        
        public String android_brand_preheat_share_url;
        
        public String android_brand_preheat_share_text;
        
        //美妆模式下的分享
        public String android_beauty_product_share_url;
        public String android_beauty_product_share_text;
    };
    
    public int code;
    public String msg;
    public ShareInfo data;
    
}
