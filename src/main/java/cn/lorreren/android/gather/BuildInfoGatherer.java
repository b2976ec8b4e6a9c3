package cn.lorreren.android.gather;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.lorreren.android.config.Config;
import cn.lorreren.android.device.DeviceInfoGetter;
import cn.lorreren.android.util.AndroidUtils;
import cn.lorreren.android.util.LogUtils;
import cn.lorreren.android.util.ShellUtils;
import cn.lorreren.android.util.StringUtil;

import static cn.lorreren.android.gather.DeviceInfoHolder.info;

/**
 * 获取 系统版本；设备信息；网络信息.
 */

final class BuildInfoGatherer implements Runnable{
	/**
	 * 存储 设备固有特征；存储数据类.
	 */
	private DeviceInfoHolder gatherer;

	/**
	 * 设备固有特征. 由所有设备信息获取类参与其中.
	 * @param gatherer 设备固有特征.
	 */
	BuildInfoGatherer(final DeviceInfoHolder gatherer) {
		this.gatherer = gatherer;
	}
	@Override
	public void run() {
		try{
			final String[] properties = new String[]{"ro.product.device"
			                ,"ro.product.model"
			                , "ro.product.name"};
		    Map<String, String> props = ShellUtils.readProperties("/system/build.prop",Arrays.asList(properties), "=");
		    if (!props.isEmpty()) {
		    	info.propDevice = props.get(properties[0]);
		    	info.propModel = props.get(properties[1]);
		    	info.propName = props.get(properties[2]);
		    }
			info.device = Build.DEVICE;

			info.display = Build.DISPLAY;

			info.model = Build.MODEL;

			info.product = Build.PRODUCT;

			info.sdkInt = Build.VERSION.SDK_INT;

			info.brand = Build.BRAND;

			info.hardware = Build.HARDWARE;

			info.host = Build.HOST;

			info.tags = Build.TAGS;

			String vpnStr = "";
			String pppIp = "";
			String tunIp = "";
			Map<String, String> vpnMap = DeviceInfoGetter.getLocalIpAddresses(this.gatherer.context, "ppp0", "tun0");
			if (vpnMap != null && !vpnMap.isEmpty()){
				pppIp = vpnMap.get("ppp0");
				tunIp = vpnMap.get("tun0");
			}

			if(StringUtil.isEmpty(pppIp)) {
				pppIp = "";
			}
			if(StringUtil.isEmpty(pppIp)){
				vpnStr = StringUtil.isEmpty(tunIp)? "" : tunIp;
			}else{
				vpnStr = pppIp + (StringUtil.isEmpty(tunIp)? "" : ","+tunIp);
			}
			info.vpnIp = vpnStr;
			String pppMask = "";
			String tunMask = "";
			String maskStr = "";
			if(!StringUtil.isEmpty(vpnStr)) {
				pppMask = vpnMap.get("ppp0_mask");
				tunMask = vpnMap.get("tun0_mask");
				if (StringUtil.isEmpty(pppMask)) {
					pppMask = "";
				}
				if (StringUtil.isEmpty(tunMask)) {
					tunMask = "";
				}
				maskStr = pppMask+(StringUtil.isEmpty(pppMask)? tunMask
						                           : StringUtil.isEmpty(tunMask)? "" : "," + tunMask);
			}
			info.vpnMask = maskStr;
			final WifiManager wifiManage =
			                (WifiManager) this.gatherer.context.getSystemService(
			                                Context.WIFI_SERVICE);


			final ConnectivityManager conn =
			                (ConnectivityManager) this.gatherer.context
			                                .getSystemService(
			                                                Context.CONNECTIVITY_SERVICE);


			NetworkInfo networkInfo =
			                conn.getActiveNetworkInfo();
			String networkType="";
			if(networkInfo !=null){
				if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				
				Map<String, String> rmnetMap= DeviceInfoGetter.getLocalIpAddresses(this.gatherer.context, "rmnet0");
				String ip = "";
				if(rmnetMap != null && !rmnetMap.isEmpty()){
					 ip = rmnetMap.get("rmnet0");
				}
				info.cellularIp = ip;
				
				int subtype = networkInfo.getSubtype();
					switch(subtype)
                	{
						//2G
						case TelephonyManager.NETWORK_TYPE_GPRS:
						    networkType = "2G";
						    break;
						case TelephonyManager.NETWORK_TYPE_EDGE:
							networkType = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_CDMA:
						    networkType = "2G";
						    break;
						case TelephonyManager.NETWORK_TYPE_IDEN:
							networkType = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_GSM:
							networkType = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
							networkType = "2G";
							break;
						//3G
						case TelephonyManager.NETWORK_TYPE_UMTS:
							networkType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
							networkType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
							networkType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_1xRTT:
							networkType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_HSDPA:
							networkType = "3G";
						    break;
						case TelephonyManager.NETWORK_TYPE_HSUPA:
							networkType = "3G";
						    break;
						case TelephonyManager.NETWORK_TYPE_HSPA:
							networkType = "3G";
						    break;
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
							networkType = "3G";
						    break;
						case TelephonyManager.NETWORK_TYPE_EHRPD:
							networkType = "3G";
						    break;
						case TelephonyManager.NETWORK_TYPE_HSPAP:
							networkType = "3G";
						    break;
						//4G
						case TelephonyManager.NETWORK_TYPE_LTE:
							networkType = "4G";
						    break;
						case TelephonyManager.NETWORK_TYPE_IWLAN:
							networkType = "IWLAN";
						    break;
				
						default:
							networkType = "UNKNOWN";
                	}
				}else {
					networkType = networkInfo.getTypeName();
				}
			}
			info.networkType = networkType;
			if(AndroidUtils.hasPermission(this.gatherer.context,
			                        Manifest.permission.ACCESS_WIFI_STATE)){
				final int gateway = wifiManage.getDhcpInfo().gateway;
				final WifiInfo wifiInfo = wifiManage.getConnectionInfo();
					info.gateway = gateway;

				if(Config.wifiListSwitch == 0){
					info.wifiList = DeviceInfoGetter.getWifiScanResults(this.gatherer.context, wifiManage);

					List<WifiConfiguration> configuredNetworks
				    = wifiManage.getConfiguredNetworks();
					if(configuredNetworks != null){
						configuredNetworks.size();
					}
				}

				String ip = "";
				if(wifiManage.isWifiEnabled()){
					final int ipAddress =
				                wifiManage.getConnectionInfo().getIpAddress();
					ip = StringUtil.intToIp(ipAddress);
					info.wifiIp = ip;
					final String ssid = wifiInfo.getSSID();
					final String bssid = wifiInfo.getBSSID();
					info.ssid = ssid;
					info.bssid = bssid;
					final String netmask =StringUtil.intToIp(wifiManage.getDhcpInfo().
														netmask);
					info.netmask = netmask;
				}


				if(AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.M)){
					String macAddress = ip == "" ? "":
					                DeviceInfoGetter.getMacAddressByIp(ip);
					info.macAddress = macAddress;
				}else{
					final String macAddress = wifiInfo.getMacAddress();
					info.macAddress = macAddress;
				}
			}
			final String bluetoothMAC = DeviceInfoGetter.getBluetoothAddress(this.gatherer.context);
			info.bluetoothMac = bluetoothMAC;

			final long elapsedRealtime = SystemClock.elapsedRealtime()/1000;
			info.elapsedRealtime = elapsedRealtime;

			info.uptime = SystemClock.uptimeMillis() / 1000;

			final long bootTime =
				        (System.currentTimeMillis() - (SystemClock.
                        elapsedRealtime()))/1000;
			info.bootTime = bootTime;
		}
		catch(final Exception e) {
			 LogUtils.log("BuildInfoGatherer", "数据获取异常！");
		        if(LogUtils.debug){
			e.printStackTrace();
		}
     }finally {
			this.gatherer.workerDone = true;
		}
	}
}
