/*
 * Request parameters with no fields beyond those inherited from BaseParam.
 */
package com.jalsalia.sdk.middleware.param;

public class FreightParam extends BaseParam{
}
