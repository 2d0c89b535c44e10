/*
 * Hosts the app's web content in Cordova: it loads the launch URL and sends the task to the
 * background when the launching intent asks for it. The back key is handled entirely in
 * JavaScript, which is run in the web view through loadUrl. Back presses within 400 ms of the last
 * handled one are ignored.
 */
package com.solrolia.ECOC2019;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
    /* Time of the last handled back key event */
    private long lastBackEventTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
	
		// enable Cordova apps to be started in the background

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false))
		{
            moveTaskToBack(true);
        }


        loadUrl(launchUrl);
		
    }

    @Override
	/* Handler for the physical back button */
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{

        // The script acts on the active view's xtype: searchView and mySessions switch the bottom
        // toolbar to item 0, home exits the app, and any other view calls the controller's goBack.
        String javascriptParaHacerBack = "javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else   { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else     { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }     }}";

        boolean retorno = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
            boolean hagoBack = false;
            // For example, a press handled at 1000 blocks a press at 1300 (a 300 ms gap), but a
            // press at 1500 passes (a 500 ms gap). The stored time changes only when a press is
            // handled.
            if  ((event.getEventTime() - lastBackEventTime) > 400L)
			{
                lastBackEventTime = event.getEventTime();
                hagoBack = true;
            } 
			
			if  (hagoBack)
				super.loadUrl(javascriptParaHacerBack);
			
        } 
		else
		{
            retorno = super.onKeyDown(keyCode, event);
        }
        // Back presses always return true, even ignored ones, so the default back action never
        // runs. Other keys keep Cordova's result.
        return retorno;
    }


}
