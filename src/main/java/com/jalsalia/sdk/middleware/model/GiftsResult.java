/*
 * Same five fields as FavourablesResult; unset ints read as 0.
 */
package com.jalsalia.sdk.middleware.model;

public class GiftsResult {

	public int ok;
	public int favourable_id;
	public int fid;
	public String msg;
	public int fav_id;
}
