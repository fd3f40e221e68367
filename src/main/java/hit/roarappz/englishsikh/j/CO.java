/*
 * Holds the URLs for fetching an ad listing from a remote API with an access key, and the base URL
 * that ad image file names are appended to.
 */
package hit.roarappz.englishsikh.j;

public class CO {
	
	/*
	 * Configuration of API
	 */	
	public static final String SITE_HOME_URL      = "https://www.ads-host.example";			

	public static final String API_URL                 = SITE_HOME_URL + "/1000ShortcutsKeys/api/get_all_ads.php?accesskey=" + CO.AccessKey + "&app_id=21";	
	
	public static final String Image_URL  = SITE_HOME_URL + "/1000ShortcutsKeys/images/";
	
	public static final String AccessKey 	= "YOUR_ACCESS_KEY";   
	
}
