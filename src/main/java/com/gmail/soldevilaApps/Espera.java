package com.gmail.soldevilaApps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

//Activitat per a esperar i que es vegi un missatge mentre s'esta carregant la llista

public class Espera extends Activity 
{
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.espera); 
		final Intent fer_llista = new Intent(this, Fer_llista.class); 
		// The target starts at once; this layout shows until Fer_llista covers it.
		startActivity(fer_llista);
	}
	
	 protected void onPause() 
	 {
		 
		   super.onPause();
		   // Finishing on pause takes this screen off the back stack, so Back from Fer_llista
		   // returns to Compra.
		   finish();  
	}
}
