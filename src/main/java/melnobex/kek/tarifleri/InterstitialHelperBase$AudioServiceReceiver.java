package melnobex.kek.tarifleri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the paused audio item in the shared static state, but only while awaitingAudio is set.
 */
public class InterstitialHelperBase$AudioServiceReceiver extends BroadcastReceiver {
	@Override
    public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			
			String action = intent.getAction();
			
		    String msg = "AudioServiceReceiver onReceive(): " + action;
		
		    if ("".equals(action)) {
		    	String command = intent.getStringExtra("");
		        
		    	msg = "AudioServiceReceiver onReceive(): " + command;
		        
		        // valueOf throws when the command is missing or not an AudioAction name.
		        switch (AudioAction.valueOf(command)) {
		        	case Paused:
		        		if (InterstitialHelperBase.awaitingAudio) {
		        			AudioItem audio = intent.getParcelableExtra("");
		        			// Remember the audio item that was paused.
		        			InterstitialHelperBase.currentAudio = audio;
		        			// The flag is cleared so that only the first Paused broadcast is
		        			// recorded.
		        			InterstitialHelperBase.awaitingAudio = false;
		        		}
		        		break;
		        		
		        	default:
		    	}
		    }
		}
	}
}
