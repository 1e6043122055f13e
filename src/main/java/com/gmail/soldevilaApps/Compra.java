package com.gmail.soldevilaApps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;

//Pantalla principal des de la que accedim a les altres activitats. Tambe usem el metode onResume
//per a que no es desbloqui la pantalla mentre estigui l'aplicacio oberta

public class Compra extends Activity implements View.OnClickListener
{
	PowerManager.WakeLock wakeLock;	
	
	// Mètode cridat per crear l'activitat.

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		//No mostrem la barra amb el títol de l'aplicació.		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//Per no desbloquejar el telèfon, obtenim i mantenim un objecte Wakelock PowerManager
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is created here but held only between onResume and onPause, so the screen stays
		// on only while this screen is visible.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "El meu Lock");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		findViewById(R.id.fer_llista_button).setOnClickListener(this);
		findViewById(R.id.veure_llista_button).setOnClickListener(this);
		findViewById(R.id.editar_articles_button).setOnClickListener(this);
		findViewById(R.id.sortir_button).setOnClickListener(this);	
		
	}
	
	// Obtenir el WakeLock quan l'activitat es pugui veure
	
	@Override
	public void onResume()
	{
		// Every acquire here is matched by the release in onPause; keep the two calls paired if
		// either moves.
		wakeLock.acquire();
		
		super.onResume();
	}
	
	// Alliberar el WakeLock quan ja no sigui visible 
	
	@Override
	public void onPause()
	{
		wakeLock.release();
		
		super.onPause();		
	}	
	
	@Override
	public void onClick(View v) 
	{
		// Ids not listed below are ignored.
		switch(v.getId())
		{
			case R.id.fer_llista_button:
				// This goes through Espera, which shows a loading screen and then starts
				// Fer_llista.
				startActivity(new Intent(this, Espera.class));
				break;
			
			case R.id.veure_llista_button:
				startActivity(new Intent(this, Veure_llista.class));
				break;
				
			case R.id.editar_articles_button:
				startActivity(new Intent(this, Editar_llista.class));
				break;
				
			case R.id.sortir_button:
				finish();
				break;			
		}	
		
	}
}
