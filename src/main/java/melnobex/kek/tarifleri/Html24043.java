/*
 * Hosts a WebView screen that loads one of three things: a bundled asset page named by an intent
 * extra, a saved WebView state, or a default URL from resources. It adds action-bar list
 * navigation, an about dialog, a refresh action and up navigation around the page. onCreate finds
 * this activity's position in a resource list of class names, configures the WebView, then hands
 * the layout to LifecycleHelper. The lifecycle overrides forward each stage to LifecycleHelper and
 * pause or resume the WebView and cookie syncing in mirrored order.
 */
package melnobex.kek.tarifleri;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Html24043 extends SherlockActivity {
	/**
	 * Static, so the home-as-up decision is computed by the first instance and reused by every
	 * later one in the process.
	 */
	private static SharedSettings sharedSettings = new SharedSettings();
	
    /**
     * Set in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they rely
     * on the layout providing webView1.
     */
    WebView webView;
    /**
     * Kept from onCreateOptionsMenu so the progress methods can swap its action view; null until
     * the menu is built.
     */
    private MenuItem refreshItem;
    /**
     * Position of this class in activity_000_classes, or -1 when absent; it is also the selected
     * position in activity_000_titles, so the two arrays must stay in the same order.
     */
    int activityIndex = -1;
    private int pendingIndex = -1;
    boolean unusedFlag = false;
	/**
	 * When set before the menu exists, onCreateOptionsMenu applies the progress indicator as soon
	 * as refreshItem is found.
	 */
	boolean showProgress = false;
	boolean geolocationEnabled = false;

	// Calls a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
    		//noinspection EmptyCatchBlock
    		try {
				// Reflection lets this run even where the named method does not exist; the
				// lifecycle methods pass "onPause" and "onResume".
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
    	}
	}
	
	/**
	 * Replaces the refresh icon with an indeterminate progress view; does nothing until
	 * onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	/**
	 * Clearing the action view brings back the item's normal icon.
	 */
	protected final void hideProgressIndicator() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	/**
	 * Drives four WebView settings together in onCreate: zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;
	
	@Override
	public void onBackPressed() {
		// Reached only when onKeyDown did not consume the back key, that is, when the WebView has
		// no history left.
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Call the base class implementation first.
        super.onCreate(savedInstanceState);
        
        // Set the content view from the XML resource.
        setContentView(R.layout.html24043);
        
    	if (activityIndex == -1) {
    		// Determine the activity index from the class name of this instance.
			String[] classNames = getResources().getStringArray(R.array.activity_000_classes);
			String classNameToCompare = getClass().getName();
			String thisPackageName = getPackageName();
			String className;
			
			String matchedName = null;
			String stringToCompare = thisPackageName + ".";
			
			int i, count;
			count = classNames.length;
			
			// Example: with package melnobex.kek.tarifleri and entry "Html24043" at position 3,
			// the loop breaks at i = 3 and activityIndex becomes 3; with no match i ends at count
			// and matchedName stays null, so -1 is stored.
			for (i = 0; i < count; i += 1) {
				className = classNames[i];
				
				if (classNameToCompare.equals(stringToCompare + className)) {
					matchedName = className;
					break;
				}
			}

			// Use -1 if this activity is not in the list.
    		activityIndex = (matchedName != null) ?
    				i :
    				-1;
		}
    	
        // Set up action bar support and enable home-as-up if desired.
        ActionBar ab = getSupportActionBar();
        
        if (ab != null) {            
            // Enable home-as-up if desired.
            if (!sharedSettings.homeAsUpResolved) {
            	// The result is true exactly when ActionBarUtils.getUpClass returns a class.
            	sharedSettings.useHomeAsUp = !"none".equals("none") || (ActionBarUtils.getUpClass(this) != null);
            	sharedSettings.homeAsUpResolved = true;
            }

            ActionBarUtils.setupActionBar(ab, false, sharedSettings.useHomeAsUp);
            
            if (activityIndex >= 0 && ab != null) {
            	Context context = ab.getThemedContext();
            	ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context, R.array.activity_000_titles, R.layout.sherlock_spinner_dropdown_item);
            	list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            	ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            	ab.setListNavigationCallbacks(list, new NavigationCallback(context, activityIndex, this, ab));
            }
        }
        
		// Ensure a cookie sync manager is created to enable cookie functionality.
		CookieSyncManager.createInstance(this);
    	
        // The cookie sync manager created just above is what onPause and onResume later fetch with
        // getInstance, which fails if createInstance has not run.
        webView = (WebView)findViewById(R.id.webView1);
        
        WebChromeClient chromeClient = new WebChromeHandler(this);
        
        webView.setWebChromeClient(chromeClient);
        
        // Geolocation is turned on only when geolocationEnabled is set before this point; the
        // field starts false.
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new WebViewClientHandler(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Example: for package a.b the path is /data/data/a.b/databases/, built from
		// getPackageName.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		
		webView.getSettings().setDomStorageEnabled(true);
		
        // Plugin state is set only on SDK versions after ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
				
		webView.setDownloadListener(new DownloadHandler(this));
        
        String pageLink = "";
        
        Intent intent = getIntent();
        
        if (intent != null) {
        	// getStringExtra returns null when the extra is absent, which the check below treats
        	// like an empty string.
        	pageLink = intent.getStringExtra("melnobex.kek.tarifleri.NAVIGATION_PAGE");
        }
        
		if (pageLink != null && !pageLink.equals("")) {
			pageLink = "file:///android_asset/" + "Html24043" + pageLink;
			
			webView.loadUrl(pageLink);
		}
		else if (savedInstanceState != null) {
			// Reached only without a page extra, so a recreated activity that was started with a
			// page reloads that page instead of restoring history.
			webView.restoreState(savedInstanceState);
		}
		else {
	        String urlPath = getString(R.string.Html24043_webview_content);
			webView.loadUrl(urlPath);
		}
        
        // Add a content view to the layout view.
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.contentLayout);
        LayoutMode mode = LayoutMode.NONE;
		// Runs after the WebView is configured and its first page requested; the layout mode
		// passed is NONE.
		LifecycleHelper.setupContentLayout(this, mainLayout, mode);
		
		if (intent != null) {
			if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
				String action = intent.getAction();
				
				if (action != null) {
					action.equals(Intent.ACTION_MAIN);
				}
			}
		}

		// Last step, so LifecycleHelper sees the activity fully built.
		LifecycleHelper.onActivityCreated(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;

    	// Id 0 is the about dialog opened from the about menu item; other ids go to the
    	// superclass.
    	switch (id) {
		case 0:
			String appName = getString(R.string.app_name);			
			String aboutTitle = getString(R.string.about_dialog_title, appName);			
			// Both the inflated view and the AlertDialog use this themed context, so they share
			// the AboutDialog style.
			ContextThemeWrapper dialogContext = new ContextThemeWrapper(this, R.style.AboutDialog);			
			View aboutView = View.inflate(dialogContext, R.layout.about_dialog, null);
			TextView textView;
			View view;

			// Each lookup is null-checked, so the about_dialog layout may omit any of these ids
			// and the dialog still builds.
			textView = aboutView.findViewById(R.id.app_version);
			
			if (textView != null) {
				String appVersion = AppInfo.getVersionName(this);
				String appVersionText = getString(R.string.about_dialog_app_version, appVersion);

				// fromHtml lets markup in the formatted version string render as styling.
				textView.setText(Html.fromHtml(appVersionText));
			}

			textView = aboutView.findViewById(R.id.app_developer);	
	
			if (textView != null) {
				textView.setText(Html.fromHtml(getString(R.string.about_dialog_developed_by, "<b>Example Studio</b>")));
				textView.setVisibility(View.VISIBLE);
			}

			textView = aboutView.findViewById(R.id.build_version);
			
			if (textView != null) {
				textView.setText(getString(R.string.about_dialog_build_version, "4.6.1/334"));
			}

			textView = aboutView.findViewById(R.id.copyright);
			
			if (textView != null) {
				String buildYear = "2016";
				textView.setText(getString(R.string.about_dialog_copyright, buildYear));
			}

			view = aboutView.findViewById(R.id.about_separator);
	
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}

			view = aboutView.findViewById(R.id.about_andromo);
			
			if (view != null) {
				view.setVisibility(View.GONE);
			}

			view = aboutView.findViewById(R.id.andromo_logo);
			
			if (view != null) {
				view.setVisibility(View.GONE);
			}

			view = aboutView.findViewById(R.id.andromo_banner);
			
			if (view != null) {
				view.setVisibility(View.GONE);
			}

			textView = aboutView.findViewById(R.id.custom_text);
			
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}

			AdsHelper.isAnalyticsEnabled();

			view = aboutView.findViewById(R.id.analytics_notice);
			
			if (view != null) {
				view.setVisibility(View.GONE);
			}

			// The positive button has no listener, so it only dismisses the dialog.
			dialog = new AlertDialog.Builder(dialogContext)
    				.setTitle(aboutTitle)
    				.setView(aboutView)
    				.setPositiveButton(android.R.string.ok, null)
    				.setIcon(R.drawable.ic_launcher_icon)
    				.create();
			break;

		default:
	    	dialog = super.onCreateDialog(id);
		}

    	return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		
		// Three menu resources are merged into one menu, in this order.
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.andromo_preferences_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
        
		// Stays null if none of the three menus defines R.id.refresh, which the progress methods
		// tolerate.
		refreshItem = menu.findItem(R.id.refresh);
		
		if (showProgress) {
			showProgressIndicator();
		}
        
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView's history first and consumes the key; only with no history does
		// it reach default handling and onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
		
	    switch (item.getItemId())
        {
        case R.id.about:
            showDialog(0); handled = true;
        	break;
			
        case R.id.preferences:
			{
				Intent intent = new Intent(this, AndromoPreferencesActivity.class);
				
				// CLEAR_TOP reuses an existing preferences activity in the task by finishing those
				// above it, instead of stacking another.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent); handled = true;
			}
			
        	break;
        	
        case android.R.id.home:
        	{
				String mainClassName = "melnobex.kek.tarifleri.Dashboard_000";

				Intent upIntent = NavUtils.getParentActivityIntent(this);

				if (upIntent == null) {
					// With no parent, the break leaves handled false, so the event is passed on to
					// the superclass.
					break;
				}

				// When ActionBarUtils says the declared parent should be replaced, getUpClass
				// picks the target; a null result logs a warning and leaves the event unhandled.
				if (ActionBarUtils.shouldReplaceParent(upIntent.getComponent().getClassName())) {
					Class<?> upClass = ActionBarUtils.getUpClass(this);

					if (upClass == null) {
						Log.w("ActionBarUtils", "No valid parent -- getUpClass() returned null.");
						break;
					}

					upIntent = new Intent(Intent.ACTION_MAIN).setClassName(this, upClass.getName());
				}

				// Marks the launched parent as reached through up navigation.
				upIntent.putExtra("HomeAsUp", true);

				if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
					// This activity is NOT part of this app's task, so create a new task
					// when navigating up, with a synthesized back stack.
					TaskStackBuilder.create(this)
						// Add all of this activity's parents to the back stack
						.addNextIntentWithParentStack(upIntent)
						// Navigate up to the closest parent
						.startActivities();
				}
				else if (!mainClassName.equals(upIntent.getComponent().getClassName()) || ActionBarUtils.canNavigateToDashboard()) {
					// This activity is part of this app's task, so simply
					// navigate up to the logical parent activity.
					upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ActivityLauncher.launch(this, upIntent);
				}

				// Set even when the target is the dashboard, canNavigateToDashboard refuses and
				// nothing launches, so the event is still consumed.
				handled = true;
        	}
        	break;
        
        case R.id.refresh:
            if (webView != null) {
            	webView.reload();
            }
            
            handled = true;
            break;

        }
        
	    // The superclass sees the item only when no case above handled it.
	    return handled || super.onOptionsItemSelected(item);
	}
	
	// Lifecycle overrides.
	
	@Override
	protected void onPause() {
		// Pause mirrors resume in reverse: LifecycleHelper is told before super here and after
		// super in onResume, while the WebView and cookie sync stop after super.
		LifecycleHelper.onActivityPause(this);

		super.onPause();

		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		LifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle state) {
        // Saves only the WebView's state; onCreate restores it when no page extra is present.
        webView.saveState(state);
    }

	@Override
	protected void onStart() {
		super.onStart();
		
		LifecycleHelper.onActivityStart(this);
		
        ActionBar ab = getSupportActionBar();
        
        // Selects this activity in the list navigation each time it becomes visible, after
        // onCreate installed the adapter; skipped when the class is not in the list.
        if (ab != null && activityIndex >= 0) {
        	ab.setSelectedNavigationItem(activityIndex);
        }
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.onActivityStop(this);
	}
	
}
