package com.jalsalia.sdk.middleware.model;

import java.util.ArrayList;

/**
 * 域名路由表: 每项是一个域名及其承载的服务
 */
public class DomainListResult extends ArrayList<DomainResult> {
}
