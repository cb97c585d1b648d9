package com.ixtara.booster.game.free.pro.util;

// Application specific status-code wrapper
public class StatusCodes {
	// Not specified error code
	public static int errorUnknown = -9999;
	// Specific return codes for parts of the application
	public static int errorNoNetwork = -9996;
	public static int errorServer = -9995;
	public static int errorParse = -9997;
														  
	/**
	 * HTTP status values sit beside the negative app codes, so the two ranges never collide.
	 */
	public static int statusOk = 200;
	public static int statusUnauthorized = 401;
	public static int statusNotFound = 404;
	/**
	 * Copied once when the class loads; reassigning errorUnknown later does not change this value.
	 */
	public static int errorDefault = errorUnknown;
	public int fallbackCode = errorNoNetwork;
}
