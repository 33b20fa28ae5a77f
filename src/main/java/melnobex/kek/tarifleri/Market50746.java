/*
 * Opens the store page named by a sublink string resource, choosing among three stores through
 * MarketLinks and always handing over a browser link alongside the market link. The amzn store is
 * tested first, a custom store second, and the default store is the last resort.
 */
package melnobex.kek.tarifleri;

import android.content.Context;
import android.widget.Toast;

/**
 * Opens the store page given by this link's sublink resource.
 */
public class Market50746 {
	public void runIntent(Context context) {
		String sublink = context.getApplicationContext().getResources().getString(R.string.Market50746_sublink);
		
    	if (MarketLinks.isAmazonMarket()) {
	    	String packageName = MarketLinks.extractPackageName(sublink);
	    	
	    	// Package extraction can yield an empty string, and then the user only gets a toast.
	    	if (packageName.length() > 0) {
	    		// Open the Amazon Appstore page.
	    		String marketLink = "amzn://apps/" + packageName;
	    		String browserLink = "http://www.amazon.com/gp/mas/dl/" + packageName;
				
	    		MarketLinks.openLink(context, marketLink, browserLink);
	    	}
			else {
				Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
			}
		}
		else if (MarketLinks.usesCustomMarket()) {
			String marketLink = MarketLinks.getCustomMarketLink(context, sublink);
			
			// A missing custom link ends silently; a present one doubles as the browser fallback.
			if (marketLink != null && !marketLink.equals("")) {
				MarketLinks.openLink(context, marketLink, marketLink);
			}
		}
		else {
			String marketLink = "market://" + sublink;
			// Only "details?" and "developer?" sublinks go under /store/apps/; any other prefix
			// goes under /store/.
			String browserLink = sublink.startsWith("details?") || sublink.startsWith("developer?") ? "http://play.google.com/store/apps/" + sublink : "http://play.google.com/store/" + sublink;
			
			// Open the normal Google Android Market asset.
			MarketLinks.openLink(context, marketLink, browserLink);
		}
	}
}
